/*
 * Wraps a LinearLayout root holding two TextViews. inflate builds the layout and hands the root to
 * bind, which finds the first and the second text by id in that order. bind returns a binding with
 * both texts, or throws an exception naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoLineBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView firstTextView;

  public final TextView secondTextView;

  private TwoLineBinding(LinearLayout rootView, TextView firstTextView,
      TextView secondTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TwoLineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the LinearLayout root itself. It is added afterwards
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.twoLine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TwoLineBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = ResourceIds2.twoLineFirstText;
      TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      // This lookup is reached only when the first text exists; if both texts are absent, only the
      // first text's id appears in the message.
      id = ResourceIds2.twoLineSecondText;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      return new TwoLineBinding((LinearLayout) rootView, firstTextView, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a ConstraintLayout root containing one required TextView. inflate creates the layout from
 * its layout id and sends the root to bind, which fetches the TextView and returns a binding
 * holding both. When the TextView is absent, bind throws a NullPointerException with its resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextOnlyBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView textView;

  private TextOnlyBinding2(ConstraintLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TextOnlyBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.textOnly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextOnlyBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds2.textOnlyText;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast comes after the child lookup, so a missing TextView is reported before a
      // wrong root type could raise a ClassCastException.
      return new TextOnlyBinding2((ConstraintLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

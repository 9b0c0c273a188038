/*
 * Wraps a caption layout whose root is a LinearLayout holding one required TextView. inflate
 * builds the view tree and hands it to bind, which checks that the text view exists, casts the
 * root and returns a binding that keeps both views for the caller.
 */
package app.view.binding;

import app.ui.resources.IdResources;
import app.ui.resources.LayoutResources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CaptionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView captionText;

  private CaptionBinding(LinearLayout rootView, TextView captionText) {
    this.rootView = rootView;
    this.captionText = captionText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CaptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the
    // parent. Attaching is done by hand below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutResources.caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CaptionBinding bind(View rootView) {
    // id holds the view id being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = IdResources.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The root cast runs only after the child was found, so a root that is not a LinearLayout
      // fails with ClassCastException instead of the missing-view exception.
      return new CaptionBinding((LinearLayout) rootView, captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

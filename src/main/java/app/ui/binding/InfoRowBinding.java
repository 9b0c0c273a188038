/*
 * Wraps a layout whose root is a RelativeLayout containing a LinearLayout and a label TextView.
 * inflate builds the tree from LayoutIds.infoRowLayout and calls bind. bind finds the content view
 * first, then the label, and throws with the resource name of whichever is missing first. If both
 * are absent, infoContentId is reported.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds2;

public final class InfoRowBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout content;

  public final TextView labelView;

  private InfoRowBinding(RelativeLayout rootView, LinearLayout content, TextView labelView) {
    this.rootView = rootView;
    this.content = content;
    this.labelView = labelView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static InfoRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only, and attaching is done below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.infoRowLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InfoRowBinding bind(View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    missingId: {
      id = ResourceIds2.infoContentId;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ResourceIds2.labelId;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a wrong root class surfaces as
      // ClassCastException at this point.
      return new InfoRowBinding((RelativeLayout) rootView, content, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

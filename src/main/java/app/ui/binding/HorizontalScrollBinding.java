/*
 * Wraps a layout whose root is a HorizontalScrollView holding a LinearLayout content view. inflate
 * builds the tree from LayoutIds.horizontalScrollLayout and calls bind. bind looks up the content
 * by id and casts the root, then either returns both references or throws with the resource name
 * of the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds2;

public final class HorizontalScrollBinding implements ViewBinding {
  private final HorizontalScrollView rootView;

  public final LinearLayout content;

  public final HorizontalScrollView horizontalScroll;

  private HorizontalScrollBinding(HorizontalScrollView rootView, LinearLayout content,
      HorizontalScrollView horizontalScroll) {
    this.rootView = rootView;
    this.content = content;
    this.horizontalScroll = horizontalScroll;
  }

  @Override
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  public static HorizontalScrollBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.horizontalScrollLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HorizontalScrollBinding bind(View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds2.contentId;
      // This is the only lookup, so a break here always reports contentId.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // horizontalScroll and getRoot return the same object. A root of another class throws
      // ClassCastException rather than the missing-view error.
      HorizontalScrollView horizontalScroll = (HorizontalScrollView) rootView;

      return new HorizontalScrollBinding((HorizontalScrollView) rootView, content,
          horizontalScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

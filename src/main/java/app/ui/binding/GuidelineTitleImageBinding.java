/*
 * Wraps a ConstraintLayout holding two Guideline views, a title TextView and an ImageView. inflate
 * builds the layout and hands its root to bind, which resolves the four children by id and
 * constructs the binding only after each is found. A missing child raises a NullPointerException
 * naming its id. Guidelines are bound like any other child, so they must be present in the layout
 * too.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.res.LayoutIds;
import app.res.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidelineTitleImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline bottomGuideline;

  public final ImageView imageView;

  public final Guideline topGuideline;

  public final TextView titleView;

  private GuidelineTitleImageBinding(ConstraintLayout rootView,
      Guideline bottomGuideline, ImageView imageView,
      Guideline topGuideline, TextView titleView) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.imageView = imageView;
    this.topGuideline = topGuideline;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GuidelineTitleImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's root, which bind needs. A true
    // attachToParent adds it afterwards and requires a non-null parent.
    View root = inflater.inflate(LayoutIds.guidelineTitleImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuidelineTitleImageBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // Lookup order is bottom guideline, title, image, top guideline, while the constructor takes
      // bottom, image, top, title. Only the lookup order decides which id a failure reports: with
      // the title and the image both absent, the message names the title.
      id = ResourceIds2.bottomGuideline;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ResourceIds2.guidelineTitle;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds2.guidelineImage;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds2.topGuideline;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      return new GuidelineTitleImageBinding((ConstraintLayout) rootView, bottomGuideline,
          imageView, topGuideline, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

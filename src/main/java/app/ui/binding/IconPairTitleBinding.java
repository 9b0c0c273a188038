/*
 * Wraps a ConstraintLayout row with two ImageViews and a title TextView. inflate creates the
 * layout and passes its root to bind. bind finds the primary image, the secondary image and the
 * title by id in that sequence and returns a binding only when all three exist; otherwise it
 * throws with the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconPairTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final ImageView secondaryImageView;

  public final TextView titleView;

  private IconPairTitleBinding(ConstraintLayout rootView, ImageView imageView,
      ImageView secondaryImageView, TextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.secondaryImageView = secondaryImageView;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static IconPairTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater returns the row's own root because attach is false. The root is added to parent
    // afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.iconPairTitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IconPairTitleBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = ResourceIds2.iconPairImage;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Both images are cast to ImageView, so a view of another type under this id fails the cast
      // with ClassCastException rather than the missing-view error.
      id = ResourceIds2.iconPairSecondaryImage;
      ImageView secondaryImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryImageView == null) {
        break missingId;
      }

      id = ResourceIds2.iconPairTitle;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new IconPairTitleBinding((ConstraintLayout) rootView, imageView, secondaryImageView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

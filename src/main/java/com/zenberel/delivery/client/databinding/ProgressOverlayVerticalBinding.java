/*
 * Ties the icon, message and progress bar of the vertical progress overlay to its ConstraintLayout
 * root. inflate builds the tree from progress_overlay_vertical, may add it to parent, and calls
 * bind. bind checks the three children in order and throws with the resource name of the first
 * missing id. Only then does it build the instance, so every field it sets is non-null.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.R;

/**
 * Binds the progress overlay: an icon, a message and a progress bar under a ConstraintLayout root.
 */
public final class ProgressOverlayVerticalBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind was given.
   */
  private final ConstraintLayout rootView;

  public final ImageView iconView;

  public final TextView messageView;

  public final ProgressBar progressBar;

  /**
   * Private. bind is its only caller and passes views that have already been checked against null.
   */
  private ProgressOverlayVerticalBinding(ConstraintLayout rootView, ImageView iconView,
      TextView messageView, ProgressBar progressBar) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.messageView = messageView;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent requires a non-null parent for the addView call.
   */
  public static ProgressOverlayVerticalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; addView below attaches it only when asked, so the view is never added
    // twice.
    View root = inflater.inflate(R.layout.progress_overlay_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressOverlayVerticalBinding bind(View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Any of the three lookups failing skips the constructor and throws with that view's resource
    // name.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Example: if the message view is absent, id holds the messageView id here, the break skips
      // the progress bar lookup, and that id names the error.
      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast happens last, after all children were found, so a wrong root type surfaces
      // as ClassCastException rather than a missing-view error.
      return new ProgressOverlayVerticalBinding((ConstraintLayout) rootView, iconView, messageView,
          progressBar);
    }
    // getResourceName gives the package-qualified name, so the message reads like
    // package:id/progressBar rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout with a ConstraintLayout root to ten required child views: two buttons, five text
 * views, two image views and one frame. inflate builds the view tree unattached, adds it to the
 * parent when asked, then hands it to bind. bind looks up each child by id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. The fields are set
 * only in the private constructor, so a binding comes only from bind, with every field non-null.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mibetec.client.ui.white_label.WhiteLabelIdResources;
import ru.mibetec.client.ui.white_label.WhiteLabelLayoutResources;

public final class ConstraintLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root, so a root of any other type fails with
   * ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final Button actionButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final ImageView iconImage;

  public final FrameLayout contentFrame;

  public final ImageView avatarImage;

  public final Button confirmButton;

  public final TextView statusText;

  public final TextView footerText;

  private ConstraintLayoutBinding(ConstraintLayout rootView, Button actionButton, TextView titleText,
      TextView subtitleText, TextView priceText, ImageView iconImage, FrameLayout contentFrame,
      ImageView avatarImage, Button confirmButton, TextView statusText, TextView footerText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.iconImage = iconImage;
    this.contentFrame = contentFrame;
    this.avatarImage = avatarImage;
    this.confirmButton = confirmButton;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConstraintLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops inflate from attaching the view, though the parent still supplies its
    // layout params; attaching happens at most once, on the next line.
    View root = inflater.inflate(WhiteLabelLayoutResources.constraintLayout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConstraintLayoutBinding bind(View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // A break skips the return and falls through to the throw, with id still holding the lookup
    // that failed; if titleText is absent, the message names the titleText id and the later views
    // are never searched.
    missingId: {
      id = WhiteLabelIdResources.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = WhiteLabelIdResources.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = WhiteLabelIdResources.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = WhiteLabelIdResources.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = WhiteLabelIdResources.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = WhiteLabelIdResources.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = WhiteLabelIdResources.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = WhiteLabelIdResources.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = WhiteLabelIdResources.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = WhiteLabelIdResources.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their views.
      return new ConstraintLayoutBinding((ConstraintLayout) rootView, actionButton, titleText,
          subtitleText, priceText, iconImage, contentFrame, avatarImage, confirmButton,
          statusText, footerText);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than
    // printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

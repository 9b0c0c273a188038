/*
 * Wraps a ConstraintLayout-rooted card with a title, subtitle, caption, icon and action button.
 * inflate produces the unattached tree and hands it to bind. bind finds each required child by id,
 * reports the first absent one in a NullPointerException, and only then casts the root and calls
 * the private constructor. A binding's fields are final and point at the views of one tree for its
 * whole life.
 */
package databinding;

import com.zenberel.delivery.client.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the button card layout; every child view is required and the root must be a
 * ConstraintLayout.
 */
public final class FragmentUnauthorizedOrdersBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button actionButton;

  public final TextView captionText;

  public final ImageView iconImage;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Parameters come in their own order, which differs from the lookup order in bind. Arguments
   * match by position, so swapping two of the TextViews (title, caption, subtitle) at the call
   * still compiles but wires the wrong view.
   */
  private FragmentUnauthorizedOrdersBinding(ConstraintLayout rootView, Button actionButton,
      TextView captionText, ImageView iconImage,
      TextView subtitleText, TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.captionText = captionText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentUnauthorizedOrdersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand, so bind always receives the layout root and parent
    // may be null when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_unauthorized_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUnauthorizedOrdersBinding bind(View rootView) {
    // id holds the view id being looked up, so a missing view can be named in the exception.
    int id;
    // Lookups run in this order and stop at the first null, so only the first missing id is
    // reported.
    missingId: {
      id = R.id.unauthorized_orders_authorize;
      // findChildViewById looks only below rootView, so a root that is not a ViewGroup returns
      // null here and the error names this first id. A found view of the wrong type fails on the
      // implicit cast instead of taking the missing-id path.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.unauthorized_orders_action;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.unauthorized_orders_caption;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.unauthorized_orders_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.unauthorized_orders_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, after all
      // children were found.
      return new FragmentUnauthorizedOrdersBinding((ConstraintLayout) rootView, actionButton, captionText,
          iconImage, subtitleText, titleText);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full package:type/entry name from
    // getResourceName, e.g. ending in id/unauthorized_orders_caption when only the caption is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

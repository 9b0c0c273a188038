/*
 * Wraps one inflated notification list item so callers reach its eleven required child views
 * through typed final fields instead of repeated lookups. inflate builds the view tree from the
 * item layout, optionally attaches it to a parent, then hands the root to bind. bind resolves
 * every child by resource id and either constructs the binding or throws, naming the first id it
 * could not find. The root must be a FrameLayout, because bind casts it before construction, and
 * every field is final once the binding is built.
 */
package notification.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.R;

/**
 * Keeps the root private and exposes it only through getRoot, typed as FrameLayout to match the
 * cast in bind.
 */
public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageButton helpButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final Button actionView;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found before any of them is stored.
   */
  private NotificationItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImage,
      @NonNull LinearLayout actionLayout, @NonNull ImageButton helpButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView typeImage,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout contentView,
      @NonNull TextView descriptionText, @NonNull TextView captionText,
      @NonNull Button actionView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.actionLayout = actionLayout;
    this.helpButton = helpButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.typeImage = typeImage;
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.descriptionText = descriptionText;
    this.captionText = captionText;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container. Passing false keeps
    // inflate returning the item root rather than the parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.notification_center_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed.
    // Lookups run in field order, so when several children are absent the earliest one in this
    // sequence is reported.
    missingId: {
      id = R.id.notificationItemIcon;
      // findChildViewById returns null when no view below the root carries this id, and that null
      // is what sends control to the error path.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.notificationItemActions;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.notificationItemHelpButton;
      ImageButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.notificationItemTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.notificationItemSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.notificationItemTypeImage;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.notificationItemContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.notificationItemDetails;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.notificationItemDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.notificationItemCaption;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.notificationItemActionButton;
      Button actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // inflated root is not a FrameLayout.
      return new NotificationItemBinding((FrameLayout) rootView, iconImage, actionLayout,
          helpButton, titleText, subtitleText, typeImage, contentLayout, contentView,
          descriptionText, captionText, actionView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the migration popup layout to typed view fields. inflate creates the view tree and hands
 * it to bind. bind looks up seven child views by id in a fixed order and builds the binding only
 * if all of them are found. The first missing id stops the lookup and is reported by its resource
 * name in a NullPointerException.
 */
package ru.mibetec.ui.migration_popup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.R;

import ru.mibetec.base.ui.bottom_panel.BottomPanel;

/**
 * Binding of layout/migration_popup_fragment: the panel with its drag indicator, image, title,
 * description and the two buttons.
 */
public final class MigrationPopupFragmentBinding implements ViewBinding {
  /**
   * The inflated root is cast to FrameLayout in bind, so the layout's root must be a FrameLayout.
   */
  private final FrameLayout rootView;

  public final BottomPanel bottomPanel;

  public final View dragIndicator;

  public final ImageView imageView;

  public final TextView titleView;

  public final TextView descriptionView;

  public final Button primaryButton;

  public final Button secondaryButton;

  /**
   * Private, so a binding comes only from bind, after every view has been found.
   */
  private MigrationPopupFragmentBinding(FrameLayout rootView, BottomPanel bottomPanel,
      View dragIndicator, ImageView imageView, TextView titleView, TextView descriptionView,
      Button primaryButton, Button secondaryButton) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.dragIndicator = dragIndicator;
    this.imageView = imageView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MigrationPopupFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand lets the layout params
    // come from the parent, while the caller still decides whether to attach. Passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.migration_popup_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MigrationPopupFragmentBinding bind(View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view.
    int id;
    // Labelled block: any break jumps past the return to the error code below.
    missingId: {
      id = R.id.migrationPopupPanel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }
      id = R.id.migrationPopupDragIndicator;
      View dragIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dragIndicator == null) {
        break missingId;
      }
      id = R.id.migrationPopupImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.migrationPopupTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.migrationPopupDescription;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }
      id = R.id.migrationPopupPrimaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.migrationPopupSecondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      return new MigrationPopupFragmentBinding((FrameLayout) rootView, bottomPanel, dragIndicator,
          imageView, titleView, descriptionView, primaryButton, secondaryButton);
    }
    // getResourceName turns the id into its resource name for the message; for example, a missing
    // title view yields the name of migrationPopupTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

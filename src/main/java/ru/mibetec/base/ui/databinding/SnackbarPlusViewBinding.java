/*
 * View binding for the snackbar layout. inflate builds the view tree, bind looks up five required
 * children by id and wraps them, and getRoot returns the root ConstraintLayout. The binding only
 * holds view references and keeps no other state.
 */
package ru.mibetec.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.R;

/**
 * Binding of layout/snackbar_plus_view: title, subtitle and the action (a text button or an icon).
 */
public final class SnackbarPlusViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final TextView title;

  public final TextView subtitle;

  public final FrameLayout actionContainer;

  public final TextView actionButton;

  public final ImageView actionIcon;

  private SnackbarPlusViewBinding(ConstraintLayout rootView, TextView title, TextView subtitle,
      FrameLayout actionContainer, TextView actionButton, ImageView actionIcon) {
    this.rootView = rootView;
    // contentLayout is the root itself, not a child, so both fields point at the same
    // ConstraintLayout.
    this.contentLayout = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.actionContainer = actionContainer;
    this.actionButton = actionButton;
    this.actionIcon = actionIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SnackbarPlusViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching happens through addView, and only
    // when asked. If attachToParent is true, the parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.snackbar_plus_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SnackbarPlusViewBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a child is missing the break leaves id
    // pointing at that child. For example, a layout without the subtitle produces an exception
    // naming the subtitle id.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.actionContainer;
      FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }
      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }
      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new SnackbarPlusViewBinding((ConstraintLayout) rootView, title, subtitle,
          actionContainer, actionButton, actionIcon);
    }
    // getResourceName turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

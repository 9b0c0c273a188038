/*
 * View binding for the alert_dialog layout. inflate builds the layout unattached and optionally
 * adds it to a parent, then bind finds each required child by ID and wraps them with the root;
 * construction happens only after every lookup succeeds, so a binding never holds a null child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.R;

/**
 * Binding of layout/alert_dialog, the body of the popup and the bottom-panel alerts.
 */
public final class AlertDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires.
   */
  private final LinearLayout rootView;

  public final ImageView closeButton;

  public final LinearLayout contentLayout;

  public final ImageView iconView;

  public final TextView titleView;

  public final TextView messageView;

  public final FrameLayout customViewContainer;

  public final LinearLayout buttonsContainer;

  private AlertDialogBinding(LinearLayout rootView, ImageView closeButton, LinearLayout contentLayout,
      ImageView iconView, TextView titleView, TextView messageView, FrameLayout customViewContainer,
      LinearLayout buttonsContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.messageView = messageView;
    this.customViewContainer = customViewContainer;
    this.buttonsContainer = buttonsContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AlertDialogBinding inflate(LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  public static AlertDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params; adding it happens
    // below.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertDialogBinding bind(View rootView) {
    int id;
    // Each missing child breaks out of this block to the throw below; only a complete set reaches
    // the return.
    missingId: {
      // id is updated before each lookup so the throw names the first child not found.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }
      id = R.id.customViewContainer;
      FrameLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }
      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException.
      return new AlertDialogBinding((LinearLayout) rootView, closeButton, contentLayout, iconView,
          titleView, messageView, customViewContainer, buttonsContainer);
    }
    // getResourceName gives the ID's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

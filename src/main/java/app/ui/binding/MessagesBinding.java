/*
 * Gives typed access to the root ConstraintLayout of the fullscreen order details layout and its
 * five child views. inflate creates the view from LayoutIds.orderDetailsV2Fullscreen and passes it
 * to bind. bind resolves the children in a fixed order and either returns a binding with every
 * field set or throws, naming the first id it could not find. Instances come only from bind,
 * through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import com.zenberel.delivery.client.ui.orders.detailv2.views.MessagesViewV2;

/**
 * Binds the fullscreen order details layout: back button, details container, messages button with
 * its unread count, and the title.
 */
public final class MessagesBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageButton backButton;

  public final FrameLayout containerLayout;

  public final FrameLayout messagesContainer;

  /**
   * Bound to the view under the fullscreen messages count id, which must be a MessagesViewV2 for
   * the assignment cast to pass.
   */
  public final MessagesViewV2 messagesView;

  /**
   * Holds the TextView found under the fullscreen title id.
   */
  public final TextView emptyText;

  private MessagesBinding(ConstraintLayout root, ImageButton backButton,
      FrameLayout containerLayout, FrameLayout messagesContainer,
      MessagesViewV2 messagesView, TextView emptyText) {
    this.root = root;
    this.backButton = backButton;
    this.containerLayout = containerLayout;
    this.messagesContainer = messagesContainer;
    this.messagesView = messagesView;
    this.emptyText = emptyText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static MessagesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated with attachToParent false and added below only if requested. The same
    // root object is therefore returned in both cases and passed to bind.
    View root = inflater.inflate(LayoutIds.orderDetailsV2Fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessagesBinding bind(View rootView) {
    // Looks up every required child view; the first missing id is reported below.
    int id;
    missingId: {
      id = ResourceIds2.orderDetailsV2FullscreenBack;
      // The result is cast to ImageButton by assignment, so an existing view of another class
      // under this id throws ClassCastException instead of the missing-view error.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds2.orderDetailsV2FullscreenContainer;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ResourceIds2.orderDetailsV2FullscreenMessages;
      FrameLayout messagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (messagesContainer == null) {
        break missingId;
      }

      id = ResourceIds2.orderDetailsV2FullscreenMessagesCount;
      MessagesViewV2 messagesView = ViewBindings.findChildViewById(rootView, id);
      if (messagesView == null) {
        break missingId;
      }

      id = ResourceIds2.orderDetailsV2FullscreenTitle;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new MessagesBinding((ConstraintLayout) rootView, backButton, containerLayout,
          messagesContainer, messagesView, emptyText);
    }
    // For example, if the back and container views resolve but the messages FrameLayout does not,
    // id is still orderDetailsV2FullscreenMessages. That resource's full name goes into the
    // message, and the count and title ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

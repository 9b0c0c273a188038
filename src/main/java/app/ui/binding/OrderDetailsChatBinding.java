/*
 * Gives typed access to the root ConstraintLayout of layout LayoutIds.I0 and twenty child views.
 * These include buttons, images, spacers, a FragmentContainerView, a BottomPanel, a ShadowView and
 * a MessagesViewV2. inflate builds the tree and delegates to bind, which looks up every child in a
 * fixed order and throws at the first absent one. The constructor is private and only bind calls
 * it, so an existing binding has all twenty-one fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import com.zenberel.delivery.client.ui.orders.detailv2.views.MessagesViewV2;

import ru.mibetec.base.ui.base.BaseConstraintLayout;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.base.ui.views.ShadowView;

public final class OrderDetailsChatBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageButton backButton;

  public final FrameLayout containerLayout;

  public final BaseConstraintLayout contentLayout;

  public final BottomPanel bottomPanel;

  public final ImageView avatarImage;

  public final ConstraintLayout headerLayout;

  public final ImageButton moreButton;

  public final ImageView statusImage;

  /**
   * Space views are bound as required too, so a layout without this spacer makes bind throw even
   * though a Space draws nothing.
   */
  public final Space spacer;

  public final TextView titleText;

  /**
   * Only the container view is held. Any fragment placed inside it is not part of this binding.
   */
  public final FragmentContainerView fragmentContainer;

  /**
   * Declared as plain View, so any view class under this id is accepted; the lookup can fail only
   * if the id is absent.
   */
  public final View dividerView;

  public final Button actionButton;

  public final FrameLayout messagesContainer;

  public final MessagesViewV2 messagesView;

  public final ImageView attachImage;

  public final ImageButton sendButton;

  public final ShadowView shadowView;

  public final Space bottomSpacer;

  /**
   * Like dividerView, typed as View, so only the presence of this id is checked.
   */
  public final View footerView;

  private OrderDetailsChatBinding(ConstraintLayout root, ImageButton backButton,
      FrameLayout containerLayout, BaseConstraintLayout contentLayout,
      BottomPanel bottomPanel, ImageView avatarImage,
      ConstraintLayout headerLayout, ImageButton moreButton,
      ImageView statusImage, Space spacer, TextView titleText,
      FragmentContainerView fragmentContainer, View dividerView,
      Button actionButton, FrameLayout messagesContainer,
      MessagesViewV2 messagesView, ImageView attachImage,
      ImageButton sendButton, ShadowView shadowView,
      Space bottomSpacer, View footerView) {
    this.root = root;
    this.backButton = backButton;
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.bottomPanel = bottomPanel;
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.moreButton = moreButton;
    this.statusImage = statusImage;
    this.spacer = spacer;
    this.titleText = titleText;
    this.fragmentContainer = fragmentContainer;
    this.dividerView = dividerView;
    this.actionButton = actionButton;
    this.messagesContainer = messagesContainer;
    this.messagesView = messagesView;
    this.attachImage = attachImage;
    this.sendButton = sendButton;
    this.shadowView = shadowView;
    this.bottomSpacer = bottomSpacer;
    this.footerView = footerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static OrderDetailsChatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added manually, so the same root is returned whether or not it
    // was attached. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.I0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderDetailsChatBinding bind(View rootView) {
    // Looks up every required child view; the first missing id is reported below.
    int id;
    missingId: {
      id = ResourceIds2.Z;
      // findChildViewById searches below rootView, and the assignment casts the result to
      // ImageButton. An existing view of another class under this id throws ClassCastException
      // instead of being reported as missing.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds2.v0;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ResourceIds2.s3;
      // BaseConstraintLayout, BottomPanel, ShadowView and MessagesViewV2 are checked the same way:
      // the found view must be that class or a subclass.
      BaseConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds2.t3;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = ResourceIds2.K3;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds2.U4;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds2.V4;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = ResourceIds2.W4;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = ResourceIds2.X4;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ResourceIds2.Y4;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds2.V5;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ResourceIds2.Z5;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds2.b6;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds2.j6;
      FrameLayout messagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (messagesContainer == null) {
        break missingId;
      }

      id = ResourceIds2.l6;
      MessagesViewV2 messagesView = ViewBindings.findChildViewById(rootView, id);
      if (messagesView == null) {
        break missingId;
      }

      id = ResourceIds2.F7;
      ImageView attachImage = ViewBindings.findChildViewById(rootView, id);
      if (attachImage == null) {
        break missingId;
      }

      id = ResourceIds2.P8;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = ResourceIds2.a9;
      ShadowView shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = ResourceIds2.J9;
      Space bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = ResourceIds2.xa;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root cast runs only after all twenty lookups succeed, so a root of another class fails
      // here with ClassCastException.
      return new OrderDetailsChatBinding((ConstraintLayout) rootView, backButton, containerLayout,
          contentLayout, bottomPanel, avatarImage, headerLayout, moreButton, statusImage, spacer,
          titleText, fragmentContainer, dividerView, actionButton, messagesContainer, messagesView,
          attachImage, sendButton, shadowView, bottomSpacer, footerView);
    }
    // With twenty lookups in sequence, only the first gap is named. For example, if avatarImage
    // under ResourceIds2.K3 is absent, the message names that resource, and the fifteen later ids
    // are never tried even if they are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name is appended with concat, and the failure is a NullPointerException
    // rather than a resource lookup exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

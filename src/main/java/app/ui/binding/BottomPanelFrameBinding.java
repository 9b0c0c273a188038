/*
 * Wraps one inflated layout whose root is a FrameLayout and gives typed access to its BottomPanel,
 * action button, icon, title and subtitle texts and divider. inflate builds the tree from
 * LayoutIds.bottomPanelFrameLayout and passes it straight to bind. bind looks up each child by id
 * in a fixed order and either returns a filled binding or throws with the name of the first id it
 * could not find. The frame field and getRoot hold the same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds2;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;

public final class BottomPanelFrameBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final BottomPanel panel;

  public final Button actionButton;

  public final ImageView iconView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child.
   */
  public final FrameLayout frame;

  public final TextView titleView;

  public final TextView subtitleView;

  public final View divider;

  private BottomPanelFrameBinding(FrameLayout rootView, BottomPanel panel, Button actionButton,
      ImageView iconView, FrameLayout frame, TextView titleView, TextView subtitleView,
      View divider) {
    this.rootView = rootView;
    this.panel = panel;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.frame = frame;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.divider = divider;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BottomPanelFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the layout params while
    // attaching happens separately below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.bottomPanelFrameLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomPanelFrameBinding bind(View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // id is set before each lookup so that after a break it holds the id that failed. Lookups run
    // in field order, so if both the panel and the icon are missing, the message names the panel
    // id.
    missingId: {
      id = ResourceIds2.panelId;
      BottomPanel panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = ResourceIds2.actionButtonId;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds2.iconId;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout frame = (FrameLayout) rootView;

      id = ResourceIds2.bottomTitleId;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds2.bottomSubtitleId;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds2.dividerId;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new BottomPanelFrameBinding((FrameLayout) rootView, panel, actionButton, iconView,
          frame, titleView, subtitleView, divider);
    }
    // This point is reached only through a break, and the numeric id is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

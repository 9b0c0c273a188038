/*
 * Holds typed references to the progress layout's root ConstraintLayout and five of its child
 * views, so callers avoid repeated lookups. inflate builds the view tree detached, optionally adds
 * it to the parent, and hands the root to bind. bind resolves each child by id and either returns
 * a fully filled binding or throws, naming the id it could not find.
 */
package ui.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView actionView;

  public final ImageView iconView;

  public final TextView priceView;

  public final TextView subtitleView;

  public final TextView titleView;

  private ProgressBinding(ConstraintLayout rootView, TextView actionView, ImageView iconView,
      TextView priceView, TextView subtitleView, TextView titleView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.iconView = iconView;
    this.priceView = priceView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, and
    // bind needs that root as its starting point; the parent still supplies layout params.
    View root = inflater.inflate(LayoutIds.progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break skips the return and leaves id set to the lookup that failed; for example, if action
    // is found but icon is not, the message names the icon id.
    missingId: {
      id = ViewIds.action;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.price;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-id message.
      return new ProgressBinding((ConstraintLayout) rootView, actionView, iconView, priceView,
          subtitleView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

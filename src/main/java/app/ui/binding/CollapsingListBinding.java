/*
 * Gives callers typed, non-null references to the views of the collapsing-list layout, so they
 * don't repeat id lookups. Control runs from inflate to bind to the private constructor. Inflate
 * builds the view tree from LayoutIds.collapsingList. Bind looks up seventeen child views by id in
 * a fixed order and passes them, with the root, to the constructor, which only stores them. If any
 * lookup fails, bind throws instead of returning a partial binding. The binding holds no state
 * beyond these final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenberel.delivery.client.ui.utils.FadeBehaviorTransmitter;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import ru.mibetec.base.ui.base.BaseConstraintLayout;
import ru.mibetec.base.ui.base.BaseLinearLayout;
import ru.mibetec.base.ui.views.ToolbarPlus;

public final class CollapsingListBinding implements ViewBinding {
  /**
   * The root passed to bind, reachable only through getRoot. Unlike the public fields, it is not
   * found by id; bind casts it directly.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final BaseConstraintLayout contentLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hintText;

  /**
   * Filled from the fade_transmitter id. The next field comes from secondary_fade_transmitter, so
   * these are two distinct views of the same type.
   */
  @NonNull
  public final FadeBehaviorTransmitter fadeTransmitter;

  @NonNull
  public final FadeBehaviorTransmitter secondaryFadeTransmitter;

  @NonNull
  public final Button actionButton;

  /**
   * Filled from the listToolbar id.
   */
  @NonNull
  public final ToolbarPlus toolbar;

  @NonNull
  public final RecyclerView list;

  /**
   * Filled from the listFooter id.
   */
  @NonNull
  public final BaseLinearLayout footer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Button retryButton;

  /**
   * Private, so instances come only from bind, which has already checked that every view was
   * found. The arguments are stored as given, with no further checks.
   */
  private CollapsingListBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppBarLayout appBar, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final BaseConstraintLayout contentLayout,
      @NonNull final CollapsingToolbarLayout collapsingToolbar, @NonNull final TextView statusText,
      @NonNull final TextView hintText, @NonNull final FadeBehaviorTransmitter fadeTransmitter,
      @NonNull final FadeBehaviorTransmitter secondaryFadeTransmitter,
      @NonNull final Button actionButton, @NonNull final ToolbarPlus toolbar,
      @NonNull final RecyclerView list, @NonNull final BaseLinearLayout footer,
      @NonNull final SwipeRefreshLayout refreshLayout, @NonNull final View divider,
      @NonNull final TextView emptyText, @NonNull final Button retryButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.statusText = statusText;
    this.hintText = hintText;
    this.fadeTransmitter = fadeTransmitter;
    this.secondaryFadeTransmitter = secondaryFadeTransmitter;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
    this.list = list;
    this.footer = footer;
    this.refreshLayout = refreshLayout;
    this.divider = divider;
    this.emptyText = emptyText;
    this.retryButton = retryButton;
  }

  /**
   * Returns the CoordinatorLayout that bind cast from its argument, so generic ViewBinding code
   * can reach the top of this layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the inflater build layout params for the
    // parent's type without attaching. Attaching, if asked for, happens in the next step.
    View root = inflater.inflate(LayoutIds.collapsingList, parent, false);
    // When attachToParent is true, parent is dereferenced here, so the caller must supply a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached and detached roots are bound the same way, so both paths get the same missing-view
    // check.
    return bind(root);
  }

  @NonNull
  public static CollapsingListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block to the error code after it; the only
    // return is at the end of the block. Because lookups run in a fixed order, the error names the
    // first absent id. For example, if both appBar and retryButton were absent, the message names
    // appBar.
    missingId: {
      id = ResourceIds2.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Filled into the titleText field from the listTitleText id.
      id = ResourceIds2.listTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds2.listSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds2.contentLayout;
      BaseConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds2.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ResourceIds2.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds2.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds2.fade_transmitter;
      FadeBehaviorTransmitter fadeTransmitter = ViewBindings.findChildViewById(rootView, id);
      if (fadeTransmitter == null) {
        break missingId;
      }

      id = ResourceIds2.secondary_fade_transmitter;
      FadeBehaviorTransmitter secondaryFadeTransmitter = ViewBindings.findChildViewById(rootView, id);
      if (secondaryFadeTransmitter == null) {
        break missingId;
      }

      id = ResourceIds2.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds2.listToolbar;
      ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds2.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds2.listFooter;
      BaseLinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds2.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ResourceIds2.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds2.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ResourceIds2.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout. Any other root type throws
      // ClassCastException here, after all seventeen lookups have succeeded.
      return new CollapsingListBinding((CoordinatorLayout) rootView, appBar, titleText, subtitleText, contentLayout, collapsingToolbar, statusText, hintText, fadeTransmitter, secondaryFadeTransmitter, actionButton, toolbar, list, footer, refreshLayout, divider, emptyText, retryButton);
    }
    // id still holds the value that failed. getResourceName turns it into its package:type/entry
    // form so the message identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

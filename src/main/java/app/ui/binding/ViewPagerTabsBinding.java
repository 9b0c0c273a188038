/*
 * Gives callers typed references to the views of the tabbed pager layout from
 * LayoutIds.viewPagerTabs: app bar, toolbar, title and subtitle, tabs, footer and pager. Inflate
 * builds the tree and calls bind. Bind resolves seven views by id and uses the root itself as
 * container, then stores them all through the private constructor. If a view is absent, bind
 * throws and names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import ru.mibetec.base.ui.views.ToolbarPlus;

public final class ViewPagerTabsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ToolbarPlus toolbar;

  /**
   * Not found by id: bind sets this to the root, so container and getRoot return the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private ViewPagerTabsBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppBarLayout appBar, @NonNull final ToolbarPlus toolbar,
      @NonNull final CoordinatorLayout container, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final TabLayout tabs,
      @NonNull final LinearLayout footer, @NonNull final ViewPager2 pager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tabs = tabs;
    this.footer = footer;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without attaching. The addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.viewPagerTabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerTabsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks to the error code after this block, with id still holding the failed
    // value.
    missingId: {
      id = ResourceIds2.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds2.toolbar;
      ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast runs after appBar and toolbar are found but before the other lookups. A root
      // that is not a CoordinatorLayout therefore throws ClassCastException here, even if a later
      // view is also missing.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = ResourceIds2.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds2.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds2.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ResourceIds2.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds2.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as container.
      return new ViewPagerTabsBinding((CoordinatorLayout) rootView, appBar, toolbar, container,
          titleText, subtitleText, tabs, footer, pager);
    }
    // getResourceName expands the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

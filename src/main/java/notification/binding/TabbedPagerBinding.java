/*
 * Binds a tabbed screen built on a CoordinatorLayout root. The root holds an app bar with a
 * collapsing toolbar, a hero area with a title, image and progress bar, a TabLayout, a Toolbar and
 * a ViewPager2. inflate creates the tree from the layout id in NotificationCenterLayoutIds,
 * optionally attaches it, and passes the root to bind. bind resolves nine children by ids from
 * NotificationCenterViewIds and stops at the first one missing, throwing with its resource name.
 * The coordinator field is not looked up: it is the root itself, so it and getRoot return the same
 * object.
 */
package notification.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.mibetec.client.ui.notification_center.NotificationCenterLayoutIds;
import ru.mibetec.client.ui.notification_center.NotificationCenterViewIds;

public final class TabbedPagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout heroLayout;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Always the same object as rootView, because bind fills both from one cast of the root.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private TabbedPagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView titleText, @NonNull ConstraintLayout heroLayout,
      @NonNull ImageView heroImage, @NonNull ProgressBar progressBar,
      @NonNull CoordinatorLayout coordinator, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.titleText = titleText;
    this.heroLayout = heroLayout;
    this.heroImage = heroImage;
    this.progressBar = progressBar;
    this.coordinator = coordinator;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the coordinator root rather than the parent. Attaching
    // with a true flag needs a non-null parent.
    View root = inflater.inflate(NotificationCenterLayoutIds.tabbedPager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedPagerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Lookups run in this fixed order, so when several children are absent the earliest is
    // reported; for example, a missing appBar is named before a missing viewPager.
    missingId: {
      id = NotificationCenterViewIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = NotificationCenterViewIds.collapsingToolbar;
      // findChildViewById searches below the root at any depth, not only its direct children, so
      // nested views are still found by id.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = NotificationCenterViewIds.heroTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NotificationCenterViewIds.heroLayout;
      ConstraintLayout heroLayout = ViewBindings.findChildViewById(rootView, id);
      if (heroLayout == null) {
        break missingId;
      }

      id = NotificationCenterViewIds.heroImage;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = NotificationCenterViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast partway through the lookups. A root that is not a CoordinatorLayout
      // therefore fails with ClassCastException after the first six children were found, not with
      // the missing-id message.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = NotificationCenterViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = NotificationCenterViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = NotificationCenterViewIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; rootView and coordinator are passed as the
      // same object.
      return new TabbedPagerBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          titleText, heroLayout, heroImage, progressBar, coordinator, tabLayout, toolbar,
          viewPager);
    }
    // The resource name gives the package, type and entry of the failing id, so the message points
    // at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

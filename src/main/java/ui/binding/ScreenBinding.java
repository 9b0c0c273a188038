/*
 * Binds the screen layout: inflate builds it detached, optionally adds it to the parent, and
 * passes the root to bind. bind resolves fourteen children by id and exposes them, plus the root
 * itself, as public final fields. Lookups stop at the first missing child and throw a
 * NullPointerException naming its resource id, so a partly filled binding is never returned.
 */
package ui.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.tabs.TabLayout;

import ru.mibetec.base.ui.base.BaseConstraintLayout;
import ru.mibetec.base.ui.base.BaseLinearLayout;
import ru.mibetec.base.ui.views.LinkableTextView;
import ru.mibetec.base.ui.views.SupportScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenBinding implements ViewBinding {
  /**
   * This is the same object as containerLayout; getRoot returns it typed as BaseConstraintLayout.
   */
  private final BaseConstraintLayout rootView;

  public final BaseLinearLayout bodyLayout;

  public final TextView captionView;

  /**
   * This field is not looked up by id; bind sets it to the root view itself.
   */
  public final BaseConstraintLayout containerLayout;

  public final BaseLinearLayout firstLayout;

  /**
   * Filled from the view with id title, not from a footer id.
   */
  public final TextView footerView;

  public final Guideline guideline;

  public final LinkableTextView linkTextView;

  public final ImageView leftImageView;

  public final ProgressBar progressBar;

  public final ImageView rightImageView;

  public final SupportScrollView scrollView;

  public final BaseLinearLayout secondLayout;

  public final Button submitButton;

  public final TabLayout tabLayout;

  /**
   * Filled from the view with id headline; the layout's title id goes to footerView instead.
   */
  public final TextView titleView;

  private ScreenBinding(BaseConstraintLayout rootView, BaseLinearLayout bodyLayout,
      TextView captionView, BaseConstraintLayout containerLayout, BaseLinearLayout firstLayout,
      TextView footerView, Guideline guideline, LinkableTextView linkTextView,
      ImageView leftImageView, ProgressBar progressBar, ImageView rightImageView,
      SupportScrollView scrollView, BaseLinearLayout secondLayout, Button submitButton,
      TabLayout tabLayout, TextView titleView) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.captionView = captionView;
    this.containerLayout = containerLayout;
    this.firstLayout = firstLayout;
    this.footerView = footerView;
    this.guideline = guideline;
    this.linkTextView = linkTextView;
    this.leftImageView = leftImageView;
    this.progressBar = progressBar;
    this.rightImageView = rightImageView;
    this.scrollView = scrollView;
    this.secondLayout = secondLayout;
    this.submitButton = submitButton;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
  }

  @Override
  public BaseConstraintLayout getRoot() {
    return rootView;
  }

  public static ScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params, but the inflater never attaches the view; attaching
    // happens just below, so the returned root is the inflated layout and not the parent.
    View root = inflater.inflate(LayoutIds.screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // On a failed lookup, break leaves this block with id still set to that lookup's id so the
    // code after it can name it; for example, if submitButton is absent, the seven lookups before
    // it succeeded and the message carries the submitButton resource name.
    missingId: {
      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.linkText;
      LinkableTextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      id = ViewIds.headline;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.body;
      BaseLinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ViewIds.caption;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.leftImage;
      ImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = ViewIds.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.rightImage;
      ImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      id = ViewIds.firstLayout;
      BaseLinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ViewIds.secondLayout;
      BaseLinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // The container is the root itself, cast between lookups, so a root of another type fails
      // here with ClassCastException once the eleven earlier lookups succeed.
      BaseConstraintLayout containerLayout = (BaseConstraintLayout) rootView;

      id = ViewIds.scroll;
      SupportScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Only the first missing id is reported, so a layout lacking both tabs and title reports
      // tabs.
      id = ViewIds.title;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, not the lookup order; several
      // share a type (three TextViews, two ImageViews, three BaseLinearLayouts), so swapping two
      // of them would still compile.
      return new ScreenBinding((BaseConstraintLayout) rootView, bodyLayout, captionView, containerLayout, firstLayout, footerView, guideline, linkTextView, leftImageView, progressBar, rightImageView, scrollView, secondLayout, submitButton, tabLayout, titleView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

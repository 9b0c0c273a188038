/*
 * Wraps the inflated fragment_app_report_success layout in a binding whose twenty-one public
 * fields are all non-null once it is built. inflate creates the tree, optionally attaches it, and
 * delegates to bind. bind resolves each view by id inside a labeled block and throws
 * NullPointerException naming the first missing id; otherwise it passes every view to the private
 * constructor. The FrameLayout root appears twice: as the private rootView that getRoot returns,
 * and as the public container field. Two fields are typed with the app's own BottomPanel and
 * SupportScrollView, so the views under those ids must be of these classes or bind fails with
 * ClassCastException.
 */
package ru.mibetec.client.ui.app_report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.R;

import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.base.ui.views.SupportScrollView;

/**
 * Holds the twenty-one child views of the bottom panel screen. Several field names differ from
 * their ids; for example, topView is bound from bottomPanel and headingText from title, so find
 * views by the id shown in bind, not by the field name.
 */
public final class FragmentAppReportSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance is also published as container.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from appReportSuccessTitle.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout bodyFrame;

  /**
   * Bound from appReportSuccessPanel and typed as BottomPanel, so the layout must use that class
   * under this id.
   */
  @NonNull
  public final BottomPanel topView;

  /**
   * Bound from appReportSuccessAction.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton helpButton;

  /**
   * Bound from appReportSuccessHeading; it is a separate view from titleText.
   */
  @NonNull
  public final TextView headingText;

  /**
   * Bound from appReportSuccessDetailsText. The similarly named detailsView is the LinearLayout
   * bound from appReportSuccessDetails.
   */
  @NonNull
  public final TextView detailsText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound from appReportSuccessProgress.
   */
  @NonNull
  public final ProgressBar topProgress;

  @NonNull
  public final LinearLayout detailsView;

  @NonNull
  public final TextView subtitleText;

  /**
   * Shares its object with rootView, so a change made through either field acts on the same root
   * view.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Bound from appReportSuccessScroll; a different view class under that id fails the cast in
   * bind.
   */
  @NonNull
  public final SupportScrollView supportScroll;

  @NonNull
  public final LinearLayout scrollContent;

  /**
   * Bound from appReportSuccessTopFrame; it is a different view from the panel held by topView.
   */
  @NonNull
  public final FrameLayout topViewFrame;

  /**
   * Bound from appReportSuccessCaption.
   */
  @NonNull
  public final TextView footerText;

  /**
   * Bound from appReportSuccessFooter.
   */
  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final View divider;

  /**
   * Bound from appReportSuccessSecondary. It is the last lookup, so its absence is reported only
   * when every other view is present.
   */
  @NonNull
  public final Button secondaryButton;

  /**
   * Private; bind is the only path in, which keeps every argument non-null.
   */
  private FragmentAppReportSuccessBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull FrameLayout bodyFrame, @NonNull BottomPanel topView, @NonNull Button actionButton,
      @NonNull ImageButton closeButton, @NonNull ImageButton helpButton,
      @NonNull TextView headingText, @NonNull TextView detailsText, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout contentLayout, @NonNull ProgressBar topProgress,
      @NonNull LinearLayout detailsView, @NonNull TextView subtitleText,
      @NonNull FrameLayout container, @NonNull SupportScrollView supportScroll,
      @NonNull LinearLayout scrollContent, @NonNull FrameLayout topViewFrame,
      @NonNull TextView footerText, @NonNull FrameLayout footerFrame, @NonNull View divider,
      @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.bodyFrame = bodyFrame;
    this.topView = topView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.helpButton = helpButton;
    this.headingText = headingText;
    this.detailsText = detailsText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.topProgress = topProgress;
    this.detailsView = detailsView;
    this.subtitleText = subtitleText;
    this.container = container;
    this.supportScroll = supportScroll;
    this.scrollContent = scrollContent;
    this.topViewFrame = topViewFrame;
    this.footerText = footerText;
    this.footerFrame = footerFrame;
    this.divider = divider;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same instance as container, because bind sets both from one cast of the root.
    return rootView;
  }

  @NonNull
  public static FragmentAppReportSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params resolve; attaching is done by hand below, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_report_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppReportSuccessBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // The lookup order decides which missing view gets reported when more than one is absent,
    // since the first failure breaks out.
    missingId: {
      id = R.id.appReportSuccessTitle;
      // findChildViewById searches only the root's descendants and casts its result to the
      // declared type at this assignment. A view of the wrong class therefore throws
      // ClassCastException instead of breaking out.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.appReportSuccessBody;
      FrameLayout bodyFrame = ViewBindings.findChildViewById(rootView, id);
      if (bodyFrame == null) {
        break missingId;
      }

      id = R.id.appReportSuccessPanel;
      // For example, if appReportSuccessPanel is absent, id stays R.id.appReportSuccessPanel after
      // the break, and the exception names that resource.
      BottomPanel topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.appReportSuccessAction;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.appReportSuccessClose;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.appReportSuccessHelp;
      ImageButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.appReportSuccessHeading;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.appReportSuccessDetailsText;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.appReportSuccessIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.appReportSuccessContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.appReportSuccessProgress;
      ProgressBar topProgress = ViewBindings.findChildViewById(rootView, id);
      if (topProgress == null) {
        break missingId;
      }

      id = R.id.appReportSuccessDetails;
      LinearLayout detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.appReportSuccessSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // container is the root itself, cast with no search, so it is always the same object that
      // getRoot returns.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.appReportSuccessScroll;
      SupportScrollView supportScroll = ViewBindings.findChildViewById(rootView, id);
      if (supportScroll == null) {
        break missingId;
      }

      id = R.id.appReportSuccessScrollContent;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.appReportSuccessTopFrame;
      FrameLayout topViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (topViewFrame == null) {
        break missingId;
      }

      id = R.id.appReportSuccessCaption;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.appReportSuccessFooter;
      FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
      if (footerFrame == null) {
        break missingId;
      }

      // Bound as a plain View, so any view type carrying this id is accepted.
      id = R.id.appReportSuccessDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.appReportSuccessSecondary;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The root was already cast for container. A root that is not a FrameLayout therefore fails
      // at that earlier cast, before the lookups from appReportSuccessScroll onward run.
      return new FragmentAppReportSuccessBinding((FrameLayout) rootView, titleText, bodyFrame, topView,
          actionButton, closeButton, helpButton, headingText, detailsText, iconImage,
          contentLayout, topProgress, detailsView, subtitleText, container, supportScroll,
          scrollContent, topViewFrame, footerText, footerFrame, divider, secondaryButton);
    }
    // Turns the numeric id into its resource name for the exception text; this runs only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the package:type/entry form, so the message carries the full name of
    // the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated fragment_app_report layout and exposes its root plus seventeen child views as
 * final fields, so callers reach them without repeated lookups. inflate builds the view tree
 * without attaching it, adds it to the parent only when asked, then hands the root to bind. bind
 * looks up each required child by id in a fixed order inside a labeled block. On the first view it
 * cannot find, it leaves the block and throws with that id's resource name. The private
 * constructor runs only when every lookup succeeds, so a binding object never holds a null view.
 */
package ru.mibetec.client.ui.app_report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.R;

/** Binding of layout/fragment_app_report: the report form with its bar, topic, comment, screenshot and submit footer. */
public final class FragmentAppReportBinding implements ViewBinding {
  /**
   * The inflated root itself; it is private and reached only through getRoot, which narrows the
   * return type to LinearLayout.
   */
  private final LinearLayout rootView;

  public final FrameLayout appBar;

  public final ImageView backButton;

  /**
   * Bound from appReportTitle, not from an id that matches the field name.
   */
  public final TextView messageText;

  public final NestedScrollView scrollView;

  /**
   * Bound from appReportTopicField; the name and the id differ, so search the layout by the id
   * used in bind.
   */
  public final LinearLayout footerLayout;

  /**
   * Bound from appReportTopicText.
   */
  public final TextView cancelText;

  public final TextView topicError;

  public final EditText commentView;

  public final TextView commentError;

  public final LinearLayout screenshotContainer;

  /**
   * Bound from appReportScreenshotFrame.
   */
  public final FrameLayout inputFrame;

  /**
   * Bound from appReportScreenshotImage.
   */
  public final ImageView emptyIcon;

  /**
   * Bound from appReportScreenshotTitle.
   */
  public final TextView emptyText;

  public final TextView screenshotButtonTextView;

  /**
   * Bound from appReportFooter.
   */
  public final FrameLayout overlayFrame;

  public final Button submitButton;

  public final ProgressBar submitProgress;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check
   * there.
   */
  private FragmentAppReportBinding(LinearLayout rootView, FrameLayout appBar, ImageView backButton, TextView messageText, NestedScrollView scrollView, LinearLayout footerLayout, TextView cancelText, TextView topicError, EditText commentView, TextView commentError, LinearLayout screenshotContainer, FrameLayout inputFrame, ImageView emptyIcon, TextView emptyText, TextView screenshotButtonTextView, FrameLayout overlayFrame, Button submitButton, ProgressBar submitProgress) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.messageText = messageText;
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
    this.cancelText = cancelText;
    this.topicError = topicError;
    this.commentView = commentView;
    this.commentError = commentError;
    this.screenshotContainer = screenshotContainer;
    this.inputFrame = inputFrame;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.screenshotButtonTextView = screenshotButtonTextView;
    this.overlayFrame = overlayFrame;
    this.submitButton = submitButton;
    this.submitProgress = submitProgress;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  public static FragmentAppReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false still lets the parent supply layout params, and it makes inflate return the
    // layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_app_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a LinearLayout whose descendants
   * carry all seventeen ids.
   */
  public static FragmentAppReportBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if appReportComment is absent, id equals R.id.appReportComment and the exception
    // names it.
    missingId: {
      id = R.id.appReportAppBar;
      // findChildViewById searches only the root's descendants, and its generic result is cast to
      // the declared type at this assignment. A view of another class under this id therefore
      // throws ClassCastException here instead of breaking out.
      FrameLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.appReportBackButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.appReportTitle;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.appReportScroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.appReportTopicField;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      id = R.id.appReportTopicText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }
      id = R.id.appReportTopicError;
      TextView topicError = ViewBindings.findChildViewById(rootView, id);
      if (topicError == null) {
        break missingId;
      }
      id = R.id.appReportComment;
      EditText commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }
      id = R.id.appReportCommentError;
      TextView commentError = ViewBindings.findChildViewById(rootView, id);
      if (commentError == null) {
        break missingId;
      }
      id = R.id.appReportScreenshotContainer;
      LinearLayout screenshotContainer = ViewBindings.findChildViewById(rootView, id);
      if (screenshotContainer == null) {
        break missingId;
      }
      id = R.id.appReportScreenshotFrame;
      FrameLayout inputFrame = ViewBindings.findChildViewById(rootView, id);
      if (inputFrame == null) {
        break missingId;
      }
      id = R.id.appReportScreenshotImage;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }
      id = R.id.appReportScreenshotTitle;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      id = R.id.appReportScreenshotButton;
      TextView screenshotButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (screenshotButtonTextView == null) {
        break missingId;
      }
      id = R.id.appReportFooter;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }
      id = R.id.appReportSubmitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.appReportSubmitProgress;
      ProgressBar submitProgress = ViewBindings.findChildViewById(rootView, id);
      if (submitProgress == null) {
        break missingId;
      }
      // The root cast runs only after all seventeen lookups succeed, so a missing child is
      // reported before a root that is not a LinearLayout can fail the cast.
      return new FragmentAppReportBinding((LinearLayout) rootView, appBar, backButton, messageText, scrollView, footerLayout, cancelText, topicError, commentView, commentError, screenshotContainer, inputFrame, emptyIcon, emptyText, screenshotButtonTextView, overlayFrame, submitButton, submitProgress);
    }
    // Reached only through a break; the resource name turns the numeric id into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

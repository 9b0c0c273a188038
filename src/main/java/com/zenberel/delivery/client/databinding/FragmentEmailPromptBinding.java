/*
 * Inflates the email prompt screen and checks, in bind, that every required child exists before
 * building the binding. bind casts the root, then looks up the email field and its layout, the
 * continue container with its icon and progress, the toolbar and two text views, in that order.
 * The first missing view stops the sequence and is reported as a NullPointerException naming its
 * resource id. Every field of a built binding is therefore non-null.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import com.zenberel.delivery.client.R;

import ru.mibetec.base.ui.views.CustomTextInputLayout;
import ru.mibetec.base.ui.views.ToolbarPlus;

/**
 * Binding for a ConstraintLayout screen with a search field, an action icon and progress area, a
 * toolbar and two labels.
 */
public final class FragmentEmailPromptBinding implements ViewBinding {
  /**
   * This field holds the same object as contentLayout, so getRoot() and contentLayout return one
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FocusAwareEditText searchField;

  @NonNull
  public final CustomTextInputLayout inputLayout;

  /**
   * frameLayout, imageView and progressBar are bound to the continue, continue icon and continue
   * progress ids respectively.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarPlus toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * contentLayout and rootView receive the same object from bind().
   */
  private FragmentEmailPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FocusAwareEditText searchField,
      @NonNull CustomTextInputLayout inputLayout, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBar, @NonNull ToolbarPlus toolbar,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.searchField = searchField;
    this.inputLayout = inputLayout;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach set to false so its layout params apply. With attachToParent
    // true it must not be null.
    View view = inflater.inflate(R.layout.fragment_email_prompt, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs every lookup, so a layout missing a required view throws here rather than handing
    // back a partial binding.
    return bind(view);
  }

  /**
   * Field names map to differently named ids: searchInputLayout, actionContainer, actionIcon,
   * actionProgress, editToolbar, labelText and descriptionText. The first one missing is reported
   * by name.
   */
  @NonNull
  public static FragmentEmailPromptBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be reported by name.
    int id;
    // Any failed lookup jumps with a single break to the error path after the block. The block
    // ends in a return, so the code after it runs only through a break.
    missingId: {
      // This cast runs before any id is assigned. A root that is not a ConstraintLayout therefore
      // fails with a ClassCastException before any lookup, not through the missing-view path.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.email_prompt_email;
      // findChildViewById searches the root's descendants. Once one lookup fails, the lookups
      // after it never run.
      FocusAwareEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.email_prompt_email_layout;
      CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.email_prompt_continue;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.email_prompt_continue_icon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.email_prompt_continue_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.email_prompt_toolbar;
      ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.email_prompt_subtitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.email_prompt_title;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The second cast of rootView succeeds because the earlier cast already proved the type, and
      // it gives rootView and contentLayout the same object.
      return new FragmentEmailPromptBinding((ConstraintLayout) rootView, contentLayout, searchField,
          inputLayout, frameLayout, imageView, progressBar, toolbar, titleText, subtitleText);
    }
    // If the toolbar is missing, for example, id holds email_prompt_toolbar and the exception
    // names that id's full resource name. All six earlier lookups will have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

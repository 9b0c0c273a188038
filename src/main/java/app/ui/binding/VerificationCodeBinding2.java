/*
 * Binds the verification code screen. Its LinearLayout root contains a close button, a toolbar,
 * several text views, a status icon, a progress bar, a TextInputLayout and a VerificationCodeView.
 * inflate builds the tree from LayoutIds.verificationCode and passes the root to bind. bind looks
 * up the ten children, throws on the first absent one and otherwise hands them all to the private
 * constructor. Three fields take their views from ids with other names, so the lookups in bind,
 * not the field names, decide which view each field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.VerificationCodeView;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import ru.mibetec.base.ui.views.ToolbarPlus;

/**
 * {@link ViewBinding} implementation for {@link LayoutIds#verificationCode}.
 */
public final class VerificationCodeBinding2 implements ViewBinding {

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * This is a VerificationCodeView, so a plain view under the codeView id would fail the cast at
   * lookup rather than being reported as missing.
   */
  @NonNull
  public final VerificationCodeView codeView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextView descriptionText;

  /**
   * Filled from ResourceIds2.statusIcon.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from ResourceIds2.titleText, not from an id named phoneText.
   */
  @NonNull
  public final TextView phoneText;

  /**
   * Filled from ResourceIds2.captionText. The view with id titleText is stored in phoneText.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ToolbarPlus toolbar;

  @NonNull
  private final LinearLayout root;

  /**
   * Private, with parameters in bind's lookup order. Every argument has already been checked for
   * null.
   */
  private VerificationCodeBinding2(@NonNull LinearLayout root, @NonNull ImageButton closeButton,
      @NonNull TextView titleText, @NonNull FrameLayout contentFrame, @NonNull ImageView iconImage,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout codeLayout,
      @NonNull TextView descriptionText, @NonNull TextView phoneText, @NonNull ToolbarPlus toolbar,
      @NonNull VerificationCodeView codeView) {
    this.root = root;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.codeLayout = codeLayout;
    this.descriptionText = descriptionText;
    this.phoneText = phoneText;
    this.toolbar = toolbar;
    this.codeView = codeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VerificationCodeBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root. Passing parent supplies layout
    // params.
    View root = inflater.inflate(LayoutIds.verificationCode, parent, false);
    if (attachToParent) {
      // Attaches the view only when asked. A later failure in bind leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationCodeBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ResourceIds2.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The captionText id fills the titleText field.
      id = ResourceIds2.captionText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds2.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The statusIcon id fills the iconImage field.
      id = ResourceIds2.statusIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds2.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds2.codeLayout;
      TextInputLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = ResourceIds2.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The titleText id fills the phoneText field. A missing view here is reported as titleText.
      id = ResourceIds2.titleText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = ResourceIds2.toolbar;
      ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds2.codeView;
      VerificationCodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root of the wrong class fails
      // here.
      return new VerificationCodeBinding2((LinearLayout) rootView, closeButton, titleText,
          contentFrame, iconImage, progressBar, codeLayout, descriptionText, phoneText, toolbar,
          codeView);
    }
    // Reached only via break. The message carries the resource name of the id that was being
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

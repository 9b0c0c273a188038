/*
 * Gives typed access to the registration phone confirmation layout. This covers its root
 * ConstraintLayout, also exposed as contentLayout, and eight child views: title, subtitle, a next
 * control made of a FrameLayout with icon and progress bar, a TextInputLayout, a resend text and a
 * VerificationCodeView. inflate builds the tree from LayoutIds.registrationStepPhoneConfirmation
 * and delegates to bind. bind checks each id in order and throws at the first absent one, so a
 * returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import com.google.android.material.textfield.TextInputLayout;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.VerificationCodeView;

public final class PhoneConfirmationBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Refers to the root itself, not a child, so it is identical to what getRoot returns.
   */
  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  /**
   * Holds the FrameLayout under the confirmationNext id. logoImage and progressBar come from the
   * matching icon and progress ids.
   */
  public final FrameLayout containerLayout;

  public final ImageView logoImage;

  public final ProgressBar progressBar;

  /**
   * Typed as the Material TextInputLayout, whereas the other input bindings here use
   * CustomTextInputLayout, so code reading this field gets the Material type.
   */
  public final TextInputLayout codeInputLayout;

  public final TextView resendText;

  public final TextView subtitleText;

  public final VerificationCodeView codeView;

  private PhoneConfirmationBinding(ConstraintLayout root,
      ConstraintLayout contentLayout, TextView titleText,
      FrameLayout containerLayout, ImageView logoImage,
      ProgressBar progressBar, TextInputLayout codeInputLayout,
      TextView resendText, TextView subtitleText,
      VerificationCodeView codeView) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.containerLayout = containerLayout;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
    this.codeInputLayout = codeInputLayout;
    this.resendText = resendText;
    this.subtitleText = subtitleText;
    this.codeView = codeView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static PhoneConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually only when attachToParent is true, so the inflated
    // root is what bind receives either way. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(LayoutIds.registrationStepPhoneConfirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PhoneConfirmationBinding bind(View rootView) {
    // Looks up every required child view; the first missing id is reported below.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root of another class fails with
      // ClassCastException before any missing id is reported.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds2.confirmationTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds2.confirmationNext;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ResourceIds2.confirmationNextIcon;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ResourceIds2.confirmationNextProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds2.confirmationCodeLayout;
      // The found view must be a Material TextInputLayout or a subclass, or the assignment cast
      // throws ClassCastException.
      TextInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = ResourceIds2.confirmationResend;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = ResourceIds2.confirmationSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds2.confirmationCode;
      // This is the last lookup, so a missing code view is reported only when all seven earlier
      // children are present.
      VerificationCodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      return new PhoneConfirmationBinding((ConstraintLayout) rootView, contentLayout, titleText,
          containerLayout, logoImage, progressBar, codeInputLayout, resendText, subtitleText,
          codeView);
    }
    // For example, if only confirmationResend is absent, id equals ResourceIds2.confirmationResend
    // when control arrives here. Its full resource name is appended to the message, and the
    // subtitle and code views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a form layout with a FrameLayout root to thirteen required child views: a back button, a
 * container, text views, icons, a progress bar, a submit button, an overlay frame, a custom edit
 * text and a text input layout. inflate builds the tree unattached, adds it to the parent when
 * asked, and passes it to bind. bind resolves each child by id in declaration order and stops at
 * the first one missing, throwing with that id's resource name. All fields are set once in the
 * private constructor, so every binding bind returns holds non-null views.
 */
package app.ui.bindings;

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

import com.google.android.material.textfield.TextInputLayout;

import ru.mibetec.base.ui.base.BaseEditText;
import ru.mibetec.client.ui.white_label.WhiteLabelIdResources;
import ru.mibetec.client.ui.white_label.WhiteLabelLayoutResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root it is given to FrameLayout, so any other root
   * type throws ClassCastException.
   */
  private final FrameLayout rootView;

  public final ImageButton backButton;

  public final LinearLayout container;

  public final TextView titleText;

  /**
   * Looked up by the iconImage id, not an id named after this field.
   */
  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView helperText;

  public final ProgressBar progressBar;

  public final Button submitButton;

  public final FrameLayout overlayFrame;

  public final TextView errorText;

  public final BaseEditText inputField;

  public final TextView hintText;

  public final TextInputLayout inputLayout;

  private FormBinding(FrameLayout rootView, ImageButton backButton, LinearLayout container,
      TextView titleText, ImageView leftIcon, ImageView rightIcon, TextView helperText,
      ProgressBar progressBar, Button submitButton, FrameLayout overlayFrame, TextView errorText,
      BaseEditText inputField, TextView hintText, TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.helperText = helperText;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.overlayFrame = overlayFrame;
    this.errorText = errorText;
    this.inputField = inputField;
    this.hintText = hintText;
    this.inputLayout = inputLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent
      ) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view, so the optional addView below attaches it only once.
    View root = inflater.inflate(WhiteLabelLayoutResources.form, parent, false);
    if (attachToParent) {
      // A null parent throws here when attachToParent is true, while false tolerates a null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FormBinding bind(View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block with id set to that view's id, so the throw
    // below reports exactly one id; if both helperText and errorText are missing, only
    // helperText's id appears.
    missingId: {
      id = WhiteLabelIdResources.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = WhiteLabelIdResources.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The field is titleText but the id is formTitleText, so a missing title reports
      // formTitleText in the message.
      id = WhiteLabelIdResources.formTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A missing left icon is reported under the iconImage id, not as leftIcon.
      id = WhiteLabelIdResources.iconImage;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = WhiteLabelIdResources.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = WhiteLabelIdResources.helperText;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = WhiteLabelIdResources.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = WhiteLabelIdResources.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = WhiteLabelIdResources.overlayFrame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = WhiteLabelIdResources.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = WhiteLabelIdResources.inputField;
      // The lookup result is returned as a BaseEditText, so this id must belong to that view class
      // or a subclass of it.
      BaseEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = WhiteLabelIdResources.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = WhiteLabelIdResources.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed, so no constructor argument is null.
      return new FormBinding((FrameLayout) rootView, backButton, container, titleText, leftIcon,
          rightIcon, helperText, progressBar, submitButton, overlayFrame, errorText, inputField,
          hintText, inputLayout);
    }
    // getResourceName converts the id into its resource name so the error names the missing view;
    // an id unknown to these resources throws a resource-not-found exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives callers typed references to the views of the form-input layout, inflated from
 * LayoutIds.formInput. Inflate builds the tree and calls bind. Bind resolves ten child views by id
 * in a fixed order and reuses the root itself as bottomLayout, then passes everything to the
 * private constructor. A missing view makes bind throw and name the absent id, so a returned
 * binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import ru.mibetec.base.ui.base.BaseEditText;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

public final class FormInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the formContentLayout id, the same id SearchFormBinding reads for its
   * contentLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final BaseEditText inputField;

  @NonNull
  public final CustomTextInputLayout inputLayout;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final FocusAwareEditText searchField;

  @NonNull
  public final CustomTextInputLayout secondaryInputLayout;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Private; only bind creates instances, after every lookup has succeeded.
   */
  private FormInputBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout contentLayout, @NonNull final FrameLayout overlay,
      @NonNull final ImageView image, @NonNull final ProgressBar progressBar,
      @NonNull final TextView errorText, @NonNull final BaseEditText inputField,
      @NonNull final CustomTextInputLayout inputLayout, @NonNull final ImageButton clearButton,
      @NonNull final FocusAwareEditText searchField,
      @NonNull final CustomTextInputLayout secondaryInputLayout,
      @NonNull final ConstraintLayout bottomLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.overlay = overlay;
    this.image = image;
    this.progressBar = progressBar;
    this.errorText = errorText;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.clearButton = clearButton;
    this.searchField = searchField;
    this.secondaryInputLayout = secondaryInputLayout;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params. The addView below attaches
    // when asked, and it requires a non-null parent in that case.
    View root = inflater.inflate(LayoutIds.formInput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormInputBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks to the error code after this block, so the first absent id in lookup
    // order is the one reported.
    missingId: {
      id = ResourceIds2.formContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds2.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ResourceIds2.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds2.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds2.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ResourceIds2.inputField;
      BaseEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds2.inputLayout;
      CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds2.clearButton;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // Unlike inputField above, this field is typed as FocusAwareEditText.
      id = ResourceIds2.searchField;
      FocusAwareEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = ResourceIds2.secondaryInputLayout;
      CustomTextInputLayout secondaryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInputLayout == null) {
        break missingId;
      }

      // Both this cast and the one in the constructor call require a ConstraintLayout root;
      // another root type throws ClassCastException here, not the missing-view error.
      ConstraintLayout bottomLayout = (ConstraintLayout) rootView;

      return new FormInputBinding((ConstraintLayout) rootView, contentLayout, overlay, image, progressBar, errorText, inputField, inputLayout, clearButton, searchField, secondaryInputLayout, bottomLayout);
    }
    // getResourceName gives the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

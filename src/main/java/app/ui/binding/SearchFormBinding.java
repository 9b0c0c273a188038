/*
 * Gives callers typed references to the views of the search-form layout from LayoutIds.searchForm.
 * It resolves mostly the same ids as FormInputBinding, but in a different order and with some
 * fields filled from differently named ids. Inflate builds the tree and calls bind. Bind finds ten
 * child views by id and reuses the root as bottomLayout before calling the private constructor. A
 * missing view makes bind throw, naming the first id in lookup order that was not found, so a
 * returned binding has no null field.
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

public final class SearchFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from the searchInputField id.
   */
  @NonNull
  public final FocusAwareEditText searchField;

  @NonNull
  public final CustomTextInputLayout searchInputLayout;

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

  /**
   * Filled from the inputLayout id, the same id FormInputBinding stores in its inputLayout field.
   */
  @NonNull
  public final CustomTextInputLayout secondaryInputLayout;

  @NonNull
  public final ImageButton clearButton;

  /**
   * Set by bind to the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Parameter order follows the lookup order in bind, not FormInputBinding's; callers pass
   * arguments by position, so the two orders must not be mixed up.
   */
  private SearchFormBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout contentLayout, @NonNull final FocusAwareEditText searchField,
      @NonNull final CustomTextInputLayout searchInputLayout, @NonNull final FrameLayout overlay,
      @NonNull final ImageView image, @NonNull final ProgressBar progressBar,
      @NonNull final TextView errorText, @NonNull final BaseEditText inputField,
      @NonNull final CustomTextInputLayout secondaryInputLayout,
      @NonNull final ImageButton clearButton, @NonNull final ConstraintLayout bottomLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.searchField = searchField;
    this.searchInputLayout = searchInputLayout;
    this.overlay = overlay;
    this.image = image;
    this.progressBar = progressBar;
    this.errorText = errorText;
    this.inputField = inputField;
    this.secondaryInputLayout = secondaryInputLayout;
    this.clearButton = clearButton;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only provides layout params. When attachToParent is true, the
    // addView below needs a non-null parent.
    View root = inflater.inflate(LayoutIds.searchForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null result breaks to the error code after this block with id still set to the failed
    // lookup.
    missingId: {
      id = ResourceIds2.formContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds2.searchInputField;
      FocusAwareEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = ResourceIds2.searchInputLayout;
      CustomTextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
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

      // The local is named secondaryInputLayout, but the view comes from the inputLayout id.
      id = ResourceIds2.inputLayout;
      CustomTextInputLayout secondaryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInputLayout == null) {
        break missingId;
      }

      id = ResourceIds2.clearButton;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // No lookup: the root is cast directly, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before the constructor is reached.
      ConstraintLayout bottomLayout = (ConstraintLayout) rootView;

      return new SearchFormBinding((ConstraintLayout) rootView, contentLayout, searchField, searchInputLayout, overlay, image, progressBar, errorText, inputField, secondaryInputLayout, clearButton, bottomLayout);
    }
    // Converts the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

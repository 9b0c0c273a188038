/*
 * Wraps one inflated form layout whose root is a ConstraintLayout and gives typed access to its
 * frame, icon, progress bar, ToolbarPlus, FocusAwareEditText input, its CustomTextInputLayout, a
 * clear button, and hint and error texts. inflate builds the tree from LayoutIds.formScreenLayout
 * and hands it to bind. bind resolves the nine children one by one and returns a binding only when
 * every one is found; otherwise it throws with the resource name of the first missing id.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;
import app.res.LayoutIds;
import app.res.ResourceIds2;
import ru.mibetec.base.ui.views.CustomTextInputLayout;
import ru.mibetec.base.ui.views.ToolbarPlus;

public final class FormScreenBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind takes the root itself rather than a child.
   */
  public final ConstraintLayout content;

  public final FrameLayout frame;

  public final ImageView iconView;

  public final ProgressBar progressBar;

  public final ToolbarPlus toolbar;

  public final FocusAwareEditText inputField;

  public final CustomTextInputLayout inputLayout;

  public final ImageButton clearButton;

  public final TextView hintView;

  public final TextView errorView;

  private FormScreenBinding2(ConstraintLayout rootView, ConstraintLayout content,
      FrameLayout frame, ImageView iconView, ProgressBar progressBar, ToolbarPlus toolbar,
      FocusAwareEditText inputField, CustomTextInputLayout inputLayout, ImageButton clearButton,
      TextView hintView, TextView errorView) {
    this.rootView = rootView;
    this.content = content;
    this.frame = frame;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.clearButton = clearButton;
    this.hintView = hintView;
    this.errorView = errorView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FormScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is given only for layout params and is attached by hand below, so a null parent
    // together with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.formScreenLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FormScreenBinding2 bind(View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was
    // absent. The order matters for the message: with both the toolbar and the hint missing, the
    // toolbar id is reported.
    missingId: {
      // The root is cast directly, so a root of another class throws ClassCastException before any
      // lookup runs.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = ResourceIds2.formFrameId;
      // findChildViewById is generic and returns whatever type is assigned to. A view of another
      // class under this id fails with ClassCastException, not the missing-view error.
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds2.formIconId;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds2.formProgressId;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds2.formToolbarId;
      ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds2.formInputId;
      FocusAwareEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds2.formInputLayoutId;
      CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds2.formClearButtonId;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = ResourceIds2.formHintId;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // errorView is filled from the view stored under captionId.
      id = ResourceIds2.captionId;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      return new FormScreenBinding2((ConstraintLayout) rootView, content, frame, iconView,
          progressBar, toolbar, inputField, inputLayout, clearButton, hintView, errorView);
    }
    // This point is reached only by a break, and getResourceName turns the numeric id into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated layout so its root and eight child views can be reached as typed final fields.
 * Callers either use inflate, which builds the layout from LayoutIds.Y1 and then calls bind, or
 * call bind directly on a view they already have. bind resolves each child once, in a fixed order,
 * and either returns a binding or throws. The constructor is private and only bind calls it, so an
 * existing binding never holds a null field.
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

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import ru.mibetec.base.ui.views.CustomTextInputLayout;

public final class CodeInputStepBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Same object as root: bind casts the root view itself instead of looking up a child, so this
   * always equals what getRoot returns.
   */
  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public final FrameLayout containerLayout;

  public final ImageView logoImage;

  public final ProgressBar progressBar;

  public final FocusAwareEditText inputText;

  public final CustomTextInputLayout inputLayout;

  public final TextView subtitleText;

  public final TextView footerText;

  private CodeInputStepBinding(ConstraintLayout root,
      ConstraintLayout contentLayout, TextView titleText,
      FrameLayout containerLayout, ImageView logoImage,
      ProgressBar progressBar, FocusAwareEditText inputText,
      CustomTextInputLayout inputLayout, TextView subtitleText,
      TextView footerText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.containerLayout = containerLayout;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
    this.inputText = inputText;
    this.inputLayout = inputLayout;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static CodeInputStepBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, so the returned view is the inflated root itself,
    // and attaching happens separately below. When attachToParent is true, parent must be non-null
    // or addView fails.
    View root = inflater.inflate(LayoutIds.Y1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CodeInputStepBinding bind(View rootView) {
    // Looks up every required child view; the first missing id is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds2.l4;
      // findChildViewById searches below rootView, and the assignment casts the result to the
      // declared type. A view of another class under this id throws ClassCastException rather than
      // being reported as missing.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds2.q4;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ResourceIds2.r4;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ResourceIds2.s4;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // TextInputBinding2 uses this same id for its input field.
      id = ResourceIds2.t7;
      FocusAwareEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = ResourceIds2.x7;
      CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds2.u9;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds2.la;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new CodeInputStepBinding((ConstraintLayout) rootView, contentLayout, titleText,
          containerLayout, logoImage, progressBar, inputText, inputLayout, subtitleText, footerText);
    }
    // id still holds the last id tried. For example, if titleText and containerLayout resolve but
    // logoImage does not, the message names the resource from ResourceIds2.r4, and the later five
    // views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not a resource exception, so callers that catch it
    // must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

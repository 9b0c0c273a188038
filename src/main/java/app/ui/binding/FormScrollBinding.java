/*
 * Wraps a scrolling form whose ScrollView root holds a LinearLayout container, three focus-aware
 * inputs and a plain note input, each paired with a CustomTextInputLayout, plus a footer
 * FrameLayout, title and subtitle texts and an image action button. inflate builds the layout and
 * hands its root to bind. bind resolves thirteen children by id in a fixed sequence and builds the
 * binding only after every one is found. Callers then reach each child through its public final
 * field and the ScrollView through getRoot; the binding keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import ru.mibetec.base.ui.views.CustomTextInputLayout;

import app.res.LayoutIds;
import app.res.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormScrollBinding implements ViewBinding {
  private final ScrollView rootView;

  public final LinearLayout container;

  /**
   * Each input and its CustomTextInputLayout are separate fields looked up under separate ids, so
   * bind checks each member of a pair on its own and either one missing alone fails the bind.
   */
  public final FocusAwareEditText firstInput;

  public final CustomTextInputLayout firstInputLayout;

  public final TextView titleView;

  public final AppCompatImageButton actionButton;

  public final TextView subtitleView;

  /**
   * Typed as a plain EditText rather than FocusAwareEditText like the other three inputs, so the
   * cast in bind only requires an EditText under this id.
   */
  public final EditText noteInput;

  public final CustomTextInputLayout noteInputLayout;

  public final FrameLayout footer;

  public final FocusAwareEditText secondInput;

  public final CustomTextInputLayout secondInputLayout;

  public final FocusAwareEditText thirdInput;

  public final CustomTextInputLayout thirdInputLayout;

  /**
   * Parameter order differs from the field declaration order: container, the three input pairs,
   * footer, title, subtitle, action button, then the note pair. bind passes its arguments in
   * exactly this order.
   */
  private FormScrollBinding(ScrollView rootView, LinearLayout container,
      FocusAwareEditText firstInput, CustomTextInputLayout firstInputLayout,
      FocusAwareEditText secondInput, CustomTextInputLayout secondInputLayout,
      FocusAwareEditText thirdInput, CustomTextInputLayout thirdInputLayout,
      FrameLayout footer, TextView titleView, TextView subtitleView,
      AppCompatImageButton actionButton, EditText noteInput,
      CustomTextInputLayout noteInputLayout) {
    this.rootView = rootView;
    this.container = container;
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.thirdInput = thirdInput;
    this.thirdInputLayout = thirdInputLayout;
    this.footer = footer;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionButton = actionButton;
    this.noteInput = noteInput;
    this.noteInputLayout = noteInputLayout;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FormScrollBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the form's own ScrollView root. It is added to parent
    // afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.formScroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FormScrollBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = ResourceIds2.formContainer;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Each input is checked before its layout. If an input and its layout are both missing, the
      // error names the input's id.
      id = ResourceIds2.formFirstInput;
      FocusAwareEditText firstInput = (FocusAwareEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIds2.formFirstInputLayout;
      CustomTextInputLayout firstInputLayout = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = ResourceIds2.formSecondInput;
      FocusAwareEditText secondInput = (FocusAwareEditText) ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIds2.formSecondInputLayout;
      CustomTextInputLayout secondInputLayout = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = ResourceIds2.formThirdInput;
      FocusAwareEditText thirdInput = (FocusAwareEditText) ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ResourceIds2.formThirdInputLayout;
      CustomTextInputLayout thirdInputLayout = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = ResourceIds2.formFooter;
      FrameLayout footer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The header views (title, subtitle, action button) are checked only after the footer, so a
      // form missing both the footer and the title reports the footer's id.
      id = ResourceIds2.formTitle;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds2.formSubtitle;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds2.formActionButton;
      AppCompatImageButton actionButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds2.formNoteInput;
      EditText noteInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = ResourceIds2.formNoteInputLayout;
      CustomTextInputLayout noteInputLayout = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (noteInputLayout == null) {
        break missingId;
      }

      // The ScrollView cast runs only once all thirteen lookups succeed, so a wrong root type
      // surfaces as a ClassCastException only for layouts that are otherwise complete.
      return new FormScrollBinding((ScrollView) rootView, container, firstInput, firstInputLayout,
          secondInput, secondInputLayout, thirdInput, thirdInputLayout, footer, titleView,
          subtitleView, actionButton, noteInput, noteInputLayout);
    }
    // id still holds the last value assigned before the break, which is the absent view's id.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds a form screen whose root ConstraintLayout contains a title, an input field inside a custom
 * text input layout, a hint text, and a frame with an icon and a progress bar. inflate builds the
 * unattached tree and passes it to bind. bind casts the root first and then fetches seven
 * children, throwing with the name of the first absent one. Every field is final and set once.
 */
package databinding;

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

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/**
 * Binds an input form; content is the root ConstraintLayout itself.
 */
public final class RegistrationStepNameFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout content;

  public final TextView titleView;

  public final FrameLayout frame;

  public final ImageView iconView;

  public final ProgressBar progressBar;

  public final FocusAwareEditText inputField;

  public final CustomTextInputLayout inputLayout;

  public final TextView hintView;

  private RegistrationStepNameFragmentBinding(ConstraintLayout rootView, ConstraintLayout content,
      TextView titleView, FrameLayout frame, ImageView iconView, ProgressBar progressBar,
      FocusAwareEditText inputField, CustomTextInputLayout inputLayout, TextView hintView) {
    this.rootView = rootView;
    this.content = content;
    this.titleView = titleView;
    this.frame = frame;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.hintView = hintView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RegistrationStepNameFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; addView attaches it only when requested, so it is never added twice.
    View root = inflater.inflate(R.layout.registration_step_name_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegistrationStepNameFragmentBinding bind(View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Any missing child of the seven looked up stops the search and throws with that child's
    // resource name.
    missingId: {
      // The root cast comes first, with no lookup, so it never sets id or causes a break.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.registration_name_description;
      // titleView is filled from registration_name_description, so text written through titleView
      // appears in the view with that id.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // formFrameId, formIconId and formProgressId are shared with FormScreenBinding2, so both
      // layouts must keep these ids.
      id = R.id.registration_name_next;
      // findChildViewById needs rootView to be a ViewGroup to find anything. The ConstraintLayout
      // cast at the top of the block already proved that, so a null here means the id is absent.
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.registration_name_next_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.registration_name_next_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.registration_name_field;
      // A view under this id that is not a FocusAwareEditText fails the implicit cast with
      // ClassCastException rather than taking the missing-id path; the same holds for
      // CustomTextInputLayout below.
      FocusAwareEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.registration_name_layout;
      CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Same captionId that FormScreenBinding2 binds as errorView; here the view is exposed as
      // hintView.
      id = R.id.registration_name_title;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // This second cast cannot fail, since the same cast passed at the top of the block.
      return new RegistrationStepNameFragmentBinding((ConstraintLayout) rootView, content, titleView, frame, iconView,
          progressBar, inputField, inputLayout, hintView);
    }
    // id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. one ending in id/registration_name_layout
    // when the input layout is missing but all earlier lookups passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

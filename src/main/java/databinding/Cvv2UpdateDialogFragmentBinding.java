/*
 * View binding for cvv2_update_dialog_fragment: inflate creates the layout and hands it to bind,
 * which checks seven required children in a fixed order and builds the holder only when all are
 * found. The constructor stores references to the layout's own views, so changes made through a
 * field show on screen. Missing children end in a NullPointerException naming the first absent ID.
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

import com.google.android.material.textfield.TextInputLayout;
import com.zenberel.delivery.client.R;
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the loading form: title, input with its layout, overlay, image, progress bar and status
 * text.
 */
public final class Cvv2UpdateDialogFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, not a separate child, so changes to one show on the
   * other.
   */
  public final ConstraintLayout contentLayout;

  public final ImageView imageView;

  /**
   * The layout must use FocusAwareEditText at inputView, or the cast in bind throws
   * ClassCastException.
   */
  public final FocusAwareEditText inputView;

  public final TextInputLayout inputLayout;

  public final FrameLayout overlayLayout;

  public final ProgressBar progressBar;

  public final TextView statusView;

  public final TextView titleView;

  /**
   * Parameters follow alphabetical field order, not the lookup order in bind, so arguments must be
   * matched by name whenever the constructor changes.
   */
  private Cvv2UpdateDialogFragmentBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, ImageView imageView,
      FocusAwareEditText inputView, TextInputLayout inputLayout,
      FrameLayout overlayLayout, ProgressBar progressBar,
      TextView statusView, TextView titleView) {
    // The fields are final, so a binding keeps these views for its lifetime and cannot be
    // repointed.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.inputView = inputView;
    this.inputLayout = inputLayout;
    this.overlayLayout = overlayLayout;
    this.progressBar = progressBar;
    this.statusView = statusView;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated detached and added only when attachToParent is true; that case needs a
   * non-null parent.
   */
  public static Cvv2UpdateDialogFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed even when the root is not attached, so the root's layout params are
    // generated for it.
    View root = inflater.inflate(R.layout.cvv2_update_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup. A root that is not a ConstraintLayout therefore throws
   * ClassCastException even when children are missing.
   */
  public static Cvv2UpdateDialogFragmentBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // The root view itself serves as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The title is the first child checked, so it is the one reported if every child is absent.
      id = R.id.titleView;
      // The explicit casts match the field types; a view of another type at the ID throws
      // ClassCastException, not the missing-view error.
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // inputView is looked up by its own ID, apart from inputLayout, so a layout with only one of
      // the two fails.
      id = R.id.inputView;
      FocusAwareEditText inputView = (FocusAwareEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // overlayLayout, imageView, progressBar and statusView are all required; none is optional
      // here.
      id = R.id.overlayLayout;
      FrameLayout overlayLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // statusView is the last check, so when only it is absent the error names statusView.
      id = R.id.statusView;
      TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // rootView and contentLayout are both passed in as the same object.
      return new Cvv2UpdateDialogFragmentBinding((ConstraintLayout) rootView, contentLayout, imageView, inputView,
          inputLayout, overlayLayout, progressBar, statusView, titleView);
    }
    // getResourceName throws if the ID has no resource name, which would replace the missing-view
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: a missing progressBar gives "Missing required view with ID: " followed by
    // its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

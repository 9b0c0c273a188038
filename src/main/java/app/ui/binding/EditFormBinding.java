/*
 * Binds an editable form layout with a LinearLayout root that holds a leading icon, a badge, a
 * label, and a card containing a text input with its own label. inflate creates the tree and calls
 * bind. bind looks up six children in order and builds the binding only when all are found;
 * otherwise it throws with the first missing id's resource name. The root appears both as
 * getRoot() and as the row field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding for {@link LayoutIds#editForm}.
 */
public final class EditFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final FocusAwareEditText input;

  @NonNull
  public final TextView inputLabel;

  private EditFormBinding(@NonNull LinearLayout root, @NonNull ImageView leadingIcon,
      @NonNull ImageView badge, @NonNull LinearLayout row, @NonNull TextView label,
      @NonNull ConstraintLayout card, @NonNull FocusAwareEditText input,
      @NonNull TextView inputLabel) {
    this.root = root;
    this.leadingIcon = leadingIcon;
    this.badge = badge;
    this.row = row;
    this.label = label;
    this.card = card;
    this.input = input;
    this.inputLabel = inputLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout params; parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(LayoutIds.editForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.leadingIcon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = ViewIds.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so a root that is not a LinearLayout throws
      // ClassCastException here even if earlier views were found.
      LinearLayout row = (LinearLayout) rootView;

      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The card field is filled from the inputContainer id, not from an id named card.
      id = ViewIds.inputContainer;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.input;
      FocusAwareEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ViewIds.inputLabel;
      TextView inputLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputLabel == null) {
        break missingId;
      }

      // row fills both the root and row slots, so the two fields always point to one object.
      return new EditFormBinding(row, leadingIcon, badge, row,
          label, card, input, inputLabel);
    }
    // id still holds the failed lookup, e.g. ViewIds.badge when only the badge is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

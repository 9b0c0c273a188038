/*
 * Binds a layout with a ConstraintLayout root containing a switch and a text label, and exposes
 * both as fields. inflate builds the tree and delegates to bind. bind looks up the toggle, then
 * the label, and throws with the resource name of whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding for {@link LayoutIds#switchRow}.
 */
public final class SwitchRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final TextView label;

  private SwitchRowBinding(@NonNull ConstraintLayout root, @NonNull SwitchCompat toggle,
      @NonNull TextView label) {
    this.root = root;
    this.toggle = toggle;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent so layout params match it, but never attached here; parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(LayoutIds.switchRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new SwitchRowBinding((ConstraintLayout) rootView, toggle, label);
    }
    // Reached only via break, so id names the toggle or the label, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

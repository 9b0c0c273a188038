/*
 * Binds a layout with a ConstraintLayout root holding a switch and a text label, and exposes both
 * as fields. inflate builds the tree and delegates to bind. bind finds the toggle first and then
 * the label, and throws with the resource name of the first id it could not find.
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
 * View binding for {@link LayoutIds#constraintSwitch}.
 */
public final class ConstraintSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final TextView label;

  private ConstraintSwitchBinding(@NonNull ConstraintLayout root,
      @NonNull SwitchCompat toggle, @NonNull TextView label) {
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
  public static ConstraintSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only to obtain its layout params; the view is added to parent below
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.constraintSwitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintSwitchBinding bind(@NonNull View rootView) {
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

      return new ConstraintSwitchBinding((ConstraintLayout) rootView, toggle, label);
    }
    // Only reached by a break, so id is whichever of toggle or label was looked up last and came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

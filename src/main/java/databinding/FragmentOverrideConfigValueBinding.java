/*
 * Holds the list, the note text and the two buttons of a LinearLayout-rooted form, and builds that
 * holder from a layout. inflate creates the view tree unattached, optionally adds it to parent,
 * then passes it to bind. bind looks up each child by id and either returns a filled binding or
 * throws, naming the first id it could not find. The fields are final and set once in the private
 * constructor, so a binding always refers to the same views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.R;

/** Binding of layout/fragment_override_config_value: the editor rows, the unsupported-type note and two buttons. */
public final class FragmentOverrideConfigValueBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView fields;

  public final TextView typeIsNotSupported;

  public final Button cancelButton;

  public final Button confirmButton;

  private FragmentOverrideConfigValueBinding(LinearLayout rootView, RecyclerView fields,
      TextView typeIsNotSupported, Button cancelButton, Button confirmButton) {
    this.rootView = rootView;
    this.fields = fields;
    this.typeIsNotSupported = typeIsNotSupported;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentOverrideConfigValueBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent without adding it; addView below does the attaching, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_override_config_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOverrideConfigValueBinding bind(View rootView) {
    int id;
    // Each lookup writes its id into id before searching, and any null breaks out of the block, so
    // after the break id still names the view that failed. For example, a layout lacking
    // overrideValueCancel throws with that resource name and the confirm lookup never runs.
    missingId: {
      id = R.id.overrideValueFields;
      // findChildViewById searches only below rootView, not rootView itself. The generic result is
      // cast on assignment, so a view of another type throws ClassCastException here rather than
      // reaching the missing-id path.
      RecyclerView fields = ViewBindings.findChildViewById(rootView, id);
      if (fields == null) {
        break missingId;
      }
      id = R.id.overrideValueTypeNotSupported;
      TextView typeIsNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (typeIsNotSupported == null) {
        break missingId;
      }
      id = R.id.overrideValueCancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.overrideValueConfirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      // The LinearLayout cast runs only after all four lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new FragmentOverrideConfigValueBinding((LinearLayout) rootView, fields,
          typeIsNotSupported, cancelButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the root ConstraintLayout of layout LayoutIds.F and its two children, a
 * FocusAwareEditText and a CustomTextInputLayout. inflate builds the view tree and hands it to
 * bind. bind looks up both children and throws if either is absent, so a returned binding never
 * holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import ru.mibetec.base.ui.views.CustomTextInputLayout;

public final class FocusEditTextBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final FocusAwareEditText inputText;

  public final CustomTextInputLayout inputLayout;

  private FocusEditTextBinding(ConstraintLayout root,
      FocusAwareEditText inputText, CustomTextInputLayout inputLayout) {
    this.root = root;
    this.inputText = inputText;
    this.inputLayout = inputLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FocusEditTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added manually, so it is returned whether or not it was
    // attached. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.F, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FocusEditTextBinding bind(View rootView) {
    // Looks up every required child view; the first missing id is reported below.
    int id;
    missingId: {
      id = ResourceIds2.Y0;
      FocusAwareEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        // When the edit text is absent, control leaves here with id still set to ResourceIds2.Y0,
        // and the layout lookup is never tried.
        break missingId;
      }

      id = ResourceIds2.Z0;
      CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a root of another class surfaces
      // here as ClassCastException.
      return new FocusEditTextBinding((ConstraintLayout) rootView, inputText, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

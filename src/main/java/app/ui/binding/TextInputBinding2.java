/*
 * Gives typed access to the root ConstraintLayout of layout LayoutIds.G and its FocusAwareEditText
 * and CustomTextInputLayout children. inflate creates the view and passes it to bind, which
 * resolves both children and throws if either is absent.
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

public final class TextInputBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  public final FocusAwareEditText inputText;

  public final CustomTextInputLayout inputLayout;

  private TextInputBinding2(ConstraintLayout root, FocusAwareEditText inputText,
      CustomTextInputLayout inputLayout) {
    this.root = root;
    this.inputText = inputText;
    this.inputLayout = inputLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static TextInputBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added manually when attachToParent is true, so the root is
    // returned either way. parent must then be non-null.
    View root = inflater.inflate(LayoutIds.G, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextInputBinding2 bind(View rootView) {
    // Looks up every required child view; the first missing id is reported below.
    int id;
    missingId: {
      // CodeInputStepBinding uses the same edit text id, but the layout lookup below uses
      // ResourceIds2.u7 rather than x7.
      id = ResourceIds2.t7;
      FocusAwareEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = ResourceIds2.u7;
      CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new TextInputBinding2((ConstraintLayout) rootView, inputText, inputLayout);
    }
    // If the edit text is missing, the layout lookup is skipped and only ResourceIds2.t7 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

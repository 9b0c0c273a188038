/*
 * Binds a layout whose root is a custom text input layout wrapping one focus-aware edit text.
 * inflate builds the tree and calls bind, which looks up the edit text by id and throws with its
 * resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import ru.mibetec.base.ui.views.CustomTextInputLayout;
import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding for {@link LayoutIds#textInput}.
 */
public final class TextInputBinding implements ViewBinding {
  @NonNull
  private final CustomTextInputLayout root;

  @NonNull
  public final FocusAwareEditText input;

  /**
   * Same object as root; bind passes the cast root view for both.
   */
  @NonNull
  public final CustomTextInputLayout layout;

  private TextInputBinding(@NonNull CustomTextInputLayout root, @NonNull FocusAwareEditText input,
      @NonNull CustomTextInputLayout layout) {
    this.root = root;
    this.input = input;
    this.layout = layout;
  }

  @Override
  @NonNull
  public CustomTextInputLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.textInput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.textInput;
      FocusAwareEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The cast runs only after the edit text is found, so a root of another type throws
      // ClassCastException, not the missing-view exception.
      return new TextInputBinding((CustomTextInputLayout) rootView, input, (CustomTextInputLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives callers typed references to the four child views of the icon-label layout: a leading icon
 * and text, and a trailing icon and text. Inflate builds the tree from LayoutIds.iconLabel and
 * calls bind. Bind looks up the four views by id in that order and returns a binding only if all
 * are found. Otherwise it throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds2;

public final class IconLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final TextView leadingText;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final TextView trailingText;

  private IconLabelBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView leadingIcon, @NonNull final TextView leadingText,
      @NonNull final ImageView trailingIcon, @NonNull final TextView trailingText) {
    this.rootView = rootView;
    this.leadingIcon = leadingIcon;
    this.leadingText = leadingText;
    this.trailingIcon = trailingIcon;
    this.trailingText = trailingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without attaching. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(LayoutIds.iconLabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconLabelBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null lookup breaks to the code after this block, which reports the id tried last.
    missingId: {
      id = ResourceIds2.leadingIcon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = ResourceIds2.leadingText;
      TextView leadingText = ViewBindings.findChildViewById(rootView, id);
      if (leadingText == null) {
        break missingId;
      }

      id = ResourceIds2.trailingIcon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = ResourceIds2.trailingText;
      TextView trailingText = ViewBindings.findChildViewById(rootView, id);
      if (trailingText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the four
      // lookups succeed.
      return new IconLabelBinding((ConstraintLayout) rootView, leadingIcon, leadingText,
          trailingIcon, trailingText);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

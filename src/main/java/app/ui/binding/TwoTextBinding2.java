/*
 * Binds a LinearLayout with two TextViews. inflate creates it from LayoutIds.twoText, bind finds
 * firstText and secondText by id, and the binding keeps them together with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds2;

/**
 * {@link ViewBinding} implementation for {@link LayoutIds#twoText}.
 */
public final class TwoTextBinding2 implements ViewBinding {

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  private final LinearLayout root;

  private TwoTextBinding2(@NonNull LinearLayout root, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TwoTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here. The inflater then has no parent to build layout params from, so the
    // root's layout attributes are not turned into params.
    View root = inflater.inflate(LayoutIds.twoText, parent, false);
    if (attachToParent) {
      // A null parent only works with attachToParent false, since this call would otherwise throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ResourceIds2.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds2.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a root of another class fails here with
      // ClassCastException.
      return new TwoTextBinding2((LinearLayout) rootView, firstText, secondText);
    }
    // Reached only through a break, naming the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a card layout whose ConstraintLayout root holds two icons and two text views. inflate
 * creates the tree and calls bind. bind looks up the four children in order and throws with the
 * resource name of the first one missing. The root is also published as the card field, so
 * getRoot() and card are the same object.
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
import app.res.ViewIds;

/**
 * View binding for {@link LayoutIds#iconCard}.
 */
public final class IconCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final TextView label;

  /**
   * Not looked up; bind assigns the cast root view here, so changing properties on card changes
   * the root.
   */
  @NonNull
  public final ConstraintLayout card;

  private IconCardBinding(@NonNull ConstraintLayout root, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull TextView cardText, @NonNull TextView label,
      @NonNull ConstraintLayout card) {
    this.root = root;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.cardText = cardText;
    this.label = label;
    this.card = card;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IconCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.iconCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconCardBinding bind(@NonNull View rootView) {
    // Set before each search, so a break leaves the failed id here.
    int id;
    missingId: {
      id = ViewIds.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIds.cardText;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast twice, once for root and once for card; if it is not a ConstraintLayout,
      // the first cast throws ClassCastException after all lookups succeed.
      return new IconCardBinding((ConstraintLayout) rootView, firstIcon, secondIcon, cardText, label,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout holding two icons, a Barrier and five labels. inflate builds the tree
 * from LayoutIds.imageTextBarrier and passes the root to bind. bind fetches the eight children by
 * ids that match their field names and throws on the first missing one. The constructor only
 * stores the references, and getRoot returns the same ConstraintLayout that bind was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds2;

/**
 * {@link ViewBinding} implementation for {@link LayoutIds#imageTextBarrier}.
 */
public final class ImageTextBarrierBinding implements ViewBinding {

  /**
   * A ConstraintLayout helper that draws nothing but gives other views an edge to constrain to. It
   * is still a child with its own id, so bind finds it like any other view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  private final ConstraintLayout root;

  /**
   * Only bind calls this, after all eight views have been found and none is null.
   */
  private ImageTextBarrierBinding(@NonNull ConstraintLayout root, @NonNull ImageView startIcon,
      @NonNull ImageView endIcon, @NonNull Barrier barrier, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive) {
    this.root = root;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.barrier = barrier;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextBarrierBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root. Passing parent
    // still lets the inflater take layout params from it.
    View root = inflater.inflate(LayoutIds.imageTextBarrier, parent, false);
    if (attachToParent) {
      // Attaches the view only on request. If bind throws afterwards, the view remains in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBarrierBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves the block with id set to the id just tried. Completing every lookup
    // returns from within the block instead.
    missingId: {
      id = ResourceIds2.startIcon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = ResourceIds2.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      // Looked up by the barrier id, whose name matches the field, unlike some sibling bindings.
      id = ResourceIds2.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds2.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ResourceIds2.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ResourceIds2.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ResourceIds2.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = ResourceIds2.labelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups. A root of the wrong class that has
      // every id present fails with ClassCastException at this point, not earlier.
      return new ImageTextBarrierBinding((ConstraintLayout) rootView, startIcon, endIcon, barrier,
          labelOne, labelTwo, labelThree, labelFour, labelFive);
    }
    // getResourceName turns the failing id into its package:type/entry form for the message. An id
    // unknown to the resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

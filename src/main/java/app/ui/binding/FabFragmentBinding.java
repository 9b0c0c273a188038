/*
 * Wraps a RelativeLayout screen holding a fragment container, a floating action button and top and
 * bottom LinearLayouts. inflate creates the layout and passes its root to bind, which resolves the
 * four children by id one at a time and builds the binding only once all are found. The result
 * exposes the children as public final fields and the root through getRoot, and keeps no state
 * beyond these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.res.LayoutIds;
import app.res.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FabFragmentBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FragmentContainerView fragmentContainer;

  public final LinearLayout bottomContainer;

  public final FloatingActionButton fab;

  public final LinearLayout topContainer;

  private FabFragmentBinding(RelativeLayout rootView,
      FragmentContainerView fragmentContainer, LinearLayout bottomContainer,
      FloatingActionButton fab, LinearLayout topContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.bottomContainer = bottomContainer;
    this.fab = fab;
    this.topContainer = topContainer;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FabFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the inflater returns the layout's own root. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fabFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FabFragmentBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // Lookups run fab, bottom container, fragment container, top container, which differs from
      // the constructor's parameter order. If the fab and the top container are both absent, the
      // message names the fab's id.
      id = ResourceIds2.fabFragmentFab;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = ResourceIds2.fabFragmentBottomContainer;
      LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ResourceIds2.fabFragmentContainer;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ResourceIds2.fabFragmentTopContainer;
      LinearLayout topContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // This cast is reached only after all four lookups succeed; a root of another type then
      // fails with ClassCastException.
      return new FabFragmentBinding((RelativeLayout) rootView, fragmentContainer, bottomContainer,
          fab, topContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

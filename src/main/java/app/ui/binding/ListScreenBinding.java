/*
 * Wraps a list screen whose ConstraintLayout root holds a RecyclerView, a floating action button
 * and a ToolbarPlus. inflate builds the screen and passes the root to bind. bind looks up the
 * recycler, the button and the toolbar by id and builds the binding only when all three exist.
 * Callers reach the children through public final fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.mibetec.base.ui.views.ToolbarPlus;

import app.res.LayoutIds;
import app.res.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FloatingActionButton fab;

  public final RecyclerView recyclerView;

  public final ToolbarPlus toolbar;

  private ListScreenBinding(ConstraintLayout rootView,
      FloatingActionButton fab, RecyclerView recyclerView,
      ToolbarPlus toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the screen's root rather than the parent. The root is
    // added to parent afterwards only on request, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.listScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListScreenBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // The recycler is checked first and the toolbar last, so a layout lacking both reports the
      // recycler's id. The constructor order (fab, recycler, toolbar) plays no part in this.
      id = ResourceIds2.listRecycler;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds2.listFab;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = ResourceIds2.listToolbar;
      ToolbarPlus toolbar = (ToolbarPlus) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ListScreenBinding((ConstraintLayout) rootView, fab, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of a list screen whose root is a SwipeRefreshLayout. inflate builds the tree and
 * passes it to bind, which looks up six required children in a fixed order. It stops at the first
 * missing one and throws with that view's resource name. Otherwise it casts the root and returns a
 * binding that holds every view, with the root stored twice, as rootView and as swipeRefresh.
 */
package app.view.binding;

import app.ui.resources.IdResources;
import app.ui.resources.LayoutResources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ListScreenBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final ConstraintLayout contentLayout;

  public final FloatingActionButton addButton;

  public final ImageView iconImage;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  /**
   * Not looked up by id: it is the same object as rootView, set from the cast root in bind.
   */
  public final SwipeRefreshLayout swipeRefresh;

  public final TextView titleText;

  private ListScreenBinding(SwipeRefreshLayout rootView,
      ConstraintLayout contentLayout, FloatingActionButton addButton,
      ImageView iconImage, ProgressBar progressBar,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.addButton = addButton;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static ListScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. The root is attached by hand below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutResources.listScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListScreenBinding bind(View rootView) {
    // id holds the view id being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, title first and add button last, so when several views are
      // missing only the first in this order is named. For example, a tree that lacks both
      // listIcon and recyclerView throws for listIcon.
      id = IdResources.listTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdResources.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IdResources.listIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = IdResources.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = IdResources.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdResources.addButton;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // This cast happens only after every child was found, so a root that is not a
      // SwipeRefreshLayout fails with ClassCastException rather than the missing-view exception.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new ListScreenBinding((SwipeRefreshLayout) rootView, contentLayout, addButton,
          iconImage, progressBar, recyclerView, swipeRefresh, titleText);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

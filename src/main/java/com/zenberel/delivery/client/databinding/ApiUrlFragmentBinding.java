/*
 * View binding for api_url_fragment: inflate creates the tree, and bind checks that both required
 * children exist before wrapping them with the root LinearLayout.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.R;

/** Binding of layout/api_url_fragment: a toolbar over a list. */
public final class ApiUrlFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Toolbar toolbar;

  public final RecyclerView recyclerView;

  private ApiUrlFragmentBinding(LinearLayout rootView, Toolbar toolbar, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ApiUrlFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attachToParent then adds
    // it, and a null parent at that point throws NullPointerException.
    View root = inflater.inflate(R.layout.api_url_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ApiUrlFragmentBinding bind(View rootView) {
    // id always holds the lookup being tried, so after a failure it names the missing view.
    int id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar != null) {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
        return new ApiUrlFragmentBinding((LinearLayout) rootView, toolbar, recyclerView);
      }
    }
    // With the toolbar found and recyclerView missing, the message ends in recyclerView's resource
    // name, in the form "package:id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * A view binding over a layout whose root is itself the container. inflate builds the layout and
 * bind wraps its root, so getRoot and flowContainer return the same FrameLayout.
 */
package ru.mibetec.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zenberel.delivery.client.R;

/**
 * Binding of layout/trivial_flow_fragment: the container of a flow's screens.
 */
public final class TrivialFlowFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout flowContainer;

  private TrivialFlowFragmentBinding(FrameLayout rootView) {
    this.rootView = rootView;
    this.flowContainer = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static TrivialFlowFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.trivial_flow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrivialFlowFragmentBinding bind(View rootView) {
    // A root that is not a FrameLayout fails here with ClassCastException.
    return new TrivialFlowFragmentBinding((FrameLayout) rootView);
  }
}

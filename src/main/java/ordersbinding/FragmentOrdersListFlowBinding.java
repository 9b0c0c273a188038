/*
 * View binding for the orders list flow layout, which exposes only its FrameLayout root and no
 * child views.
 */
package ordersbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenberel.delivery.client.R;

/** Binding of the orders tab's flow layout: the container its pages are shown in. */
public final class FragmentOrdersListFlowBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Private, so inflate is the only way to create a binding.
   */
  private FragmentOrdersListFlowBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersListFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent's layout params still apply; attachment happens
    // below only on request.
    View root = inflater.inflate(R.layout.fragment_orders_list_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's root to be a FrameLayout.
    return new FragmentOrdersListFlowBinding((FrameLayout) root);
  }
}

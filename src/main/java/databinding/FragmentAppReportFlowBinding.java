/*
 * View binding for fragment_app_report_flow that holds only its root FrameLayout; inflate creates
 * the layout and optionally attaches it, and bind wraps the root without any child lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zenberel.delivery.client.R;

/** Binding of layout/fragment_app_report_flow: the container of the problem report's screens. */
public final class FragmentAppReportFlowBinding implements ViewBinding {
  private final FrameLayout rootView;

  private FragmentAppReportFlowBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentAppReportFlowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_report_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAppReportFlowBinding bind(View rootView) {
    // Nothing is looked up, so the only failure is a ClassCastException when the root is not a
    // FrameLayout.
    return new FragmentAppReportFlowBinding((FrameLayout) rootView);
  }
}

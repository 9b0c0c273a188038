/*
 * View binding for fragment_app_report_submit holding just the root FrameLayout, built by inflate
 * with optional attachment or by bind on an existing root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zenberel.delivery.client.R;

/** Binding of layout/fragment_app_report_submit: the progress shown while the report is sent. */
public final class FragmentAppReportSubmitBinding implements ViewBinding {
  private final FrameLayout rootView;

  private FragmentAppReportSubmitBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentAppReportSubmitBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and added afterwards, so bind always gets the layout root, never the
    // parent.
    View root = inflater.inflate(R.layout.fragment_app_report_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAppReportSubmitBinding bind(View rootView) {
    // No child lookups; only a root that is not a FrameLayout fails, with ClassCastException.
    return new FragmentAppReportSubmitBinding((FrameLayout) rootView);
  }
}

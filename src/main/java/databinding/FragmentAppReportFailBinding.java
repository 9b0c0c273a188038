/*
 * View binding for fragment_app_report_fail: inflate creates the layout and optionally attaches
 * it, then bind finds four required children by ID in order and throws a NullPointerException
 * naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.R;

/** Binding of layout/fragment_app_report_fail: the failed report's texts, the retry and the close buttons. */
public final class FragmentAppReportFailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView descriptionText;

  public final TextView subtitleText;

  public final TextView titleText;

  public final ImageView closeButton;

  /**
   * Private; only bind creates instances, after all four lookups succeed.
   */
  private FragmentAppReportFailBinding(LinearLayout rootView, TextView descriptionText, TextView subtitleText, TextView titleText, ImageView closeButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.closeButton = closeButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAppReportFailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_report_fail, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAppReportFailBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookup order is description, subtitle, retry, close; that order decides which missing ID
      // is reported.
      id = R.id.appReportFailDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.appReportFailSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.appReportFailRetry;
      // The field titleText is filled from the appReportFailRetry ID, so code using titleText
      // reaches that view.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.appReportFailClose;
      // Close is an ImageView; a view of another type at this ID throws ClassCastException.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new FragmentAppReportFailBinding((LinearLayout) rootView, descriptionText, subtitleText, titleText, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

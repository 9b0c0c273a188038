package app.view.binding;

import app.ui.resources.IdResources;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a summary row; field names differ from the ids they are found by.
 */
public final class SummaryRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Guideline centerGuideline;

  public final TextView footerText;

  public final TextView labelText;

  public final TextView valueText;

  /**
   * Constructor order is label, value, guideline, footer, matching the call in bind, not the field
   * declaration order.
   */
  private SummaryRowBinding(LinearLayout rootView, TextView labelText,
      TextView valueText, Guideline centerGuideline,
      TextView footerText) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.footerText = footerText;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SummaryRowBinding bind(View rootView) {
    // id holds the view id being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = IdResources.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // valueText is found by the nameText id, so the layout must use that id for this view.
      id = IdResources.nameText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = IdResources.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      // footerText is found by the footerValue id.
      id = IdResources.footerValue;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new SummaryRowBinding((LinearLayout) rootView, labelText, valueText, centerGuideline,
          footerText);
    }
    // id still holds the lookup that failed, giving its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the bottom_panel layout: bind looks up the BottomPanel and the content frame by
 * ID and throws, naming the first one missing; inflate offers only a parentless, unattached form,
 * so the caller adds the root itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.R;

import ru.mibetec.base.ui.bottom_panel.BottomPanel;

/**
 * Binding of layout/bottom_panel: a full-window frame with the panel and its content container.
 */
public final class BottomPanelBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final BottomPanel panel;

  public final FrameLayout contentContainer;

  private BottomPanelBinding(FrameLayout rootView, BottomPanel panel, FrameLayout contentContainer) {
    this.rootView = rootView;
    this.panel = panel;
    this.contentContainer = contentContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BottomPanelBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's own layout attributes from XML are not kept; the container that
    // adds it supplies the params.
    return bind(inflater.inflate(R.layout.bottom_panel, null, false));
  }

  public static BottomPanelBinding bind(View rootView) {
    int id;
    missingId: {
      // panel is checked before contentContainer, so it is the one reported when both are absent.
      id = R.id.panel;
      BottomPanel panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      // Casting the root to FrameLayout throws ClassCastException for any other root type.
      return new BottomPanelBinding((FrameLayout) rootView, panel, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

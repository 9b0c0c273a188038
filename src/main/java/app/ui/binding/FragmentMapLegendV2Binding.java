/*
 * Binds the map legend bottom panel: inflate optionally attaches it, and bind checks seven child
 * views in turn before building the holder, reporting the first missing one by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseConstraintLayout;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;

/**
 * Binds the bottom panel screen; the root BottomPanel is exposed both through getRoot and as the
 * panel field.
 */
public final class FragmentMapLegendV2Binding implements ViewBinding {
  private final BottomPanel rootView;

  public final ImageButton closeButton;

  public final BaseConstraintLayout container;

  public final NestedScrollView scrollView;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * Bound to map_legend_v2_points_hint, so the field name and its id differ.
   */
  public final TextView priceView;

  public final RecyclerView itemList;

  public final BottomPanel panel;

  /**
   * Private; only bind calls it, after all seven lookups succeed.
   */
  private FragmentMapLegendV2Binding(BottomPanel rootView, ImageButton closeButton,
      BaseConstraintLayout container, NestedScrollView scrollView, TextView titleView,
      TextView subtitleView, TextView priceView, RecyclerView itemList, BottomPanel panel) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.itemList = itemList;
    this.panel = panel;
  }

  /**
   * Returns the BottomPanel type rather than View, so callers need no cast.
   */
  @Override
  public BottomPanel getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  public static FragmentMapLegendV2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the layout params come from parent while adding stays under this
    // method's control.
    View root = inflater.inflate(R.layout.fragment_map_legend_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the root is not a BottomPanel, the cast after the last lookup throws ClassCastException
   * instead of the missing-view error.
   */
  public static FragmentMapLegendV2Binding bind(View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Lookups run in field order and stop at the first missing view, so only one missing id is
    // ever reported even if several are absent.
    missingId: {
      // e.g. with the close button absent, id still holds R.id.map_legend_v2_close at the break,
      // and the message names it.
      id = R.id.map_legend_v2_close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Each step reassigns id before the lookup; the error path depends on that to name the
      // failing view.
      id = R.id.map_legend_v2_container;
      // container is looked up as a child, unlike panel, which is the root itself.
      BaseConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.map_legend_v2_scroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.map_legend_v2_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.map_legend_v2_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.map_legend_v2_points_hint;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // The last lookup; a non-null itemList means every required child was found.
      id = R.id.map_legend_v2_items;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // Reuses the root rather than looking up a child, so no id check is needed for this field.
      BottomPanel panel = (BottomPanel) rootView;

      // rootView is cast a second time here; panel already holds the same object.
      return new FragmentMapLegendV2Binding((BottomPanel) rootView, closeButton, container, scrollView,
          titleView, subtitleView, priceView, itemList, panel);
    }
    // Reached only by a break, never by falling through, because the block always returns on
    // success.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name in getResourceName's package:type/entry form, e.g.
    // ending in id/map_legend_v2_items when the list is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

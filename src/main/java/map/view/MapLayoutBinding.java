/*
 * View binding for a layout whose root is a FrameLayout holding a TextView and an OsmMapView.
 * inflate creates the layout, optionally adds it to the parent, and hands it to bind. bind looks
 * up each required child in turn. If a child is missing, it throws a NullPointerException naming
 * the id that was not found. container and the root are the same view.
 */
package map.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mibetec.map.osm.OsmMapView;
import ru.mibetec.map.osm.OsmMapResourceIds;
import ru.mibetec.map.osm.OsmMapLayoutIds;

public final class MapLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView label;

  public final OsmMapView mapView;

  public final FrameLayout container;

  private MapLayoutBinding(FrameLayout rootView, TextView label,
      OsmMapView mapView, FrameLayout container) {
    this.rootView = rootView;
    this.label = label;
    this.mapView = mapView;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MapLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than the parent. Attaching
    // is then done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(OsmMapLayoutIds.mapLayoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapLayoutBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block leaves id holding the lookup that failed, which the error
    // message below resolves to a name.
    missingId: {
      id = OsmMapResourceIds.mapViewId;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = OsmMapResourceIds.mapContainerId;
      OsmMapView mapView = (OsmMapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; otherwise this cast throws ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      return new MapLayoutBinding((FrameLayout) rootView, label, mapView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

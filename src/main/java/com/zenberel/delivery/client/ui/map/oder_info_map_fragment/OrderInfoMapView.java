/*
 * Moxy view contract: set a default camera position or show a new list of marker items.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment;

import java.util.List;

import moxy.MvpView;

public interface OrderInfoMapView extends MvpView {
    void setDefaultMapPosition(double lat, double lon, float zoom);
    void onViewItemListUpdate(List<MarkerViewItem> viewItems);
}

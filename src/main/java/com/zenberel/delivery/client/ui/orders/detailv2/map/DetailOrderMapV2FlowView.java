/*
 * Declares what the order-map screen accepts from its presenter. This covers camera moves (to a
 * coordinate with zoom and an animation flag, onto a list of coordinate pairs, or re-centering)
 * and floating-button states, one of them keyed by VehicleTag. It also covers a message counter,
 * an update-time label, popups, the bottom panel position and the measured height of the details
 * top block.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map;

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem;

import java.util.List;

import kotlin.Pair;

import moxy.MvpView;

import ru.mibetec.model.vehicle_type.local.VehicleTag;

public abstract interface DetailOrderMapV2FlowView extends MvpView {
  public abstract void setMapPosition(double latitude, double longitude, float zoom, boolean animate);

  public abstract void centerOnPoints(List<Pair<Double, Double>> list);

  public abstract void centerCamera();

  public abstract void showFabCourierRoute();

  public abstract void makeFabRoute();

  public abstract void hideFabCourierRoute();

  public abstract void makeFabCourier(VehicleTag vehicleTag);

  public abstract void setMessagesCount(int i);

  public abstract void setUpdateTime(String str);

  public abstract void hideUpdateTime();

  public abstract void onViewItemListUpdate(List<MarkerViewItem> list);

  public abstract void appendPopup(String str);

  public abstract void hidePopup();

  public abstract void setBottomPanelPosition(BottomPanelPosition bottomPanelPosition);

  public abstract void onDetailsTopBlockHeightMeasured(int i);
}

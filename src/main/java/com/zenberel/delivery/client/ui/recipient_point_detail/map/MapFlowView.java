/*
 * Lists the display operations a presenter can call on the recipient point map screen: floating
 * button modes, marker items, popup text, update time, bottom panel placement and camera position.
 * Because it extends MvpView, a Moxy view state can record these calls and replay them.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import com.zenberel.delivery.client.ui.orders.detailv2.map.BottomPanelPosition;
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem;

import java.util.List;

import moxy.MvpView;

import ru.mibetec.model.vehicle_type.local.VehicleTag;

public interface MapFlowView extends MvpView {
    void showFabCourierRoute();

    void showViewItemList(List<MarkerViewItem> items);

    void appendPopup(String text);

    void hideUpdateTime();

    void setUpdateTime(String updateTime);

    void hideFabCourierRoute();

    void makeFabRoute();

    void makeFabCourier(VehicleTag vehicleType);

    void setBottomPanelPosition(BottomPanelPosition position);

    void centerCamera();

    void onDetailsTopBlockHeightMeasured(int topBlockHeight);

    void hidePopup();

    void setMapPosition(double latitude, double longitude, float zoom, boolean animate);
}

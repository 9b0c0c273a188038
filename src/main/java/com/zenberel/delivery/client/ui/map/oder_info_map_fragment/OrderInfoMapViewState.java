/*
 * Moxy view state that records each OrderInfoMapView call as a command and forwards it to every
 * attached view. Each method builds its command and hands it to viewCommands before dispatch, so
 * it is stored even when no view is attached. The method returns early when none is; otherwise it
 * calls each view and then afterApply. The stored commands let a view that attaches later receive
 * the latest state.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrderInfoMapViewState extends MvpViewState<OrderInfoMapView> implements OrderInfoMapView {

    @Override
    public void setDefaultMapPosition(double lat, double lon, float zoom) {
        SetDefaultMapPositionCommand command = new SetDefaultMapPositionCommand(lat, lon, zoom);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderInfoMapView view : views) {
            view.setDefaultMapPosition(lat, lon, zoom);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onViewItemListUpdate(List viewItems) {
        OnViewItemListUpdateCommand command = new OnViewItemListUpdateCommand(viewItems);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderInfoMapView view : views) {
            view.onViewItemListUpdate(viewItems);
        }

        viewCommands.afterApply(command);
    }

    public class SetDefaultMapPositionCommand extends ViewCommand<OrderInfoMapView> {
        public final double latitude;
        public final double longitude;
        public final float zoom;

        SetDefaultMapPositionCommand(double latitude, double longitude, float zoom) {
            // AddToEndSingleStrategy keeps only the newest command with this tag, moved to the end
            // of the queue, so a reattached view gets just the last position.
            super("setDefaultMapPosition", AddToEndSingleStrategy.class);
            this.latitude = latitude;
            this.longitude = longitude;
            this.zoom = zoom;
        }

        @Override
        public void apply(OrderInfoMapView mvpView) {
            mvpView.setDefaultMapPosition(latitude, longitude, zoom);
        }
    }

    public class OnViewItemListUpdateCommand extends ViewCommand<OrderInfoMapView> {
        public final List viewItems;

        OnViewItemListUpdateCommand(List viewItems) {
            // Same strategy here: only the most recent item list is kept for replay.
            super("onViewItemListUpdate", AddToEndSingleStrategy.class);
            this.viewItems = viewItems;
        }

        @Override
        public void apply(OrderInfoMapView mvpView) {
            mvpView.onViewItemListUpdate(viewItems);
        }
    }
}

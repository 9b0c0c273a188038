/*
 * Stands between the presenter and the real map views in Moxy. Each method wraps its call in a
 * ViewCommand, queues it through viewCommands, forwards it to every attached view, and then lets
 * the strategy settle the queue. Commands left in the queue are replayed to views that attach
 * later. AddToEndSingleStrategy keeps the newest command of each type as lasting state.
 * OneExecutionStateStrategy drops a command once it has reached a view.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import com.zenberel.delivery.client.ui.orders.detailv2.map.BottomPanelPosition;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.model.vehicle_type.local.VehicleTag;

public class MapFlowViewState extends MvpViewState<MapFlowView> implements MapFlowView {

    /**
     * Every method follows the same order. beforeApply runs first, so the command is queued even
     * when no view is attached, and only afterwards is the call sent to the views.
     */
    @Override
    public void showFabCourierRoute() {
        ShowFabCourierRouteCommand command = new ShowFabCourierRouteCommand();
        viewCommands.beforeApply(command);

        // With no view attached the method returns before afterApply. The queued command then
        // waits and is replayed when a view attaches.
        if (hasNotView()) return;

        for (MapFlowView view : views) {
            view.showFabCourierRoute();
        }

        // Under AddToEndSingleStrategy, afterApply leaves this command in the queue, so a view
        // attached later still gets it.
        viewCommands.afterApply(command);
    }

    /**
     * Show and hide are separate command types, so both can stay queued. For example, the calls
     * show, hide, show leave the queue as hide then show, because the second show removes the
     * first. A new view therefore ends with the button shown.
     */
    public class ShowFabCourierRouteCommand extends ViewCommand<MapFlowView> {
        ShowFabCourierRouteCommand() {
            super("showFabCourierRoute", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MapFlowView view) {
            view.showFabCourierRoute();
        }
    }

    /**
     * The command keeps the list reference it is given, so a replay passes that same list object.
     */
    @Override
    public void showViewItemList(List items) {
        OnViewItemListUpdateCommand command = new OnViewItemListUpdateCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MapFlowView view : views) {
            view.showViewItemList(items);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the latest list stays queued, because a new call of this type replaces the older
     * command.
     */
    public class OnViewItemListUpdateCommand extends ViewCommand<MapFlowView> {
        public final List items;

        OnViewItemListUpdateCommand(List items) {
            super("onViewItemListUpdate", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(MapFlowView view) {
            view.showViewItemList(items);
        }
    }

    /**
     * Each call while no view is attached adds another command. Two calls made while detached give
     * two appends, in order, when a view attaches.
     */
    @Override
    public void appendPopup(String text) {
        AppendPopupCommand command = new AppendPopupCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MapFlowView view : views) {
            view.appendPopup(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Under OneExecutionStateStrategy, afterApply removes the command once it has reached the
     * attached views, so reattaching a view does not append the same text again.
     */
    public class AppendPopupCommand extends ViewCommand<MapFlowView> {
        public final String text;

        AppendPopupCommand(String text) {
            super("appendPopup", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(MapFlowView view) {
            view.appendPopup(text);
        }
    }

    @Override
    public void hideUpdateTime() {
        HideUpdateTimeCommand command = new HideUpdateTimeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MapFlowView view : views) {
            view.hideUpdateTime();
        }

        viewCommands.afterApply(command);
    }

    /**
     * setUpdateTime and hideUpdateTime are separate types, so both can stay queued. For example,
     * setUpdateTime("x") then hideUpdateTime replays as set then hide. A later setUpdateTime("y")
     * removes the old set and goes to the end, so the replay becomes hide then set "y".
     */
    public class HideUpdateTimeCommand extends ViewCommand<MapFlowView> {
        HideUpdateTimeCommand() {
            super("hideUpdateTime", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MapFlowView view) {
            view.hideUpdateTime();
        }
    }

    @Override
    public void setUpdateTime(String updateTime) {
        SetUpdateTimeCommand command = new SetUpdateTimeCommand(updateTime);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MapFlowView view : views) {
            view.setUpdateTime(updateTime);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The string is captured when the call is made, and a replay shows that value.
     */
    public class SetUpdateTimeCommand extends ViewCommand<MapFlowView> {
        public final String updateTime;

        SetUpdateTimeCommand(String updateTime) {
            super("setUpdateTime", AddToEndSingleStrategy.class);
            this.updateTime = updateTime;
        }

        @Override
        public void apply(MapFlowView view) {
            view.setUpdateTime(updateTime);
        }
    }

    @Override
    public void hideFabCourierRoute() {
        HideFabCourierRouteCommand command = new HideFabCourierRouteCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MapFlowView view : views) {
            view.hideFabCourierRoute();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Pairs with ShowFabCourierRouteCommand. Whichever of the two was called last comes last in
     * the replay.
     */
    public class HideFabCourierRouteCommand extends ViewCommand<MapFlowView> {
        HideFabCourierRouteCommand() {
            super("hideFabCourierRoute", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MapFlowView view) {
            view.hideFabCourierRoute();
        }
    }

    @Override
    public void makeFabRoute() {
        MakeFabRouteCommand command = new MakeFabRouteCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MapFlowView view : views) {
            view.makeFabRoute();
        }

        viewCommands.afterApply(command);
    }

    /**
     * MakeFabRouteCommand and MakeFabCourierCommand are distinct types, so a replay can run both,
     * in the order they were last called.
     */
    public class MakeFabRouteCommand extends ViewCommand<MapFlowView> {
        MakeFabRouteCommand() {
            super("makeFabRoute", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MapFlowView view) {
            view.makeFabRoute();
        }
    }

    @Override
    public void makeFabCourier(VehicleTag tag) {
        MakeFabCourierCommand command = new MakeFabCourierCommand(tag);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MapFlowView view : views) {
            view.makeFabCourier(tag);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the newest vehicle tag survives in the queue, because each call replaces the previous
     * command of this type.
     */
    public class MakeFabCourierCommand extends ViewCommand<MapFlowView> {
        public final VehicleTag tag;

        MakeFabCourierCommand(VehicleTag tag) {
            super("makeFabCourier", AddToEndSingleStrategy.class);
            this.tag = tag;
        }

        @Override
        public void apply(MapFlowView view) {
            view.makeFabCourier(tag);
        }
    }

    @Override
    public void setBottomPanelPosition(BottomPanelPosition position) {
        SetBottomPanelPositionCommand command = new SetBottomPanelPositionCommand(position);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MapFlowView view : views) {
            view.setBottomPanelPosition(position);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A view that attaches later receives only the last position set, not the earlier ones.
     */
    public class SetBottomPanelPositionCommand extends ViewCommand<MapFlowView> {
        public final BottomPanelPosition position;

        SetBottomPanelPositionCommand(BottomPanelPosition position) {
            super("setBottomPanelPosition", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(MapFlowView view) {
            view.setBottomPanelPosition(position);
        }
    }

    @Override
    public void centerCamera() {
        CenterCameraCommand command = new CenterCameraCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MapFlowView view : views) {
            view.centerCamera();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Runs once. If no view is attached, it waits for the next view and is then removed, so later
     * reattachments do not recenter the camera.
     */
    public class CenterCameraCommand extends ViewCommand<MapFlowView> {
        CenterCameraCommand() {
            super("centerCamera", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapFlowView view) {
            view.centerCamera();
        }
    }

    @Override
    public void onDetailsTopBlockHeightMeasured(int topBlockHeight) {
        DetailsTopBlockHeightMeasuredCommand command = new DetailsTopBlockHeightMeasuredCommand(topBlockHeight);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MapFlowView view : views) {
            view.onDetailsTopBlockHeightMeasured(topBlockHeight);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The measured height reaches the views once. A pending value is delivered to the next view
     * and then dropped.
     */
    public class DetailsTopBlockHeightMeasuredCommand extends ViewCommand<MapFlowView> {
        public final int topBlockHeight;

        DetailsTopBlockHeightMeasuredCommand(int topBlockHeight) {
            super("onDetailsTopBlockHeightMeasured", OneExecutionStateStrategy.class);
            this.topBlockHeight = topBlockHeight;
        }

        @Override
        public void apply(MapFlowView view) {
            view.onDetailsTopBlockHeightMeasured(topBlockHeight);
        }
    }

    @Override
    public void hidePopup() {
        HidePopupCommand command = new HidePopupCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MapFlowView view : views) {
            view.hidePopup();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queued one-execution commands replay in call order. So appendPopup calls made while
     * detached, followed by hidePopup, reach the new view as appends and then the hide.
     */
    public class HidePopupCommand extends ViewCommand<MapFlowView> {
        HidePopupCommand() {
            super("hidePopup", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapFlowView view) {
            view.hidePopup();
        }
    }

    /**
     * All four arguments are stored in the command before any view sees them, so a delayed
     * delivery uses the values from the moment of the call.
     */
    @Override
    public void setMapPosition(double latitude, double longitude, float zoom, boolean animate) {
        SetMapPositionCommand command = new SetMapPositionCommand(latitude, longitude, zoom, animate);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MapFlowView view : views) {
            view.setMapPosition(latitude, longitude, zoom, animate);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Delivered once, using the animate flag exactly as passed. Reattaching a view does not move
     * the map back to this position.
     */
    public class SetMapPositionCommand extends ViewCommand<MapFlowView> {
        public final double latitude;

        public final double longitude;

        public final float zoom;

        public final boolean animate;

        SetMapPositionCommand(double latitude, double longitude, float zoom, boolean animate) {
            super("setMapPosition", OneExecutionStateStrategy.class);
            this.latitude = latitude;
            this.longitude = longitude;
            this.zoom = zoom;
            this.animate = animate;
        }

        @Override
        public void apply(MapFlowView view) {
            view.setMapPosition(latitude, longitude, zoom, animate);
        }
    }
}

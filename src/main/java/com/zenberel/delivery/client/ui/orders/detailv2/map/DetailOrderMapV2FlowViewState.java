/*
 * Moxy view state for the order-map screen. Each method wraps its arguments in a command, records
 * it in the command queue, calls the same method on each attached view, then reports it applied.
 * The commands fall into two groups by strategy. Panel, button, counter, update-time and
 * marker-list commands use AddToEndSingleStrategy and keep their latest instance for replay.
 * Camera moves, popups and the height measurement use OneExecutionStateStrategy, so they reach a
 * view once and are then dropped.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.model.vehicle_type.local.VehicleTag;

public class DetailOrderMapV2FlowViewState extends MvpViewState implements DetailOrderMapV2FlowView {
  /**
   * When a view is attached, this camera move runs at once and afterApply then removes it. With no
   * view attached, the early return leaves it queued, so the first view to attach still moves
   * there once and a later re-attach does not.
   */
  @Override public void setMapPosition(double latitude, double longitude, float zoom, boolean animate) {
    DetailOrderMapV2FlowViewState.SetMapPositionCommand setMapPositionCommand = new DetailOrderMapV2FlowViewState.SetMapPositionCommand(latitude, longitude, zoom, animate);
    // Recording the command before the view check is what lets it outlast a period with no
    // attached view.
    this.viewCommands.beforeApply((ViewCommand)setMapPositionCommand);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      DetailOrderMapV2FlowView view = (DetailOrderMapV2FlowView)iterator.next();
      view.setMapPosition(latitude, longitude, zoom, animate);
    }
    // For OneExecutionStateStrategy commands this removes the command just delivered. For
    // AddToEndSingleStrategy commands the command stays as the replay state.
    this.viewCommands.afterApply((ViewCommand)setMapPositionCommand);
  }

  /**
   * The points list is kept by reference until it is delivered; an empty list is forwarded
   * unchanged.
   */
  @Override public void centerOnPoints(List list) {
    DetailOrderMapV2FlowViewState.CenterOnPointsCommand centerOnPointsCommand = new DetailOrderMapV2FlowViewState.CenterOnPointsCommand(list);
    this.viewCommands.beforeApply((ViewCommand)centerOnPointsCommand);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      DetailOrderMapV2FlowView view = (DetailOrderMapV2FlowView)iterator.next();
      view.centerOnPoints(list);
    }
    this.viewCommands.afterApply((ViewCommand)centerOnPointsCommand);
  }

  /**
   * centerCamera carries no data. Calling it twice before a view attaches queues two commands, and
   * both run on attach, because OneExecutionStateStrategy does not collapse repeats.
   */
  @Override public void centerCamera() {
    DetailOrderMapV2FlowViewState.CenterCameraCommand centerCameraCommand = new DetailOrderMapV2FlowViewState.CenterCameraCommand();
    this.viewCommands.beforeApply((ViewCommand)centerCameraCommand);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      DetailOrderMapV2FlowView view = (DetailOrderMapV2FlowView)iterator.next();
      view.centerCamera();
    }
    this.viewCommands.afterApply((ViewCommand)centerCameraCommand);
  }

  /**
   * Show and hide of the route button are separate command classes, so each keeps its own latest
   * entry and replay follows queue order. For example, show, then hide, then show leaves hide
   * followed by the newer show, so a re-attached view ends with the button shown.
   */
  @Override public void showFabCourierRoute() {
    DetailOrderMapV2FlowViewState.ShowFabCourierRouteCommand showFabCourierRouteCommand = new DetailOrderMapV2FlowViewState.ShowFabCourierRouteCommand();
    this.viewCommands.beforeApply((ViewCommand)showFabCourierRouteCommand);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      DetailOrderMapV2FlowView view = (DetailOrderMapV2FlowView)iterator.next();
      view.showFabCourierRoute();
    }
    this.viewCommands.afterApply((ViewCommand)showFabCourierRouteCommand);
  }

  /**
   * makeFabRoute and makeFabCourier are also separate classes, so a replay may apply both, in the
   * order they were last called.
   */
  @Override public void makeFabRoute() {
    DetailOrderMapV2FlowViewState.MakeFabRouteCommand makeFabRouteCommand = new DetailOrderMapV2FlowViewState.MakeFabRouteCommand();
    this.viewCommands.beforeApply((ViewCommand)makeFabRouteCommand);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      DetailOrderMapV2FlowView view = (DetailOrderMapV2FlowView)iterator.next();
      view.makeFabRoute();
    }
    this.viewCommands.afterApply((ViewCommand)makeFabRouteCommand);
  }

  @Override public void hideFabCourierRoute() {
    DetailOrderMapV2FlowViewState.HideFabCourierRouteCommand hideFabCourierRouteCommand = new DetailOrderMapV2FlowViewState.HideFabCourierRouteCommand();
    this.viewCommands.beforeApply((ViewCommand)hideFabCourierRouteCommand);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      DetailOrderMapV2FlowView view = (DetailOrderMapV2FlowView)iterator.next();
      view.hideFabCourierRoute();
    }
    this.viewCommands.afterApply((ViewCommand)hideFabCourierRouteCommand);
  }

  /**
   * Only the latest VehicleTag stays in the queue; calling this again drops the earlier tag.
   */
  @Override public void makeFabCourier(VehicleTag vehicleTag) {
    DetailOrderMapV2FlowViewState.MakeFabCourierCommand makeFabCourierCommand = new DetailOrderMapV2FlowViewState.MakeFabCourierCommand(vehicleTag);
    this.viewCommands.beforeApply((ViewCommand)makeFabCourierCommand);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      DetailOrderMapV2FlowView view = (DetailOrderMapV2FlowView)iterator.next();
      view.makeFabCourier(vehicleTag);
    }
    this.viewCommands.afterApply((ViewCommand)makeFabCourierCommand);
  }

  /**
   * A new count replaces the stored one, so a re-attached view sees only the latest value. For
   * example, 3 then 5 replays just 5.
   */
  @Override public void setMessagesCount(int i) {
    DetailOrderMapV2FlowViewState.SetMessagesCountCommand setMessagesCountCommand = new DetailOrderMapV2FlowViewState.SetMessagesCountCommand(i);
    this.viewCommands.beforeApply((ViewCommand)setMessagesCountCommand);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      DetailOrderMapV2FlowView view = (DetailOrderMapV2FlowView)iterator.next();
      view.setMessagesCount(i);
    }
    this.viewCommands.afterApply((ViewCommand)setMessagesCountCommand);
  }

  /**
   * setUpdateTime and hideUpdateTime keep separate entries. After a set and then a hide, a
   * re-attached view gets the time and then the hide, and ends hidden.
   */
  @Override public void setUpdateTime(String str) {
    DetailOrderMapV2FlowViewState.SetUpdateTimeCommand setUpdateTimeCommand = new DetailOrderMapV2FlowViewState.SetUpdateTimeCommand(str);
    this.viewCommands.beforeApply((ViewCommand)setUpdateTimeCommand);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      DetailOrderMapV2FlowView view = (DetailOrderMapV2FlowView)iterator.next();
      view.setUpdateTime(str);
    }
    this.viewCommands.afterApply((ViewCommand)setUpdateTimeCommand);
  }

  @Override public void hideUpdateTime() {
    DetailOrderMapV2FlowViewState.HideUpdateTimeCommand hideUpdateTimeCommand = new DetailOrderMapV2FlowViewState.HideUpdateTimeCommand();
    this.viewCommands.beforeApply((ViewCommand)hideUpdateTimeCommand);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      DetailOrderMapV2FlowView view = (DetailOrderMapV2FlowView)iterator.next();
      view.hideUpdateTime();
    }
    this.viewCommands.afterApply((ViewCommand)hideUpdateTimeCommand);
  }

  /**
   * The marker list is stored by reference, so replay delivers the caller's list object as it is
   * at replay time.
   */
  @Override public void onViewItemListUpdate(List list) {
    DetailOrderMapV2FlowViewState.OnViewItemListUpdateCommand onViewItemListUpdateCommand = new DetailOrderMapV2FlowViewState.OnViewItemListUpdateCommand(list);
    this.viewCommands.beforeApply((ViewCommand)onViewItemListUpdateCommand);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      DetailOrderMapV2FlowView view = (DetailOrderMapV2FlowView)iterator.next();
      view.onViewItemListUpdate(list);
    }
    this.viewCommands.afterApply((ViewCommand)onViewItemListUpdateCommand);
  }

  /**
   * Each popup text is delivered once. Texts sent while no view is attached pile up and are all
   * appended, in call order, when a view attaches.
   */
  @Override public void appendPopup(String str) {
    DetailOrderMapV2FlowViewState.AppendPopupCommand appendPopupCommand = new DetailOrderMapV2FlowViewState.AppendPopupCommand(str);
    this.viewCommands.beforeApply((ViewCommand)appendPopupCommand);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      DetailOrderMapV2FlowView view = (DetailOrderMapV2FlowView)iterator.next();
      view.appendPopup(str);
    }
    this.viewCommands.afterApply((ViewCommand)appendPopupCommand);
  }

  /**
   * hidePopup is also one-shot. A hide queued after appends runs after them on attach, and a view
   * that attaches after delivery sees neither.
   */
  @Override public void hidePopup() {
    DetailOrderMapV2FlowViewState.HidePopupCommand hidePopupCommand = new DetailOrderMapV2FlowViewState.HidePopupCommand();
    this.viewCommands.beforeApply((ViewCommand)hidePopupCommand);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      DetailOrderMapV2FlowView view = (DetailOrderMapV2FlowView)iterator.next();
      view.hidePopup();
    }
    this.viewCommands.afterApply((ViewCommand)hidePopupCommand);
  }

  /**
   * The panel position is replay state: the latest value is reapplied whenever a view attaches.
   */
  @Override public void setBottomPanelPosition(BottomPanelPosition bottomPanelPosition) {
    DetailOrderMapV2FlowViewState.SetBottomPanelPositionCommand setBottomPanelPositionCommand = new DetailOrderMapV2FlowViewState.SetBottomPanelPositionCommand(bottomPanelPosition);
    this.viewCommands.beforeApply((ViewCommand)setBottomPanelPositionCommand);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      DetailOrderMapV2FlowView view = (DetailOrderMapV2FlowView)iterator.next();
      view.setBottomPanelPosition(bottomPanelPosition);
    }
    this.viewCommands.afterApply((ViewCommand)setBottomPanelPositionCommand);
  }

  /**
   * The measured height is forwarded once. A value reported while no view is attached waits in the
   * queue and is delivered on attach.
   */
  @Override public void onDetailsTopBlockHeightMeasured(int i) {
    DetailOrderMapV2FlowViewState.OnDetailsTopBlockHeightMeasuredCommand onDetailsTopBlockHeightMeasuredCommand = new DetailOrderMapV2FlowViewState.OnDetailsTopBlockHeightMeasuredCommand(i);
    this.viewCommands.beforeApply((ViewCommand)onDetailsTopBlockHeightMeasuredCommand);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      DetailOrderMapV2FlowView view = (DetailOrderMapV2FlowView)iterator.next();
      view.onDetailsTopBlockHeightMeasured(i);
    }
    this.viewCommands.afterApply((ViewCommand)onDetailsTopBlockHeightMeasuredCommand);
  }
  /**
   * Holds the list passed to onViewItemListUpdate; the queue calls apply when replaying to a new
   * view.
   */
  public class OnViewItemListUpdateCommand extends ViewCommand<DetailOrderMapV2FlowView> {
    public final List items;

    OnViewItemListUpdateCommand(List list) {
      super("onViewItemListUpdate", AddToEndSingleStrategy.class);
      this.items = list;
    }

    public void apply(DetailOrderMapV2FlowView view) {
      view.onViewItemListUpdate(this.items);
    }
  }

  /**
   * Keeps the int as given. No range is checked, so zero or negative counts pass through to the
   * view.
   */
  public class SetMessagesCountCommand extends ViewCommand<DetailOrderMapV2FlowView> {
    public final int count;

    SetMessagesCountCommand(int i) {
      super("setMessagesCount", AddToEndSingleStrategy.class);
      this.count = i;
    }

    public void apply(DetailOrderMapV2FlowView view) {
      view.setMessagesCount(this.count);
    }
  }

  /**
   * Holds the time text as the caller passed it; the view receives it unchanged on every replay.
   */
  public class SetUpdateTimeCommand extends ViewCommand<DetailOrderMapV2FlowView> {
    public final String time;

    SetUpdateTimeCommand(String str) {
      super("setUpdateTime", AddToEndSingleStrategy.class);
      this.time = str;
    }

    public void apply(DetailOrderMapV2FlowView view) {
      view.setUpdateTime(this.time);
    }
  }

  /**
   * Has no fields; its presence in the queue alone records that the update time was hidden.
   */
  public class HideUpdateTimeCommand extends ViewCommand<DetailOrderMapV2FlowView> {
    HideUpdateTimeCommand() {
      super("hideUpdateTime", AddToEndSingleStrategy.class);
    }

    public void apply(DetailOrderMapV2FlowView view) {
      view.hideUpdateTime();
    }
  }

  /**
   * The queue identifies this command by its class, so at most one pending instance exists at a
   * time.
   */
  public class ShowFabCourierRouteCommand extends ViewCommand<DetailOrderMapV2FlowView> {
    ShowFabCourierRouteCommand() {
      super("showFabCourierRoute", AddToEndSingleStrategy.class);
    }

    public void apply(DetailOrderMapV2FlowView view) {
      view.showFabCourierRoute();
    }
  }

  public class HideFabCourierRouteCommand extends ViewCommand<DetailOrderMapV2FlowView> {
    HideFabCourierRouteCommand() {
      super("hideFabCourierRoute", AddToEndSingleStrategy.class);
    }

    public void apply(DetailOrderMapV2FlowView view) {
      view.hideFabCourierRoute();
    }
  }

  /**
   * tag is whatever the caller passed, with no null check, and is handed to the view unchanged.
   */
  public class MakeFabCourierCommand extends ViewCommand<DetailOrderMapV2FlowView> {
    public final VehicleTag tag;

    MakeFabCourierCommand(VehicleTag vehicleTag) {
      super("makeFabCourier", AddToEndSingleStrategy.class);
      this.tag = vehicleTag;
    }

    public void apply(DetailOrderMapV2FlowView view) {
      view.makeFabCourier(this.tag);
    }
  }

  public class MakeFabRouteCommand extends ViewCommand<DetailOrderMapV2FlowView> {
    MakeFabRouteCommand() {
      super("makeFabRoute", AddToEndSingleStrategy.class);
    }

    public void apply(DetailOrderMapV2FlowView view) {
      view.makeFabRoute();
    }
  }

  /**
   * position may be any BottomPanelPosition value; replay reapplies exactly this one.
   */
  public class SetBottomPanelPositionCommand extends ViewCommand<DetailOrderMapV2FlowView> {
    public final BottomPanelPosition position;

    SetBottomPanelPositionCommand(BottomPanelPosition bottomPanelPosition) {
      super("setBottomPanelPosition", AddToEndSingleStrategy.class);
      this.position = bottomPanelPosition;
    }

    public void apply(DetailOrderMapV2FlowView view) {
      view.setBottomPanelPosition(this.position);
    }
  }

  /**
   * The fields hold the raw camera arguments; the constructor accepts any double and float and
   * checks no range.
   */
  public class SetMapPositionCommand extends ViewCommand<DetailOrderMapV2FlowView> {
    public final boolean animate;
    public final double latitude;
    public final double longitude;
    public final float zoom;

    SetMapPositionCommand(double latitude, double longitude, float zoom, boolean animate) {
      super("setMapPosition", OneExecutionStateStrategy.class);
      this.latitude = latitude;
      this.longitude = longitude;
      this.zoom = zoom;
      this.animate = animate;
    }

    /**
     * The stored values are passed in the order the view method declares them: latitude,
     * longitude, zoom, animate.
     */
    public void apply(DetailOrderMapV2FlowView view) {
      view.setMapPosition(this.latitude, this.longitude, this.zoom, this.animate);
    }
  }

  /**
   * Several instances can be queued at once; each is removed after its own delivery.
   */
  public class CenterCameraCommand extends ViewCommand<DetailOrderMapV2FlowView> {
    CenterCameraCommand() {
      super("centerCamera", OneExecutionStateStrategy.class);
    }

    public void apply(DetailOrderMapV2FlowView view) {
      view.centerCamera();
    }
  }

  /**
   * Queued with OneExecutionStateStrategy, so the queue keeps this command only until it has been
   * applied to a view.
   */
  public class CenterOnPointsCommand extends ViewCommand<DetailOrderMapV2FlowView> {
    public final List points;

    CenterOnPointsCommand(List list) {
      super("centerOnPoints", OneExecutionStateStrategy.class);
      this.points = list;
    }

    public void apply(DetailOrderMapV2FlowView view) {
      view.centerOnPoints(this.points);
    }
  }

  /**
   * Each instance holds one popup text. Several can sit in the queue at once, because this
   * strategy keeps every call.
   */
  public class AppendPopupCommand extends ViewCommand<DetailOrderMapV2FlowView> {
    public final String text;

    AppendPopupCommand(String str) {
      super("appendPopup", OneExecutionStateStrategy.class);
      this.text = str;
    }

    public void apply(DetailOrderMapV2FlowView view) {
      view.appendPopup(this.text);
    }
  }

  /**
   * Shares the queue with AppendPopupCommand, so its order relative to pending appends is kept.
   */
  public class HidePopupCommand extends ViewCommand<DetailOrderMapV2FlowView> {
    HidePopupCommand() {
      super("hidePopup", OneExecutionStateStrategy.class);
    }

    public void apply(DetailOrderMapV2FlowView view) {
      view.hidePopup();
    }
  }

  /**
   * Carries the height exactly as given and is removed from the queue after its one delivery.
   */
  public class OnDetailsTopBlockHeightMeasuredCommand extends ViewCommand<DetailOrderMapV2FlowView> {
    public final int height;

    OnDetailsTopBlockHeightMeasuredCommand(int i) {
      super("onDetailsTopBlockHeightMeasured", OneExecutionStateStrategy.class);
      this.height = i;
    }

    public void apply(DetailOrderMapV2FlowView view) {
      view.onDetailsTopBlockHeightMeasured(this.height);
    }
  }
}

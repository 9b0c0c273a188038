/*
 * Buffers and forwards every OrderDetailFlowView call, so a presenter can issue UI commands
 * whether or not a view is attached. Each interface method wraps its arguments in a ViewCommand
 * and hands it to the inherited viewCommands queue through beforeApply. If views are attached, it
 * then invokes the same method on each one and calls afterApply. The strategy class passed to each
 * command's constructor decides what stays queued: OneExecutionStateStrategy commands are
 * delivered once, while AddToEndSingleStrategy commands stay for replay. When a view attaches,
 * Moxy replays the queue by calling apply on each stored command.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow;

import java.io.File;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.base.ui.base.BaseFlowHost;
import ru.mibetec.model.appconfig.server.local.NpsSurvey;
import ru.mibetec.model.order.local.Order;

/**
 * Implements the view interface itself, so presenters hold this object in place of a real view;
 * the views collection and the viewCommands queue come from MvpViewState.
 */
public class OrderDetailFlowViewState extends MvpViewState<OrderDetailFlowView> implements OrderDetailFlowView {

  /**
   * Records one openPdfDocument call and keeps the File reference so the call can be replayed to a
   * view that attaches later.
   */
  public class OpenPdfDocumentCommand extends ViewCommand<OrderDetailFlowView> {
    public final File file;

    OpenPdfDocumentCommand(File file) {
      // The first argument is the command tag and the second the strategy. Under
      // OneExecutionStateStrategy the command leaves the queue once a view has run it, so the PDF
      // opens once and not again after the view is recreated.
      super("openPdfDocument", OneExecutionStateStrategy.class);
      this.file = file;
    }

    /**
     * Used by apply during replay. The live path in openPdfDocument calls the view method
     * directly, so changing this body does not affect views that are attached when the call is
     * made.
     */
    public void applyTo(OrderDetailFlowView mvpView) {
      mvpView.openPdfDocument(file);
    }

    @Override
    public void apply(OrderDetailFlowView mvpView) {
      applyTo(mvpView);
    }
  }

  @Override
  public void openPdfDocument(File file) {
    OpenPdfDocumentCommand command = new OpenPdfDocumentCommand(file);
    // Queueing must come before the view check. With no view attached the method returns below,
    // and the command waits in the queue until a view attaches instead of being lost.
    viewCommands.beforeApply(command);

    // The early return skips afterApply, so a one-shot command is not removed and runs when the
    // next view attaches.
    if (hasNotView()) return;

    // Every attached view receives the call with the same arguments.
    for (OrderDetailFlowView view : views) {
      view.openPdfDocument(file);
    }
    // Lets the strategy prune the queue after delivery. For one-shot commands this removes the
    // entry, so a later reattach does not repeat it.
    viewCommands.afterApply(command);
  }

  /**
   * Follows the OpenPdfDocumentCommand pattern; the Order reference is held until the command
   * leaves the queue.
   */
  public class ShowWhiteLabelSignatureCommand extends ViewCommand<OrderDetailFlowView> {
    public final Order order;

    ShowWhiteLabelSignatureCommand(Order order) {
      super("showWhiteLabelSignature", OneExecutionStateStrategy.class);
      this.order = order;
    }

    public void applyTo(OrderDetailFlowView mvpView) {
      mvpView.showWhiteLabelSignature(order);
    }

    @Override
    public void apply(OrderDetailFlowView mvpView) {
      applyTo(mvpView);
    }
  }

  @Override
  public void showWhiteLabelSignature(Order order) {
    ShowWhiteLabelSignatureCommand command = new ShowWhiteLabelSignatureCommand(order);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (OrderDetailFlowView view : views) {
      view.showWhiteLabelSignature(order);
    }
    viewCommands.afterApply(command);
  }

  public class ShareTrackingLinkCommand extends ViewCommand<OrderDetailFlowView> {
    public final String link;

    ShareTrackingLinkCommand(String link) {
      // The tracking link is shared once. If no view is attached when it is issued, the share
      // happens on the next attach.
      super("shareTrackingLink", OneExecutionStateStrategy.class);
      this.link = link;
    }

    public void applyTo(OrderDetailFlowView mvpView) {
      mvpView.shareTrackingLink(link);
    }

    @Override
    public void apply(OrderDetailFlowView mvpView) {
      applyTo(mvpView);
    }
  }

  @Override
  public void shareTrackingLink(String link) {
    ShareTrackingLinkCommand command = new ShareTrackingLinkCommand(link);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (OrderDetailFlowView view : views) {
      view.shareTrackingLink(link);
    }
    viewCommands.afterApply(command);
  }

  public class ShowNotificationPermissionDialogCommand extends ViewCommand<OrderDetailFlowView> {
    ShowNotificationPermissionDialogCommand() {
      // This command has no arguments. Two calls made while no view is attached queue two separate
      // commands, and both replay on attach, because the one-shot strategy appends rather than
      // merges.
      super("showNotificationPermissionDialog", OneExecutionStateStrategy.class);
    }

    public void applyTo(OrderDetailFlowView mvpView) {
      mvpView.showNotificationPermissionDialog();
    }

    @Override
    public void apply(OrderDetailFlowView mvpView) {
      applyTo(mvpView);
    }
  }

  @Override
  public void showNotificationPermissionDialog() {
    ShowNotificationPermissionDialogCommand command = new ShowNotificationPermissionDialogCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (OrderDetailFlowView view : views) {
      view.showNotificationPermissionDialog();
    }
    viewCommands.afterApply(command);
  }

  public class ShowRateScreenCommand extends ViewCommand<OrderDetailFlowView> {
    ShowRateScreenCommand() {
      super("showRateScreen", OneExecutionStateStrategy.class);
    }

    public void applyTo(OrderDetailFlowView mvpView) {
      mvpView.showRateScreen();
    }

    @Override
    public void apply(OrderDetailFlowView mvpView) {
      applyTo(mvpView);
    }
  }

  @Override
  public void showRateScreen() {
    ShowRateScreenCommand command = new ShowRateScreenCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (OrderDetailFlowView view : views) {
      view.showRateScreen();
    }
    viewCommands.afterApply(command);
  }

  public class HideMaintenanceCommand extends ViewCommand<OrderDetailFlowView> {
    HideMaintenanceCommand() {
      // Uses the one-shot strategy, as showMaintenance does. After delivery neither command
      // remains queued, so a recreated view does not get its maintenance state back from this
      // queue.
      super("hideMaintenance", OneExecutionStateStrategy.class);
    }

    public void applyTo(OrderDetailFlowView mvpView) {
      mvpView.hideMaintenance();
    }

    @Override
    public void apply(OrderDetailFlowView mvpView) {
      applyTo(mvpView);
    }
  }

  @Override
  public void hideMaintenance() {
    HideMaintenanceCommand command = new HideMaintenanceCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (OrderDetailFlowView view : views) {
      view.hideMaintenance();
    }
    viewCommands.afterApply(command);
  }

  /**
   * The three String values are passed through by position. Nothing here checks them, so swapping
   * arguments at a call site changes what the view shows in each slot.
   */
  public class ShowRefundInfoCommand extends ViewCommand<OrderDetailFlowView> {
    public final String value1;
    public final String value2;
    public final String value3;

    ShowRefundInfoCommand(String value1, String value2, String value3) {
      super("showRefundInfo", OneExecutionStateStrategy.class);
      this.value1 = value1;
      this.value2 = value2;
      this.value3 = value3;
    }

    public void applyTo(OrderDetailFlowView mvpView) {
      mvpView.showRefundInfo(value1, value2, value3);
    }

    @Override
    public void apply(OrderDetailFlowView mvpView) {
      applyTo(mvpView);
    }
  }

  @Override
  public void showRefundInfo(String value1, String value2, String value3) {
    ShowRefundInfoCommand command = new ShowRefundInfoCommand(value1, value2, value3);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (OrderDetailFlowView view : views) {
      view.showRefundInfo(value1, value2, value3);
    }
    viewCommands.afterApply(command);
  }

  public class ShowNpsSurveyCommand extends ViewCommand<OrderDetailFlowView> {
    public final NpsSurvey source;
    /**
     * orderId is a primitive long, so it cannot be null and is stored by value alongside the
     * survey reference.
     */
    public final long orderId;

    ShowNpsSurveyCommand(NpsSurvey source, long orderId) {
      super("showNpsSurvey", OneExecutionStateStrategy.class);
      this.source = source;
      this.orderId = orderId;
    }

    public void applyTo(OrderDetailFlowView mvpView) {
      mvpView.showNpsSurvey(source, orderId);
    }

    @Override
    public void apply(OrderDetailFlowView mvpView) {
      applyTo(mvpView);
    }
  }

  @Override
  public void showNpsSurvey(NpsSurvey source, long orderId) {
    ShowNpsSurveyCommand command = new ShowNpsSurveyCommand(source, orderId);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (OrderDetailFlowView view : views) {
      view.showNpsSurvey(source, orderId);
    }
    viewCommands.afterApply(command);
  }

  public class ShowWhiteLabelPromotionCommand extends ViewCommand<OrderDetailFlowView> {
    ShowWhiteLabelPromotionCommand() {
      super("showWhiteLabelPromotion", OneExecutionStateStrategy.class);
    }

    public void applyTo(OrderDetailFlowView mvpView) {
      mvpView.showWhiteLabelPromotion();
    }

    @Override
    public void apply(OrderDetailFlowView mvpView) {
      applyTo(mvpView);
    }
  }

  @Override
  public void showWhiteLabelPromotion() {
    ShowWhiteLabelPromotionCommand command = new ShowWhiteLabelPromotionCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (OrderDetailFlowView view : views) {
      view.showWhiteLabelPromotion();
    }
    viewCommands.afterApply(command);
  }

  public class ShowOrderCancelCommand extends ViewCommand<OrderDetailFlowView> {
    /**
     * The BaseFlowHost is stored and forwarded as is; this class does not inspect it.
     */
    public final BaseFlowHost reason;

    ShowOrderCancelCommand(BaseFlowHost reason) {
      super("showOrderCancel", OneExecutionStateStrategy.class);
      this.reason = reason;
    }

    public void applyTo(OrderDetailFlowView mvpView) {
      mvpView.showOrderCancel(reason);
    }

    @Override
    public void apply(OrderDetailFlowView mvpView) {
      applyTo(mvpView);
    }
  }

  @Override
  public void showOrderCancel(BaseFlowHost reason) {
    ShowOrderCancelCommand command = new ShowOrderCancelCommand(reason);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (OrderDetailFlowView view : views) {
      view.showOrderCancel(reason);
    }
    viewCommands.afterApply(command);
  }

  public class CloseWhiteLabelSignatureCommand extends ViewCommand<OrderDetailFlowView> {
    CloseWhiteLabelSignatureCommand() {
      super("closeWhiteLabelSignature", OneExecutionStateStrategy.class);
    }

    public void applyTo(OrderDetailFlowView mvpView) {
      mvpView.closeWhiteLabelSignature();
    }

    @Override
    public void apply(OrderDetailFlowView mvpView) {
      applyTo(mvpView);
    }
  }

  @Override
  public void closeWhiteLabelSignature() {
    CloseWhiteLabelSignatureCommand command = new CloseWhiteLabelSignatureCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (OrderDetailFlowView view : views) {
      view.closeWhiteLabelSignature();
    }
    viewCommands.afterApply(command);
  }

  public class ShowErrorMessageCommand extends ViewCommand<OrderDetailFlowView> {
    public final String message;

    ShowErrorMessageCommand(String message) {
      // Error messages are one-shot. A message issued while no view is attached is shown once on
      // attach and not again after the view is recreated.
      super("showErrorMessage", OneExecutionStateStrategy.class);
      this.message = message;
    }

    public void applyTo(OrderDetailFlowView mvpView) {
      mvpView.showErrorMessage(message);
    }

    @Override
    public void apply(OrderDetailFlowView mvpView) {
      applyTo(mvpView);
    }
  }

  @Override
  public void showErrorMessage(String message) {
    ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (OrderDetailFlowView view : views) {
      view.showErrorMessage(message);
    }
    viewCommands.afterApply(command);
  }

  public class HideLoadingCommand extends ViewCommand<OrderDetailFlowView> {
    HideLoadingCommand() {
      // AddToEndSingleStrategy keeps this command queued after delivery and removes any earlier
      // queued command of the same kind, so only the latest hideLoading remains for replay.
      super("hideLoading", AddToEndSingleStrategy.class);
    }

    public void applyTo(OrderDetailFlowView mvpView) {
      mvpView.hideLoading();
    }

    @Override
    public void apply(OrderDetailFlowView mvpView) {
      applyTo(mvpView);
    }
  }

  @Override
  public void hideLoading() {
    HideLoadingCommand command = new HideLoadingCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (OrderDetailFlowView view : views) {
      view.hideLoading();
    }
    viewCommands.afterApply(command);
  }

  public class OpenEditOrderScreenCommand extends ViewCommand<OrderDetailFlowView> {
    public final Order order;

    OpenEditOrderScreenCommand(Order order) {
      // Navigation is one-shot, so a view that reattaches later does not open the edit screen a
      // second time.
      super("openEditOrderScreen", OneExecutionStateStrategy.class);
      this.order = order;
    }

    public void applyTo(OrderDetailFlowView mvpView) {
      mvpView.openEditOrderScreen(order);
    }

    @Override
    public void apply(OrderDetailFlowView mvpView) {
      applyTo(mvpView);
    }
  }

  @Override
  public void openEditOrderScreen(Order order) {
    OpenEditOrderScreenCommand command = new OpenEditOrderScreenCommand(order);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (OrderDetailFlowView view : views) {
      view.openEditOrderScreen(order);
    }
    viewCommands.afterApply(command);
  }

  public class ShowSuccessMessageCommand extends ViewCommand<OrderDetailFlowView> {
    public final String message;

    ShowSuccessMessageCommand(String message) {
      super("showSuccessMessage", OneExecutionStateStrategy.class);
      this.message = message;
    }

    public void applyTo(OrderDetailFlowView mvpView) {
      mvpView.showSuccessMessage(message);
    }

    @Override
    public void apply(OrderDetailFlowView mvpView) {
      applyTo(mvpView);
    }
  }

  @Override
  public void showSuccessMessage(String message) {
    ShowSuccessMessageCommand command = new ShowSuccessMessageCommand(message);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (OrderDetailFlowView view : views) {
      view.showSuccessMessage(message);
    }
    viewCommands.afterApply(command);
  }

  public class ShowAdditionalActionsDialogCommand extends ViewCommand<OrderDetailFlowView> {
    /**
     * The element type is not checked here; the list reference is stored without copying and
     * handed to the view as is.
     */
    public final List actions;

    ShowAdditionalActionsDialogCommand(List actions) {
      super("showAdditionalActionsDialog", OneExecutionStateStrategy.class);
      this.actions = actions;
    }

    public void applyTo(OrderDetailFlowView mvpView) {
      mvpView.showAdditionalActionsDialog(actions);
    }

    @Override
    public void apply(OrderDetailFlowView mvpView) {
      applyTo(mvpView);
    }
  }

  @Override
  public void showAdditionalActionsDialog(List actions) {
    ShowAdditionalActionsDialogCommand command = new ShowAdditionalActionsDialogCommand(actions);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (OrderDetailFlowView view : views) {
      view.showAdditionalActionsDialog(actions);
    }
    viewCommands.afterApply(command);
  }

  public class OpenRepeatOrderScreenCommand extends ViewCommand<OrderDetailFlowView> {
    public final Order order;

    OpenRepeatOrderScreenCommand(Order order) {
      super("openRepeatOrderScreen", OneExecutionStateStrategy.class);
      this.order = order;
    }

    public void applyTo(OrderDetailFlowView mvpView) {
      mvpView.openRepeatOrderScreen(order);
    }

    @Override
    public void apply(OrderDetailFlowView mvpView) {
      applyTo(mvpView);
    }
  }

  @Override
  public void openRepeatOrderScreen(Order order) {
    OpenRepeatOrderScreenCommand command = new OpenRepeatOrderScreenCommand(order);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (OrderDetailFlowView view : views) {
      view.openRepeatOrderScreen(order);
    }
    viewCommands.afterApply(command);
  }

  public class OpenAddressesScreenCommand extends ViewCommand<OrderDetailFlowView> {
    /**
     * Holds the list from openAddressesScreen by reference, not as a copy, until the command is
     * delivered.
     */
    public final List addresses;

    OpenAddressesScreenCommand(List addresses) {
      super("openAddressesScreen", OneExecutionStateStrategy.class);
      this.addresses = addresses;
    }

    public void applyTo(OrderDetailFlowView mvpView) {
      mvpView.openAddressesScreen(addresses);
    }

    @Override
    public void apply(OrderDetailFlowView mvpView) {
      applyTo(mvpView);
    }
  }

  @Override
  public void openAddressesScreen(List addresses) {
    OpenAddressesScreenCommand command = new OpenAddressesScreenCommand(addresses);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (OrderDetailFlowView view : views) {
      view.openAddressesScreen(addresses);
    }
    viewCommands.afterApply(command);
  }

  /**
   * Pairs with HideMaintenanceCommand. Both are one-shot, so the order in which the presenter
   * issues them while detached is the order a reattached view runs them in.
   */
  public class ShowMaintenanceCommand extends ViewCommand<OrderDetailFlowView> {
    public final BaseFlowHost reason;

    ShowMaintenanceCommand(BaseFlowHost reason) {
      super("showMaintenace", OneExecutionStateStrategy.class);
      this.reason = reason;
    }

    public void applyTo(OrderDetailFlowView mvpView) {
      mvpView.showMaintenance(reason);
    }

    @Override
    public void apply(OrderDetailFlowView mvpView) {
      applyTo(mvpView);
    }
  }

  @Override
  public void showMaintenance(BaseFlowHost reason) {
    ShowMaintenanceCommand command = new ShowMaintenanceCommand(reason);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (OrderDetailFlowView view : views) {
      view.showMaintenance(reason);
    }
    viewCommands.afterApply(command);
  }

  public class CloseWhiteLabelPromotionCommand extends ViewCommand<OrderDetailFlowView> {
    CloseWhiteLabelPromotionCommand() {
      super("closeWhiteLabelPromotion", OneExecutionStateStrategy.class);
    }

    public void applyTo(OrderDetailFlowView mvpView) {
      mvpView.closeWhiteLabelPromotion();
    }

    @Override
    public void apply(OrderDetailFlowView mvpView) {
      applyTo(mvpView);
    }
  }

  @Override
  public void closeWhiteLabelPromotion() {
    CloseWhiteLabelPromotionCommand command = new CloseWhiteLabelPromotionCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (OrderDetailFlowView view : views) {
      view.closeWhiteLabelPromotion();
    }
    viewCommands.afterApply(command);
  }

  public class ShowLoadingCommand extends ViewCommand<OrderDetailFlowView> {
    ShowLoadingCommand() {
      // Loading commands persist for replay. For example, showLoading, hideLoading, showLoading
      // leaves the queue as hideLoading, showLoading, because the first showLoading is removed. A
      // reattached view runs both in that order and ends up showing the loader.
      super("showLoading", AddToEndSingleStrategy.class);
    }

    public void applyTo(OrderDetailFlowView mvpView) {
      mvpView.showLoading();
    }

    @Override
    public void apply(OrderDetailFlowView mvpView) {
      applyTo(mvpView);
    }
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand command = new ShowLoadingCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (OrderDetailFlowView view : views) {
      view.showLoading();
    }
    viewCommands.afterApply(command);
  }

  public class OpenImageCommand extends ViewCommand<OrderDetailFlowView> {
    public final String url;

    OpenImageCommand(String url) {
      // The URL string is handed to the view unmodified; the view decides how to load it.
      super("openImage", OneExecutionStateStrategy.class);
      this.url = url;
    }

    public void applyTo(OrderDetailFlowView mvpView) {
      mvpView.openImage(url);
    }

    @Override
    public void apply(OrderDetailFlowView mvpView) {
      applyTo(mvpView);
    }
  }

  @Override
  public void openImage(String url) {
    OpenImageCommand command = new OpenImageCommand(url);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (OrderDetailFlowView view : views) {
      view.openImage(url);
    }
    viewCommands.afterApply(command);
  }

  public class HideOrderCancelCommand extends ViewCommand<OrderDetailFlowView> {
    HideOrderCancelCommand() {
      // Closing the cancel flow is one-shot as well. If it is queued together with showOrderCancel
      // while no view is attached, both replay in the order they were issued.
      super("hideOrderCancel", OneExecutionStateStrategy.class);
    }

    public void applyTo(OrderDetailFlowView mvpView) {
      mvpView.hideOrderCancel();
    }

    @Override
    public void apply(OrderDetailFlowView mvpView) {
      applyTo(mvpView);
    }
  }

  @Override
  public void hideOrderCancel() {
    HideOrderCancelCommand command = new HideOrderCancelCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (OrderDetailFlowView view : views) {
      view.hideOrderCancel();
    }
    viewCommands.afterApply(command);
  }
}

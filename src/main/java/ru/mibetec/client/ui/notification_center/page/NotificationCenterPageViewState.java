/*
 * Records each view call as a command so that a view attaching later, or attaching again after
 * being recreated, is brought to the latest known state. Each interface method wraps its arguments
 * in a nested command and lets the command queue apply that command's strategy. It then forwards
 * the call to every attached view and finally reports that delivery is done. The strategies decide
 * what stays queued: a tag-based command replaces the earlier one with the same tag, a single
 * command replaces earlier ones of its own class, and a one-execution command is dropped after
 * delivery.
 */
package ru.mibetec.client.ui.notification_center.page;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.base.model.order.OrderFormType;

/**
 * A class implementing MvpViewState store ViewCommand-s which are modifying the View and may be used to bring View state to latest known state on MvpPresenter.onFirstViewAttach().
 */

public class NotificationCenterPageViewState extends MvpViewState<ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView> implements ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView {


    /**
     * Shares the "refreshing" tag with hideRefreshing, so only the later of the two stays queued.
     */
    @Override
    public void showRefreshing() {
        ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.ShowRefreshingCommand showRefreshingCommand = new ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.ShowRefreshingCommand();
        // beforeApply runs before the no-view check, so the command is queued even when nothing is
        // attached and is replayed when a view attaches.
        viewCommands.beforeApply(showRefreshingCommand);

        // With no view attached, afterApply is skipped. Tag strategies do nothing there, but a
        // skipped afterApply leaves a one-execution command queued.
        if (hasNotView()) return;

        for (ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView view : views) {
            view.showRefreshing();
        }

        // afterApply lets the strategy act once all attached views have received the call. It
        // leaves tag-based and single commands queued and removes one-execution ones.
        viewCommands.afterApply(showRefreshingCommand);
    }

    /**
     * showEmpty followed by hideEmpty leaves only the HideEmptyCommand queued, because both use
     * the "empty" tag.
     */
    @Override
    public void showEmpty() {
        ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.ShowEmptyCommand showEmptyCommand = new ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.ShowEmptyCommand();
        viewCommands.beforeApply(showEmptyCommand);

        if (hasNotView()) return;

        for (ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView view : views) {
            view.showEmpty();
        }

        viewCommands.afterApply(showEmptyCommand);
    }

    /**
     * Drops a queued ShowEmptyCommand through the shared tag, so a view attaching later does not
     * show the empty state.
     */
    @Override
    public void hideEmpty() {
        ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.HideEmptyCommand hideEmptyCommand = new ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.HideEmptyCommand();
        viewCommands.beforeApply(hideEmptyCommand);

        if (hasNotView()) return;

        for (ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView view : views) {
            view.hideEmpty();
        }

        viewCommands.afterApply(hideEmptyCommand);
    }

    /**
     * Matched by class, so repeated calls keep a single instance, moved to the end of the queue
     * behind any commands added since.
     */
    @Override
    public void onLoadingFinished() {
        ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.OnLoadingFinishedCommand onLoadingFinishedCommand = new ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.OnLoadingFinishedCommand();
        viewCommands.beforeApply(onLoadingFinishedCommand);

        if (hasNotView()) return;

        for (ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView view : views) {
            view.onLoadingFinished();
        }

        viewCommands.afterApply(onLoadingFinishedCommand);
    }

    /**
     * One-shot navigation. If no view is attached, the early return skips afterApply, so the
     * command waits in the queue, is delivered on the next attach and is then removed.
     */
    @Override
    public void openNotificationDetails(long notificationId) {
        ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.OpenNotificationDetailsCommand openNotificationDetailsCommand = new ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.OpenNotificationDetailsCommand(notificationId);
        viewCommands.beforeApply(openNotificationDetailsCommand);

        if (hasNotView()) return;

        for (ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView view : views) {
            view.openNotificationDetails(notificationId);
        }

        viewCommands.afterApply(openNotificationDetailsCommand);
    }

    /**
     * Shares the "scrolling" tag with disableScrolling. For example, enable, disable, enable
     * leaves one EnableScrollingCommand queued.
     */
    @Override
    public void enableScrolling() {
        ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.EnableScrollingCommand enableScrollingCommand = new ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.EnableScrollingCommand();
        viewCommands.beforeApply(enableScrollingCommand);

        if (hasNotView()) return;

        for (ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView view : views) {
            view.enableScrolling();
        }

        viewCommands.afterApply(enableScrollingCommand);
    }

    /**
     * Only the latest caption is kept. A second call with different text replaces the first
     * command, because matching is by class and ignores the argument.
     */
    @Override
    public void setEmptyCaptionText(String captionText) {
        ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.SetEmptyCaptionTextCommand setEmptyCaptionTextCommand = new ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.SetEmptyCaptionTextCommand(captionText);
        viewCommands.beforeApply(setEmptyCaptionTextCommand);

        if (hasNotView()) return;

        for (ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView view : views) {
            view.setEmptyCaptionText(captionText);
        }

        viewCommands.afterApply(setEmptyCaptionTextCommand);
    }

    /**
     * Drops a queued ShowLoadingMoreCommand through the shared "loadingMore" tag.
     */
    @Override
    public void hideLoadingMore() {
        ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.HideLoadingMoreCommand hideLoadingMoreCommand = new ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.HideLoadingMoreCommand();
        viewCommands.beforeApply(hideLoadingMoreCommand);

        if (hasNotView()) return;

        for (ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView view : views) {
            view.hideLoadingMore();
        }

        viewCommands.afterApply(hideLoadingMoreCommand);
    }

    /**
     * One-shot like openNotificationDetails. Both arguments are captured in the command, so a
     * delayed delivery opens the form with the same type and promocode.
     */
    @Override
    public void openOrderFormWithPromocode(OrderFormType orderFormType, String promocode) {
        ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.OpenOrderFormWithPromocodeCommand openOrderFormWithPromocodeCommand = new ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.OpenOrderFormWithPromocodeCommand(orderFormType, promocode);
        viewCommands.beforeApply(openOrderFormWithPromocodeCommand);

        if (hasNotView()) return;

        for (ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView view : views) {
            view.openOrderFormWithPromocode(orderFormType, promocode);
        }

        viewCommands.afterApply(openOrderFormWithPromocodeCommand);
    }

    /**
     * One-execution commands are not deduplicated. Two errors raised while no view is attached are
     * both queued and both delivered, in order, on the next attach.
     */
    @Override
    public void showErrorMessage(String errorMessage) {
        ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.ShowErrorMessageCommand showErrorMessageCommand = new ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.ShowErrorMessageCommand(errorMessage);
        viewCommands.beforeApply(showErrorMessageCommand);

        if (hasNotView()) return;

        for (ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView view : views) {
            view.showErrorMessage(errorMessage);
        }

        viewCommands.afterApply(showErrorMessageCommand);
    }

    /**
     * A new call replaces any earlier queued SetItemsCommand. The command keeps the list reference
     * it was given, so a replay delivers that same list object, including any changes made to it
     * after this call.
     */
    @Override
    public void setItems(List<NotificationListItem> items) {
        ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.SetItemsCommand setItemsCommand = new ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.SetItemsCommand(items);
        viewCommands.beforeApply(setItemsCommand);

        if (hasNotView()) return;

        for (ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView view : views) {
            view.setItems(items);
        }

        viewCommands.afterApply(setItemsCommand);
    }

    /**
     * Delivered once. With no view attached it stays queued until the next attach, and several
     * pending messages are all kept.
     */
    @Override
    public void showMessage(String message) {
        ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.ShowMessageCommand showMessageCommand = new ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.ShowMessageCommand(message);
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) return;

        for (ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(showMessageCommand);
    }

    /**
     * Paired with hideLoadingMore under the "loadingMore" tag. For example, show, hide, show
     * leaves one ShowLoadingMoreCommand queued.
     */
    @Override
    public void showLoadingMore() {
        ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.ShowLoadingMoreCommand showLoadingMoreCommand = new ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.ShowLoadingMoreCommand();
        viewCommands.beforeApply(showLoadingMoreCommand);

        if (hasNotView()) return;

        for (ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView view : views) {
            view.showLoadingMore();
        }

        viewCommands.afterApply(showLoadingMoreCommand);
    }

    /**
     * Replaces a queued EnableScrollingCommand, so if this call came last, a view attaching later
     * starts with scrolling disabled.
     */
    @Override
    public void disableScrolling() {
        ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.DisableScrollingCommand disableScrollingCommand = new ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.DisableScrollingCommand();
        viewCommands.beforeApply(disableScrollingCommand);

        if (hasNotView()) return;

        for (ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView view : views) {
            view.disableScrolling();
        }

        viewCommands.afterApply(disableScrollingCommand);
    }

    /**
     * Replaces a queued ShowRefreshingCommand, so a view attaching after the refresh has ended
     * does not show the refresh indicator.
     */
    @Override
    public void hideRefreshing() {
        ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.HideRefreshingCommand hideRefreshingCommand = new ru.mibetec.client.ui.notification_center.page.NotificationCenterPageViewState.HideRefreshingCommand();
        viewCommands.beforeApply(hideRefreshingCommand);

        if (hasNotView()) return;

        for (ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView view : views) {
            view.hideRefreshing();
        }

        viewCommands.afterApply(hideRefreshingCommand);
    }

    /**
     * Inner class, so each command also holds a reference to this ViewState. The string passed to
     * super is the tag, but AddToEndSingleStrategy matches earlier commands by class, not by tag.
     */
    public class SetItemsCommand extends ViewCommand<ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView> {
        public final List<NotificationListItem> items;

        SetItemsCommand(List<NotificationListItem> items) {
            super("setItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        /**
         * Used only when replaying to a view that attaches later. The live path in setItems calls
         * the views directly and does not use apply.
         */
        @Override
        public void apply(ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView mvpView) {
            mvpView.setItems(items);
        }
    }

    /**
     * Removed from the queue after delivery, so a given command reaches only the views attached at
     * that moment, or the first attach after it was queued.
     */
    public class OpenNotificationDetailsCommand extends ViewCommand<ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView> {
        public final long notificationId;

        OpenNotificationDetailsCommand(long notificationId) {
            super("openNotificationDetails", OneExecutionStateStrategy.class);
            this.notificationId = notificationId;
        }

        @Override
        public void apply(ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView mvpView) {
            mvpView.openNotificationDetails(notificationId);
        }
    }

    /**
     * Uses the same tag as ShowEmptyCommand. If the two tags differed, both commands would stay
     * queued and be replayed one after the other.
     */
    public class HideEmptyCommand extends ViewCommand<ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView> {
        HideEmptyCommand() {
            super("empty", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView mvpView) {
            mvpView.hideEmpty();
        }
    }

    /**
     * Replaced by a later HideEmptyCommand, or by another ShowEmptyCommand, through the shared
     * "empty" tag.
     */
    public class ShowEmptyCommand extends ViewCommand<ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView> {
        ShowEmptyCommand() {
            super("empty", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView mvpView) {
            mvpView.showEmpty();
        }
    }

    /**
     * Uses the same "scrolling" tag as DisableScrollingCommand, so the queue holds at most one
     * scrolling command.
     */
    public class EnableScrollingCommand extends ViewCommand<ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView> {
        EnableScrollingCommand() {
            super("scrolling", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView mvpView) {
            mvpView.enableScrolling();
        }
    }

    /**
     * A later EnableScrollingCommand replaces this one through the shared tag.
     */
    public class DisableScrollingCommand extends ViewCommand<ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView> {
        DisableScrollingCommand() {
            super("scrolling", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView mvpView) {
            mvpView.disableScrolling();
        }
    }

    public class OpenOrderFormWithPromocodeCommand extends ViewCommand<ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView> {
        /**
         * Stored alongside the promocode so that both values reach the view together when the
         * command is applied.
         */
        public final OrderFormType   orderFormType;
        public final String promocode;

        /**
         * One-execution strategy: removed after delivery, so the form is not opened again when a
         * view is recreated.
         */
        OpenOrderFormWithPromocodeCommand(OrderFormType orderFormType, String promocode) {
            super("openOrderFormWithPromocode", OneExecutionStateStrategy.class);
            this.orderFormType = orderFormType;
            this.promocode = promocode;
        }

        @Override
        public void apply(ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView mvpView) {
            mvpView.openOrderFormWithPromocode(orderFormType, promocode);
        }
    }

    /**
     * Matched by class, so at most one caption command is queued, and it always holds the most
     * recent text.
     */
    public class SetEmptyCaptionTextCommand extends ViewCommand<ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView> {
        public final String captionText;

        SetEmptyCaptionTextCommand(String captionText) {
            super("setEmptyCaptionText", AddToEndSingleStrategy.class);
            this.captionText = captionText;
        }

        @Override
        public void apply(ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView mvpView) {
            mvpView.setEmptyCaptionText(captionText);
        }
    }

    /**
     * Each instance is queued separately and removed after delivery, so a message is not shown
     * again on a later attach.
     */
    public class ShowMessageCommand extends ViewCommand<ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView mvpView) {
            mvpView.showMessage(message);
        }
    }

    /**
     * Handled like ShowMessageCommand, but kept as its own class, so the view can present errors
     * differently from plain messages.
     */
    public class ShowErrorMessageCommand extends ViewCommand<ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView> {
        public final String errorMessage;

        ShowErrorMessageCommand(String errorMessage) {
            super("showErrorMessage", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView mvpView) {
            mvpView.showErrorMessage(errorMessage);
        }
    }

    /**
     * Paired with HideRefreshingCommand through the "refreshing" tag; the later of the two
     * replaces the earlier.
     */
    public class ShowRefreshingCommand extends ViewCommand<ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView> {
        ShowRefreshingCommand() {
            super("refreshing", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView mvpView) {
            mvpView.showRefreshing();
        }
    }

    /**
     * Replaces a queued ShowRefreshingCommand, leaving the indicator hidden when the commands are
     * replayed.
     */
    public class HideRefreshingCommand extends ViewCommand<ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView> {
        HideRefreshingCommand() {
            super("refreshing", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView mvpView) {
            mvpView.hideRefreshing();
        }
    }

    /**
     * Single strategy with its own tag. One instance stays queued after every call, so each newly
     * attached view receives onLoadingFinished again.
     */
    public class OnLoadingFinishedCommand extends ViewCommand<ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView> {
        OnLoadingFinishedCommand() {
            super("loadingFinished", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView mvpView) {
            mvpView.onLoadingFinished();
        }
    }

    /**
     * Shares the "loadingMore" tag with ShowLoadingMoreCommand, so only the later of the two is
     * replayed.
     */
    public class HideLoadingMoreCommand extends ViewCommand<ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView> {
        HideLoadingMoreCommand() {
            super("loadingMore", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView mvpView) {
            mvpView.hideLoadingMore();
        }
    }

    /**
     * Replaced by a later HideLoadingMoreCommand. If no hide call follows, a view attaching later
     * shows the load-more indicator.
     */
    public class ShowLoadingMoreCommand extends ViewCommand<ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView> {
        ShowLoadingMoreCommand() {
            super("loadingMore", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ru.mibetec.client.ui.notification_center.page.NotificationCenterPageView mvpView) {
            mvpView.showLoadingMore();
        }
    }
}

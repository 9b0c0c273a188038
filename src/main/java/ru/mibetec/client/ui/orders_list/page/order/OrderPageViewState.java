/*
 * Buffers and forwards every OrdersPageView call for the orders page. Each override wraps its
 * arguments in a ViewCommand and passes it to viewCommands.beforeApply, which keeps or drops
 * earlier queue entries according to the command's strategy. It then calls the same method on each
 * attached view and finally calls afterApply. When no view is attached the method returns right
 * after recording, so a view that attaches later has the queued commands replayed in order.
 * AddToEndSingleStrategy keeps only the newest command of a class, AddToEndSingleTagStrategy keeps
 * only the newest command under a shared tag such as emptyActions or progressBar, and
 * OneExecutionStateStrategy drops a command once it has been applied.
 */
package ru.mibetec.client.ui.orders_list.page.order;

import android.net.Uri;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state: records each call as a command and forwards it to every attached view.
 */
public class OrderPageViewState extends MvpViewState<OrdersPageView> implements OrdersPageView {

    /**
     * The list reference itself is stored in the command, so a view attached later receives the
     * same object the presenter passed. An empty list is recorded and forwarded like any other.
     */
    @Override
    public void setItems(List items) {
        SetItemsCommand command = new SetItemsCommand(items);
        // Recording comes before the view check so the call is kept even when nothing is attached.
        // Under AddToEndSingleStrategy any older SetItemsCommand is removed from the queue first,
        // so only the latest list is replayed.
        viewCommands.beforeApply(command);

        // With no attached view the method stops here and afterApply is not reached, so the
        // recorded command waits in the queue for the next view that attaches.
        if (hasNotView()) {
            return;
        }

        // Each attached view gets the call directly with the original argument; the stored command
        // is used only for replay.
        for (OrdersPageView mView : views) {
            mView.setItems(items);
        }

        // Runs only after all views have been updated. For one-shot strategies this is the step
        // that removes the command from the queue again.
        viewCommands.afterApply(command);
    }

    /**
     * Replayable form of a setItems call. Its tag is the method name, and apply repeats the call
     * with the stored list.
     */
    public class SetItemsCommand extends ViewCommand<OrdersPageView> {
        public final List items;

        SetItemsCommand(List items) {
            super("setItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(OrdersPageView view) {
            view.setItems(items);
        }
    }

    /**
     * Uses a one-shot command: with a view attached, the uri is opened at once and then removed
     * from the queue, so reattaching a view does not open it a second time.
     */
    @Override
    public void openUri(Uri uri) {
            OpenUriCommand command = new OpenUriCommand(uri);
            viewCommands.beforeApply(command);

            // With no view attached, the OpenUriCommand stays queued, so the next view to attach
            // opens the uri once and the command is then dropped.
            if (hasNotView()) {
                return;
            }

            for (OrdersPageView mView : views) {
                mView.openUri(uri);
            }

            viewCommands.afterApply(command);
    }

    /**
     * One-shot like openUri, so the selection dialog appears once rather than every time a view
     * reattaches. The uri list is kept by reference until it is applied.
     */
    @Override
    public void showDonationUriSelectionDialog(List uris) {
        ShowDonationUriSelectionDialogCommand command = new ShowDonationUriSelectionDialogCommand(uris);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.showDonationUriSelectionDialog(uris);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries the uri of a single openUri call until it is applied.
     */
    public class OpenUriCommand extends ViewCommand<OrdersPageView> {
        public final Uri uri;

        OpenUriCommand(Uri uri) {
            // OneExecutionStateStrategy appends the command without replacing earlier ones and
            // removes it in afterApply. Two uris opened while detached are therefore both queued
            // and both opened on the next attach.
            super("openUri", OneExecutionStateStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(OrdersPageView view) {
            view.openUri(uri);
        }
    }

    /**
     * Carries the list shown by one showDonationUriSelectionDialog call.
     */
    public class ShowDonationUriSelectionDialogCommand extends ViewCommand<OrdersPageView> {
        public final List uris;

        ShowDonationUriSelectionDialogCommand(List uris) {
            super("showDonationUriSelectionDialog", OneExecutionStateStrategy.class);
            this.uris = uris;
        }

        @Override
        public void apply(OrdersPageView view) {
            view.showDonationUriSelectionDialog(uris);
        }
    }


    /**
     * Queued under AddToEndSingleStrategy, so a reattached view still gets the buyout action
     * hidden. Repeated calls leave a single entry because a new command replaces any older one of
     * the same class.
     */
    @Override
    public void hideBuyoutAction() {
        HideBuyoutActionCommand command = new HideBuyoutActionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.hideBuyoutAction();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Has no fields; the command only replays the call.
     */
    public class HideBuyoutActionCommand extends ViewCommand<OrdersPageView> {
        HideBuyoutActionCommand() {
            super("hideBuyoutAction", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.hideBuyoutAction();
        }
    }

    /**
     * Persistent like hideBuyoutAction: the last HideCreateOrderActionCommand stays in the queue
     * and reaches every view that attaches later.
     */
    @Override
    public void hideCreateOrderAction() {
        HideCreateOrderActionCommand command = new HideCreateOrderActionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.hideCreateOrderAction();
        }

        viewCommands.afterApply(command);
    }

    public class HideCreateOrderActionCommand extends ViewCommand<OrdersPageView> {
        HideCreateOrderActionCommand() {
            super("hideCreateOrderAction", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.hideCreateOrderAction();
        }
    }



    /**
     * Only the latest title survives in the queue, because a new command replaces older ones of
     * the same class. For example, setting titles A and then B while detached gives a reattached
     * view only B.
     */
    @Override
    public void setCreateBuyoutOrderActionTitle(String title) {
        SetCreateBuyoutOrderActionTitleCommand command = new SetCreateBuyoutOrderActionTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.setCreateBuyoutOrderActionTitle(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the title for replay; the value is passed through unchanged, including null.
     */
    public class SetCreateBuyoutOrderActionTitleCommand extends ViewCommand<OrdersPageView> {
        public final String title;

        SetCreateBuyoutOrderActionTitleCommand(String title) {
            super("setCreateBuyoutOrderActionTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(OrdersPageView view) {
            view.setCreateBuyoutOrderActionTitle(title);
        }
    }

    /**
     * Same replacement rule as the title: a reattached view receives only the most recent text.
     */
    @Override
    public void setCreateBuyoutOrderActionText(String text) {
        SetCreateBuyoutOrderActionTextCommand command = new SetCreateBuyoutOrderActionTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.setCreateBuyoutOrderActionText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetCreateBuyoutOrderActionTextCommand extends ViewCommand<OrdersPageView> {
        public final String text;

        SetCreateBuyoutOrderActionTextCommand(String text) {
            super("setCreateBuyoutOrderActionText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OrdersPageView view) {
            view.setCreateBuyoutOrderActionText(text);
        }
    }

    /**
     * Shares the emptyActions tag with the disable, update, show and hide empty-actions calls, so
     * only the most recent of those five is kept for replay.
     */
    @Override
    public void enableEmptyActions() {
        EnableEmptyActionsCommand command = new EnableEmptyActionsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.enableEmptyActions();
        }

        viewCommands.afterApply(command);
    }

    public class EnableEmptyActionsCommand extends ViewCommand<OrdersPageView> {
        EnableEmptyActionsCommand() {
            // AddToEndSingleTagStrategy compares this tag, not the class. This command therefore
            // evicts any queued DisableEmptyActionsCommand, UpdateEmptyActionsCommand,
            // ShowEmptyActionsCommand or HideEmptyActionsCommand.
            super("emptyActions", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.enableEmptyActions();
        }
    }


    /**
     * The last title wins in the queue. This is independent of the buyout title, which is a
     * different command class.
     */
    @Override
    public void setCreateOrderActionTitle(String title) {
        SetCreateOrderActionTitleCommand command = new SetCreateOrderActionTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.setCreateOrderActionTitle(title);
        }

        viewCommands.afterApply(command);
    }

    public class SetCreateOrderActionTitleCommand extends ViewCommand<OrdersPageView> {
        public final String title;

        SetCreateOrderActionTitleCommand(String title) {
            super("setCreateOrderActionTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(OrdersPageView view) {
            view.setCreateOrderActionTitle(title);
        }
    }

    /**
     * Tagged empty together with hideEmpty, so each of the two replaces the other in the queue,
     * and a reattached view sees only the last empty-state call.
     */
    @Override
    public void showEmpty() {
        ShowEmptyCommand command = new ShowEmptyCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.showEmpty();
        }

        viewCommands.afterApply(command);
    }

    public class ShowEmptyCommand extends ViewCommand<OrdersPageView> {
        ShowEmptyCommand() {
            // The tag empty is what ties this command to HideEmptyCommand; changing either tag
            // would let both stay queued and replay in order.
            super("empty", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.showEmpty();
        }
    }

    /**
     * Persistent, latest-wins text for the create-order action, kept separately from its title.
     */
    @Override
    public void setCreateOrderActionText(String text) {
        SetCreateOrderActionTextCommand command = new SetCreateOrderActionTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.setCreateOrderActionText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetCreateOrderActionTextCommand extends ViewCommand<OrdersPageView> {
        public final String text;

        SetCreateOrderActionTextCommand(String text) {
            super("setCreateOrderActionText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OrdersPageView view) {
            view.setCreateOrderActionText(text);
        }
    }

    /**
     * Example: calling enableEmptyActions and then disableEmptyActions while no view is attached
     * leaves only the disable command, so the next view starts with empty actions disabled.
     */
    @Override
    public void disableEmptyActions() {
        DisableEmptyActionsCommand command = new DisableEmptyActionsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.disableEmptyActions();
        }

        viewCommands.afterApply(command);
    }

    public class DisableEmptyActionsCommand extends ViewCommand<OrdersPageView> {
        DisableEmptyActionsCommand() {
            super("emptyActions", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.disableEmptyActions();
        }
    }

    /**
     * Because this call shares the emptyActions tag, it evicts a queued enable, disable, show or
     * hide. A reattached view receives only this update, not an earlier visibility or
     * enabled-state call of that group.
     */
    @Override
    public void updateEmptyActions(List items) {
        UpdateEmptyActionsCommand command = new UpdateEmptyActionsCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.updateEmptyActions(items);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the items list by reference, like SetItemsCommand, under the shared emptyActions tag.
     */
    public class UpdateEmptyActionsCommand extends ViewCommand<OrdersPageView> {
        public final List items;

        UpdateEmptyActionsCommand(List items) {
            super("emptyActions", AddToEndSingleTagStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(OrdersPageView view) {
            view.updateEmptyActions(items);
        }
    }

    /**
     * Builds an AppearScrollUpButtonCommand, declared further down, which runs once and is then
     * dropped from the queue.
     */
    @Override
    public void appearScrollUpButtonIfNeeded() {
        AppearScrollUpButtonCommand command = new AppearScrollUpButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.appearScrollUpButtonIfNeeded();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Error messages are one-shot, so each one reaches a view once. If no view is attached, the
     * message waits, is shown by the next view to attach, and is then discarded.
     */
    @Override
    public void showErrorMessage(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.showErrorMessage(message);
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorMessageCommand extends ViewCommand<OrdersPageView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            // OneExecutionStateStrategy does not replace earlier entries, so two messages sent
            // while detached are both kept and shown in order.
            super("showErrorMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrdersPageView view) {
            view.showErrorMessage(message);
        }
    }

    /**
     * The loadingTop tag is shared with hideLoadingTop, so the queue keeps only the latest
     * top-loading state.
     */
    @Override
    public void showLoadingTop() {
        ShowLoadingTopCommand command = new ShowLoadingTopCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.showLoadingTop();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot replay of the scroll-up button appearance; it shares no tag with the disappear
     * command, and both are removed after running.
     */
    public class AppearScrollUpButtonCommand extends ViewCommand<OrdersPageView> {
        AppearScrollUpButtonCommand() {
            super("appearScrollUpButtonIfNeeded", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.appearScrollUpButtonIfNeeded();
        }
    }

    /**
     * Unlike most show/hide pairs in this file, the volume discount calls are one-shot. Once
     * applied, neither this call nor hideVolumeDiscount stays in the queue for a view that
     * attaches afterwards.
     */
    @Override
    public void showVolumeDiscount() {
        ShowVolumeDiscountCommand command = new ShowVolumeDiscountCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.showVolumeDiscount();
        }

        viewCommands.afterApply(command);
    }

    public class ShowVolumeDiscountCommand extends ViewCommand<OrdersPageView> {
        ShowVolumeDiscountCommand() {
            super("showVolumeDiscount", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.showVolumeDiscount();
        }
    }

    /**
     * Paired with HideLoadingTopCommand through the loadingTop tag.
     */
    public class ShowLoadingTopCommand extends ViewCommand<OrdersPageView> {
        ShowLoadingTopCommand() {
            super("loadingTop", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.showLoadingTop();
        }
    }

    /**
     * Latest-wins text for the donate action; an older queued text is replaced.
     */
    @Override
    public void setDonateActionText(String text) {
        SetDonateActionTextCommand command = new SetDonateActionTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.setDonateActionText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetDonateActionTextCommand extends ViewCommand<OrdersPageView> {
        public final String text;

        SetDonateActionTextCommand(String text) {
            super("setDonateActionText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OrdersPageView view) {
            view.setDonateActionText(text);
        }
    }

    /**
     * Replaces a queued showEmpty through the shared empty tag. For example, show then hide while
     * detached replays only the hide.
     */
    @Override
    public void hideEmpty() {
        HideEmptyCommand command = new HideEmptyCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.hideEmpty();
        }

        viewCommands.afterApply(command);
    }

    public class HideEmptyCommand extends ViewCommand<OrdersPageView> {
        HideEmptyCommand() {
            super("empty", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.hideEmpty();
        }
    }

    /**
     * The refreshing tag pairs this call with showRefreshing, so only the last of the two is
     * replayed.
     */
    @Override
    public void hideRefreshing() {
        HideRefreshingCommand command = new HideRefreshingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.hideRefreshing();
        }

        viewCommands.afterApply(command);
    }

    public class HideRefreshingCommand extends ViewCommand<OrdersPageView> {
        HideRefreshingCommand() {
            super("refreshing", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.hideRefreshing();
        }
    }

    /**
     * The date string is stored and forwarded unchanged. Like the other connect event setters, it
     * keeps one latest value in the queue.
     */
    @Override
    public void setConnectEventDate(String date) {
        SetConnectEventDateCommand command = new SetConnectEventDateCommand(date);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.setConnectEventDate(date);
        }

        viewCommands.afterApply(command);
    }

    public class SetConnectEventDateCommand extends ViewCommand<OrdersPageView> {
        public final String date;

        SetConnectEventDateCommand(String date) {
            super("setConnectEventDate", AddToEndSingleStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(OrdersPageView view) {
            view.setConnectEventDate(date);
        }
    }

    /**
     * Evicts a queued showLoadingTop through the loadingTop tag.
     */
    @Override
    public void hideLoadingTop() {
        HideLoadingTopCommand command = new HideLoadingTopCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.hideLoadingTop();
        }

        viewCommands.afterApply(command);
    }

    public class HideLoadingTopCommand extends ViewCommand<OrdersPageView> {
        HideLoadingTopCommand() {
            super("loadingTop", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.hideLoadingTop();
        }
    }

    /**
     * Latest-wins location, replayed to views that attach later.
     */
    @Override
    public void setConnectEventLocation(String location) {
        SetConnectEventLocationCommand command = new SetConnectEventLocationCommand(location);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.setConnectEventLocation(location);
        }

        viewCommands.afterApply(command);
    }

    public class SetConnectEventLocationCommand extends ViewCommand<OrdersPageView> {
        public final String location;

        SetConnectEventLocationCommand(String location) {
            super("setConnectEventLocation", AddToEndSingleStrategy.class);
            this.location = location;
        }

        @Override
        public void apply(OrdersPageView view) {
            view.setConnectEventLocation(location);
        }
    }

    /**
     * Only the most recent caption text is kept; this is a separate class from the empty-state
     * commands, so showEmpty or hideEmpty calls do not evict it.
     */
    @Override
    public void setEmptyCaptionText(String text) {
        SetEmptyCaptionTextCommand command = new SetEmptyCaptionTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.setEmptyCaptionText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetEmptyCaptionTextCommand extends ViewCommand<OrdersPageView> {
        public final String text;

        SetEmptyCaptionTextCommand(String text) {
            super("setEmptyCaptionText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OrdersPageView view) {
            view.setEmptyCaptionText(text);
        }
    }

    /**
     * Latest-wins call-to-action text for the connect event block.
     */
    @Override
    public void setConnectEventCtaText(String ctaText) {
        SetConnectEventCtaTextCommand command = new SetConnectEventCtaTextCommand(ctaText);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.setConnectEventCtaText(ctaText);
        }

        viewCommands.afterApply(command);
    }

    public class SetConnectEventCtaTextCommand extends ViewCommand<OrdersPageView> {
        public final String ctaText;

        SetConnectEventCtaTextCommand(String ctaText) {
            super("setConnectEventCtaText", AddToEndSingleStrategy.class);
            this.ctaText = ctaText;
        }

        @Override
        public void apply(OrdersPageView view) {
            view.setConnectEventCtaText(ctaText);
        }
    }

    /**
     * Latest-wins donate title, independent of the donate text and visibility commands.
     */
    @Override
    public void setDonateActionTitle(String title) {
        SetDonateActionTitleCommand command = new SetDonateActionTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.setDonateActionTitle(title);
        }

        viewCommands.afterApply(command);
    }

    public class SetDonateActionTitleCommand extends ViewCommand<OrdersPageView> {
        public final String title;

        SetDonateActionTitleCommand(String title) {
            super("setDonateActionTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(OrdersPageView view) {
            view.setDonateActionTitle(title);
        }
    }

    /**
     * Latest-wins connect event title.
     */
    @Override
    public void setConnectEventTitle(String title) {
        SetConnectEventTitleCommand command = new SetConnectEventTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.setConnectEventTitle(title);
        }

        viewCommands.afterApply(command);
    }

    public class SetConnectEventTitleCommand extends ViewCommand<OrdersPageView> {
        public final String title;

        SetConnectEventTitleCommand(String title) {
            super("setConnectEventTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(OrdersPageView view) {
            view.setConnectEventTitle(title);
        }
    }

    /**
     * The scrolling tag is shared with startScrolling, so a reattached view receives only the last
     * of the two.
     */
    @Override
    public void stopScrolling() {
        StopScrollingCommand command = new StopScrollingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.stopScrolling();
        }

        viewCommands.afterApply(command);
    }

    public class StopScrollingCommand extends ViewCommand<OrdersPageView> {
        StopScrollingCommand() {
            // Uses a tag of its own group instead of the method name, so that start and stop
            // replace each other.
            super("scrolling", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.stopScrolling();
        }
    }

    /**
     * Part of the emptyActions tag group; it evicts a queued enable, disable, update or hide.
     */
    @Override
    public void showEmptyActions() {
        ShowEmptyActionsCommand command = new ShowEmptyActionsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.showEmptyActions();
        }

        viewCommands.afterApply(command);
    }

    public class ShowEmptyActionsCommand extends ViewCommand<OrdersPageView> {
        ShowEmptyActionsCommand() {
            super("emptyActions", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.showEmptyActions();
        }
    }

    /**
     * Part of the emptyActions tag group; hide after show while detached replays only the hide.
     */
    @Override
    public void hideEmptyActions() {
        HideEmptyActionsCommand command = new HideEmptyActionsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.hideEmptyActions();
        }

        viewCommands.afterApply(command);
    }

    public class HideEmptyActionsCommand extends ViewCommand<OrdersPageView> {
        HideEmptyActionsCommand() {
            super("emptyActions", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.hideEmptyActions();
        }
    }

    /**
     * The boolean is stored, so one class covers both states. A call with either value replaces
     * the earlier queued one; for example, true then false replays only false.
     */
    @Override
    public void setDonateActionVisible(boolean visible) {
        SetDonateActionVisibleCommand command = new SetDonateActionVisibleCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.setDonateActionVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    public class SetDonateActionVisibleCommand extends ViewCommand<OrdersPageView> {
        public final boolean visible;

        SetDonateActionVisibleCommand(boolean visible) {
            super("setDonateActionVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(OrdersPageView view) {
            view.setDonateActionVisible(visible);
        }
    }

    /**
     * One-shot: the scroll happens once and is not repeated when a view reattaches.
     */
    @Override
    public void scrollUp() {
        ScrollUpCommand command = new ScrollUpCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.scrollUp();
        }

        viewCommands.afterApply(command);
    }

    public class ScrollUpCommand extends ViewCommand<OrdersPageView> {
        ScrollUpCommand() {
            super("scrollUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.scrollUp();
        }
    }

    /**
     * The progressBar tag is shared with showProgressBar. For example, show then hide while
     * detached leaves only the hide, so the next view never flashes the bar.
     */
    @Override
    public void hideProgressBar() {
        HideProgressBarCommand command = new HideProgressBarCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.hideProgressBar();
        }

        viewCommands.afterApply(command);
    }

    public class HideProgressBarCommand extends ViewCommand<OrdersPageView> {
        HideProgressBarCommand() {
            super("progressBar", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.hideProgressBar();
        }
    }

    /**
     * One-shot counterpart of appearScrollUpButtonIfNeeded, removed from the queue after it runs.
     */
    @Override
    public void disappearScrollUpButtonIfNeeded() {
        DisappearScrollUpButtonCommand command = new DisappearScrollUpButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.disappearScrollUpButtonIfNeeded();
        }

        viewCommands.afterApply(command);
    }

    public class DisappearScrollUpButtonCommand extends ViewCommand<OrdersPageView> {
        DisappearScrollUpButtonCommand() {
            super("disappearScrollUpButtonIfNeeded", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.disappearScrollUpButtonIfNeeded();
        }
    }

    /**
     * Evicts a queued hideProgressBar through the progressBar tag.
     */
    @Override
    public void showProgressBar() {
        ShowProgressBarCommand command = new ShowProgressBarCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.showProgressBar();
        }

        viewCommands.afterApply(command);
    }

    public class ShowProgressBarCommand extends ViewCommand<OrdersPageView> {
        ShowProgressBarCommand() {
            super("progressBar", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.showProgressBar();
        }
    }

    /**
     * The loadingMore tag pairs this call with hideLoadingMore; only the latest is replayed.
     */
    @Override
    public void showLoadingMore() {
        ShowLoadingMoreCommand command = new ShowLoadingMoreCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.showLoadingMore();
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoadingMoreCommand extends ViewCommand<OrdersPageView> {
        ShowLoadingMoreCommand() {
            super("loadingMore", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.showLoadingMore();
        }
    }

    /**
     * Evicts a queued showLoadingMore through the loadingMore tag.
     */
    @Override
    public void hideLoadingMore() {
        HideLoadingMoreCommand command = new HideLoadingMoreCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.hideLoadingMore();
        }

        viewCommands.afterApply(command);
    }

    public class HideLoadingMoreCommand extends ViewCommand<OrdersPageView> {
        HideLoadingMoreCommand() {
            super("loadingMore", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.hideLoadingMore();
        }
    }



    /**
     * Kept under its own class with AddToEndSingleStrategy, outside the loading tags. It stays
     * queued and is replayed after the commands recorded before it.
     */
    @Override
    public void loadingFinished() {
        LoadingFinishedCommand command = new LoadingFinishedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.loadingFinished();
        }

        viewCommands.afterApply(command);
    }

    public class LoadingFinishedCommand extends ViewCommand<OrdersPageView> {
        LoadingFinishedCommand() {
            super("loadingFinished", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.loadingFinished();
        }
    }

    /**
     * Evicts a queued hideRefreshing through the refreshing tag.
     */
    @Override
    public void showRefreshing() {
        ShowRefreshingCommand command = new ShowRefreshingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.showRefreshing();
        }

        viewCommands.afterApply(command);
    }

    public class ShowRefreshingCommand extends ViewCommand<OrdersPageView> {
        ShowRefreshingCommand() {
            super("refreshing", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.showRefreshing();
        }
    }

    /**
     * Each mode command is kept separately by class, so calling both setDiwaliMode and
     * setNewYearMode leaves two entries. A reattached view receives both, in the order they were
     * called.
     */
    @Override
    public void setDiwaliMode() {
        SetDiwaliModeCommand command = new SetDiwaliModeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.setDiwaliMode();
        }

        viewCommands.afterApply(command);
    }

    public class SetDiwaliModeCommand extends ViewCommand<OrdersPageView> {
        SetDiwaliModeCommand() {
            super("setDiwaliMode", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.setDiwaliMode();
        }
    }

    /**
     * Persistent like setDiwaliMode; repeated calls collapse to one queued entry.
     */
    @Override
    public void setNewYearMode() {
        SetNewYearModeCommand command = new SetNewYearModeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.setNewYearMode();
        }

        viewCommands.afterApply(command);
    }

    public class SetNewYearModeCommand extends ViewCommand<OrdersPageView> {
        SetNewYearModeCommand() {
            super("setNewYearMode", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.setNewYearMode();
        }
    }

    /**
     * Evicts a queued stopScrolling through the scrolling tag.
     */
    @Override
    public void startScrolling() {
        StartScrollingCommand command = new StartScrollingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.startScrolling();
        }

        viewCommands.afterApply(command);
    }

    public class StartScrollingCommand extends ViewCommand<OrdersPageView> {
        StartScrollingCommand() {
            super("scrolling", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.startScrolling();
        }
    }

    /**
     * One-shot like showVolumeDiscount. Since both are dropped after running, the queue holds no
     * lasting volume-discount state.
     */
    @Override
    public void hideVolumeDiscount() {
        HideVolumeDiscountCommand command = new HideVolumeDiscountCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersPageView mView : views) {
            mView.hideVolumeDiscount();
        }

        viewCommands.afterApply(command);
    }

    public class HideVolumeDiscountCommand extends ViewCommand<OrdersPageView> {
        HideVolumeDiscountCommand() {
            super("hideVolumeDiscount", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrdersPageView view) {
            view.hideVolumeDiscount();
        }
    }
}

/*
 * Records each call made on the orders list screen as a command and forwards it to every attached
 * view, so a view that attaches later can be brought to the same state by replay. Every method
 * builds its command and hands it to viewCommands.beforeApply, which queues it under the command's
 * strategy. It then returns early if no view is attached; otherwise it calls the same method on
 * each view and finishes with afterApply. The nested command classes carry the call's arguments
 * and a tag, and their strategy decides which older queued commands a new one replaces.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OrdersListViewState extends MvpViewState<OrdersListView> implements OrdersListView {
    /**
     * Shares the clearSearchVisibility tag with showClearSearchQuery, so whichever of the two ran
     * last is the only one kept in the queue; show then hide leaves just the hide for a view that
     * attaches later.
     */
    @Override
    public void hideClearSearchQuery() {
        ClearSearchVisibilityCommand clearSearchVisibilityCommand = new ClearSearchVisibilityCommand();
        // Queued before the no-view check so the state is kept even when nothing is attached; a
        // view attached afterwards receives it on replay.
        viewCommands.beforeApply(clearSearchVisibilityCommand);

        // With no view attached the method ends here and afterApply is skipped; the command stays
        // queued until a view attaches.
        if (hasNotView()) {
            return;
        }

        for (OrdersListView view : views) {
            view.hideClearSearchQuery();
        }
        // afterApply lets the strategy act on the queue once the views have run the command; for
        // the one-execution strategy used by clearSearchQuery, this is where the command is
        // removed again.
        viewCommands.afterApply(clearSearchVisibilityCommand);
    }

    /**
     * The class-based single strategy keeps only the latest SelectTabCommand: selectTab(1) then
     * selectTab(2) with no view leaves one command, and a view attaching later only gets
     * selectTab(2).
     */
    @Override
    public void selectTab(int tabIndex) {
        SelectTabCommand selectTabCommand = new SelectTabCommand(tabIndex);
        viewCommands.beforeApply(selectTabCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersListView view : views) {
            view.selectTab(tabIndex);
        }
        viewCommands.afterApply(selectTabCommand);
    }

    @Override
    public void selectPage(int pageIndex) {
        SelectPageCommand selectPageCommand = new SelectPageCommand(pageIndex);
        viewCommands.beforeApply(selectPageCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersListView view : views) {
            view.selectPage(pageIndex);
        }
        viewCommands.afterApply(selectPageCommand);
    }

    /**
     * Only the last query survives in the queue, held in the command's query field for replay.
     */
    @Override
    public void setCurrentPageSearchQuery(String query) {
        SetCurrentPageSearchQueryCommand setCurrentPageSearchQueryCommand = new SetCurrentPageSearchQueryCommand(query);
        viewCommands.beforeApply(setCurrentPageSearchQueryCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersListView view : views) {
            view.setCurrentPageSearchQuery(query);
        }
        viewCommands.afterApply(setCurrentPageSearchQueryCommand);
    }

    /**
     * Diwali and new-year mode use different command classes with no shared tag, so calling one
     * does not drop the other from the queue; both stay and are replayed in the order they were
     * last called.
     */
    @Override
    public void setDiwaliMode() {
        SetDiwaliModeCommand setDiwaliModeCommand = new SetDiwaliModeCommand();
        viewCommands.beforeApply(setDiwaliModeCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersListView view : views) {
            view.setDiwaliMode();
        }
        viewCommands.afterApply(setDiwaliModeCommand);
    }

    /**
     * Shares the titleState tag with showTitle, so only the most recent of the two survives;
     * setTitle is matched separately and is kept alongside either.
     */
    @Override
    public void hideTitle() {
        HideTitleCommand hideTitleCommand = new HideTitleCommand();
        viewCommands.beforeApply(hideTitleCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersListView view : views) {
            view.hideTitle();
        }
        viewCommands.afterApply(hideTitleCommand);
    }

    /**
     * Paired with hideBuyoutOrderButton through the buyoutOrderButton tag; after show, hide, show,
     * only the last ShowBuyoutOrderButtonCommand remains queued.
     */
    @Override
    public void showBuyoutOrderButton() {
        ShowBuyoutOrderButtonCommand showBuyoutOrderButtonCommand = new ShowBuyoutOrderButtonCommand();
        viewCommands.beforeApply(showBuyoutOrderButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersListView view : views) {
            view.showBuyoutOrderButton();
        }
        viewCommands.afterApply(showBuyoutOrderButtonCommand);
    }

    @Override
    public void showTitle() {
        ShowTitleCommand showTitleCommand = new ShowTitleCommand();
        viewCommands.beforeApply(showTitleCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersListView view : views) {
            view.showTitle();
        }
        viewCommands.afterApply(showTitleCommand);
    }

    /**
     * ShowTabsCommand is the only command tagged tabs, so repeated calls collapse into one queued
     * entry.
     */
    @Override
    public void showTabs() {
        ShowTabsCommand showTabsCommand = new ShowTabsCommand();
        viewCommands.beforeApply(showTabsCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersListView view : views) {
            view.showTabs();
        }
        viewCommands.afterApply(showTabsCommand);
    }

    @Override
    public void setTitle(String title) {
        SetTitleCommand setTitleCommand = new SetTitleCommand(title);
        viewCommands.beforeApply(setTitleCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersListView view : views) {
            view.setTitle(title);
        }
        viewCommands.afterApply(setTitleCommand);
    }

    /**
     * Queues a ShowNoConnectionCommand, whose apply calls hideNoConnection; it is the only command
     * tagged noConnection, so repeated calls keep a single entry, while setNoConnectionCaption is
     * queued independently under its own class.
     */
    @Override
    public void hideNoConnection() {
        ShowNoConnectionCommand showNoConnectionCommand = new ShowNoConnectionCommand();
        viewCommands.beforeApply(showNoConnectionCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersListView view : views) {
            view.hideNoConnection();
        }
        viewCommands.afterApply(showNoConnectionCommand);
    }

    @Override
    public void hideBuyoutOrderButton() {
        HideBuyoutOrderButtonCommand hideBuyoutOrderButtonCommand = new HideBuyoutOrderButtonCommand();
        viewCommands.beforeApply(hideBuyoutOrderButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersListView view : views) {
            view.hideBuyoutOrderButton();
        }
        viewCommands.afterApply(hideBuyoutOrderButtonCommand);
    }

    /**
     * Replaces any queued hideClearSearchQuery command because both commands carry the
     * clearSearchVisibility tag.
     */
    @Override
    public void showClearSearchQuery() {
        ResetSearchVisibilityCommand resetSearchVisibilityCommand = new ResetSearchVisibilityCommand();
        viewCommands.beforeApply(resetSearchVisibilityCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersListView view : views) {
            view.showClearSearchQuery();
        }
        viewCommands.afterApply(resetSearchVisibilityCommand);
    }

    /**
     * Pairs with hideSearch under the searchVisibility tag; that tag differs from
     * clearSearchVisibility, so hiding or showing the search leaves a queued showClearSearchQuery
     * or hideClearSearchQuery in place.
     */
    @Override
    public void showSearch() {
        ShowSearchCommand showSearchCommand = new ShowSearchCommand();
        viewCommands.beforeApply(showSearchCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersListView view : views) {
            view.showSearch();
        }
        viewCommands.afterApply(showSearchCommand);
    }

    /**
     * Replay follows queue order, and each new call moves a command to the end, so a later view
     * gets initPages before selectPage only if initPages was last called before selectPage.
     */
    @Override
    public void initPages() {
        InitPagesCommand initPagesCommand = new InitPagesCommand();
        viewCommands.beforeApply(initPagesCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersListView view : views) {
            view.initPages();
        }
        viewCommands.afterApply(initPagesCommand);
    }

    /**
     * With views attached, afterApply removes the command right after it runs, so reattaching does
     * not clear the query again; with no view, it waits in the queue, runs once for the next view,
     * and is then dropped.
     */
    @Override
    public void clearSearchQuery() {
        ClearSearchQueryCommand clearSearchQueryCommand = new ClearSearchQueryCommand();
        viewCommands.beforeApply(clearSearchQueryCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersListView view : views) {
            view.clearSearchQuery();
        }
        viewCommands.afterApply(clearSearchQueryCommand);
    }

    @Override
    public void setNewYearMode() {
        SetNewYearModeCommand setNewYearModeCommand = new SetNewYearModeCommand();
        viewCommands.beforeApply(setNewYearModeCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersListView view : views) {
            view.setNewYearMode();
        }
        viewCommands.afterApply(setNewYearModeCommand);
    }

    @Override
    public void setNoConnectionCaption(String caption) {
        SetNoConnectionCaptionCommand setNoConnectionCaptionCommand = new SetNoConnectionCaptionCommand(caption);
        viewCommands.beforeApply(setNoConnectionCaptionCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersListView view : views) {
            view.setNoConnectionCaption(caption);
        }
        viewCommands.afterApply(setNoConnectionCaptionCommand);
    }

    @Override
    public void hideSearch() {
        HideSearchCommand hideSearchCommand = new HideSearchCommand();
        viewCommands.beforeApply(hideSearchCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersListView view : views) {
            view.hideSearch();
        }
        viewCommands.afterApply(hideSearchCommand);
    }

    /**
     * The first argument to super also serves as the tag, but AddToEndSingleStrategy matches
     * queued commands by class, so for this strategy the name does not decide replacement.
     */
    public class SelectTabCommand extends ViewCommand<OrdersListView> {
        /**
         * Held so the same index is passed again when the command is replayed.
         */
        public final int tabIndex;

        SelectTabCommand(int tabIndex) {
            super("selectTab", AddToEndSingleStrategy.class);
            this.tabIndex = tabIndex;
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.selectTab(tabIndex);
        }
    }

    public class SetCurrentPageSearchQueryCommand extends ViewCommand<OrdersListView> {
        public final String query;

        SetCurrentPageSearchQueryCommand(String query) {
            super("setCurrentPageSearchQuery", AddToEndSingleStrategy.class);
            this.query = query;
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.setCurrentPageSearchQuery(query);
        }
    }

    /**
     * Kept by class, so only the latest caption is replayed, independently of the
     * noConnection-tagged command.
     */
    public class SetNoConnectionCaptionCommand extends ViewCommand<OrdersListView> {
        public final String caption;

        SetNoConnectionCaptionCommand(String caption) {
            super("setNoConnectionCaption", AddToEndSingleStrategy.class);
            this.caption = caption;
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.setNoConnectionCaption(caption);
        }
    }

    /**
     * Its tag string must stay identical to ResetSearchVisibilityCommand's for the two to replace
     * each other; if the strings differ, both accumulate and replay in call order.
     */
    public class ClearSearchVisibilityCommand extends ViewCommand<OrdersListView> {
        ClearSearchVisibilityCommand() {
            super("clearSearchVisibility", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.hideClearSearchQuery();
        }
    }

    /**
     * Its tag must match HideBuyoutOrderButtonCommand's so that show and hide replace each other.
     */
    public class ShowBuyoutOrderButtonCommand extends ViewCommand<OrdersListView> {
        ShowBuyoutOrderButtonCommand() {
            super("buyoutOrderButton", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.showBuyoutOrderButton();
        }
    }

    public class HideBuyoutOrderButtonCommand extends ViewCommand<OrdersListView> {
        HideBuyoutOrderButtonCommand() {
            super("buyoutOrderButton", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.hideBuyoutOrderButton();
        }
    }

    /**
     * Kept by class like SelectTabCommand, so page and tab selections are each reduced to their
     * latest value but stay independent of one another.
     */
    public class SelectPageCommand extends ViewCommand<OrdersListView> {
        public final int pageIndex;

        SelectPageCommand(int pageIndex) {
            super("selectPage", AddToEndSingleStrategy.class);
            this.pageIndex = pageIndex;
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.selectPage(pageIndex);
        }
    }

    public class SetDiwaliModeCommand extends ViewCommand<OrdersListView> {
        SetDiwaliModeCommand() {
            super("setDiwaliMode", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.setDiwaliMode();
        }
    }

    /**
     * Built only by hideNoConnection; apply replays that hide call under the noConnection tag.
     */
    public class ShowNoConnectionCommand extends ViewCommand<OrdersListView> {
        ShowNoConnectionCommand() {
            super("noConnection", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.hideNoConnection();
        }
    }

    /**
     * OneExecutionStateStrategy makes this a one-shot action rather than state: once it has run on
     * a view, it is no longer in the queue.
     */
    public class ClearSearchQueryCommand extends ViewCommand<OrdersListView> {
        ClearSearchQueryCommand() {
            super("clearSearchQuery", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.clearSearchQuery();
        }
    }

    public class ShowTitleCommand extends ViewCommand<OrdersListView> {
        ShowTitleCommand() {
            super("titleState", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.showTitle();
        }
    }

    public class ResetSearchVisibilityCommand extends ViewCommand<OrdersListView> {
        ResetSearchVisibilityCommand() {
            super("clearSearchVisibility", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.showClearSearchQuery();
        }
    }

    /**
     * Matched by class, not by the titleState tag, so a queued title survives hideTitle and
     * showTitle calls and is replayed among them in call order.
     */
    public class SetTitleCommand extends ViewCommand<OrdersListView> {
        public final String title;

        SetTitleCommand(String title) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.setTitle(title);
        }
    }

    public class ShowTabsCommand extends ViewCommand<OrdersListView> {
        ShowTabsCommand() {
            super("tabs", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.showTabs();
        }
    }

    /**
     * Kept by class apart from SetDiwaliModeCommand, so both modes can sit in the queue at once.
     */
    public class SetNewYearModeCommand extends ViewCommand<OrdersListView> {
        SetNewYearModeCommand() {
            super("setNewYearMode", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.setNewYearMode();
        }
    }

    public class InitPagesCommand extends ViewCommand<OrdersListView> {
        InitPagesCommand() {
            super("initPages", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.initPages();
        }
    }

    /**
     * The titleState tag is shared with ShowTitleCommand, so this entry replaces a queued show and
     * is replaced by the next one.
     */
    public class HideTitleCommand extends ViewCommand<OrdersListView> {
        HideTitleCommand() {
            super("titleState", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.hideTitle();
        }
    }

    public class HideSearchCommand extends ViewCommand<OrdersListView> {
        HideSearchCommand() {
            super("searchVisibility", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.hideSearch();
        }
    }

    /**
     * The searchVisibility tag is shared with HideSearchCommand; only the later of the two is
     * replayed.
     */
    public class ShowSearchCommand extends ViewCommand<OrdersListView> {
        ShowSearchCommand() {
            super("searchVisibility", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.showSearch();
        }
    }
}

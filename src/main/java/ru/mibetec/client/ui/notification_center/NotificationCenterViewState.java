/*
 * Sits between a presenter and any attached NotificationCenterView, recording each view call as a
 * command object and forwarding it to the views that are attached now. Every interface method
 * takes the same path: it builds the command, passes it to viewCommands.beforeApply so the
 * command's strategy can update the saved queue, returns if no view is attached, calls the method
 * on each attached view, then calls afterApply. Moxy replays the saved queue to a view that
 * attaches later. Each command's strategy therefore decides what a recreated screen sees: the
 * latest value per command type, the latest of a show/hide pair sharing a tag, or a one-time
 * action.
 */
package ru.mibetec.client.ui.notification_center;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NotificationCenterViewState extends MvpViewState<NotificationCenterView> implements NotificationCenterView {

    @Override
    public void showTabs() {
        NotificationCenterViewState.ShowTabsCommand cmd = new NotificationCenterViewState.ShowTabsCommand();
        // The command is queued before the view check, so the state is saved even when no view is
        // attached and is replayed on the next attach. Because of the shared "tabs" tag, this also
        // removes any earlier showTabs or hideTabs from the queue.
        viewCommands.beforeApply(cmd);
        // With no attached view, the loop and afterApply are skipped, and the queued command is
        // what reaches a view later.
        if (hasNotView()) return ;

        // Views attached now get the call directly; views that attach later receive it only
        // through replay.
        for (NotificationCenterView v : views) {
            v.showTabs();
        }

        // The add-to-end strategies leave the queue as beforeApply set it; only the one-execution
        // strategy used by openNotificationDetails changes it here.
        viewCommands.afterApply(cmd);
    }

    @Override
    public void showNoConnection() {
        // Shares the "noConnection" tag with hideNoConnection, so the queue keeps only whichever
        // was called last: showNoConnection then hideNoConnection replays as hidden.
        NotificationCenterViewState.ShowNoConnectionCommand cmd = new NotificationCenterViewState.ShowNoConnectionCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return ;

        for (NotificationCenterView v : views) {
            v.showNoConnection();
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void selectTab(int index) {
        // The index travels inside the command, so replay passes the same value the presenter
        // sent, with no range check on either path.
        NotificationCenterViewState.SelectTabCommand cmd = new NotificationCenterViewState.SelectTabCommand(index);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return ;

        for (NotificationCenterView v : views) {
            v.selectTab(index);
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void selectPage(int index) {
        NotificationCenterViewState.SelectPageCommand cmd = new NotificationCenterViewState.SelectPageCommand(index);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return ;

        for (NotificationCenterView v : views) {
            v.selectPage(index);
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void openNotificationDetails(long id) {
        // If no view is attached, the command waits in the queue and runs once on the next attach.
        // If a view is attached, afterApply drops it, so recreating the screen does not open the
        // details a second time.
        NotificationCenterViewState.OpenNotificationDetailsCommand cmd = new NotificationCenterViewState.OpenNotificationDetailsCommand(id);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return ;

        for (NotificationCenterView v : views) {
            v.openNotificationDetails(id);
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void removeHighlightFromTab(int pageIndex) {
        // Removal is a separate command type from highlighting. So highlightUnreadTab(1) then
        // removeHighlightFromTab(1) leaves both queued, replayed in that order, and the tab ends
        // up unhighlighted.
        NotificationCenterViewState.RemoveHighlightFromTabCommand cmd = new NotificationCenterViewState.RemoveHighlightFromTabCommand(pageIndex);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return ;

        for (NotificationCenterView v : views) {
            v.removeHighlightFromTab(pageIndex);
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void hideTitleState() {
        NotificationCenterViewState.HideTitleStateCommand cmd = new NotificationCenterViewState.HideTitleStateCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return ;

        for (NotificationCenterView v : views) {
            v.hideTitleState();
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void showLoadingProgress() {
        // Paired with hideLoadingProgress under the "loadingProgress" tag, so at most one of the
        // two sits in the queue.
        NotificationCenterViewState.ShowLoadingProgressCommand cmd = new NotificationCenterViewState.ShowLoadingProgressCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return ;

        for (NotificationCenterView v : views) {
            v.showLoadingProgress();
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void showTitleState() {
        NotificationCenterViewState.ShowTitleStateCommand cmd = new NotificationCenterViewState.ShowTitleStateCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return ;

        for (NotificationCenterView v : views) {
            v.showTitleState();
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void hideTabs() {
        NotificationCenterViewState.HideTabsCommand cmd = new NotificationCenterViewState.HideTabsCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return ;

        for (NotificationCenterView v : views) {
            v.hideTabs();
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void setTitle(String text) {
        // Only the last setTitle stays queued, so replay sets only the latest title. A null text
        // is stored and passed through as is.
        NotificationCenterViewState.SetTitleCommand cmd = new NotificationCenterViewState.SetTitleCommand(text);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return ;

        for (NotificationCenterView v : views) {
            v.setTitle(text);
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void hideNoConnection() {
        NotificationCenterViewState.HideNoConnectionCommand cmd = new NotificationCenterViewState.HideNoConnectionCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return ;

        for (NotificationCenterView v : views) {
            v.hideNoConnection();
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void exit() {
        // Exit has no one-time strategy: it stays queued after delivery, so it is applied again to
        // any view that later attaches to this state.
        NotificationCenterViewState.ExitCommand cmd = new NotificationCenterViewState.ExitCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return ;

        for (NotificationCenterView v : views) {
            v.exit();
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void initPages(boolean includeUnread) {
        // Each call moves the single initPages command to the end of the queue with the latest
        // flag. Selections queued before that call are replayed before the pages are built again.
        NotificationCenterViewState.InitPagesCommand cmd = new NotificationCenterViewState.InitPagesCommand(includeUnread);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return ;

        for (NotificationCenterView v : views) {
            v.initPages(includeUnread);
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void hideLoadingProgress() {
        NotificationCenterViewState.HideLoadingProgressCommand cmd = new NotificationCenterViewState.HideLoadingProgressCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return ;

        for (NotificationCenterView v : views) {
            v.hideLoadingProgress();
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void highlightUnreadTab(int index) {
        // Commands of this type replace each other: highlighting tab 1 and then tab 2 leaves only
        // the tab 2 command queued, so replay highlights tab 2 alone.
        NotificationCenterViewState.HighlightUnreadTabCommand cmd = new NotificationCenterViewState.HighlightUnreadTabCommand(index);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return ;

        for (NotificationCenterView v : views) {
            v.highlightUnreadTab(index);
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void setNoConnectionCaption(String text) {
        // The caption is queued apart from the show/hide "noConnection" pair, so a caption set
        // while the view is hidden is still replayed, in call order relative to the pair.
        NotificationCenterViewState.SetNoConnectionCaptionCommand cmd = new NotificationCenterViewState.SetNoConnectionCaptionCommand(text);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return ;

        for (NotificationCenterView v : views) {
            v.setNoConnectionCaption(text);
        }

        viewCommands.afterApply(cmd);
    }

    /**
     * AddToEndSingleStrategy matches earlier commands by class, not tag, so a new SetTitleCommand
     * removes the previous one and is added at the end.
     */
    public class SetTitleCommand extends ViewCommand<NotificationCenterView> {
        public final String text;

        SetTitleCommand(String text) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(NotificationCenterView mvpView) {
            mvpView.setTitle(text);
        }
    }

    /**
     * The "titleState" tag is shared with HideTitleStateCommand, and AddToEndSingleTagStrategy
     * matches by tag, so a new show removes a queued hide and the reverse.
     */
    public class ShowTitleStateCommand extends ViewCommand<NotificationCenterView> {


        ShowTitleStateCommand() {
            super("titleState", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(NotificationCenterView mvpView) {
            mvpView.showTitleState();
        }
    }

    public class HideTitleStateCommand extends ViewCommand<NotificationCenterView> {


        HideTitleStateCommand() {
            super("titleState", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(NotificationCenterView mvpView) {
            mvpView.hideTitleState();
        }
    }

    /**
     * Shares its tag with HideLoadingProgressCommand; if either tag string changed, both commands
     * could stay queued and would replay in call order.
     */
    public class ShowLoadingProgressCommand extends ViewCommand<NotificationCenterView> {


        ShowLoadingProgressCommand() {
            super("loadingProgress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(NotificationCenterView mvpView) {
            mvpView.showLoadingProgress();
        }
    }

    public class HideLoadingProgressCommand extends ViewCommand<NotificationCenterView> {


        HideLoadingProgressCommand() {
            super("loadingProgress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(NotificationCenterView mvpView) {
            mvpView.hideLoadingProgress();
        }
    }

    /**
     * Paired with ShowTabsCommand through the "tabs" tag, so replay restores only the last tab
     * visibility.
     */
    public class HideTabsCommand extends ViewCommand<NotificationCenterView> {


        HideTabsCommand() {
            super("tabs", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(NotificationCenterView mvpView) {
            mvpView.hideTabs();
        }
    }

    public class ShowTabsCommand extends ViewCommand<NotificationCenterView> {


        ShowTabsCommand() {
            super("tabs", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(NotificationCenterView mvpView) {
            mvpView.showTabs();
        }
    }

    /**
     * The flag is a final field, so the queued command replays exactly the value it was created
     * with.
     */
    public class InitPagesCommand extends ViewCommand<NotificationCenterView> {
        public final boolean includeUnread;

        InitPagesCommand(boolean includeUnread) {
            super("initPages", AddToEndSingleStrategy.class);
            this.includeUnread = includeUnread;
        }

        @Override
        public void apply(NotificationCenterView mvpView) {
            mvpView.initPages(includeUnread);
        }
    }

    /**
     * Matched by class: selectPage(0) then selectPage(3) leaves one command, with index 3.
     */
    public class SelectPageCommand extends ViewCommand<NotificationCenterView> {
        public final int index;

        SelectPageCommand(int index) {
            super("selectPage", AddToEndSingleStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(NotificationCenterView mvpView) {
            mvpView.selectPage(index);
        }
    }

    /**
     * Queued independently of SelectPageCommand, so both survive and replay in the order they were
     * last called.
     */
    public class SelectTabCommand extends ViewCommand<NotificationCenterView> {
        public final int index;

        SelectTabCommand(int index) {
            super("selectTab", AddToEndSingleStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(NotificationCenterView mvpView) {
            mvpView.selectTab(index);
        }
    }

    /**
     * Matched by class only, so it never removes a queued RemoveHighlightFromTabCommand, and the
     * reverse is also true.
     */
    public class HighlightUnreadTabCommand extends ViewCommand<NotificationCenterView> {
        public final int index;

        HighlightUnreadTabCommand(int index) {
            super("highLightUnreadTab", AddToEndSingleStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(NotificationCenterView mvpView) {
            mvpView.highlightUnreadTab(index);
        }
    }

    public class RemoveHighlightFromTabCommand extends ViewCommand<NotificationCenterView> {
        public final int index;

        RemoveHighlightFromTabCommand(int index) {
            super("removeHighlightFromTab", AddToEndSingleStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(NotificationCenterView mvpView) {
            mvpView.removeHighlightFromTab(index);
        }
    }

    /**
     * OneExecutionStateStrategy keeps this command only until it has been applied once, either
     * directly or on the next attach.
     */
    public class OpenNotificationDetailsCommand extends ViewCommand<NotificationCenterView> {
        public final long notificationId;

        OpenNotificationDetailsCommand(long notificationId) {
            super("openNotificationDetails", OneExecutionStateStrategy.class);
            this.notificationId = notificationId;
        }

        @Override
        public void apply(NotificationCenterView mvpView) {
            mvpView.openNotificationDetails(notificationId);
        }
    }

    public class SetNoConnectionCaptionCommand extends ViewCommand<NotificationCenterView> {
        public final String text;

        SetNoConnectionCaptionCommand(String text) {
            super("setNoConnectionCaption", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(NotificationCenterView mvpView) {
            mvpView.setNoConnectionCaption(text);
        }
    }

    /**
     * Shares the "noConnection" tag with HideNoConnectionCommand, so only the latest visibility
     * change is replayed.
     */
    public class ShowNoConnectionCommand extends ViewCommand<NotificationCenterView> {


        ShowNoConnectionCommand() {
            super("noConnection", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(NotificationCenterView mvpView) {
            mvpView.showNoConnection();
        }
    }

    public class HideNoConnectionCommand extends ViewCommand<NotificationCenterView> {


        HideNoConnectionCommand() {
            super("noConnection", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(NotificationCenterView mvpView) {
            mvpView.hideNoConnection();
        }
    }

    /**
     * AddToEndSingleStrategy keeps one ExitCommand in the queue even after it has been delivered.
     */
    public class ExitCommand extends ViewCommand<NotificationCenterView> {


        ExitCommand() {
            super("exit", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NotificationCenterView mvpView) {
            mvpView.exit();
        }
    }
}

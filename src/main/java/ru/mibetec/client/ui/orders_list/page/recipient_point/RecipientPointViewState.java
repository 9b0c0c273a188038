/*
 * Records each call made on a RecipientPointView as a Moxy ViewCommand and forwards it to every
 * attached view, so that a view attaching later is replayed the commands still queued. Each
 * interface method first builds its command and passes it to viewCommands.beforeApply, where the
 * command's strategy updates the replay queue. If no view is attached, the method stops there;
 * otherwise it calls the same method on each view and then calls afterApply. The nested command
 * classes set the tag and strategy that decide which earlier queued commands a new one displaces,
 * and whether it stays queued after it has run.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * MvpViewState supplies the views set, the viewCommands queue and hasNotView(). Every method below
 * keeps the same order (build, beforeApply, view check, forward, afterApply), and the queue
 * depends on that order to match what the screen has shown.
 */
public class RecipientPointViewState extends MvpViewState<RecipientPointView> implements RecipientPointView {
    @Override
    public void showRefreshing() {
        ShowRefreshingCommand command = new ShowRefreshingCommand();
        // The command is queued before the view check, so it is kept even when nothing is
        // attached, and a view that attaches later receives it from the queue.
        viewCommands.beforeApply(command);
        // With no view attached the method returns before afterApply, so the command stays in the
        // queue exactly as beforeApply left it.
        if (hasNotView()) {
            return;
        }
        for (RecipientPointView view : views) {
            view.showRefreshing();
        }
        // afterApply runs only after every attached view has executed the command; for
        // one-execution commands, this is the step that drops them from the queue.
        viewCommands.afterApply(command);
    }

    @Override
    public void showEmpty() {
        // ShowEmptyCommand and HideEmptyCommand share the tag "empty", so a view that attaches
        // later replays only whichever of the two was called last.
        ShowEmptyCommand command = new ShowEmptyCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RecipientPointView view : views) {
            view.showEmpty();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideEmpty() {
        HideEmptyCommand command = new HideEmptyCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RecipientPointView view : views) {
            view.hideEmpty();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void loadingFinished() {
        LoadingFinishedCommand command = new LoadingFinishedCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RecipientPointView view : views) {
            view.loadingFinished();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showScrolling() {
        ShowScrollingCommand command = new ShowScrollingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RecipientPointView view : views) {
            view.showScrolling();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setEmptyCaptionText(String text) {
        // The text travels inside the command so the caption can be replayed to a view that
        // attaches later.
        SetEmptyCaptionTextCommand command = new SetEmptyCaptionTextCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RecipientPointView view : views) {
            view.setEmptyCaptionText(text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoadingMore() {
        ShowLoadingMoreCommand command = new ShowLoadingMoreCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RecipientPointView view : views) {
            view.showLoadingMore();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProgressBar() {
        ShowProgressBarCommand command = new ShowProgressBarCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RecipientPointView view : views) {
            view.showProgressBar();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void appearScrollUpButtonIfNeeded() {
        AppearScrollUpButtonCommand command = new AppearScrollUpButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RecipientPointView view : views) {
            view.appearScrollUpButtonIfNeeded();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoadingTop() {
        ShowLoadingTopCommand command = new ShowLoadingTopCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RecipientPointView view : views) {
            view.showLoadingTop();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideVolumeDiscount() {
        HideVolumeDiscountCommand command = new HideVolumeDiscountCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RecipientPointView view : views) {
            view.hideVolumeDiscount();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage(String text) {
        // If no view is attached, the message waits in the queue and is shown when a view
        // attaches; it is not shown again to views that attach after that.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RecipientPointView view : views) {
            view.showErrorMessage(text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void disappearScrollUpButtonIfNeeded() {
        DisappearScrollUpButtonCommand command = new DisappearScrollUpButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RecipientPointView view : views) {
            view.disappearScrollUpButtonIfNeeded();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgressBar() {
        HideProgressBarCommand command = new HideProgressBarCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RecipientPointView view : views) {
            view.hideProgressBar();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void scrollUp() {
        // Scrolling up is a one-off action rather than screen state, so once it has run on a view
        // it is not replayed to views that attach later.
        ScrollUpCommand command = new ScrollUpCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RecipientPointView view : views) {
            view.scrollUp();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setItems(List items) {
        // The list reference is stored as given, so a view that attaches later receives the same
        // list object, including any changes made to it since.
        SetItemsCommand command = new SetItemsCommand(items);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RecipientPointView view : views) {
            view.setItems(items);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoadingMore() {
        HideLoadingMoreCommand command = new HideLoadingMoreCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RecipientPointView view : views) {
            view.hideLoadingMore();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideScrolling() {
        HideScrollingCommand command = new HideScrollingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RecipientPointView view : views) {
            view.hideScrolling();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideRefreshing() {
        HideRefreshingCommand command = new HideRefreshingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RecipientPointView view : views) {
            view.hideRefreshing();
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy removes queued commands of the same class before appending this one.
     * For example, setItems(a) then setItems(b) with no view attached leaves only b for a view
     * that attaches later.
     */
    public class SetItemsCommand extends ViewCommand<RecipientPointView> {
        public final List items;

        SetItemsCommand(List items) {
            super("setItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(RecipientPointView mvpView) {
            mvpView.setItems(items);
        }
    }

    /**
     * AddToEndSingleTagStrategy removes every queued command carrying the same tag before
     * appending, so the show and hide commands for one tag replace each other instead of piling
     * up.
     */
    public class HideEmptyCommand extends ViewCommand<RecipientPointView> {

        HideEmptyCommand() { super("empty", AddToEndSingleTagStrategy.class); }

        @Override
        public void apply(RecipientPointView mvpView) {
            mvpView.hideEmpty();
        }
    }

    public class ShowEmptyCommand extends ViewCommand<RecipientPointView> {

        ShowEmptyCommand() { super("empty", AddToEndSingleTagStrategy.class); }

        @Override
        public void apply(RecipientPointView mvpView) {
            mvpView.showEmpty();
        }
    }

    /**
     * Shares the "scrolling" tag with HideScrollingCommand. For example, show, hide, show with no
     * view attached leaves a single ShowScrollingCommand queued.
     */
    public class ShowScrollingCommand extends ViewCommand<RecipientPointView> {

        ShowScrollingCommand() { super("scrolling", AddToEndSingleTagStrategy.class); }

        @Override
        public void apply(RecipientPointView mvpView) {
            mvpView.showScrolling();
        }
    }

    public class HideScrollingCommand extends ViewCommand<RecipientPointView> {

        HideScrollingCommand() { super("scrolling", AddToEndSingleTagStrategy.class); }

        @Override
        public void apply(RecipientPointView mvpView) {
            mvpView.hideScrolling();
        }
    }

    /**
     * Keyed by class under AddToEndSingleStrategy, so only the most recent caption text survives
     * in the queue and is replayed.
     */
    public class SetEmptyCaptionTextCommand extends ViewCommand<RecipientPointView> {
        public final String text;

        SetEmptyCaptionTextCommand(String text) {
            super("setEmptyCaptionText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(RecipientPointView mvpView) {
            mvpView.setEmptyCaptionText(text);
        }
    }

    /**
     * Under OneExecutionStateStrategy, beforeApply appends the command and afterApply removes it
     * once a view has run it, so each message reaches a view once.
     */
    public class ShowErrorMessageCommand extends ViewCommand<RecipientPointView> {
        public final String text;

        ShowErrorMessageCommand(String text) {
            super("showErrorMessage", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(RecipientPointView mvpView) {
            mvpView.showErrorMessage(text);
        }
    }

    /**
     * Shares the "refreshing" tag with HideRefreshingCommand, so only the latest refresh state is
     * replayed.
     */
    public class ShowRefreshingCommand extends ViewCommand<RecipientPointView> {

        ShowRefreshingCommand() { super("refreshing", AddToEndSingleTagStrategy.class); }

        @Override
        public void apply(RecipientPointView mvpView) {
            mvpView.showRefreshing();
        }
    }

    public class HideRefreshingCommand extends ViewCommand<RecipientPointView> {

        HideRefreshingCommand() { super("refreshing", AddToEndSingleTagStrategy.class); }

        @Override
        public void apply(RecipientPointView mvpView) {
            mvpView.hideRefreshing();
        }
    }

    /**
     * No hide command pairs with this one. Under AddToEndSingleStrategy, repeated calls collapse
     * to the latest instance, which stays queued and is replayed to each view that attaches.
     */
    public class LoadingFinishedCommand extends ViewCommand<RecipientPointView> {

        LoadingFinishedCommand() { super("loadingFinished", AddToEndSingleStrategy.class); }

        @Override
        public void apply(RecipientPointView mvpView) {
            mvpView.loadingFinished();
        }
    }

    /**
     * Shares the "loadingMore" tag with HideLoadingMoreCommand, so the footer state a late view
     * sees follows the last of the two calls.
     */
    public class ShowLoadingMoreCommand extends ViewCommand<RecipientPointView> {

        ShowLoadingMoreCommand() { super("loadingMore", AddToEndSingleTagStrategy.class); }

        @Override
        public void apply(RecipientPointView mvpView) {
            mvpView.showLoadingMore();
        }
    }

    public class HideLoadingMoreCommand extends ViewCommand<RecipientPointView> {

        HideLoadingMoreCommand() { super("loadingMore", AddToEndSingleTagStrategy.class); }

        @Override
        public void apply(RecipientPointView mvpView) {
            mvpView.hideLoadingMore();
        }
    }

    /**
     * The "loadingTop" tag is used by this command alone, so repeated calls keep one queued
     * instance that is replayed to each view that attaches.
     */
    public class ShowLoadingTopCommand extends ViewCommand<RecipientPointView> {

        ShowLoadingTopCommand() { super("loadingTop", AddToEndSingleTagStrategy.class); }

        @Override
        public void apply(RecipientPointView mvpView) {
            mvpView.showLoadingTop();
        }
    }

    /**
     * Shares the "progressBar" tag with HideProgressBarCommand. For example, showProgressBar then
     * hideProgressBar with no view attached leaves only the hide command, so a late view never
     * shows the bar.
     */
    public class ShowProgressBarCommand extends ViewCommand<RecipientPointView> {

        ShowProgressBarCommand() { super("progressBar", AddToEndSingleTagStrategy.class); }

        @Override
        public void apply(RecipientPointView mvpView) {
            mvpView.showProgressBar();
        }
    }

    public class HideProgressBarCommand extends ViewCommand<RecipientPointView> {

        HideProgressBarCommand() { super("progressBar", AddToEndSingleTagStrategy.class); }

        @Override
        public void apply(RecipientPointView mvpView) {
            mvpView.hideProgressBar();
        }
    }

    /**
     * Queued until a view executes it, then removed in afterApply.
     */
    public class ScrollUpCommand extends ViewCommand<RecipientPointView> {

        ScrollUpCommand() { super("scrollUp", OneExecutionStateStrategy.class); }

        @Override
        public void apply(RecipientPointView mvpView) {
            mvpView.scrollUp();
        }
    }

    /**
     * Appear and disappear carry different tags, and OneExecutionStateStrategy only appends, so
     * neither displaces the other. Both stay queued in call order until a view runs them.
     */
    public class AppearScrollUpButtonCommand extends ViewCommand<RecipientPointView> {

        AppearScrollUpButtonCommand() { super("appearScrollUpButtonIfNeeded", OneExecutionStateStrategy.class); }

        @Override
        public void apply(RecipientPointView mvpView) {
            mvpView.appearScrollUpButtonIfNeeded();
        }
    }

    public class DisappearScrollUpButtonCommand extends ViewCommand<RecipientPointView> {

        DisappearScrollUpButtonCommand() { super("disappearScrollUpButtonIfNeeded", OneExecutionStateStrategy.class); }

        @Override
        public void apply(RecipientPointView mvpView) {
            mvpView.disappearScrollUpButtonIfNeeded();
        }
    }

    /**
     * Runs once per queued call: a view that attaches after it has been delivered does not receive
     * it, unlike the tag-based commands above.
     */
    public class HideVolumeDiscountCommand extends ViewCommand<RecipientPointView> {

        HideVolumeDiscountCommand() { super("hideVolumeDiscount", OneExecutionStateStrategy.class); }

        @Override
        public void apply(RecipientPointView mvpView) {
            mvpView.hideVolumeDiscount();
        }
    }
}

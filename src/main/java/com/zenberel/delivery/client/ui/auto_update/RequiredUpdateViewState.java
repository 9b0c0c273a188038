/*
 * Moxy view state for RequiredUpdateView that records each view call as a command and forwards it
 * to attached views. Every method follows the same order. beforeApply queues the command, and the
 * method returns early when no view is attached. Otherwise each view gets the call, and afterApply
 * lets the command's strategy trim the queue.
 */
package com.zenberel.delivery.client.ui.auto_update;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RequiredUpdateViewState extends MvpViewState<RequiredUpdateView> implements RequiredUpdateView {
    @Override
    public void openDevMenu() {
        // The dev menu, market and chat commands use OneExecutionStateStrategy. One requested
        // while detached is held, run once on the next attach, then dropped, so a view that
        // reattaches does not reopen a screen.
        OpenDevMenuCommand openDevMenuCommand = new OpenDevMenuCommand();
        viewCommands.beforeApply(openDevMenuCommand);

        if (hasNotView()) {
            return;
        }

        // Views are called directly here; the queued command is only replayed to views that attach
        // later.
        for (RequiredUpdateView view : views) {
            view.openDevMenu();
        }

        viewCommands.afterApply(openDevMenuCommand);
    }

    public class OpenDevMenuCommand extends ViewCommand<RequiredUpdateView> {
        OpenDevMenuCommand() {
            super("openDevMenu", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequiredUpdateView mvpView) {
            mvpView.openDevMenu();
        }
    }

    @Override
    public void openMarket() {
        OpenMarketCommand openMarketCommand = new OpenMarketCommand();
        viewCommands.beforeApply(openMarketCommand);

        if (hasNotView()) {
            return;
        }

        for (RequiredUpdateView view : views) {
            view.openMarket();
        }

        viewCommands.afterApply(openMarketCommand);
    }

    public class OpenMarketCommand extends ViewCommand<RequiredUpdateView> {
        OpenMarketCommand() {
            super("openMarket", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequiredUpdateView mvpView) {
            mvpView.openMarket();
        }
    }

    @Override
    public void openChat() {
        OpenChatCommand openChatCommand = new OpenChatCommand();
        viewCommands.beforeApply(openChatCommand);

        if (hasNotView()) {
            return;
        }

        for (RequiredUpdateView view : views) {
            view.openChat();
        }

        viewCommands.afterApply(openChatCommand);
    }

    public class OpenChatCommand extends ViewCommand<RequiredUpdateView> {
        OpenChatCommand() {
            super("openChat", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequiredUpdateView mvpView) {
            mvpView.openChat();
        }
    }

    @Override
    public void showDevMenuButton() {
        ShowDevMenuButtonCommand showDevMenuButtonCommand = new ShowDevMenuButtonCommand();
        viewCommands.beforeApply(showDevMenuButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (RequiredUpdateView view : views) {
            view.showDevMenuButton();
        }

        viewCommands.afterApply(showDevMenuButtonCommand);
    }

    public class ShowDevMenuButtonCommand extends ViewCommand<RequiredUpdateView> {
        ShowDevMenuButtonCommand() {
            // AddToEndSingleStrategy keeps this command queued after it runs, so a view that
            // attaches later still shows the dev menu button. Calling it again replaces the queued
            // copy rather than adding a second one.
            super("showDevMenuButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RequiredUpdateView mvpView) {
            mvpView.showDevMenuButton();
        }
    }
}

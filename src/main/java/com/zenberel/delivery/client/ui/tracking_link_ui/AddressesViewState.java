/*
 * Moxy view state for the addresses screen that wraps every view call in a command object, logs it
 * in viewCommands, forwards it to each attached view and replays it to views that attach later.
 * Each method keeps the same order. First beforeApply records the command. The method then returns
 * early when no view is attached, so the command stays queued. Otherwise every attached view
 * receives the call and afterApply lets the strategy update the queue. Title, text and item
 * commands use AddToEndSingleStrategy, so only the latest of each kind is kept for replay, while
 * exit and collapse use OneExecutionStateStrategy, so each is delivered once.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AddressesViewState extends MvpViewState<AddressesView> implements AddressesView {


    public class SetTitleCommand extends ViewCommand<AddressesView> {
        public final String title;

        SetTitleCommand(String title) {
            // The tag together with AddToEndSingleStrategy means a new title replaces any earlier
            // queued title command instead of stacking on top of it.
            super("setTitle",  AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(AddressesView mvpView) {
            mvpView.setTitle(title);
        }
    }

    @Override
    public void setTitle(String title) {
        
        SetTitleCommand command = new SetTitleCommand(title);
        // Because the command is recorded before the view check, a title set while no view is
        // attached is still shown once a view attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressesView view : views) {
            view.setTitle(title);
        }

        viewCommands.afterApply(command);
    }

    public class SetTextCommand extends ViewCommand<AddressesView> {
        public final String text;

        SetTextCommand(String text) {
            super("setText",  AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(AddressesView mvpView) {
            mvpView.setText(text);
        }
    }

    @Override
    public void setText(String text) {
        
        SetTextCommand command = new SetTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressesView view : views) {
            view.setText(text);
        }

        viewCommands.afterApply(command);
    }

    public class ExitCommand extends ViewCommand<AddressesView> {
        ExitCommand() {
            // OneExecutionStateStrategy removes this command after it has been applied once, so a
            // view that attaches again is not closed a second time.
            super("exit",  OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddressesView mvpView) {
            mvpView.exit();
        }
    }

    @Override
    public void exit() {
        
        ExitCommand command = new ExitCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressesView view : views) {
            view.exit();
        }

        viewCommands.afterApply(command);
    }

    public class SetItemsCommand extends ViewCommand<AddressesView> {
        public final List items;

        SetItemsCommand(List items) {
            super("setItems",  AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(AddressesView mvpView) {
            mvpView.setItems(items);
        }
    }

    @Override
    public void setItems(List items) {
        
        SetItemsCommand command = new SetItemsCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressesView view : views) {
            view.setItems(items);
        }

        viewCommands.afterApply(command);
    }

    public class CollapseCommand extends ViewCommand<AddressesView> {
        CollapseCommand() {
            super("collapse",  OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddressesView mvpView) {
            mvpView.collapse();
        }
    }

    @Override
    public void collapse() {
        
        // Collapse is queued the same way as exit: it is delivered once and then dropped.
        CollapseCommand command = new CollapseCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressesView view : views) {
            view.collapse();
        }

        viewCommands.afterApply(command);
    }
}

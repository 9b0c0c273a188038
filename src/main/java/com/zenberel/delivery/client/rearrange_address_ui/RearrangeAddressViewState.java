/*
 * Moxy view state for the address rearranging screen. Each of the five overrides wraps its
 * arguments in a command and records it with viewCommands.beforeApply. When at least one view is
 * attached, it calls that view method on each of them before afterApply. Title, action text and
 * item list use AddToEndSingleStrategy and so persist for views that attach later. The delete
 * confirmation and the refresh use OneExecutionStateStrategy and are delivered only once.
 */
package com.zenberel.delivery.client.rearrange_address_ui;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RearrangeAddressViewState extends MvpViewState<RearrangeAddressView> implements RearrangeAddressView {
    @Override
    public void setTitle(String title) {
        RearrangeAddressViewState.SetTitleCommand command = new RearrangeAddressViewState.SetTitleCommand(title);
        this.viewCommands.beforeApply(command);
        // With no view attached, the command stays recorded without afterApply, so it is replayed
        // on the next attach.
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            RearrangeAddressView view = (RearrangeAddressView) iterator.next();
            view.setTitle(title);
        }

        this.viewCommands.afterApply(command);
    }


    @Override
    public void showDeleteConfirmation(String title, String message, String confirmText) {
        // All three strings travel together in one command, so a replay shows the dialog with the
        // same title, message and confirm text.
        RearrangeAddressViewState.ShowDeleteConfirmationCommand command = new RearrangeAddressViewState.ShowDeleteConfirmationCommand(title, message, confirmText);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            RearrangeAddressView view = (RearrangeAddressView) iterator.next();
            view.showDeleteConfirmation(title, message, confirmText);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void setActionText(String text) {
        RearrangeAddressViewState.SetActionTextCommand command = new RearrangeAddressViewState.SetActionTextCommand(text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            RearrangeAddressView view = (RearrangeAddressView) iterator.next();
            view.setActionText(text);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showItems(List items) {
        // The list is passed by reference, not copied, both to the views and into the command.
        RearrangeAddressViewState.ShowItemsCommand command = new RearrangeAddressViewState.ShowItemsCommand(items);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            RearrangeAddressView view = (RearrangeAddressView) iterator.next();
            view.showItems(items);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void refreshItems() {
        // The command carries no arguments; only the fact that a refresh was asked for is
        // recorded.
        RearrangeAddressViewState.RefreshItemsCommand command = new RearrangeAddressViewState.RefreshItemsCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            RearrangeAddressView view = (RearrangeAddressView) iterator.next();
            view.refreshItems();
        }

        this.viewCommands.afterApply(command);
    }

    public class SetTitleCommand extends ViewCommand<RearrangeAddressView> {
        public final String title;

        SetTitleCommand(String title) {
            // Only the newest SetTitleCommand stays queued. setTitle("A") and then setTitle("B")
            // before any view attaches leaves a single command, and the view receives "B" alone.
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        public void execute(RearrangeAddressView view) {
            view.setTitle(this.title);
        }

        @Override
        public void apply(RearrangeAddressView view) {
            execute(view);
        }
    }

    public class SetActionTextCommand extends ViewCommand<RearrangeAddressView> {
        public final String text;

        SetActionTextCommand(String text) {
            // Same replace-and-append rule as the title: a reattached view receives only the last
            // action text set.
            super("setActionText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void execute(RearrangeAddressView view) {
            view.setActionText(this.text);
        }

        @Override
        public void apply(RearrangeAddressView view) {
            execute(view);
        }
    }

    public class ShowItemsCommand extends ViewCommand<RearrangeAddressView> {
        public final List items;

        ShowItemsCommand(List items) {
            super("showItems", AddToEndSingleStrategy.class);
            // Because the reference is stored, a view replaying this command sees the list's
            // contents at replay time, including changes made after showItems was called.
            this.items = items;
        }

        public void execute(RearrangeAddressView view) {
            view.showItems(this.items);
        }

        @Override
        public void apply(RearrangeAddressView view) {
            execute(view);
        }
    }

    public class ShowDeleteConfirmationCommand extends ViewCommand<RearrangeAddressView> {
        public final String title;
        public final String message;
        public final String confirmText;

        ShowDeleteConfirmationCommand(String title, String message, String confirmText) {
            // One-shot strategy: once a view has been given the confirmation, afterApply removes
            // the command, so recreating the view does not show the dialog again.
            super("showDeleteConfirmation", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
            this.confirmText = confirmText;
        }

        public void execute(RearrangeAddressView view) {
            view.showDeleteConfirmation(this.title, this.message, this.confirmText);
        }

        @Override
        public void apply(RearrangeAddressView view) {
            execute(view);
        }
    }

    public class RefreshItemsCommand extends ViewCommand<RearrangeAddressView> {
        RefreshItemsCommand() {
            // Also one-shot: a refresh requested while detached runs once on the next attached
            // view and then leaves the queue.
            super("refreshItems", OneExecutionStateStrategy.class);
        }

        public void execute(RearrangeAddressView view) {
            view.refreshItems();
        }

        @Override
        public void apply(RearrangeAddressView view) {
            execute(view);
        }
    }
}

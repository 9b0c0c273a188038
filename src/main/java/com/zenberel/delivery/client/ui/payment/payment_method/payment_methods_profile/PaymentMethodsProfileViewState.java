/*
 * Moxy view-state proxy for PaymentMethodsProfileView. Each method wraps its arguments in a
 * ViewCommand, records it with viewCommands.beforeApply, forwards the call to every attached view,
 * then calls afterApply. Recorded commands are replayed through apply when a view attaches, so the
 * chosen strategy decides what survives a detach. AddToEndSingleStrategy keeps only the newest
 * command of each class, while OneExecutionStateStrategy drops a command after it has run once.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PaymentMethodsProfileViewState extends MvpViewState<PaymentMethodsProfileView> implements PaymentMethodsProfileView {

    /**
     * Stores the edit-mode string so a reattached view gets the latest value through apply.
     */
    public class SetEditModeCommand extends ViewCommand<PaymentMethodsProfileView> {
        public final String mode;


        SetEditModeCommand(String mode) {
            // Single-per-class strategy: calling setEditMode twice leaves only the second command
            // queued for replay.
            super("setEditMode", AddToEndSingleStrategy.class);
            this.mode = mode;
        }

        @Override
        public void apply(PaymentMethodsProfileView mvpView) {
            mvpView.setEditMode(mode);
        }
    }

    @Override
    public void setEditMode(String mode) {
        SetEditModeCommand command = new SetEditModeCommand(mode);
        viewCommands.beforeApply(command);

        // With no view attached the method returns before afterApply, so the command stays in the
        // queue and runs when a view attaches.
        if (hasNotView()) return;

        for (PaymentMethodsProfileView view : views) {
            view.setEditMode(mode);
        }

        viewCommands.afterApply(command);
    }

    public class OpenBalanceTopUpCommand extends ViewCommand<PaymentMethodsProfileView> {

        OpenBalanceTopUpCommand() {
            // One-execution strategy: once applied to a view the command is removed, so
            // openBalanceTopUp is not called again when a view reattaches.
            super("openBalanceTopUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentMethodsProfileView mvpView) {
            mvpView.openBalanceTopUp();
        }
    }

    @Override
    public void openBalanceTopUp() {
        OpenBalanceTopUpCommand command = new OpenBalanceTopUpCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentMethodsProfileView view : views) {
            view.openBalanceTopUp();
        }

        // For a one-execution command this afterApply removes it from the queue; skipping it when
        // no view exists keeps the command pending instead.
        viewCommands.afterApply(command);
    }

    public class ShowEditTextViewCommand extends ViewCommand<PaymentMethodsProfileView> {

        ShowEditTextViewCommand() {
            // Show and hide are separate command classes, so the single-per-class strategy keeps
            // one of each and replay order decides the final state. Example: show, hide, show
            // leaves the queue as hide then show, so the field ends visible.
            super("showEditTextView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentMethodsProfileView mvpView) {
            mvpView.showEditTextView();
        }
    }

    @Override
    public void showEditTextView() {
        ShowEditTextViewCommand command = new ShowEditTextViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentMethodsProfileView view : views) {
            view.showEditTextView();
        }

        viewCommands.afterApply(command);
    }

    public class SetViewModeCommand extends ViewCommand<PaymentMethodsProfileView> {
        public final String mode;


        SetViewModeCommand(String mode) {
            super("setViewMode", AddToEndSingleStrategy.class);
            this.mode = mode;
        }

        @Override
        public void apply(PaymentMethodsProfileView mvpView) {
            mvpView.setViewMode(mode);
        }
    }

    @Override
    public void setViewMode(String mode) {
        SetViewModeCommand command = new SetViewModeCommand(mode);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentMethodsProfileView view : views) {
            view.setViewMode(mode);
        }

        viewCommands.afterApply(command);
    }

    public class SetTitleCommand extends ViewCommand<PaymentMethodsProfileView> {
        public final String title;


        SetTitleCommand(String title) {
            // Only the latest title is kept for replay.
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(PaymentMethodsProfileView mvpView) {
            mvpView.setTitle(title);
        }
    }

    @Override
    public void setTitle(String title) {
        SetTitleCommand command = new SetTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentMethodsProfileView view : views) {
            view.setTitle(title);
        }

        viewCommands.afterApply(command);
    }

    public class DisplayAddBankCardScreenCommand extends ViewCommand<PaymentMethodsProfileView> {

        DisplayAddBankCardScreenCommand() {
            // Same one-execution handling as openBalanceTopUp: if no view is attached it stays
            // pending, then runs once for the next view to attach and is dropped.
            super("displayAddBankCardScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentMethodsProfileView mvpView) {
            mvpView.displayAddBankCardScreen();
        }
    }

    @Override
    public void displayAddBankCardScreen() {
        DisplayAddBankCardScreenCommand command = new DisplayAddBankCardScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentMethodsProfileView view : views) {
            view.displayAddBankCardScreen();
        }

        viewCommands.afterApply(command);
    }

    public class SetItemsCommand extends ViewCommand<PaymentMethodsProfileView> {
        /**
         * Raw List holding the caller's reference, not a copy; changes made to that list later
         * show up when the command is replayed.
         */
        public final List items;


        SetItemsCommand(List items) {
            super("setItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(PaymentMethodsProfileView mvpView) {
            mvpView.setItems(items);
        }
    }

    @Override
    public void setItems(List items) {
        // A new setItems replaces the earlier queued one, so replay delivers only the latest list.
        SetItemsCommand command = new SetItemsCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentMethodsProfileView view : views) {
            view.setItems(items);
        }

        viewCommands.afterApply(command);
    }

    public class HideEditTextViewCommand extends ViewCommand<PaymentMethodsProfileView> {

        HideEditTextViewCommand() {
            // Shares the single-per-class rule with showEditTextView but is a distinct class, so
            // it never removes a queued show command.
            super("hideEditTextView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentMethodsProfileView mvpView) {
            mvpView.hideEditTextView();
        }
    }

    @Override
    public void hideEditTextView() {
        HideEditTextViewCommand command = new HideEditTextViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentMethodsProfileView view : views) {
            view.hideEditTextView();
        }

        viewCommands.afterApply(command);
    }
}

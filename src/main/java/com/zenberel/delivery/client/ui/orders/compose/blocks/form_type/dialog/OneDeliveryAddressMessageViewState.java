/*
 * Queues and forwards presenter calls for the message dialog using Moxy. Each method builds a
 * command, records it with viewCommands.beforeApply, and then either stops when no view is
 * attached or calls every attached view followed by afterApply. Every command uses
 * AddToEndSingleStrategy, so the queue holds at most one command per method name. A view that
 * attaches later gets the newest title, text, button text and exit replayed.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OneDeliveryAddressMessageViewState extends MvpViewState<OneDeliveryAddressMessageView> implements OneDeliveryAddressMessageView {
    @Override
    public void setTitle(String title) {
        SetTitleCommand command = new SetTitleCommand(title);
        viewCommands.beforeApply(command);

        // Without an attached view the queued command waits for the next attach; afterApply runs
        // only after the views have been called.
        if (hasNotView()) return;

        for (OneDeliveryAddressMessageView view : views) {
            view.setTitle(title);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setText(String text) {
        SetTextCommand command = new SetTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OneDeliveryAddressMessageView view : views) {
            view.setText(text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void exit() {
        // exit goes through the same queue as the text setters, so a queued exit is also replayed
        // when a view attaches.
        ExitCommand command = new ExitCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OneDeliveryAddressMessageView view : views) {
            view.exit();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setButtonText(String buttonText) {
        SetButtonTextCommand command = new SetButtonTextCommand(buttonText);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OneDeliveryAddressMessageView view : views) {
            view.setButtonText(buttonText);
        }

        viewCommands.afterApply(command);
    }

    public class SetTitleCommand extends ViewCommand<OneDeliveryAddressMessageView> {
        public final String title;

        SetTitleCommand(String title) {
            // Calling setTitle twice, say with "A" then "B", leaves only "B" in the queue.
            // Commands for setText and setButtonText are kept alongside it because their tags
            // differ.
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(OneDeliveryAddressMessageView mvpView) {
            mvpView.setTitle(title);
        }
    }

    public class SetTextCommand extends ViewCommand<OneDeliveryAddressMessageView> {
        public final String text;

        SetTextCommand(String text) {
            super("setText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OneDeliveryAddressMessageView mvpView) {
            mvpView.setText(text);
        }
    }

    public class SetButtonTextCommand extends ViewCommand<OneDeliveryAddressMessageView> {
        public final String buttonText;

        SetButtonTextCommand(String buttonText) {
            super("setButtonText", AddToEndSingleStrategy.class);
            this.buttonText = buttonText;
        }

        @Override
        public void apply(OneDeliveryAddressMessageView mvpView) {
            mvpView.setButtonText(buttonText);
        }
    }

    public class ExitCommand extends ViewCommand<OneDeliveryAddressMessageView> {
        ExitCommand() {
            super("exit", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OneDeliveryAddressMessageView mvpView) {
            mvpView.exit();
        }
    }
}

/*
 * Moxy view state that stands in front of attached OrderErrorView instances. Each setter wraps its
 * argument in a command, records it in the command queue, forwards the call to every attached
 * view, and then marks the command applied. Because commands are queued before views are checked,
 * a view that attaches later receives the latest error message and retry text by replay through
 * each command's apply method.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.error;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrderErrorViewState extends MvpViewState<OrderErrorView> implements OrderErrorView {

    @Override
    public void setErrorMessage(String errorMessage) {
        SetErrorMessageCommand command = new SetErrorMessageCommand(errorMessage);
        // Queued even when no view is attached, so the value is kept. AddToEndSingleStrategy drops
        // an earlier command of the same kind and appends this one, so only the latest message is
        // replayed.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderErrorView view : views) {
            view.setErrorMessage(errorMessage);
        }

        // Reached only after at least one attached view received the call; with no view, the early
        // return skips it.
        viewCommands.afterApply(command);
    }

    @Override
    public void setRetryButtonText(String retryButtonText) {
        SetRetryButtonTextCommand command = new SetRetryButtonTextCommand(retryButtonText);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderErrorView view : views) {
            view.setRetryButtonText(retryButtonText);
        }

        viewCommands.afterApply(command);
    }

    public class SetErrorMessageCommand extends ViewCommand<OrderErrorView> {
        public final String errorMessage;

        SetErrorMessageCommand(String errorMessage) {
            // The string is the command's tag; the strategy class decides how repeated calls
            // replace one another in the queue.
            super("setErrorMessage", AddToEndSingleStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(OrderErrorView view) {
            view.setErrorMessage(errorMessage);
        }
    }

    public class SetRetryButtonTextCommand extends ViewCommand<OrderErrorView> {
        public final String retryButtonText;

        SetRetryButtonTextCommand(String retryButtonText) {
            super("setRetryButtonText", AddToEndSingleStrategy.class);
            this.retryButtonText = retryButtonText;
        }

        @Override
        public void apply(OrderErrorView view) {
            view.setRetryButtonText(retryButtonText);
        }
    }
}

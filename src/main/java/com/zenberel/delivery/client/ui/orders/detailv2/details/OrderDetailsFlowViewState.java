/*
 * Stands between the presenter and its views: each view call becomes a command that is recorded,
 * applied to every attached view, and then handed back to the command queue. Both methods follow
 * the same four steps, so a new OrderDetailsFlowView method needs those steps in the same order
 * plus its own command class with its own tag.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Moxy view state. Each call is recorded as a command so a view that attaches later gets the
 * latest values replayed.
 */
public class OrderDetailsFlowViewState extends MvpViewState<OrderDetailsFlowView> implements OrderDetailsFlowView {

    @Override
    public void setOrderName(String orderName) {
        SetOrderNameCommand command = new SetOrderNameCommand(orderName);
        // Recorded before the view check, so the value survives while no view is attached.
        viewCommands.beforeApply(command);

        // With no view attached the command stays queued and is applied on attach.
        if (hasNotView()) {
            return;
        }

        for (OrderDetailsFlowView view : views) {
            view.setOrderName(orderName);
        }

        // Lets the strategy finish bookkeeping only after the value was delivered to live views.
        viewCommands.afterApply(command);
    }

    @Override
    public void setMessagesCount(int messagesCount) {
        // A count pushed by the presenter's order subscription while no view is attached is kept
        // here and replayed when a view attaches again.
        SetMessagesCountCommand command = new SetMessagesCountCommand(messagesCount);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderDetailsFlowView view : views) {
            view.setMessagesCount(messagesCount);
        }

        viewCommands.afterApply(command);
    }

    public class SetOrderNameCommand extends ViewCommand<OrderDetailsFlowView> {
        /**
         * Kept on the command so apply can replay the title to a view that attaches later.
         */
        public final String orderName;

        SetOrderNameCommand(String orderName) {
            // AddToEndSingleStrategy keeps only the newest command with this tag. Three
            // setOrderName calls leave one queued command.
            super("setOrderName", AddToEndSingleStrategy.class);
            this.orderName = orderName;
        }

        @Override
        public void apply(OrderDetailsFlowView view) {
            // Runs on replay for each view that attaches; views already attached were updated by
            // the loop in setOrderName.
            view.setOrderName(orderName);
        }
    }

    public class SetMessagesCountCommand extends ViewCommand<OrderDetailsFlowView> {
        public final int messagesCount;

        SetMessagesCountCommand(int messagesCount) {
            // Only the latest count is replayed. For example, counts 2 then 5 replay just 5.
            super("setMessagesCount", AddToEndSingleStrategy.class);
            this.messagesCount = messagesCount;
        }

        @Override
        public void apply(OrderDetailsFlowView view) {
            view.setMessagesCount(messagesCount);
        }
    }
}

/*
 * Records each setAddress call as a SetAddressCommand and forwards it to every attached view, or
 * only queues it when none is attached. With AddToEndSingleStrategy only the latest address stays
 * queued. A view that attaches later is shown the newest address once rather than every earlier
 * one.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CompletedAddressViewState extends MvpViewState<CompletedAddressView> implements CompletedAddressView {

    @Override
    public void setAddress(String address) {
        ViewCommand<CompletedAddressView> command = new SetAddressCommand(address);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CompletedAddressView v : views) {
            v.setAddress(address);
        }

        viewCommands.afterApply(command);
    }

    public class SetAddressCommand extends ViewCommand<CompletedAddressView> {

        public final String text;

        SetAddressCommand(String text) {
            super("setAddress", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void dispatchTo(CompletedAddressView v) {
            v.setAddress(this.text);
        }

        @Override
        public void apply(CompletedAddressView v) {
            dispatchTo(v);
        }
    }

}

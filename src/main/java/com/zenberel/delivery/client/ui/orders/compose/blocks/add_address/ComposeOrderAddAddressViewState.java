/*
 * setAddressText wraps the text in a command, queues it, forwards it to each attached view, then
 * hands it back to the strategy; Moxy replays the queue to views that attach afterwards.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Moxy view state for ComposeOrderAddAddressView; only the last text is replayed to a view that attaches later.
 */
public class ComposeOrderAddAddressViewState extends MvpViewState<ComposeOrderAddAddressView> implements ComposeOrderAddAddressView {

    public class SetAddressTextCommand extends ViewCommand<ComposeOrderAddAddressView> {
        public final String text;
        SetAddressTextCommand(String text1) {
            // The tag lets AddToEndSingleStrategy find and drop an earlier queued setAddressText
            // command.
            super("setAddressText", AddToEndSingleStrategy.class);
            text = text1;
        }

        @Override
        public void apply(ComposeOrderAddAddressView mvpView) {
            mvpView.setAddressText(text);
        }
    }

    @Override
    public void setAddressText(String text1) {
        SetAddressTextCommand command = new SetAddressTextCommand(text1);
        // Queued before the view check, so text set with no view attached is not lost.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeOrderAddAddressView view : views) {
            view.setAddressText(text1);
        }

        viewCommands.afterApply(command);
    }
}

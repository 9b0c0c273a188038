/*
 * Records each displayText call as one command holding both strings and forwards them to every
 * attached view. When no view is attached, it only queues the command. AddToEndSingleStrategy
 * keeps just the latest pair, so a reattached view gets the newest text and second text together.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class FixedInsuranceViewState extends MvpViewState<FixedInsuranceView> implements FixedInsuranceView {

    @Override
    public void displayText(String text, String amount) {
        ViewCommand<FixedInsuranceView> command = new DisplayTextCommand(text, amount);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FixedInsuranceView v : views) {
            v.displayText(text, amount);
        }

        viewCommands.afterApply(command);
    }

    public class DisplayTextCommand extends ViewCommand<FixedInsuranceView> {

        public final String text;
        /**
         * This string is kept in the same command as text. Replay therefore never shows one string
         * from an older call beside one from a newer call.
         */
        public final String secondText;

        DisplayTextCommand(String text, String secondText) {
            super("displayText", AddToEndSingleStrategy.class);
            this.text = text;
            this.secondText = secondText;
        }

        public void dispatchTo(FixedInsuranceView v) {
            v.displayText(this.text, this.secondText);
        }

        @Override
        public void apply(FixedInsuranceView v) {
            dispatchTo(v);
        }
    }

}

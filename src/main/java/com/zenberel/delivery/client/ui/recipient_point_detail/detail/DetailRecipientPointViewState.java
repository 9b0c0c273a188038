/*
 * Moxy view state that records setOrderName as a command and replays it to attached views, so a
 * view that attaches later still gets the latest name.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointViewState extends MvpViewState implements DetailRecipientPointNameView {

    public class SetOrderNameCommand extends ViewCommand {
        public final String orderName;

        SetOrderNameCommand(String str) {
            // With AddToEndSingleStrategy under the tag setOrderName, a new call replaces any
            // earlier queued one, so only the latest name is replayed.
            super("setOrderName", AddToEndSingleStrategy.class);
            this.orderName = str;
        }

        public void apply(DetailRecipientPointNameView detailRecipientPointNameView) {
            detailRecipientPointNameView.setOrderName(this.orderName);
        }

        @Override
        public void apply(MvpView view) {
            apply((DetailRecipientPointNameView) view);
        }
    }

    @Override // com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointNameView
    public void setOrderName(String str) {
        SetOrderNameCommand setOrderNameCommand = new SetOrderNameCommand(str);
        // Queued before the view check, so the command is stored even when no view is attached and
        // is delivered on the next attach.
        this.viewCommands.beforeApply(setOrderNameCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
            DetailRecipientPointNameView orderName = (DetailRecipientPointNameView) iterator.next();
            orderName.setOrderName(str);
        }
        this.viewCommands.afterApply(setOrderNameCommand);
    }
}

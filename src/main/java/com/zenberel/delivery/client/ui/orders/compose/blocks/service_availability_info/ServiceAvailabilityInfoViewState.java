/*
 * Moxy view state for ServiceAvailabilityInfoView. setText is recorded with AddToEndSingleStrategy
 * and forwarded to attached views, and the latest text is replayed to any view that attaches
 * later.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.service_availability_info;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ServiceAvailabilityInfoViewState extends MvpViewState<ServiceAvailabilityInfoView> implements ServiceAvailabilityInfoView {

    public class SetTextCommand extends ViewCommand<ServiceAvailabilityInfoView> {
        public final String text;
        SetTextCommand(String text1) {
            super("setText", AddToEndSingleStrategy.class);
            text = text1;
        }

        @Override
        public void apply(ServiceAvailabilityInfoView mvpView) {
            mvpView.setText(text);
        }
    }

    @Override
    public void setText(String text1) {
        SetTextCommand command = new SetTextCommand(text1);
        // Two setText calls while detached leave only the second text queued, because the earlier
        // command of the same class is dropped.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ServiceAvailabilityInfoView view : views) {
            view.setText(text1);
        }

        viewCommands.afterApply(command);
    }
}

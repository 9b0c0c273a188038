/*
 * Moxy view state for VehicleTypeView. displayViewModel records a command holding the view model,
 * forwards it to each attached view, and marks it applied. When no view is attached, the command
 * is only recorded, so it can be replayed once a view attaches.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class VehicleTypeViewState extends MvpViewState<VehicleTypeView> implements VehicleTypeView {
    @Override
    public void displayViewModel(ComposeOrderVehicleTypeViewModel arg0) {
        DisplayViewModelCommand command = new DisplayViewModelCommand(arg0);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (VehicleTypeView view : views) {
            view.displayViewModel(arg0);
        }
        viewCommands.afterApply(command);
    }

    public class DisplayViewModelCommand extends ViewCommand<VehicleTypeView> {
        public final ComposeOrderVehicleTypeViewModel viewModel;

        DisplayViewModelCommand(ComposeOrderVehicleTypeViewModel viewModel) {
            // AddToEndSingleStrategy keeps only the newest command with this tag, so replay shows
            // just the last view model.
            super("displayViewModel", AddToEndSingleStrategy.class);
            this.viewModel = viewModel;
        }

        @Override
        public void apply(VehicleTypeView mvpView) {
            mvpView.displayViewModel(viewModel);
        }
    }
}

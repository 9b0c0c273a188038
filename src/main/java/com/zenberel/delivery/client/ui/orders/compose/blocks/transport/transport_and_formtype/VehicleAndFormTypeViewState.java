/*
 * Moxy view state for VehicleAndFormTypeView. Each displayViewModel call is wrapped in a command
 * that viewCommands records before any view is touched. The call then goes to every attached view,
 * and the command is marked applied.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class VehicleAndFormTypeViewState extends MvpViewState<VehicleAndFormTypeView> implements VehicleAndFormTypeView {
    @Override
    public void displayViewModel(ComposeOrderVehicleAndFormTypeViewModel arg0) {
        DisplayViewModelCommand command = new DisplayViewModelCommand(arg0);
        viewCommands.beforeApply(command);
        // With no view attached, the method stops after recording, leaving the command for replay
        // when a view attaches.
        if (hasNotView()) return;
        for (VehicleAndFormTypeView view : views) {
            view.displayViewModel(arg0);
        }
        viewCommands.afterApply(command);
    }

    public class DisplayViewModelCommand extends ViewCommand<VehicleAndFormTypeView> {
        public final ComposeOrderVehicleAndFormTypeViewModel viewModel;

        DisplayViewModelCommand(ComposeOrderVehicleAndFormTypeViewModel viewModel) {
            super("displayViewModel", AddToEndSingleStrategy.class);
            this.viewModel = viewModel;
        }

        @Override
        public void apply(VehicleAndFormTypeView mvpView) {
            mvpView.displayViewModel(viewModel);
        }
    }
}

package com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype;

import moxy.MvpView;

/**
 * Moxy view contract whose only update is a full ComposeOrderVehicleAndFormTypeViewModel.
 */
public interface VehicleAndFormTypeView extends MvpView {
    void displayViewModel(ComposeOrderVehicleAndFormTypeViewModel viewModel);
}

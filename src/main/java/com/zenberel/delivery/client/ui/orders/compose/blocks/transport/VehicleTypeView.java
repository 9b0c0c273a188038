package com.zenberel.delivery.client.ui.orders.compose.blocks.transport;

import moxy.MvpView;

/**
 * Moxy view that receives a complete ComposeOrderVehicleTypeViewModel in one call.
 */
public interface VehicleTypeView extends MvpView {
    void displayViewModel(ComposeOrderVehicleTypeViewModel viewModel);
}

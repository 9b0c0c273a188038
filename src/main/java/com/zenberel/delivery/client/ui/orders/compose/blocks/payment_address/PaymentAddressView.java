/*
 * The single operation a payment-address view exposes: rendering a whole view model.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address;

import moxy.MvpView;

public interface PaymentAddressView extends MvpView {

  void displayViewModel(ComposeOrderPaymentAddressViewModel viewModel);
}

/*
 * Calls the payment presenter makes on its screen: render the payment view model, show a
 * payment-method picker with the current type, selection and provider, and trigger the top-up,
 * add-card and external-link navigation.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment;

import java.util.List;

import moxy.MvpView;

import ru.mibetec.client.model.shared.PaymentType;
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider;

public interface ComposeOrderPaymentView extends MvpView {
    void showPaymentMethodSelect(List<PaymentType> paymentMethods, PaymentType paymentType, Integer selectedPaymentId, OrderPaymentProvider paymentProvider);

    void displayViewModel(ComposeOrderPaymentViewModel viewModel);

    void navigateTopUp();

    void openAddCardScreen();

    void openExternal(String url);
}

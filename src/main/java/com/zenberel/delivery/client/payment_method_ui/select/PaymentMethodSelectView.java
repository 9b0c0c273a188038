/*
 * Moxy view contract for the payment method picker: showing the method list with the current type,
 * an amount and a provider, toggling the confirm button, setting title and button text, exiting
 * and collapsing.
 */
package com.zenberel.delivery.client.payment_method_ui.select;

import java.util.ArrayList;

import moxy.MvpView;

import ru.mibetec.client.model.shared.PaymentType;
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider;

public interface PaymentMethodSelectView extends MvpView {
      void showPaymentMethods(ArrayList<PaymentType> paymentMethods, PaymentType paymentType, Integer amount, OrderPaymentProvider provider);
      void setConfirmButtonEnabled(boolean enabled);
      void setTitle(String text);
      void exit();
      void setButtonText(String text);
      void collapse();
}

/*
 * Callbacks reporting either a chosen payment type with a card id or a cancelled selection.
 */
package com.zenberel.delivery.client.payment_method_ui.shared;

import ru.mibetec.client.model.shared.PaymentType;

public interface PaymentMethodsListener {
    void onPaymentMethodChosen(PaymentType paymentType, Integer cardId);
    void onSelectionCancelled();
}

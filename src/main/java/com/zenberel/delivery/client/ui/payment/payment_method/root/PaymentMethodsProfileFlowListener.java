/*
 * Callbacks for the profile flow: error, success and info messages, plus closing.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.root;

public interface PaymentMethodsProfileFlowListener {
    void onError(String errorMessage);
    void onSuccess(String successMessage);
    void onInfo(String infoMessage);
    void onClose();
}

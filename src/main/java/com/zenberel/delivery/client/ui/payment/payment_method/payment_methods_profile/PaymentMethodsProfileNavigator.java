/*
 * Adds a back-navigation call to the profile flow listener's error, success, info and close
 * callbacks.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowListener;

public interface PaymentMethodsProfileNavigator extends PaymentMethodsProfileFlowListener {
    void navigateBack();
}

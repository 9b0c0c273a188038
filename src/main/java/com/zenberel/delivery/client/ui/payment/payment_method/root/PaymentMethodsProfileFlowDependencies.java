package com.zenberel.delivery.client.ui.payment.payment_method.root;

import navigation.NetworkRequest2;

/**
 * Supplies the flow's router.
 */
public interface PaymentMethodsProfileFlowDependencies {
    NetworkRequest2 getRouter();
}

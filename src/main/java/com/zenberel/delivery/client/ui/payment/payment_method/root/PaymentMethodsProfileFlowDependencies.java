/*
 * Supplies a Cicerone Screen through a getter named getRouter.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.root;

import com.github.terrakok.cicerone.Screen;

public interface PaymentMethodsProfileFlowDependencies {
    Screen getRouter();
}

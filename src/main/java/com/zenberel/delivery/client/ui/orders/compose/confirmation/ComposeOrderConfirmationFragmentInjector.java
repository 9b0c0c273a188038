/*
 * Static setters write a string source, an order-details intent factory and a presenter provider
 * straight into the confirmation fragment's fields. Each one only assigns, so a caller must run
 * them before the fragment reads those fields.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import orderdetail.DetailOrderIntentFactory;
import javax.inject.Provider;
import strings.StringProvider;

public abstract class ComposeOrderConfirmationFragmentInjector {

    public static void injectResourceProvider(ComposeOrderConfirmationFragment fragment, StringProvider resourceProvider) {
        fragment.strings = resourceProvider;
    }

    public static void injectNavigator(ComposeOrderConfirmationFragment fragment, DetailOrderIntentFactory detailOrderIntentFactory) {
        fragment.detailOrderIntentFactory = detailOrderIntentFactory;
    }

    public static void injectPresenterProvider(ComposeOrderConfirmationFragment fragment, Provider presenterProvider) {
        fragment.presenterProvider = presenterProvider;
    }

}

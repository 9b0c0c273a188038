/*
 * Dagger members-injection helper that stores the given presenter Provider in the fragment's
 * presenterProvider field.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment;

import javax.inject.Provider;

public abstract class ComposeOrderPaymentFragmentMembersInjector {

    public static void injectPresenter(ComposeOrderPaymentFragment instance, Provider<ComposeOrderPaymentPresenter> presenter) {
        instance.presenterProvider = presenter;
    }
}

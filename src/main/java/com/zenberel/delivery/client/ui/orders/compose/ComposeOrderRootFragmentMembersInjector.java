/*
 * Writes dependencies straight into fields of a ComposeOrderRootFragment; each static method sets
 * exactly one field and returns nothing.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import javax.inject.Provider;

public abstract class ComposeOrderRootFragmentMembersInjector {
    public static void injectFormSharedReferenceHolder(
            ComposeOrderRootFragment instance,
            ComposeOrderFormSharedReferenceHolder formSharedReferenceHolder) {
        instance.formSharedReferenceHolder = formSharedReferenceHolder;
    }

    /**
     * Stores the Provider itself rather than a presenter, so a presenter is built only when get()
     * is called on it.
     */
    public static void injectPresenterProvider(
            ComposeOrderRootFragment instance, Provider presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}

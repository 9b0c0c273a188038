/*
 * Supplies a SignatureResultMapper by calling the DetailOrderV2PresenterFactory module's
 * createFlow with a StringProvider. The module is fixed at construction, while the string provider
 * is resolved and cast anew on each get(). provideInstance turns a null result into a
 * NullPointerException.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details;

import com.zenberel.delivery.client.ui.orders.detailv2.flow.SignatureResultMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import strings.StringProvider;

public final class OrderDetailsFlowModule_Factory implements Factory<SignatureResultMapper> {

    private final DetailOrderV2PresenterFactory module;
    private final Provider stringProvider;

    public OrderDetailsFlowModule_Factory(
            DetailOrderV2PresenterFactory module,
            Provider stringProvider
    ) {
        this.module = module;
        this.stringProvider = stringProvider;
    }

    public static OrderDetailsFlowModule_Factory create(
            DetailOrderV2PresenterFactory module,
            Provider stringProvider
    ) {
        return new OrderDetailsFlowModule_Factory(
                module,
                stringProvider
        );
    }

    public static SignatureResultMapper provideInstance(
            DetailOrderV2PresenterFactory module,
            StringProvider stringProvider
    ) {
        // createFlow receives only the string provider; unlike the module's other two calls in
        // this package, no fragment is passed.
        return Preconditions.checkNotNullFromProvides(module.createFlow(stringProvider));
    }

    @Override
    public SignatureResultMapper get() {
        return provideInstance(
                module,
                (StringProvider) stringProvider.get()
        );
    }
}

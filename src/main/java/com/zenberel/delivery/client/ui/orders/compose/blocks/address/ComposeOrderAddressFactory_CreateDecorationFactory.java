/*
 * Produces an AppUtils by calling ComposeOrderAddressFactory.createDecoration with a
 * ComposeOrderAddressFragment obtained from a Provider on each get(); the static helper throws if
 * the result is null.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.utils.AppUtils;

public final class ComposeOrderAddressFactory_CreateDecorationFactory
        implements Factory<AppUtils> {
    private final ComposeOrderAddressFactory factory;

    private final Provider fragmentProvider;

    public ComposeOrderAddressFactory_CreateDecorationFactory(
            ComposeOrderAddressFactory factory, Provider fragmentProvider) {
        this.factory = factory;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public AppUtils get() {
        // The cast narrows the raw Provider's object to ComposeOrderAddressFragment, so a binding
        // of any other Fragment type fails here.
        return proxyCreateDecoration(factory, (ComposeOrderAddressFragment) fragmentProvider.get());
    }

    public static ComposeOrderAddressFactory_CreateDecorationFactory create(
            ComposeOrderAddressFactory factory, Provider fragmentProvider) {
        return new ComposeOrderAddressFactory_CreateDecorationFactory(factory, fragmentProvider);
    }

    /**
     * Callable with a fragment already in hand, bypassing the Provider.
     */
    public static AppUtils proxyCreateDecoration(
            ComposeOrderAddressFactory instance, ComposeOrderAddressFragment fragment) {
        return Preconditions.checkNotNullFromProvides(instance.createDecoration(fragment));
    }
}

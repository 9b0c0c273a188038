/*
 * Supplies an AdvertisingInfoProvider for Dagger. get takes a Context from the held provider and
 * passes it, with the stored AndroidAdvertisingInfoProviderFactory, to createComposeOrderService,
 * which asks that factory to build the provider. create and the constructor only store their two
 * arguments.
 */
package ru.mibetec.client.ui.brivavan;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.mibetec.model.brivavan.AdvertisingInfoProvider;

public final class ComposeOrderFactory implements Factory {
    private final AndroidAdvertisingInfoProviderFactory orderService;
    private final Provider contextProvider;

    public ComposeOrderFactory(AndroidAdvertisingInfoProviderFactory orderService, Provider contextProvider) {
        this.orderService = orderService;
        this.contextProvider = contextProvider;
    }

    public static AdvertisingInfoProvider createComposeOrderService(AndroidAdvertisingInfoProviderFactory orderService, Context context) {
        // checkNotNullFromProvides throws a NullPointerException if the built provider is null, so
        // get never hands out null.
        return Preconditions.checkNotNullFromProvides(orderService.createAdvertisingInfoProvider(context));
    }

    public static ComposeOrderFactory create(AndroidAdvertisingInfoProviderFactory orderService, Provider contextProvider) {
        return new ComposeOrderFactory(orderService, contextProvider);
    }

    @Override
    public AdvertisingInfoProvider get() {
        return createComposeOrderService(this.orderService, (Context)this.contextProvider.get());
    }
}

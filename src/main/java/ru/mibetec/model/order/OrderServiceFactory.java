/*
 * Supplies the OrderService for Dagger. get() resolves an ApiFactory, an AppConfigRepository and a
 * Clock from its providers, passes them to the module's createOrderProvider and returns the
 * non-null result. OrderDataSourceFactory takes the same module type and inputs but calls
 * createRecipientPointProvider.
 */
package ru.mibetec.model.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.model.appconfig.AppConfigRepository;
import time.Clock;

public final class OrderServiceFactory implements Factory {
    private final Provider appConfigProvider;
    private final OrderProviderFactory module;
    private final Provider networkProvider;
    private final Provider resourceProvider;

    /**
     * The providers are kept as given; get() uses the value of resourceProvider as the Clock.
     */
    public OrderServiceFactory(OrderProviderFactory module, Provider networkProvider, Provider appConfigProvider, Provider resourceProvider) {
        this.module = module;
        this.networkProvider = networkProvider;
        this.appConfigProvider = appConfigProvider;
        this.resourceProvider = resourceProvider;
    }

    public static OrderServiceFactory create(OrderProviderFactory module, Provider networkProvider, Provider appConfigProvider, Provider resourceProvider) {
        return new OrderServiceFactory(module, networkProvider, appConfigProvider, resourceProvider);
    }

    public static OrderService provideOrderService(OrderProviderFactory module, ApiFactory network, AppConfigRepository appConfig, Clock clock) {
        // The module method is createOrderProvider; its result goes through Preconditions.checkNotNullFromProvides and is
        // returned as OrderService.
        return Preconditions.checkNotNullFromProvides(module.createOrderProvider(network, appConfig, clock));
    }

    @Override
    public OrderService get() {
        // No result is cached, so each call returns whatever the module builds from fresh provider
        // values. A provider of the wrong type makes its cast throw ClassCastException.
        return provideOrderService(this.module, (ApiFactory) this.networkProvider.get(), (AppConfigRepository) this.appConfigProvider.get(), (Clock) this.resourceProvider.get());
    }
}

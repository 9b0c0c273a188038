/*
 * Supplies the RecipientPointSource for Dagger. get() resolves an ApiFactory, an
 * AppConfigRepository and a Clock from its providers and passes them to the module's
 * createRecipientPointProvider. OrderServiceFactory takes the same module type and the same three
 * inputs but calls createOrderProvider instead.
 */
package ru.mibetec.model.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.model.appconfig.AppConfigRepository;
import time.Clock;

public final class OrderDataSourceFactory implements Factory {
    private final Provider appConfigProvider;
    private final OrderProviderFactory module;
    private final Provider networkProvider;
    private final Provider resourceProvider;

    /**
     * The argument order is network, appConfig, resource, matching the order in which get() casts
     * the values to ApiFactory, AppConfigRepository and Clock.
     */
    public OrderDataSourceFactory(OrderProviderFactory module, Provider networkProvider, Provider appConfigProvider, Provider resourceProvider) {
        this.module = module;
        this.networkProvider = networkProvider;
        this.appConfigProvider = appConfigProvider;
        this.resourceProvider = resourceProvider;
    }

    public static OrderDataSourceFactory create(OrderProviderFactory module, Provider networkProvider, Provider appConfigProvider, Provider resourceProvider) {
        return new OrderDataSourceFactory(module, networkProvider, appConfigProvider, resourceProvider);
    }

    public static RecipientPointSource provideOrderDataSource(OrderProviderFactory module, ApiFactory network, AppConfigRepository appConfig, Clock clock) {
        // The module method is createRecipientPointProvider; its result goes through
        // Preconditions.checkNotNullFromProvides and is returned as RecipientPointSource.
        return Preconditions.checkNotNullFromProvides(module.createRecipientPointProvider(network, appConfig, clock));
    }

    @Override
    public RecipientPointSource get() {
        // Each call resolves all three providers and builds a new result through the module.
        return provideOrderDataSource(this.module, (ApiFactory) this.networkProvider.get(), (AppConfigRepository) this.appConfigProvider.get(), (Clock) this.resourceProvider.get());
    }
}

/*
 * Builds the order notification provider from an ApiFactory and a Clock. get() pulls both from
 * their providers, casts them, and passes them with the module to the static provide method, which
 * calls createProvider. The Provider types are raw, so these casts are checked only at run time.
 */
package ru.mibetec.model.order_notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;

import time.Clock;

/**
 * Dagger factory that builds an OrderNotificationProvider through the module on every get(); it
 * keeps no instance, so any scoping must be applied by whoever wraps this factory.
 */
public final class OrderNotificationProviderFactory_CreateProviderFactory implements Factory {
    private final OrderNotificationProviderFactory module;
    private final Provider networkProvider;
    private final Provider sessionProvider;

    public OrderNotificationProviderFactory_CreateProviderFactory(OrderNotificationProviderFactory orderNotificationProviderFactory, Provider apiFactoryProvider, Provider clockProvider) {
        this.module = orderNotificationProviderFactory;
        // Field names differ from the constructor parameters: networkProvider holds the ApiFactory
        // provider and sessionProvider holds the Clock provider.
        this.networkProvider = apiFactoryProvider;
        this.sessionProvider = clockProvider;
    }

    /**
     * Static creator that only forwards to the constructor.
     */
    public static OrderNotificationProviderFactory_CreateProviderFactory create(OrderNotificationProviderFactory orderNotificationProviderFactory, Provider apiFactoryProvider, Provider clockProvider) {
        return new OrderNotificationProviderFactory_CreateProviderFactory(orderNotificationProviderFactory, apiFactoryProvider, clockProvider);
    }

    /**
     * Can be called without a factory instance, so the same module call can be made directly with
     * objects that are already built.
     */
    public static OrderNotificationProvider provideOrderNotificationProvider(OrderNotificationProviderFactory orderNotificationProviderFactory, ApiFactory apiFactory, Clock clock) {
        // Preconditions.checkNotNullFromProvides guards the module result, so createProvider must not return null.
        return Preconditions.checkNotNullFromProvides(orderNotificationProviderFactory.createProvider(apiFactory, clock));
    }

    /**
     * A provider that yields the wrong type fails here with ClassCastException, not when the
     * factory is constructed.
     */
    @Override
    public OrderNotificationProvider get() {
        return provideOrderNotificationProvider(this.module, (ApiFactory) this.networkProvider.get(), (Clock) this.sessionProvider.get());
    }
}

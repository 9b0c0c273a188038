/*
 * Dagger factory for ComposeOrderInfoProvider: get() draws an AuthProviderContract, ApiFactory,
 * AppReportPresenterModule and Clock from four Providers. It passes them, with the
 * ComposeOrderInfoProviderFactory instance, to provideComposeOrderInfoProvider, which delegates to
 * createProvider and throws on a null result. The static methods let callers build the provider or
 * the factory without going through get().
 */
package ru.mibetec.model.brivavan_info;

import app.model.room.AppReportPresenterModule;

import time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.client.model.auth.AuthProviderContract;

public final class ComposeOrderInfoFactory implements Factory<ComposeOrderInfoProvider> {
    private final ComposeOrderInfoProviderFactory factory;
    private final Provider<AuthProviderContract> authProviderPresenterProvider;
    private final Provider<ApiFactory> networkProviderPresenterProvider;
    /**
     * The field names do not match the supplied types here: this one yields an
     * AppReportPresenterModule, which is passed as the geocoder argument, and the next yields a
     * Clock, which is passed as the session argument.
     */
    private final Provider<AppReportPresenterModule> geocoderProviderPresenterProvider;
    private final Provider<Clock> sessionProviderPresenterProvider;

    public ComposeOrderInfoFactory(ComposeOrderInfoProviderFactory factory, Provider<AuthProviderContract> authProviderPresenterProvider, Provider<ApiFactory> networkProviderPresenterProvider, Provider<AppReportPresenterModule> geocoderProviderPresenterProvider, Provider<Clock> sessionProviderPresenterProvider) {
        this.factory = factory;
        this.authProviderPresenterProvider = authProviderPresenterProvider;
        this.networkProviderPresenterProvider = networkProviderPresenterProvider;
        this.geocoderProviderPresenterProvider = geocoderProviderPresenterProvider;
        this.sessionProviderPresenterProvider = sessionProviderPresenterProvider;
    }

    public static ComposeOrderInfoFactory create(ComposeOrderInfoProviderFactory factory, Provider<AuthProviderContract> authProviderPresenterProvider, Provider<ApiFactory> networkProviderPresenterProvider, Provider<AppReportPresenterModule> geocoderProviderPresenterProvider, Provider<Clock> sessionProviderPresenterProvider) {
        return new ComposeOrderInfoFactory(factory, authProviderPresenterProvider, networkProviderPresenterProvider, geocoderProviderPresenterProvider, sessionProviderPresenterProvider);
    }

    public static ComposeOrderInfoProvider provideComposeOrderInfoProvider(ComposeOrderInfoProviderFactory factory, AuthProviderContract authProviderContract, ApiFactory apiFactory, AppReportPresenterModule geocoderProvider, Clock sessionProvider) {
        return Preconditions.checkNotNullFromProvides(factory.createProvider(authProviderContract, apiFactory, geocoderProvider, sessionProvider));
    }

    @Override
    public ComposeOrderInfoProvider get() {
        // Argument order follows createProvider: auth, network, the AppReportPresenterModule, then
        // the Clock; each get() queries all four Providers again, so a new instance results every
        // time.
        return provideComposeOrderInfoProvider(factory, authProviderPresenterProvider.get(), networkProviderPresenterProvider.get(), geocoderProviderPresenterProvider.get(),
                sessionProviderPresenterProvider.get());
    }
}

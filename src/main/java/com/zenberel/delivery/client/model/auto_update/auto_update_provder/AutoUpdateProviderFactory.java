/*
 * Dagger factory that builds an AutoUpdateProvider from AutoUpdateProviderModule and five
 * dependency providers. The constructor and create store the module and providers. Each get call
 * pulls one value from every provider, casts it to the type the static provide method expects, and
 * passes it to module.create, whose result must be non-null.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder;

import com.talledor.base.jsonstorage.KeyValueStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.model.room.AppReportPresenterModule;

import javax.inject.Provider;

import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract;
import ru.mibetec.model.appconfig.AppConfigRepository;

import time.Clock;

public final class AutoUpdateProviderFactory implements Factory {
    private final AutoUpdateProviderModule module;
    /**
     * Fields are declared alphabetically, while the constructor, create and get use a different
     * fixed order, so match them by name rather than by position.
     */
    private final Provider appConfigProvider;
    private final Provider errorHandlerProvider;
    private final Provider jsonStorageProvider;
    /**
     * get casts this provider's value to Clock, so it must be bound to a Clock.
     */
    private final Provider remoteProvider;
    private final Provider updateManagerProvider;

    public AutoUpdateProviderFactory(AutoUpdateProviderModule module, Provider updateManagerProvider, Provider appConfigProvider, Provider errorHandlerProvider, Provider remoteProvider, Provider jsonStorageProvider) {
        this.module = module;
        this.updateManagerProvider = updateManagerProvider;
        this.appConfigProvider = appConfigProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.remoteProvider = remoteProvider;
        this.jsonStorageProvider = jsonStorageProvider;
    }

    public static AutoUpdateProvider provideAutoUpdateProvider(AutoUpdateProviderModule module, AppReportPresenterModule updateManager, AppConfigRepository appConfig, GlobalApiErrorHandlerContract errorHandler, Clock clock, KeyValueStorage jsonStorage) {
        // The module's result is cast to AutoUpdateProvider, and Preconditions throws
        // NullPointerException if the module returned null.
        return (AutoUpdateProvider) Preconditions.checkNotNullFromProvides(module.create(updateManager, appConfig, errorHandler, clock, jsonStorage));
    }

    /**
     * Parameter order here must match the constructor, since every argument has the same
     * Provider type and a swap would still compile.
     */
    public static AutoUpdateProviderFactory create(AutoUpdateProviderModule module, Provider updateManagerProvider, Provider appConfigProvider, Provider errorHandlerProvider, Provider remoteProvider, Provider jsonStorageProvider) {
        return new AutoUpdateProviderFactory(module, updateManagerProvider, appConfigProvider, errorHandlerProvider, remoteProvider, jsonStorageProvider);
    }

    @Override
    public AutoUpdateProvider get() {
        // The providers are raw, so each get() yields Object and a provider bound to another type
        // fails here with ClassCastException; all five are resolved again on every call.
        return provideAutoUpdateProvider(module, (AppReportPresenterModule) updateManagerProvider.get(), (AppConfigRepository) appConfigProvider.get(), (GlobalApiErrorHandlerContract) errorHandlerProvider.get(), (Clock) remoteProvider.get(), (KeyValueStorage) jsonStorageProvider.get());
    }
}

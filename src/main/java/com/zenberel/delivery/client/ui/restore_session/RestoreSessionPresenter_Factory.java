/*
 * Builds the restore-session presenter through the injection graph. It captures a
 * RestoreSessionPresenterFactory module and eight providers when it is constructed. Each get call
 * takes one value from every provider and forwards them to the static provide method. That method
 * calls the module's create method with the values in fixed parameter order. Only the captured
 * module and providers persist between calls, and nothing built is cached.
 */
package com.zenberel.delivery.client.ui.restore_session;

import com.talledor.base.jsonstorage.KeyValueStorage;
import com.zenberel.delivery.client.model.initialization.Initializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import welcomeback.WelcomeBackProvider;
import device.DeviceId;
import ru.mibetec.base.model.session.SessionProviderContract;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.region.RegionRepository;

/**
 * Supplies a RestoreSessionPresenterContract by resolving every dependency from its provider on each get
 * call and passing them to the module's create method.
 */
public final class RestoreSessionPresenter_Factory implements Factory<RestoreSessionPresenterContract> {
    /**
     * Held directly rather than behind a provider, so the same module instance builds every
     * presenter this factory returns.
     */
    private final RestoreSessionPresenterFactory module;

    private final Provider<Initializer> initializer;

    /**
     * Supplies the WelcomeBackProvider that is passed as the eventBus argument of create.
     */
    private final Provider<WelcomeBackProvider> eventBus;

    private final Provider<AppConfigRepository> appConfig;

    private final Provider<AuthProviderContract> authProvider;

    private final Provider<SessionProviderContract> session;

    private final Provider<RegionRepository> region;

    /**
     * Supplies the DeviceId that is passed as the router argument; field order here matches
     * create's parameter order.
     */
    private final Provider<DeviceId> router;

    private final Provider<KeyValueStorage> jsonStorage;

    /**
     * Only stores the references; no provider is queried at construction time, so nothing is
     * resolved until the first get.
     */
    public RestoreSessionPresenter_Factory(RestoreSessionPresenterFactory module, Provider<Initializer> initializer, Provider<WelcomeBackProvider> eventBus, Provider<AppConfigRepository> appConfig, Provider<AuthProviderContract> authProvider, Provider<SessionProviderContract> session, Provider<RegionRepository> region, Provider<DeviceId> router, Provider<KeyValueStorage> jsonStorage) {
        this.module = module;
        this.initializer = initializer;
        this.eventBus = eventBus;
        this.appConfig = appConfig;
        this.authProvider = authProvider;
        this.session = session;
        this.region = region;
        this.router = router;
        this.jsonStorage = jsonStorage;
    }

    /**
     * Static equivalent of the constructor, passing all nine arguments through unchanged and in
     * the same order.
     */
    public static RestoreSessionPresenter_Factory create(RestoreSessionPresenterFactory module, Provider<Initializer> initializer, Provider<WelcomeBackProvider> eventBus, Provider<AppConfigRepository> appConfig, Provider<AuthProviderContract> authProvider, Provider<SessionProviderContract> session, Provider<RegionRepository> region, Provider<DeviceId> router, Provider<KeyValueStorage> jsonStorage) {
        return new RestoreSessionPresenter_Factory(module, initializer, eventBus, appConfig, authProvider, session, region, router, jsonStorage);
    }

    /**
     * Builds the presenter directly from resolved values; the module's result is passed through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static RestoreSessionPresenterContract provideRestoreSessionPresenter(RestoreSessionPresenterFactory instance, Initializer initializer, WelcomeBackProvider eventBus, AppConfigRepository appConfig, AuthProviderContract authProvider, SessionProviderContract session, RegionRepository region, DeviceId router, KeyValueStorage jsonStorage) {
        // Arguments reach create in the order they arrive here; a null from create becomes a
        // NullPointerException instead of an injected null.
        return Preconditions.checkNotNullFromProvides(instance.create(initializer, eventBus, appConfig, authProvider, session, region, router, jsonStorage));
    }

    @Override
    public RestoreSessionPresenterContract get() {
        // Providers are read left to right on every call and the result is not kept, so two get
        // calls ask the module for two presenters.
        return provideRestoreSessionPresenter(module, initializer.get(), eventBus.get(), appConfig.get(), authProvider.get(), session.get(), region.get(), router.get(), jsonStorage.get());
    }
}

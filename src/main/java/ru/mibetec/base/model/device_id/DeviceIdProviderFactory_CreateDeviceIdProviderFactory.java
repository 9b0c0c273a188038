/*
 * Lets Dagger obtain a DeviceIdSource. get pulls the Application from the provider and passes it
 * to the module's createDeviceIdProvider, then returns the result after a non-null check. The
 * module and the provider are stored once, but the module is called again on every get, so unless
 * the binding is scoped, each injection asks it anew.
 */
package ru.mibetec.base.model.device_id;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds the device identifier source from the Application object.
 */
public final class DeviceIdProviderFactory_CreateDeviceIdProviderFactory implements Factory<DeviceIdSource> {

    private final DeviceIdProviderFactory module;

    /**
     * This is an untyped Provider; its values are cast in get rather than checked at compile time.
     */
    private final Provider applicationProvider;

    public DeviceIdProviderFactory_CreateDeviceIdProviderFactory(
            DeviceIdProviderFactory module, Provider applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public DeviceIdSource get() {
        // The injected provider must hand out an Application, not just any Context, or the cast
        // fails at runtime.
        return provideDeviceId(module, (Application)applicationProvider.get());
    }

    /**
     * Builds a new factory from the same two arguments as the constructor.
     */
    public static DeviceIdProviderFactory_CreateDeviceIdProviderFactory create(
            DeviceIdProviderFactory module, Provider applicationProvider) {
        return new DeviceIdProviderFactory_CreateDeviceIdProviderFactory(module, applicationProvider);
    }

    public static DeviceIdSource provideDeviceId(
            DeviceIdProviderFactory module, Application application) {
        // The module must return a non-null source; null throws a NullPointerException at
        // injection time.
        return Preconditions.checkNotNullFromProvides(module.createDeviceIdProvider(application));
    }
}

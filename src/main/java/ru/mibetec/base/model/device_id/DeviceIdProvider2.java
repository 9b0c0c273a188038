package ru.mibetec.base.model.device_id;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds the device identifier source from the Application object.
 */
public final class DeviceIdProvider2 implements Factory<DeviceIdSource> {

    private final DeviceIdProviderFactory module;

    private final Provider applicationProvider;

    public DeviceIdProvider2(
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

    public static DeviceIdProvider2 create(
            DeviceIdProviderFactory module, Provider applicationProvider) {
        return new DeviceIdProvider2(module, applicationProvider);
    }

    public static DeviceIdSource provideDeviceId(
            DeviceIdProviderFactory module, Application application) {
        // The module must return a non-null source; null throws a NullPointerException at
        // injection time.
        return Preconditions.checkNotNullFromProvides(module.createDeviceIdProvider(application));
    }
}

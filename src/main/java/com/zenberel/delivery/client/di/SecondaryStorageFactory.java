/*
 * Produces a buildinfo.SystemInfo from a Context and a device.DeviceId via
 * AppModule.INSTANCE.provideDeviceInfo. Both providers are resolved on each get(), context first.
 * The DeviceId argument has the type that JsonStorageFactory produces. A null result from the
 * module throws NullPointerException.
 */
package com.zenberel.delivery.client.di;

import android.content.Context;

public final class SecondaryStorageFactory implements dagger.internal.Factory {
  private final javax.inject.Provider contextProvider;
  private final javax.inject.Provider deviceIdProvider;

  public SecondaryStorageFactory(javax.inject.Provider contextProvider, javax.inject.Provider deviceIdProvider) {
    this.contextProvider = contextProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  public static SecondaryStorageFactory create(javax.inject.Provider contextProvider, javax.inject.Provider deviceIdProvider) {
    return new SecondaryStorageFactory(contextProvider, deviceIdProvider);
  }

  public static buildinfo.SystemInfo provideSecondaryStorage(Context context, device.DeviceId deviceId) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeviceInfo(context, deviceId));
  }

  @Override
  public buildinfo.SystemInfo get() {
    // Casts run left to right, so a wrong-typed context provider fails before the DeviceId
    // provider is even asked.
    return provideSecondaryStorage((Context) contextProvider.get(), (device.DeviceId) deviceIdProvider.get());
  }
}

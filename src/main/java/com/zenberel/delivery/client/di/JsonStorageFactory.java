/*
 * Produces a DeviceId from a Context and a JsonStorage via
 * AppModule.INSTANCE.provideDeviceIdProvider. Both providers are resolved on each get(), the
 * context before the storage, because Java evaluates arguments left to right. The static
 * provideStorage accepts already-resolved values, and it null-checks the module's result.
 */
package com.zenberel.delivery.client.di;

import android.content.Context;
import com.talledor.base.jsonstorage.JsonStorage;
import device.DeviceId;

public final class JsonStorageFactory implements dagger.internal.Factory {
  private final javax.inject.Provider contextProvider;
  private final javax.inject.Provider storageProvider;

  public JsonStorageFactory(javax.inject.Provider contextProvider, javax.inject.Provider storageProvider) {
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
  }

  public static JsonStorageFactory create(javax.inject.Provider contextProvider, javax.inject.Provider storageProvider) {
    return new JsonStorageFactory(contextProvider, storageProvider);
  }

  public static DeviceId provideStorage(Context context, JsonStorage storage) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeviceIdProvider(context, storage));
  }

  @Override
  public DeviceId get() {
    // Both casts must succeed, Context then JsonStorage, or ClassCastException is thrown before
    // the module is called.
    return provideStorage((Context) contextProvider.get(), (JsonStorage) storageProvider.get());
  }
}

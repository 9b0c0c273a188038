package com.zenberel.delivery.client.di;

import android.content.Context;
import com.talledor.base.jsonstorage.JsonStorage;
import device.DeviceId;

/**
 * Needs both a context and JSON storage; both providers are read fresh on each get().
 */
public final class JsonStorageFactory implements dagger.internal.Factory {
  private final javax.inject.Provider contextProvider;
  private final javax.inject.Provider storageProvider;

  /**
   * Argument order matters: first the context provider, then the storage provider.
   */
  public JsonStorageFactory(javax.inject.Provider presenterProvider, javax.inject.Provider presenterProvider2) {
    this.contextProvider = presenterProvider;
    this.storageProvider = presenterProvider2;
  }

  public static JsonStorageFactory create(javax.inject.Provider presenterProvider, javax.inject.Provider presenterProvider2) {
    return new JsonStorageFactory(presenterProvider, presenterProvider2);
  }

  public static DeviceId provideStorage(Context context, JsonStorage jsonStorage2) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeviceIdProvider(context, jsonStorage2));
  }

  @Override
  public DeviceId get() {
    // Casts assume that binding order; swapping the providers breaks at runtime with a
    // ClassCastException.
    return provideStorage((Context) contextProvider.get(), (JsonStorage) storageProvider.get());
  }
}

/*
 * Wraps the JsonFileAccess from its provider into a KeyValueStorage through the module's
 * provideJsonStorage, rejecting a null result.
 */
package ru.mibetec.base.storage;

import com.talledor.base.jsonstorage.JsonFileAccess;
import com.talledor.base.jsonstorage.KeyValueStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the top storage layer, KeyValueStorage, consumed by country and session
 * providers.
 */
public final class JsonStorageDaoProvider implements Factory<KeyValueStorage> {
  private final StorageModule module;

  /**
   * Despite its name, this provider must yield a JsonFileAccess, because get() casts its value to
   * that type.
   */
  private final Provider storageProvider;

  public JsonStorageDaoProvider(StorageModule module,
      Provider storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public KeyValueStorage get() {
    return provideJsonStorage(module, (JsonFileAccess) storageProvider.get());
  }

  public static JsonStorageDaoProvider create(StorageModule module,
      Provider storageProvider) {
    return new JsonStorageDaoProvider(module, storageProvider);
  }

  public static KeyValueStorage provideJsonStorage(StorageModule module,
      JsonFileAccess access) {
    // Throws NullPointerException if provideJsonStorage returns null; each call builds a new
    // storage unless the module shares one.
    return Preconditions.checkNotNullFromProvides(module.provideJsonStorage(access));
  }
}

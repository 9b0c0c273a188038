/*
 * Feeds the RawDataAccess from its provider to the module's provideJsonFileAccess and returns the
 * resulting JsonFileAccess, refusing a null result.
 */
package ru.mibetec.base.storage;

import com.talledor.base.jsonstorage.RawDataAccess;
import com.talledor.base.jsonstorage.JsonFileAccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JsonStorageProvider implements Factory<JsonFileAccess> {
  private final StorageModule module;

  /**
   * Whatever this provider returns is cast to RawDataAccess in get(), so any other type throws
   * ClassCastException.
   */
  private final Provider jsonStorageProvider;

  public JsonStorageProvider(StorageModule module,
      Provider jsonStorageProvider) {
    this.module = module;
    this.jsonStorageProvider = jsonStorageProvider;
  }

  @Override
  public JsonFileAccess get() {
    // Storage is built in layers: Context becomes RawDataAccess, then JsonFileAccess, then
    // KeyValueStorage; this step needs the middle one.
    return provideJsonFileAccess(module, (RawDataAccess) jsonStorageProvider.get());
  }

  public static JsonStorageProvider create(StorageModule module,
      Provider jsonStorageProvider) {
    return new JsonStorageProvider(module, jsonStorageProvider);
  }

  public static JsonFileAccess provideJsonFileAccess(StorageModule module,
      RawDataAccess access) {
    // Throws NullPointerException when the module returns null; there is no caching here, so each
    // get() rebuilds this layer.
    return Preconditions.checkNotNullFromProvides(module.provideJsonFileAccess(access));
  }
}

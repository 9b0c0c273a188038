/*
 * Supplies a CountryProviderContract for injection by handing the key-value storage from its
 * injected provider to the module's createProvider method, and fails if that method returns null.
 */
package ru.mibetec.base.model.country;

import com.talledor.base.jsonstorage.KeyValueStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds a CountryProviderContract from the JSON storage handed out by the injected
 * provider.
 */
public final class CountryStorageProvider
    implements Factory<CountryProviderContract> {
  private final CountryProviderFactory module;

  /**
   * Raw provider: get() casts its result to KeyValueStorage, so a value of any other type throws
   * ClassCastException.
   */
  private final Provider storageProvider;

  public CountryStorageProvider(CountryProviderFactory module,
      Provider storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public CountryProviderContract get() {
    return provideCountryProvider(module, (KeyValueStorage) storageProvider.get());
  }

  public static CountryStorageProvider create(
      CountryProviderFactory module,
      Provider storageProvider) {
    return new CountryStorageProvider(module, storageProvider);
  }

  public static CountryProviderContract provideCountryProvider(CountryProviderFactory module,
      KeyValueStorage storage) {
    // Nothing is cached here, so each get() calls createProvider again and throws
    // NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(module.createProvider(storage));
  }
}

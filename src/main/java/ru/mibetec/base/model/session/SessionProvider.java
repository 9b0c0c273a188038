/*
 * Creates the session provider for injection from the current Country and the key-value storage.
 * Both are pulled from raw providers on each get() and cast to their types before the module's
 * createSession runs.
 */
package ru.mibetec.base.model.session;

import com.talledor.base.jsonstorage.KeyValueStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.country.Country;

public final class SessionProvider implements Factory<SessionProviderContract> {
  private final SessionFactory module;

  private final Provider countryProvider;

  private final Provider storageProvider;

  public SessionProvider(SessionFactory module,
      Provider countryProvider, Provider storageProvider) {
    this.module = module;
    this.countryProvider = countryProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public SessionProviderContract get() {
    // Country comes first and storage second, matching createSession's parameter order; a wrongly
    // typed provider result throws ClassCastException.
    return provideSession(module, (Country) countryProvider.get(), (KeyValueStorage) storageProvider.get());
  }

  public static SessionProvider create(SessionFactory module,
      Provider countryProvider, Provider storageProvider) {
    return new SessionProvider(module, countryProvider, storageProvider);
  }

  public static SessionProviderContract provideSession(SessionFactory module,
      Country country, KeyValueStorage storage) {
    // Fails on a null session instead of injecting it.
    return Preconditions.checkNotNullFromProvides(module.createSession(country, storage));
  }
}

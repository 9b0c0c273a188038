/*
 * Supplies an AppDatabase built by DatabaseFactory.createUserDatabase for a Context and a Country.
 * The module and two providers are fixed when the factory is built through create or the
 * constructor. Each get call pulls a fresh Context and Country from those providers and hands
 * them, with the module, to the static provideCache, which can also be called directly.
 */
package com.zenberel.delivery.client.db;

import android.content.Context;

import dagger.internal.Preconditions;

import app.model.room.AppDatabase;

import javax.inject.Provider;

import ru.mibetec.base.model.country.Country;

public final class CountryCacheFactory implements dagger.internal.Factory {
  private final DatabaseFactory module;

  /**
   * The provider fields are raw types, so get casts their values, and a provider yielding another
   * type fails there with ClassCastException.
   */
  private final Provider contextProvider;

  private final Provider countryProvider;

  public CountryCacheFactory(DatabaseFactory module, Provider contextProvider,
      Provider countryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.countryProvider = countryProvider;
  }

  public static CountryCacheFactory create(DatabaseFactory module,
      Provider contextProvider, Provider countryProvider) {
    return new CountryCacheFactory(module, contextProvider, countryProvider);
  }

  /**
   * A null from createUserDatabase makes checkNotNullFromProvides throw NullPointerException
   * instead of returning it.
   */
  public static AppDatabase provideCache(DatabaseFactory module, Context context,
      Country country) {
    // The module call is wrapped in Preconditions.checkNotNullFromProvides, the same as in the other factories.
    return Preconditions.checkNotNullFromProvides(module.createUserDatabase(context, country));
  }

  @Override
  public AppDatabase get() {
    return provideCache(module, (Context) contextProvider.get(),
        (Country) countryProvider.get());
  }
}

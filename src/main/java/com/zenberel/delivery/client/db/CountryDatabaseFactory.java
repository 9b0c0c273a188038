/*
 * Supplies the AppReportPresenterModule that DatabaseFactory.createStaticDatabase builds from a
 * Context and a Country. The factory keeps the module and two raw providers given to create or the
 * constructor. On each get it resolves both providers, casts their values and passes them to the
 * static provideDatabase.
 */
package com.zenberel.delivery.client.db;

import android.content.Context;

import dagger.internal.Preconditions;

import app.model.room.AppReportPresenterModule;

import javax.inject.Provider;

import ru.mibetec.base.model.country.Country;

public final class CountryDatabaseFactory implements dagger.internal.Factory {
  private final DatabaseFactory module;

  private final Provider contextProvider;

  private final Provider countryProvider;

  public CountryDatabaseFactory(DatabaseFactory module,
      Provider contextProvider, Provider countryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.countryProvider = countryProvider;
  }

  public static CountryDatabaseFactory create(DatabaseFactory module,
      Provider contextProvider, Provider countryProvider) {
    return new CountryDatabaseFactory(module, contextProvider, countryProvider);
  }

  public static AppReportPresenterModule provideDatabase(DatabaseFactory module, Context context,
      Country country) {
    // Preconditions.checkNotNullFromProvides wraps the module result; the returned instance depends on the country passed
    // in.
    return Preconditions.checkNotNullFromProvides(module.createStaticDatabase(context, country));
  }

  @Override
  public AppReportPresenterModule get() {
    // Java evaluates arguments left to right, so contextProvider is queried before
    // countryProvider, and a failing context lookup stops the call before any country is fetched.
    return provideDatabase(module, (Context) contextProvider.get(),
        (Country) countryProvider.get());
  }
}

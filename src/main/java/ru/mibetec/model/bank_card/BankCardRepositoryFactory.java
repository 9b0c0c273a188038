/*
 * Supplies the bank-card provider through dependency injection. The static create method only
 * stores the module and five raw providers. Each get() resolves them in a fixed order, casts each
 * value to the type the module expects, and passes them to provideBankCardApi. That method calls
 * the module's create method and refuses a null result.
 */
package ru.mibetec.model.bank_card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.model.room.AppDatabase;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;

import time.Clock;

/**
 * Dagger-style factory that builds a BankCardProviderContract from the module on each get() call, pulling
 * every dependency from its provider at that moment.
 */
public final class BankCardRepositoryFactory implements Factory {
  /**
   * Module whose create method builds the returned object; it is passed unchanged as the instance
   * to every provideBankCardApi call.
   */
  private final BankCardProviderFactory module;

  private final Provider networkProvider;

  private final Provider appConfigProvider;

  /**
   * get() casts this provider's value to AppDatabase, which the module receives as its third
   * argument.
   */
  private final Provider hostProvider;

  private final Provider authProvider;

  /**
   * get() casts this provider's value to Clock, which the module receives as its last argument.
   */
  private final Provider sessionProvider;

  public BankCardRepositoryFactory(BankCardProviderFactory module,
      Provider networkProvider, Provider appConfigProvider,
      Provider hostProvider, Provider authProvider,
      Provider sessionProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.appConfigProvider = appConfigProvider;
    this.hostProvider = hostProvider;
    this.authProvider = authProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * The arguments reach the module in the same order as declared here. Dagger's
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so callers
   * never receive null.
   */
  public static BankCardProviderContract provideBankCardApi(BankCardProviderFactory instance,
      ApiFactory networkProvider, AppConfigRepository appConfigProvider, AppDatabase hostProvider,
      AuthProviderContract authProvider, Clock sessionProvider) {
    return Preconditions.checkNotNullFromProvides(instance.create(networkProvider, appConfigProvider, hostProvider, authProvider, sessionProvider));
  }

  /**
   * Builds the factory without calling any provider, so no dependency is resolved until get()
   * runs.
   */
  public static BankCardRepositoryFactory create(BankCardProviderFactory module,
      Provider networkProvider, Provider appConfigProvider,
      Provider hostProvider, Provider authProvider,
      Provider sessionProvider) {
    return new BankCardRepositoryFactory(module, networkProvider, appConfigProvider, hostProvider, authProvider, sessionProvider);
  }

  @Override
  public BankCardProviderContract get() {
    // The fields are raw Provider, so the compiler does not check what they return. A provider
    // that yields a different type fails here with a ClassCastException on each call.
    return provideBankCardApi(module, (ApiFactory) networkProvider.get(), (AppConfigRepository) appConfigProvider.get(), (AppDatabase) hostProvider.get(), (AuthProviderContract) authProvider.get(), (Clock) sessionProvider.get());
  }
}

/*
 * Dagger factory that supplies an AppConfigRepository from six dependencies: network, the report
 * presenter module, app resources, country, auth contract and clock. get reads every provider on
 * each call, casts each value, and hands them to provideAppConfig. That method delegates to the
 * module's createRepository and rejects a null result through checkNotNullFromProvides. Nothing is
 * cached here.
 */
package ru.mibetec.model.appconfig;

import app.model.room.AppReportPresenterModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.translations.AppResources;

import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.client.model.auth.AuthProviderContract;

import time.Clock;

public final class AppConfigFactory implements Factory<AppConfigRepository> {
  private final AppConfigModule module;

  private final Provider networkProvider;

  private final Provider appReportPresenterModuleProvider;

  private final Provider appResourcesProvider;

  private final Provider countryProvider;

  private final Provider authProviderContractProvider;

  private final Provider clockProvider;

  /**
   * Only stores the module and providers; no dependency is resolved until get runs.
   */
  public AppConfigFactory(AppConfigModule module, Provider networkProvider,
      Provider appReportPresenterModuleProvider, Provider appResourcesProvider,
      Provider countryProvider, Provider authProviderContractProvider,
      Provider clockProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.appReportPresenterModuleProvider = appReportPresenterModuleProvider;
    this.appResourcesProvider = appResourcesProvider;
    this.countryProvider = countryProvider;
    this.authProviderContractProvider = authProviderContractProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public AppConfigRepository get() {
    // Each cast must match what its provider yields, or ClassCastException is thrown; values are
    // read in the same order as the provideAppConfig parameters.
    return provideAppConfig(module, (ApiFactory) networkProvider.get(), (AppReportPresenterModule) appReportPresenterModuleProvider.get(), (AppResources) appResourcesProvider.get(), (Country) countryProvider.get(), (AuthProviderContract) authProviderContractProvider.get(), (Clock) clockProvider.get());
  }

  public static AppConfigFactory create(AppConfigModule module,
      Provider networkProvider,
      Provider appReportPresenterModuleProvider,
      Provider appResourcesProvider,
      Provider countryProvider,
      Provider authProviderContractProvider,
      Provider clockProvider) {
    return new AppConfigFactory(module, networkProvider, appReportPresenterModuleProvider, appResourcesProvider, countryProvider, authProviderContractProvider, clockProvider);
  }

  /**
   * The parameter named countryProvider receives a resolved Country value, not a Provider, and is
   * passed to createRepository in fourth position.
   */
  public static AppConfigRepository provideAppConfig(AppConfigModule instance,
      ApiFactory network, AppReportPresenterModule appReportPresenterModule,
      AppResources appResources, Country countryProvider,
      AuthProviderContract authProviderContract, Clock clock) {
    // A null from createRepository throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.createRepository(network, appReportPresenterModule, appResources, countryProvider, authProviderContract, clock));
  }
}

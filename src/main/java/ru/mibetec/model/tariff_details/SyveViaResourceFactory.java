/*
 * Supplies a NetworkResource: get() resolves a SyveViaApi, an AppReportPresenterModule,
 * AppResources and a Clock from four providers and passes them to provideResource. That method
 * builds the resource with SyveViaModule.createNetworkResource and rejects a null result with
 * NullPointerException.
 */
package ru.mibetec.model.tariff_details;

import app.model.room.AppReportPresenterModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.translations.AppResources;

import ru.mibetec.base.model.base.NetworkResource;
import ru.mibetec.model.tariff_details.remote.SyveViaApi;

import time.Clock;

public final class SyveViaResourceFactory implements Factory {
  private final SyveViaModule module;

  private final Provider apiProvider;

  /**
   * Must yield the AppReportPresenterModule.
   */
  private final Provider repositoryProvider;

  /**
   * Must yield AppResources, not a validator.
   */
  private final Provider validatorProvider;

  /**
   * Must yield the Clock; get() casts it to Clock.
   */
  private final Provider errorProvider;

  public SyveViaResourceFactory(SyveViaModule module, Provider apiProvider,
      Provider repositoryProvider, Provider validatorProvider,
      Provider errorProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.validatorProvider = validatorProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public NetworkResource get() {
    // Providers are read in argument order on each call; any provider yielding another type makes
    // its cast throw ClassCastException.
    return provideResource(module, (SyveViaApi) apiProvider.get(), (AppReportPresenterModule) repositoryProvider.get(), (AppResources) validatorProvider.get(), (Clock) errorProvider.get());
  }

  public static SyveViaResourceFactory create(SyveViaModule module,
      Provider apiProvider, Provider repositoryProvider,
      Provider validatorProvider, Provider errorProvider) {
    // All four providers are raw Provider, so a wrong argument order still compiles and fails only
    // in get().
    return new SyveViaResourceFactory(module, apiProvider, repositoryProvider, validatorProvider, errorProvider);
  }

  public static NetworkResource provideResource(SyveViaModule module, SyveViaApi api,
      AppReportPresenterModule repository, AppResources validator, Clock errorProvider) {
    return Preconditions.checkNotNullFromProvides(module.createNetworkResource(api, repository, validator, errorProvider));
  }
}

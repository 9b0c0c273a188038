/*
 * Supplies a VehicleFormTypeSource: get() resolves an ApiFactory, an AppReportPresenterModule,
 * AppResources and a Clock from four providers and hands them to provideModel. That method builds
 * the source with VehicleFormTypeModule.createSource and rejects a null result.
 */
package ru.mibetec.model.vehicle_form_type;

import app.model.room.AppReportPresenterModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;

import app.translations.AppResources;

import time.Clock;

public final class VehicleFormTypeModelFactory implements Factory {
  private final VehicleFormTypeModule module;

  private final Provider networkProvider;

  /**
   * Must yield the AppReportPresenterModule.
   */
  private final Provider orderProvider;

  /**
   * Must yield AppResources, not an API object.
   */
  private final Provider apiProvider;

  /**
   * Must yield the Clock; get() casts it to Clock.
   */
  private final Provider authProvider;

  public VehicleFormTypeModelFactory(VehicleFormTypeModule module,
      Provider networkProvider, Provider orderProvider,
      Provider apiProvider, Provider authProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.orderProvider = orderProvider;
    this.apiProvider = apiProvider;
    this.authProvider = authProvider;
  }

  @Override
  public VehicleFormTypeSource get() {
    // Providers are read in argument order each call; a wrong type from any provider throws
    // ClassCastException before the module runs.
    return provideModel(module, (ApiFactory) networkProvider.get(), (AppReportPresenterModule) orderProvider.get(), (AppResources) apiProvider.get(), (Clock) authProvider.get());
  }

  public static VehicleFormTypeModelFactory create(VehicleFormTypeModule module,
      Provider networkProvider, Provider orderProvider,
      Provider apiProvider, Provider authProvider) {
    // Every provider is a raw Provider, so swapping arguments compiles but breaks the casts in
    // get().
    return new VehicleFormTypeModelFactory(module, networkProvider, orderProvider, apiProvider, authProvider);
  }

  public static VehicleFormTypeSource provideModel(VehicleFormTypeModule module,
      ApiFactory apiProvider, AppReportPresenterModule orderRepository, AppResources appResources,
      Clock clock) {
    return Preconditions.checkNotNullFromProvides(module.createSource(apiProvider, orderRepository, appResources, clock));
  }
}

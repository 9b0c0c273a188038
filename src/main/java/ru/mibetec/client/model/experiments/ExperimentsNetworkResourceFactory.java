/*
 * Dagger factory that builds an ExperimentsNetworkResource. It takes one instance from each of its
 * three providers and passes them, with the module, to the module's
 * createExperimentsNetworkResource. create() only wires the factory. get() asks each provider
 * again on every call, so whether instances are shared depends on how those providers are scoped.
 * The static provide method can also be called directly with ready instances.
 */
package ru.mibetec.client.model.experiments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.model.room.AppReportPresenterModule;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.client.model.experiments.local.ExperimentsNetworkResource;
import time.Clock;

public final class ExperimentsNetworkResourceFactory implements Factory<ExperimentsNetworkResource> {
  private final ExperimentsModule module;

  /**
   * Supplies the ApiFactory passed as the network argument.
   */
  private final Provider<ApiFactory> networkProvider;

  /**
   * Supplies the AppReportPresenterModule passed as the db argument.
   */
  private final Provider<AppReportPresenterModule> apiProvider;

  /**
   * Supplies the Clock passed as the clock argument.
   */
  private final Provider<Clock> configProvider;

  public ExperimentsNetworkResourceFactory(ExperimentsModule module,
      Provider<ApiFactory> networkProvider, Provider<AppReportPresenterModule> apiProvider,
      Provider<Clock> configProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ExperimentsNetworkResource get() {
    // Argument order matters: network, then db, then clock, matching the provide method's
    // parameters.
    return provideExperimentsNetworkResource(module, networkProvider.get(), apiProvider.get(), configProvider.get());
  }

  public static ExperimentsNetworkResourceFactory create(ExperimentsModule module,
      Provider<ApiFactory> networkProvider, Provider<AppReportPresenterModule> apiProvider,
      Provider<Clock> configProvider) {
    return new ExperimentsNetworkResourceFactory(module, networkProvider, apiProvider, configProvider);
  }

  public static ExperimentsNetworkResource provideExperimentsNetworkResource(
      ExperimentsModule module, ApiFactory network, AppReportPresenterModule db, Clock clock) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never get a null resource.
    return Preconditions.checkNotNullFromProvides(module.createExperimentsNetworkResource(network, db, clock));
  }
}

/*
 * Supplies a SyveViaApi: get() takes an ApiFactory from the network provider and passes it to the
 * static provideApi, which has SyveViaModule.createApi build it and rejects a null result.
 */
package ru.mibetec.model.tariff_details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.model.tariff_details.remote.SyveViaApi;

public final class SyveViaApiFactory implements Factory {
  private final SyveViaModule module;

  private final Provider networkProvider;

  public SyveViaApiFactory(SyveViaModule module,
      Provider networkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
  }

  @Override
  public SyveViaApi get() {
    // The provider must yield an ApiFactory, or this cast throws ClassCastException.
    return provideApi(module, (ApiFactory) networkProvider.get());
  }

  public static SyveViaApiFactory create(SyveViaModule module,
      Provider networkProvider) {
    return new SyveViaApiFactory(module, networkProvider);
  }

  public static SyveViaApi provideApi(SyveViaModule module,
      ApiFactory networkProvider) {
    return Preconditions.checkNotNullFromProvides(module.createApi(networkProvider));
  }
}

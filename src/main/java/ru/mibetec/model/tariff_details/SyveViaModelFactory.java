/*
 * Supplies a SyveViaStore: get() resolves a NetworkResource and an AuthProviderContract from its
 * two providers and passes them to provideModel, which builds the store with
 * SyveViaModule.createProvider.
 */
package ru.mibetec.model.tariff_details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.base.NetworkResource;
import ru.mibetec.client.model.auth.AuthProviderContract;

public final class SyveViaModelFactory implements Factory {
  private final SyveViaModule module;

  /**
   * Must yield a NetworkResource; get() casts it to that type.
   */
  private final Provider resourceProvider;

  private final Provider authProvider;

  public SyveViaModelFactory(SyveViaModule module,
      Provider resourceProvider, Provider authProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.authProvider = authProvider;
  }

  @Override
  public SyveViaStore get() {
    // The resource provider is queried before the auth provider; a wrong type from either throws
    // ClassCastException.
    return provideModel(module, (NetworkResource) resourceProvider.get(), (AuthProviderContract) authProvider.get());
  }

  public static SyveViaModelFactory create(SyveViaModule module,
      Provider resourceProvider, Provider authProvider) {
    return new SyveViaModelFactory(module, resourceProvider, authProvider);
  }

  public static SyveViaStore provideModel(SyveViaModule module,
      NetworkResource resourceProvider, AuthProviderContract authProvider) {
    // A null store from the module is rejected by Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.createProvider(resourceProvider, authProvider));
  }
}

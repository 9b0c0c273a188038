/*
 * Dagger factory that builds an ExperimentsRepository. It takes an AuthProviderContract and an
 * ExperimentsNetworkResource from its providers and hands them to the module's
 * createExperimentsConfigProvider. get() calls both providers each time it is invoked.
 */
package ru.mibetec.client.model.experiments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.experiments.local.ExperimentsNetworkResource;

public final class ExperimentsRepositoryFactory implements Factory<ExperimentsRepository> {
  private final ExperimentsModule module;

  private final Provider<AuthProviderContract> contractProvider;

  /**
   * The ExperimentsNetworkResource type is the one ExperimentsNetworkResourceFactory builds.
   */
  private final Provider<ExperimentsNetworkResource> resourceProvider;

  public ExperimentsRepositoryFactory(ExperimentsModule module,
      Provider<AuthProviderContract> contractProvider,
      Provider<ExperimentsNetworkResource> resourceProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ExperimentsRepository get() {
    // Resolves the contract first and then the resource, in the order the provide method's
    // parameters expect.
    return provideExperimentsRepository(module, contractProvider.get(), resourceProvider.get());
  }

  public static ExperimentsRepositoryFactory create(ExperimentsModule module,
      Provider<AuthProviderContract> contractProvider,
      Provider<ExperimentsNetworkResource> resourceProvider) {
    return new ExperimentsRepositoryFactory(module, contractProvider, resourceProvider);
  }

  public static ExperimentsRepository provideExperimentsRepository(ExperimentsModule module,
      AuthProviderContract contract, ExperimentsNetworkResource resource) {
    // A null from the module method makes checkNotNullFromProvides throw, not return null.
    return Preconditions.checkNotNullFromProvides(module.createExperimentsConfigProvider(contract, resource));
  }
}

/*
 * Supplies a ResetPasswordRepository: get() takes an ApiFactory from the network provider and
 * passes it to the static provideResetPasswordRepository, which has
 * ResetPasswordProviderFactory.create build the repository.
 */
package ru.mibetec.model.reset_password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;

public final class ResetPasswordRepositoryFactory implements Factory {
  private final ResetPasswordProviderFactory module;

  private final Provider networkProvider;

  public ResetPasswordRepositoryFactory(ResetPasswordProviderFactory module,
      Provider networkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
  }

  @Override
  public ResetPasswordRepository get() {
    // The provider must yield an ApiFactory, or this cast throws ClassCastException; it is queried
    // afresh on each get().
    return provideResetPasswordRepository(module, (ApiFactory) networkProvider.get());
  }

  public static ResetPasswordRepositoryFactory create(ResetPasswordProviderFactory module,
      Provider networkProvider) {
    return new ResetPasswordRepositoryFactory(module, networkProvider);
  }

  public static ResetPasswordRepository provideResetPasswordRepository(
      ResetPasswordProviderFactory module, ApiFactory networkProvider) {
    // A null repository from the module is rejected by Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.create(networkProvider));
  }
}

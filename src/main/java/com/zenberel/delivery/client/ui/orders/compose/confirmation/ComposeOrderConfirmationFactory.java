/*
 * Builds an AppUtils for the order confirmation screen. get() takes an object from the provider,
 * casts it to the confirmation fragment, and passes it with the module to
 * provideFragmentDependency, which calls createDecoration on the module.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.base.utils.AppUtils;
import javax.inject.Provider;

public final class ComposeOrderConfirmationFactory implements Factory<AppUtils> {
  private final ComposeOrderConfirmationPresenterFactory module;

  private final Provider provider;

  public ComposeOrderConfirmationFactory(ComposeOrderConfirmationPresenterFactory module,
      Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AppUtils get() {
    // The provider is untyped, so a value that is not a ComposeOrderConfirmationFragment fails
    // here with a ClassCastException. provider.get() runs on every call, so nothing is cached in
    // this factory.
    return provideFragmentDependency(module, (ComposeOrderConfirmationFragment) provider.get());
  }

  // Asks the module for the dependency and rejects a null result
  public static AppUtils provideFragmentDependency(
      ComposeOrderConfirmationPresenterFactory instance, ComposeOrderConfirmationFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.createDecoration(fragment));
  }

  public static ComposeOrderConfirmationFactory create(
      ComposeOrderConfirmationPresenterFactory module,
      Provider provider) {
    return new ComposeOrderConfirmationFactory(module, provider);
  }
}

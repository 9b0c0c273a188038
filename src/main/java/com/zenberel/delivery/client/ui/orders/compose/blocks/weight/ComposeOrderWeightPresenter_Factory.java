/*
 * Supplies ComposeOrderWeightPresenter instances for Dagger by reading the form and string
 * Providers on each get() and passing them to the stored module's createPresenter through the
 * static provide method. Nothing is cached, so every get() builds through createPresenter again.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.weight;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.brivavan.local.ComposeOrderForm;
import strings.StringProvider;

public final class ComposeOrderWeightPresenter_Factory
    implements Factory<ComposeOrderWeightPresenter> {
  /**
   * Module that owns construction; this factory only gathers its two arguments.
   */
  private final ComposeOrderWeightPresenterFactory module;

  private final Provider<ComposeOrderForm> formProvider;

  private final Provider<StringProvider> coordinatorProvider;

  public ComposeOrderWeightPresenter_Factory(
      ComposeOrderWeightPresenterFactory module,
      Provider<ComposeOrderForm> formProvider,
      Provider<StringProvider> coordinatorProvider) {
    this.module = module;
    this.formProvider = formProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ComposeOrderWeightPresenter get() {
    // Both Providers are read on each call, so the presenter gets whatever instances their scoping
    // yields at that moment.
    return provideComposeOrderWeightPresenter(
        module, formProvider.get(), coordinatorProvider.get());
  }

  /**
   * Only stores references; no Provider is read until get().
   */
  public static ComposeOrderWeightPresenter_Factory create(
      ComposeOrderWeightPresenterFactory module,
      Provider<ComposeOrderForm> formProvider,
      Provider<StringProvider> coordinatorProvider) {
    return new ComposeOrderWeightPresenter_Factory(module, formProvider, coordinatorProvider);
  }

  public static ComposeOrderWeightPresenter provideComposeOrderWeightPresenter(
      ComposeOrderWeightPresenterFactory instance,
      ComposeOrderForm form,
      StringProvider strings) {
    // Result is wrapped by Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(form, strings));
  }
}

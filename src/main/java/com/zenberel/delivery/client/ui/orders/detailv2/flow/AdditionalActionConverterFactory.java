/*
 * Dagger factory that gets an AdditionalActionConverter from the presenter module, passing it the
 * StringProvider taken from the injected provider.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import strings.StringProvider;

public final class AdditionalActionConverterFactory implements Factory {
  private final DetailOrderFlowV2PresenterFactory module;

  private final Provider contextProvider;

  public AdditionalActionConverterFactory(DetailOrderFlowV2PresenterFactory module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdditionalActionConverter get() {
    // The untyped provider's value is cast to StringProvider, so a provider yielding any other
    // type fails here with a ClassCastException.
    return provideConverter(module, (StringProvider) contextProvider.get());
  }

  public static AdditionalActionConverter provideConverter(DetailOrderFlowV2PresenterFactory instance,
      StringProvider contextProvider) {
    // Rejects a null result from the module
    return Preconditions.checkNotNullFromProvides(instance.createActionMapper(contextProvider));
  }

  /**
   * Returns a new factory on every call and stores both arguments without null checks, so a null
   * module fails only once get runs.
   */
  public static AdditionalActionConverterFactory create(DetailOrderFlowV2PresenterFactory module,
      Provider contextProvider) {
    return new AdditionalActionConverterFactory(module, contextProvider);
  }
}

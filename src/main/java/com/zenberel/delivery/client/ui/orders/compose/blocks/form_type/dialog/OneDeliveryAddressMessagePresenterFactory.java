/*
 * Dagger factory for the one-delivery-address message presenter. get() takes a value from
 * routerProvider, casts it to StringProvider and passes it to module.create; providePresenter
 * rejects a null result. The static create and the constructor build the same factory, so either
 * can be used when wiring.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import strings.StringProvider;

public final class OneDeliveryAddressMessagePresenterFactory implements Factory<OneDeliveryAddressMessagePresenter> {
  private final OneDeliveryAddressMessageModule module;

  /**
   * Raw Provider. Because get() casts its output to StringProvider, any other type fails with
   * ClassCastException.
   */
  private final Provider routerProvider;

  public OneDeliveryAddressMessagePresenterFactory(OneDeliveryAddressMessageModule module,
      Provider routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  public static OneDeliveryAddressMessagePresenterFactory create(
      OneDeliveryAddressMessageModule module, Provider routerProvider) {
    return new OneDeliveryAddressMessagePresenterFactory(module, routerProvider);
  }

  public static OneDeliveryAddressMessagePresenter providePresenter(
      OneDeliveryAddressMessageModule module, StringProvider router) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides, so module.create must not return
    // null.
    return Preconditions.checkNotNullFromProvides(module.create(router));
  }

  @Override
  public OneDeliveryAddressMessagePresenter get() {
    return providePresenter(module, (StringProvider) routerProvider.get());
  }
}

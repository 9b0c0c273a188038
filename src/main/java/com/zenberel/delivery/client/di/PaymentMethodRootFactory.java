/*
 * Provides PaymentMethodsProfileFlowDependencies from UiModule.providePaymentMethodPresenter. The
 * factory holds only that module, and get reaches it through the static providePaymentMethodRoot.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowDependencies;

import dagger.internal.Preconditions;

public final class PaymentMethodRootFactory implements dagger.internal.Factory {
  private final UiModule component;

  public PaymentMethodRootFactory(UiModule component) {
    this.component = component;
  }

  public static PaymentMethodRootFactory create(UiModule component) {
    return new PaymentMethodRootFactory(component);
  }

  /**
   * A null presenter makes checkNotNullFromProvides throw NullPointerException, so the binding
   * never injects null.
   */
  public static PaymentMethodsProfileFlowDependencies providePaymentMethodRoot(UiModule component) {
    // The payment method presenter is returned as PaymentMethodsProfileFlowDependencies; get does
    // no caching.
    return Preconditions.checkNotNullFromProvides(component.providePaymentMethodPresenter());
  }

  @Override
  public PaymentMethodsProfileFlowDependencies get() {
    return providePaymentMethodRoot(component);
  }
}

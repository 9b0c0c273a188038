/*
 * Supplies PaymentSystemPresenter instances for Dagger. get() pulls a PaymentSystemFragment, an
 * OrderService and a StringProvider from three raw providers and casts each one. It then hands
 * them, together with the module, to providePresenter, which delegates to the module's
 * createPresenter. Nothing is cached, so every get() asks all three providers and the module
 * again.
 */
package com.zenberel.delivery.client.payment_system_ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.order.OrderService;

import strings.StringProvider;

public final class PaymentSystemPresenter_Factory implements Factory {
  private final PaymentSystemPresenterFactory module;

  private final Provider fragmentProvider;

  private final Provider orderProvider;

  private final Provider authProvider;

  public PaymentSystemPresenter_Factory(PaymentSystemPresenterFactory module, Provider fragmentProvider, Provider orderProvider, Provider authProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.orderProvider = orderProvider;
    this.authProvider = authProvider;
  }

  @Override
  public PaymentSystemPresenter get() {
    // The value from authProvider is the one cast to StringProvider. A provider that yields
    // another type fails here with ClassCastException, before the presenter is built.
    return providePresenter(this.module, (PaymentSystemFragment)this.fragmentProvider.get(), (OrderService)this.orderProvider.get(), (StringProvider)this.authProvider.get());
  }

  public static PaymentSystemPresenter_Factory create(PaymentSystemPresenterFactory module, Provider fragmentProvider, Provider orderProvider, Provider authProvider) {
    return new PaymentSystemPresenter_Factory(module, fragmentProvider, orderProvider, authProvider);
  }

  /**
   * Static entry so the module call can be used without a factory instance. The module's result
   * goes through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static PaymentSystemPresenter providePresenter(PaymentSystemPresenterFactory module, PaymentSystemFragment fragment, OrderService orderService, StringProvider stringProvider) {
    return Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, orderService, stringProvider));
  }
}

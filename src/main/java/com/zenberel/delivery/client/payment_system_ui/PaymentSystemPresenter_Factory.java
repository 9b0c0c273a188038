package com.zenberel.delivery.client.payment_system_ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.PresenterProvider;

import ru.mibetec.model.order.OrderService;

import resources.StringProvider;

/**
 * Dagger factory that builds a PaymentSystemPresenter through the module, pulling each argument
 * from its provider on every get() call.
 */
public final class PaymentSystemPresenter_Factory implements Factory {
  private final PaymentSystemPresenterFactory module;

  private final PresenterProvider fragmentProvider;

  private final PresenterProvider orderProvider;

  private final PresenterProvider authProvider;

  public PaymentSystemPresenter_Factory(PaymentSystemPresenterFactory module, PresenterProvider fragmentProvider, PresenterProvider orderProvider, PresenterProvider authProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.orderProvider = orderProvider;
    this.authProvider = authProvider;
  }

  @Override
  public PaymentSystemPresenter get() {
    // The providers are read in a fixed order: fragment, order service, then string provider. The
    // string provider comes from authProvider.
    return providePresenter(this.module, (PaymentSystemFragment)this.fragmentProvider.get(), (OrderService)this.orderProvider.get(), (StringProvider)this.authProvider.get());
  }

  public static PaymentSystemPresenter_Factory create(PaymentSystemPresenterFactory module, PresenterProvider fragmentProvider, PresenterProvider orderProvider, PresenterProvider authProvider) {
    return new PaymentSystemPresenter_Factory(module, fragmentProvider, orderProvider, authProvider);
  }

  /**
   * Static entry so the module call can be used without a factory instance. The module's result
   * goes through Preconditions.e before being returned.
   */
  public static PaymentSystemPresenter providePresenter(PaymentSystemPresenterFactory module, PaymentSystemFragment fragment, OrderService orderService, StringProvider stringProvider) {
    return (PaymentSystemPresenter)Preconditions.e(module.createPresenter(fragment, orderService, stringProvider));
  }
}

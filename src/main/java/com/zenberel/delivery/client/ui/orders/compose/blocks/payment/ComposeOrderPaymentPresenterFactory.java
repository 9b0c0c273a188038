/*
 * Dagger factory that builds a ComposeOrderPaymentPresenter by asking the PaymentPresenterFactory
 * module to create it from nine provided dependencies. The constructor, or create, only stores the
 * providers. get() resolves each provider at call time and passes the values, in a fixed order, to
 * the static proxy method. That method calls module.createPresenter and rejects a null result.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import currency.input.CurrencyFormatProvider;
import ru.mibetec.base.formatter.date.DateFormatterContract;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.bank_card.BankCardProviderContract;
import ru.mibetec.model.brivavan.local.ComposeOrderForm;
import ru.mibetec.model.paymentmethod.PaymentMethodProvider;
import timezone.TimeZoneProvider;

import strings.StringProvider;

/**
 * The factory provider for {@link ComposeOrderPaymentPresenter}
 * presenter.
 */
public final class ComposeOrderPaymentPresenterFactory implements Factory<ComposeOrderPaymentPresenter> {
  /**
   * Module whose createPresenter performs the actual construction; get() passes it to the proxy
   * method unchanged.
   */
  private final PaymentPresenterFactory module;

  private final Provider<ComposeOrderForm> formProvider;

  private final Provider<AuthProviderContract> authProvider;

  private final Provider<BankCardProviderContract> bankCardProvider;

  /**
   * Supplies the StringProvider passed as the fourth argument of createPresenter.
   */
  private final Provider<StringProvider> matterFlowProvider;

  /**
   * Supplies the TimeZoneProvider passed as the fifth argument of createPresenter.
   */
  private final Provider<TimeZoneProvider> resourceProvider;

  private final Provider<DateFormatterContract> dateFormatterProvider;

  /**
   * Supplies the CurrencyFormatProvider passed as the seventh argument of createPresenter.
   */
  private final Provider<CurrencyFormatProvider> sessionProvider;

  private final Provider<AppConfigRepository> appConfigProvider;

  private final Provider<PaymentMethodProvider> paymentMethodProvider;

  public ComposeOrderPaymentPresenterFactory(PaymentPresenterFactory module,
      Provider<ComposeOrderForm> formProvider,
      Provider<AuthProviderContract> authProvider,
      Provider<BankCardProviderContract> bankCardProvider,
      Provider<StringProvider> matterFlowProvider,
      Provider<TimeZoneProvider> resourceProvider,
      Provider<DateFormatterContract> dateFormatterProvider,
      Provider<CurrencyFormatProvider> sessionProvider,
      Provider<AppConfigRepository> appConfigProvider,
      Provider<PaymentMethodProvider> paymentMethodProvider) {
    // Providers are only stored here, not called, so no dependency is resolved until get() runs.
    this.module = module;
    this.formProvider = formProvider;
    this.authProvider = authProvider;
    this.bankCardProvider = bankCardProvider;
    this.matterFlowProvider = matterFlowProvider;
    this.resourceProvider = resourceProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.sessionProvider = sessionProvider;
    this.appConfigProvider = appConfigProvider;
    this.paymentMethodProvider = paymentMethodProvider;
  }

  @Override
  public ComposeOrderPaymentPresenter get() {
    // Each call resolves every provider again and builds a new presenter through the module, and
    // nothing is cached here, so reuse depends on how the providers and the module are scoped. The
    // argument order mirrors the proxy method's parameters, and since every parameter type
    // differs, a swap fails to compile.
    return proxyProvideComposeOrderPaymentPresenter(module, this.formProvider.get(), authProvider.get(), bankCardProvider.get(), matterFlowProvider.get(), resourceProvider.get(), dateFormatterProvider.get(), sessionProvider.get(), appConfigProvider.get(), paymentMethodProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static ComposeOrderPaymentPresenterFactory create(PaymentPresenterFactory module,
      Provider<ComposeOrderForm> formProvider,
      Provider<AuthProviderContract> authProvider,
      Provider<BankCardProviderContract> bankCardProvider,
      Provider<StringProvider> matterFlowProvider,
      Provider<TimeZoneProvider> resourceProvider,
      Provider<DateFormatterContract> dateFormatterProvider,
      Provider<CurrencyFormatProvider> sessionProvider,
      Provider<AppConfigRepository> appConfigProvider,
      Provider<PaymentMethodProvider> paymentMethodProvider) {
    return new ComposeOrderPaymentPresenterFactory(module, formProvider, authProvider, bankCardProvider, matterFlowProvider, resourceProvider, dateFormatterProvider, sessionProvider, appConfigProvider, paymentMethodProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; the result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ComposeOrderPaymentPresenter proxyProvideComposeOrderPaymentPresenter(
      PaymentPresenterFactory instance, ComposeOrderForm form, AuthProviderContract authProvider,
      BankCardProviderContract bankCardProvider, StringProvider matterFlowProvider,
      TimeZoneProvider resourceProvider, DateFormatterContract dateFormatter,
      CurrencyFormatProvider sessionProvider, AppConfigRepository appConfigProvider,
      PaymentMethodProvider paymentMethodProvider) {
    // checkNotNullFromProvides throws a NullPointerException if createPresenter returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(form, authProvider, bankCardProvider, matterFlowProvider, resourceProvider, dateFormatter, sessionProvider, appConfigProvider, paymentMethodProvider));
  }
}

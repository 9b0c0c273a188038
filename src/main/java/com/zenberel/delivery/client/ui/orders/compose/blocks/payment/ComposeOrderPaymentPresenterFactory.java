package com.zenberel.delivery.client.ui.orders.compose.blocks.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import providers.PresenterProvider;

import currency.CurrencyFormatProvider;
import ru.mibetec.base.formatter.date.DateFormatterContract;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.bank_card.BankCardProvider2;
import ru.mibetec.model.brivavan.local.ComposeOrderForm;
import ru.mibetec.model.paymentmethod.PaymentMethodProvider;
import timezone.TimeZoneProvider;

import strings.StringProvider;

/**
 * The factory provider for {@link ComposeOrderPaymentPresenter}
 * presenter.
 */
public final class ComposeOrderPaymentPresenterFactory implements Factory<ComposeOrderPaymentPresenter> {
  private final PaymentPresenterFactory module;

  private final PresenterProvider<ComposeOrderForm> formProvider;

  private final PresenterProvider<AuthProviderContract> authProvider;

  private final PresenterProvider<BankCardProvider2> bankCardProvider;

  private final PresenterProvider<StringProvider> matterFlowProvider;

  private final PresenterProvider<TimeZoneProvider> resourceProvider;

  private final PresenterProvider<DateFormatterContract> dateFormatterProvider;

  private final PresenterProvider<CurrencyFormatProvider> sessionProvider;

  private final PresenterProvider<AppConfigRepository> appConfigProvider;

  private final PresenterProvider<PaymentMethodProvider> paymentMethodProvider;

  public ComposeOrderPaymentPresenterFactory(PaymentPresenterFactory module,
      PresenterProvider<ComposeOrderForm> formProvider,
      PresenterProvider<AuthProviderContract> authProvider,
      PresenterProvider<BankCardProvider2> bankCardProvider,
      PresenterProvider<StringProvider> matterFlowProvider,
      PresenterProvider<TimeZoneProvider> resourceProvider,
      PresenterProvider<DateFormatterContract> dateFormatterProvider,
      PresenterProvider<CurrencyFormatProvider> sessionProvider,
      PresenterProvider<AppConfigRepository> appConfigProvider,
      PresenterProvider<PaymentMethodProvider> paymentMethodProvider) {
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
    // The argument order must match instance.create, since several parameters share types with
    // nothing else to tell them apart if swapped; names such as resourceProvider and
    // sessionProvider do not match their types.
    return proxyProvideComposeOrderPaymentPresenter(module, this.formProvider.get(), authProvider.get(), bankCardProvider.get(), matterFlowProvider.get(), resourceProvider.get(), dateFormatterProvider.get(), sessionProvider.get(), appConfigProvider.get(), paymentMethodProvider.get());
  }

  public static ComposeOrderPaymentPresenterFactory create(PaymentPresenterFactory module,
      PresenterProvider<ComposeOrderForm> formProvider,
      PresenterProvider<AuthProviderContract> authProvider,
      PresenterProvider<BankCardProvider2> bankCardProvider,
      PresenterProvider<StringProvider> matterFlowProvider,
      PresenterProvider<TimeZoneProvider> resourceProvider,
      PresenterProvider<DateFormatterContract> dateFormatterProvider,
      PresenterProvider<CurrencyFormatProvider> sessionProvider,
      PresenterProvider<AppConfigRepository> appConfigProvider,
      PresenterProvider<PaymentMethodProvider> paymentMethodProvider) {
    return new ComposeOrderPaymentPresenterFactory(module, formProvider, authProvider, bankCardProvider, matterFlowProvider, resourceProvider, dateFormatterProvider, sessionProvider, appConfigProvider, paymentMethodProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; the result passes through
   * Preconditions.e before it is returned.
   */
  public static ComposeOrderPaymentPresenter proxyProvideComposeOrderPaymentPresenter(
      PaymentPresenterFactory instance, ComposeOrderForm form, AuthProviderContract authProvider,
      BankCardProvider2 bankCardProvider, StringProvider matterFlowProvider,
      TimeZoneProvider resourceProvider, DateFormatterContract dateFormatter,
      CurrencyFormatProvider sessionProvider, AppConfigRepository appConfigProvider,
      PaymentMethodProvider paymentMethodProvider) {
    return Preconditions.e(instance.create(form, authProvider, bankCardProvider, matterFlowProvider, resourceProvider, dateFormatter, sessionProvider, appConfigProvider, paymentMethodProvider));
  }
}

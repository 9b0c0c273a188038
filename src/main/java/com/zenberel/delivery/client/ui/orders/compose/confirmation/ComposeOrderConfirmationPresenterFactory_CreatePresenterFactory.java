/*
 * Supplies ComposeOrderConfirmationPresenter to the dependency graph as a Dagger Factory. The path
 * is fixed: the constructor or newInstance stores a module and eighteen providers, get() pulls one
 * value from each provider, and the static createPresenter passes those values to the module's
 * createPresenter and checks its result for null. The stored references are final and only read
 * after construction, so one factory can serve any number of get() calls, each building its own
 * presenter from whatever the providers return at that moment.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidator;

import currency.input.CurrencyFormatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import phone.PhoneFormatUtils;

import javax.inject.Provider;

import ru.mibetec.base.formatter.date.DateFormatterContract;
import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract;
import ru.mibetec.base.utils.AppUtils;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.bank_card.BankCardProvider;
import ru.mibetec.model.brivavan_info.ComposeOrderInfoProvider;
import ru.mibetec.model.order.OrderService;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.survey.SurveyProvider;

import time.Clock;

import strings.StringProvider;

/**
 * Dagger factory that builds a ComposeOrderConfirmationPresenter by resolving every provider and
 * handing the values to the module's createPresenter. A new instance is produced on each get()
 * call, and nothing is cached here.
 */
public final class ComposeOrderConfirmationPresenterFactory_CreatePresenterFactory implements Factory<ComposeOrderConfirmationPresenter> {
  /**
   * The same module receives every createPresenter call made through this factory, so whatever the
   * module keeps between calls is shared by all presenters it builds.
   */
  private final ComposeOrderConfirmationPresenterFactory module;

  /**
   * Each provider field is resolved lazily in get() and never at construction. A dependency that
   * is unavailable therefore fails only when a presenter is requested.
   */
  private final Provider<ComposeOrderConfirmationFragment> fragmentProvider;

  /**
   * Resolved second in get(), right after the fragment, and passed as country; positions one to
   * eighteen in get() follow the field order of this class.
   */
  private final Provider<Country> countryProvider;

  private final Provider<AppConfigRepository> appConfigProvider;

  private final Provider<FirebaseConfigProviderContract> firebaseConfigProvider;

  /**
   * Yields the OrderService passed fifth as orderService.
   */
  private final Provider<OrderService> orderProvider;

  /**
   * Yields the BankCardProvider passed sixth, before the SurveyProvider.
   */
  private final Provider<BankCardProvider> bankCardProvider;

  private final Provider<SurveyProvider> surveyProvider;

  /**
   * Yields the PhoneNumberValidator passed eighth, directly before the PhoneFormatUtils from
   * analyticsProvider.
   */
  private final Provider<PhoneNumberValidator> phoneNumberValidatorProvider;

  /**
   * The field names below do not match their types; for example analyticsProvider holds a
   * PhoneFormatUtils. They must line up by position with the createPresenter parameters, so go by
   * the type rather than the name when reordering.
   */
  private final Provider<PhoneFormatUtils> analyticsProvider;

  /**
   * Yields the StringProvider, which createPresenter receives tenth as stringProvider.
   */
  private final Provider<StringProvider> errorReporterProvider;

  /**
   * Yields the GlobalApiErrorHandlerContract passed eleventh, between the StringProvider and the
   * date formatter.
   */
  private final Provider<GlobalApiErrorHandlerContract> globalApiErrorHandlerProvider;

  /**
   * Yields the DateFormatterContract passed twelfth; the Clock from messageFormatterProvider
   * follows it directly.
   */
  private final Provider<DateFormatterContract> dateFormatterProvider;

  private final Provider<Clock> messageFormatterProvider;

  /**
   * Yields the AuthProviderContract passed fourteenth, right after the Clock.
   */
  private final Provider<AuthProviderContract> authProvider;

  /**
   * Yields the AppUtils passed fifteenth, before the CurrencyFormatProvider from
   * confirmationTrackerProvider.
   */
  private final Provider<AppUtils> appUtilsProvider;

  private final Provider<CurrencyFormatProvider> confirmationTrackerProvider;

  /**
   * Yields the RegionRepository passed seventeenth, just before the last argument.
   */
  private final Provider<RegionRepository> regionProvider;

  /**
   * Last of the eighteen values. Adding a dependency means a new field, a new parameter in both
   * the constructor and newInstance, a new argument in get() and a new createPresenter parameter,
   * all at the same position, plus the matching change to the module's createPresenter.
   */
  private final Provider<ComposeOrderInfoProvider> composeOrderInfoProvider;

  /**
   * Only stores the providers and module, calling none of them. Construction is cheap and free of
   * side effects.
   */
  public ComposeOrderConfirmationPresenterFactory_CreatePresenterFactory(ComposeOrderConfirmationPresenterFactory module,
      Provider<ComposeOrderConfirmationFragment> fragmentProvider,
      Provider<Country> countryProvider,
      Provider<AppConfigRepository> appConfigProvider,
      Provider<FirebaseConfigProviderContract> firebaseConfigProvider,
      Provider<OrderService> orderProvider,
      Provider<BankCardProvider> bankCardProvider,
      Provider<SurveyProvider> surveyProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<PhoneFormatUtils> analyticsProvider,
      Provider<StringProvider> errorReporterProvider,
      Provider<GlobalApiErrorHandlerContract> globalApiErrorHandlerProvider,
      Provider<DateFormatterContract> dateFormatterProvider,
      Provider<Clock> messageFormatterProvider,
      Provider<AuthProviderContract> authProvider,
      Provider<AppUtils> appUtilsProvider,
      Provider<CurrencyFormatProvider> confirmationTrackerProvider,
      Provider<RegionRepository> regionProvider,
      Provider<ComposeOrderInfoProvider> composeOrderInfoProvider) {
    // Nothing is null-checked here. A null provider fails with NullPointerException at its own
    // get() call inside get(); a null module fails only after all eighteen providers have been
    // resolved, when the static createPresenter calls into it.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.countryProvider = countryProvider;
    this.appConfigProvider = appConfigProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
    this.orderProvider = orderProvider;
    this.bankCardProvider = bankCardProvider;
    this.surveyProvider = surveyProvider;
    this.phoneNumberValidatorProvider = phoneNumberValidatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.globalApiErrorHandlerProvider = globalApiErrorHandlerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.messageFormatterProvider = messageFormatterProvider;
    this.authProvider = authProvider;
    this.appUtilsProvider = appUtilsProvider;
    this.confirmationTrackerProvider = confirmationTrackerProvider;
    this.regionProvider = regionProvider;
    this.composeOrderInfoProvider = composeOrderInfoProvider;
  }

  /**
   * Static entry point that delegates to the module. Its parameter order must match
   * instance.createPresenter exactly, because several neighbouring parameters share no type that
   * would catch a swap of same-typed arguments.
   */
  public static ComposeOrderConfirmationPresenter createPresenter(
      ComposeOrderConfirmationPresenterFactory instance, ComposeOrderConfirmationFragment fragment,
      Country country, AppConfigRepository appConfigRepository,
      FirebaseConfigProviderContract firebaseConfigProvider, OrderService orderService,
      BankCardProvider bankCardProvider, SurveyProvider survey,
      PhoneNumberValidator phoneNumberValidator, PhoneFormatUtils phoneFormatUtils,
      StringProvider stringProvider, GlobalApiErrorHandlerContract globalApiErrorHandler,
      DateFormatterContract dateFormatter, Clock clock, AuthProviderContract authProvider,
      AppUtils appUtils, CurrencyFormatProvider currencyFormatProvider,
      RegionRepository regionRepository, ComposeOrderInfoProvider composeOrderInfoProvider) {
    // Preconditions.checkNotNullFromProvides wraps the module result, so a null presenter from the module is rejected
    // here rather than being returned to the caller.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, country, appConfigRepository,
            firebaseConfigProvider, orderService, bankCardProvider, survey, phoneNumberValidator,
            phoneFormatUtils, stringProvider, globalApiErrorHandler, dateFormatter, clock,
            authProvider, appUtils, currencyFormatProvider, regionRepository,
            composeOrderInfoProvider));
  }

  /**
   * Static construction path used by generated component code. It is equivalent to calling the
   * constructor with the same arguments in the same order.
   */
  public static ComposeOrderConfirmationPresenterFactory_CreatePresenterFactory newInstance(
      ComposeOrderConfirmationPresenterFactory module,
      Provider<ComposeOrderConfirmationFragment> fragmentProvider,
      Provider<Country> countryProvider,
      Provider<AppConfigRepository> appConfigProvider,
      Provider<FirebaseConfigProviderContract> firebaseConfigProvider,
      Provider<OrderService> orderProvider,
      Provider<BankCardProvider> bankCardProvider,
      Provider<SurveyProvider> surveyProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<PhoneFormatUtils> analyticsProvider,
      Provider<StringProvider> errorReporterProvider,
      Provider<GlobalApiErrorHandlerContract> globalApiErrorHandlerProvider,
      Provider<DateFormatterContract> dateFormatterProvider,
      Provider<Clock> messageFormatterProvider,
      Provider<AuthProviderContract> authProvider,
      Provider<AppUtils> appUtilsProvider,
      Provider<CurrencyFormatProvider> confirmationTrackerProvider,
      Provider<RegionRepository> regionProvider,
      Provider<ComposeOrderInfoProvider> composeOrderInfoProvider) {
    // Every provider parameter, like every createPresenter parameter, has its own declared type,
    // so swapping two arguments in these positional calls fails to compile unless one type is
    // assignable to the other.
    return new ComposeOrderConfirmationPresenterFactory_CreatePresenterFactory(module, fragmentProvider, countryProvider,
        appConfigProvider, firebaseConfigProvider, orderProvider, bankCardProvider, surveyProvider,
        phoneNumberValidatorProvider, analyticsProvider, errorReporterProvider,
        globalApiErrorHandlerProvider, dateFormatterProvider, messageFormatterProvider,
        authProvider, appUtilsProvider, confirmationTrackerProvider, regionProvider,
        composeOrderInfoProvider);
  }

  /**
   * Each call resolves all eighteen providers in declaration order and then builds a fresh
   * presenter. Any provider that throws aborts the whole construction.
   */
  @Override
  public ComposeOrderConfirmationPresenter get() {
    // The argument order here must mirror the static createPresenter signature. The
    // messageFormatterProvider field supplies the Clock and confirmationTrackerProvider supplies
    // the CurrencyFormatProvider.
    return createPresenter(module, fragmentProvider.get(), countryProvider.get(),
        appConfigProvider.get(), firebaseConfigProvider.get(), orderProvider.get(),
        bankCardProvider.get(), surveyProvider.get(), phoneNumberValidatorProvider.get(),
        analyticsProvider.get(), errorReporterProvider.get(), globalApiErrorHandlerProvider.get(),
        dateFormatterProvider.get(), messageFormatterProvider.get(), authProvider.get(),
        appUtilsProvider.get(), confirmationTrackerProvider.get(), regionProvider.get(),
        composeOrderInfoProvider.get());
  }
}

/*
 * Creates TopUpAmountPresenter instances from a TopUpAmountPresenterFactory module and five
 * providers: fragment, string provider, balance top-up contract, app config and currency
 * formatter. The constructor or create stores them, and get() resolves them. The presenter itself
 * is built in provideTopUpAmountPresenter via createPresenter, which rejects a null result.
 */
package ru.mibetec.client.ui.top_up.amount;

import currency.input.CurrencyFormatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import balance.TopUpBalanceProviderContract;

import ru.mibetec.model.appconfig.AppConfigRepository;

import strings.StringProvider;

/**
 * Dagger factory for the amount presenter. It calls the five providers anew on every get(), so
 * each call may produce a new presenter.
 */
public final class TopUpAmountPresenterFactory_CreatePresenterFactory implements Factory<TopUpAmountPresenter> {
  /**
   * Its createPresenter is where the presenter is built, and this field is dereferenced only when
   * a presenter is requested.
   */
  private final TopUpAmountPresenterFactory module;

  private final Provider fragmentProvider;

  /**
   * Despite its name, this provider yields the StringProvider, and get() casts it accordingly.
   */
  private final Provider formatterProvider;

  /**
   * Yields the TopUpBalanceProviderContract, not resources. The field name and the type differ, so
   * go by the cast in get().
   */
  private final Provider resourcesProvider;

  private final Provider appConfigProvider;

  /**
   * Yields the CurrencyFormatProvider, which is passed last to createPresenter.
   */
  private final Provider currencyProvider;

  /**
   * Only stores the module and providers. The order of parameters is the order create() and the
   * provide method expect.
   */
  public TopUpAmountPresenterFactory_CreatePresenterFactory(TopUpAmountPresenterFactory module,
      Provider fragmentProvider, Provider formatterProvider,
      Provider resourcesProvider, Provider appConfigProvider,
      Provider currencyProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.formatterProvider = formatterProvider;
    this.resourcesProvider = resourcesProvider;
    this.appConfigProvider = appConfigProvider;
    this.currencyProvider = currencyProvider;
  }

  /**
   * Mirrors the constructor argument for argument and validates nothing.
   */
  public static TopUpAmountPresenterFactory_CreatePresenterFactory create(TopUpAmountPresenterFactory module,
      Provider fragmentProvider, Provider formatterProvider,
      Provider resourcesProvider, Provider appConfigProvider,
      Provider currencyProvider) {
    return new TopUpAmountPresenterFactory_CreatePresenterFactory(module, fragmentProvider, formatterProvider, resourcesProvider, appConfigProvider, currencyProvider);
  }

  /**
   * The argument order must stay in step with module.createPresenter. fragment, formatter,
   * resources, appConfig and currency are passed positionally.
   */
  public static TopUpAmountPresenter provideTopUpAmountPresenter(TopUpAmountPresenterFactory module,
      TopUpAmountFragment fragment, StringProvider formatter, TopUpBalanceProviderContract resources,
      AppConfigRepository appConfig, CurrencyFormatProvider currency) {
    // A null from createPresenter becomes NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, formatter, resources, appConfig, currency));
  }

  @Override
  public TopUpAmountPresenter get() {
    // Each cast has to match the type its provider is bound to. A mismatch shows up only at
    // runtime as ClassCastException.
    return provideTopUpAmountPresenter(module, (TopUpAmountFragment) fragmentProvider.get(),
        (StringProvider) formatterProvider.get(), (TopUpBalanceProviderContract) resourcesProvider.get(),
        (AppConfigRepository) appConfigProvider.get(), (CurrencyFormatProvider) currencyProvider.get());
  }
}

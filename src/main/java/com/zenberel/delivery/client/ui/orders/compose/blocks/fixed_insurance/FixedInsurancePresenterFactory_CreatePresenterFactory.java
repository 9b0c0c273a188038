/*
 * Dagger factory that, on each get(), pulls the form, StringProvider and CurrencyFormatProvider
 * from three raw providers, casts them and passes them through the static createPresenter to the
 * module. A null from the module makes checkNotNullFromProvides throw, so get() either returns a
 * presenter or fails; nothing is cached.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance;

import currency.input.CurrencyFormatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.brivavan.local.ComposeOrderForm;

import strings.StringProvider;

/**
 * Fixed insurance presenter needs a CurrencyFormatProvider as well as the form and strings.
 */
public final class FixedInsurancePresenterFactory_CreatePresenterFactory implements Factory<ComposeOrderFixedInsurancePresenter> {
  /**
   * Receives the three resolved values; every get() calls its createPresenter again.
   */
  private final FixedInsurancePresenterFactory module;

  /**
   * Cast to ComposeOrderForm in get().
   */
  private final Provider formProvider;

  /**
   * Yields the StringProvider, passed on as the second argument.
   */
  private final Provider contextProvider;

  private final Provider insuranceProvider;

  /**
   * Stores the providers without resolving them; resolution happens on each get() call.
   */
  public FixedInsurancePresenterFactory_CreatePresenterFactory(FixedInsurancePresenterFactory module,
      Provider formProvider,
      Provider contextProvider,
      Provider insuranceProvider) {
    this.module = module;
    this.formProvider = formProvider;
    this.contextProvider = contextProvider;
    this.insuranceProvider = insuranceProvider;
  }

  @Override
  public ComposeOrderFixedInsurancePresenter get() {
    // The provider named insuranceProvider must yield a CurrencyFormatProvider, or the cast fails.
    return createPresenter(module, (ComposeOrderForm) formProvider.get(), (StringProvider) contextProvider.get(), (CurrencyFormatProvider) insuranceProvider.get());
  }

  /**
   * Argument order must match the constructor; the three providers share one type, so the compiler
   * cannot catch a swap.
   */
  public static FixedInsurancePresenterFactory_CreatePresenterFactory create(
      FixedInsurancePresenterFactory module,
      Provider formProvider,
      Provider contextProvider,
      Provider insuranceProvider) {
    return new FixedInsurancePresenterFactory_CreatePresenterFactory(module, formProvider, contextProvider, insuranceProvider);
  }

  /**
   * Static and provider-free, for callers that already hold the form, strings and format provider.
   */
  public static ComposeOrderFixedInsurancePresenter createPresenter(FixedInsurancePresenterFactory instance, ComposeOrderForm form, StringProvider sp, CurrencyFormatProvider fmtProvider) {
    // A null module result is refused here rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(form, sp, fmtProvider));
  }
}

/*
 * Makes PaymentMethodsPresenter injectable. The module and seven raw providers are fixed by the
 * constructor or create. get() reads each provider once and casts its value to the type at the
 * same position in providePresenter, which forwards all seven values unchanged to the module's
 * createPresenter. Because the providers are untyped, a wrong binding shows up only at runtime, as
 * a ClassCastException in get().
 */
package com.zenberel.delivery.client.payment_method_ui.shared;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.formatter.date.DateFormatterContract;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.bank_card.BankCardProvider;

import currency.input.CurrencyFormatProvider;

import timezone.TimeZoneProvider;

import strings.StringProvider;

/**
 * Seven dependencies are resolved on every get(), and each get() builds a new presenter through
 * the module.
 */
public final class PaymentMethodsPresenterFactory_CreatePresenterFactory implements Factory {
   /**
    * Module whose createPresenter builds every presenter this factory returns.
    */
   private final PaymentMethodsPresenterFactory module;

   /**
    * Must yield the PaymentMethodsFragment, the first createPresenter argument.
    */
   private final Provider fragmentProvider;

   private final Provider listenerProvider;

   /**
    * Must yield a BankCardProvider, the third argument.
    */
   private final Provider bankCardProvider;

   private final Provider sessionProvider;

   /**
    * Must yield a DateFormatterContract, the fifth argument.
    */
   private final Provider dateFormatterProvider;

   /**
    * Must yield an AuthProviderContract, the sixth argument.
    */
   private final Provider authProvider;

   private final Provider analyticsProvider;

   /**
    * Parameter order here decides which provider feeds which cast in get(); swapping two providers
    * still compiles but fails at runtime.
    */
   public PaymentMethodsPresenterFactory_CreatePresenterFactory(PaymentMethodsPresenterFactory module, Provider fragmentProvider, Provider listenerProvider, Provider bankCardProvider, Provider sessionProvider, Provider dateFormatterProvider, Provider authProvider, Provider analyticsProvider) {
      this.module = module;
      this.fragmentProvider = fragmentProvider;
      this.listenerProvider = listenerProvider;
      this.bankCardProvider = bankCardProvider;
      this.sessionProvider = sessionProvider;
      this.dateFormatterProvider = dateFormatterProvider;
      this.authProvider = authProvider;
      this.analyticsProvider = analyticsProvider;
   }

   /**
    * Same as the constructor; no provider is read until get().
    */
   public static PaymentMethodsPresenterFactory_CreatePresenterFactory create(PaymentMethodsPresenterFactory module, Provider fragmentProvider, Provider listenerProvider, Provider bankCardProvider, Provider sessionProvider, Provider dateFormatterProvider, Provider authProvider, Provider analyticsProvider) {
      return new PaymentMethodsPresenterFactory_CreatePresenterFactory(module, fragmentProvider, listenerProvider, bankCardProvider, sessionProvider, dateFormatterProvider, authProvider, analyticsProvider);
   }

   /**
    * Despite their names, the parameters are typed as StringProvider, TimeZoneProvider,
    * CurrencyFormatProvider and so on; go by the types when wiring.
    */
   public static PaymentMethodsPresenter providePresenter(PaymentMethodsPresenterFactory module, PaymentMethodsFragment fragmentProvider, StringProvider listenerProvider, BankCardProvider bankCardProvider, TimeZoneProvider sessionProvider, DateFormatterContract dateFormatterProvider, AuthProviderContract authProvider, CurrencyFormatProvider analyticsProvider) {
      // If createPresenter returns null, checkNotNullFromProvides throws; otherwise the presenter
      // is returned as is.
      return Preconditions.checkNotNullFromProvides(module.createPresenter(fragmentProvider, listenerProvider, bankCardProvider, sessionProvider, dateFormatterProvider, authProvider, analyticsProvider));
   }

   @Override
   public PaymentMethodsPresenter get() {
      // The casts follow parameter order, not field names: listenerProvider must yield a
      // StringProvider, sessionProvider a TimeZoneProvider, and analyticsProvider a
      // CurrencyFormatProvider.
      return providePresenter(module, (PaymentMethodsFragment)fragmentProvider.get(), (StringProvider)listenerProvider.get(), (BankCardProvider)bankCardProvider.get(), (TimeZoneProvider)sessionProvider.get(), (DateFormatterContract)dateFormatterProvider.get(), (AuthProviderContract)authProvider.get(), (CurrencyFormatProvider)analyticsProvider.get());
   }
}

/*
 * Makes PaymentMethodSelectPresenter injectable. Raw providers for the fragment and a
 * StringProvider are stored alongside the module. get() casts what they return, and
 * providePresenter passes both values to the module's createPresenter.
 */
package com.zenberel.delivery.client.payment_method_ui.select;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import strings.StringProvider;

/**
 * Builds the presenter for one fragment through the module; every get() asks the module again.
 */
public final class PaymentMethodSelectPresenterFactory_CreatePresenterFactory implements Factory {
   private final PaymentMethodSelectPresenterFactory module;

   private final Provider fragmentProvider;

   /**
    * Despite its name, must yield a StringProvider, the second createPresenter argument.
    */
   private final Provider interactorProvider;

   /**
    * Stores references only; a null provider fails with NullPointerException when get() first
    * calls it.
    */
   public PaymentMethodSelectPresenterFactory_CreatePresenterFactory(PaymentMethodSelectPresenterFactory module, Provider fragmentProvider, Provider interactorProvider) {
      this.module = module;
      this.fragmentProvider = fragmentProvider;
      this.interactorProvider = interactorProvider;
   }

   public static PaymentMethodSelectPresenterFactory_CreatePresenterFactory create(PaymentMethodSelectPresenterFactory module, Provider fragmentProvider, Provider interactorProvider) {
      return new PaymentMethodSelectPresenterFactory_CreatePresenterFactory(module, fragmentProvider, interactorProvider);
   }

   /**
    * Usable without providers when both values are already at hand; a null from createPresenter
    * makes checkNotNullFromProvides throw.
    */
   public static PaymentMethodSelectPresenter providePresenter(PaymentMethodSelectPresenterFactory module, PaymentMethodSelectFragment fragmentProvider, StringProvider interactorProvider) {
      return Preconditions.checkNotNullFromProvides(module.createPresenter(fragmentProvider, interactorProvider));
   }

   @Override
   public PaymentMethodSelectPresenter get() {
      // fragmentProvider must yield the PaymentMethodSelectFragment and interactorProvider a
      // StringProvider, or the casts fail at runtime.
      return providePresenter(module, (PaymentMethodSelectFragment)fragmentProvider.get(), (StringProvider)interactorProvider.get());
   }
}

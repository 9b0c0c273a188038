package com.zenberel.delivery.client.payment_method_ui.shared;

import inject.PresenterProvider;

public abstract class PaymentMethodsFragment_MembersInjector {
   /**
    * Field injection; the fragment must not use presenterProvider before this has run.
    */
   public static void injectPresenterProvider(PaymentMethodsFragment instance, PresenterProvider presenterProvider) {
      instance.presenterProvider = presenterProvider;
   }
}

package com.zenberel.delivery.client.payment_method_ui.select;

import inject.PresenterProvider;

/**
 * Field injection; presenterProvider is null until this runs, so the fragment must be injected
 * before it asks for its presenter.
 */
public abstract class PaymentMethodSelectFragment_MembersInjector {
   public static void injectPresenterProvider(PaymentMethodSelectFragment instance, PresenterProvider presenterProvider) {
      instance.presenterProvider = presenterProvider;
   }
}

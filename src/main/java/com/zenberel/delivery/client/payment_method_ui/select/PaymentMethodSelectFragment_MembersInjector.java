/*
 * Stores the given presenter Provider itself in the fragment's presenterProvider field, without
 * calling it.
 */
package com.zenberel.delivery.client.payment_method_ui.select;

import javax.inject.Provider;

public abstract class PaymentMethodSelectFragment_MembersInjector {
   public static void injectPresenterProvider(PaymentMethodSelectFragment instance, Provider presenterProvider) {
      instance.presenterProvider = presenterProvider;
   }
}

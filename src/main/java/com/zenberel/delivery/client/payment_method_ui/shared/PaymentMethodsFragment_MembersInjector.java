/*
 * Stores the given presenter Provider itself in the fragment's presenterProvider field, without
 * calling it.
 */
package com.zenberel.delivery.client.payment_method_ui.shared;

import javax.inject.Provider;

public abstract class PaymentMethodsFragment_MembersInjector {
   public static void injectPresenterProvider(PaymentMethodsFragment instance, Provider presenterProvider) {
      instance.presenterProvider = presenterProvider;
   }
}

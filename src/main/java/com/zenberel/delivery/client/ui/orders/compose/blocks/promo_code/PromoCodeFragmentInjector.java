/*
 * Assigns dependencies to a promo-code fragment's fields: injectRouter sets presenterProvider and
 * injectFormStore sets strings; neither checks for null.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code;

import javax.inject.Provider;
import strings.StringProvider;

public abstract class PromoCodeFragmentInjector {
  public static void injectRouter(ComposeOrderPromoCodeFragment instance, Provider presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectFormStore(ComposeOrderPromoCodeFragment instance, StringProvider strings) {
    instance.strings = strings;
  }
}

/*
 * Copies dependencies into a CourierInstructionsFragment's fields, one static setter per field,
 * and keeps no state of its own; each setter must run before the fragment first reads that field.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import javax.inject.Provider;

import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils;

@SuppressWarnings("all")
public abstract class CourierInstructionsFragmentInjector {

  public static void injectCurrencyFormatUtils(CourierInstructionsFragment courierInstructionsFragment, CurrencyFormatUtils currencyFormatUtils) {
    courierInstructionsFragment.currencyFormatter = currencyFormatUtils;
  }

  public static void injectProvider(CourierInstructionsFragment courierInstructionsFragment, Provider presenterProvider) {
    courierInstructionsFragment.presenterProvider = presenterProvider;
  }
}

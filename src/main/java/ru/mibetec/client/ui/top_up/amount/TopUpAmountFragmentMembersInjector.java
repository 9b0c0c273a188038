/*
 * Assigns the currency formatter straight into the fragment's field, so that field must be
 * reachable from this package; calling it again overwrites the earlier value.
 */
package ru.mibetec.client.ui.top_up.amount;

import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils;

public abstract class TopUpAmountFragmentMembersInjector {
  public static void injectCurrencyFormatUtils(TopUpAmountFragment instance,
      CurrencyFormatUtils currencyFormatUtils) {
    instance.currencyFormatUtils = currencyFormatUtils;
  }
}

/*
 * Copies a currency formatter and a presenter provider into fields of
 * ComposeOrderInsuranceFragment through static methods that keep no state and check no argument,
 * so null passes through unchanged.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance;

import javax.inject.Provider;
import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils;

public abstract class ComposeOrderInsuranceFragmentInjector {
	public static void injectCurrencyFormatter(ComposeOrderInsuranceFragment target, CurrencyFormatUtils value) {
		target.currencyFormatter = value;
	}

	public static void injectPresenterProvider(ComposeOrderInsuranceFragment target, Provider value) {
		target.presenterProvider = value;
	}
}

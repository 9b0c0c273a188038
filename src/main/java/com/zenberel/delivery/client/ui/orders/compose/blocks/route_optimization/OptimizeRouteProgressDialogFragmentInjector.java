/*
 * Static helpers that write dependencies straight into fields of an
 * OptimizeRouteProgressDialogFragment, with one field set per method.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization;

import currency.input.CurrencyFormatProvider;

import strings.StringProvider;

public abstract class OptimizeRouteProgressDialogFragmentInjector {

    /**
     * Stores the given CurrencyFormatProvider in the fragment's currencyFormatProvider field and
     * touches nothing else.
     */
    public static void injectProgressPresenter(OptimizeRouteProgressDialogFragment dialogFragment, CurrencyFormatProvider formatter) {
        dialogFragment.currencyFormatProvider = formatter;
    }

    /**
     * Stores the given StringProvider in the fragment's strings field.
     */
    public static void injectInteractor(OptimizeRouteProgressDialogFragment dialogFragment, StringProvider stringProvider) {
        dialogFragment.strings = stringProvider;
    }
}

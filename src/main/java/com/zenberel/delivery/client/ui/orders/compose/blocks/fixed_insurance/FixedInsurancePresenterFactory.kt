/*
 * Creates fixed-insurance presenters from the shared form, string lookup and currency formatter,
 * passing every argument straight to the presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import currency.input.CurrencyFormatProvider
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import strings.StringProvider

class FixedInsurancePresenterFactory : ComposeOrderFormLocator() {

    fun createPresenter(
        form: ComposeOrderForm,
        strings: StringProvider,
        currencyFormatProvider: CurrencyFormatProvider,
    ): ComposeOrderFixedInsurancePresenter {
        // No extra state is added, and each call returns a new presenter.
        return ComposeOrderFixedInsurancePresenter(form, strings, currencyFormatProvider)
    }
}

/*
 * Builds the insurance block presenter for a compose-order screen, passing the order form and the
 * string and currency providers straight through; from the fragment only its block is handed on.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import currency.input.CurrencyFormatProvider
import strings.StringProvider
import ru.mibetec.model.brivavan.local.ComposeOrderForm

class ComposeOrderInsurancePresenterFactoryV2 : ComposeOrderFormLocator() {
    fun createPresenter(
        fragment: ComposeOrderInsuranceFragmentV2,
        form: ComposeOrderForm,
        strings: StringProvider,
        currencyFormatProvider: CurrencyFormatProvider
    ): ComposeOrderInsurancePresenterV2 = ComposeOrderInsurancePresenterV2(
        form = form,
        block = fragment.block,
        strings = strings,
        currencyFormatProvider = currencyFormatProvider
    )
}

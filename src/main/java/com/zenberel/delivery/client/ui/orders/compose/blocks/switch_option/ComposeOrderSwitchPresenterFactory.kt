/*
 * Creates a switch presenter for a fragment. It takes the block from that fragment and passes
 * through the form, the string lookup and the currency formatter that the presenter needs for
 * titles such as the door-to-door fee.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import currency.input.CurrencyFormatProvider
import strings.StringProvider
import ru.mibetec.model.brivavan.local.ComposeOrderForm

class ComposeOrderSwitchPresenterFactory : ComposeOrderFormLocator() {
    fun createPresenter(
        fragment: ComposeOrderSwitchFragment,
        form: ComposeOrderForm,
        strings: StringProvider,
        currencyFormatProvider: CurrencyFormatProvider,
    ): ComposeOrderSwitchPresenter {
        return ComposeOrderSwitchPresenter(
            form = form,
            block = fragment.block,
            strings = strings,
            currencyFormatProvider = currencyFormatProvider,
        )
    }
}

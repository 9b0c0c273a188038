/*
 * Builds the add-address presenter from a form and a string provider, adding nothing else to what
 * it is given.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import strings.StringProvider
import ru.mibetec.model.brivavan.local.ComposeOrderForm

class ComposeOrderAddAddressPresenterFactory : ComposeOrderFormLocator() {

    fun createPresenter(
        form: ComposeOrderForm,
        strings: StringProvider
    ): ComposeOrderAddAddressPresenter {
        return ComposeOrderAddAddressPresenter(form, strings)
    }
}

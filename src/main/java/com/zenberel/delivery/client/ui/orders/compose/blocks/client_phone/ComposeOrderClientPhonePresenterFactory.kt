/*
 * Creates the client phone presenter from a given form and string provider, inside a class that
 * extends ComposeOrderFormLocator.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import strings.StringProvider
import ru.mibetec.model.brivavan.local.ComposeOrderForm

class ComposeOrderClientPhonePresenterFactory : ComposeOrderFormLocator() {

    fun createPresenter(form: ComposeOrderForm, strings: StringProvider): ComposeOrderClientPhonePresenter {
        return ComposeOrderClientPhonePresenter(form, strings)
    }
}

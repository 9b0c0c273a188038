/*
 * Creates a ComposeOrderPaymentAddressPresenter from the given form and string provider and adds
 * nothing of its own. Each call returns a new instance.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import strings.StringProvider

class ComposeOrderPaymentAddressPresenterFactory : ComposeOrderFormLocator() {

    fun createPresenter(
        form: ComposeOrderForm,
        strings: StringProvider,
    ): ComposeOrderPaymentAddressPresenter {
        return ComposeOrderPaymentAddressPresenter(form, strings)
    }
}

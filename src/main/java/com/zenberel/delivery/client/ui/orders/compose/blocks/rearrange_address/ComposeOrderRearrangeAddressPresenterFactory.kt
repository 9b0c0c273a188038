/*
 * Builds a ComposeOrderRearrangeAddressPresenter from the order form and string provider it is
 * given, adding nothing else to the presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import strings.StringProvider

class ComposeOrderRearrangeAddressPresenterFactory : ComposeOrderFormLocator() {
    fun create(
        form: ComposeOrderForm,
        strings: StringProvider
    ): ComposeOrderRearrangeAddressPresenter {
        return ComposeOrderRearrangeAddressPresenter(form, strings)
    }
}

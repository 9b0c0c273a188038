/*
 * Creates weight presenters by passing a compose-order form and string provider straight into a
 * new ComposeOrderWeightPresenter, keeping no state between calls.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.weight

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import strings.StringProvider

class ComposeOrderWeightPresenterFactory : ComposeOrderFormLocator() {
    fun createPresenter(form: ComposeOrderForm, strings: StringProvider): ComposeOrderWeightPresenter {
            return ComposeOrderWeightPresenter(form, strings)
    }
}

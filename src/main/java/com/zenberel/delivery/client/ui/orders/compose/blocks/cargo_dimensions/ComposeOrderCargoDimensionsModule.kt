/*
 * Builds the cargo-dimensions presenter from the order form and the string provider it is given,
 * which are the presenter's only two dependencies.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import strings.StringProvider

class ComposeOrderCargoDimensionsModule : ComposeOrderFormLocator() {

    fun providePresenter(form: ComposeOrderForm, strings: StringProvider): ComposeOrderCargoDimensionsPresenter {
        return ComposeOrderCargoDimensionsPresenter(form, strings)
    }
}

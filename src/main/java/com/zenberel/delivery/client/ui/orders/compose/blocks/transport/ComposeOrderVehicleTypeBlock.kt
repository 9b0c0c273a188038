/*
 * Block that creates a ComposeOrderVehicleTypePresenter, passing the form, string provider and
 * SyveViaStore straight to its constructor, so each call yields a new presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import strings.StringProvider
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.tariff_details.SyveViaStore

class ComposeOrderVehicleTypeBlock() :
    ComposeOrderFormLocator() {

    fun createPresenter(
        form: ComposeOrderForm,
        strings: StringProvider,
        syveViaProvider: SyveViaStore,
    ): ComposeOrderVehicleTypePresenter {
        return ComposeOrderVehicleTypePresenter(form, strings, syveViaProvider)
    }
}

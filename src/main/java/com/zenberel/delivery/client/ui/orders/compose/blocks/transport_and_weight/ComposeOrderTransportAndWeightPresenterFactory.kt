/*
 * Builds the transport-and-weight presenter from the form, strings and store, taking the order
 * form type from the fragment's block.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.tariff_details.SyveViaStore
import strings.StringProvider

/**
 *  Factory for the transport and weight block presenter.
 */
class ComposeOrderTransportAndWeightPresenterFactory : ComposeOrderFormLocator() {
    fun createPresenter(
        form: ComposeOrderForm,
        strings: StringProvider,
        fragment: ComposeOrderTransportAndWeightFragment,
        syveViaProvider: SyveViaStore
    ): ComposeOrderTransportAndWeightPresenter {
        // The fragment's block must be the TransportAndWeight variant or the cast throws; its
        // formType decides the trucks and ASAP behaviour in the presenter.
        val block = fragment.block as ComposeOrderBlock.TransportAndWeight
        return ComposeOrderTransportAndWeightPresenter(
            block.formType,
            form,
            strings,
            syveViaProvider
        )
    }
}

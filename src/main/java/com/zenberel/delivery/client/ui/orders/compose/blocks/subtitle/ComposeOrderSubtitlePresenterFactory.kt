/*
 * Builds a subtitle presenter for a given fragment, pairing the shared order form with the block
 * that fragment was created for, so presenter and view describe the same block.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import ru.mibetec.model.brivavan.local.ComposeOrderForm

class ComposeOrderSubtitlePresenterFactory :
    ComposeOrderFormLocator() {
    fun createPresenter(
        fragment: ComposeOrderSubtitleFragment,
        form: ComposeOrderForm,
    ): ComposeOrderSubtitlePresenter {
        return ComposeOrderSubtitlePresenter(
            form,
            fragment.block,
        )
    }
}

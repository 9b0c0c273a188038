/*
 * Builds a title presenter from the shared form and the block held by the given fragment, so the
 * fragment must already carry its block.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import ru.mibetec.model.brivavan.local.ComposeOrderForm

class ComposeOrderTitlePresenterFactory() : ComposeOrderFormLocator() {
    fun createPresenter(
        fragment: ComposeOrderTitleFragment,
        form: ComposeOrderForm
    ): ComposeOrderTitlePresenter = ComposeOrderTitlePresenter(
        form = form,
        block = fragment.block
    )
}

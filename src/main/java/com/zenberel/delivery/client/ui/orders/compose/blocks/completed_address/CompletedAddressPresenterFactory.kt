/*
 * Builds the completed-address block presenter from the shared order form and the block held by a
 * fragment, as a form-locator subclass.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import strings.StringProvider

class CompletedAddressPresenterFactory : ComposeOrderFormLocator() {

    fun createPresenter(
        fragment: ComposeOrderCompletedAddressFragment,
        form: ComposeOrderForm,
        strings: StringProvider,
    ): ComposeOrderCompletedAddressPresenter {
        // The block is read from the given fragment rather than passed in as a separate argument.
        return ComposeOrderCompletedAddressPresenter(form, fragment.block)
    }
}

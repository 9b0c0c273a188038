/*
 * Builds the unavailable-form-type presenter from a fragment, a form and a string provider, taking
 * the block from the fragment.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import strings.StringProvider
import ru.mibetec.model.brivavan.local.ComposeOrderForm

class ComposeOrderFormTypeUnavailablePresenterFactory : ComposeOrderFormLocator() {

    fun createPresenter(
        fragment: ComposeOrderFormTypeUnavailableFragment,
        form: ComposeOrderForm,
        strings: StringProvider,
    ): ComposeOrderFormTypeUnavailablePresenter {
        // Reads fragment.block, so the fragment must already hold its block when this is called;
        // the form and strings pass straight through.
        return ComposeOrderFormTypeUnavailablePresenter(
            form = form,
            block = fragment.block,
            strings = strings,
        )
    }
}

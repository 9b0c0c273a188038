/*
 * Builds a ComposeOrderMatterPresenter from the form, the info provider and strings. Each call
 * creates a new MatterSuggestionRepository from that provider and those strings, and the same
 * strings are also handed to the presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import strings.StringProvider
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan_info.ComposeOrderInfoProvider
import suggestion.MatterSuggestionRepository

class ComposeOrderMatterPresenterFactory : ComposeOrderFormLocator() {
    fun bindComposeOrderMatterPresenter(
        form: ComposeOrderForm,
        composeOrderInfoProvider: ComposeOrderInfoProvider,
        strings: StringProvider
    ): ComposeOrderMatterPresenter = ComposeOrderMatterPresenter(
        form = form,
        matterSuggestionRepository = MatterSuggestionRepository(composeOrderInfoProvider, strings),
        strings = strings
    )
}

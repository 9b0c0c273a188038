/*
 * Builds the insurance block's presenter. It hands over the shared order form, the block the
 * fragment holds, and the string, currency and API-template formatters that the block's view model
 * needs.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import currency.input.CurrencyFormatProvider
import strings.StringProvider
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import app.template.ApiTemplateFormatter

class ComposeOrderInsurancePresenterFactory : ComposeOrderFormLocator() {
    fun createPresenter(
        fragment: ComposeOrderInsuranceFragment,
        form: ComposeOrderForm,
        strings: StringProvider,
        currencyFormatProvider: CurrencyFormatProvider,
        apiTemplateFormatter: ApiTemplateFormatter
    ): ComposeOrderInsurancePresenter {
        // The block is read from the fragment instead of being passed in, so the presenter and its
        // fragment describe the same block.
        return ComposeOrderInsurancePresenter(
            form,
            fragment.block,
            strings,
            currencyFormatProvider,
            apiTemplateFormatter
        )
    }
}

/*
 * Presenter for the fixed-insurance block: from the order settings it builds a view model holding
 * a localized title and a description with formatted insurance amounts, then hands both to the
 * view. The string lookup and currency formatter are kept from construction and reused each time a
 * view model is built.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance

import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import currency.input.CurrencyFormatProvider
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import strings.StringProvider

class ComposeOrderFixedInsurancePresenter(
    form: ComposeOrderForm,
    private val strings: StringProvider,
    private val currencyFormatProvider: CurrencyFormatProvider,
) : MvpComposeOrderBlockPresenter<FixedInsuranceView, ComposeOrderFixedInsuranceViewModel>(form) {

    override fun createViewModel(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?
    ): ComposeOrderFixedInsuranceViewModel {
        // The optional calculation is not used, so the text depends only on settings, strings and
        // the formatter.
        return ComposeOrderFixedInsuranceViewModel(settings, data, strings, currencyFormatProvider)
    }

    override fun bindViewModel(viewModel: ComposeOrderFixedInsuranceViewModel) {
        viewState.displayText(viewModel.title, viewModel.description)
    }
}

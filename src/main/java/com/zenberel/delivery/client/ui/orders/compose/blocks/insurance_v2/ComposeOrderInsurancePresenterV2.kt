/*
 * Presenter for the second insurance block. The base presenter supplies settings, data and
 * calculation to build a view model, and this class pushes that model's fields to the view.
 * Template choices coming from the view are written straight into the shared form.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import currency.input.CurrencyFormatProvider
import strings.StringProvider
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings

class ComposeOrderInsurancePresenterV2(
    form: ComposeOrderForm,
    private val block: ComposeOrderBlock.InsuranceV2,
    private val strings: StringProvider,
    private val currencyFormatProvider: CurrencyFormatProvider,
) : MvpComposeOrderBlockPresenter<ComposeOrderInsuranceV2View, ComposeOrderInsuranceViewModelV2>(
    form
) {

    override fun createViewModel(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?
    ): ComposeOrderInsuranceViewModelV2 {
        // The block's isLastItemInBlock value is what the view model receives as its
        // bottom-padding flag.
        return ComposeOrderInsuranceViewModelV2(
            settings,
            currencyFormatProvider,
            data,
            strings,
            block.isLastItemInBlock,
            calculation,
        )
    }

    override fun bindViewModel(viewModel: ComposeOrderInsuranceViewModelV2) {
        // Visibility is set first, and every other field is still pushed even when the block is
        // hidden.
        viewState.setVisible(viewModel.showInsurance)
        viewState.setConditionsText(viewModel.insuranceHint)
        viewState.setDescription(viewModel.insuranceConditionsText)
        viewState.showTemplates(viewModel.insuranceTemplates)
        viewState.showError(viewModel.insuranceError)
        if (viewModel.isBottomPaddingNeeded) {
            viewState.hideBottomPadding()
        } else {
            viewState.showBottomPadding()
        }
    }

    fun onTemplateSelected(templateCode: String) {
        // Only the form is changed here, and this method makes no direct call to the view.
        form.applyTemplate(templateCode)
    }
}

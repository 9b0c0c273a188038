/*
 * A presenter for the insurance block. Its view model is built from the form settings, data,
 * calculation and the block's last-item flag, then pushed to the view field by field. Amount
 * changes typed in the view go to the form through changeInsuranceValue. Finishing input sends the
 * form's current insurance value to analytics.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import currency.input.CurrencyFormatProvider
import java.math.BigDecimal
import strings.StringProvider
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import app.template.ApiTemplateFormatter

class ComposeOrderInsurancePresenter(
    form: ComposeOrderForm,
    private val block: ComposeOrderBlock.Insurance,
    private val strings: StringProvider,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val apiTemplateFormatter: ApiTemplateFormatter,
) : MvpComposeOrderBlockPresenter<InsuranceView, ComposeOrderInsuranceViewModel>(form) {

    /**
     * All derived values, such as visibility, hint, formatted amount, error and conditions text,
     * are computed inside ComposeOrderInsuranceViewModel from these inputs; calculation may be
     * null.
     */
    override fun createViewModel(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?,
    ): ComposeOrderInsuranceViewModel {
        return ComposeOrderInsuranceViewModel(
            settings = settings,
            currencyFormatProvider = currencyFormatProvider,
            data = data,
            calculation = calculation,
            strings = strings,
            isBottomPaddingNeeded = block.isLastItemInBlock,
            apiTemplateFormatter = apiTemplateFormatter,
        )
    }

    override fun bindViewModel(viewModel: ComposeOrderInsuranceViewModel) {
        viewState.setBlockVisible(viewModel.show)
        viewState.setInsuranceHint(viewModel.insuranceHint)
        viewState.setInsuranceAmount(viewModel.insuranceAmount)
        viewState.setInsuranceError(viewModel.insuranceAmountError)
        viewState.setConditionsText(viewModel.insuranceConditionsText)
        // When the block is the last item, isBottomPaddingNeeded is true and the separator is
        // hidden; otherwise it is shown.
        if (viewModel.isBottomPaddingNeeded) viewState.hideBottomPadding() else viewState.showBottomPadding()
    }

    /**
     * Hands the parsed amount to the form unchanged; this presenter does no validation.
     */
    fun onAmountChanged(money: BigDecimal) {
        form.changeInsuranceValue(money)
    }

    /**
     * Reads the value already stored in the form state, not the text in the field. When it is null
     * nothing is tracked; otherwise it is converted with toInt before being sent to trackDistance.
     */
    fun onInputComplete() {
        form.currentState.insurance?.let { insurance ->
            form.analytics.trackDistance(insurance.toInt())
        }
    }
}

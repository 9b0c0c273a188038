/*
 * Turns the order form's state into a ComposeOrderBuyoutSummaryViewModel and renders it into the
 * view, one show call per field. User-typed back-payment details flow the other way, into the
 * form.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary

import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter

import currency.input.CurrencyFormatProvider

import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings

import strings.StringProvider

class ComposeOrderBuyoutSummaryPresenter(
    form: ComposeOrderForm,
    private val strings: StringProvider,
    private val currencyFormatProvider: CurrencyFormatProvider
) : MvpComposeOrderBlockPresenter<ComposeOrderBuyoutSummaryView, ComposeOrderBuyoutSummaryViewModel>(form) {

    override fun createViewModel(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?
    ): ComposeOrderBuyoutSummaryViewModel {
        return ComposeOrderBuyoutSummaryViewModel(
            data,
            calculation,
            strings,
            currencyFormatProvider
        )
    }

    /**
     * Only writes to the form. The view is updated on a later render, not here.
     */
    fun onBackPaymentDetailsChanged(backPaymentDetails: String) {
        form.setBackPaymentDetails(backPaymentDetails)
    }

    /**
     * All nine fields are pushed on every render, nulls included, so rows and errors from an
     * earlier render are hidden or cleared whenever the new model lacks them.
     */
    override fun renderViewModel(viewModel: ComposeOrderBuyoutSummaryViewModel) {
        viewState.showBuyoutAmount(viewModel.buyoutAmount)
        viewState.showTakingAmount(viewModel.takingAmount)
        viewState.showBackPaymentAmount(viewModel.backPaymentAmount)
        viewState.showBackPaymentDetails(viewModel.backPaymentDetails)
        viewState.showBackPaymentDetailsError(viewModel.backPaymentDetailsError)
        viewState.showBuyoutLabel(viewModel.buyoutLabel)
        viewState.showTakingLabel(viewModel.takingLabel)
        viewState.showBackPaymentLabel(viewModel.backpaymentLabel)
        viewState.showDetailsHint(viewModel.detailsHint)
    }
}

/*
 * Holds a fixed snapshot of the text shown by the buyout summary block. The secondary constructor
 * builds it from order data and an optional calculation, formatting amounts, resolving labels and
 * joining error messages.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel

import currency.input.CurrencyFormatProvider

import kotlin.collections.joinToString

import res.StringResources

import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.remote.OrderParameter

import strings.StringProvider

data class ComposeOrderBuyoutSummaryViewModel(
    val takingAmount: String?,
    val buyoutAmount: String?,
    val backPaymentAmount: String?,
    val backPaymentDetails: String,
    val backPaymentDetailsError: String?,
    val buyoutLabel: String,
    val takingLabel: String,
    val backpaymentLabel: String,
    val detailsHint: String
) : ComposeOrderBlockViewModel {
    /**
     * Without a calculation, all three amounts and the error are null, so the view hides every
     * amount row and clears the error. Zero amounts also become null. For example, a zero
     * back-payment amount hides both its row and the details input. Error codes become messages
     * joined by joinToString with limit 3: four codes give "m1, m2, m3, ...". Null details become
     * an empty string because the view takes only non-null text.
     */
    constructor(
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?,
        strings: StringProvider,
        currencyFormatProvider: CurrencyFormatProvider
    ) : this(
        // Zero amounts are left out so that their rows stay hidden
        takingAmount = calculation?.buyout?.takingAmount?.takeIf { !it.isZero() }?.let { currencyFormatProvider.getFormat().format(it) },
        buyoutAmount = calculation?.buyout?.buyoutAmount?.takeIf { !it.isZero() }?.let { currencyFormatProvider.getFormat().format(it) },
        backPaymentAmount = calculation?.buyout?.backPaymentAmount?.takeIf { !it.isZero() }?.let { currencyFormatProvider.getFormat().format(it) },
        backPaymentDetails = data.backPaymentDetails.orEmpty(),
        backPaymentDetailsError = calculation?.getParameterError(OrderParameter.BACKPAYMENT_DETAILS)?.codes?.joinToString(limit = 3) { strings.getErrorMessage(it) },
        buyoutLabel = strings.getString(StringResources.buyoutLabel),
        takingLabel = strings.getString(StringResources.takingLabel),
        backpaymentLabel = strings.getString(StringResources.backpaymentLabel),
        detailsHint = strings.getString(StringResources.backpaymentDetailsHint)
    )
}

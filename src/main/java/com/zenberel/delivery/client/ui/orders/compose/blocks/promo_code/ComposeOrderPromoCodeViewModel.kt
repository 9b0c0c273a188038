/*
 * Turns the order data, the latest calculation and the loading flag into the display state of the
 * promo-code block: the typed code, whether the server applied it, the formatted discount, an
 * error text and the button mode. Everything is derived in create in that order, since the error
 * depends on the applied check and the button mode depends on both.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code

import app.res.StringIds
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel
import currency.input.CurrencyFormatProvider
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.remote.OrderParameter
import ru.mibetec.model.order.local.PaymentDetails
import strings.StringProvider

data class ComposeOrderPromoCodeViewModel(
    val promoCode: String,
    val promoCodeHint: String,
    val isPromoCodeApplied: Boolean,
    val discount: String,
    val promoCodeError: String?,
    val buttonState: PromoCodeButtonState,
) : ComposeOrderBlockViewModel {
    companion object {
        fun create(
            data: ComposeOrderData,
            calculation: ComposeOrderCalculation?,
            isLoading: Boolean,
            strings: StringProvider,
            currencyFormatProvider: CurrencyFormatProvider,
        ): ComposeOrderPromoCodeViewModel {
            val promoCode = data.unverifiedPromoCode ?: ""
            val appliedPromoCode = calculation?.order?.appliedPromocode
            // The code counts as applied only if the entered code matches the calculation's
            // applied code ignoring case, e.g. "SALE10" against "sale10"; with no calculation the
            // applied code is null and this is false.
            val isPromoCodeApplied = data.promoCode != null &&
                data.promoCode.equals(appliedPromoCode, ignoreCase = true)
            val discount =
                if (data.promoCode != null && calculation != null) {
                    // Only the first promo-code discount line is shown, prefixed with "- "; the
                    // text is empty when no such line exists.
                    calculation.order?.paymentDetails?.firstOrNull {
                        it.slug == PaymentDetails.Slug.PROMO_CODE_DISCOUNT_AMOUNT
                    }?.money
                        ?.let { money -> "- ${currencyFormatProvider.formatter.format(money)}" }
                        ?: ""
                } else {
                    ""
                }
            val promoCodeError = when {
                // Whenever a calculation exists this branch wins even if it yields null, so the
                // not-applied text below is reached only when there is no calculation.
                // joinToString with limit 3 shows at most three messages, e.g. five codes give "a,
                // b, c, ...".
                data.promoCode != null && !isLoading && calculation != null -> {
                    calculation.findParameterError(OrderParameter.PROMO_CODE)
                        ?.rawCodes
                        ?.takeIf { it.isNotEmpty() }
                        ?.joinToString(limit = 3) { code -> strings.getParameterErrorMessage(code) }
                }
                data.promoCode != null && !isLoading && !isPromoCodeApplied -> {
                    strings.getString(StringIds.PROMO_CODE_NOT_APPLIED)
                }
                else -> null
            }
            val state = when {
                isLoading -> PromoCodeButtonState.LOADING
                isPromoCodeApplied -> PromoCodeButtonState.REMOVE
                // APPLY is offered after the not-applied message, or when there is no error and
                // some text is typed; a server error on a present calculation, or empty input,
                // leaves the button INACTIVE.
                promoCodeError != null && calculation == null -> PromoCodeButtonState.APPLY
                promoCodeError == null && promoCode.isNotEmpty() -> PromoCodeButtonState.APPLY
                else -> PromoCodeButtonState.INACTIVE
            }
            return ComposeOrderPromoCodeViewModel(
                promoCode = promoCode,
                promoCodeHint = strings.getString(StringIds.PROMO_CODE_HINT),
                isPromoCodeApplied = isPromoCodeApplied,
                discount = discount,
                promoCodeError = promoCodeError,
                buttonState = state,
            )
        }
    }
}

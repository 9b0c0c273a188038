/*
 * Holds display-ready text for the order price block. The detailed constructor derives each string
 * from settings, payment details, a string provider and a currency formatter through the private
 * companion helpers. The single-argument constructor builds an empty placeholder instead. Each
 * price details line carries a title, a formatted amount and a colour resource chosen by the
 * line's type.
 */
package com.zenberel.delivery.client.ui.orders.compose

import androidx.annotation.ColorRes
import currency.input.CurrencyFormatProvider
import app.res.ColorIds
import app.res.StringIds
import ru.mibetec.base.model.money.Money
import ru.mibetec.model.brivavan.local.ComposeOrderPaymentDetails
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.order.local.PaymentDetails
import strings.StringProvider

data class ComposeOrderPriceViewModel(
    val isSurgePricing: Boolean,
    val surgeDescription: String?,
    val price: String,
    val priceBeforeDiscount: String?,
    val priceDetailsLines: List<PriceDetailsLine>,
    val isLoading: Boolean,
) {
    constructor(
        isSurgePricing: Boolean,
        settings: ComposeOrderSettings,
        paymentDetails: ComposeOrderPaymentDetails,
        strings: StringProvider,
        currencyFormatProvider: CurrencyFormatProvider,
        isLoading: Boolean,
    ) : this(
        isSurgePricing = isSurgePricing,
        surgeDescription = surgeDescription(
            isSurgePricing = isSurgePricing,
            strings = strings,
        ),
        price = price(
            settings = settings,
            paymentDetails = paymentDetails,
            strings = strings,
            currencyFormatProvider = currencyFormatProvider,
        ),
        priceBeforeDiscount = priceBeforeDiscount(
            settings = settings,
            paymentDetails = paymentDetails,
            currencyFormatProvider = currencyFormatProvider,
        ),
        priceDetailsLines = priceDetailsLines(
            paymentDetails = paymentDetails,
            currencyFormatProvider = currencyFormatProvider,
        ),
        isLoading = isLoading,
    )

    /**
     * A placeholder with a blank price and no lines; CalculationStartAction uses it with isLoading
     * = true while a calculation runs.
     */
    constructor(
        isLoading: Boolean
    ) : this(
        isSurgePricing = false,
        surgeDescription = null,
        price = "",
        priceBeforeDiscount = null,
        priceDetailsLines = emptyList(),
        isLoading = isLoading,
    )

    data class PriceDetailsLine(
        val title: String,
        val amount: String,
        @ColorRes var colorRes: Int,
    )

    companion object {
        private fun surgeDescription(
            isSurgePricing: Boolean,
            strings: StringProvider,
        ): String? {
            return if (isSurgePricing) strings.getString(StringIds.surgePricing) else null
        }

        private fun price(
            settings: ComposeOrderSettings,
            paymentDetails: ComposeOrderPaymentDetails,
            strings: StringProvider,
            currencyFormatProvider: CurrencyFormatProvider,
        ): String {
            // This is true only when the settings enable the flag and the payment is not yet
            // final. For example, enabled settings with isFinalPrice false give the priceNotFinal
            // string with the formatted payment filled in as "price". Otherwise the plain
            // formatted payment is returned.
            val isFinalPriceEnabled = settings.isFinalPriceEnabled && !paymentDetails.isFinalPrice
            return if (isFinalPriceEnabled) {
                strings.getFormattedNamed(
                    StringIds.priceNotFinal,
                    mapOf(
                        "price" to currencyFormatProvider.formatter.format(
                            money = paymentDetails.payment,
                        )
                    ),
                )
            } else {
                currencyFormatProvider.formatter.format(
                    money = paymentDetails.payment,
                )
            }
        }

        private fun priceBeforeDiscount(
            settings: ComposeOrderSettings,
            paymentDetails: ComposeOrderPaymentDetails,
            currencyFormatProvider: CurrencyFormatProvider,
        ): String? {
            val undiscountedPayment = paymentDetails.undiscountedPayment
            // A real discount takes priority. The undiscounted amount is shown only when it exists
            // and compareTo reports that it differs from the payment.
            if (undiscountedPayment != null && paymentDetails.payment.compareTo(undiscountedPayment) != 0) {
                return currencyFormatProvider.formatter.format(undiscountedPayment)
            }

            val fakeDiscountPercentage = settings.fakeDiscountPercentage
            // If there is no real discount, a positive fakeDiscountPercentage produces a computed
            // earlier price. A null, zero or negative percentage leaves priceBeforeDiscount null.
            return if (fakeDiscountPercentage != null && fakeDiscountPercentage > 0) {
                // The payment goes in as an Int named priceCents and the percentage as a Double.
                // The result is turned back into Money through its string form and then formatted.
                val fakeDiscountPrice = calculateFakeDiscountPrice(
                    priceCents = paymentDetails.payment.toInt(),
                    discountPercent = fakeDiscountPercentage.toDouble(),
                )
                currencyFormatProvider.formatter.format(Money(fakeDiscountPrice.toString()))
            } else {
                null
            }
        }

        private fun priceDetailsLines(
            paymentDetails: ComposeOrderPaymentDetails,
            currencyFormatProvider: CurrencyFormatProvider,
        ): List<PriceDetailsLine> {
            // Builds one line for each payment detail, in order. Money and type are asserted
            // non-null, so a detail missing either one throws a NullPointerException while the
            // view model is being built.
            return paymentDetails.details.map { details ->
                PriceDetailsLine(
                    title = details.title,
                    amount = currencyFormatProvider.formatter.format(details.money!!),
                    colorRes = when (details.type!!) {
                        PaymentDetails.Type.FEE -> ColorIds.fee
                        PaymentDetails.Type.DISCOUNT -> ColorIds.discount
                        // UNKNOWN shares the fee colour, so only DISCOUNT lines get a different
                        // colour.
                        PaymentDetails.Type.UNKNOWN -> ColorIds.fee
                    },
                )
            }
        }
    }
}

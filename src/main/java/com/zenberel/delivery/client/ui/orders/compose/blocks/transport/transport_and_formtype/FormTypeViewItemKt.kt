/*
 * Builds FormTypeViewItem rows from two sources: a priced MultiPriceOption during order
 * composition, or a stored OrderFormTypeEntity. Both paths format money through the given
 * CurrencyFormatProvider; only the MultiPriceOption path computes a comparison price.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype

import com.zenberel.delivery.client.ui.orders.compose.DiscountCalculator
import currency.input.CurrencyFormatProvider
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.brivavan.local.MultiPriceOption
import ru.mibetec.model.vehicle_form_type.local.OrderFormTypeEntity
import ru.mibetec.base.utils.isNotZero

internal fun MultiPriceOption.fromComposeOrder(
    currencyFormatProvider: CurrencyFormatProvider,
    settings: ComposeOrderSettings,
    isSelected: Boolean
): FormTypeViewItem {
    val price = currencyFormatProvider.formatter.format(paymentAmount)

    // A real undiscounted payment is used when it is nonzero and differs from paymentAmount;
    // otherwise settings.fakeDiscountPercentage decides.
    val unDiscountedPrice = when {
        unDiscountedPayment != null && unDiscountedPayment?.bigDecimal?.isNotZero() == true &&
                paymentAmount.compareTo(unDiscountedPayment!!) != 0 ->
            currencyFormatProvider.formatter.format(Money(unDiscountedPayment.toString()))

        // A null, zero or negative percentage yields an empty string rather than null.
        settings.fakeDiscountPercentage == null -> ""
        settings.fakeDiscountPercentage!! > 0 -> {
            // paymentAmount is converted to Int and passed with the percentage to
            // DiscountCalculator, and the result is formatted as Money.
            val discountedPrice = paymentAmount.toInt()
            val surgedPrice = DiscountCalculator.applyFakeDiscount(discountedPrice, settings.fakeDiscountPercentage!!)

            currencyFormatProvider.formatter.format(Money(surgedPrice.toString()))
        }
        else -> ""
    }
    return FormTypeViewItem(
        formType = formType,
        title = title,
        price = price,
        unDiscountedPrice = unDiscountedPrice,
        isSelected = isSelected,
        isSurgePriceVisible = isSurgePricingEnabled,
        description = ""
    )
}

/**
 * Leaves unDiscountedPrice null and both flags false through the defaults, and gives a null price
 * when minPrice is null.
 */
internal fun OrderFormTypeEntity.fromEntity(currencyFormatProvider: CurrencyFormatProvider): FormTypeViewItem =
    FormTypeViewItem(
        formType = OrderFormType.fromLabelOrDefault(formType),
        title = title,
        price = minPrice?.let { currencyFormatProvider.formatter.format(it.toBigDecimal()) },
        description = shortText
    )

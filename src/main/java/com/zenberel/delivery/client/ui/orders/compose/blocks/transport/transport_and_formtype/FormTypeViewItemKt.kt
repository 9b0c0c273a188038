package com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype

import com.zenberel.delivery.client.ui.orders.compose.calculateSurgedPrice
import currency.input.CurrencyFormatProvider
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.brivavan.local.MultiPriceOption
import ru.mibetec.model.vehicle_form_type.local.OrderFormTypeEntity

internal fun MultiPriceOption.fromComposeOrder(
    currencyFormatProvider: CurrencyFormatProvider,
    settings: ComposeOrderSettings,
    isSelected: Boolean
): FormTypeViewItem {
    val price = currencyFormatProvider.formatter.format(paymentAmount)

    // A real undiscounted payment wins only when it is nonzero and differs from the payment
    // amount; otherwise the fake discount setting decides, and null or non-positive percentage
    // yields an empty string.
    val unDiscountedPrice = when {
        unDiscountedPayment != null && unDiscountedPayment?.isNotZero() == true &&
                paymentAmount.compareTo(unDiscountedPayment!!) != 0 ->
            currencyFormatProvider.formatter.format(Money(unDiscountedPayment.toString()))

        settings.fakeDiscountPercentage == null -> ""
        settings.fakeDiscountPercentage!! > 0 -> {
            // The payment is truncated to an integer before the fake percentage is applied, so
            // fractional amounts are dropped from the shown old price.
            val discountedPrice = paymentAmount.toInt()
            val surgedPrice = calculateSurgedPrice(discountedPrice, settings.fakeDiscountPercentage!!)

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
 * Entity items never carry an undiscounted price, selection or surge flag; those keep their
 * defaults.
 */
internal fun OrderFormTypeEntity.fromEntity(currencyFormatProvider: CurrencyFormatProvider): FormTypeViewItem =
    FormTypeViewItem(
        formType = OrderFormType.fromString(formTypeName),
        title = title,
        price = price?.let { currencyFormatProvider.formatter.formatRaw(it) },
        description = description
    )

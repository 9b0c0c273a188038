/*
 * One price variant of an order, with its form type, amounts and surge flag.
 */
package ru.mibetec.model.brivavan.local

import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType

data class MultiPriceOption(
    val title: String,
    val formType: OrderFormType,
    val paymentAmount: Money,
    val unDiscountedPayment: Money?,
    val isSurgePricingEnabled: Boolean?
)

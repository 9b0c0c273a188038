/*
 * Collects an order's payment figures together with its optional price variants. The secondary
 * constructor copies the order's fields and converts each price-option DTO into a
 * MultiPriceOption.
 */
package ru.mibetec.model.brivavan.local

import app.brivavan.ComposeOrderResponse
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.PaymentDetails
import java.math.BigDecimal

data class ComposeOrderPaymentDetails(
    val payment: Money,
    val undiscountedPayment: Money?,
    val details: List<PaymentDetails>,
    val multiPrices: List<MultiPriceOption>?,
    val backpayment: Money?,
    val isFinalPrice: Boolean,
    val isSurgePricingEnabled: Boolean,
    val clientSurgeCorrectionPart: Float
) {
    constructor(order: Order, multiPrices: List<ComposeOrderResponse.MultiPriceOptionsDto>?): this(
        payment = order.payment,
        undiscountedPayment = order.undiscountedPaymentAmount,
        details = order.paymentDetails,
        backpayment = order.backpaymentAmount,
        isFinalPrice = order.isFinalPrice,
        isSurgePricingEnabled = order.isSurgePricingEnabled,
        clientSurgeCorrectionPart = order.clientSurgeCorrectionPart,
        multiPrices = multiPrices?.filter { it.paymentAmount != null }?.map {
            MultiPriceOption(
                title = it.title.orEmpty(),
                formType = OrderFormType.fromLabelOrDefault(it.formType),
                paymentAmount = it.paymentAmount?.let { amount -> Money(amount) } ?: Money(BigDecimal.ZERO),
                unDiscountedPayment = it.undiscountedPaymentAmount?.let { amount -> Money(amount) } ?: Money(BigDecimal.ZERO),
                isSurgePricingEnabled = it.isPriceSurgeEnabled
            )
        }
    )
}

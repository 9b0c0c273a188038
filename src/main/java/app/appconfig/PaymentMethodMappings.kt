/*
 * Turns a server payment-method entry into a PaymentOption, or into null when it can't be used.
 */
package app.appconfig

import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.model.appconfig.server.local.PaymentOption

internal fun PaymentMethodDto.toPaymentMethod(): PaymentOption? {
    val paymentMethod = PaymentMethod.fromLabelOrNull(paymentMethod)
    // Unresolved labels are dropped and duplicates removed, so two copies of one valid label yield
    // a single form type.
    val orderFormTypes = orderFormTypes.mapNotNull { OrderFormType.fromLabel(it) }.distinct()
    // Needs both a known method and at least one form type; toAppConfig drops the null result.
    return if (paymentMethod != null && orderFormTypes.isNotEmpty()) {
        PaymentOption(paymentMethod, orderFormTypes)
    } else {
        null
    }
}

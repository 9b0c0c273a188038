/*
 * Each default may be null when none is known. Form and payment types can be set here, while the
 * default bank card id is only read.
 */
package ru.mibetec.model.brivavan.default_data

import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentType

/**
 * The form type, payment type and bank card a new form starts with; the last submitted form type
 * and payment type are remembered.
 */
interface ComposeOrderDefaultDataProvider {
    val defaultFormType: OrderFormType?
    val defaultPaymentType: PaymentType?
    val defaultBankCardId: Int?
    fun setLastFormType(type: OrderFormType?)
    fun setLastPaymentType(type: PaymentType?)
}

/*
 * Defines the orderForm_cashOnDelivery_disabled event for a form context and point index, with a
 * flag for whether a cash voucher is required.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class CashOnDeliveryDisabled(
    @AnalyticsParam("context") val context: OrderFormEvents.FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int,
    @AnalyticsParam("is_cod_cash_voucher_required") val codCashVoucherRequired: Boolean,
) : Event(
    name = "orderForm_cashOnDelivery_disabled"
)

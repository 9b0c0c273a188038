/*
 * Defines the orderDetails_active_cancelWarning_shown event, which reports form type, order
 * source, penalty and warning code as strings.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Penalty is the only required field, and the systems argument lists FIREBASE alone instead of
 * taking Event's default.
 */
class CancelWarningShownEvent(
    @AnalyticsParam("form_type") val formType: String?,
    @AnalyticsParam("order_source") val orderSource: String?,
    @AnalyticsParam("penalty") val penalty: String,
    @AnalyticsParam("warning_code") val warningCode: String?
) : Event(
    "orderDetails_active_cancelWarning_shown",
    systems = listOf(AnalyticsSystemType.FIREBASE)
)

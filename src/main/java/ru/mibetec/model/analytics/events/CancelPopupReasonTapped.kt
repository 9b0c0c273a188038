/*
 * Order details event raised when a reason is tapped in the cancel popup, carrying its reason
 * code.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * formType and orderSource may be null, but reasonCode is required; the systems list names only
 * FIREBASE.
 */
class CancelPopupReasonTapped(
    @AnalyticsParam("form_type")
    val formType: String?,
    @AnalyticsParam("order_source")
    val orderSource: String?,
    @AnalyticsParam("reason_code")
    val reasonCode: String
) : Event(
    name = "orderDetails_cancelPopup_reason_tapped",
    systems = listOf(AnalyticsSystemType.FIREBASE)
)

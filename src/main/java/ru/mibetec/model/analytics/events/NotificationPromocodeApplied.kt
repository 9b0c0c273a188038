/*
 * Event notificationCenter_promocode_applied, recording which promocode was applied and the id of
 * the message it came from.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class NotificationPromocodeApplied(
    @AnalyticsParam("promocode")
    val promocode: String,

    @AnalyticsParam("messageId")
    val messageId: Long,
) : Event("notificationCenter_promocode_applied")

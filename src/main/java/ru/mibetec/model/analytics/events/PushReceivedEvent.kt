/*
 * Defines the event reported when a push notification arrives, carrying the same push fields as
 * the displayed event plus whether the push may be shown.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

class PushReceivedEvent(
    @field:AnalyticsParam("type") val pushType: String,
    @field:AnalyticsParam("analytics_id") val analyticsId: String,
    @field:AnalyticsParam("template_code") val templateCode: String,
    @field:AnalyticsParam("is_allowed_to_display") val isAllowedToDisplay: Boolean,
) : Event(
    "push_received",
    systems = listOf(AnalyticsSystemType.FIREBASE)
) {
    /**
     * Builds the event from push analytics data plus the display flag, replacing a null type or
     * template code with "" while passing analyticsId and the flag through unchanged.
     */
    constructor(
        pushAnalyticsData: PushEvents.PushAnalyticsData,
        isAllowedToDisplay: Boolean
    ) : this(
        pushAnalyticsData.type ?: "",
        pushAnalyticsData.analyticsId,
        pushAnalyticsData.templateCode ?: "",
        isAllowedToDisplay
    )
}

/*
 * Defines the event reported when a push notification is displayed, carrying its type, analytics
 * id and template code.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

class PushDisplayedEvent(
    @field:AnalyticsParam("type") val pushType: String,
    @field:AnalyticsParam("analytics_id") val analyticsId: String,
    @field:AnalyticsParam("template_code") val templateCode: String,
) : Event(
    "push_displayed",
    systems = listOf(AnalyticsSystemType.FIREBASE)
) {

    /**
     * Builds the event from push analytics data: a null type or template code becomes "" and
     * analyticsId is passed unchanged, so data with a null type produces pushType "".
     */
    constructor(
        pushAnalyticsData: PushEvents.PushAnalyticsData,
    ) : this(
        pushAnalyticsData.type ?: "",
        pushAnalyticsData.analyticsId,
        pushAnalyticsData.templateCode ?: "",
    )
}

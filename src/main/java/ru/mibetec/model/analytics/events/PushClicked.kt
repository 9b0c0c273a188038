/*
 * Event push_clicked, sent only to FIREBASE, describing a tapped push by type, analytics id and
 * template code; the secondary constructor builds it from PushAnalyticsData.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.PushEvents.PushAnalyticsData
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

class PushClicked(
    @AnalyticsParam("type")
    val type: String,

    @AnalyticsParam("analytics_id")
    val analyticsId: String,

    @AnalyticsParam("template_code")
    val templateCode: String,
) : Event("push_clicked", systems = listOf(AnalyticsSystemType.FIREBASE)) {

    /**
     * A null type or templateCode becomes an empty string because the primary constructor takes
     * non-null values; analyticsId is passed as it is.
     */
    constructor(pushAnalyticsData: PushAnalyticsData) : this(
        type = pushAnalyticsData.type ?: "",
        analyticsId = pushAnalyticsData.analyticsId,
        templateCode = pushAnalyticsData.templateCode ?: ""
    )
}

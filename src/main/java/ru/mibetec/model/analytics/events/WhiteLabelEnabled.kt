/*
 * Event marking white label as enabled, with FIREBASE as its only system.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * The showContext property is reported under the key context.
 */
class WhiteLabelEnabled(
    @AnalyticsParam("context")
    val showContext: String
) : Event(
    name = "whiteLabel_enabled",
    systems = listOf(AnalyticsSystemType.FIREBASE)
)

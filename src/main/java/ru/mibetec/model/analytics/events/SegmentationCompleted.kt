/*
 * Describes the event "segmentation_completed", whose user_type parameter is left out when
 * userType is null.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

data class SegmentationCompleted(
    @AnalyticsParam("user_type") val userType: String?
) : Event(
    "segmentation_completed"
)

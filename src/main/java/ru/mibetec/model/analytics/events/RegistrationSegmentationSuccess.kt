/*
 * Describes the event "registration_segmentation_success". A null userType leaves user_type out of
 * the parameters.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

data class RegistrationSegmentationSuccess(
    @AnalyticsParam("user_type") val userType: String?
) : Event(
    "registration_segmentation_success"
)

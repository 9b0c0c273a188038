/*
 * Defines the donation_tapped event, which reports a trigger string and an options count.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class DonationTappedEvent(
    @AnalyticsParam("trigger") val trigger: String,
    @AnalyticsParam("options_count") val optionsCount: Int
) : Event("donation_tapped")

/*
 * Defines the donation_country_chosen event, whose single parameter is a URL string.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class DonationCountryChosenEvent(
    @AnalyticsParam("url") val url: String
) : Event("donation_country_chosen")

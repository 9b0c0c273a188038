/*
 * Defines client_countrySelectionScreen_opened with the suggested country code, and unlike the
 * other events here it passes Behavior.SINGLE to Event.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class CountrySelectionScreenOpened(
    @AnalyticsParam("suggested_country_code") val suggestedCountry: String
) : Event(
    name = "client_countrySelectionScreen_opened",
    behavior = Event.Behavior.SINGLE
)

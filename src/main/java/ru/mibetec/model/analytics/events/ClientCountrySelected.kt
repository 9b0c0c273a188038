/*
 * Records the client_country_selected event, pairing the suggested country code with the selected
 * one, both as plain strings.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class ClientCountrySelected(
    @AnalyticsParam("suggested_country_code") val suggested: String,
    @AnalyticsParam("selected_country_code") val selected: String
) : Event(
    name = "client_country_selected"
)

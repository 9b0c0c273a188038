/*
 * Defines the client_country_changed event, which reports the previous country code and the newly
 * selected one.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class ClientCountryChangedEvent(
    @AnalyticsParam("old_country_code") val old: String,
    @AnalyticsParam("selected_country_code") val selected: String
) : Event("client_country_changed")

/*
 * Event app_updated, carrying the previous and new version strings as parameters.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

data class AppUpdated(
    @AnalyticsParam("previous_version")
    val previousVersion: String,
    @AnalyticsParam("new_version")
    val newVersion: String
) : Event(name = "app_updated") {

    /**
     * Replaces the toString a data class would generate; the label reads Updated, not AppUpdated.
     */
    override fun toString(): String =
        "Updated(previousVersion=$previousVersion, newVersion=$newVersion)"
}

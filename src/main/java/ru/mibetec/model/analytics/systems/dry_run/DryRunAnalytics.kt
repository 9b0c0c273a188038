/*
 * Logs analytics events and user properties at verbose level under the tag "DryRunAnalytics"
 * instead of sending them anywhere. A MonetaryEvent also logs its monetary value. When an
 * attribution repository is given and its attribution is not organic, the media source and
 * campaign are added too.
 */
package ru.mibetec.model.analytics.systems.dry_run

import app.logging.logVerbose

import analytics.AbstractAnalyticsSystem

import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.events.MonetaryEvent
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType
import ru.mibetec.model.attribution.AttributionRepository

class DryRunAnalytics(private val attributionProvider: AttributionRepository?) :
    AbstractAnalyticsSystem() {

    override val type: AnalyticsSystemType = AnalyticsSystemType.DRY_RUN

    override fun track(event: Event) {
        val monetaryValue = when (event) {
            is MonetaryEvent -> "monetary value: ${event.monetaryValue}"
            else -> ""
        }

        // Stays empty when the provider is null, its attribution is null, or the attribution is
        // organic, so the log line then ends in blank space.
        val attributionData = buildString {
            attributionProvider?.let { provider ->
                provider.attribution?.let { attribution ->
                    if (!attribution.isOrganic()) {
                        append(" Source: ${provider.attribution?.mediaSource}")
                        append(", Campaign: ${provider.attribution?.campaign}")
                    }
                }
            }
        }

        logVerbose("DryRunAnalytics") {
            "Event: ${event.name} params: ${event.parameters} $monetaryValue $attributionData"
        }
    }

    override fun setUserProperty(property: UserProperty) {
        logVerbose("DryRunAnalytics") {
            "User property: ${property.key} = ${property.value}"
        }
    }
}

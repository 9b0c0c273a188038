/*
 * An analytics system that only logs. Each tracked event is written to the default log with the
 * label Attribution, along with its name, its parameters, and the install's media source and
 * campaign. User properties are ignored. The attribution is read from the repository on every
 * event, and when it is null both values are logged as null.
 */
package attribution

import analytics.AbstractAnalyticsSystem
import android.app.Application
import app.logging.logDefault
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType
import ru.mibetec.model.attribution.AttributionRepository

/**
 * The FACEBOOK system: the conversion events meant for ad attribution, logged with the install's
 * attribution (no ad network SDK is part of the app).
 */
class AttributionAnalytics(
    private val application: Application,
    private val attributionProvider: AttributionRepository
) : AbstractAnalyticsSystem() {

    override val type = AnalyticsSystemType.FACEBOOK

    override fun track(event: Event) {
        val attribution = attributionProvider.attribution
        logDefault("Attribution") {
            "${eventName(event)} ${event.parameters} source: ${attribution?.mediaSource} campaign: ${attribution?.campaign}"
        }
    }

    override fun setUserProperty(property: UserProperty) {}
}

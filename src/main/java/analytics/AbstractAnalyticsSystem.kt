/*
 * Base for analytics back ends: callers send events through trackEvent, which forwards to track,
 * and subclasses override only the hooks their system supports.
 */
package analytics

import android.net.Uri
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * One analytics system behind the Analytics facade: it receives the events and user properties
 * that name its [type], deep links, session starts and experiments.
 */
abstract class AbstractAnalyticsSystem {

    abstract val type: AnalyticsSystemType

    /** The event's name for this system: its alternative name for [type], else its own name. */
    protected fun eventName(event: Event): String = event.alternativeNames[type] ?: event.name

    /**
     * Forwards to track; if neither is overridden, events end in the empty default and are
     * dropped.
     */
    open fun trackEvent(event: Event) {
        track(event)
    }

    open fun track(event: Event) {}

    /**
     * The only required hook besides type.
     */
    abstract fun setUserProperty(property: UserProperty)

    open fun handleDeeplink(url: Uri) {}

    open fun onSessionStart() {}

    open fun trackExperiments(experiments: Map<String, Any>) {}
}

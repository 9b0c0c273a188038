/*
 * Adapts getter-and-logger style subclasses to the base's type property and track hook.
 */
package analytics

import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/** An analytics system written with getter and logger methods (the chat's tracker). */
abstract class AnalyticsTracker : AbstractAnalyticsSystem() {

    abstract fun getSystemType(): AnalyticsSystemType

    abstract fun logEvent(event: Event)

    /**
     * Calls getSystemType on every read, so eventName uses its current value.
     */
    override val type: AnalyticsSystemType get() = getSystemType()

    override fun track(event: Event) = logEvent(event)
}

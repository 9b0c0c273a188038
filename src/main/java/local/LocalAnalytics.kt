/*
 * Sends events, user properties and experiment assignments to Firebase Analytics, fetching its
 * instance lazily on first use.
 */
package local

import analytics.AbstractAnalyticsSystem
import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/** The FIREBASE system: events and user properties go to Firebase Analytics on the device. */
class LocalAnalytics(private val application: Application) : AbstractAnalyticsSystem() {

    override val type = AnalyticsSystemType.FIREBASE

    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(application) }

    override fun track(event: Event) {
        // The name comes from the base class's eventName and the parameters from the event's
        // bundle.
        firebaseAnalytics.logEvent(eventName(event), event.parametersBundle)
    }

    override fun setUserProperty(property: UserProperty) {
        firebaseAnalytics.setUserProperty(property.key, property.value)
    }

    override fun trackExperiments(experiments: Map<String, Any>) {
        // Each experiment becomes a prefixed user property with its value as text, so key color
        // with value 2 sets firebase_exp_color to "2".
        experiments.forEach { (key, value) -> firebaseAnalytics.setUserProperty("firebase_exp_$key", value.toString()) }
    }
}

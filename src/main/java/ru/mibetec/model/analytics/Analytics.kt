/*
 * Routes analytics events, user properties, deep links, session starts and experiment data to a
 * list of analytics systems built in initialize. Until initialize runs, every call is silently
 * dropped because the system list is null. Events and properties reach only the systems they name,
 * plus the dry-run system, which receives everything. Single events and set-once properties are
 * remembered in persistent key-value storage. Ordinary set properties are deduplicated only in
 * memory, for the lifetime of the process.
 */
package ru.mibetec.model.analytics

import analytics.AbstractAnalyticsSystem
import android.app.Application
import android.net.Uri
import attribution.AttributionAnalytics
import analytics.AnalyticsTracker as ChatAnalytics
import com.talledor.base.jsonstorage.KeyValueStorage
import buildinfo.AppConfig
import java.util.Locale
import local.LocalAnalytics
import ru.mibetec.base.model.country.CountryProvider
import ru.mibetec.base.model.country.CountryProviderContract
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType
import ru.mibetec.model.analytics.systems.adjust.AdjustAnalytics
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsSystem
import ru.mibetec.model.analytics.systems.dry_run.DryRunAnalytics
import ru.mibetec.model.analytics.systems.mindbox.MindBoxAnalytics
import ru.mibetec.model.appconfig.client.local.AppClientConfig
import ru.mibetec.model.attribution.AttributionRepository

@Suppress("SpellCheckingInspection")
object Analytics {
    /**
     * Null until initialize runs; each public method's null check acts as the initialized flag.
     */
    private var systems: List<AbstractAnalyticsSystem>? = null

    /**
     * Holds the last value sent for each SET property in this process. It is lost on restart, so
     * SET properties are sent again after a relaunch.
     */
    private val recordedSetProperties = HashSet<UserProperty>()
    private lateinit var storage: KeyValueStorage
    /**
     * Resolved on each access, so it always reads from the storage passed to initialize.
     */
    private val firedEventsStorage get() = storage.namespace("analytics_model").namespace("fired_events")
    private val recordedPropertiesStorage get() = storage.namespace("analytics_model").namespace("recorded_properties")

    @JvmStatic
    fun initialize(
            application: Application,
            attributionProvider: AttributionRepository,
            mibetecAnalyticsProvider: MibetecAnalyticsSystem,
            chatAnalytics: ChatAnalytics,
            storage: KeyValueStorage,
            appClientConfig: AppClientConfig,
            countryProvider: CountryProviderContract
    ) {
        this.storage = storage
        val systemsList = mutableListOf<AbstractAnalyticsSystem>()
        systemsList.add(DryRunAnalytics(attributionProvider))
        systemsList.add(AttributionAnalytics(application, attributionProvider))
        systemsList.add(LocalAnalytics(application))
        systemsList.add(chatAnalytics)

        // Adjust, and MindBox for the listed regions when the SDK flag is on, are added only in
        // builds with analytics enabled and debug off. The other systems are always present.
        if (AppConfig.analyticsEnabled && !AppConfig.debugEnabled) {
            systemsList.add(AdjustAnalytics(application, attributionProvider))
            if (appClientConfig.isMaestraSdkEnabled
                    && (AppConfig.region == "global" || AppConfig.region == "india" || AppConfig.region == "tr")
            ) {
                systemsList.add(MindBoxAnalytics(application, countryProvider))
            }
        }
        // The cast throws ClassCastException if the given provider is not an
        // AbstractAnalyticsSystem.
        systemsList.add(mibetecAnalyticsProvider as AbstractAnalyticsSystem)
        systems = systemsList.toList()
    }

    private fun hasFiredEvent(eventName: String): Boolean {
        return firedEventsStorage.getBoolean(eventName, false)
    }

    @JvmStatic
    fun dispatchUri(uri: Uri) {
        systems?.forEach { it.handleDeeplink(uri) }
    }

    private fun recordProperty(property: UserProperty) {
        when (property.behavior) {
            UserProperty.Behavior.SET -> {
                // Removing by key first keeps at most one recorded value per key, whatever
                // UserProperty's equality compares.
                recordedSetProperties.removeAll { it.key == property.key }
                recordedSetProperties.add(property)
            }
            UserProperty.Behavior.SET_ONCE -> {
                recordedPropertiesStorage.putBoolean(property.key, true)
            }
        }
    }

    private fun markEventFired(eventName: String) {
        firedEventsStorage.putBoolean(eventName, true)
    }

    /**
     * Synchronized so that the check in shouldRecordProperty and the following record step cannot
     * interleave across threads. trackEvent has no such lock.
     */
    @JvmStatic
    @Synchronized
    fun trackUserProperty(property: UserProperty) {
        val systems = this.systems ?: return
        // For example, setting a SET property with key k to 1 twice sends it only once; setting it
        // to 2 afterwards sends it again.
        if (shouldRecordProperty(property)) {
            recordProperty(property)
            systems
                    .filter {
                        property.systems.contains(it.type) || it.type == AnalyticsSystemType.DRY_RUN
                    }
                    .forEach { it.setUserProperty(property) }
        }
    }

    private fun shouldRecordProperty(property: UserProperty): Boolean {
        return when (property.behavior) {
            UserProperty.Behavior.SET -> {
                val recordedProperty = recordedSetProperties.firstOrNull { it.key == property.key }
                recordedProperty == null || recordedProperty.value != property.value
            }
            UserProperty.Behavior.SET_ONCE ->
                !recordedPropertiesStorage.getBoolean(property.key, false)
        }
    }

    @JvmStatic
    fun trackEvent(event: Event) {
        val systems = this.systems ?: return
        // A SINGLE event is marked as fired before it is sent. It is therefore dropped on every
        // later call, even across restarts, including when it targets no system.
        if (event.behavior == Event.Behavior.SINGLE) {
            if (hasFiredEvent(event.name)) {
                return
            }
            markEventFired(event.name)
        }
        // Overwrites any country already on the event with the selected country's code in
        // lowercase, so "RU" becomes "ru". The value is null when no country is selected.
        event.country = CountryProvider.getInstance().selectedCountry?.countryCode?.lowercase(Locale.ROOT)
        systems
                .filter {
                    event.systems.contains(it.type) || it.type == AnalyticsSystemType.DRY_RUN
                }
                .forEach { it.trackEvent(event) }
    }

    /**
     * These aliases delegate unchanged to the methods above.
     */
    @JvmStatic
    fun track(event: Event) = trackEvent(event)

    @JvmStatic
    fun setUserProperty(property: UserProperty) = trackUserProperty(property)

    @JvmStatic
    fun trackDeepLink(uri: Uri) = dispatchUri(uri)

    /**
     * Broadcast to every system regardless of its type, with no filtering.
     */
    fun onSessionStart() {
        systems?.forEach { it.onSessionStart() }
    }

    fun trackExperiments(experiments: Map<String, Any>) {
        systems?.forEach { it.trackExperiments(experiments) }
    }
}

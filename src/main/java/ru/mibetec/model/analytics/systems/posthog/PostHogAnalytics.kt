/*
 * Sends analytics to a PostHog client that is built lazily from the app config. User properties
 * are buffered in two maps and flushed under "$set" and "$set_once" by a runnable posted to the
 * main thread, and every step that touches the buffers holds this object's lock. A user id is
 * composed from the country code and the given id, and a blank id clears the state. Events carry
 * their own parameters plus common fields.
 */
package ru.mibetec.model.analytics.systems.posthog

import analytics.AnalyticsSystem
import android.content.Context
import appinfo.AppFlavor
import com.posthog.android.PostHog
import com.posthog.android.Properties
import logging.Logger
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.properties.UserProperties
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

class PostHogAnalytics(
    private val context: Context,
    private val dependencies: PostHogDependencies
) : AnalyticsSystem() {

    private val appType = if (AppFlavor.isGlobal()) "global" else "legacy"
    override val type = AnalyticsSystemType.POSTHOG
    /**
     * Holds the last raw user id, so that a repeated identical value is ignored.
     */
    private var lastUserId: String? = null
    private var userId: String? = null
    private val userType = "client"
    /**
     * Buffered SET properties, kept until the next flush and then replaced with a fresh map.
     */
    private var userProperties = Properties()
    private var userPropertiesOnce = Properties()
    private var experiments: Map<String, String>? = null
    /**
     * Flushes are posted here, so they run on the main thread whatever thread queued them.
     */
    private val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())

    /**
     * The config is read on first access, not at construction, so the settings must be available
     * by the time of the first call.
     */
    val postHog: PostHog by lazy {
        val clientLocal = appConfig.clientConfig().postHogSettings()
        PostHog
            .Builder(context, clientLocal.apiKey(), clientLocal.host())
            .b(1)
            .build()
    }

    private val appConfig
        get() = dependencies.appConfig()

    private val clientInfo
        get() = dependencies.clientInfo()

    private val countryInfo
        get() = dependencies.countryProvider()

    private fun eventName(event: Event): String =
        event.systemNames()[AnalyticsSystemType.POSTHOG] ?: event.name()

    override fun resetState() = synchronized(this) {
        mainHandler.removeCallbacks(flushRunnable)
        userProperties = Properties()
        experiments = null
        lastUserId = ""
        userId = null

        postHog.h()
        postHog.r()
    }

    /**
     * Inside the lambda, this refers to the enclosing object, so the flush takes the same lock as
     * the other methods.
     */
    private val flushRunnable = Runnable {
        synchronized(this) {
            val postHog = this.postHog
            val specialPropertiesPayload = Properties()
            if (userProperties.isNotEmpty()) {
                specialPropertiesPayload.putValue("\$set", userProperties)
            }
            if (userPropertiesOnce.isNotEmpty()) {
                specialPropertiesPayload.putValue("\$set_once", userPropertiesOnce)
            }
            postHog.c("\$set", specialPropertiesPayload)
            userProperties = Properties()
            userPropertiesOnce = Properties()
        }
    }
    /**
     * Removing the callback before posting it merges updates. Three experiment keys set in one
     * pass give one flush that carries all three keys.
     */
    private fun updateUserProperty(
        key: String,
        value: String?,
        behavior: UserProperty.Behavior = UserProperty.Behavior.SET
    ) = synchronized(this) {
        when (behavior) {
            UserProperty.Behavior.SET -> userProperties.putValue(key, value)
            UserProperty.Behavior.SET_ONCE -> userPropertiesOnce.putValue(key, value)
            else -> Unit
        }
        mainHandler.removeCallbacks(flushRunnable)
        mainHandler.post(flushRunnable)
    }

    private fun queueUserProperty(property: UserProperty) =
        updateUserProperty(property.key(), property.value(), property.behavior())

    /**
     * Null values are dropped, so with no selected country the map has no country_code key; the !!
     * after the filter cannot fail.
     */
    private fun commonProperties(): Map<String, String> = mapOf(
        "user_type" to userType,
        "country_code" to countryInfo.selectedCountry()?.countryCode,
        "user_id" to userId,
        "platform" to "android",
        "platform_version" to clientInfo.osVersion(),
        "x_device_id" to clientInfo.deviceId(),
        "app_type" to appType
    ).filterValues { it != null }.mapValues { it.value!! }.toMap()

    override fun setUserProperty(property: UserProperty) {
        val appInfo = appConfig.clientConfig()
        // Nothing is sent while PostHog is turned off in the config
        if (!appInfo.isPostHogEnabled()) return

        // User ids are not buffered; they go straight to login or logout.
        if (property is UserProperties.UserId) {
            if (property.value() == lastUserId) return
            lastUserId = property.value()
            val property_id = property.value()
            if (property_id.isNullOrBlank()) {
                Logger.debug("PostHog") { "Logging out" }
                resetState()
            } else {
                // A country code of "RU" and an id of "42" give "RU_42".
                val fullUserId = "${countryInfo.requireCountry().countryCode}_$property_id"
                userId = fullUserId

                Logger.debug("PostHog") { "Logging in as $userId" }
                postHog.m(fullUserId)
            }
        } else {
            queueUserProperty(property)
        }
    }

    override fun track(event: Event) {
        // The enabled check applies only when the config data has an assistant id; otherwise
        // events are sent regardless of the flag.
        val appInfo = appConfig.clientConfigResource().states().t { it.lastUpdateTime() != null }.b()
        val assistantID = appInfo.data().assistantId()
        if (assistantID != null) {
            // With a loaded config, events are dropped while PostHog is turned off in it.
            val appInfo = appConfig.clientConfig()
            if (!appInfo.isPostHogEnabled()) return
        }

        synchronized(this) {
            // send pending user properties before the event
            if (userProperties.isEmpty().not() || userPropertiesOnce.isEmpty().not()) {
                // The flush runs now, on the caller's thread, so pending properties go out ahead
                // of the event; cancelling the posted copy stops a second, empty flush later.
                mainHandler.removeCallbacks(flushRunnable)
                flushRunnable.run()
            }
        }

        val properties = Properties()

        // The event's own country keys are discarded, so the country_code comes only from the
        // common fields.
        event.params()
            .filterNot { (key) -> key == "country" || key == "country_code" }
            .forEach { (key, value) -> properties.putValue(key, value) }

        // The common fields are put after the event parameters, so on a shared key the common
        // value is the one put last.
        commonProperties()
            .forEach { (key, value) -> properties.putValue(key, value) }

        postHog.c(eventName(event), properties)
    }

    override fun setExperiments(experiments: Map<String, String>) {
        // An equal map is skipped, so the same experiments are not queued again.
        if (this.experiments == experiments) return
        this.experiments = experiments

        experiments.forEach { (key, value) ->
            updateUserProperty("firebase_exp_$key", value)
        }
    }

    companion object
}

/*
 * Forwards app analytics to the Adjust SDK. The constructor configures and starts the SDK once,
 * sends attribution updates to the AttributionRepository and registers activity callbacks that
 * report pause and resume. trackEvent looks up an Adjust token for the event name, either in one
 * global table or in a per-country table chosen by the current country, and drops events that have
 * no token. It copies event parameters as strings and adds revenue for monetary events. User
 * properties become global callback parameters, and a null value removes the parameter.
 */
package ru.mibetec.model.analytics.systems.adjust

import analytics.AbstractAnalyticsSystem
import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustDeeplink
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.adjust.sdk.oaid.AdjustOaid
import buildinfo.AppConfig
import app.logging.logDefault
import org.joda.time.DateTime
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.events.MonetaryEvent
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType
import ru.mibetec.model.attribution.AttributionRepository
import ru.mibetec.model.attribution.local.Attribution
import ru.mibetec.model.attribution.local.AttributionSource

private const val BASE_URL = "adjust.com"

/**
 * Placed first in the URL strategy list for India, ahead of BASE_URL.
 */
private const val INDIA_BASE_URL = "adjust.net.in"

class AdjustAnalytics(
    private val application: Application,
    attributionProvider: AttributionRepository
) :
    AbstractAnalyticsSystem() {

    /**
     * Declared above the init block because Kotlin runs initializers in source order; declared
     * below it, the field would still be null when init registers it.
     */
    private val lifecycleCallbacks = LifecycleCallbacks()

    init {
        // Debug builds log verbosely and use the sandbox environment; other builds suppress logs
        // and use production.
        val (level, environment) = if (AppConfig.debugEnabled) {
            LogLevel.VERBOSE to AdjustConfig.ENVIRONMENT_SANDBOX
        } else {
            LogLevel.SUPPRESS to AdjustConfig.ENVIRONMENT_PRODUCTION
        }

        val config = AdjustConfig(application, AppConfig.adjustAppToken, environment)
        config.setLogLevel(level)

        // Optional override of the base endpoint.
        if (CountryProvider.getInstance().currentCountry == Country.IN) {
            config.setUrlStrategy(
                listOf(INDIA_BASE_URL, BASE_URL),
                true,
                false
            )
        }
        // The listener captures only the constructor's repository and calls a companion function,
        // so it touches no instance state.
        config.setOnAttributionChangedListener { attribution ->
            onAttributionChanged(attributionProvider, attribution)
        }

        config.enablePreinstallTracking()

        // Setting up OAID
        AdjustOaid.readOaid(application)

        // Every config setter runs before this call, so the SDK starts with the full
        // configuration.
        Adjust.initSdk(config)
        Adjust.getGoogleAdId(application) { adjustGoogleAdId -> logGoogleAdId(adjustGoogleAdId) }

        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * Countries missing from this map get null. Unless the token scope is global, every event for
     * such a country is dropped.
     */
    private val countrySpecifivEventTokens = allTokens {
        putTokens(
            countryCode = Country.IN,
            eventTokens = mapOf(
                "first_order_created" to "onft4i",
                "first_order_created_precise" to "gr80q5",
                "order_created" to "pnu1v1",
                "registration" to "uldj6c",
            )
        )
        putTokens(
            countryCode = Country.TR,
            eventTokens = mapOf(
                "first_order_created" to "slptik",
                "first_order_created_precise" to "ei4gv8",
                "order_created" to "py0g5a",
                "registration" to "hvbuo6",
            )
        )
        putTokens(
            countryCode = Country.ID,
            eventTokens = mapOf(
                "first_order_created" to "lr08gt",
                "first_order_created_precise" to "pvf8je",
                "order_created" to "s67iq4",
                "registration" to "u3vt1l",
            )
        )
        putTokens(
            countryCode = Country.MX,
            eventTokens = mapOf(
                "first_order_created" to "6e7w5i",
                "first_order_created_precise" to "n7rjwm",
                "order_created" to "js5u5h",
                "registration" to "u18ffo",
            )
        )
    }

    /**
     * Used instead of the per-country tables when AppConfig.tokenScope is "global".
     */
    private val globalEventTokens = mapOf(
        "first_order_created" to "nvgvbo",
        "first_order_created_precise" to "3lznjl",
        "order_created" to "u3c410",
        "registration" to "4lwb4x"
    )

    override val type = AnalyticsSystemType.ADJUST

    override fun handleDeeplink(url: Uri) {
        super.handleDeeplink(url)
        Adjust.processDeeplink(AdjustDeeplink(url), application)
    }

    /**
     * A null value removes the parameter, so a cleared property is no longer attached to later
     * callbacks.
     */
    override fun setUserProperty(property: UserProperty) {
        val value = property.value
        if (value == null) {
            Adjust.removeGlobalCallbackParameter(property.key)
        } else {
            Adjust.addGlobalCallbackParameter(property.key, value)
        }
    }

    override fun trackEvent(event: Event) {
        // An event name with no token in the active table makes the method return without sending
        // anything.
        val eventToken = getEventToken(event) ?: return

        val adjustEvent = AdjustEvent(eventToken)

        event.parameters.forEach {
            // Each value is sent as its toString() form, so a null value becomes the text "null".
            adjustEvent.addCallbackParameter(it.key, it.value.toString())
        }

        if (event is MonetaryEvent) {
            // The amount is converted to a Double, and the currency code is passed unchanged.
            adjustEvent.setRevenue(
                event.monetaryValue.amount.toDouble(),
                event.monetaryValue.currencyCode
            )
        }

        Adjust.trackEvent(adjustEvent)
    }

    /**
     * Only pause and resume are forwarded to the SDK; the other callbacks do nothing.
     */
    private class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, savedInstanceState: Bundle) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
    }

    /**
     * Small builder: it runs the block with a new HashMap as receiver and returns that map typed
     * as a read-only Map.
     */
    private fun allTokens(block: HashMap<Country, Map<String, String>>.() -> Unit): Map<Country, Map<String, String>> {
        val allTokens = HashMap<Country, Map<String, String>>()
        block(allTokens)
        return allTokens
    }

    private fun HashMap<Country, Map<String, String>>.putTokens(
        countryCode: Country,
        eventTokens: Map<String, String>
    ) {
        // A second call for the same country replaces the earlier table.
        this[countryCode] = eventTokens
    }

    /**
     * Example: with tokenScope "global", "registration" gives "4lwb4x". Otherwise, with current
     * country TR it gives "hvbuo6", and with a country absent from the map it gives null.
     */
    private fun getEventToken(event: Event): String? {
        return if (AppConfig.tokenScope == "global") {
            globalEventTokens[event.name]
        } else {
            countrySpecifivEventTokens[CountryProvider.getInstance().currentCountry]?.get(
                event.name
            )
        }
    }

    companion object {
        private fun logGoogleAdId(googleAdId: String?) {
            logDefault("AD") { "Google Ad Id: $googleAdId" }
        }

        private fun onAttributionChanged(
            attributionProvider: AttributionRepository,
            attribution: AdjustAttribution
        ) {
            logDefault("Attribution") { "Adjust attribution received: ${attribution.trackerName}" }
            // A null network is stored as "organic". installTime is when this callback runs, not
            // when the app was installed.
            attributionProvider.setAttribution(
                Attribution(
                    attributionSource = AttributionSource.ADJUST,
                    mediaSource = attribution.network ?: "organic",
                    campaign = attribution.campaign,
                    installTime = DateTime.now()
                )
            )
        }
    }
}

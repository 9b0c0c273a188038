/*
 * Exposes feature flags and one string setting from the remote config service, and keeps in
 * key-value storage the app version at the last successful refresh. Each of these properties is
 * backed by an EntryDelegate whose construction registers the key and its type in actualKeys, so
 * actualRawEntries can list every registered key with its current string value. Reads are
 * synchronous and return whatever values are currently active. update fetches without caching,
 * then activates, and only after activation succeeds does it save the version and complete.
 */
package ru.mibetec.model.remoteconfig

import app.logging.logDefault
import buildinfo.AppConfig
import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.nullableStringPreference
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Completable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class FirebaseConfigProvider(val storage: KeyValueStorage): FirebaseConfigProviderContract {

    /**
     * Stored under its own name; it stays null until the first update completes activation against
     * this storage.
     */
    override var lastFirebaseConfigUpdateAppVersion: String? by storage.nullableStringPreference("lastFirebaseConfigUpdateAppVersion")

    /**
     * Mind not to trigger config instantiantion or update prematurely, until it is
     * initialized and actuallyy fetched.
     */
    private val config: FirebaseRemoteConfig by lazy {
        // The instance is first obtained by whichever comes first: a flag read, actualRawEntries
        // or update.
        FirebaseRemoteConfig.getInstance()
    }

    /// KEYS WITH TYPES

    override val actualKeys = mutableMapOf<String, KClass<out Any>>()

    /**
     * Takes the type from T, so entry<Boolean>("k") registers k as Boolean::class.
     */
    private inline fun <reified T : Any> entry(key: String) = EntryDelegate<T>(key, T::class)

    /**
     * Rebuilt on every access, with each registered key read through getString, so Boolean flags
     * also appear in their string form.
     */
    override val actualRawEntries: Map<String, String>
        get() = actualKeys.entries.map { entry ->
            val stringKey = entry.key
            stringKey to config.getString(stringKey)
        }.toMap()

    /**
     * Each delegate is created once during construction and registers its key then; a read calls
     * getValue and queries the config each time.
     */
    override val isOnboardingScreenEnabled: Boolean by EntryDelegate("is_onboarding_screen_enabled", Boolean::class)
    override val isSurgedPriceIndicatorEnabled: Boolean by EntryDelegate("should_show_surged_price_indication", Boolean::class)
    override val shouldRequireInsurance: Boolean by EntryDelegate("should_require_insurance", Boolean::class)
    override val shouldApplyExactAddress: Boolean by EntryDelegate("should_apply_exact_address", Boolean::class)
    override val shouldShowNewAsapForm: Boolean by EntryDelegate("should_show_new_asap_form", Boolean::class)
    override val isSurveyEnabled: Boolean by EntryDelegate("is_survey_enabled", Boolean::class)
    /**
     * The only String entry, so its getValue takes the getString branch.
     */
    override val asapEtaAvailability: String by EntryDelegate("asap_eta_availability", String::class)
    override val shouldRestrictScheduledTimeInterval: Boolean by EntryDelegate("should_restrict_scheduled_time_interval", Boolean::class)
    override val shouldShowOrderFormBuyoutWeb: Boolean by EntryDelegate("should_show_order_form_buyout_web", Boolean::class)
    override val shouldUseApiBasedGeocoder: Boolean by EntryDelegate("should_use_api_based_geocoder", Boolean::class)
    override val shouldShowNewOrderTrackingScreen: Boolean by EntryDelegate("should_show_new_order_tracking_screen", Boolean::class)
    override val shouldRequireManualSignupForPromocode: Boolean by EntryDelegate("should_require_manual_signup_for_promocode", Boolean::class)
    override val shouldShowWhiteLabelPromotion: Boolean by EntryDelegate("should_show_sender_name_settings_promo", Boolean::class)
    override val shouldUseNewWeightSelector: Boolean by EntryDelegate("should_use_new_weight_selector", Boolean::class)
    override val shouldShowProductSelectScreen: Boolean by EntryDelegate("should_show_product_select_screen_for_new_users", Boolean::class)
    override val isAvailableServicesPageEnabled: Boolean by EntryDelegate("is_available_services_page_enabled", Boolean::class)
    override val isActualPriceAsDiscountedPriceEnabled: Boolean by EntryDelegate("is_actual_price_as_discounted_price_enabled", Boolean::class)
    override val isLoginWithOtpEnabled: Boolean by EntryDelegate("is_login_with_otp_enabled", Boolean::class)
    override val isFillingAddressAnalyticsEnabled: Boolean by EntryDelegate("is_filling_address_analytics_enabled", Boolean::class)
    override val isNewOrderPageEnabled: Boolean by EntryDelegate("is_order_form_redesign_enabled", Boolean::class)

    override fun update(): Completable = Completable.create { emitter ->
        config.fetch(0) // 0 is need to actually make it not cached and be totally synchronized with the remote config
            .addOnSuccessListener {
                logDefault { "Firebase remote config fetched" }
                // Fetched values are not visible to reads until activate succeeds, so reads before
                // that return the previously active values.
                config.activate()
                    .addOnSuccessListener {
                        logDefault { "Firebase remote config activated" }

                        // Saved only after both fetch and activate succeed, so a failure at either
                        // step leaves the earlier version in storage.
                        lastFirebaseConfigUpdateAppVersion = AppConfig.appVersion

                        // The disposal check keeps a subscriber that already unsubscribed from
                        // being signaled; the fetch and activate tasks run on regardless.
                        if (!emitter.isDisposed) emitter.onComplete()
                    }
                    .addOnFailureListener { error ->
                        if (!emitter.isDisposed) emitter.onError(error)
                    }
            }
            .addOnFailureListener { error ->
                if (!emitter.isDisposed) emitter.onError(error)
            }
    }

    /**
     * type picks the config getter, while T is the declared property type; the two must match for
     * the cast in getValue to hold.
     */
    private inner class EntryDelegate<T>(private val key: String, private val type: KClass<out Any>) : ReadOnlyProperty<Any?, T> {

        // Every created entry registers its key and type
        init {
            // A repeated key overwrites the type registered earlier.
            actualKeys[key] = type
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            // Only Boolean and String are handled; any other type is accepted at registration but
            // throws on every read.
            val value = when(type) {
                Boolean::class -> config.getBoolean(key)
                String::class -> config.getString(key)
                else -> throw UnsupportedOperationException("Unsupported entry type")
            }
            @Suppress("UNCHECKED_CAST")
            return value as T
        }
    }
}

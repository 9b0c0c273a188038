/*
 * Defines the contract for remote configuration access: the app version stored at the last
 * refresh, the registry of keys with their raw values, an asynchronous update, and typed values
 * read synchronously.
 */
package ru.mibetec.model.remoteconfig

import io.reactivex.Completable
import kotlin.reflect.KClass

interface FirebaseConfigProviderContract {

    /**
     * Null in the implementation until an update has fully succeeded.
     */
    val lastFirebaseConfigUpdateAppVersion: String?

    val actualKeys: Map<String, KClass<out Any>>
    /**
     * Maps each registered key to its value as a string, whatever type the key was declared with.
     */
    val actualRawEntries: Map<String, String>

    /**
     * Fetches/synchronizes remote values
     */
    fun update(): Completable

    // SYNCHRONOUS VALUES ACCESS
    // The values are read synchronously.

    val isOnboardingScreenEnabled: Boolean
    val isSurgedPriceIndicatorEnabled: Boolean
    val shouldRequireInsurance: Boolean
    val shouldApplyExactAddress: Boolean
    val shouldShowNewAsapForm: Boolean
    val isSurveyEnabled: Boolean
    /**
     * The only String value here; all others are Boolean flags.
     */
    val asapEtaAvailability: String
    val shouldRestrictScheduledTimeInterval: Boolean
    val shouldShowOrderFormBuyoutWeb: Boolean
    val shouldUseApiBasedGeocoder: Boolean
    val shouldShowNewOrderTrackingScreen: Boolean
    val shouldRequireManualSignupForPromocode: Boolean
    val shouldShowWhiteLabelPromotion: Boolean
    val shouldUseNewWeightSelector: Boolean
    val shouldShowProductSelectScreen: Boolean
    val isAvailableServicesPageEnabled: Boolean
    val isActualPriceAsDiscountedPriceEnabled: Boolean
    val isLoginWithOtpEnabled: Boolean
    val isFillingAddressAnalyticsEnabled: Boolean
    val isNewOrderPageEnabled: Boolean
}

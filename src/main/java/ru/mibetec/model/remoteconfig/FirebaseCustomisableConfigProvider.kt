/*
 * Wraps another FirebaseConfigProviderContract so that each typed config value can be replaced by
 * a locally stored override. Calls to update, and the raw entry and key listings, go straight to
 * the wrapped provider. Every typed getter is instead routed through fieldCustomizer, which
 * receives a reference to the matching property of the wrapped provider. This class stores no
 * values itself, so each property access calls read again.
 */
package ru.mibetec.model.remoteconfig

import storage.PropertyAccessor

/**
 * When customization is enabled, this provider decorates
 * [firebaseConfigProvider] (ie. obtains real config values),
 * and tunes them up by overriding with values in [fieldCustomizer].
 *
 * When customization is disabled, do not use this class, and
 * use plain underlying [firebaseConfigProvider] directly.
 */
class FirebaseCustomisableConfigProvider(
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val fieldCustomizer: PropertyAccessor
) : FirebaseConfigProviderContract {

    /**
     * Refresh is delegated as it is, and fetching new values does not involve fieldCustomizer
     * here.
     */
    override fun update(): io.reactivex.Completable {
        return firebaseConfigProvider.update()
    }

    /**
     * Raw entries and keys come from the wrapped provider with no overrides applied, so they can
     * differ from the typed getters below when a field is customised.
     */
    override val actualRawEntries get() = firebaseConfigProvider.actualRawEntries

    override val actualKeys get() = firebaseConfigProvider.actualKeys

    /**
     * The argument is a bound reference to the wrapped provider's property, so read receives the
     * property itself rather than its current value. The declared type, a nullable String here,
     * sets the type that read must produce.
     */
    override val lastFirebaseConfigUpdateAppVersion get(): String? = fieldCustomizer.read(firebaseConfigProvider::lastFirebaseConfigUpdateAppVersion)

    override val isNewOrderPageEnabled get(): Boolean = fieldCustomizer.read(firebaseConfigProvider::isNewOrderPageEnabled)

    override val isAvailableServicesPageEnabled get(): Boolean = fieldCustomizer.read(firebaseConfigProvider::isAvailableServicesPageEnabled)

    override val isLoginWithOtpEnabled get(): Boolean = fieldCustomizer.read(firebaseConfigProvider::isLoginWithOtpEnabled)

    override val isOnboardingScreenEnabled: Boolean get() = fieldCustomizer.read(firebaseConfigProvider::isOnboardingScreenEnabled)

    override val shouldShowWhiteLabelPromotion: Boolean get() = fieldCustomizer.read(firebaseConfigProvider::shouldShowWhiteLabelPromotion)

    override val isActualPriceAsDiscountedPriceEnabled: Boolean get() = fieldCustomizer.read(firebaseConfigProvider::isActualPriceAsDiscountedPriceEnabled)

    override val isFillingAddressAnalyticsEnabled: Boolean get() = fieldCustomizer.read(firebaseConfigProvider::isFillingAddressAnalyticsEnabled)

    override val isSurveyEnabled: Boolean get() = fieldCustomizer.read(firebaseConfigProvider::isSurveyEnabled)

    override val shouldUseApiBasedGeocoder: Boolean get() = fieldCustomizer.read(firebaseConfigProvider::shouldUseApiBasedGeocoder)

    override val shouldUseNewWeightSelector: Boolean get() = fieldCustomizer.read(firebaseConfigProvider::shouldUseNewWeightSelector)

    override val shouldShowOrderFormBuyoutWeb: Boolean get() = fieldCustomizer.read(firebaseConfigProvider::shouldShowOrderFormBuyoutWeb)

    /**
     * This is the same pattern for a non-Boolean value, since every typed getter here goes through
     * the single generic read call whatever its type.
     */
    override val asapEtaAvailability: String get() = fieldCustomizer.read(firebaseConfigProvider::asapEtaAvailability)

    override val shouldRequireInsurance: Boolean get() = fieldCustomizer.read(firebaseConfigProvider::shouldRequireInsurance)

    override val shouldShowNewAsapForm: Boolean get() = fieldCustomizer.read(firebaseConfigProvider::shouldShowNewAsapForm)

    override val shouldShowNewOrderTrackingScreen: Boolean get() = fieldCustomizer.read(firebaseConfigProvider::shouldShowNewOrderTrackingScreen)

    override val shouldApplyExactAddress: Boolean get() = fieldCustomizer.read(firebaseConfigProvider::shouldApplyExactAddress)

    override val shouldRequireManualSignupForPromocode: Boolean get() = fieldCustomizer.read(firebaseConfigProvider::shouldRequireManualSignupForPromocode)

    override val shouldRestrictScheduledTimeInterval: Boolean get() = fieldCustomizer.read(firebaseConfigProvider::shouldRestrictScheduledTimeInterval)

    override val shouldShowProductSelectScreen: Boolean get() = fieldCustomizer.read(firebaseConfigProvider::shouldShowProductSelectScreen)

    /**
     * A field added to the contract gets customisation only if it is overridden here with this
     * same reference pattern.
     */
    override val isSurgedPriceIndicatorEnabled: Boolean get() = fieldCustomizer.read(firebaseConfigProvider::isSurgedPriceIndicatorEnabled)
}

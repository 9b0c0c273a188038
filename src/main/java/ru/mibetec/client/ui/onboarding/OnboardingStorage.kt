package ru.mibetec.client.ui.onboarding

import com.talledor.base.jsonstorage.JsonStorage
import com.talledor.base.jsonstorage.booleanPreference

/**
 * Хранилище данных для онбординга
 */
class OnboardingStorage(storage: JsonStorage) {

    /**
     * Stored under "onboardingShown" with a default of false, so onboarding shows until
     * markOnboardingShown runs.
     */
    private var onboardingShown by storage.booleanPreference(TAG_ONBOARDING_SHOWN, false)

    private fun isOnboardingShown(): Boolean = onboardingShown

    private fun setOnboardingShown(onboardingShown: Boolean) {
        this.onboardingShown = onboardingShown
    }

    fun shouldShowOnboarding(): Boolean = !isOnboardingShown()

    fun markOnboardingShown() {
        setOnboardingShown(true)
    }

    /**
     * Обнулить показ онбординга.
     */
    fun resetOnboardingShown() {
        // After this, shouldShowOnboarding returns true again.
        setOnboardingShown(false)
    }

    companion object {

        private const val TAG_ONBOARDING_SHOWN = "onboardingShown"
    }
}

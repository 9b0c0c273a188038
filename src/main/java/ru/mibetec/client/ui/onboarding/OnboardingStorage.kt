/*
 * Keeps one boolean flag in a key-value storage that records whether onboarding was shown. The
 * flag defaults to false, so shouldShowOnboarding returns true until markOnboardingShown runs.
 * resetOnboardingShown brings that state back.
 */
package ru.mibetec.client.ui.onboarding

import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.booleanPreference

/**
 * Хранилище данных для онбординга
 */
class OnboardingStorage(storage: KeyValueStorage) {

    /**
     * Delegated property bound to the key onboardingShown; reads and writes of shown go through
     * the storage preference rather than a plain field.
     */
    private var shown by storage.booleanPreference(TAG_ONBOARDING_SHOWN, false)

    private fun isOnboardingShown(): Boolean = shown

    private fun setOnboardingShown(onboardingShown: Boolean) {
        this.shown = onboardingShown
    }

    fun shouldShowOnboarding(): Boolean = !isOnboardingShown()

    fun markOnboardingShown() {
        setOnboardingShown(true)
    }

    /**
     * Обнулить показ онбординга.
     */
    fun resetOnboardingShown() {
        setOnboardingShown(false)
    }

    companion object {

        private const val TAG_ONBOARDING_SHOWN = "onboardingShown"
    }
}

/*
 * Creates OnboardingStorage scoped to the onboarding_ui namespace of the given JSON storage.
 */
package ru.mibetec.client.ui.onboarding

import com.talledor.base.jsonstorage.JsonStorage

class OnboardingViewStateModule {

    fun createOnboardingStorage(storage: JsonStorage): OnboardingStorage =
        OnboardingStorage(storage.namespace("onboarding_ui"))
}

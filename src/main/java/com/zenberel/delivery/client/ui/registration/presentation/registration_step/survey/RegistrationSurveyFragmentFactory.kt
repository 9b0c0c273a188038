package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey

import androidx.fragment.app.FragmentFactory

import u4.d_2

internal class RegistrationSurveyFragmentFactory : d_2 {
    /**
     * The FragmentFactory argument is unused; a fresh fragment is returned each time.
     */
    override fun a(factory: FragmentFactory): RegistrationSurveyFragment {
        return RegistrationSurveyFragment.createInstance()
    }
}

/*
 * Supplies the survey registration step to Cicerone navigation by creating a new
 * RegistrationSurveyFragment on every call.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey

import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.FragmentScreen

internal class RegistrationSurveyFragmentFactory : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): RegistrationSurveyFragment {
        return RegistrationSurveyFragment.createInstance()
    }
}

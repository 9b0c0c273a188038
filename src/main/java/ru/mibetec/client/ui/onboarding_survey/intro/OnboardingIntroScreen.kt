/*
 * Cicerone screen that builds a new intro fragment each time; the supplied FragmentFactory is not
 * used.
 */
package ru.mibetec.client.ui.onboarding_survey.intro

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class OnboardingIntroScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory) = OnboardingIntroFragment.newInstance()
}

/*
 * Builds the Cicerone screen for the onboarding survey fragment with its static factory; the given
 * FragmentFactory is not used.
 */
package ru.mibetec.client.ui.onboarding_survey.survey

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class OnboardingSurveyFragmentFactory() : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): OnboardingSurveyFragment {
        return OnboardingSurveyFragment.newInstance()
    }
}

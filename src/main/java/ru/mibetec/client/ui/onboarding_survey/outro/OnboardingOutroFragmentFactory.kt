/*
 * A Cicerone screen that builds the outro fragment through its newInstance factory and does not
 * use the FragmentFactory it is given.
 */
package ru.mibetec.client.ui.onboarding_survey.outro

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class OnboardingOutroFragmentFactory : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): OnboardingOutroFragment {
        return OnboardingOutroFragment.newInstance()
    }
}

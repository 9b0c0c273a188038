/*
 * Cicerone screen that builds the name registration step by calling NameFragment.newInstance and
 * ignoring the supplied FragmentFactory.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class NameFragmentFactory : FragmentScreen {
    override fun createFragment(factory: FragmentFactory) = NameFragment.newInstance()
}

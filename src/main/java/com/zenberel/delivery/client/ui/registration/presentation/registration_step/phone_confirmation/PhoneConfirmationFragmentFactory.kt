/*
 * Supplies the phone confirmation screen to Cicerone navigation by building a new
 * PhoneConfirmationFragment on every call, ignoring the given FragmentFactory.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation

import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.FragmentScreen

class PhoneConfirmationFragmentFactory : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): PhoneConfirmationFragment {
        return PhoneConfirmationFragment.newInstance()
    }
}

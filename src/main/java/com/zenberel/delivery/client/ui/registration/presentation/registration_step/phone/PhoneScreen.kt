/*
 * Cicerone screen that holds the four optional phone-step values and hands them to
 * PhoneFragment.newInstance when the router builds the fragment; the FragmentFactory passed in is
 * not used.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

internal class PhoneScreen(
    private val initialPhone: String?,
    private val customTitle : String?,
    private val customSubtitle: String?,
    private val fromLogin: Boolean?
) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): PhoneFragment {
        return PhoneFragment.newInstance(initialPhone, customTitle, customSubtitle, fromLogin)
    }
}

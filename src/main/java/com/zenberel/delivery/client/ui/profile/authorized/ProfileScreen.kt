/*
 * Cicerone screen that always returns a fresh ProfileFragment from ProfileFragment.create(),
 * leaving the supplied FragmentFactory unused.
 */
package com.zenberel.delivery.client.ui.profile.authorized

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Screen with registered user profile page.
 */
class ProfileScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): ProfileFragment {
        return ProfileFragment.create()
    }
}

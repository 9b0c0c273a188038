/*
 * Cicerone screen for login that ignores the FragmentFactory argument and returns a new
 * LoginFragment on each call.
 */
package com.zenberel.delivery.client.login_ui

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class LoginScreenFactory : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): LoginFragment {
        return LoginFragment.create()
    }
}

/*
 * A Cicerone screen that ignores the supplied FragmentFactory and builds a new fragment through
 * create.
 */
package com.zenberel.delivery.client.ui.profile.unauthorized

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class UnauthorizedProfileFragmentFactory : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): UnauthorizedProfileFragment {
        return UnauthorizedProfileFragment.create()
    }
}

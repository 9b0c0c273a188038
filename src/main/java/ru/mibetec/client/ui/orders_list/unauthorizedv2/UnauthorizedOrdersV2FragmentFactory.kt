/*
 * Cicerone screen that builds a fresh fragment each time and ignores the FragmentFactory it is
 * given.
 */
package ru.mibetec.client.ui.orders_list.unauthorizedv2

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class UnauthorizedOrdersV2FragmentFactory : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): UnauthorizedOrdersV2Fragment =
        UnauthorizedOrdersV2Fragment.newInstance()
}

/*
 * Cicerone screen that creates the signed-out orders fragment and ignores the FragmentFactory it
 * is passed.
 */
package ru.mibetec.client.ui.orders_list.unauthorized

import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.FragmentScreen

class UnauthorizedOrdersFragmentFactory() : FragmentScreen {

    override fun createFragment(factory: FragmentFactory) = UnauthorizedOrdersFragment.newInstance()
}

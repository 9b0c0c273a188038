/*
 * A Cicerone screen that builds a new DeliveryTypeFragment on each call and ignores the
 * FragmentFactory it is given.
 */
package com.zenberel.delivery.client.ui.orders.geo_link_address.delivery.type

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class DeliveryTypeFragmentFactory : FragmentScreen {
    override fun createFragment(factory: FragmentFactory) = DeliveryTypeFragment.newInstance()
}

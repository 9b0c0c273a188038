/*
 * Navigation entry for the address type step; createFragment passes the address to newInstance and
 * ignores the given FragmentFactory.
 */
package com.zenberel.delivery.client.ui.orders.geo_link_address.address.type

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class AddressTypeScreen(private val address: String) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory) = AddressTypeFragment.newInstance(address)
}

/*
 * Outer-router destination that starts the geo-link flow for an address and passes the completion
 * callback through.
 */
package com.zenberel.delivery.client.ui.orders.geo_link_address

import androidx.fragment.app.FragmentFactory
import ru.mibetec.base.model.order.OrderFormType
import com.github.terrakok.cicerone.androidx.FragmentScreen

class GeoLinkAddressScreen(
    private val address: String,
    private val onGeoLinkFlowComplete: (Int, String, OrderFormType?, Long?) -> Unit,
) : FragmentScreen {
    /**
     * Builds a new fragment on every call and ignores the given FragmentFactory.
     */
    override fun createFragment(factory: FragmentFactory): GeoLinkAddressFragment =
        GeoLinkAddressFragment.newInstance(address, onGeoLinkFlowComplete)
}

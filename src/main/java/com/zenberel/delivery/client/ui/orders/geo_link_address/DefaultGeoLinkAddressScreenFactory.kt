/*
 * Maps the geo-link flow's navigation requests to the concrete screens its inner router opens.
 */
package com.zenberel.delivery.client.ui.orders.geo_link_address

import com.zenberel.delivery.client.ui.orders.geo_link_address.address.type.AddressTypeScreen
import com.zenberel.delivery.client.ui.orders.geo_link_address.delivery.type.DeliveryTypeFragmentFactory

class DefaultGeoLinkAddressScreenFactory : GeoLinkAddressFlowDependencies {
    override fun getAddressNavigationFor(address: String): AddressTypeScreen {
        return AddressTypeScreen(address)
    }

    /**
     * Opened once an address field is set; each call returns a new factory.
     */
    override fun getAddressNavigation() = DeliveryTypeFragmentFactory()
}

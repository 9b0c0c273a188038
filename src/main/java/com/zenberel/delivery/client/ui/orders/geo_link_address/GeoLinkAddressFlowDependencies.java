package com.zenberel.delivery.client.ui.orders.geo_link_address;

import navigation.NetworkRequest2;

/**
 * Source of navigation requests for the flow, either without an address or for a given address
 * string.
 */
public interface GeoLinkAddressFlowDependencies {
    NetworkRequest2 getAddressNavigation();
    NetworkRequest2 getAddressNavigationFor(String address);
}

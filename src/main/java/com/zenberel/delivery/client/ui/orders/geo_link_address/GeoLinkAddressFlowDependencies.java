/*
 * Supplies the geo-link flow with address navigation screens, either plain or for a given address.
 */
package com.zenberel.delivery.client.ui.orders.geo_link_address;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

public interface GeoLinkAddressFlowDependencies {
    FragmentScreen getAddressNavigation();
    FragmentScreen getAddressNavigationFor(String address);
}

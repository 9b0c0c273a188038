/*
 * Stateless holder with one shared INSTANCE; the private constructor prevents others.
 */
package com.zenberel.delivery.client.ui.orders.geo_link_address;

public final class GeoLinkAddressDefaults {
    public static final GeoLinkAddressDefaults INSTANCE = new GeoLinkAddressDefaults();

    private GeoLinkAddressDefaults() {}
}

package com.zenberel.delivery.client.ui.orders.detailv2.details;

import navigation.NetworkRequest2;

/**
 * Returns a NetworkRequest2 despite the provider's name.
 */
public interface OrderDetailsComponentProvider {
    NetworkRequest2 getComponent();
}

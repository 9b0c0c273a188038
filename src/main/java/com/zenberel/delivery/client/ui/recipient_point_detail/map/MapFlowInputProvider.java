package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import t4.NetworkRequest2;

/**
 * Supplies the router the map flow uses.
 */
public interface MapFlowInputProvider {
    NetworkRequest2 getRouter();
}

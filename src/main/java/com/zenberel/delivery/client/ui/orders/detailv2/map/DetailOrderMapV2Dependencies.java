package com.zenberel.delivery.client.ui.orders.detailv2.map;

import navigation.NetworkRequest2;

/**
 * What the map screen needs from outside its own module.
 */
public abstract interface DetailOrderMapV2Dependencies {
  /**
   * Returns a NetworkRequest2, despite the method name.
   */
  public abstract NetworkRequest2 getRouter();
}

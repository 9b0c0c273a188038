/*
 * Exposes one dependency, a cicerone Screen returned by getRouter.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map;

import com.github.terrakok.cicerone.Screen;

public abstract interface DetailOrderMapV2Dependencies {
  public abstract Screen getRouter();
}

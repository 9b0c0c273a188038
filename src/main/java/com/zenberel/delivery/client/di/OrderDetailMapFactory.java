/*
 * Provides DetailOrderMapV2Dependencies from UiModule's order detail map presenter. The module is
 * stored once, and both get and a direct static call go through the same null-checked path.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2Dependencies;

import dagger.internal.Preconditions;

public final class OrderDetailMapFactory implements dagger.internal.Factory {
  private final UiModule component;

  public OrderDetailMapFactory(UiModule component) {
    this.component = component;
  }

  /**
   * Equivalent to calling the constructor; it keeps the given UiModule as is.
   */
  public static OrderDetailMapFactory create(UiModule component) {
    return new OrderDetailMapFactory(component);
  }

  public static DetailOrderMapV2Dependencies provideOrderDetailMap(UiModule component) {
    // The map presenter is returned as DetailOrderMapV2Dependencies; get calls this on every
    // request without caching.
    return Preconditions.checkNotNullFromProvides(component.provideOrderDetailMapPresenter());
  }

  @Override
  public DetailOrderMapV2Dependencies get() {
    return provideOrderDetailMap(component);
  }
}

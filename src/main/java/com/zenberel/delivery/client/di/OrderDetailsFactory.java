/*
 * Provides OrderDetailsComponentProvider from UiModule.provideOrderDetailsPresenter, routing get
 * through the static provideOrderDetails.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.orders.detailv2.details.OrderDetailsComponentProvider;

import dagger.internal.Preconditions;

public final class OrderDetailsFactory implements dagger.internal.Factory {
  private final UiModule component;

  public OrderDetailsFactory(UiModule component) {
    this.component = component;
  }

  public static OrderDetailsFactory create(UiModule component) {
    return new OrderDetailsFactory(component);
  }

  public static OrderDetailsComponentProvider provideOrderDetails(UiModule component) {
    // checkNotNullFromProvides throws NullPointerException if the presenter is null and otherwise
    // returns it unchanged.
    return Preconditions.checkNotNullFromProvides(component.provideOrderDetailsPresenter());
  }

  @Override
  public OrderDetailsComponentProvider get() {
    return provideOrderDetails(component);
  }
}

/*
 * Provides DetailOrderFlowRouter from UiModule.provideOrderDetailFlow, with get forwarding to the
 * static provideOrderDetailFlow.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowRouter;

import dagger.internal.Preconditions;

public final class OrderDetailFlowFactory implements dagger.internal.Factory {
  private final UiModule component;

  public OrderDetailFlowFactory(UiModule component) {
    this.component = component;
  }

  public static OrderDetailFlowFactory create(UiModule component) {
    return new OrderDetailFlowFactory(component);
  }

  public static DetailOrderFlowRouter provideOrderDetailFlow(UiModule component) {
    // Stores nothing, so each call asks UiModule again, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideOrderDetailFlow());
  }

  @Override
  public DetailOrderFlowRouter get() {
    return provideOrderDetailFlow(component);
  }
}

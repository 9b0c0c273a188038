/*
 * Provides OrderMessagesFactoryProvider from UiModule.provideOrderMessagesPresenter. The module
 * given at construction is the only state, and get forwards to the static method.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.orders.detailv2.messages.OrderMessagesFactoryProvider;

import dagger.internal.Preconditions;

public final class OrderMessagesFactory implements dagger.internal.Factory {
  private final UiModule component;

  public OrderMessagesFactory(UiModule component) {
    this.component = component;
  }

  public static OrderMessagesFactory create(UiModule component) {
    return new OrderMessagesFactory(component);
  }

  public static OrderMessagesFactoryProvider provideOrderMessages(UiModule component) {
    // The messages presenter is exposed as OrderMessagesFactoryProvider.
    return Preconditions.checkNotNullFromProvides(component.provideOrderMessagesPresenter());
  }

  /**
   * Keeps nothing between calls, so what it returns is entirely decided by UiModule on each call.
   */
  @Override
  public OrderMessagesFactoryProvider get() {
    return provideOrderMessages(component);
  }
}

/*
 * Provides OrdersScreenContract by passing a DetailOrderIntentFactory and a
 * DetailRecipientPointIntentFactory into UiModule.provideOrderRecipientRouter. The factory keeps
 * the module and two raw providers. Each get call resolves paramProvider and then storeProvider,
 * casts their values and forwards them to the static provideSession.
 */
package com.zenberel.delivery.client.di;

import dagger.internal.Preconditions;

import orderdetail.DetailOrderIntentFactory;

import app.ui.resources.OrdersScreenContract;

import javax.inject.Provider;

import recipientpoint.DetailRecipientPointIntentFactory;

public final class SessionBoundFactory implements dagger.internal.Factory {
  private final UiModule component;

  private final Provider paramProvider;

  /**
   * Must yield a DetailRecipientPointIntentFactory, since get casts its value to that type.
   */
  private final Provider storeProvider;

  public SessionBoundFactory(UiModule component, Provider paramProvider,
      Provider storeProvider) {
    this.component = component;
    this.paramProvider = paramProvider;
    this.storeProvider = storeProvider;
  }

  public static SessionBoundFactory create(UiModule component, Provider paramProvider,
      Provider storeProvider) {
    return new SessionBoundFactory(component, paramProvider, storeProvider);
  }

  /**
   * The param and store arguments map to UiModule's two parameters in that order. A null router
   * throws NullPointerException.
   */
  public static OrdersScreenContract provideSession(UiModule component,
      DetailOrderIntentFactory param, DetailRecipientPointIntentFactory store) {
    return Preconditions.checkNotNullFromProvides(component.provideOrderRecipientRouter(param, store));
  }

  @Override
  public OrdersScreenContract get() {
    return provideSession(component, (DetailOrderIntentFactory) paramProvider.get(),
        (DetailRecipientPointIntentFactory) storeProvider.get());
  }
}

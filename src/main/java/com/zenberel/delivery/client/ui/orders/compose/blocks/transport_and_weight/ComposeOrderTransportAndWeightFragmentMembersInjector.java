/*
 * Stores the supplied presenter Provider in the fragment's package-visible presenterProvider
 * field, so the fragment itself decides when to call get().
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight;

import javax.inject.Provider;

public abstract class ComposeOrderTransportAndWeightFragmentMembersInjector {
  public static void injectPresenter(
      ComposeOrderTransportAndWeightFragment instance, Provider presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}

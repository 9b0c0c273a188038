/*
 * Assigns the presenter Provider to the weight fragment's presenterProvider field; the fragment
 * itself calls get() when needed.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.weight;

import javax.inject.Provider;

public abstract class ComposeOrderWeightFragmentMembersInjector {
  public static void injectPresenter(
      ComposeOrderWeightFragment instance, Provider presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}

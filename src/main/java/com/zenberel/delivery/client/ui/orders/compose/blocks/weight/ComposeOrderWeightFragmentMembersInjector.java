package com.zenberel.delivery.client.ui.orders.compose.blocks.weight;

import inject.PresenterProvider;

public abstract class ComposeOrderWeightFragmentMembersInjector {
  /**
   * Sets presenterProvider on the fragment directly; the value is stored unchecked.
   */
  public static void injectPresenter(
      ComposeOrderWeightFragment instance, PresenterProvider presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}

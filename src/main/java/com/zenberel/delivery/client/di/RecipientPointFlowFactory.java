/*
 * Provides DetailRecipientPointFlowDependencies from UiModule.provideRecipientPointFlow, keeping
 * only the module given at construction.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowDependencies;

import dagger.internal.Preconditions;

public final class RecipientPointFlowFactory implements dagger.internal.Factory {
  private final UiModule component;

  public RecipientPointFlowFactory(UiModule component) {
    this.component = component;
  }

  public static RecipientPointFlowFactory create(UiModule component) {
    return new RecipientPointFlowFactory(component);
  }

  /**
   * Also callable without a factory instance. If the flow is null, checkNotNullFromProvides throws
   * NullPointerException.
   */
  public static DetailRecipientPointFlowDependencies provideRecipientPointFlow(UiModule component) {
    // The flow from UiModule is returned as DetailRecipientPointFlowDependencies; get delegates
    // here without caching.
    return Preconditions.checkNotNullFromProvides(component.provideRecipientPointFlow());
  }

  @Override
  public DetailRecipientPointFlowDependencies get() {
    return provideRecipientPointFlow(component);
  }
}

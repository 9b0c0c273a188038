/*
 * Provides FullscreenDetailRecipientPointFlowContract from UiModule's recipient point detail
 * presenter. The module is stored once, and get routes through the static
 * provideRecipientPointDetail, which applies the null check.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowContract;

import dagger.internal.Preconditions;

public final class RecipientPointDetailFactory implements dagger.internal.Factory {
  private final UiModule component;

  public RecipientPointDetailFactory(UiModule component) {
    this.component = component;
  }

  /**
   * Builds the factory the same way as the constructor and keeps the module reference as passed
   * in.
   */
  public static RecipientPointDetailFactory create(UiModule component) {
    return new RecipientPointDetailFactory(component);
  }

  public static FullscreenDetailRecipientPointFlowContract provideRecipientPointDetail(
      UiModule component) {
    // The detail presenter is returned as FullscreenDetailRecipientPointFlowContract; an
    // incompatible return type fails to compile.
    return Preconditions.checkNotNullFromProvides(component.provideRecipientPointDetailPresenter());
  }

  /**
   * Holds no per-call state, so concurrent calls share only the module.
   */
  @Override
  public FullscreenDetailRecipientPointFlowContract get() {
    return provideRecipientPointDetail(component);
  }
}

/*
 * Provides MapFlowInputProvider from UiModule.provideRecipientPointMapPresenter. The module fixed
 * at construction is the only state, and get uses the static method below.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.recipient_point_detail.map.MapFlowInputProvider;

import dagger.internal.Preconditions;

public final class RecipientPointMapFactory implements dagger.internal.Factory {
  private final UiModule component;

  public RecipientPointMapFactory(UiModule component) {
    this.component = component;
  }

  public static RecipientPointMapFactory create(UiModule component) {
    return new RecipientPointMapFactory(component);
  }

  public static MapFlowInputProvider provideRecipientPointMap(UiModule component) {
    // The map presenter is returned as MapFlowInputProvider; changing the UiModule return type
    // affects this method.
    return Preconditions.checkNotNullFromProvides(component.provideRecipientPointMapPresenter());
  }

  /**
   * A null presenter throws NullPointerException in the static method before anything is returned.
   */
  @Override
  public MapFlowInputProvider get() {
    return provideRecipientPointMap(component);
  }
}

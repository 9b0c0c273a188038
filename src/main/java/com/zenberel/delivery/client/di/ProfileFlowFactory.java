/*
 * Provides ProfileFlowRouter from UiModule.provideProfileFlow. The module given to create or the
 * constructor is kept for the factory's lifetime and used on each lookup.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowRouter;

import dagger.internal.Preconditions;

public final class ProfileFlowFactory implements dagger.internal.Factory {
  private final UiModule component;

  public ProfileFlowFactory(UiModule component) {
    this.component = component;
  }

  public static ProfileFlowFactory create(UiModule component) {
    return new ProfileFlowFactory(component);
  }

  /**
   * A null flow from UiModule causes NullPointerException here.
   */
  public static ProfileFlowRouter provideProfileFlow(UiModule component) {
    // The profile flow is returned as ProfileFlowRouter; UiModule is queried again on each get
    // call.
    return Preconditions.checkNotNullFromProvides(component.provideProfileFlow());
  }

  @Override
  public ProfileFlowRouter get() {
    return provideProfileFlow(component);
  }
}

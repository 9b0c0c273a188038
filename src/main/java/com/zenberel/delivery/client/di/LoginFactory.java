/*
 * Provides LoginFlowDependencies from UiModule.provideLoginPresenter, routing get through the
 * static provideLogin so that both paths share one null check.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.login_ui.LoginFlowDependencies;

import dagger.internal.Preconditions;

public final class LoginFactory implements dagger.internal.Factory {
  private final UiModule component;

  public LoginFactory(UiModule component) {
    this.component = component;
  }

  public static LoginFactory create(UiModule component) {
    return new LoginFactory(component);
  }

  public static LoginFlowDependencies provideLogin(UiModule component) {
    // The login presenter is returned as LoginFlowDependencies on each call.
    return Preconditions.checkNotNullFromProvides(component.provideLoginPresenter());
  }

  /**
   * Holds no state besides the module, so get may be called any number of times.
   */
  @Override
  public LoginFlowDependencies get() {
    return provideLogin(component);
  }
}

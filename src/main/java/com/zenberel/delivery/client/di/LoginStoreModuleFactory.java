/*
 * Provides the login store object from UiModule.provideStoreLoginPresenter, with get forwarding to
 * the static provideLoginStore.
 */
package com.zenberel.delivery.client.di;

import dagger.internal.Preconditions;

public final class LoginStoreModuleFactory implements dagger.internal.Factory {
  private final UiModule component;

  public LoginStoreModuleFactory(UiModule component) {
    this.component = component;
  }

  public static LoginStoreModuleFactory create(UiModule component) {
    return new LoginStoreModuleFactory(component);
  }

  public static com.zenberel.delivery.client.login_ui.store.LoginStoreFactory provideLoginStore(
      UiModule component) {
    // If the presenter method returns null, checkNotNullFromProvides throws NullPointerException
    // rather than passing it on.
    return Preconditions.checkNotNullFromProvides(component.provideStoreLoginPresenter());
  }

  @Override
  public com.zenberel.delivery.client.login_ui.store.LoginStoreFactory get() {
    return provideLoginStore(component);
  }
}

/*
 * Provides ScreenFactoryContract from UiModule.providePersonLoginPresenter, with get forwarding to
 * the static providePersonLogin.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.login_ui.person.ScreenFactoryContract;

import dagger.internal.Preconditions;

public final class PersonLoginFactory implements dagger.internal.Factory {
  private final UiModule component;

  public PersonLoginFactory(UiModule component) {
    this.component = component;
  }

  public static PersonLoginFactory create(UiModule component) {
    return new PersonLoginFactory(component);
  }

  public static ScreenFactoryContract providePersonLogin(UiModule component) {
    // The person login presenter is exposed under ScreenFactoryContract.
    return Preconditions.checkNotNullFromProvides(component.providePersonLoginPresenter());
  }

  /**
   * Keeps no cache, so each call asks UiModule again, and a null result throws
   * NullPointerException.
   */
  @Override
  public ScreenFactoryContract get() {
    return providePersonLogin(component);
  }
}

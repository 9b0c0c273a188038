/*
 * Supplies a RegistrationRepository by calling provideRegistrationPresenter on the UiModule held
 * since construction. No providers are involved, so every get() asks that same module instance. A
 * null result throws NullPointerException.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.registration.presentation.RegistrationRepository;

public final class RegistrationPresenterFactory implements dagger.internal.Factory {
  /**
   * The module is fixed for this factory's lifetime; create() with a different UiModule yields a
   * separate factory.
   */
  private final UiModule component;

  public RegistrationPresenterFactory(UiModule uiModule) {
    this.component = uiModule;
  }

  public static RegistrationPresenterFactory create(UiModule uiModule) {
    return new RegistrationPresenterFactory(uiModule);
  }

  public static RegistrationRepository provideRegistrationPresenter(UiModule uiModule) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(uiModule.provideRegistrationPresenter());
  }

  @Override
  public RegistrationRepository get() {
    return provideRegistrationPresenter(component);
  }
}

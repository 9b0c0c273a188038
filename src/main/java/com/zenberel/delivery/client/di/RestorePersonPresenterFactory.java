/*
 * Supplies a RestorePersonRouter by calling provideRestorePersonPresenter on the UiModule held
 * since construction. It has no providers, so each get() queries the same module, and a null
 * result throws NullPointerException.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonRouter;

public final class RestorePersonPresenterFactory implements dagger.internal.Factory {
  private final UiModule component;

  public RestorePersonPresenterFactory(UiModule uiModule) {
    this.component = uiModule;
  }

  public static RestorePersonPresenterFactory create(UiModule uiModule) {
    return new RestorePersonPresenterFactory(uiModule);
  }

  public static RestorePersonRouter provideRestorePersonPresenter(UiModule uiModule) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(uiModule.provideRestorePersonPresenter());
  }

  @Override
  public RestorePersonRouter get() {
    // The module stored at construction is reused for every call.
    return provideRestorePersonPresenter(component);
  }
}

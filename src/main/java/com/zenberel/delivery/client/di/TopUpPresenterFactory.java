/*
 * Supplies a TopUpRouter by calling provideTopUpPresenter on the UiModule held since construction.
 * Each get() uses that same module, and a null result throws NullPointerException.
 */
package com.zenberel.delivery.client.di;

import ru.mibetec.client.ui.top_up.TopUpRouter;

public final class TopUpPresenterFactory implements dagger.internal.Factory {
  private final UiModule component;

  public TopUpPresenterFactory(UiModule uiModule) {
    this.component = uiModule;
  }

  public static TopUpPresenterFactory create(UiModule uiModule) {
    return new TopUpPresenterFactory(uiModule);
  }

  public static TopUpRouter provideTopUpPresenter(UiModule uiModule) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(uiModule.provideTopUpPresenter());
  }

  @Override
  public TopUpRouter get() {
    // No providers are resolved here; the only input is the stored module.
    return provideTopUpPresenter(component);
  }
}

/*
 * Dagger factory that builds a TrivialBottomPanelFlowPresenter by asking a
 * TrivialBottomPanelFlowPresenterFactory to create it for a fragment. get() pulls the fragment
 * from the raw provider on each call, casts it, and passes both to the static provide method,
 * which rejects a null result.
 */
package ru.mibetec.base.ui.trivial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrivialBottomPanelFlowPresenter_Factory implements Factory<TrivialBottomPanelFlowPresenter> {
  private final TrivialBottomPanelFlowPresenterFactory component;

  /**
   * Raw Provider, so its value is cast to TrivialBottomPanelFlowFragment inside get().
   */
  private final javax.inject.Provider fragmentProvider;

  public TrivialBottomPanelFlowPresenter_Factory(TrivialBottomPanelFlowPresenterFactory component,
      javax.inject.Provider fragmentProvider) {
    this.component = component;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public TrivialBottomPanelFlowPresenter get() {
    // The cast throws ClassCastException if the provider yields any other type.
    return provideTrivialBottomPanelFlowPresenter(component, (TrivialBottomPanelFlowFragment) fragmentProvider.get());
  }

  public static TrivialBottomPanelFlowPresenter_Factory create(TrivialBottomPanelFlowPresenterFactory component,
      javax.inject.Provider fragmentProvider) {
    return new TrivialBottomPanelFlowPresenter_Factory(component, fragmentProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when createPresenter returns null.
   */
  public static TrivialBottomPanelFlowPresenter provideTrivialBottomPanelFlowPresenter(
      TrivialBottomPanelFlowPresenterFactory component, TrivialBottomPanelFlowFragment fragment) {
    // The component builds the presenter; the result is checked and returned, so the component
    // must return this presenter type.
    return Preconditions.checkNotNullFromProvides(component.createPresenter(fragment));
  }
}

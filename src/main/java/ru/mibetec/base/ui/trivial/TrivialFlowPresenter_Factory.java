/*
 * Dagger factory that gets a TrivialFlowPresenter from an IntroCoordinator, passing it a
 * TrivialFlowFragment taken from a raw provider. get() fetches and casts the fragment on every
 * call, then delegates to the static provide method, which throws NullPointerException if the
 * coordinator returns null.
 */
package ru.mibetec.base.ui.trivial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrivialFlowPresenter_Factory implements Factory<TrivialFlowPresenter> {
  private final IntroCoordinator component;

  private final javax.inject.Provider fragmentProvider;

  public TrivialFlowPresenter_Factory(IntroCoordinator component,
      javax.inject.Provider fragmentProvider) {
    this.component = component;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public TrivialFlowPresenter get() {
    // The cast fails with ClassCastException if the provider yields a different type.
    return provideTrivialFlowPresenter(component, (TrivialFlowFragment) fragmentProvider.get());
  }

  public static TrivialFlowPresenter_Factory create(IntroCoordinator component,
      javax.inject.Provider fragmentProvider) {
    return new TrivialFlowPresenter_Factory(component, fragmentProvider);
  }

  public static TrivialFlowPresenter provideTrivialFlowPresenter(IntroCoordinator component,
      TrivialFlowFragment fragment) {
    // The component creates the presenter and its result is checked before it is returned.
    return Preconditions.checkNotNullFromProvides(component.createPresenter(fragment));
  }
}

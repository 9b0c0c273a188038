/*
 * Dagger factory building a RestorePersonPasswordFlowPresenter from a
 * RestorePersonPasswordFlowPresenterFactory and three untyped providers for the fragment, a
 * RestorePersonRouter and the auth contract. The providers are raw javax.inject.Provider values,
 * so only the casts in get check their element types, not the compiler. get resolves them in the
 * order fragment, router, auth. It passes the values to the static proxyProvidePresenter, which
 * calls createPresenter and rejects a null result.
 */
package com.zenberel.delivery.client.login_ui.restore.person;

import ru.mibetec.client.model.auth.AuthProviderContract;

/**
 * Builds a RestorePersonPasswordFlowPresenter by pulling the fragment, router and auth contract
 * from their providers and handing them to the component's providePresenter method.
 */
public final class RestorePersonPasswordFlowPresenterFactory_CreatePresenterFactory implements dagger.internal.Factory<RestorePersonPasswordFlowPresenter> {
  /**
   * The object whose createPresenter builds the presenter; it is held for this factory's lifetime.
   */
  private final RestorePersonPasswordFlowPresenterFactory component;

  /**
   * Raw provider; each get casts its value to RestorePersonPasswordFlowFragment.
   */
  private final javax.inject.Provider fragmentProvider$android_core_releaseFull;

  /**
   * Raw provider whose value get casts to RestorePersonRouter.
   */
  private final javax.inject.Provider routerProvider$android_core_releaseFull;

  /**
   * Raw provider whose value get casts to AuthProviderContract.
   */
  private final javax.inject.Provider authContractProvider$android_core_releaseFull;

  /**
   * Stores the component and providers as passed, without null checks; a null provider shows up as
   * a NullPointerException once get calls it.
   */
  public RestorePersonPasswordFlowPresenterFactory_CreatePresenterFactory(RestorePersonPasswordFlowPresenterFactory component,
      javax.inject.Provider fragmentProvider$android_core_releaseFull,
      javax.inject.Provider routerProvider$android_core_releaseFull,
      javax.inject.Provider authContractProvider$android_core_releaseFull) {
    this.component = component;
    this.fragmentProvider$android_core_releaseFull = fragmentProvider$android_core_releaseFull;
    this.routerProvider$android_core_releaseFull = routerProvider$android_core_releaseFull;
    this.authContractProvider$android_core_releaseFull = authContractProvider$android_core_releaseFull;
  }

  /**
   * Static creator that wraps the given component and providers without calling any of them, so
   * nothing is resolved until get runs.
   */
  public static RestorePersonPasswordFlowPresenterFactory_CreatePresenterFactory create(
      RestorePersonPasswordFlowPresenterFactory component,
      javax.inject.Provider fragmentProvider$android_core_releaseFull,
      javax.inject.Provider routerProvider$android_core_releaseFull,
      javax.inject.Provider authContractProvider$android_core_releaseFull) {
    return new RestorePersonPasswordFlowPresenterFactory_CreatePresenterFactory(component,
        fragmentProvider$android_core_releaseFull,
        routerProvider$android_core_releaseFull,
        authContractProvider$android_core_releaseFull);
  }

  /**
   * Routes the result through Preconditions.checkNotNullFromProvides, so whatever providePresenter returns is checked
   * before it reaches the caller.
   */
  public static RestorePersonPasswordFlowPresenter proxyProvidePresenter(
      RestorePersonPasswordFlowPresenterFactory instance, RestorePersonPasswordFlowFragment fragment, RestorePersonRouter router, AuthProviderContract authContract) {
    // createPresenter receives the fragment, router and auth contract in that order; a null return
    // makes checkNotNullFromProvides throw a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, router, authContract));
  }

  @Override
  public RestorePersonPasswordFlowPresenter get() {
    // Each call asks all three providers again and casts the results. A provider bound to the
    // wrong type fails here with a ClassCastException.
    return proxyProvidePresenter(component, (RestorePersonPasswordFlowFragment) fragmentProvider$android_core_releaseFull.get(), (RestorePersonRouter) routerProvider$android_core_releaseFull.get(), (AuthProviderContract) authContractProvider$android_core_releaseFull.get());
  }
}

/*
 * Dagger factory for OverrideValuePresenter. Each get() resolves the fragment, a KeyValueStore and
 * a Router from raw providers, casts them and passes them to
 * OverridePresenterFactory.createPresenter, so every call yields a new presenter.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import storage.KeyValueStore;

import com.github.terrakok.cicerone.Router;

public final class OverrideValuePresenterFactory implements Factory {
  /**
   * Despite its type name, this field serves as the module that creates the presenter.
   */
  private final OverridePresenterFactory module;

  private final Provider fragmentProvider;

  private final Provider valueProvider;

  /**
   * Supplies the Router; the cast in get() fails if it is bound to another type.
   */
  private final Provider dependencyProvider;

  public OverrideValuePresenterFactory(OverridePresenterFactory module,
      Provider fragmentProvider, Provider valueProvider,
      Provider dependencyProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.valueProvider = valueProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static OverrideValuePresenterFactory create(OverridePresenterFactory module,
      Provider fragmentProvider, Provider valueProvider,
      Provider dependencyProvider) {
    return new OverrideValuePresenterFactory(module, fragmentProvider, valueProvider, dependencyProvider);
  }

  public static OverrideValuePresenter provideOverrideValuePresenter(
      OverridePresenterFactory instance, OverrideValueFragment fragment, KeyValueStore valueProvider,
      Router routerProvider) {
    // Throws NullPointerException if createPresenter returns null.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, valueProvider, routerProvider));
  }

  @Override
  public OverrideValuePresenter get() {
    // Each call resolves the three providers and builds a new presenter.
    return provideOverrideValuePresenter(module, (OverrideValueFragment) fragmentProvider.get(), (KeyValueStore) valueProvider.get(), (Router) dependencyProvider.get());
  }
}

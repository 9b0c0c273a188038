/*
 * Builds a TrucksErrorViewModel for dependency injection. get() pulls a fragment, a Router and a
 * StringProvider from its three providers. It hands them, with the stored module, to the static
 * provideTrucksErrorPresenter, which asks the module to create the view model. create is a static
 * shortcut for the constructor.
 */
package com.zenberel.delivery.client.ui.orders.compose.trucks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.github.terrakok.cicerone.Router;

import strings.StringProvider;

public final class TrucksErrorPresenterFactory implements Factory<TrucksErrorViewModel> {
  private final TrucksErrorPresentationModule module;

  private final Provider<TrucksErrorFragment> fragmentProvider;

  private final Provider<Router> trucksErrorRouterProvider;

  private final Provider<StringProvider> errorReporterProvider;

  public TrucksErrorPresenterFactory(TrucksErrorPresentationModule module,
      Provider<TrucksErrorFragment> fragmentProvider,
      Provider<Router> trucksErrorRouterProvider,
      Provider<StringProvider> errorReporterProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.trucksErrorRouterProvider = trucksErrorRouterProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * Nothing is cached here: each call resolves all three providers again and asks the module for a
   * new view model, so any sharing depends on the providers and the module.
   */
  @Override
  public TrucksErrorViewModel get() {
    return provideTrucksErrorPresenter(module, fragmentProvider.get(), trucksErrorRouterProvider.get(), errorReporterProvider.get());
  }

  public static TrucksErrorPresenterFactory create(TrucksErrorPresentationModule module,
      Provider<TrucksErrorFragment> fragmentProvider,
      Provider<Router> trucksErrorRouterProvider,
      Provider<StringProvider> errorReporterProvider) {
    return new TrucksErrorPresenterFactory(module, fragmentProvider, trucksErrorRouterProvider, errorReporterProvider);
  }

  /**
   * The Preconditions.checkNotNullFromProvides wrapper rejects a null view model coming from the module.
   */
  public static TrucksErrorViewModel provideTrucksErrorPresenter(TrucksErrorPresentationModule instance,
                                                                 TrucksErrorFragment fragment,
                                                                 Router trucksErrorRouter,
                                                                 StringProvider stringProvider) {
    // The module receives arguments that are already resolved, so this static method can be called
    // without a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.createViewModel(fragment, trucksErrorRouter, stringProvider));
  }
}

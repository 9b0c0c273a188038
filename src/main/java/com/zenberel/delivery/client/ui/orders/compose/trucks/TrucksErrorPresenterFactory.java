package com.zenberel.delivery.client.ui.orders.compose.trucks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import provider.PresenterProvider;

import navigation.Router;

import strings.StringProvider;

/**
 * Dagger factory for TrucksErrorViewModel. It resolves the fragment, router and string provider on
 * every get() and delegates to the module's createViewModel.
 */
public final class TrucksErrorPresenterFactory implements Factory<TrucksErrorViewModel> {
  private final TrucksErrorPresentationModule module;

  private final PresenterProvider<TrucksErrorFragment> fragmentProvider;

  private final PresenterProvider<Router> trucksErrorRouterProvider;

  /**
   * Despite its name, this field supplies the StringProvider passed as the third argument.
   */
  private final PresenterProvider<StringProvider> errorReporterProvider;

  public TrucksErrorPresenterFactory(TrucksErrorPresentationModule module,
      PresenterProvider<TrucksErrorFragment> fragmentProvider,
      PresenterProvider<Router> trucksErrorRouterProvider,
      PresenterProvider<StringProvider> errorReporterProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.trucksErrorRouterProvider = trucksErrorRouterProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * Returns a new view model per call, because no instance is cached by this factory.
   */
  @Override
  public TrucksErrorViewModel get() {
    return provideTrucksErrorPresenter(module, fragmentProvider.get(), trucksErrorRouterProvider.get(), errorReporterProvider.get());
  }

  /**
   * Static construction path, equivalent to the constructor with the arguments in the same order.
   */
  public static TrucksErrorPresenterFactory create(TrucksErrorPresentationModule module,
      PresenterProvider<TrucksErrorFragment> fragmentProvider,
      PresenterProvider<Router> trucksErrorRouterProvider,
      PresenterProvider<StringProvider> errorReporterProvider) {
    return new TrucksErrorPresenterFactory(module, fragmentProvider, trucksErrorRouterProvider, errorReporterProvider);
  }

  /**
   * The Preconditions.e wrapper rejects a null view model coming from the module.
   */
  public static TrucksErrorViewModel provideTrucksErrorPresenter(TrucksErrorPresentationModule instance,
                                                                 TrucksErrorFragment fragment,
                                                                 Router trucksErrorRouter,
                                                                 StringProvider stringProvider) {
    return Preconditions.e(instance.createViewModel(fragment, trucksErrorRouter, stringProvider));
  }
}

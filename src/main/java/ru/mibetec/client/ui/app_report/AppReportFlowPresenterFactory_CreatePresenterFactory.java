/*
 * Supplies AppReportFlowPresenter for injection. get resolves the fragment and the router from
 * their providers and hands them with the module to providePresenter, which calls createPresenter
 * on the module. The providers are typed, so no casts are needed, and create is a static alias of
 * the constructor.
 */
package ru.mibetec.client.ui.app_report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds AppReportFlowPresenter through AppReportFlowPresenterFactory, used
 * here as the module.
 */
public final class AppReportFlowPresenterFactory_CreatePresenterFactory implements Factory<AppReportFlowPresenter> {
  /**
   * The module whose createPresenter builds each presenter.
   */
  private final AppReportFlowPresenterFactory module;

  private final Provider<AppReportFlowFragment> fragmentProvider;

  /**
   * Its value is passed on as the router argument of createPresenter.
   */
  private final Provider<AppReportFlowContract> routerProvider;

  public AppReportFlowPresenterFactory_CreatePresenterFactory(AppReportFlowPresenterFactory module,
      Provider<AppReportFlowFragment> fragmentProvider,
      Provider<AppReportFlowContract> routerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public AppReportFlowPresenter get() {
    // Fragment and contract are resolved on each call, so each call builds a new presenter.
    return providePresenter(module, fragmentProvider.get(), routerProvider.get());
  }

  public static AppReportFlowPresenterFactory_CreatePresenterFactory create(AppReportFlowPresenterFactory module,
      Provider<AppReportFlowFragment> fragmentProvider,
      Provider<AppReportFlowContract> routerProvider) {
    return new AppReportFlowPresenterFactory_CreatePresenterFactory(module, fragmentProvider, routerProvider);
  }

  /**
   * Static, so it can run with a fragment and router already in hand, without going through the
   * providers.
   */
  public static AppReportFlowPresenter providePresenter(AppReportFlowPresenterFactory module,
      AppReportFlowFragment fragment, AppReportFlowContract router) {
    // A null presenter from the module is rejected here.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, router));
  }
}

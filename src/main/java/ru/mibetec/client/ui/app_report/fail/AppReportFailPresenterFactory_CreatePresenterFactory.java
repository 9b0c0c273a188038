/*
 * Supplies AppReportFailPresenter instances to Dagger. It pulls the fragment and a StringProvider
 * from their providers and passes both to the module's createPresenter. The constructor and create
 * only store the three collaborators, so no work happens until get. providePresenter is static, so
 * it can also be called directly with arguments that are already resolved.
 */
package ru.mibetec.client.ui.app_report.fail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import strings.StringProvider;

/**
 * Dagger factory for AppReportFailPresenter; routerProvider actually supplies a StringProvider.
 */
public final class AppReportFailPresenterFactory_CreatePresenterFactory implements Factory<AppReportFailPresenter> {
  private final AppReportFailPresenterFactory module;

  private final Provider<AppReportFailFragment> fragmentProvider;

  private final Provider<StringProvider> routerProvider;

  public AppReportFailPresenterFactory_CreatePresenterFactory(AppReportFailPresenterFactory module,
      Provider<AppReportFailFragment> fragmentProvider,
      Provider<StringProvider> routerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public AppReportFailPresenter get() {
    // A new presenter is built per call from the current fragment and string provider.
    return providePresenter(module, fragmentProvider.get(), routerProvider.get());
  }

  public static AppReportFailPresenter providePresenter(AppReportFailPresenterFactory module,
          AppReportFailFragment fragment, StringProvider router) {
    // A null presenter from the module fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, router));
  }

  public static AppReportFailPresenterFactory_CreatePresenterFactory create(AppReportFailPresenterFactory module,
          Provider<AppReportFailFragment> fragmentProvider,
          Provider<StringProvider> routerProvider) {
    // Keeps the provider references rather than their values, so nothing is resolved until get
    // runs.
    return new AppReportFailPresenterFactory_CreatePresenterFactory(module, fragmentProvider, routerProvider);
  }
}

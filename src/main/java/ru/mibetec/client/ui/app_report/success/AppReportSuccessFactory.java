/*
 * Builds an AppReportSuccessPresenter. get() reads a fragment and a StringProvider from two
 * providers and casts them, then passes them with the module to providePresenter, which calls the
 * module's createPresenter.
 */
package ru.mibetec.client.ui.app_report.success;

import javax.inject.Provider;

import strings.StringProvider;

public final class AppReportSuccessFactory implements dagger.internal.Factory {
  private final AppReportPresenterFactory module;

  private final Provider fragmentProvider;

  /**
   * Its value is cast to StringProvider in get() and passed as the strings argument.
   */
  private final Provider viewProvider;

  public AppReportSuccessFactory(AppReportPresenterFactory module,
      Provider fragmentProvider, Provider viewProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Passes the module's result through Preconditions.checkNotNullFromProvides, so callers get that checked value rather
   * than the raw one.
   */
  public static AppReportSuccessPresenter providePresenter(
      AppReportPresenterFactory module, AppReportSuccessFragment fragment,
      StringProvider strings) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, strings));
  }

  public static AppReportSuccessFactory create(AppReportPresenterFactory module,
      Provider fragmentProvider, Provider viewProvider) {
    return new AppReportSuccessFactory(module, fragmentProvider, viewProvider);
  }

  /**
   * No caching: every call reads both providers and calls the module again. A provider of the
   * wrong type makes its cast throw ClassCastException.
   */
  @Override
  public AppReportSuccessPresenter get() {
    return providePresenter(module, (AppReportSuccessFragment) fragmentProvider.get(), (StringProvider) viewProvider.get());
  }
}

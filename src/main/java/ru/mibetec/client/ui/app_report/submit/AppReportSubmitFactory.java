/*
 * Builds an AppReportSubmitPresenter for Dagger. get() pulls a fragment and a report from two
 * providers and casts them. It then hands them, with the module, to the static providePresenter,
 * which asks the module's createPresenter for the result.
 */
package ru.mibetec.client.ui.app_report.submit;

import dagger.internal.Factory;

import ru.mibetec.client.model.app_report.AppReportModel;

public final class AppReportSubmitFactory implements Factory {
  private final AppReportSubmitPresenterProvider module;

  /**
   * Raw provider. get() casts its value to AppReportSubmitFragment, so any other type throws
   * ClassCastException.
   */
  private final javax.inject.Provider fragmentProvider;

  /**
   * Its value is cast to AppReportModel on each get().
   */
  private final javax.inject.Provider reportProvider;

  public AppReportSubmitFactory(AppReportSubmitPresenterProvider module,
      javax.inject.Provider fragmentProvider, javax.inject.Provider reportProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.reportProvider = reportProvider;
  }

  /**
   * Static entry so other generated code can build the presenter without an instance; the result
   * passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AppReportSubmitPresenter providePresenter(AppReportSubmitPresenterProvider module,
      AppReportSubmitFragment fragment, AppReportModel report) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, report));
  }

  public static AppReportSubmitFactory create(AppReportSubmitPresenterProvider module,
      javax.inject.Provider fragmentProvider, javax.inject.Provider reportProvider) {
    return new AppReportSubmitFactory(module, fragmentProvider, reportProvider);
  }

  /**
   * Each call asks both providers again and calls the module again, so nothing is cached in this
   * factory.
   */
  @Override
  public AppReportSubmitPresenter get() {
    return providePresenter(module, (AppReportSubmitFragment) fragmentProvider.get(), (AppReportModel) reportProvider.get());
  }
}

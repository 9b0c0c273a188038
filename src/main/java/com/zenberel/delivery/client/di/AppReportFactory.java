/*
 * Binds AppReportFlowContract to the presenter from UiModule.provideAppReportPresenter, with get
 * forwarding to the static provideAppReport.
 */
package com.zenberel.delivery.client.di;

import dagger.internal.Preconditions;

import ru.mibetec.client.ui.app_report.AppReportFlowContract;

public final class AppReportFactory implements dagger.internal.Factory {
  private final UiModule component;

  public AppReportFactory(UiModule component) {
    this.component = component;
  }

  /**
   * A null presenter raises NullPointerException here, before it can reach the class being
   * injected.
   */
  public static AppReportFlowContract provideAppReport(UiModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideAppReportPresenter());
  }

  public static AppReportFactory create(UiModule component) {
    return new AppReportFactory(component);
  }

  @Override
  public AppReportFlowContract get() {
    return provideAppReport(component);
  }
}

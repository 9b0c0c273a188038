/*
 * Builds OnboardingPresenter instances for Dagger by asking OnboardingModule.createPresenter for
 * one. The factory keeps the module and four raw Providers, and create only wraps the constructor.
 * Each get() pulls a value from every provider, casts it and passes the values in order to
 * newInstance, which calls the module and routes the result through
 * Preconditions.checkNotNullFromProvides.
 */
package ru.mibetec.client.ui.onboarding;

import app.cleanup.DataCleaner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import restart.ApplicationRestarter;

import ru.mibetec.base.model.country.CountryProviderContract;

import strings.StringProvider;

public final class OnboardingPresenterFactory implements Factory {
  private final OnboardingModule module;

  /**
   * The providers are raw, and their values are cast in get() to StringProvider,
   * CountryProviderContract, ApplicationRestarter and DataCleaner, following constructor parameter
   * order. A provider given in the wrong position fails with ClassCastException only when get()
   * runs, not at construction.
   */
  private final Provider routerProvider;

  private final Provider countryProvider;

  private final Provider navigatorProvider;

  private final Provider analyticsProvider;

  public OnboardingPresenterFactory(OnboardingModule module,
      Provider routerProvider, Provider countryProvider,
      Provider navigatorProvider, Provider analyticsProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.countryProvider = countryProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static OnboardingPresenterFactory create(OnboardingModule module,
      Provider routerProvider, Provider countryProvider,
      Provider navigatorProvider, Provider analyticsProvider) {
    return new OnboardingPresenterFactory(module, routerProvider, countryProvider, navigatorProvider, analyticsProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides wraps the module result, so the module method decides what happens when it
   * returns null.
   */
  public static OnboardingPresenter newInstance(OnboardingModule module,
      StringProvider routerProvider, CountryProviderContract countryProvider,
      ApplicationRestarter navigatorProvider, DataCleaner analyticsProvider) {
    return Preconditions.checkNotNullFromProvides(module.createPresenter(routerProvider, countryProvider, navigatorProvider, analyticsProvider));
  }

  @Override
  public OnboardingPresenter get() {
    // Nothing is cached. Every get() call invokes all four providers and the module again, so any
    // scoping has to come from the providers or the module.
    return newInstance(module, (StringProvider) routerProvider.get(), (CountryProviderContract) countryProvider.get(), (ApplicationRestarter) navigatorProvider.get(), (DataCleaner) analyticsProvider.get());
  }
}

/*
 * Builds an NpsSurveyPresenter by resolving four providers and passing their values, with the
 * stored module, to the module's createNpsSurveyPresenter. The constructor and create only store
 * references, so nothing is resolved until get runs. Each get resolves all four providers again
 * and returns a new presenter. newInstance does the same step with values already in hand. Its
 * result goes through Preconditions.checkNotNullFromProvides, which throws a NullPointerException
 * when the module returns null.
 */
package ru.mibetec.client.ui.nps_survey;

import npssurvey.NpsSurveyProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.appconfig.AppConfigRepository;

import strings.StringProvider;

/**
 * Builds an NpsSurveyPresenter on each get call, pulling every dependency from its provider at
 * that moment.
 */
public final class NpsSurveyPresenterFactory_CreateNpsSurveyPresenterFactory implements Factory {
  /**
   * The module object whose createNpsSurveyPresenter does the actual construction; it is passed
   * through unchanged.
   */
  private final NpsSurveyPresenterFactory module;

  private final Provider appConfigProvider;

  private final Provider countryProvider;

  private final Provider analyticsProvider;

  private final Provider fragmentProvider;

  /**
   * Each provider is kept unresolved here and only asked for a value inside get.
   */
  public NpsSurveyPresenterFactory_CreateNpsSurveyPresenterFactory(NpsSurveyPresenterFactory module,
      Provider appConfigProvider, Provider countryProvider,
      Provider analyticsProvider, Provider fragmentProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.countryProvider = countryProvider;
    this.analyticsProvider = analyticsProvider;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Does no more than the constructor and neither checks nor resolves any provider, so a null
   * provider fails only later, inside get.
   */
  public static NpsSurveyPresenterFactory_CreateNpsSurveyPresenterFactory create(NpsSurveyPresenterFactory module,
      Provider appConfigProvider, Provider countryProvider,
      Provider analyticsProvider, Provider fragmentProvider) {
    return new NpsSurveyPresenterFactory_CreateNpsSurveyPresenterFactory(module, appConfigProvider, countryProvider, analyticsProvider, fragmentProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides wraps the module result, so the module method decides what happens when it
   * returns null.
   */
  public static NpsSurveyPresenter newInstance(NpsSurveyPresenterFactory module,
      AppConfigRepository appConfigRepository, NpsSurveyProvider npsSurveyProvider,
      StringProvider analyticsProvider, NpsSurveyFragment fragment) {
    return Preconditions.checkNotNullFromProvides(module.createNpsSurveyPresenter(appConfigRepository, npsSurveyProvider, analyticsProvider, fragment));
  }

  @Override
  public NpsSurveyPresenter get() {
    // The casts must match what each provider yields; the provider named countryProvider has to
    // yield an NpsSurveyProvider and analyticsProvider a StringProvider, or get fails with
    // ClassCastException.
    return newInstance(module, (AppConfigRepository) appConfigProvider.get(), (NpsSurveyProvider) countryProvider.get(), (StringProvider) analyticsProvider.get(), (NpsSurveyFragment) fragmentProvider.get());
  }
}

/*
 * Lets Dagger build OnboardingSurveyPresenter. get resolves the fragment, string, auth and survey
 * providers and passes their values, with the module, to provideInstance, which calls the module's
 * createPresenter. Each get resolves all four providers again and returns a new presenter. The
 * constructor and create only store references.
 */
package ru.mibetec.client.ui.onboarding_survey.survey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.survey.SurveyProvider;
import ru.mibetec.model.survey.SurveyProviderContract;

import strings.StringProvider;

/**
 * Survey presenter factory; contractProvider yields the StringProvider, and the four providers
 * must match the casts in get by position.
 */
public final class OnboardingSurveyPresenterFactory_CreatePresenterFactory implements Factory<OnboardingSurveyPresenter> {
  /**
   * The module whose createPresenter does the construction; it is passed through unchanged.
   */
  private final OnboardingSurveyPresenterFactory module;

  private final Provider fragmentProvider;

  private final Provider contractProvider;

  private final Provider authProvider;

  private final Provider surveyProvider;

  public OnboardingSurveyPresenterFactory_CreatePresenterFactory(OnboardingSurveyPresenterFactory module,
      Provider fragmentProvider, Provider contractProvider,
      Provider authProvider, Provider surveyProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.contractProvider = contractProvider;
    this.authProvider = authProvider;
    this.surveyProvider = surveyProvider;
  }

  /**
   * Only forwards to the constructor; nothing is resolved until get.
   */
  public static OnboardingSurveyPresenterFactory_CreatePresenterFactory create(OnboardingSurveyPresenterFactory module,
      Provider fragmentProvider, Provider contractProvider,
      Provider authProvider, Provider surveyProvider) {
    return new OnboardingSurveyPresenterFactory_CreatePresenterFactory(module, fragmentProvider, contractProvider, authProvider, surveyProvider);
  }

  /**
   * The survey argument is typed SurveyProviderContract but is narrowed to SurveyProvider before
   * createPresenter. A contract implementation that is not a SurveyProvider therefore throws
   * ClassCastException here. A null module result ends in NullPointerException from
   * checkNotNullFromProvides.
   */
  public static OnboardingSurveyPresenter provideInstance(OnboardingSurveyPresenterFactory module,
      OnboardingSurveyFragment fragment, StringProvider stringProvider,
      AuthProviderContract authProvider, SurveyProviderContract survey) {
    // Preconditions.checkNotNullFromProvides is given the module's result before it is returned.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, stringProvider, authProvider, (SurveyProvider) survey));
  }

  @Override
  public OnboardingSurveyPresenter get() {
    return provideInstance(module, (OnboardingSurveyFragment)fragmentProvider.get(), (StringProvider)contractProvider.get(), (AuthProviderContract)authProvider.get(), (SurveyProviderContract)surveyProvider.get());
  }
}

/*
 * Builds OnboardingSurveyFlowPresenter instances for Dagger. get() reads the fragment, navigator,
 * survey provider and string provider from their Providers and passes them, with the module, to
 * provideInstance. provideInstance delegates to the module's createPresenter.
 */
package ru.mibetec.client.ui.onboarding_survey.flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.survey.SurveyProvider;

import strings.StringProvider;

public final class OnboardingSurveyFlowPresenterFactory implements Factory<OnboardingSurveyFlowPresenter> {
  private final OnboardingSurveyFlowModule module;

  /**
   * These Providers are raw, so their types are checked only by the casts in get().
   */
  private final Provider fragmentProvider;

  private final Provider navigatorProvider;

  private final Provider surveyProvider;

  /**
   * Despite its name, this Provider supplies the StringProvider. get() casts its value to
   * StringProvider, so binding any other type fails there with a ClassCastException.
   */
  private final Provider contractProvider;

  public OnboardingSurveyFlowPresenterFactory(OnboardingSurveyFlowModule module,
      Provider fragmentProvider, Provider navigatorProvider,
      Provider surveyProvider, Provider contractProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.navigatorProvider = navigatorProvider;
    this.surveyProvider = surveyProvider;
    this.contractProvider = contractProvider;
  }

  public static OnboardingSurveyFlowPresenterFactory create(OnboardingSurveyFlowModule module,
      Provider fragmentProvider, Provider navigatorProvider,
      Provider surveyProvider, Provider contractProvider) {
    return new OnboardingSurveyFlowPresenterFactory(module, fragmentProvider, navigatorProvider, surveyProvider, contractProvider);
  }

  /**
   * This is the static path that needs no factory instance, and get() funnels through it.
   */
  public static OnboardingSurveyFlowPresenter provideInstance(OnboardingSurveyFlowModule module,
      OnboardingSurveyFlowFragment fragment, FlowNavigator navigator, SurveyProvider survey,
      StringProvider stringProvider) {
    // Preconditions.checkNotNullFromProvides is given the module's result before it is returned; whatever it does with a
    // null return applies to every presenter built here.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, navigator, survey, stringProvider));
  }

  @Override
  public OnboardingSurveyFlowPresenter get() {
    // Each call asks every Provider again and calls createPresenter again, so nothing in this
    // class caches the presenter.
    return provideInstance(module, (OnboardingSurveyFlowFragment)fragmentProvider.get(), (FlowNavigator)navigatorProvider.get(), (SurveyProvider)surveyProvider.get(), (StringProvider)contractProvider.get());
  }
}

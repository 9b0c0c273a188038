/*
 * Lets Dagger build OnboardingOutroPresenter. get resolves three providers and hands their values,
 * with the module, to provideInstance, which delegates to the module's createPresenter. Nothing is
 * cached, so each get resolves all providers anew and returns a new presenter. The constructor and
 * create only store references, so wiring errors show up at get and not earlier.
 */
package ru.mibetec.client.ui.onboarding_survey.outro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import strings.StringProvider;

import services.AvailableServicesProvider;

/**
 * Outro presenter factory; contractProvider feeds the StringProvider and surveyProvider the
 * AvailableServicesProvider, so these names don't match the values they carry.
 */
public final class OnboardingOutroPresenterFactory_CreatePresenterFactory implements Factory<OnboardingOutroPresenter> {
  /**
   * The module instance whose createPresenter builds the presenter.
   */
  private final OnboardingOutroPresenterFactory module;

  private final Provider fragmentProvider;

  private final Provider contractProvider;

  private final Provider surveyProvider;

  public OnboardingOutroPresenterFactory_CreatePresenterFactory(OnboardingOutroPresenterFactory module,
      Provider fragmentProvider, Provider contractProvider,
      Provider surveyProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.contractProvider = contractProvider;
    this.surveyProvider = surveyProvider;
  }

  /**
   * Forwards to the constructor; its argument order fixes which provider lands in which cast in
   * get.
   */
  public static OnboardingOutroPresenterFactory_CreatePresenterFactory create(OnboardingOutroPresenterFactory module,
      Provider fragmentProvider, Provider contractProvider,
      Provider surveyProvider) {
    return new OnboardingOutroPresenterFactory_CreatePresenterFactory(module, fragmentProvider, contractProvider, surveyProvider);
  }

  /**
   * Can be called directly with values already resolved; if the module returns null,
   * checkNotNullFromProvides throws NullPointerException.
   */
  public static OnboardingOutroPresenter provideInstance(OnboardingOutroPresenterFactory module,
      OnboardingOutroFragment fragment, StringProvider stringProvider,
      AvailableServicesProvider availableServicesProvider) {
    return Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, stringProvider, availableServicesProvider));
  }

  @Override
  public OnboardingOutroPresenter get() {
    // The casts bind providers to argument positions; swapping providers in create breaks this at
    // runtime.
    return provideInstance(module, (OnboardingOutroFragment)fragmentProvider.get(), (StringProvider)contractProvider.get(), (AvailableServicesProvider)surveyProvider.get());
  }
}

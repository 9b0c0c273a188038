/*
 * Lets Dagger build OnboardingIntroPresenter. get resolves the fragment and string providers and
 * passes their values, with the stored module, to provideInstance, which calls the module's
 * createPresenter. The factory stores providers only, so every get resolves them again and returns
 * a new presenter.
 */
package ru.mibetec.client.ui.onboarding_survey.intro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import strings.StringProvider;

/**
 * Wraps the intro module so the intro presenter can be built on demand; routerProvider is read as
 * the StringProvider.
 */
public final class OnboardingIntroPresenterFactory_CreatePresenterFactory implements Factory<OnboardingIntroPresenter> {
  /**
   * Supplies createPresenter; it is stored as given, so a null module fails only when
   * provideInstance calls it.
   */
  private final OnboardingIntroPresenterFactory module;

  private final Provider fragmentProvider;

  private final Provider routerProvider;

  public OnboardingIntroPresenterFactory_CreatePresenterFactory(OnboardingIntroPresenterFactory module,
      Provider fragmentProvider, Provider routerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Only forwards to the constructor; no provider is checked or resolved here.
   */
  public static OnboardingIntroPresenterFactory_CreatePresenterFactory create(OnboardingIntroPresenterFactory module,
      Provider fragmentProvider, Provider routerProvider) {
    return new OnboardingIntroPresenterFactory_CreatePresenterFactory(module, fragmentProvider, routerProvider);
  }

  /**
   * A null from createPresenter makes checkNotNullFromProvides throw NullPointerException instead
   * of returning.
   */
  public static OnboardingIntroPresenter provideInstance(OnboardingIntroPresenterFactory module,
      OnboardingIntroFragment fragment, StringProvider stringProvider) {
    // Preconditions.checkNotNullFromProvides is given the module's result before it is returned.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, stringProvider));
  }

  @Override
  public OnboardingIntroPresenter get() {
    // A provider that yields anything other than the cast type throws ClassCastException here, not
    // at construction.
    return provideInstance(module, (OnboardingIntroFragment)fragmentProvider.get(), (StringProvider)routerProvider.get());
  }
}

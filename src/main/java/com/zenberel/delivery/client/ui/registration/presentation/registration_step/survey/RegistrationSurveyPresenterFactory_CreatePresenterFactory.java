/*
 * Wraps the survey module's createPresenter as a Dagger Factory. The component stores the module
 * and two providers through create. get resolves the fragment and the StringProvider and passes
 * them, in that order, to the static provideInstance, which calls the module.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey;

import strings.StringProvider;

/**
 * Builds the survey presenter; each get() call makes a new presenter from freshly resolved
 * providers.
 */
public final class RegistrationSurveyPresenterFactory_CreatePresenterFactory implements dagger.internal.Factory<RegistrationSurveyPresenter> {
  /**
   * Module whose createPresenter builds the presenter; the same instance is reused by every get.
   */
  private final RegistrationSurveyPresenterFactory module;

  /**
   * Supplies the RegistrationSurveyFragment, the first argument of createPresenter.
   */
  private final javax.inject.Provider<RegistrationSurveyFragment> fragmentProvider;

  /**
   * The field name says router, but this provider supplies the StringProvider passed to
   * createPresenter.
   */
  private final javax.inject.Provider<StringProvider> routerProvider;

  /**
   * Stores the module and providers without calling them; resolution waits for get.
   */
  public RegistrationSurveyPresenterFactory_CreatePresenterFactory(RegistrationSurveyPresenterFactory module,
      javax.inject.Provider<RegistrationSurveyFragment> fragmentProvider,
      javax.inject.Provider<StringProvider> routerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Static entry point with the same parameters as the constructor, which it calls.
   */
  public static RegistrationSurveyPresenterFactory_CreatePresenterFactory create(RegistrationSurveyPresenterFactory module,
      javax.inject.Provider<RegistrationSurveyFragment> fragmentProvider,
      javax.inject.Provider<StringProvider> routerProvider) {
    return new RegistrationSurveyPresenterFactory_CreatePresenterFactory(module, fragmentProvider, routerProvider);
  }

  public static RegistrationSurveyPresenter provideInstance(RegistrationSurveyPresenterFactory module,
      RegistrationSurveyFragment fragment, StringProvider stringProvider) {
    // The result of createPresenter goes through Preconditions.checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, stringProvider));
  }

  @Override
  public RegistrationSurveyPresenter get() {
    // The fragment is resolved before the StringProvider, and that order matches provideInstance
    // and createPresenter.
    return provideInstance(module, fragmentProvider.get(), routerProvider.get());
  }
}

/*
 * Creates SurveyPresenter instances from a SurveyPresenterFactory module and three providers for
 * the fragment, the strings and the auth contract. The constructor and create only store
 * references. get() resolves the providers, casts them and hands them to provideSurveyPresenter,
 * which delegates to the module and rejects a null result. Nothing is cached between calls.
 */
package ru.mibetec.client.ui.survey.shared;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.client.model.auth.AuthProviderContract;

import strings.StringProvider;

/**
 * Dagger factory that builds a SurveyPresenter through the module's createPresenter method. The
 * module is of type SurveyPresenterFactory.
 */
public final class SurveyPresenterFactory_CreatePresenterFactory implements Factory {
  /**
   * The module is never null-checked here, so a null module fails with NullPointerException in
   * provideSurveyPresenter.
   */
  private final SurveyPresenterFactory module;

  /**
   * The providers are raw, so what each yields is enforced only by the casts in get(), as a
   * ClassCastException at runtime.
   */
  private final Provider fragmentProvider;

  private final Provider stringProviderProvider;

  private final Provider authProvider;

  public SurveyPresenterFactory_CreatePresenterFactory(
      SurveyPresenterFactory module,
      Provider fragmentProvider,
      Provider stringProviderProvider,
      Provider authProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.authProvider = authProvider;
  }

  /**
   * Adds nothing over the constructor, and its argument order matches the constructor's exactly.
   */
  public static SurveyPresenterFactory_CreatePresenterFactory create(
      SurveyPresenterFactory module,
      Provider fragmentProvider,
      Provider stringProviderProvider,
      Provider authProvider) {
    return new SurveyPresenterFactory_CreatePresenterFactory(module, fragmentProvider, stringProviderProvider, authProvider);
  }

  /** Proxies {@link SurveyPresenterFactory#createPresenter(SurveyFragment,StringProvider,AuthProviderContract)}. */
  public static SurveyPresenter provideSurveyPresenter(
      SurveyPresenterFactory module,
      SurveyFragment fragment,
      StringProvider strings,
      AuthProviderContract authProvider) {
    // The presenter the module returns goes through Preconditions.checkNotNullFromProvides and is
    // then returned as SurveyPresenter.
    return Preconditions
        .checkNotNullFromProvides(module.createPresenter(fragment, strings, authProvider));
  }

  @Override
  public SurveyPresenter get() {
    // Resolves the fragment, strings and auth providers on every call. Each get() therefore builds
    // a new presenter from their current values.
    return provideSurveyPresenter(
        module, (SurveyFragment) fragmentProvider.get(), (StringProvider) stringProviderProvider.get(), (AuthProviderContract) authProvider.get());
  }
}

/*
 * Connects the injector to PasswordPresenterFactory. The module and six raw providers are stored
 * once. Each get() reads all six, casts them and hands them through the static providePresenter to
 * the module's providePresenter, which looks up the coordinator itself. Every get() therefore
 * yields a new presenter built from the providers' current values. Calling the static
 * providePresenter directly with typed arguments skips the providers and the casts.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.survey.SurveyProviderContract;
import strings.StringProvider;

/**
 * Builds a PasswordPresenter by pulling each dependency from its provider on every get call.
 */
public final class PasswordPresenterFactory_ProvidePresenterFactory implements Factory<PasswordPresenter> {
  /**
   * Receiver of providePresenter; it constructs the presenter, and this class only gathers the
   * arguments.
   */
  private final PasswordPresenterFactory module;

  /**
   * Must yield a PasswordFragment, which the module uses only to find the coordinator.
   */
  private final Provider fragmentProvider;

  /**
   * Its value becomes the presenter's StringProvider; the coordinator itself is never supplied
   * here, because the module looks it up.
   */
  private final Provider coordinatorProvider;

  /**
   * Provider fields are untyped, so each value is cast in get; a wrongly wired provider fails
   * there with ClassCastException.
   */
  private final Provider authProviderProvider;

  /**
   * Must yield an AppConfigRepository for the cast in get.
   */
  private final Provider appConfigProvider;

  /**
   * Must yield a FirebaseConfigProviderContract for the cast in get.
   */
  private final Provider firebaseConfigProvider;

  /**
   * Must yield a SurveyProviderContract for the cast in get.
   */
  private final Provider surveyProvider;

  public PasswordPresenterFactory_ProvidePresenterFactory(PasswordPresenterFactory module,
      Provider fragmentProvider,
      Provider coordinatorProvider,
      Provider authProviderProvider,
      Provider appConfigProvider,
      Provider firebaseConfigProvider,
      Provider surveyProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.authProviderProvider = authProviderProvider;
    this.appConfigProvider = appConfigProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
    this.surveyProvider = surveyProvider;
  }

  /**
   * Takes the constructor's arguments in the same order and only forwards them.
   */
  public static PasswordPresenterFactory_ProvidePresenterFactory create(PasswordPresenterFactory module,
      Provider fragmentProvider,
      Provider coordinatorProvider,
      Provider authProviderProvider,
      Provider appConfigProvider,
      Provider firebaseConfigProvider,
      Provider surveyProvider) {
    return new PasswordPresenterFactory_ProvidePresenterFactory(module, fragmentProvider, coordinatorProvider, authProviderProvider, appConfigProvider, firebaseConfigProvider, surveyProvider);
  }

  /**
   * The module result goes through Preconditions.checkNotNullFromProvides, so a null presenter from the module is not
   * handed back silently.
   */
  public static PasswordPresenter providePresenter(PasswordPresenterFactory instance,
      PasswordFragment fragment, StringProvider strings, AuthProviderContract authProvider,
      AppConfigRepository appConfigProvider,
      FirebaseConfigProviderContract firebaseConfigProvider, SurveyProviderContract surveyProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(fragment, strings, authProvider, appConfigProvider, firebaseConfigProvider, surveyProvider));
  }

  /**
   * The coordinator provider is cast to StringProvider, so it must yield a StringProvider, not a
   * coordinator.
   */
  @Override
  public PasswordPresenter get() {
    // Argument order must match providePresenter: fragment, strings, auth, app config, remote
    // config, survey.
    return providePresenter(module, (PasswordFragment) fragmentProvider.get(), (StringProvider) coordinatorProvider.get(), (AuthProviderContract) authProviderProvider.get(), (AppConfigRepository) appConfigProvider.get(), (FirebaseConfigProviderContract) firebaseConfigProvider.get(), (SurveyProviderContract) surveyProvider.get());
  }
}

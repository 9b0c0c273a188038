/*
 * Connects the injector to PhonePresenterFactory. The module and six raw providers are stored
 * once. Each get() reads all six, casts them and hands them through the static providePresenter,
 * which calls the module's createPresenter and null-checks its result. The raw Provider types
 * leave wiring mistakes to surface only as ClassCastException when get() runs. Calling the static
 * providePresenter directly with typed arguments skips the providers and the casts.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import phone.PhoneFormatUtils;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import strings.StringProvider;

/**
 * Builds a PhonePresenter by pulling each dependency from its provider on every get call.
 */
public final class PhonePresenterFactory_CreatePresenterFactory implements Factory<PhonePresenter> {
  /**
   * Receiver of createPresenter; this class only gathers the arguments it needs.
   */
  private final PhonePresenterFactory module;

  /**
   * Must yield a PhoneFragment for the cast in get.
   */
  private final Provider fragmentProvider;

  /**
   * Must yield a StringProvider; get casts it to StringProvider.
   */
  private final Provider coordinatorProvider;

  /**
   * Must yield an AuthProviderContract for the cast in get.
   */
  private final Provider authProviderProvider;

  /**
   * Despite its name, this provider must supply PhoneFormatUtils; get casts its value to that
   * type.
   */
  private final Provider stepConfigProvider;

  /**
   * Must yield an AppConfigRepository for the cast in get.
   */
  private final Provider appConfigProvider;

  /**
   * Must yield a FirebaseConfigProviderContract for the cast in get.
   */
  private final Provider firebaseConfigProvider;

  public PhonePresenterFactory_CreatePresenterFactory(PhonePresenterFactory module,
      Provider fragmentProvider,
      Provider coordinatorProvider,
      Provider authProviderProvider,
      Provider stepConfigProvider,
      Provider appConfigProvider,
      Provider firebaseConfigProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.authProviderProvider = authProviderProvider;
    this.stepConfigProvider = stepConfigProvider;
    this.appConfigProvider = appConfigProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
  }

  /**
   * Takes the constructor's arguments in the same order and only forwards them.
   */
  public static PhonePresenterFactory_CreatePresenterFactory create(PhonePresenterFactory module,
      Provider fragmentProvider,
      Provider coordinatorProvider,
      Provider authProviderProvider,
      Provider stepConfigProvider,
      Provider appConfigProvider,
      Provider firebaseConfigProvider) {
    return new PhonePresenterFactory_CreatePresenterFactory(module, fragmentProvider, coordinatorProvider, authProviderProvider, stepConfigProvider, appConfigProvider, firebaseConfigProvider);
  }

  /**
   * The module result goes through Preconditions.checkNotNullFromProvides, so a null presenter from the module is not
   * handed back silently.
   */
  public static PhonePresenter providePresenter(PhonePresenterFactory instance,
      PhoneFragment fragment, StringProvider strings, AuthProviderContract authProvider,
      PhoneFormatUtils phoneFormatUtils, AppConfigRepository appConfigProvider,
      FirebaseConfigProviderContract firebaseConfigProvider) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, strings, authProvider, phoneFormatUtils, appConfigProvider, firebaseConfigProvider));
  }

  /**
   * Argument order must match providePresenter: fragment, strings, auth, formatter, app config,
   * remote config.
   */
  @Override
  public PhonePresenter get() {
    // Every call reads all six providers again and calls createPresenter again; nothing is cached
    // here.
    return providePresenter(module, (PhoneFragment) fragmentProvider.get(), (StringProvider) coordinatorProvider.get(), (AuthProviderContract) authProviderProvider.get(), (PhoneFormatUtils) stepConfigProvider.get(), (AppConfigRepository) appConfigProvider.get(), (FirebaseConfigProviderContract) firebaseConfigProvider.get());
  }
}

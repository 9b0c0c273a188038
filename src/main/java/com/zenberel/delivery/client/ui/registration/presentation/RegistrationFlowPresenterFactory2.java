package com.zenberel.delivery.client.ui.registration.presentation;

import dagger.internal.e_2;

import inject.PresenterProvider;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.auth.local.CredentialsStorage;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.survey.Survey2;

import strings.StringProvider;

/**
 * Builds a RegistrationFlowPresenter from nine providers, resolving each one anew on every get().
 */
public final class RegistrationFlowPresenterFactory2 implements dagger.internal.c_2 {
   private final RegistrationFlowPresenterFactory module;

   private final PresenterProvider registrationRepositoryProvider;

   private final PresenterProvider authProvider;

   private final PresenterProvider localAuthProvider;

   private final PresenterProvider appConfigProvider;

   private final PresenterProvider firebaseConfigProvider;

   private final PresenterProvider surveyProvider;

   private final PresenterProvider analyticsProvider;

   private final PresenterProvider fragmentProvider;

   /**
    * The parameter order here (fragment second) differs from the field order; create() and callers
    * must keep this order, since all arguments share one type and a swap compiles but fails at
    * cast time.
    */
   public RegistrationFlowPresenterFactory2(
      RegistrationFlowPresenterFactory module,
      PresenterProvider fragmentProvider,
      PresenterProvider registrationRepositoryProvider,
      PresenterProvider authProvider,
      PresenterProvider localAuthProvider,
      PresenterProvider appConfigProvider,
      PresenterProvider firebaseConfigProvider,
      PresenterProvider surveyProvider,
      PresenterProvider analyticsProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.authProvider = authProvider;
    this.localAuthProvider = localAuthProvider;
    this.appConfigProvider = appConfigProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
    this.surveyProvider = surveyProvider;
    this.analyticsProvider = analyticsProvider;
  }

   @Override
   public RegistrationFlowPresenter get() {
    // Each provider is cast to the type the module expects; a miswired provider throws
    // ClassCastException only when get() runs.
    return proxyProvideRegistrationFlowPresenter(module, (RegistrationFlowFragment) fragmentProvider.get(), (RegistrationRepository) registrationRepositoryProvider.get(), (AuthProviderContract) authProvider.get(), (CredentialsStorage) localAuthProvider.get(), (AppConfigRepository) appConfigProvider.get(), (FirebaseConfigProviderContract) firebaseConfigProvider.get(), (Survey2) surveyProvider.get(), (StringProvider) analyticsProvider.get());
   }

   public static RegistrationFlowPresenterFactory2 create(
    RegistrationFlowPresenterFactory module,
    PresenterProvider fragmentProvider,
    PresenterProvider registrationRepositoryProvider,
    PresenterProvider authProvider,
    PresenterProvider localAuthProvider,
    PresenterProvider appConfigProvider,
    PresenterProvider firebaseConfigProvider,
    PresenterProvider surveyProvider,
    PresenterProvider analyticsProvider) {
    return new RegistrationFlowPresenterFactory2(module, fragmentProvider, registrationRepositoryProvider, authProvider, localAuthProvider, appConfigProvider, firebaseConfigProvider, surveyProvider, analyticsProvider);
    }

   /**
    * The module method takes eight arguments; the fragment comes first and the StringProvider
    * last, matching the cast order in get().
    */
   public static RegistrationFlowPresenter proxyProvideRegistrationFlowPresenter(
    RegistrationFlowPresenterFactory instance,
    RegistrationFlowFragment fragment,
    RegistrationRepository registrationRepository,
    AuthProviderContract authProvider,
    CredentialsStorage localAuthProvider,
    AppConfigRepository appConfigProvider,
    FirebaseConfigProviderContract firebaseConfigProvider,
    Survey2 surveyProvider,
    StringProvider analyticsProvider) {
    // The result goes through e_2.e before the cast, so any check on a null result happens there.
    return (RegistrationFlowPresenter) e_2.e(instance.provideRegistrationFlowPresenter(fragment, registrationRepository, authProvider, localAuthProvider, appConfigProvider, firebaseConfigProvider, surveyProvider, analyticsProvider));
    }
  }

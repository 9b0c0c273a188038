/*
 * Assembles the registration flow presenter for injection. The module and eight raw providers are
 * stored at construction. Each get() reads every provider and casts each value to the type the
 * module's create method takes. It then sends them through the static
 * proxyProvideRegistrationFlowPresenter, which returns the module's result after a null check. As
 * the providers are typed only as Provider, the compiler cannot catch one wired to the wrong slot,
 * so create(), the constructor and get() must agree on order. Nothing is cached: every get() calls
 * create again.
 */
package com.zenberel.delivery.client.ui.registration.presentation;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.auth.local.CredentialsStorage;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.survey.SurveyProviderContract;

import strings.StringProvider;

/**
 * Builds a RegistrationFlowPresenter from nine providers, resolving each one anew on every get().
 */
public final class RegistrationFlowPresenterFactory_CreateFactory implements dagger.internal.Factory {
   /**
    * Receiver of create; this class only gathers the arguments that create turns into the
    * presenter.
    */
   private final RegistrationFlowPresenterFactory module;

   /**
    * Its value is cast to RegistrationRepository in get() and passed to create right after the
    * fragment.
    */
   private final Provider registrationRepositoryProvider;

   private final Provider authProvider;

   /**
    * Despite its name, its value must be a CredentialsStorage, the type get() casts it to.
    */
   private final Provider localAuthProvider;

   private final Provider appConfigProvider;

   /**
    * Must yield a FirebaseConfigProviderContract for the cast in get().
    */
   private final Provider firebaseConfigProvider;

   private final Provider surveyProvider;

   /**
    * Despite its name, get() casts this provider's value to StringProvider, the last argument
    * create receives.
    */
   private final Provider analyticsProvider;

   /**
    * Set from the constructor's second parameter but read first in get(), where it supplies the
    * fragment that create receives.
    */
   private final Provider fragmentProvider;

   /**
    * The parameter order here (fragment second) differs from the field order; create() and callers
    * must keep this order, since all arguments share one type and a swap compiles but fails at
    * cast time.
    */
   public RegistrationFlowPresenterFactory_CreateFactory(
      RegistrationFlowPresenterFactory module,
      Provider fragmentProvider,
      Provider registrationRepositoryProvider,
      Provider authProvider,
      Provider localAuthProvider,
      Provider appConfigProvider,
      Provider firebaseConfigProvider,
      Provider surveyProvider,
      Provider analyticsProvider) {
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
    return proxyProvideRegistrationFlowPresenter(module, (RegistrationFlowFragment) fragmentProvider.get(), (RegistrationRepository) registrationRepositoryProvider.get(), (AuthProviderContract) authProvider.get(), (CredentialsStorage) localAuthProvider.get(), (AppConfigRepository) appConfigProvider.get(), (FirebaseConfigProviderContract) firebaseConfigProvider.get(), (SurveyProviderContract) surveyProvider.get(), (StringProvider) analyticsProvider.get());
   }

   /**
    * Static entry point with the constructor's parameter order, fragment provider second; it only
    * forwards to the constructor.
    */
   public static RegistrationFlowPresenterFactory_CreateFactory create(
    RegistrationFlowPresenterFactory module,
    Provider fragmentProvider,
    Provider registrationRepositoryProvider,
    Provider authProvider,
    Provider localAuthProvider,
    Provider appConfigProvider,
    Provider firebaseConfigProvider,
    Provider surveyProvider,
    Provider analyticsProvider) {
    return new RegistrationFlowPresenterFactory_CreateFactory(module, fragmentProvider, registrationRepositoryProvider, authProvider, localAuthProvider, appConfigProvider, firebaseConfigProvider, surveyProvider, analyticsProvider);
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
    SurveyProviderContract surveyProvider,
    StringProvider analyticsProvider) {
    // The result goes through Preconditions.checkNotNullFromProvides, so any check on a null result happens there.
    return Preconditions.checkNotNullFromProvides(instance.create(fragment, registrationRepository, authProvider, localAuthProvider, appConfigProvider, firebaseConfigProvider, surveyProvider, analyticsProvider));
    }
  }

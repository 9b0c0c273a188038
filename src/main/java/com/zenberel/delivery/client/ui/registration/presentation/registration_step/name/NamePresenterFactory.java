package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import dagger.internal.e_2;

import format.PhoneFormatUtils;

import inject.PresenterProvider;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.survey.Survey2;

import strings.StringProvider;

/**
 * Builds a NamePresenter from seven providers, resolving each one anew on every get().
 */
public final class NamePresenterFactory implements dagger.internal.c_2 {
   private final NameModule module;

   private final PresenterProvider appConfigProvider;

   private final PresenterProvider draftStoreProvider;

   private final PresenterProvider surveyProvider;

   private final PresenterProvider firebaseConfigProvider;

   private final PresenterProvider analyticsProvider;

   private final PresenterProvider authProvider;

   private final PresenterProvider fragmentProvider;

   /**
    * The constructor order (fragment, analytics, auth, draftStore, appConfig, survey, firebase)
    * differs from the field order; all share one type, so a swap compiles but fails at cast time.
    */
   public NamePresenterFactory(NameModule module,
       PresenterProvider fragmentProvider,
       PresenterProvider analyticsProvider,
       PresenterProvider authProvider,
       PresenterProvider draftStoreProvider,
       PresenterProvider appConfigProvider,
       PresenterProvider surveyProvider,
       PresenterProvider firebaseConfigProvider) {
      this.module = module;
      this.fragmentProvider = fragmentProvider;
      this.analyticsProvider = analyticsProvider;
      this.authProvider = authProvider;
      this.draftStoreProvider = draftStoreProvider;
      this.appConfigProvider = appConfigProvider;
      this.surveyProvider = surveyProvider;
      this.firebaseConfigProvider = firebaseConfigProvider;
   }

   @Override
   public NamePresenter get() {
      // draftStoreProvider is cast to PhoneFormatUtils and analyticsProvider to StringProvider;
      // the field names do not match the types they supply.
      return proxyProvideNamePresenter(module, (NameFragment) fragmentProvider.get(), (StringProvider) analyticsProvider.get(), (AuthProviderContract) authProvider.get(), (PhoneFormatUtils) draftStoreProvider.get(), (AppConfigRepository) appConfigProvider.get(), (Survey2) surveyProvider.get(), (FirebaseConfigProviderContract) firebaseConfigProvider.get());
   }

   public static NamePresenterFactory create(NameModule module,
       PresenterProvider fragmentProvider,
       PresenterProvider analyticsProvider,
       PresenterProvider authProvider,
       PresenterProvider draftStoreProvider,
       PresenterProvider appConfigProvider,
       PresenterProvider surveyProvider,
       PresenterProvider firebaseConfigProvider) {
      return new NamePresenterFactory(module, fragmentProvider, analyticsProvider, authProvider, draftStoreProvider, appConfigProvider, surveyProvider, firebaseConfigProvider);
   }

   public static NamePresenter proxyProvideNamePresenter(NameModule instance,
       NameFragment fragment,
       StringProvider strings,
       AuthProviderContract authProvider,
       PhoneFormatUtils formatUtils,
       AppConfigRepository appConfigProvider,
       Survey2 surveyProvider,
       FirebaseConfigProviderContract firebaseConfigProvider) {
      // The result goes through e_2.e before the cast, so any check on a null result happens
      // there.
      return (NamePresenter) e_2.e(instance.provideNamePresenter(fragment, strings, authProvider, formatUtils, appConfigProvider, surveyProvider, firebaseConfigProvider));
   }
}

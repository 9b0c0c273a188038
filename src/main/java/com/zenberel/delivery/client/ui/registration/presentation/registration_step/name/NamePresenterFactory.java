/*
 * Builds a NamePresenter on demand by reading one value from each of seven providers, casting each
 * to the type the NameModule expects and passing them to the module's createPresenter. get() reads
 * the providers and delegates to the static proxyProvideNamePresenter, which also downcasts the
 * config and survey values to their concrete classes. create is a static shorthand for the
 * constructor and takes its arguments in the same order.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import dagger.internal.Preconditions;

import phone.PhoneFormatUtils;

import javax.inject.Provider;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigProvider;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.survey.SurveyProvider;
import ru.mibetec.model.survey.SurveyProviderContract;

import strings.StringProvider;

public final class NamePresenterFactory implements dagger.internal.Factory {
   private final NameModule module;

   private final Provider appConfigProvider;

   private final Provider draftStoreProvider;

   private final Provider surveyProvider;

   private final Provider firebaseConfigProvider;

   private final Provider analyticsProvider;

   private final Provider authProvider;

   private final Provider fragmentProvider;

   /**
    * Every provider is raw, so swapping two arguments still compiles and the mismatch only shows
    * as a ClassCastException when get() runs. analyticsProvider must supply a StringProvider and
    * draftStoreProvider a PhoneFormatUtils, since get() casts them to those types.
    */
   public NamePresenterFactory(NameModule module,
       Provider fragmentProvider,
       Provider analyticsProvider,
       Provider authProvider,
       Provider draftStoreProvider,
       Provider appConfigProvider,
       Provider surveyProvider,
       Provider firebaseConfigProvider) {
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
      return proxyProvideNamePresenter(module, (NameFragment) fragmentProvider.get(), (StringProvider) analyticsProvider.get(), (AuthProviderContract) authProvider.get(), (PhoneFormatUtils) draftStoreProvider.get(), (AppConfigRepository) appConfigProvider.get(), (SurveyProviderContract) surveyProvider.get(), (FirebaseConfigProviderContract) firebaseConfigProvider.get());
   }

   public static NamePresenterFactory create(NameModule module,
       Provider fragmentProvider,
       Provider analyticsProvider,
       Provider authProvider,
       Provider draftStoreProvider,
       Provider appConfigProvider,
       Provider surveyProvider,
       Provider firebaseConfigProvider) {
      return new NamePresenterFactory(module, fragmentProvider, analyticsProvider, authProvider, draftStoreProvider, appConfigProvider, surveyProvider, firebaseConfigProvider);
   }

   /**
    * The repository and survey values are downcast to AppConfigProvider and SurveyProvider, so the
    * supplied instances must be those classes or their subclasses, not just any implementation of
    * the declared parameter types.
    */
   public static NamePresenter proxyProvideNamePresenter(NameModule instance,
       NameFragment fragment,
       StringProvider strings,
       AuthProviderContract authProvider,
       PhoneFormatUtils formatUtils,
       AppConfigRepository appConfigProvider,
       SurveyProviderContract surveyProvider,
       FirebaseConfigProviderContract firebaseConfigProvider) {
      // The result goes through Preconditions.checkNotNullFromProvides, so any check on a null result happens there.
      return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, strings, authProvider, formatUtils, (AppConfigProvider) appConfigProvider, (SurveyProvider) surveyProvider, firebaseConfigProvider));
   }
}

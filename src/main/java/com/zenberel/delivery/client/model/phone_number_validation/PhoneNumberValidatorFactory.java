package com.zenberel.delivery.client.model.phone_number_validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.client.model.auth.OtpRetriever;

/**
 * Builds a PhoneNumberValidator from the module each time get() is called, with no caching in this
 * class.
 */
public final class PhoneNumberValidatorFactory implements Factory {
   private final PhoneNumberValidatorModule module;

   private final Provider networkProvider;

   private final Provider authProvider;

   public PhoneNumberValidatorFactory(PhoneNumberValidatorModule module, Provider networkProvider, Provider authProvider) {
      this.module = module;
      this.networkProvider = networkProvider;
      this.authProvider = authProvider;
   }

   public static PhoneNumberValidatorFactory create(PhoneNumberValidatorModule module, Provider networkProvider, Provider authProvider) {
      return new PhoneNumberValidatorFactory(module, networkProvider, authProvider);
   }

   /**
    * The module result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    */
   public static PhoneNumberValidator providePhoneNumberValidator(PhoneNumberValidatorModule module, ApiFactory networkProvider, OtpRetriever authProvider) {
      return Preconditions.checkNotNullFromProvides(module.createPhoneNumberValidationProvider(networkProvider, authProvider));
   }

   @Override
   public PhoneNumberValidator get() {
      // The casts assume networkProvider yields an ApiFactory and authProvider a OtpRetriever; a
      // provider of another type fails here with ClassCastException.
      return providePhoneNumberValidator(module, (ApiFactory)networkProvider.get(), (OtpRetriever)authProvider.get());
   }
}

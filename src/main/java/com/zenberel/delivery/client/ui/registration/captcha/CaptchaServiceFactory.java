/*
 * Supplies a CaptchaService on demand: get() takes an ApiFactory from the held provider and passes
 * it, with the held CaptchaProviderFactory, to the static proxyProvideCaptchaService, which asks
 * the module's createCaptchaProvider for the service.
 */
package com.zenberel.delivery.client.ui.registration.captcha;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;

public final class CaptchaServiceFactory implements dagger.internal.Factory<CaptchaService> {
   private final CaptchaProviderFactory module;

   private final Provider networkProvider;

   public CaptchaServiceFactory(CaptchaProviderFactory module,
       Provider networkProvider) {
      this.module = module;
      this.networkProvider = networkProvider;
   }

   @Override
   public CaptchaService get() {
      // The provider is raw, so a value that is not an ApiFactory fails here with a
      // ClassCastException, not at compile time.
      return proxyProvideCaptchaService(module, (ApiFactory) networkProvider.get());
   }

   public static CaptchaServiceFactory create(
         CaptchaProviderFactory module, Provider networkProvider) {
      return new CaptchaServiceFactory(module, networkProvider);
   }

   public static CaptchaService proxyProvideCaptchaService(
         CaptchaProviderFactory instance, ApiFactory networkProvider) {
      // The module's result passes through Preconditions.checkNotNullFromProvides, so any check on a null result happens there.
      return Preconditions.checkNotNullFromProvides(instance.createCaptchaProvider(networkProvider));
   }
}

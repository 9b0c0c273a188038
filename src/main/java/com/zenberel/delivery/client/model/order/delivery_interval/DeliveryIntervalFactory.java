/*
 * Dagger factory that builds a DeliveryIntervalProvider by asking the module to create one from an
 * ApiFactory and a TimeZoneProvider. get() takes both values from the injected providers, casts
 * them and passes them to the static provideDeliveryInterval. That method calls module.create and
 * rejects a null result through checkNotNullFromProvides.
 */
package com.zenberel.delivery.client.model.order.delivery_interval;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;

import timezone.TimeZoneProvider;

public final class DeliveryIntervalFactory implements Factory {
   private final DeliveryIntervalModule module;

   private final Provider networkProvider;

   private final Provider sessionProvider;

   public DeliveryIntervalFactory(DeliveryIntervalModule module, Provider networkProvider, Provider sessionProvider) {
      this.module = module;
      this.networkProvider = networkProvider;
      this.sessionProvider = sessionProvider;
   }

   public static DeliveryIntervalFactory create(DeliveryIntervalModule module, Provider networkProvider, Provider sessionProvider) {
      return new DeliveryIntervalFactory(module, networkProvider, sessionProvider);
   }

   public static DeliveryIntervalProvider provideDeliveryInterval(DeliveryIntervalModule module, ApiFactory networkProvider, TimeZoneProvider sessionProvider) {
      return (DeliveryIntervalProvider) Preconditions.checkNotNullFromProvides(module.create(networkProvider, sessionProvider));
   }

   @Override
   public DeliveryIntervalProvider get() {
      // Each call asks both providers again and runs module.create again; this class keeps no
      // instance of its own, and a provider of an unexpected type fails at the cast.
      return provideDeliveryInterval(module, (ApiFactory)networkProvider.get(), (TimeZoneProvider)sessionProvider.get());
   }
}

/*
 * Dagger factory for the delivery-type selector view model. Each get() reads the fragment, router,
 * string source, JsonStorage and SyveViaStore from their providers, casts them, and passes them
 * with the module to provideDeliveryTypeSelectorViewModel. That method calls createViewModel and
 * throws when the module returns null. The static create and provide methods let generated
 * component code build the factory or go straight to the module. Only the module and the five
 * providers are held.
 */
package com.zenberel.delivery.client.ui.orders.select_delivery_type;

import com.talledor.base.jsonstorage.JsonStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.tariff_details.SyveViaStore;

import com.github.terrakok.cicerone.Router;

import strings.StringProvider;

public final class DeliveryTypeSelectorViewModelFactory implements Factory {
   private final DeliveryTypeSelectorPresentationModule module;

   private final Provider fragmentProvider;

   private final Provider routerProvider;

   private final Provider stringProvider;

   /**
    * Provider of the JsonStorage, queried on every get() call rather than held as a resolved
    * value.
    */
   private final Provider jsonStorage;

   /**
    * Provider of the SyveViaStore. Like the others, it is typed only as Provider, so its type is
    * checked only by the cast in get().
    */
   private final Provider syveViaStore;

   public DeliveryTypeSelectorViewModelFactory(DeliveryTypeSelectorPresentationModule module, Provider fragmentProvider, Provider routerProvider, Provider stringProvider, Provider jsonStorage, Provider syveViaStore) {
      this.module = module;
      this.fragmentProvider = fragmentProvider;
      this.routerProvider = routerProvider;
      this.stringProvider = stringProvider;
      this.jsonStorage = jsonStorage;
      this.syveViaStore = syveViaStore;
   }

   public static DeliveryTypeSelectorViewModelFactory create(DeliveryTypeSelectorPresentationModule module, Provider fragmentProvider, Provider routerProvider, Provider stringProvider, Provider jsonStorage, Provider syveViaStore) {
      return new DeliveryTypeSelectorViewModelFactory(module, fragmentProvider, routerProvider, stringProvider, jsonStorage, syveViaStore);
   }

   public static DeliveryTypeSelectorViewModel provideDeliveryTypeSelectorViewModel(DeliveryTypeSelectorPresentationModule module, DeliveryTypeSelectorFragment fragment, Router router, StringProvider stringProvider, JsonStorage jsonStorage, SyveViaStore syveViaStore) {
      // The module must return a DeliveryTypeSelectorViewModel; any other type fails to compile.
      return Preconditions.checkNotNullFromProvides(module.createViewModel(fragment, router, stringProvider, jsonStorage, syveViaStore));
   }

   @Override
   public DeliveryTypeSelectorViewModel get() {
      // Provider order must match the fragment, router, strings, storage, tariff store parameters.
      // Every provider is typed only as Provider, so a mix-up shows only as a cast
      // failure here.
      return provideDeliveryTypeSelectorViewModel(this.module, (DeliveryTypeSelectorFragment)this.fragmentProvider.get(), (Router)this.routerProvider.get(), (StringProvider)this.stringProvider.get(), (JsonStorage)this.jsonStorage.get(), (SyveViaStore)this.syveViaStore.get());
   }
}

/*
 * Dagger factory for the address-type view model. Each get() reads the fragment, router, geocoder
 * and string source from their providers, casts them, and passes them with the module to
 * provideAddressTypeViewModel. That method calls createViewModel and throws when the module
 * returns null. The static create and provide methods let generated code either build this factory
 * or call the module directly.
 */
package com.zenberel.delivery.client.ui.orders.geo_link_address.address.type;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.model.geocoder.GeocoderProviderContract;

import javax.inject.Provider;

import com.github.terrakok.cicerone.Router;

import strings.StringProvider;

public final class AddressTypeViewModelFactory implements Factory {
   private final AddressTypePresentationModule module;

   private final Provider fragmentProvider;

   private final Provider routerProvider;

   private final Provider geocoderProvider;

   private final Provider stringProvider;

   public AddressTypeViewModelFactory(AddressTypePresentationModule module, Provider fragmentProvider, Provider routerProvider, Provider geocoderProvider, Provider stringProvider) {
      this.module = module;
      this.fragmentProvider = fragmentProvider;
      this.routerProvider = routerProvider;
      this.geocoderProvider = geocoderProvider;
      this.stringProvider = stringProvider;
   }

   public static AddressTypeViewModelFactory create(AddressTypePresentationModule module, Provider fragmentProvider, Provider routerProvider, Provider geocoderProvider, Provider stringProvider) {
      return new AddressTypeViewModelFactory(module, fragmentProvider, routerProvider, geocoderProvider, stringProvider);
   }

   public static AddressTypeViewModel provideAddressTypeViewModel(AddressTypePresentationModule module, AddressTypeFragment fragment, Router router, GeocoderProviderContract geocoder, StringProvider stringProvider) {
      // The module must return an AddressTypeViewModel; any other type fails to compile.
      return Preconditions.checkNotNullFromProvides(module.createViewModel(fragment, router, geocoder, stringProvider));
   }

   @Override
   public AddressTypeViewModel get() {
      // The argument order must follow the provide method: fragment, router, geocoder, strings.
      // Because the providers are raw, a swap shows up only as a cast failure.
      return provideAddressTypeViewModel(this.module, (AddressTypeFragment)this.fragmentProvider.get(), (Router)this.routerProvider.get(), (GeocoderProviderContract)this.geocoderProvider.get(), (StringProvider)this.stringProvider.get());
   }
}

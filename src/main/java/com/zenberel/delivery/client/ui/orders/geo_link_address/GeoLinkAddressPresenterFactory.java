/*
 * Dagger factory for the geo-link address view model. On each get(), the view, router and flow
 * dependencies are read from their providers, cast, and passed with the module to
 * provideGeoLinkAddressPresenter. That method calls provideViewModel and throws if the module
 * returns null. The factory holds only the module and the providers, so every call goes back to
 * the module.
 */
package com.zenberel.delivery.client.ui.orders.geo_link_address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.github.terrakok.cicerone.Router;

public final class GeoLinkAddressPresenterFactory implements Factory {
   private final GeoLinkAddressFlowPresentationModule module;

   private final Provider viewProvider;

   private final Provider routerProvider;

   private final Provider dependenciesProvider;

   public GeoLinkAddressPresenterFactory(GeoLinkAddressFlowPresentationModule module, Provider viewProvider, Provider routerProvider, Provider dependenciesProvider) {
      this.module = module;
      this.viewProvider = viewProvider;
      this.routerProvider = routerProvider;
      this.dependenciesProvider = dependenciesProvider;
   }

   public static GeoLinkAddressPresenterFactory create(GeoLinkAddressFlowPresentationModule module, Provider viewProvider, Provider routerProvider, Provider dependenciesProvider) {
      return new GeoLinkAddressPresenterFactory(module, viewProvider, routerProvider, dependenciesProvider);
   }

   public static GeoLinkAddressViewModel provideGeoLinkAddressPresenter(GeoLinkAddressFlowPresentationModule module, GeoLinkAddressFragment view, Router router, GeoLinkAddressFlowDependencies dependencies) {
      // The module must return a GeoLinkAddressViewModel; anything else fails to compile.
      return Preconditions.checkNotNullFromProvides(module.provideViewModel(view, router, dependencies));
   }

   @Override
   public GeoLinkAddressViewModel get() {
      // Because the providers are raw, a misordered or mistyped provider is caught only by these
      // casts at runtime.
      return provideGeoLinkAddressPresenter(this.module, (GeoLinkAddressFragment)this.viewProvider.get(), (Router)this.routerProvider.get(), (GeoLinkAddressFlowDependencies)this.dependenciesProvider.get());
   }
}

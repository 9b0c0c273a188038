/*
 * Dagger factory for the self-add GSTIN view model. Each get() reads the fragment, router, string
 * source and auth contract from their providers, casts them, and passes them with the module to
 * provideSelfAddGstinViewModel. That method calls the module's viewModel method and throws if the
 * result is null. The factory keeps only the module and the four providers, so each call goes to
 * the module again.
 */
package com.zenberel.delivery.client.ui.orders.gst;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.client.model.auth.AuthProviderContract;

import javax.inject.Provider;

import com.github.terrakok.cicerone.Router;

import strings.StringProvider;

public final class SelfAddGstinViewModelFactory implements Factory {
   private final SelfAddGstinPresentationModule module;

   private final Provider fragmentProvider;

   private final Provider routerProvider;

   private final Provider stringProvider;

   private final Provider authProvider;

   public SelfAddGstinViewModelFactory(SelfAddGstinPresentationModule module, Provider fragmentProvider, Provider routerProvider, Provider stringProvider, Provider authProvider) {
      this.module = module;
      this.fragmentProvider = fragmentProvider;
      this.routerProvider = routerProvider;
      this.stringProvider = stringProvider;
      this.authProvider = authProvider;
   }

   public static SelfAddGstinViewModelFactory create(SelfAddGstinPresentationModule module, Provider fragmentProvider, Provider routerProvider, Provider stringProvider, Provider authProvider) {
      return new SelfAddGstinViewModelFactory(module, fragmentProvider, routerProvider, stringProvider, authProvider);
   }

   public static SelfAddGstinViewModel provideSelfAddGstinViewModel(SelfAddGstinPresentationModule module, SelfAddGstinFragment fragment, Router router, StringProvider stringProvider, AuthProviderContract authProvider) {
      // The module must return a SelfAddGstinViewModel; any other type fails to compile.
      return Preconditions.checkNotNullFromProvides(module.viewModel(fragment, router, stringProvider, authProvider));
   }

   @Override
   public SelfAddGstinViewModel get() {
      // The casts are unchecked at compile time because the providers are raw. A provider wired to
      // the wrong type fails here with a ClassCastException.
      return provideSelfAddGstinViewModel(this.module, (SelfAddGstinFragment)this.fragmentProvider.get(), (Router)this.routerProvider.get(), (StringProvider)this.stringProvider.get(), (AuthProviderContract)this.authProvider.get());
   }
}

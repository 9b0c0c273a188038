/*
 * Dagger factory that turns a LoginFlowPresenterFactory module plus fragment and dependencies
 * providers into a LoginFlowPresenter. A component either keeps this factory and calls get, or
 * calls the static provide method with values it already has. Both paths end in the module's
 * createPresenter.
 */
package com.zenberel.delivery.client.login_ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a LoginFlowPresenter on each get() call by handing the module the current fragment and
 * dependencies; nothing is cached here.
 */
public final class LoginFlowPresenterFactory_CreatePresenterFactory implements Factory<LoginFlowPresenter> {
   /**
    * Module whose createPresenter does the actual construction; it is held for this factory's
    * lifetime and reused on every get.
    */
   private final LoginFlowPresenterFactory module;

   private final Provider<LoginFlowFragment> fragmentProvider;

   private final Provider<LoginFlowDependencies> dependenciesProvider;

   /**
    * Stores the providers without calling them, so the fragment and dependencies are resolved only
    * when get runs.
    */
   public LoginFlowPresenterFactory_CreatePresenterFactory(LoginFlowPresenterFactory module, Provider<LoginFlowFragment> fragmentProvider,
         Provider<LoginFlowDependencies> dependenciesProvider) {
      this.module = module;
      this.fragmentProvider = fragmentProvider;
      this.dependenciesProvider = dependenciesProvider;
   }

   public static LoginFlowPresenterFactory_CreatePresenterFactory create(LoginFlowPresenterFactory module,
         Provider<LoginFlowFragment> fragmentProvider, Provider<LoginFlowDependencies> dependenciesProvider) {
      return new LoginFlowPresenterFactory_CreatePresenterFactory(module, fragmentProvider, dependenciesProvider);
   }

   /**
    * Static so a component can call it without this factory; the Preconditions check is applied to
    * whatever createPresenter returns.
    */
   public static LoginFlowPresenter provideLoginFlowPresenter(LoginFlowPresenterFactory instance, LoginFlowFragment fragment, LoginFlowDependencies dependencies) {
      // If createPresenter returns null, checkNotNullFromProvides throws a NullPointerException
      // instead of letting null into the graph.
      return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, dependencies));
   }

   @Override
   public LoginFlowPresenter get() {
      // Both providers are asked on every call, in this order: fragment first, then dependencies.
      return provideLoginFlowPresenter(module, fragmentProvider.get(), dependenciesProvider.get());
   }
}

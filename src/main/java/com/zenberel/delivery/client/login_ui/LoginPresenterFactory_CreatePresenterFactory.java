/*
 * Dagger factory producing a LoginPresenter from a LoginPresenterFactory module, a Router provider
 * and a StringProvider provider. get resolves both providers in field order and passes the values
 * to the static provide method. That method calls the module's createPresenter and rejects a null
 * result. create is the static entry a component uses to build this factory.
 */
package com.zenberel.delivery.client.login_ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.github.terrakok.cicerone.Router;
import javax.inject.Provider;
import strings.StringProvider;

/**
 * Builds a LoginPresenter per get() call; the field names viewProvider and interactorProvider
 * stand for a Router and a StringProvider.
 */
public final class LoginPresenterFactory_CreatePresenterFactory implements Factory<LoginPresenter> {
   private final LoginPresenterFactory module;

   private final Provider<Router> viewProvider;

   private final Provider<StringProvider> interactorProvider;

   public LoginPresenterFactory_CreatePresenterFactory(LoginPresenterFactory module, Provider<Router> viewProvider,
         Provider<StringProvider> interactorProvider) {
      this.module = module;
      this.viewProvider = viewProvider;
      this.interactorProvider = interactorProvider;
   }

   public static LoginPresenterFactory_CreatePresenterFactory create(LoginPresenterFactory module,
         Provider<Router> viewProvider, Provider<StringProvider> interactorProvider) {
      return new LoginPresenterFactory_CreatePresenterFactory(module, viewProvider, interactorProvider);
   }

   /**
    * The Router goes first and the StringProvider second, matching createPresenter's parameter
    * order.
    */
   public static LoginPresenter provideLoginPresenter(LoginPresenterFactory instance,
         Router view, StringProvider interactor) {
      return Preconditions.checkNotNullFromProvides(instance.createPresenter(view, interactor));
   }

   @Override
   public LoginPresenter get() {
      // Each call yields a new presenter, since neither this factory nor the static method keeps
      // one.
      return provideLoginPresenter(module, viewProvider.get(), interactorProvider.get());
   }
}

/*
 * Builds the error-screen presenter for a Dagger graph. The static create method wraps a module
 * and three providers. Each get call pulls the fragment, StringProvider and Router from those
 * providers, casts them and hands them to providePresenter, which delegates to
 * module.createPresenter. Nothing here caches a presenter, so every get call asks the providers
 * and the module anew.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.github.terrakok.cicerone.Router;

import javax.inject.Provider;

import strings.StringProvider;

public final class DetailRecipientPointErrorPresenterFactory implements Factory {
   private final PresenterFactory module;
   /**
    * The providers are raw, so get must cast their results; a binding of the wrong type fails
    * there with a ClassCastException.
    */
   private final Provider fragmentProvider;
   private final Provider interactorProvider;
   private final Provider dependencyProvider;

   public DetailRecipientPointErrorPresenterFactory(
      PresenterFactory module,
      Provider fragmentProvider,
      Provider interactorProvider,
      Provider dependencyProvider
   ) {
      this.module = module;
      this.fragmentProvider = fragmentProvider;
      this.interactorProvider = interactorProvider;
      this.dependencyProvider = dependencyProvider;
   }

   public static DetailRecipientPointErrorPresenterFactory create(
      PresenterFactory module,
      Provider fragmentProvider,
      Provider interactorProvider,
      Provider dependencyProvider
   ) {
      // Only wraps the constructor; no argument is checked for null at this point.
      return new DetailRecipientPointErrorPresenterFactory(module, fragmentProvider, interactorProvider, dependencyProvider);
   }

   /**
    * The presenter comes from module.createPresenter; the result goes through Preconditions.checkNotNullFromProvides
    * before it is returned, so the module's return value is checked rather than passed on unseen.
    */
   public static DetailRecipientPointErrorPresenter providePresenter(
      PresenterFactory module,
      DetailRecipientPointErrorFragment fragment,
      StringProvider interactor,
      Router dependency
   ) {
      return Preconditions.checkNotNullFromProvides(
         module.createPresenter(fragment, interactor, dependency)
      );
   }

   @Override
   public DetailRecipientPointErrorPresenter get() {
      return providePresenter(
         this.module,
         (DetailRecipientPointErrorFragment)this.fragmentProvider.get(),
         (StringProvider)this.interactorProvider.get(),
         (Router)this.dependencyProvider.get()
      );
   }
}

/*
 * Produces the legend presenter on each get call. The fragment, StringProvider and Router are read
 * from the three stored providers, cast to their concrete types and passed with the module to
 * providePresenter, which asks module.createPresenter for the instance. create is a static
 * shorthand for the constructor. Nothing here stores or reuses a presenter between calls.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.github.terrakok.cicerone.Router;

import javax.inject.Provider;

import strings.StringProvider;

public final class DetailRecipientPointLegendPresenterFactory implements Factory {
   private final PresenterFactory module;
   private final Provider fragmentProvider;
   private final Provider interactorProvider;
   private final Provider dependencyProvider;

   public DetailRecipientPointLegendPresenterFactory(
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

   public static DetailRecipientPointLegendPresenterFactory create(
      PresenterFactory module,
      Provider fragmentProvider,
      Provider interactorProvider,
      Provider dependencyProvider
   ) {
      return new DetailRecipientPointLegendPresenterFactory(module, fragmentProvider, interactorProvider, dependencyProvider);
   }

   /**
    * The result is passed through Preconditions.checkNotNullFromProvides before it is returned as
    * DetailRecipientPointLegendPresenter.
    */
   public static DetailRecipientPointLegendPresenter providePresenter(
      PresenterFactory module,
      DetailRecipientPointLegendFragment fragment,
      StringProvider interactor,
      Router dependency
   ) {
      return Preconditions.checkNotNullFromProvides(
         module.createPresenter(fragment, interactor, dependency)
      );
   }

   @Override
   public DetailRecipientPointLegendPresenter get() {
      // Each provider is read once per call, fragment first, and the raw results are cast, so a
      // mistyped binding fails here with a ClassCastException.
      return providePresenter(
         this.module,
         (DetailRecipientPointLegendFragment)this.fragmentProvider.get(),
         (StringProvider)this.interactorProvider.get(),
         (Router)this.dependencyProvider.get()
      );
   }
}

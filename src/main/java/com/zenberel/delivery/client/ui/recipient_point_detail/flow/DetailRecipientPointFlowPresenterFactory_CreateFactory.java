/*
 * Wires the recipient point flow presenter for injection. The module and four untyped providers
 * are stored at construction. Each get() reads every provider, casts the values and passes them
 * through the static providePresenter to the module's create method. Nothing is cached, so each
 * get() calls create again, and whether that returns a shared presenter is up to the module.
 * Callers that already hold typed objects can call providePresenter directly, which skips the
 * providers and the casts.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import notification.NotificationPermissionRepository;

import javax.inject.Provider;

import ru.mibetec.model.order.RecipientPointSource;

/**
 * Same lazy pattern as the other presenter factories, with four dependencies resolved from
 * providers on every get().
 */
public final class DetailRecipientPointFlowPresenterFactory_CreateFactory implements Factory {
   /**
    * Receiver of create; it builds the presenter, and this class only gathers the arguments.
    */
   private final DetailRecipientPointFlowPresenterFactory module;
   /**
    * Held as a raw Provider, so its value is checked only by the DetailRecipientPointFlowFragment
    * cast in get().
    */
   private final Provider fragmentProvider;
   private final Provider interactorProvider;
   private final Provider routerProvider;
   private final Provider analyticsProvider;

   public DetailRecipientPointFlowPresenterFactory_CreateFactory(
      DetailRecipientPointFlowPresenterFactory module,
      Provider fragmentProvider,
      Provider interactorProvider,
      Provider routerProvider,
      Provider analyticsProvider
   ) {
      this.module = module;
      this.fragmentProvider = fragmentProvider;
      this.interactorProvider = interactorProvider;
      this.routerProvider = routerProvider;
      this.analyticsProvider = analyticsProvider;
   }

   /**
    * Takes the same arguments in the same order as the constructor and only forwards them.
    */
   public static DetailRecipientPointFlowPresenterFactory_CreateFactory create(
      DetailRecipientPointFlowPresenterFactory module,
      Provider fragmentProvider,
      Provider interactorProvider,
      Provider routerProvider,
      Provider analyticsProvider
   ) {
      return new DetailRecipientPointFlowPresenterFactory_CreateFactory(module, fragmentProvider, interactorProvider, routerProvider, analyticsProvider);
   }

   /**
    * Parameter names do not match their types: router is a RecipientPointSource and analytics is a
    * NotificationPermissionRepository; go by the types.
    */
   public static DetailRecipientPointFlowPresenter providePresenter(
      DetailRecipientPointFlowPresenterFactory module,
      DetailRecipientPointFlowFragment fragment,
      DetailRecipientPointFlowDependencies interactor,
      RecipientPointSource router,
      NotificationPermissionRepository analytics
   ) {
      // checkNotNullFromProvides throws NullPointerException if create returns null, so callers
      // never receive a null presenter.
      return Preconditions.checkNotNullFromProvides(module.create(fragment, interactor, router, analytics));
   }

   @Override
   public DetailRecipientPointFlowPresenter get() {
      // The casts follow the constructor's provider order, so swapping providers there breaks
      // these casts at runtime.
      return providePresenter(
         this.module,
         (DetailRecipientPointFlowFragment)this.fragmentProvider.get(),
         (DetailRecipientPointFlowDependencies)this.interactorProvider.get(),
         (RecipientPointSource)this.routerProvider.get(),
         (NotificationPermissionRepository)this.analyticsProvider.get()
      );
   }
}

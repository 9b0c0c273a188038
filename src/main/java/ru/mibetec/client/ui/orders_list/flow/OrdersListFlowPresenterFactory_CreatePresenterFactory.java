/*
 * Lets Dagger build OrdersListFlowPresenter from ten dependencies and a module. The constructor
 * and create only store the module and the ten providers. get resolves every provider, casts each
 * value to the type at its position in provide, and provide calls the module's createPresenter.
 * Nothing is cached and every provider is asked again per call, so two get calls yield two
 * presenters built from whatever the providers return at those moments. A null from
 * createPresenter becomes a NullPointerException from checkNotNullFromProvides, so callers never
 * receive null.
 */
package ru.mibetec.client.ui.orders_list.flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import maintenance.MaintenanceInteractor;
import phone.PhoneFormatProvider;
import strings.StringProvider;
import app.ui.resources.OrdersScreenContract;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.brivavan.ComposeOrderRepository;
import ru.mibetec.model.order.OrderService;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;

// Dagger factory that builds the presenter through the module's provides method.
public final class OrdersListFlowPresenterFactory_CreatePresenterFactory implements Factory<OrdersListFlowPresenter> {
   /**
    * The module instance whose createPresenter performs the construction; it is passed unchanged
    * as provide's first argument.
    */
   private final OrdersListFlowPresenterFactory presenterModule;
   /**
    * Its value becomes the OrdersListFlowFragment argument, the first dependency after the module.
    */
   private final Provider fragmentProvider;
   private final Provider routerProvider;
   private final Provider errorHandlerProvider;
   private final Provider orderRepositoryProvider;
   /**
    * Resolved to AuthProviderContract, the fifth dependency.
    */
   private final Provider authProviderProvider;
   /**
    * Resolved to FirebaseConfigProviderContract, the sixth dependency.
    */
   private final Provider firebaseConfigProvider;
   /**
    * Resolved to AppConfigRepository, the seventh dependency.
    */
   private final Provider appConfigProvider;
   /**
    * Resolved to ComposeOrderRepository, the eighth dependency in provide's order.
    */
   private final Provider composeOrderProvider;
   private final Provider orderModelProvider;
   private final Provider orderInteractorProvider;

   /**
    * Every argument is stored as given with no null check; a null provider surfaces only when
    * get() dereferences it.
    */
   public OrdersListFlowPresenterFactory_CreatePresenterFactory(OrdersListFlowPresenterFactory presenterModule, Provider fragmentProvider, Provider routerProvider, Provider errorHandlerProvider, Provider orderRepositoryProvider, Provider authProviderProvider, Provider firebaseConfigProvider, Provider appConfigProvider, Provider composeOrderProvider, Provider orderModelProvider, Provider orderInteractorProvider) {
      // No provider is called here, so the factory can be built before any dependency is ready;
      // the values are fetched only in get.
      this.presenterModule = presenterModule;
      this.fragmentProvider = fragmentProvider;
      this.routerProvider = routerProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.orderRepositoryProvider = orderRepositoryProvider;
      this.authProviderProvider = authProviderProvider;
      this.firebaseConfigProvider = firebaseConfigProvider;
      this.appConfigProvider = appConfigProvider;
      this.composeOrderProvider = composeOrderProvider;
      this.orderModelProvider = orderModelProvider;
      this.orderInteractorProvider = orderInteractorProvider;
   }

   /**
    * Static entry point that mirrors the constructor argument for argument; the parameter order
    * must stay identical to the constructor's or providers will be cross-wired.
    */
   public static OrdersListFlowPresenterFactory_CreatePresenterFactory create(OrdersListFlowPresenterFactory presenterModule, Provider fragmentProvider, Provider routerProvider, Provider errorHandlerProvider, Provider orderRepositoryProvider, Provider authProviderProvider, Provider firebaseConfigProvider, Provider appConfigProvider, Provider composeOrderProvider, Provider orderModelProvider, Provider orderInteractorProvider) {
      // For example, an auth provider passed third would reach the StringProvider cast in get and
      // fail with ClassCastException on the first get, not here.
      return new OrdersListFlowPresenterFactory_CreatePresenterFactory(presenterModule, fragmentProvider, routerProvider, errorHandlerProvider, orderRepositoryProvider, authProviderProvider, firebaseConfigProvider, appConfigProvider, composeOrderProvider, orderModelProvider, orderInteractorProvider);
   }

   /**
    * Builds a presenter from already-resolved dependencies, so it can be called without going
    * through any provider.
    */
   public static OrdersListFlowPresenter provide(OrdersListFlowPresenterFactory presenterModule, OrdersListFlowFragment fragment, OrdersScreenContract screens, StringProvider strings, MaintenanceInteractor maintenance, AuthProviderContract authProvider, FirebaseConfigProviderContract firebaseConfig, AppConfigRepository appConfig, ComposeOrderRepository composeOrder, OrderService orderService, PhoneFormatProvider phoneFormat) {
      // The module's result is passed through Preconditions.checkNotNullFromProvides and then returned, so createPresenter must
      // return an OrdersListFlowPresenter or this line fails to compile.
      return Preconditions.checkNotNullFromProvides(presenterModule.createPresenter(fragment, screens, strings, maintenance, authProvider, firebaseConfig, appConfig, composeOrder, orderService, phoneFormat));
   }

   /**
    * A new presenter is built on each call, since nothing here caches the result.
    */
   @Override
   public OrdersListFlowPresenter get() {
      // Argument order is positional: the routerProvider value goes in as OrdersScreenContract,
      // errorHandlerProvider as StringProvider, orderRepositoryProvider as MaintenanceInteractor,
      // orderModelProvider as OrderService and orderInteractorProvider as PhoneFormatProvider.
      // Swapping two providers of the same declared type compiles but fails with
      // ClassCastException at runtime.
      return provide(this.presenterModule, (OrdersListFlowFragment)this.fragmentProvider.get(), (OrdersScreenContract)this.routerProvider.get(), (StringProvider)this.errorHandlerProvider.get(), (MaintenanceInteractor)this.orderRepositoryProvider.get(), (AuthProviderContract)this.authProviderProvider.get(), (FirebaseConfigProviderContract)this.firebaseConfigProvider.get(), (AppConfigRepository)this.appConfigProvider.get(), (ComposeOrderRepository)this.composeOrderProvider.get(), (OrderService)this.orderModelProvider.get(), (PhoneFormatProvider)this.orderInteractorProvider.get());
   }
}

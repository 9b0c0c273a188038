/*
 * Dagger factory for the delivery-type view model, which needs six inputs. On each get(), the
 * fragment, router, strings, available services, vehicle form type source and remote config
 * contract are taken from their providers and cast. They are then handed with the module to
 * provideDeliveryTypeViewModel, which calls the module's viewModel method and throws if it returns
 * null. Since the providers are raw, the constructor argument order must match the field order, or
 * get() fails at a cast.
 */
package com.zenberel.delivery.client.ui.orders.geo_link_address.delivery.type;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;

import ru.mibetec.model.vehicle_form_type.VehicleFormTypeSource;

import javax.inject.Provider;

import com.github.terrakok.cicerone.Router;

import strings.StringProvider;

import services.AvailableServicesProvider;

public final class DeliveryTypeViewModelFactory implements Factory {
   private final DeliveryTypePresentationModule module;

   private final Provider fragmentProvider;

   private final Provider routerProvider;

   private final Provider stringProvider;

   private final Provider availableServicesProvider;

   /**
    * Holds a Provider, not the source itself; get() asks it for a VehicleFormTypeSource on each
    * call.
    */
   private final Provider vehicleFormTypeSource;

   /**
    * Provider of the remote config contract that reaches the module as firebaseConfig.
    */
   private final Provider firebaseConfigProvider;

   public DeliveryTypeViewModelFactory(DeliveryTypePresentationModule module, Provider fragmentProvider, Provider routerProvider, Provider stringProvider, Provider availableServicesProvider, Provider vehicleFormTypeSource, Provider firebaseConfigProvider) {
      this.module = module;
      this.fragmentProvider = fragmentProvider;
      this.routerProvider = routerProvider;
      this.stringProvider = stringProvider;
      this.availableServicesProvider = availableServicesProvider;
      this.vehicleFormTypeSource = vehicleFormTypeSource;
      this.firebaseConfigProvider = firebaseConfigProvider;
   }

   public static DeliveryTypeViewModelFactory create(DeliveryTypePresentationModule module, Provider fragmentProvider, Provider routerProvider, Provider stringProvider, Provider availableServicesProvider, Provider vehicleFormTypeSource, Provider firebaseConfigProvider) {
      return new DeliveryTypeViewModelFactory(module, fragmentProvider, routerProvider, stringProvider, availableServicesProvider, vehicleFormTypeSource, firebaseConfigProvider);
   }

   public static DeliveryTypeViewModel provideDeliveryTypeViewModel(DeliveryTypePresentationModule module, DeliveryTypeFragment fragment, Router router, StringProvider stringProvider, AvailableServicesProvider availableServicesProvider, VehicleFormTypeSource vehicleFormTypeSource, FirebaseConfigProviderContract firebaseConfig) {
      // The module must return a DeliveryTypeViewModel; any other type fails to compile.
      return Preconditions.checkNotNullFromProvides(module.viewModel(fragment, router, stringProvider, availableServicesProvider, vehicleFormTypeSource, firebaseConfig));
   }

   @Override
   public DeliveryTypeViewModel get() {
      // All six providers are queried on each call, in the order the provide method declares its
      // parameters.
      return provideDeliveryTypeViewModel(this.module, (DeliveryTypeFragment)this.fragmentProvider.get(), (Router)this.routerProvider.get(), (StringProvider)this.stringProvider.get(), (AvailableServicesProvider)this.availableServicesProvider.get(), (VehicleFormTypeSource)this.vehicleFormTypeSource.get(), (FirebaseConfigProviderContract)this.firebaseConfigProvider.get());
   }
}

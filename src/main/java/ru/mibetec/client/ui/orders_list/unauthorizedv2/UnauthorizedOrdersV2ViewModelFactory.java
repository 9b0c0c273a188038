/*
 * Builds an UnauthorizedOrdersV2ViewModel for dependency injection. Six providers supply the
 * fragment, a Cicerone Router, a StringProvider, available services, a vehicle form type source
 * and a remote config contract, and the stored module's createViewModel assembles them. create and
 * the constructor only store references, so nothing is resolved until get runs. The static
 * provideUnauthorizedOrdersV2ViewModel is the shared path that also requires a non-null result.
 */
package ru.mibetec.client.ui.orders_list.unauthorizedv2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.github.terrakok.cicerone.Router;

import javax.inject.Provider;

import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;

import ru.mibetec.model.vehicle_form_type.VehicleFormTypeSource;

import services.AvailableServicesProvider;

import strings.StringProvider;

public final class UnauthorizedOrdersV2ViewModelFactory implements Factory {
  /**
   * Module reused by every get call; createViewModel runs once per call.
   */
  private final UnauthorizedOrdersV2PresentationModule module;

  /**
   * All six providers are raw, so get casts each result, and a binding of the wrong type throws
   * ClassCastException there.
   */
  private final Provider fragmentProvider;

  private final Provider routerProvider;

  private final Provider stringProviderProvider;

  private final Provider availableServicesProvider;

  private final Provider vehicleFormTypeProvider;

  private final Provider firebaseConfigProvider;

  /**
   * Arguments map by position onto the fields; because every provider has the same raw type,
   * swapping two of them still compiles and only fails at the cast in get.
   */
  public UnauthorizedOrdersV2ViewModelFactory(
      UnauthorizedOrdersV2PresentationModule module,
      Provider fragmentProvider,
      Provider routerProvider,
      Provider stringProviderProvider,
      Provider availableServicesProvider,
      Provider vehicleFormTypeProvider,
      Provider firebaseConfigProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.routerProvider = routerProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.availableServicesProvider = availableServicesProvider;
    this.vehicleFormTypeProvider = vehicleFormTypeProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
  }

  public static UnauthorizedOrdersV2ViewModelFactory create(
      UnauthorizedOrdersV2PresentationModule module,
      Provider fragmentProvider,
      Provider routerProvider,
      Provider stringProviderProvider,
      Provider availableServicesProvider,
      Provider vehicleFormTypeProvider,
      Provider firebaseConfigProvider) {
    return new UnauthorizedOrdersV2ViewModelFactory(module, fragmentProvider, routerProvider, stringProviderProvider, availableServicesProvider, vehicleFormTypeProvider, firebaseConfigProvider);
  }

  /** Proxies {@link UnauthorizedOrdersV2PresentationModule#createViewModel(UnauthorizedOrdersV2Fragment,Router,StringProvider,AvailableServicesProvider,VehicleFormTypeSource,FirebaseConfigProviderContract)}. */
  public static UnauthorizedOrdersV2ViewModel provideUnauthorizedOrdersV2ViewModel(
      UnauthorizedOrdersV2PresentationModule module,
      UnauthorizedOrdersV2Fragment fragment,
      Router router,
      StringProvider strings,
      AvailableServicesProvider availableServices,
      VehicleFormTypeSource vehicleFormTypeSource,
      FirebaseConfigProviderContract firebaseConfigProviderContract) {
    // The module's result goes through Preconditions.checkNotNullFromProvides and is then returned
    // as UnauthorizedOrdersV2ViewModel. This fails to compile if createViewModel returns another
    // type.
    return Preconditions
        .checkNotNullFromProvides(module.createViewModel(fragment, router, strings, availableServices, vehicleFormTypeSource, firebaseConfigProviderContract));
  }

  @Override
  public UnauthorizedOrdersV2ViewModel get() {
    // Providers are queried in argument order on every call, and whether an instance is fresh or
    // shared depends on each provider; a null from createViewModel throws NullPointerException.
    return provideUnauthorizedOrdersV2ViewModel(
        module, (UnauthorizedOrdersV2Fragment) fragmentProvider.get(), (Router) routerProvider.get(), (StringProvider) stringProviderProvider.get(), (AvailableServicesProvider) availableServicesProvider.get()
        , (VehicleFormTypeSource) vehicleFormTypeProvider.get(), (FirebaseConfigProviderContract) firebaseConfigProvider.get());
  }
}

/*
 * Builds a DetailOrderLegendV2Presenter by reading a fragment, a StringProvider, a
 * VehicleTypeRepository and a cicerone Router from four providers and passing them to the module's
 * createPresenter. The constructor and create only store the providers, so nothing is resolved
 * until get(). Each get() call reads every provider again and calls createPresenter again, so
 * whether objects are shared between calls depends on the providers and the module.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.legend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.github.terrakok.cicerone.Router;

import javax.inject.Provider;

import strings.StringProvider;

import ru.mibetec.model.vehicle_type.VehicleTypeRepository;

public final class DetailOrderLegendV2PresenterFactory implements Factory {
  /**
   * The object whose createPresenter does the construction; get() passes it as the receiver and
   * adds no logic of its own.
   */
  private final PresenterFactory module;

  private final Provider fragmentProvider;

  /**
   * get() casts this provider's value to StringProvider and passes it as the strings argument.
   */
  private final Provider interactorProvider;

  private final Provider vehicleTypeProvider;

  private final Provider routerProvider;

  public DetailOrderLegendV2PresenterFactory(PresenterFactory module,
      Provider fragmentProvider, Provider interactorProvider,
      Provider vehicleTypeProvider, Provider routerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.interactorProvider = interactorProvider;
    this.vehicleTypeProvider = vehicleTypeProvider;
    this.routerProvider = routerProvider;
  }

  public static DetailOrderLegendV2PresenterFactory create(PresenterFactory module,
      Provider fragmentProvider, Provider interactorProvider,
      Provider vehicleTypeProvider, Provider routerProvider) {
    return new DetailOrderLegendV2PresenterFactory(module, fragmentProvider, interactorProvider, vehicleTypeProvider, routerProvider);
  }

  /**
   * The module's createPresenter result is passed through Preconditions.checkNotNullFromProvides and returned. The
   * arguments must stay in the order createPresenter declares them.
   */
  public static DetailOrderLegendV2Presenter newInstance(PresenterFactory instance,
      DetailOrderLegendV2Fragment fragment, StringProvider strings,
      VehicleTypeRepository vehicleTypeRepository, Router router) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, strings, vehicleTypeRepository, router));
  }

  @Override
  public DetailOrderLegendV2Presenter get() {
    // The casts are unchecked, so a provider that yields another type throws ClassCastException
    // before createPresenter runs. A null presenter from the module then throws
    // NullPointerException inside checkNotNullFromProvides.
    return newInstance(module, (DetailOrderLegendV2Fragment) fragmentProvider.get(), (StringProvider) interactorProvider.get(), (VehicleTypeRepository) vehicleTypeProvider.get(), (Router) routerProvider.get());
  }
}

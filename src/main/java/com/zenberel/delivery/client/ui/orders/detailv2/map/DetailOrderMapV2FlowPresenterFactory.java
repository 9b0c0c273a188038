/*
 * Creates a DetailOrderMapV2FlowPresenter each time get() is called. It reads nine providers and
 * passes their values, together with the module, to the module's createPresenter. The constructor
 * and create only store the providers, so no dependency is resolved until get(). A null presenter
 * from the module stops construction through Dagger's checkNotNullFromProvides.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map;

import com.talledor.base.jsonstorage.KeyValueStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import strings.StringProvider;

import ru.mibetec.base.formatter.date.DateFormatterContract;

import ru.mibetec.model.order.OrderService;

import ru.mibetec.model.region.RegionRepository;

import ru.mibetec.model.vehicle_type.VehicleTypeRepository;

import time.Clock;

public final class DetailOrderMapV2FlowPresenterFactory implements Factory {
  /**
   * Receiver for createPresenter; the factory adds no logic around it.
   */
  private final DetailOrderMapV2PresenterFactory module;

  private final Provider fragmentProvider;

  private final Provider dependenciesProvider;

  private final Provider orderRepositoryProvider;

  private final Provider regionProvider;

  private final Provider vehicleTypeProvider;

  /**
   * get() casts this provider's value to StringProvider and passes it as the sixth argument after
   * the module.
   */
  private final Provider viewProvider;

  /**
   * get() casts this provider's value to Clock and passes it as the clock argument.
   */
  private final Provider formatterProvider;

  /**
   * Supplies the DateFormatterContract that is passed as the formatter argument.
   */
  private final Provider dateFormatterProvider;

  private final Provider storageProvider;

  public DetailOrderMapV2FlowPresenterFactory(DetailOrderMapV2PresenterFactory module,
      Provider fragmentProvider, Provider dependenciesProvider,
      Provider orderRepositoryProvider, Provider regionProvider,
      Provider vehicleTypeProvider, Provider viewProvider,
      Provider formatterProvider, Provider dateFormatterProvider,
      Provider storageProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.regionProvider = regionProvider;
    this.vehicleTypeProvider = vehicleTypeProvider;
    this.viewProvider = viewProvider;
    this.formatterProvider = formatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.storageProvider = storageProvider;
  }

  public static DetailOrderMapV2FlowPresenterFactory create(DetailOrderMapV2PresenterFactory module,
      Provider fragmentProvider, Provider dependenciesProvider,
      Provider orderRepositoryProvider, Provider regionProvider,
      Provider vehicleTypeProvider, Provider viewProvider,
      Provider formatterProvider, Provider dateFormatterProvider,
      Provider storageProvider) {
    return new DetailOrderMapV2FlowPresenterFactory(module, fragmentProvider, dependenciesProvider, orderRepositoryProvider, regionProvider, vehicleTypeProvider, viewProvider, formatterProvider, dateFormatterProvider, storageProvider);
  }

  /**
   * Lets callers build the presenter from values they already hold, without providers, and applies
   * the same non-null check as get().
   */
  public static DetailOrderMapV2FlowPresenter newInstance(DetailOrderMapV2PresenterFactory instance,
      DetailOrderMapV2FlowFragment fragment, DetailOrderMapV2Dependencies dependencies,
      OrderService orderRepository, RegionRepository regionRepository,
      VehicleTypeRepository vehicleTypeRepository, StringProvider interactor, Clock clock,
      DateFormatterContract formatter, KeyValueStorage storage) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, dependencies, orderRepository, regionRepository, vehicleTypeRepository, interactor, clock, formatter, storage));
  }

  @Override
  public DetailOrderMapV2FlowPresenter get() {
    // Each provider is read once per call, from fragmentProvider to storageProvider, and each
    // result is cast to the parameter type. A provider that returns the wrong type throws
    // ClassCastException here.
    return newInstance(module, (DetailOrderMapV2FlowFragment) fragmentProvider.get(), (DetailOrderMapV2Dependencies) dependenciesProvider.get(), (OrderService) orderRepositoryProvider.get(), (RegionRepository) regionProvider.get(), (VehicleTypeRepository) vehicleTypeProvider.get(), (StringProvider) viewProvider.get(), (Clock) formatterProvider.get(), (DateFormatterContract) dateFormatterProvider.get(), (KeyValueStorage) storageProvider.get());
  }
}

/*
 * Supplies the ComposeOrderRepository through dependency injection. Construction only stores the
 * module and twenty-one raw providers. Each get() resolves every provider, casts each value to the
 * type the module method declares, and passes them positionally to provideComposeOrder. That
 * method calls the module's createComposeOrderProvider and rejects a null result. Because the
 * providers are raw, argument order and types are checked only by the runtime casts, not by the
 * compiler.
 */
package ru.mibetec.model.brivavan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import phone.PhoneFormatUtils;

import app.model.room.AppDatabase;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.experiments.ExperimentsRepository;
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsSystem;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.attribution.AttributionRepository;
import ru.mibetec.model.brivavan.default_data.ComposeOrderDefaultDataProvider;
import ru.mibetec.model.brivavan.local.OrderStateStore;
import ru.mibetec.model.geocoder.GeocoderProviderContract;
import ru.mibetec.model.insurance_templates.InsuranceTemplatesProvider;
import ru.mibetec.model.order.OrderService;
import ru.mibetec.model.paymentmethod.PaymentMethodProvider;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.tariff_details.SyveViaStore;
import ru.mibetec.model.vehicle_form_type.VehicleFormTypeSource;
import ru.mibetec.model.vehicle_type.VehicleTypeRepository;

import timezone.TimeZoneProvider;

public final class ComposeOrderFactory implements Factory<ComposeOrderRepository> {
  /**
   * Module whose createComposeOrderProvider builds the repository. The same instance is reused for
   * every get() call.
   */
  private final ComposeOrderModule module;

  private final Provider networkProvider;

  /**
   * get() casts this provider's value to AppDatabase, the second dependency handed to the module.
   */
  private final Provider hostProvider;

  private final Provider appConfigProvider;

  private final Provider vehicleTypeProvider;

  private final Provider firebaseConfigProvider;

  private final Provider orderProvider;

  private final Provider defaultDataProvider;

  private final Provider authProvider;

  private final Provider syveViaProvider;

  /**
   * get() casts this provider's value to TimeZoneProvider, the tenth dependency handed to the
   * module.
   */
  private final Provider pricingProvider;

  private final Provider experimentsProvider;

  private final Provider geocoderProvider;

  private final Provider analyticsProvider;

  private final Provider localStoreProvider;

  private final Provider attributionProvider;

  private final Provider regionProvider;

  private final Provider insuranceTemplatesProvider;

  /**
   * get() casts this provider's value to PhoneFormatUtils, the eighteenth dependency handed to the
   * module.
   */
  private final Provider analyticsSinkProvider;

  /**
   * get() casts this provider's value to AdvertisingInfoProvider, the nineteenth dependency handed
   * to the module.
   */
  private final Provider stateProvider;

  private final Provider paymentMethodProvider;

  private final Provider vehicleFormTypeProvider;

  /**
   * Only stores references. No provider is called here, so dependencies are resolved lazily on the
   * first get().
   */
  public ComposeOrderFactory(ComposeOrderModule module, Provider networkProvider,
      Provider hostProvider, Provider appConfigProvider,
      Provider vehicleTypeProvider, Provider firebaseConfigProvider,
      Provider orderProvider, Provider defaultDataProvider,
      Provider authProvider, Provider syveViaProvider,
      Provider pricingProvider, Provider experimentsProvider,
      Provider geocoderProvider, Provider analyticsProvider,
      Provider localStoreProvider, Provider attributionProvider,
      Provider regionProvider, Provider insuranceTemplatesProvider,
      Provider analyticsSinkProvider, Provider stateProvider,
      Provider paymentMethodProvider, Provider vehicleFormTypeProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.hostProvider = hostProvider;
    this.appConfigProvider = appConfigProvider;
    this.vehicleTypeProvider = vehicleTypeProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
    this.orderProvider = orderProvider;
    this.defaultDataProvider = defaultDataProvider;
    this.authProvider = authProvider;
    this.syveViaProvider = syveViaProvider;
    this.pricingProvider = pricingProvider;
    this.experimentsProvider = experimentsProvider;
    this.geocoderProvider = geocoderProvider;
    this.analyticsProvider = analyticsProvider;
    this.localStoreProvider = localStoreProvider;
    this.attributionProvider = attributionProvider;
    this.regionProvider = regionProvider;
    this.insuranceTemplatesProvider = insuranceTemplatesProvider;
    this.analyticsSinkProvider = analyticsSinkProvider;
    this.stateProvider = stateProvider;
    this.paymentMethodProvider = paymentMethodProvider;
    this.vehicleFormTypeProvider = vehicleFormTypeProvider;
  }

  /**
   * Forwards all twenty-one dependencies to the module in exactly this parameter order. Dagger's
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
   * method never hands out null.
   */
  public static ComposeOrderRepository provideComposeOrder(ComposeOrderModule instance,
      ApiFactory networkProvider, AppDatabase hostProvider,
      AppConfigRepository appConfigProvider, VehicleTypeRepository vehicleTypeProvider,
      FirebaseConfigProviderContract firebaseConfigProvider, OrderService orderProvider,
      ComposeOrderDefaultDataProvider defaultDataProvider, AuthProviderContract authProvider,
      SyveViaStore syveViaProvider, TimeZoneProvider pricingProvider,
      ExperimentsRepository experimentsProvider, GeocoderProviderContract geocoderProvider,
      MibetecAnalyticsSystem analyticsProvider, OrderStateStore localStoreProvider,
      AttributionRepository attributionProvider, RegionRepository regionProvider,
      InsuranceTemplatesProvider insuranceTemplatesProvider,
      PhoneFormatUtils analyticsSinkProvider, AdvertisingInfoProvider stateProvider,
      PaymentMethodProvider paymentMethodProvider, VehicleFormTypeSource vehicleFormTypeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.createComposeOrderProvider(networkProvider, hostProvider, appConfigProvider, vehicleTypeProvider, firebaseConfigProvider, orderProvider, defaultDataProvider, authProvider, syveViaProvider, pricingProvider, experimentsProvider, geocoderProvider, analyticsProvider, localStoreProvider, attributionProvider, regionProvider, insuranceTemplatesProvider, analyticsSinkProvider, stateProvider, paymentMethodProvider, vehicleFormTypeProvider));
  }

  /**
   * Static entry point that wraps the constructor. Its parameter order must match the
   * constructor's, because every argument is a raw Provider and a swap would still compile.
   */
  public static ComposeOrderFactory create(ComposeOrderModule module,
      Provider networkProvider, Provider hostProvider,
      Provider appConfigProvider, Provider vehicleTypeProvider,
      Provider firebaseConfigProvider, Provider orderProvider,
      Provider defaultDataProvider, Provider authProvider,
      Provider syveViaProvider, Provider pricingProvider,
      Provider experimentsProvider, Provider geocoderProvider,
      Provider analyticsProvider, Provider localStoreProvider,
      Provider attributionProvider, Provider regionProvider,
      Provider insuranceTemplatesProvider, Provider analyticsSinkProvider,
      Provider stateProvider, Provider paymentMethodProvider,
      Provider vehicleFormTypeProvider) {
    return new ComposeOrderFactory(module, networkProvider, hostProvider, appConfigProvider, vehicleTypeProvider, firebaseConfigProvider, orderProvider, defaultDataProvider, authProvider, syveViaProvider, pricingProvider, experimentsProvider, geocoderProvider, analyticsProvider, localStoreProvider, attributionProvider, regionProvider, insuranceTemplatesProvider, analyticsSinkProvider, stateProvider, paymentMethodProvider, vehicleFormTypeProvider);
  }

  @Override
  public ComposeOrderRepository get() {
    // Every call re-resolves all twenty-one providers in field order and calls the module again.
    // Whether repeated calls share one repository therefore depends on the providers and the
    // module. A provider that yields an unexpected type fails here with a ClassCastException.
    return provideComposeOrder(module, (ApiFactory) networkProvider.get(), (AppDatabase) hostProvider.get(), (AppConfigRepository) appConfigProvider.get(), (VehicleTypeRepository) vehicleTypeProvider.get(), (FirebaseConfigProviderContract) firebaseConfigProvider.get(), (OrderService) orderProvider.get(), (ComposeOrderDefaultDataProvider) defaultDataProvider.get(), (AuthProviderContract) authProvider.get(), (SyveViaStore) syveViaProvider.get(), (TimeZoneProvider) pricingProvider.get(), (ExperimentsRepository) experimentsProvider.get(), (GeocoderProviderContract) geocoderProvider.get(), (MibetecAnalyticsSystem) analyticsProvider.get(), (OrderStateStore) localStoreProvider.get(), (AttributionRepository) attributionProvider.get(), (RegionRepository) regionProvider.get(), (InsuranceTemplatesProvider) insuranceTemplatesProvider.get(), (PhoneFormatUtils) analyticsSinkProvider.get(), (AdvertisingInfoProvider) stateProvider.get(), (PaymentMethodProvider) paymentMethodProvider.get(), (VehicleFormTypeSource) vehicleFormTypeProvider.get());
  }
}

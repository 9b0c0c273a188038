/*
 * Builds the compose-order components from dependencies supplied by the caller. The class holds no
 * state of its own, so each call creates a fresh object. The form state store comes from its own
 * factory method and reaches the repository only as one of the arguments of
 * createComposeOrderProvider. The repository built here is the argument that
 * createSmsNotificationManager takes, because the SMS manager does all of its work through it.
 */
package ru.mibetec.model.brivavan

import time.ServerClock
import app.model.room.AppDatabase
import phone.PhoneFormatUtils
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.experiments.ExperimentsRepository
import ru.mibetec.client.model.white_label.SmsNotificationManager
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsSystem
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.attribution.AttributionRepository
import ru.mibetec.model.brivavan.default_data.ComposeOrderDefaultDataProvider
import ru.mibetec.model.brivavan.local.OrderStateStore
import ru.mibetec.model.brivavan.local.ReactiveOrderStateStore
import ru.mibetec.model.geocoder.GeocoderProviderContract
import ru.mibetec.model.insurance_templates.InsuranceTemplatesProvider
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.tariff_details.SyveViaStore
import ru.mibetec.model.vehicle_form_type.VehicleFormTypeSource
import ru.mibetec.model.vehicle_type.VehicleTypeRepository
import timezone.TimeZoneProvider

class ComposeOrderModule {

    /**
     * Returns a ComposeOrderProvider typed as the ComposeOrderRepository interface. The
     * constructor takes its arguments in a different order from this parameter list.
     * vehicleFormTypesProviderContract goes fifth, right after vehicleTypesProvider, and
     * timeZoneProvider follows ServerClock. Any change here must match the constructor's
     * positions, not this signature's.
     */
    fun createComposeOrderProvider(
        apiBuilder: ApiFactory,
        database: AppDatabase,
        appConfigProvider: AppConfigRepository,
        vehicleTypesProvider: VehicleTypeRepository,
        firebaseConfigProvider: FirebaseConfigProviderContract,
        orderProviderContract: OrderService,
        composeOrderDefaultsProvider: ComposeOrderDefaultDataProvider,
        authProvider: AuthProviderContract,
        syveViaProvider: SyveViaStore,
        timeZoneProvider: TimeZoneProvider,
        experimentsConfigProvider: ExperimentsRepository,
        geocoderProvider: GeocoderProviderContract,
        mibetecAnalyticsProvider: MibetecAnalyticsSystem,
        formStateSaver: OrderStateStore,
        attributionProvider: AttributionRepository,
        regionsProvider: RegionRepository,
        insuranceTemplatesProvider: InsuranceTemplatesProvider,
        phoneFormatUtils: PhoneFormatUtils,
        advertisingInfoProvider: AdvertisingInfoProvider,
        paymentMethodProvider: PaymentMethodProvider,
        vehicleFormTypesProviderContract: VehicleFormTypeSource,
    ): ComposeOrderRepository {
        // ServerClock is not a parameter: the shared object is passed directly as the clock,
        // between the analytics system and the time zone provider.
        return ComposeOrderProvider(
            apiBuilder,
            database,
            appConfigProvider,
            vehicleTypesProvider,
            vehicleFormTypesProviderContract,
            firebaseConfigProvider,
            orderProviderContract,
            composeOrderDefaultsProvider,
            authProvider,
            syveViaProvider,
            experimentsConfigProvider,
            geocoderProvider,
            mibetecAnalyticsProvider,
            ServerClock,
            timeZoneProvider,
            formStateSaver,
            attributionProvider,
            regionsProvider,
            insuranceTemplatesProvider,
            phoneFormatUtils,
            advertisingInfoProvider,
            paymentMethodProvider,
        )
    }

    /**
     * Each call creates a new ReactiveOrderStateStore, so two calls give two independent stores.
     */
    fun createFormStateSaver(): OrderStateStore = ReactiveOrderStateStore()

    /**
     * The returned manager keeps the given repository and enables SMS through that repository's
     * createOrderForm.
     */
    fun createSmsNotificationManager(composeOrderProvider: ComposeOrderRepository): SmsNotificationManager {
        return OrderSmsNotificationManager(composeOrderProvider)
    }

}

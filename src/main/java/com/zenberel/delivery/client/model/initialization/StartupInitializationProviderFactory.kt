/*
 * Builds the app's startup initializer by taking every repository, service and tracker the startup
 * step needs and handing them all to one StartupInitializationProvider, which is returned only as
 * the Initializer interface. The factory keeps no state of its own. All wiring decisions happen in
 * the single constructor call, so callers see neither the concrete provider type nor the order in
 * which it uses these dependencies.
 */
package com.zenberel.delivery.client.model.initialization

import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider
import app.model.room.AppDatabase
import notification.NotificationPermissionRepository
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.session.SessionProviderContract
import ru.mibetec.base.translations.Translations
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.experiments.ExperimentsRepository
import ru.mibetec.client.ui.chat.ChatMessengerFacade
import ru.mibetec.model.analytics.identifier.AnalyticsIdentifierService
import ru.mibetec.model.analytics.start_tracker.AppStartTracker
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.attribution.AttributionRepository
import ru.mibetec.model.bank_card.BankCardProviderContract
import ru.mibetec.model.brivavan_info.ComposeOrderInfoProvider
import ru.mibetec.model.migration_popup.MigrationPopupProvider
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.order.RecipientPointSource
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.vehicle_form_type.VehicleFormTypeSource
import ru.mibetec.model.vehicle_type.VehicleTypeRepository
import ru.mibetec.push_token.PushTokenManager
import location.AddressSuggestionSource

/**
 * Has no fields, so one instance can serve any number of create calls, and each call yields a
 * separate, independent initializer.
 */
class StartupInitializationProviderFactory {

    /**
     * Does no work beyond the construction call: it checks nothing, starts nothing and keeps no
     * reference to the arguments. Adding a dependency means changing this signature, the
     * constructor argument list below and every caller.
     */
    fun create(
        permissionProvider: NotificationPermissionRepository,
        locationPermissionProvider: AddressSuggestionSource,
        authProvider: AuthProviderContract,
        appConfigProvider: AppConfigRepository,
        translationsProvider: Translations,
        regionsProvider: RegionRepository,
        chat: ChatMessengerFacade,
        firebaseConfigProvider: FirebaseConfigProviderContract,
        attributionProvider: AttributionRepository,
        autoUpdateProvider: AutoUpdateProvider,
        vehicleTypesProvider: VehicleTypeRepository,
        bankCardProvider: BankCardProviderContract,
        pushTokenProvider: PushTokenManager,
        experimentsConfigProvider: ExperimentsRepository,
        country: Country,
        sessionProvider: SessionProviderContract,
        userDatabase: AppDatabase,
        appStartTracker: AppStartTracker,
        orderProvider: OrderService,
        recipientPointProvider: RecipientPointSource,
        identifierProviderContract: AnalyticsIdentifierService,
        composeOrderInfoProvider: ComposeOrderInfoProvider,
        migrationPopupProvider: MigrationPopupProvider,
        vehicleFormTypesProviderContract: VehicleFormTypeSource
    ): Initializer {
        // Arguments are passed by position, so this list follows the constructor's parameter
        // order, not create's. For example, regionsProvider comes before translationsProvider
        // here, and vehicleFormTypesProviderContract sits right after vehicleTypesProvider instead
        // of last.
        return StartupInitializationProvider(
            permissionProvider,
            locationPermissionProvider,
            authProvider,
            appConfigProvider,
            regionsProvider,
            translationsProvider,
            chat,
            firebaseConfigProvider,
            attributionProvider,
            autoUpdateProvider,
            vehicleTypesProvider,
            vehicleFormTypesProviderContract,
            bankCardProvider,
            pushTokenProvider,
            experimentsConfigProvider,
            country,
            sessionProvider,
            userDatabase,
            appStartTracker,
            orderProvider,
            recipientPointProvider,
            identifierProviderContract,
            composeOrderInfoProvider,
            migrationPopupProvider
        )
    }
}

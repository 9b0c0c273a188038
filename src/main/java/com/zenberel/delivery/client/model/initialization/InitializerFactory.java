/*
 * Dagger factory that builds the Initializer by handing one module and 24 dependency providers to
 * StartupInitializationProviderFactory.create. The constructor and the static create take the
 * providers in one fixed order and store them in fields. get resolves every provider, casts each
 * value to the type provideInitializer expects, and passes the values on in that same order.
 * provideInitializer forwards all 24 values to module.create unchanged and rejects a null result.
 * Every provider has the raw Provider type, so the compiler cannot catch a swapped argument; only
 * the casts in get fail at run time, and only when the swapped types differ.
 */
package com.zenberel.delivery.client.model.initialization;

import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.model.room.AppDatabase;

import notification.NotificationPermissionRepository;

import javax.inject.Provider;

import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.model.session.SessionProviderContract;
import ru.mibetec.base.translations.Translations;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.experiments.ExperimentsRepository;
import ru.mibetec.client.ui.chat.ChatMessengerFacade;
import ru.mibetec.model.analytics.identifier.AnalyticsIdentifierService;
import ru.mibetec.model.analytics.start_tracker.AppStartTracker;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.attribution.AttributionRepository;
import ru.mibetec.model.bank_card.BankCardProviderContract;
import ru.mibetec.model.brivavan_info.ComposeOrderInfoProvider;
import ru.mibetec.model.migration_popup.MigrationPopupProvider;
import ru.mibetec.model.order.OrderService;
import ru.mibetec.model.order.RecipientPointSource;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.vehicle_form_type.VehicleFormTypeSource;
import ru.mibetec.model.vehicle_type.VehicleTypeRepository;
import ru.mibetec.push_token.PushTokenManager;

import location.AddressSuggestionSource;

public final class InitializerFactory implements Factory {
    /**
     * Module whose create method builds the Initializer; it is passed unchanged to
     * provideInitializer.
     */
    private final StartupInitializationProviderFactory module;
    /**
     * Fields are declared alphabetically, while the constructor, create and get use a different
     * fixed order, so match them by name rather than by position when adding a dependency.
     */
    private final Provider analyticsIdentifierProvider;
    private final Provider appConfigProvider;
    private final Provider attributionProvider;
    private final Provider authProvider;
    /**
     * Its value is cast to AutoUpdateProvider in get and passed as the tenth argument, autoUpdate.
     */
    private final Provider autoUpdateProvider;
    private final Provider bankCardProvider;
    private final Provider chatProvider;
    private final Provider composeOrderInfoProvider;
    /**
     * Its value is cast to Country in get and becomes the fifteenth argument, country.
     */
    private final Provider countryProvider;
    /**
     * get casts this provider's value to AddressSuggestionSource and passes it as
     * provideInitializer's deviceInfo argument.
     */
    private final Provider deviceInfoProvider;
    private final Provider experimentsProvider;
    /**
     * get casts this provider's value to NotificationPermissionRepository and passes it as the
     * geoLocation argument.
     */
    private final Provider geoLocationProvider;
    private final Provider migrationPopupProvider;
    private final Provider orderInfoProvider;
    private final Provider orderProvider;
    private final Provider pushTokenProvider;
    private final Provider regionProvider;
    /**
     * Its value is cast to FirebaseConfigProviderContract in get and becomes the remoteConfig
     * argument.
     */
    private final Provider remoteConfigProvider;
    private final Provider sessionProvider;
    private final Provider startTrackerProvider;
    /**
     * get casts this provider's value to AppDatabase; as the 17th provider argument,
     * provideInitializer receives it as appDatabase.
     */
    private final Provider statusProvider;
    private final Provider translationsProvider;
    private final Provider vehicleFormTypeProvider;
    private final Provider vehicleTypeProvider;

    /**
     * This parameter order is the contract that create and get follow: 24 providers, from
     * geoLocationProvider first to vehicleFormTypeProvider last.
     */
    public InitializerFactory(StartupInitializationProviderFactory module, Provider geoLocationProvider, Provider deviceInfoProvider, Provider authProvider, Provider appConfigProvider, Provider translationsProvider, Provider regionProvider, Provider chatProvider, Provider remoteConfigProvider, Provider attributionProvider, Provider autoUpdateProvider, Provider vehicleTypeProvider, Provider bankCardProvider, Provider pushTokenProvider, Provider experimentsProvider, Provider countryProvider, Provider sessionProvider, Provider statusProvider, Provider startTrackerProvider, Provider orderProvider, Provider orderInfoProvider, Provider analyticsIdentifierProvider, Provider composeOrderInfoProvider, Provider migrationPopupProvider, Provider vehicleFormTypeProvider) {
        this.module = module;
        this.geoLocationProvider = geoLocationProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.authProvider = authProvider;
        this.appConfigProvider = appConfigProvider;
        this.translationsProvider = translationsProvider;
        this.regionProvider = regionProvider;
        this.chatProvider = chatProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.attributionProvider = attributionProvider;
        this.autoUpdateProvider = autoUpdateProvider;
        this.vehicleTypeProvider = vehicleTypeProvider;
        this.bankCardProvider = bankCardProvider;
        this.pushTokenProvider = pushTokenProvider;
        this.experimentsProvider = experimentsProvider;
        this.countryProvider = countryProvider;
        this.sessionProvider = sessionProvider;
        this.statusProvider = statusProvider;
        this.startTrackerProvider = startTrackerProvider;
        this.orderProvider = orderProvider;
        this.orderInfoProvider = orderInfoProvider;
        this.analyticsIdentifierProvider = analyticsIdentifierProvider;
        this.composeOrderInfoProvider = composeOrderInfoProvider;
        this.migrationPopupProvider = migrationPopupProvider;
        this.vehicleFormTypeProvider = vehicleFormTypeProvider;
    }

    /**
     * Static entry point that mirrors the constructor and forwards its 24 providers in exactly the
     * same order, because a shifted argument of the same raw Provider type would still compile.
     */
    public static InitializerFactory create(StartupInitializationProviderFactory module, Provider geoLocationProvider, Provider deviceInfoProvider, Provider authProvider, Provider appConfigProvider, Provider translationsProvider, Provider regionProvider, Provider chatProvider, Provider remoteConfigProvider, Provider attributionProvider, Provider autoUpdateProvider, Provider vehicleTypeProvider, Provider bankCardProvider, Provider pushTokenProvider, Provider experimentsProvider, Provider countryProvider, Provider sessionProvider, Provider statusProvider, Provider startTrackerProvider, Provider orderProvider, Provider orderInfoProvider, Provider analyticsIdentifierProvider, Provider composeOrderInfoProvider, Provider migrationPopupProvider, Provider vehicleFormTypeProvider) {
        return new InitializerFactory(module, geoLocationProvider, deviceInfoProvider, authProvider, appConfigProvider, translationsProvider, regionProvider, chatProvider, remoteConfigProvider, attributionProvider, autoUpdateProvider, vehicleTypeProvider, bankCardProvider, pushTokenProvider, experimentsProvider, countryProvider, sessionProvider, statusProvider, startTrackerProvider, orderProvider, orderInfoProvider, analyticsIdentifierProvider, composeOrderInfoProvider, migrationPopupProvider, vehicleFormTypeProvider);
    }

    /**
     * Takes already-resolved values and passes them to module.create in its own parameter order,
     * for example country 15th and sessionProvider 16th. Preconditions throws NullPointerException
     * if module.create returns null, so this method never returns a null Initializer.
     */
    public static Initializer provideInitializer(StartupInitializationProviderFactory module, NotificationPermissionRepository geoLocation, AddressSuggestionSource deviceInfo, AuthProviderContract authProvider, AppConfigRepository appConfig, Translations translations, RegionRepository region, ChatMessengerFacade chat, FirebaseConfigProviderContract remoteConfig, AttributionRepository attribution, AutoUpdateProvider autoUpdate, VehicleTypeRepository vehicleType, BankCardProviderContract bankCard, PushTokenManager pushToken, ExperimentsRepository experiments, Country country, SessionProviderContract sessionProvider, AppDatabase appDatabase, AppStartTracker startTracker, OrderService order, RecipientPointSource orderInfo, AnalyticsIdentifierService analyticsIdentifier, ComposeOrderInfoProvider composeOrderInfo, MigrationPopupProvider migrationPopup, VehicleFormTypeSource vehicleFormType) {
        return Preconditions.checkNotNullFromProvides(module.create(geoLocation, deviceInfo, authProvider, appConfig, translations, region, chat, remoteConfig, attribution, autoUpdate, vehicleType, bankCard, pushToken, experiments, country, sessionProvider, appDatabase, startTracker, order, orderInfo, analyticsIdentifier, composeOrderInfo, migrationPopup, vehicleFormType));
    }

    @Override
    public Initializer get() {
        // Each call resolves all 24 providers afresh and builds a new Initializer through
        // module.create, with no caching in this class; whether a provider returns a shared
        // instance depends on its own binding. Trace: statusProvider is the 17th provider, and its
        // value is cast to AppDatabase and lands in provideInitializer's 17th slot, appDatabase. A
        // provider bound to a different type fails here with ClassCastException.
        return provideInitializer(this.module, (NotificationPermissionRepository) this.geoLocationProvider.get(), (AddressSuggestionSource) this.deviceInfoProvider.get(), (AuthProviderContract) this.authProvider.get(), (AppConfigRepository) this.appConfigProvider.get(), (Translations) this.translationsProvider.get(), (RegionRepository) this.regionProvider.get(), (ChatMessengerFacade) this.chatProvider.get(), (FirebaseConfigProviderContract) this.remoteConfigProvider.get(), (AttributionRepository) this.attributionProvider.get(), (AutoUpdateProvider) this.autoUpdateProvider.get(), (VehicleTypeRepository) this.vehicleTypeProvider.get(), (BankCardProviderContract) this.bankCardProvider.get(), (PushTokenManager) this.pushTokenProvider.get(), (ExperimentsRepository) this.experimentsProvider.get(), (Country) this.countryProvider.get(), (SessionProviderContract) this.sessionProvider.get(), (AppDatabase) this.statusProvider.get(), (AppStartTracker) this.startTrackerProvider.get(), (OrderService) this.orderProvider.get(), (RecipientPointSource) this.orderInfoProvider.get(), (AnalyticsIdentifierService) this.analyticsIdentifierProvider.get(), (ComposeOrderInfoProvider) this.composeOrderInfoProvider.get(), (MigrationPopupProvider) this.migrationPopupProvider.get(), (VehicleFormTypeSource) this.vehicleFormTypeProvider.get());
    }
}

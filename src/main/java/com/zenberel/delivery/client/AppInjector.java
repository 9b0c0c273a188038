/*
 * Assigns injected services to the package-private fields of App, one static setter per field. The
 * setters just write the field and neither check nor transform the value. App reads these fields
 * from onCreate, the activity callbacks and the WorkManager configuration, so each one it uses
 * there must be set before those run.
 */
package com.zenberel.delivery.client;

import com.talledor.base.jsonstorage.KeyValueStorage;

import buildinfo.SystemInfo;

import startup.StartupTask;

import currency.input.CurrencyFormatProvider;

import holiday.HolidayPresenter;

import phone.PhoneFormatProvider;

import analytics.AnalyticsTracker;

import ru.mibetec.base.formatter.date.DateFormatterContract;
import ru.mibetec.base.model.country.CountryProviderContract;
import ru.mibetec.base.model.device_id.DeviceIdSource;
import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.base.model.session.SessionProviderContract;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.experiments.ExperimentsRepository;
import ru.mibetec.client.ui.chat.ChatMessengerFacade;
import ru.mibetec.model.analytics.identifier.AnalyticsIdentifierService;
import ru.mibetec.model.analytics.start_tracker.AppStartTracker;
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsSystem;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.attribution.AttributionRepository;
import ru.mibetec.model.bank_card.BankCardProviderContract;
import ru.mibetec.model.brivavan.ComposeOrderRepository;
import ru.mibetec.model.brivavan.default_data.ComposeOrderDefaultDataProvider;
import ru.mibetec.model.order.OrderService;
import ru.mibetec.model.order.RecipientPointSource;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.tariff_details.SyveViaStore;
import ru.mibetec.model.vehicle_form_type.VehicleFormTypeSource;
import ru.mibetec.model.vehicle_type.VehicleTypeRepository;

/**
 * Has only static members, so no instance is needed to call them.
 */
public abstract class AppInjector {
    public static void setSyveVia(App app, SyveViaStore value) {
        // onCreate calls update on this store.
        app.syveVia = value;
    }

    public static void setVehicleFormType(App app, VehicleFormTypeSource value) {
        app.vehicleFormType = value;
    }

    public static void setVehicleType(App app, VehicleTypeRepository value) {
        app.vehicleType = value;
    }

    public static void setNetwork(App app, ApiFactory value) {
        app.network = value;
    }

    public static void setAppConfig(App app, AppConfigRepository value) {
        // Read by the onCreate config subscription, by initAnalytics and by
        // getWorkManagerConfiguration.
        app.appConfig = value;
    }

    public static void setStartTracker(App app, AppStartTracker value) {
        app.startTracker = value;
    }

    public static void setAttribution(App app, AttributionRepository value) {
        app.attribution = value;
    }

    public static void setAuthProvider(App app, AuthProviderContract value) {
        // Used by initAnalytics for user properties, by refreshOnForeground for the login check,
        // and by onCreate for auth updates.
        app.authProvider = value;
    }

    public static void setBankCard(App app, BankCardProviderContract value) {
        app.bankCard = value;
    }

    public static void setChat(App app, ChatMessengerFacade value) {
        // onCreate calls onApplicationCreated on this facade.
        app.chat = value;
    }

    public static void setObService(App app, AnalyticsTracker value) {
        app.obService = value;
    }

    public static void setDefaultOrderData(App app, ComposeOrderDefaultDataProvider value) {
        app.defaultOrderData = value;
    }

    public static void setComposeOrder(App app, ComposeOrderRepository value) {
        app.composeOrder = value;
    }

    public static void setCountry(App app, CountryProviderContract value) {
        // applyLocale reads the current country right after injection, and initAnalytics reads the
        // selected country.
        app.country = value;
    }

    public static void setTracker(App app, CurrencyFormatProvider value) {
        app.tracker = value;
    }

    public static void setDateFormatter(App app, DateFormatterContract value) {
        app.dateFormatter = value;
    }

    public static void setDeviceId(App app, DeviceIdSource value) {
        // initAnalytics splits this id at character 32, so it must be at least that long.
        app.deviceId = value;
    }

    public static void setIdentifier(App app, AnalyticsIdentifierService value) {
        app.identifier = value;
    }

    public static void setAnalyticsSystem(App app, MibetecAnalyticsSystem value) {
        app.analyticsSystem = value;
    }

    public static void setExperiments(App app, ExperimentsRepository value) {
        app.experiments = value;
    }

    public static void setFirebaseConfig(App app, FirebaseConfigProviderContract value) {
        app.firebaseConfig = value;
    }

    public static void setHolidayWatchdog(App app, HolidayPresenter value) {
        // Drives the holiday icon and schedule, and is also passed to the WorkManager worker
        // factory.
        app.holidayWatchdog = value;
    }

    public static void setStartupTask(App app, StartupTask value) {
        // Run by StartupRunner at the start of onCreate.
        app.startupTask = value;
    }

    public static void setOrders(App app, OrderService value) {
        // refreshOnForeground reads the active and completed counts from this service to decide on
        // a reload.
        app.orders = value;
    }

    public static void setGaService(App app, PhoneFormatProvider value) {
        app.gaService = value;
    }

    public static void setRecipientPoints(App app, RecipientPointSource value) {
        // Its seconds since the last update decide whether points reload on return to the
        // foreground.
        app.recipientPoints = value;
    }

    public static void setSession(App app, SessionProviderContract value) {
        app.session = value;
    }

    public static void setJsonStorage(App app, KeyValueStorage value) {
        app.jsonStorage = value;
    }

    public static void setRemoteSettings(App app, SystemInfo value) {
        app.remoteSettings = value;
    }
}

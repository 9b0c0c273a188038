/*
 * Application class that configures AppConfig before creation, receives its dependencies by
 * injection, and starts startup work, error routing and notification channels in onCreate. It
 * tracks foreground and background through activity attach and detach callbacks, sharing the
 * inactive and firstResume flags and a main-thread handler. Each return to the foreground after
 * the first may reload orders and recipient points. A two-second quiet period after the last
 * detach marks the app inactive and schedules the holiday watchdog. Analytics user properties are
 * rebuilt whenever the app config stream emits or fails.
 */
package com.zenberel.delivery.client;

import app.logging.LogKt;
import app.design.Design;
import app.res.FlagHolder;

import android.app.Activity;
import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import buildinfo.AppConfig;
import buildinfo.SystemInfo;

import core.AppContextHolder;
import rx.Schedulers;

import com.talledor.base.jsonstorage.KeyValueStorage;
import com.talledor.base.ui.compose.theme.Palette;
import com.zenberel.delivery.client.di.DaggerAppComponent;
import com.zenberel.delivery.client.notifications.display.AppNotificationChannel;
import com.zenberel.delivery.client.ui.BaseActivity;
import com.zenberel.delivery.client.ui.main.MainActivity;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.uber.rxdogtag.RxDogTag;

import currency.input.CurrencyFormatProvider;

import dagger.android.AndroidInjector;

import holiday.HolidayPresenter;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import org.joda.time.Duration;

import phone.PhoneFormatProvider;

import ru.mibetec.base.formatter.date.DateFormatterContract;
import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.model.country.CountryProviderContract;
import ru.mibetec.base.model.device_id.DeviceIdSource;
import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.base.model.network.error.ApiException;
import ru.mibetec.base.model.session.SessionProviderContract;
import ru.mibetec.base.utils.OptionalValue;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.experiments.ExperimentsRepository;
import ru.mibetec.client.model.shared.survey.UserType;
import ru.mibetec.client.ui.chat.ChatMessengerFacade;
import ru.mibetec.client.ui.holiday.HolidayWatchdogWorker;
import ru.mibetec.client.ui.holiday.HolidayWatchdogWorkerFactory;
import ru.mibetec.model.analytics.Analytics;
import ru.mibetec.model.analytics.events.SegmentationCompletedAsBusinessEvent;
import ru.mibetec.model.analytics.events.SegmentationCompletedAsPersonEvent;
import ru.mibetec.model.analytics.identifier.AnalyticsIdentifierService;
import ru.mibetec.model.analytics.properties.UserProperties;
import ru.mibetec.model.analytics.start_tracker.AppStartTracker;
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsSystem;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.appconfig.client.local.AppClientConfig;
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

import setup.SdkInitializer;

import startup.StartupRunner;
import startup.StartupTask;

import analytics.AnalyticsTracker;

public class App extends AppContextHolder implements BaseActivity.ActivityListener, androidx.work.Configuration.Provider {
    /**
     * Set in onCreate after super.onCreate, so getInstance returns null before that point.
     */
    private static App instance;

    private static Context appContext;
    private Handler mainHandler;

    /**
     * Starts true so the first onActivityAttached runs refreshOnForeground, and firstResume makes
     * that first run only clear the flag.
     */
    private boolean inactive = true;
    private boolean firstResume = true;

    /**
     * Posted by onActivityDetached and cancelled by onActivityAttached, so it runs only if no
     * activity attaches within the delay.
     */
    private final Runnable inactivityRunnable = () -> {
        this.onInactivityTimeout();
    };

    /**
     * These package-private fields are filled by the static setters in AppInjector.
     */
    KeyValueStorage jsonStorage;

    ApiFactory network;

    AppConfigRepository appConfig;

    AppStartTracker startTracker;

    AttributionRepository attribution;

    AuthProviderContract authProvider;

    BankCardProviderContract bankCard;

    ChatMessengerFacade chat;

    AnalyticsTracker obService;

    ComposeOrderDefaultDataProvider defaultOrderData;

    ComposeOrderRepository composeOrder;

    CountryProviderContract country;

    CurrencyFormatProvider tracker;

    DateFormatterContract dateFormatter;

    SessionProviderContract session;

    DeviceIdSource deviceId;

    AnalyticsIdentifierService identifier;

    MibetecAnalyticsSystem analyticsSystem;

    ExperimentsRepository experiments;

    FirebaseConfigProviderContract firebaseConfig;

    HolidayPresenter holidayWatchdog;

    StartupTask startupTask;

    OrderService orders;

    PhoneFormatProvider gaService;

    RecipientPointSource recipientPoints;

    SystemInfo remoteSettings;

    SyveViaStore syveVia;

    VehicleFormTypeSource vehicleFormType;

    VehicleTypeRepository vehicleType;

    public static App getInstance() {
        return instance;
    }

    /**
     * Runs on each config emission or error, so properties are sent again every time.
     */
    private void initAnalytics() {
        Analytics.initialize(this, attribution, analyticsSystem, obService, jsonStorage, appConfig.getClientConfigDao(), country);

        Analytics.trackUserProperty(new UserProperties.StoreProperty(getInstallerSource()));
        Analytics.trackUserProperty(new UserProperties.AppTypeProperty(AppConfig.INSTANCE.isGlobalRegion() ? "global" : "legacy"));

        String deviceIdValue = deviceId.getDeviceId();
        // The device id is split into its first 32 characters and the rest, so a 36-character id
        // gives parts of 32 and 4 characters; an id shorter than 32 characters makes substring
        // throw.
        Analytics.trackUserProperty(new UserProperties.DeviceIdPart1Property(deviceIdValue.substring(0, 32)));
        Analytics.trackUserProperty(new UserProperties.DeviceIdPart2Property(deviceIdValue.substring(32)));

        Country userCountry = country.getSelectedCountry();
        if (userCountry != null) {
            Analytics.trackUserProperty(new UserProperties.CountryProperty(userCountry));
        }

        if (authProvider.getCurrentUser() != null) {
            // A user counts as white-label when a sender name for recipients is set.
            boolean isWhitelabel = authProvider.getCurrentUser().getSenderNameForRecipients() != null;
            Analytics.trackUserProperty(new UserProperties.WhiteLabelProperty(isWhitelabel));

            UserType userType = authProvider.getCurrentUser().getUserType();
            if (userType != null && userType.getAnalyticsValue() != null) {
                Analytics.trackUserProperty(new UserProperties.DeliveryPurposeProperty(userType.getAnalyticsValue()));

                // Only PERSON and BUSINESS fire a segmentation event; any other type with an
                // analytics value sets only the property.
                if (userType == UserType.PERSON) {
                    Analytics.trackEvent(SegmentationCompletedAsPersonEvent.instance);
                } else if (userType == UserType.BUSINESS) {
                    Analytics.trackEvent(SegmentationCompletedAsBusinessEvent.instance);
                }
            }
        }
    }

    /**
     * Marks the app inactive so the next onActivityAttached refreshes data, then updates the
     * holiday icon and schedule.
     */
    private void onInactivityTimeout() {
        inactive = true;
        scheduleHolidayWatchdog();
    }

    // Hands RxJava errors that no subscriber handled to the thread's crash handler.
    private static void reportUnhandledError(Throwable error) {
        // UndeliverableException is dropped here and never reaches the crash handler.
        if (!(error instanceof UndeliverableException)) {
            String apiMethod = null;
            if (error instanceof CompositeException) {
                CompositeException exception = (CompositeException) error;
                // If several suppressed exceptions are ApiException, the last one's method name
                // wins.
                for (Throwable suppressed : exception.getExceptions()) {
                    if (suppressed instanceof ApiException) {
                        apiMethod = ((ApiException) suppressed).getMethodName();
                    }
                }
            }

            // A top-level ApiException overrides any name taken from a composite.
            if (error instanceof ApiException) {
                apiMethod = ((ApiException) error).getMethodName();
            }

            Throwable throwable = error;
            if (apiMethod != null) {
                // Wrapping keeps the original error as the cause while putting the API method name
                // into the message.
                throwable = new RuntimeException("Unhandled API exception while handling " + apiMethod, error);
            }

            Thread.currentThread()
                .getUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), throwable);
        }
    }

    private void onAppConfigUpdated(AppClientConfig appClientConfig) {
        initAnalytics();
    }

    private void onAppConfigError(Throwable error) {
        initAnalytics();
    }

    private void onBackupUpdate(OptionalValue optional) {
        CustomBackupAgent.INSTANCE.requestBackup(this);
    }

    /**
     * Results of these background refreshes are not used; only failures are logged by the paired
     * handlers.
     */
    private static void onOrdersUpdated(OrderService.PointsResult pointsResult) {}

    private static void logOrdersUpdateError(Throwable error) {
        LogKt.logError(error, null, () -> "Failed to update orders");
    }

    private static void onRecipientPointsUpdated(RecipientPointSource.RecipientPointResult recipientPointResult) {}

    private static void logRecipientPointsError(Throwable error) {
        LogKt.logError(error, null, () -> "Failed to update recipient points");
    }

    private static void onOrdersRefreshed(OrderService.PointsResult pointsResult) {}

    private static void logOrdersRefreshError(Throwable error) {
        LogKt.logError(error, null, () -> "Failed to update orders");
    }

    private static void logAuthUpdateError(Throwable error) {
        LogKt.logError(error, null, () -> "Failed to handle auth update");
    }

    private void scheduleHolidayWatchdog() {
        // Applies the icon for the current holiday before working out when to check again.
        holidayWatchdog.applyIcon(holidayWatchdog.currentHoliday());

        Duration duration = holidayWatchdog.timeUntilNext();

        // getStandardHours truncates, so 30 minutes counts as 0 and takes the default schedule; 10
        // h 30 min gives 10 hours, and the worker is scheduled at 10 + 8 = 18 hours.
        if (duration == null || duration.getStandardHours() <= 0 || duration.getStandardHours() >= 72) {
            HolidayWatchdogWorker.Companion.scheduleDefault(this);
        } else {
            HolidayWatchdogWorker.Companion.scheduleAt(this, duration.toStandardHours().plus(8));
        }
    }

    private void refreshOnForeground() {
        if (firstResume) {
            firstResume = false;
        } else if (authProvider.isLoggedIn()) {
            // Since && binds tighter than ||, orders reload when either count is non-null and
            // above 15; for example 16 active orders reload, while a null active count with 3
            // completed does not.
            boolean shouldRefreshOrders = orders
                        .getActiveOrdersCount() != null && orders.getActiveOrdersCount() > 15
                || orders.getCompletedOrdersCount() != null && orders.getCompletedOrdersCount() > 15;

            // Points reload when the last update is more than 15 seconds old; a null age means no
            // reload.
            boolean shouldRefreshPoints = recipientPoints.getSecondsSinceUpdate() != null && recipientPoints
                .getSecondsSinceUpdate() > 15;

            if (shouldRefreshOrders) {
                // Turns on auto-refresh and separately fetches the order list, each with its own
                // subscription.
                orders
                    .setAutoRefresh(true)
                    .subscribe(App::onOrdersRefreshed, App::logOrdersRefreshError);

                orders
                    .getOrdersWithFilter(null, true)
                    .subscribe(App::onOrdersUpdated, App::logOrdersUpdateError);
            }

            if (shouldRefreshPoints) {
                recipientPoints
                    .getRecipientPointsFromBegining(true)
                    .subscribe(App::onRecipientPointsUpdated, App::logRecipientPointsError);
            }
        }
    }

    private void applyLocale() {
        // A fresh Configuration carries only the locale into updateConfiguration.
        Configuration config = new Configuration();
        // setLocale exists from API 24; older releases set the locale field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(country.getCurrentCountry().getSystemLocale());
        } else {
            //noinspection deprecation
            config.locale = country.getCurrentCountry().getSystemLocale();
        }
        Resources res = getResources();
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    public static Context getAppContext() {
        return appContext;
    }

    private String getInstallerSource() {
        String installerSource;

        // On API 30 and above the originating package is preferred, then the initiating one, then
        // the installing one; a NameNotFoundException leaves the source null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            installerSource = null;

            try {
                InstallSourceInfo info = getPackageManager().getInstallSourceInfo(getPackageName());

                if (info.getOriginatingPackageName() != null) {
                    installerSource = info.getOriginatingPackageName();
                } else if (info.getInitiatingPackageName() != null) {
                    installerSource = info.getInitiatingPackageName();
                } else if (info.getInstallingPackageName() != null) {
                    installerSource = info.getInstallingPackageName();
                }
            } catch (PackageManager.NameNotFoundException ignored) {}
        } else {
            installerSource = getPackageManager().getInstallerPackageName(getPackageName());
        }

        // A null or empty source becomes "Unknown" before the switch, which would throw on null.
        if (TextUtils.isEmpty(installerSource)) {
            return "Unknown";
        }

        // Two known store packages map to display names; any other package name is reported as is.
        switch (installerSource) {
            case "com.android.vending":
                return "Google Play";

            case "com.huawei.appmarket":
                return "Huawei AppGallery";

            default:
                return installerSource;
        }
    }

    public Handler getHandler() {
        return mainHandler;
    }

    public void injectDependencies() {
        // Injection must come first because applyLocale reads the injected country provider.
        createComponent().inject(this);

        applyLocale();
    }

    // The app counts as backgrounded when no activity attaches again within two seconds.
    @Override
    public void onActivityDetached() {
        // When already inactive nothing is scheduled; removing first makes repeated detaches
        // restart the 2000 ms window instead of stacking runs.
        if (!inactive) {
            mainHandler.removeCallbacks(inactivityRunnable);
            mainHandler.postDelayed(inactivityRunnable, 2000);
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);

        // attachBaseContext runs before onCreate, so every AppConfig value below is already set
        // when startup code reads it.
        AppConfig.INSTANCE.setTestMode(false);

        AppConfig.INSTANCE.setAnalyticsEnabled(false);

        AppConfig.INSTANCE.setCrashReportingEnabled(true);

        AppConfig.INSTANCE.setBuildNumber(2408);
        AppConfig.INSTANCE.setVersionName("1.121.1");

        AppConfig.INSTANCE.setRegion("global");

        AppConfig.INSTANCE.setApiUrlOverride("");

        AppConfig.INSTANCE.setClientType("robot");

        AppConfig.INSTANCE.setChatKey("");

        AppConfig.INSTANCE.setDomain("courier-app.example");
        AppConfig.INSTANCE.setBaseDomain("courier-app.example");

        AppConfig.INSTANCE.setDebugEnabled(true);

        AppConfig.INSTANCE.setFeatureFlag(FlagHolder.enabledFlag);

        AppConfig.INSTANCE.setPublicKeyHint("APP_SECRET_PLACEHOLDER");

        AppConfig.INSTANCE.setSenderId("APP_TOKEN_PLACEHOLDER");

        AppConfig.INSTANCE.setApiVersion("2.136");
        AppConfig.INSTANCE.setAppVersion("1.0");

        // Colors

        Design.INSTANCE.setPalette(Palette.Companion.fromName("BLUE"));
    }

    @Override
    public void onActivityAttached(Activity activity) {
        // Cancelling the pending timeout means switching activities within two seconds never
        // counts as going to the background.
        mainHandler.removeCallbacks(inactivityRunnable);
        // Only the first attach after a period of inactivity triggers a refresh.
        if (inactive) {
            inactive = false;
            refreshOnForeground();
        }
    }

    @Override
    public void restartApp() {
        // Restarts the process and opens the root intent of MainActivity.
        ProcessPhoenix.triggerRebirth(this, MainActivity.createRootIntent(this));
    }

    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        // The worker factory needs appConfig and holidayWatchdog, so both must be injected before
        // WorkManager asks for this configuration.
        return new androidx.work.Configuration.Builder().setMinimumLoggingLevel(android.util.Log.INFO)
            .setWorkerFactory(new HolidayWatchdogWorkerFactory(appConfig, holidayWatchdog)).build();
    }

    @Override
    protected AndroidInjector<App> createComponent() {
        return DaggerAppComponent
            .builder()
            .application(this)
            .build();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies the country locale again after any system configuration change.
        applyLocale();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // startupTask has to be injected before this call.
        StartupRunner.INSTANCE.start(startupTask);
        applyLocale();

        com.google.firebase.FirebaseApp.initializeApp(this);
        // Installed before the subscriptions below, so their errors with no handler reach
        // reportUnhandledError.
        RxJavaPlugins.setErrorHandler(App::reportUnhandledError);
        RxDogTag.install();

        instance = this;
        SdkInitializer.initialize(this);
        // The no-argument Handler binds to the current thread's looper, which here is the main
        // thread.
        mainHandler = new Handler();
        appContext = getApplicationContext();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Registers for the attach and detach callbacks that drive the inactivity tracking.
        BaseActivity.registerListener(this);

        // Config results are observed on the io scheduler, so initAnalytics runs off the main
        // thread.
        appConfig
            .observeConfig()
            .observeOn(Schedulers.io())
            .subscribe(this::onAppConfigUpdated, this::onAppConfigError);

        // Old channels are deleted before the default ones are created.
        AppNotificationChannel.deleteOldChannels();
        AppNotificationChannel.createDefaultChannels();

        startTracker.start();

        chat.onApplicationCreated();

        authProvider
            .observeAuthState()
            .subscribeOn(Schedulers.io())
            .subscribe(this::onBackupUpdate, App::logAuthUpdateError);

        // The update starts when it is asked for; its own chain logs a failure (an offline start).
        syveVia.update().ignoreElement();
    }
}

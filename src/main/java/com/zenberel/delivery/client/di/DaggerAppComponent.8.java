/*
 * Builds the application's dependency graph and the per-screen injectors that draw on it.
 * AppComponentImpl holds the app-wide providers, and the nested builders and factories each take
 * one screen instance, reject null, and return an injector tied to that same AppComponentImpl.
 * Most injectors wrap their screen in a provider, build a presenter provider through DoubleCheck
 * so each injector creates at most one presenter, and then write the app-level Android injector
 * and that presenter provider into the screen's fields. An injector reads the parent's providers
 * while it is being constructed, so the parent must finish its setup calls before any injector is
 * created.
 */
package com.zenberel.delivery.client.di;

import android.app.Application;
import com.zenberel.delivery.client.App;
import com.zenberel.delivery.client.notifications.service.NotificationServicePresenter;
import com.zenberel.delivery.client.ui.about.AboutActivity;
import com.zenberel.delivery.client.ui.about.AboutFragment;
import com.zenberel.delivery.client.ui.about.AboutPresenterFactory;
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowPresenterFactory;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragmentInjector;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragmentSubcomponent;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesPresenterFactory;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesPresenterFactory_CreatePresenterFactory;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import injection.FragmentInjection;
import injection.FragmentInjection2;
import localization.Localizer;
import localizationmodule.ProviderFactory;
import notifications.NotificationServicePresenterFactory;
import app.notifications.di.NotificationsModule;
import app.order.detail.OrderDetailFragment;
import javax.inject.Provider;
import recipientpoint.DetailRecipientPointFlowFragmentSubcomponent;
import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.translations.TranslationsProvider;
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment_MembersInjector;
import ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector;
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment;
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragmentSubcomponent;
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowModule;
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowPresenter_Factory;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;
import ru.mibetec.client.ui.auth.AuthUiModule;
import ru.mibetec.client.ui.chat.ChatController;
import ru.mibetec.client.ui.top_up.TopUpWebPaymentFragmentSubcomponent;
import ru.mibetec.client.ui.top_up.payment.TopUpPaymentPresenterFactory;
import ru.mibetec.client.ui.top_up.payment.TopUpPaymentPresenterFactory_CreatePresenterFactory;
import ru.mibetec.client.ui.top_up.payment.TopUpWebPaymentFragment;
import ru.mibetec.client.ui.white_label.WhiteLabelPromotionFragmentSubcomponent;
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragment;
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragmentSubcomponent;
import ru.mibetec.client.ui.white_label.WhiteLabelSignaturePresenterFactory;
import ru.mibetec.client.ui.white_label.WhiteLabelSignaturePresenterFactory_CreatePresenterFactory;
import ru.mibetec.client.ui.white_label.promotion.WhiteLabelPromotionFragment;
import ru.mibetec.client.ui.white_label.promotion.WhiteLabelPromotionPresenterFactory;
import ru.mibetec.client.ui.white_label.promotion.WhiteLabelPromotionPresenterFactory_CreateFactory;
import ru.mibetec.model.analytics.systems.mibetec.AnalyticsSystem;
import ru.mibetec.model.appconfig.AppConfigProvider;
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract;
import ru.mibetec.model.order.OrderHolder;
import ru.mibetec.model.order.OrderProvider;
import ru.mibetec.push_token.TokenUploader;
import ru.mibetec.ui.volume_discount.VolumeDiscountFragment;
import ru.mibetec.ui.volume_discount.VolumeDiscountFragmentSubcomponent;
import ru.mibetec.ui.volume_discount.VolumeDiscountPresenterFactory;
import ru.mibetec.ui.volume_discount.VolumeDiscountPresenterProvider;
import delivery.screens.WebViewFragment2;
import buildinfo.SystemInfo;

/**
 * Acts only as a container for the private nested classes below; being abstract, it cannot be
 * instantiated directly, and every nested class is private, so only code inside this class can
 * build them.
 */
public abstract class DaggerAppComponent {
    /**
     * Turns one DetailRecipientPointFlowFragment into its own injector; the builder itself holds
     * no per-fragment state, so one builder can serve many fragments.
     */
    private static final class DetailRecipientPointFlowFragmentSubcomponentBuilder implements DetailRecipientPointFlowFragmentSubcomponent.Builder {
        /**
         * The parent graph shared by every injector this builder creates; it is set once in the
         * private constructor and handed unchanged to each new injector.
         */
        private final AppComponentImpl component;

        // ============================
        // DI SUB COMPONENTS FACTORIES
        // ============================
        @Override
        public AndroidInjector create(Object obj) {
            // Untyped entry point required by the Android injector interface; the cast throws
            // ClassCastException if anything but a DetailRecipientPointFlowFragment arrives, and
            // otherwise the call goes to the typed overload.
            return create((DetailRecipientPointFlowFragment) obj);
        }

        public DetailRecipientPointFlowFragmentSubcomponent create(DetailRecipientPointFlowFragment detailRecipientPointFlowFragment) {
            // Rejects a null fragment with a NullPointerException here, before any injector or
            // presenter factory exists, so the failure points at the caller instead of surfacing
            // later inside presenter creation.
            Preconditions.checkNotNull(detailRecipientPointFlowFragment);
            // A fresh DetailRecipientPointFlowPresenterFactory is created on every call, so two
            // fragments never share presenter factory state; only the parent component is shared
            // between them.
            return new DetailRecipientPointFlowFragmentInjector(this.component, new DetailRecipientPointFlowPresenterFactory(), detailRecipientPointFlowFragment);
        }

        /**
         * Private, so builders can only be created inside this class, which binds each one to
         * exactly one AppComponentImpl.
         */
        private DetailRecipientPointFlowFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.component = appComponentImpl;
        }
    }

    /**
     * Accepts WebViewFragment instances and returns injectors typed as OrderScreenInjector; like
     * the other factories it keeps only the parent component.
     */
    private static final class WebViewSubcomponentFactory implements OrderScreenInjector.Builder {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object obj) {
            // The cast fails with ClassCastException for any object that is not a WebViewFragment,
            // before the null check below is reached.
            return createSubcomponent((WebViewFragment) obj);
        }

        public OrderScreenInjector createSubcomponent(WebViewFragment webViewFragment) {
            Preconditions.checkNotNull(webViewFragment);
            // Each fragment gets its own WebViewPresentationModule instance alongside the shared
            // parent component.
            return new WebViewFragmentSubcomponent(this.component, new WebViewPresentationModule(), webViewFragment);
        }

        private WebViewSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.component = appComponentImpl;
        }
    }

    /**
     * Injector for WebViewFragment2 whose whole job is writing the app-level Android injector into
     * the fragment; unlike the other injectors it builds no presenter provider.
     */
    private static final class HostMembersInjector implements SplashInjector {
        private final HostMembersInjector self;
        private final AppComponentImpl component;

        /**
         * Bridge from the untyped interface method; a non-WebViewFragment2 argument ends in
         * ClassCastException.
         */
        @Override
        public void inject(Object obj) {
            inject((WebViewFragment2) obj);
        }

        public void inject(WebViewFragment2 webViewFragment) {
            // Injection here is a single field write, so calling it twice on one fragment simply
            // writes the same value again.
            injectMembers(webViewFragment);
        }

        /**
         * Created only by HostSubcomponentFactory after its null check; the injector keeps the
         * parent component for the field write in injectMembers.
         */
        private HostMembersInjector(AppComponentImpl appComponentImpl, WebViewFragment2 webViewFragment) {
            this.self = this;
            this.component = appComponentImpl;
        }

        private WebViewFragment2 injectMembers(WebViewFragment2 webViewFragment2) {
            // Hands the fragment the same parent Android injector that every other injector in
            // this class passes, taken from the component at injection time rather than at
            // construction.
            FragmentInjection2.injectAndroidInjector(webViewFragment2, AppComponentImpl.androidInjector(this.component));
            // Returns the same fragment it received; inject ignores the return value.
            return webViewFragment2;
        }
    }

    /**
     * Factory paired with HostMembersInjector: it checks the WebViewFragment2 for null and returns
     * a new injector for each call.
     */
    private static final class HostSubcomponentFactory implements SplashInjector.Builder {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object obj) {
            // Narrowing cast from the interface's Object parameter; a wrong type throws
            // ClassCastException.
            return createSubcomponent((WebViewFragment2) obj);
        }

        public SplashInjector createSubcomponent(WebViewFragment2 webViewFragment) {
            Preconditions.checkNotNull(webViewFragment);
            return new HostMembersInjector(this.component, webViewFragment);
        }

        private HostSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.component = appComponentImpl;
        }
    }

    /**
     * Builds AboutFragment injectors, each with its own new AboutPresenterFactory and the shared
     * parent component.
     */
    private static final class AboutFragmentSubcomponentFactory implements AboutFragmentSubcomponent.Builder {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object obj) {
            return createSubcomponent((AboutFragment) obj);
        }

        public AboutFragmentSubcomponent createSubcomponent(AboutFragment aboutFragment) {
            Preconditions.checkNotNull(aboutFragment);
            // The presenter factory is created per call, so no AboutFragment shares presenter
            // factory state with another.
            return new AboutFragmentInjector(this.component, new AboutPresenterFactory(), aboutFragment);
        }

        private AboutFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.component = appComponentImpl;
        }
    }

    /**
     * Builds AboutActivity injectors; unlike the fragment factories it passes no presenter
     * factory, only the parent component and the activity.
     */
    private static final class AboutActivitySubcomponentFactory implements AboutActivitySubcomponent.Builder {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object obj) {
            return createSubcomponent((AboutActivity) obj);
        }

        public AboutActivitySubcomponent createSubcomponent(AboutActivity aboutActivity) {
            Preconditions.checkNotNull(aboutActivity);
            // The activity reference is passed straight into the injector after the null check
            // above.
            return new AboutActivityInjector(this.component, aboutActivity);
        }

        private AboutActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.component = appComponentImpl;
        }
    }

    /**
     * Maps an OrderDetailFragment to a ChatSubcomponentImpl injector; the typed method is named
     * createComponent but behaves like the other factories' createSubcomponent.
     */
    private static final class ScreenSubcomponentFactory implements OrderDetailFragmentSubcomponent.Builder {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((OrderDetailFragment) obj);
        }

        public OrderDetailFragmentSubcomponent createComponent(OrderDetailFragment orderDetailFragment) {
            Preconditions.checkNotNull(orderDetailFragment);
            // Each call returns a new injector, so state inside ChatSubcomponentImpl is per
            // fragment while the parent component stays shared.
            return new ChatSubcomponentImpl(this.component, orderDetailFragment);
        }

        private ScreenSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.component = appComponentImpl;
        }
    }

    /**
     * Root of the graph. Its provider fields are not final because the setup calls in the
     * constructor fill them rather than field initializers, and nested injectors reach those
     * private fields through the static accessors below.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * Providers are raw types, so every consumer casts the result of get(); a binding of the
         * wrong type shows up only as a ClassCastException at the point of the cast, as in
         * createNotificationServicePresenter.
         */
        private Provider analyticsProvider;
        private Provider addressBookProvider;
        private Provider trackingProvider;
        private Provider pushTokenProvider;
        private Provider appStateProvider;
        private Provider chatProvider;
        private Provider orderHolderProvider;
        private Provider countryProvider2;
        private Provider documentProvider;
        private Provider featureFlagsProvider;
        private Provider translationsProvider;
        private Provider appConfigProvider;
        private Provider accountProvider;
        private Provider authProvider;
        private Provider orderProvider;
        private Provider autoUpdateProvider;
        private Provider sessionProvider;
        private Provider geocoderProvider;
        private Provider localeProvider;
        private Provider chatPresenterProvider;
        private Provider appReportFlowFragmentProvider;
        private Provider addressSelectionFragmentProvider;
        private Provider appReportFragmentProvider;
        private Provider chatModuleProvider;
        private Provider dateFormatterProvider;
        private Provider bankCardProvider;
        private Provider captchaProvider;
        private Provider promoCodeProvider;
        private Provider globalPushHandlerProvider;
        private Provider paymentMethodProvider;
        private Provider regionProvider;
        private Provider surveyProvider;
        private Provider statisticsProvider;
        private Provider vehicleTypeProvider;
        private Provider analyticsSystemProvider;
        private Provider volumeDiscountProvider;
        private Provider notificationCenterProvider;
        private Provider deviceIdProvider;
        /**
         * Final and assigned first in the constructor, so the setup calls and later helper methods
         * can read it.
         */
        private final Application application;
        /**
         * Holds the NotificationsModule instance; createNotificationServicePresenter passes this
         * module object itself, not a value obtained from a provider, as the first factory
         * argument.
         */
        private final NotificationsModule appStorage;

        /**
         * Static accessors give nested classes the provider object itself rather than its value,
         * so the consumer decides when get() runs; one called before the setup calls have assigned
         * its field would return null.
         */
        static Provider getSessionProvider(AppComponentImpl appComponentImpl) {
            return appComponentImpl.sessionProvider;
        }

        static Provider getDeviceIdProvider(AppComponentImpl appComponentImpl) {
            return appComponentImpl.deviceIdProvider;
        }

        /**
         * Used by the VolumeDiscount and TopUp injectors as the third input to
         * ProviderFactory.create, so both read the same country provider instance.
         */
        static Provider getCountryProvider2(AppComponentImpl appComponentImpl) {
            return appComponentImpl.countryProvider2;
        }

        static Provider getFeatureFlagsProvider(AppComponentImpl appComponentImpl) {
            return appComponentImpl.featureFlagsProvider;
        }

        static Provider getAddressBookProvider(AppComponentImpl appComponentImpl) {
            return appComponentImpl.addressBookProvider;
        }

        static Provider getTrackingProvider(AppComponentImpl appComponentImpl) {
            return appComponentImpl.trackingProvider;
        }

        static Provider getDocumentProvider(AppComponentImpl appComponentImpl) {
            return appComponentImpl.documentProvider;
        }

        static Provider getAnalyticsProvider(AppComponentImpl appComponentImpl) {
            return appComponentImpl.analyticsProvider;
        }

        static Provider getLocaleProvider(AppComponentImpl appComponentImpl) {
            return appComponentImpl.localeProvider;
        }

        static Provider getAppStateProvider(AppComponentImpl appComponentImpl) {
            return appComponentImpl.appStateProvider;
        }

        /**
         * Untyped bridge for the root component; the cast throws ClassCastException unless the
         * object is an App.
         */
        @Override
        public void inject(Object obj) {
            injectApp((App) obj);
        }

        public void injectApp(App app) {
            // Delegates to injectAppMembers, which performs the App's field writes.
            injectAppMembers(app);
        }

        /**
         * Builds a new presenter on every call, calling get() on the parent's providers at that
         * moment. countryProvider2.get() runs twice per presenter, once directly and once inside
         * createLocalizer, so unless that provider caches, the two Country values can be distinct
         * objects.
         */
        private NotificationServicePresenter createNotificationServicePresenter() {
            // Ten arguments in a fixed order: the notifications module, eight values cast from
            // provider results, and a fresh Localizer; the order must match
            // NotificationServicePresenterFactory.create, and each cast must match the binding or
            // this line throws ClassCastException.
            NotificationServicePresenter presenter = NotificationServicePresenterFactory.create(this.appStorage, (Country) this.countryProvider2.get(), (TokenUploader) this.pushTokenProvider.get(), (GlobalPushHandlerContract) this.globalPushHandlerProvider.get(), (ChatController) this.chatProvider.get(), (AnalyticsSystem) this.analyticsSystemProvider.get(), createLocalizer(), (AppConfigProvider) this.appConfigProvider.get(), (OrderProvider) this.orderProvider.get(), (OrderHolder) this.orderHolderProvider.get());
            return presenter;
        }

        /**
         * Creates a new Localizer per call from the current translations, the application and the
         * current country; nothing here caches it.
         */
        private Localizer createLocalizer() {
            return ProviderFactory.provideLocalizer((TranslationsProvider) this.translationsProvider.get(), this.application, (Country) this.countryProvider2.get());
        }

        /**
         * Builds a SystemInfo from the application and deviceId() on each call; no instance is
         * kept.
         */
        private SystemInfo createSettingsStore() {
            return SystemInfoModule.provideSystemInfo(this.application, deviceId());
        }

        /**
         * Receives one instance of every module and factory used by the graph, plus the
         * Application last; the same full list is forwarded, in the same order, to each setup
         * call.
         */
        private AppComponentImpl(ru.mibetec.model.address_book.AddressBookModule addressBookModule,
                ru.mibetec.model.address_suggestion.AddressSuggestionModule addressSuggestionModule,
                ru.mibetec.model.analytics.identifier.IdentifierModule identifierModule,
                ru.mibetec.model.appconfig.AppConfigModule appConfigModule,
                ru.mibetec.client.model.app_report.AppReportProviderFactory appReportProviderFactory,
                com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateManagerHelperFactory appUpdateManagerHelperFactory,
                ru.mibetec.model.attribution.AttributionProviderFactory attributionProviderFactory,
                ru.mibetec.client.model.auth.AuthProviderFactory authProviderFactory,
                AuthUiModule authUiModule,
                com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProviderFactory autoUpdateProviderFactory,
                featureconfig.FeatureConfigFactory featureConfigFactory,
                ru.mibetec.model.bank_card.BankCardProviderFactory bankCardProviderFactory,
                app.cache.CacheCleanerFactory cacheCleanerFactory,
                appstate.AppStateFactory appStateFactory,
                com.zenberel.delivery.client.ui.registration.captcha.CaptchaProviderFactory captchaProviderFactory,
                ChatModule chatModule,
                app.clipboard.ClipboardProvider clipboardProvider,
                images.ImageProviderFactory imageProviderFactory,
                ru.mibetec.client.ui.brivavan.AdvertisingInfoProviderFactory advertisingInfoProviderFactory,
                ru.mibetec.model.brivavan.ComposeOrderModule composeOrderModule,
                ru.mibetec.model.brivavan.default_data.ComposeOrderDefaultsFactory composeOrderDefaultsFactory,
                ru.mibetec.model.brivavan_info.ComposeOrderInfoProviderFactory composeOrderInfoProviderFactory,
                ru.mibetec.base.model.country.CountryProviderFactory countryProviderFactory,
                currency.input.CurrencyFormatFactory currencyFormatFactory,
                com.zenberel.delivery.client.db.DatabaseFactory databaseFactory,
                ru.mibetec.base.formatter.date.DateFormatterFactory dateFormatterFactory,
                com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalModule deliveryIntervalModule,
                ru.mibetec.base.model.device_id.DeviceIdProviderFactory deviceIdProviderFactory,
                com.zenberel.delivery.client.model.document.DocumentModule documentModule,
                ru.mibetec.model.analytics.systems.mibetec.AnalyticsProviderFactory analyticsProviderFactory,
                ru.mibetec.client.model.experiments.ExperimentsModule experimentsModule,
                ru.mibetec.model.remoteconfig.RemoteConfigFactory remoteConfigFactory,
                ru.mibetec.model.geocoder.GeocoderModule geocoderModule,
                ru.mibetec.base.model.network.global_error_handler.GlobalErrorHandlerModule globalErrorHandlerModule,
                ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerModule globalPushHandlerModule,
                timezone.TimeZoneModule timeZoneModule,
                ru.mibetec.client.ui.holiday.HolidayProviderFactory holidayProviderFactory,
                ru.mibetec.model.insurance_templates.InsuranceTemplatesModule insuranceTemplatesModule,
                ru.mibetec.model.location.LocationModule locationModule,
                locale.LocaleModule localeModule,
                permissions.PermissionModule permissionModule,
                ru.mibetec.model.migration_popup.MigrationPopupModule migrationPopupModule,
                ru.mibetec.base.model.network.ApiFactoryProvider apiFactoryProvider,
                ru.mibetec.client.model.notification_center.NotificationCenterModule notificationCenterModule,
                NotificationsModule notificationsModule,
                offline.OfflineModule offlineModule,
                ru.mibetec.client.ui.onboarding.OnboardingViewStateModule onboardingViewStateModule,
                ru.mibetec.model.order.OrderProviderFactory orderProviderFactory,
                ru.mibetec.model.order_notification.OrderNotificationProviderFactory orderNotificationProviderFactory,
                ru.mibetec.model.paymentmethod.PaymentMethodProviderFactory paymentMethodProviderFactory,
                notification.NotificationPermissionFactory notificationPermissionFactory,
                phone.PhoneModule phoneModule,
                com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidatorModule phoneNumberValidatorModule,
                promo.popup.PromoPopupSourceFactory promoPopupSourceFactory,
                ru.mibetec.model.promo_code.PromoCodeProviderFactory promoCodeProviderFactory,
                ru.mibetec.push_token.PushTokenModule pushTokenModule,
                ru.mibetec.model.rateorder.RateOrderProviderFactory rateOrderProviderFactory,
                localization.StringModule stringModule,
                ru.mibetec.model.region.RegionsModule regionsModule,
                ru.mibetec.model.reset_password.ResetPasswordProviderFactory resetPasswordProviderFactory,
                ru.mibetec.model.analytics.start_tracker.AppStartTrackerFactory appStartTrackerFactory,
                UiModule uiModule,
                ru.mibetec.base.model.session.SessionFactory sessionFactory,
                com.zenberel.delivery.client.model.initialization.StartupInitializationProviderFactory initializationModule,
                ru.mibetec.model.statistics.StatisticsModule statisticsModule,
                ru.mibetec.base.storage.StorageModule storageModule,
                app.compose.order.ComposeOrderStoreFactory composeOrderStoreFactory,
                ru.mibetec.model.survey.SurveyModule surveyModule,
                tracking.TrackingModule trackingModule,
                ru.mibetec.model.tariff_details.SyveViaModule syveViaModule,
                tariff.TariffModule tariffModule,
                ru.mibetec.base.translations.TranslationsModule translationsModule,
                ru.mibetec.model.vehicle_form_type.VehicleFormTypeModule vehicleFormTypeModule,
                ru.mibetec.model.vehicle_type.VehicleTypeModule vehicleTypeModule,
                ru.mibetec.ui.volume_discount.VolumeDiscountModule volumeDiscountModule,
                ru.mibetec.model.volume_discount.VolumeDiscountProviderFactory volumeDiscountProviderFactory,
                webview.WebViewModule webViewModule,
                ru.mibetec.client.model.white_label.WhitelabelModule whitelabelModule,
                Application application2) {
            // Local alias of the parameter; it holds the same reference that is stored in the
            // field on the next line.
            Application application3 = application2;
            this.application = application3;
            // The notifications module is stored here for direct use later and is also forwarded
            // to the setup calls below.
            this.appStorage = notificationsModule;
            // Setup is split across four calls that receive the identical argument list and run in
            // this fixed order; a provider a later pass builds from a field needs that field
            // already assigned by an earlier pass, so reordering the calls can leave a field null
            // when it is read. The last argument is the application field, which holds the same
            // reference as application2 because it was assigned just above.
            initialize(addressBookModule, addressSuggestionModule, identifierModule, appConfigModule, appReportProviderFactory, appUpdateManagerHelperFactory, attributionProviderFactory, authProviderFactory, authUiModule, autoUpdateProviderFactory, featureConfigFactory, bankCardProviderFactory, cacheCleanerFactory, appStateFactory, captchaProviderFactory, chatModule, clipboardProvider, imageProviderFactory, advertisingInfoProviderFactory, composeOrderModule, composeOrderDefaultsFactory, composeOrderInfoProviderFactory, countryProviderFactory, currencyFormatFactory, databaseFactory, dateFormatterFactory, deliveryIntervalModule, deviceIdProviderFactory, documentModule, analyticsProviderFactory, experimentsModule, remoteConfigFactory, geocoderModule, globalErrorHandlerModule, globalPushHandlerModule, timeZoneModule, holidayProviderFactory, insuranceTemplatesModule, locationModule, localeModule, permissionModule, migrationPopupModule, apiFactoryProvider, notificationCenterModule, notificationsModule, offlineModule, onboardingViewStateModule, orderProviderFactory, orderNotificationProviderFactory, paymentMethodProviderFactory, notificationPermissionFactory, phoneModule, phoneNumberValidatorModule, promoPopupSourceFactory, promoCodeProviderFactory, pushTokenModule, rateOrderProviderFactory, stringModule, regionsModule, resetPasswordProviderFactory, appStartTrackerFactory, uiModule, sessionFactory, initializationModule, statisticsModule, storageModule, composeOrderStoreFactory, surveyModule, trackingModule, syveViaModule, tariffModule, translationsModule, vehicleFormTypeModule, vehicleTypeModule, volumeDiscountModule, volumeDiscountProviderFactory, webViewModule, whitelabelModule, application);
            initialize2(addressBookModule, addressSuggestionModule, identifierModule, appConfigModule, appReportProviderFactory, appUpdateManagerHelperFactory, attributionProviderFactory, authProviderFactory, authUiModule, autoUpdateProviderFactory, featureConfigFactory, bankCardProviderFactory, cacheCleanerFactory, appStateFactory, captchaProviderFactory, chatModule, clipboardProvider, imageProviderFactory, advertisingInfoProviderFactory, composeOrderModule, composeOrderDefaultsFactory, composeOrderInfoProviderFactory, countryProviderFactory, currencyFormatFactory, databaseFactory, dateFormatterFactory, deliveryIntervalModule, deviceIdProviderFactory, documentModule, analyticsProviderFactory, experimentsModule, remoteConfigFactory, geocoderModule, globalErrorHandlerModule, globalPushHandlerModule, timeZoneModule, holidayProviderFactory, insuranceTemplatesModule, locationModule, localeModule, permissionModule, migrationPopupModule, apiFactoryProvider, notificationCenterModule, notificationsModule, offlineModule, onboardingViewStateModule, orderProviderFactory, orderNotificationProviderFactory, paymentMethodProviderFactory, notificationPermissionFactory, phoneModule, phoneNumberValidatorModule, promoPopupSourceFactory, promoCodeProviderFactory, pushTokenModule, rateOrderProviderFactory, stringModule, regionsModule, resetPasswordProviderFactory, appStartTrackerFactory, uiModule, sessionFactory, initializationModule, statisticsModule, storageModule, composeOrderStoreFactory, surveyModule, trackingModule, syveViaModule, tariffModule, translationsModule, vehicleFormTypeModule, vehicleTypeModule, volumeDiscountModule, volumeDiscountProviderFactory, webViewModule, whitelabelModule, application);
            configure(addressBookModule, addressSuggestionModule, identifierModule, appConfigModule, appReportProviderFactory, appUpdateManagerHelperFactory, attributionProviderFactory, authProviderFactory, authUiModule, autoUpdateProviderFactory, featureConfigFactory, bankCardProviderFactory, cacheCleanerFactory, appStateFactory, captchaProviderFactory, chatModule, clipboardProvider, imageProviderFactory, advertisingInfoProviderFactory, composeOrderModule, composeOrderDefaultsFactory, composeOrderInfoProviderFactory, countryProviderFactory, currencyFormatFactory, databaseFactory, dateFormatterFactory, deliveryIntervalModule, deviceIdProviderFactory, documentModule, analyticsProviderFactory, experimentsModule, remoteConfigFactory, geocoderModule, globalErrorHandlerModule, globalPushHandlerModule, timeZoneModule, holidayProviderFactory, insuranceTemplatesModule, locationModule, localeModule, permissionModule, migrationPopupModule, apiFactoryProvider, notificationCenterModule, notificationsModule, offlineModule, onboardingViewStateModule, orderProviderFactory, orderNotificationProviderFactory, paymentMethodProviderFactory, notificationPermissionFactory, phoneModule, phoneNumberValidatorModule, promoPopupSourceFactory, promoCodeProviderFactory, pushTokenModule, rateOrderProviderFactory, stringModule, regionsModule, resetPasswordProviderFactory, appStartTrackerFactory, uiModule, sessionFactory, initializationModule, statisticsModule, storageModule, composeOrderStoreFactory, surveyModule, trackingModule, syveViaModule, tariffModule, translationsModule, vehicleFormTypeModule, vehicleTypeModule, volumeDiscountModule, volumeDiscountProviderFactory, webViewModule, whitelabelModule, application);
            initialize3(addressBookModule, addressSuggestionModule, identifierModule, appConfigModule, appReportProviderFactory, appUpdateManagerHelperFactory, attributionProviderFactory, authProviderFactory, authUiModule, autoUpdateProviderFactory, featureConfigFactory, bankCardProviderFactory, cacheCleanerFactory, appStateFactory, captchaProviderFactory, chatModule, clipboardProvider, imageProviderFactory, advertisingInfoProviderFactory, composeOrderModule, composeOrderDefaultsFactory, composeOrderInfoProviderFactory, countryProviderFactory, currencyFormatFactory, databaseFactory, dateFormatterFactory, deliveryIntervalModule, deviceIdProviderFactory, documentModule, analyticsProviderFactory, experimentsModule, remoteConfigFactory, geocoderModule, globalErrorHandlerModule, globalPushHandlerModule, timeZoneModule, holidayProviderFactory, insuranceTemplatesModule, locationModule, localeModule, permissionModule, migrationPopupModule, apiFactoryProvider, notificationCenterModule, notificationsModule, offlineModule, onboardingViewStateModule, orderProviderFactory, orderNotificationProviderFactory, paymentMethodProviderFactory, notificationPermissionFactory, phoneModule, phoneNumberValidatorModule, promoPopupSourceFactory, promoCodeProviderFactory, pushTokenModule, rateOrderProviderFactory, stringModule, regionsModule, resetPasswordProviderFactory, appStartTrackerFactory, uiModule, sessionFactory, initializationModule, statisticsModule, storageModule, composeOrderStoreFactory, surveyModule, trackingModule, syveViaModule, tariffModule, translationsModule, vehicleFormTypeModule, vehicleTypeModule, volumeDiscountModule, volumeDiscountProviderFactory, webViewModule, whitelabelModule, application);
        }
    }

    /**
     * Injector for WhiteLabelPromotionFragment: it wraps the fragment, builds one cached presenter
     * provider, and writes both the Android injector and that provider into the fragment.
     */
    private static final class WhiteLabelPromotionFragmentSubcomponentImpl implements WhiteLabelPromotionFragmentSubcomponent {
        /**
         * The fragment wrapped as a Provider; the same object is passed to the presenter factory
         * in initialize.
         */
        private Provider fragmentProvider;
        private Provider presenterProvider;
        private final WhiteLabelPromotionFragmentSubcomponentImpl self;
        private final AppComponentImpl component;

        /**
         * The fragment must be wrapped before the presenter provider is built, because the
         * presenter factory takes the wrapped fragment as one of its inputs.
         */
        private void initialize(WhiteLabelPromotionPresenterFactory whiteLabelPromotionPresenterFactory, WhiteLabelPromotionFragment whiteLabelPromotionFragment) {
            Provider instanceProvider = InstanceFactory.create(whiteLabelPromotionFragment);
            this.fragmentProvider = instanceProvider;
            // DoubleCheck wraps the factory so the presenter is created on the first get() and
            // that same instance is returned afterwards; a new injector, and so a new fragment
            // injection path, yields a new presenter.
            this.presenterProvider = DoubleCheck.provider(WhiteLabelPromotionPresenterFactory_CreateFactory.create(whiteLabelPromotionPresenterFactory, instanceProvider, AppComponentImpl.documentBuilderProvider(this.component), AppComponentImpl.standaloneSurveyFragmentProvider(this.component)));
        }

        @Override
        public void inject(Object obj) {
            injectFragment((WhiteLabelPromotionFragment) obj);
        }

        public void injectFragment(WhiteLabelPromotionFragment whiteLabelPromotionFragment) {
            injectFields(whiteLabelPromotionFragment);
        }

        /**
         * The component is assigned before initialize runs, because initialize reads
         * this.component through the parent accessors; swapping these lines would hand null to
         * those accessors.
         */
        private WhiteLabelPromotionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, WhiteLabelPromotionPresenterFactory whiteLabelPromotionPresenterFactory, WhiteLabelPromotionFragment whiteLabelPromotionFragment) {
            this.self = this;
            this.component = appComponentImpl;
            initialize(whiteLabelPromotionPresenterFactory, whiteLabelPromotionFragment);
        }

        private WhiteLabelPromotionFragment injectFields(WhiteLabelPromotionFragment whiteLabelPromotionFragment) {
            // The Android injector is written first, then the presenter provider; injection stores
            // the provider, not a presenter, so no presenter is created until the fragment calls
            // get().
            BaseMoxyFragment_MembersInjector.injectAndroidInjector(whiteLabelPromotionFragment, AppComponentImpl.androidInjector(this.component));
            BaseMoxyFragment_MembersInjector.injectViewModelFactory(whiteLabelPromotionFragment, this.presenterProvider);
            return whiteLabelPromotionFragment;
        }
    }

    /**
     * Same shape as the promotion injector, but its presenter factory takes seven inputs: the
     * factory, the wrapped fragment and five parent providers.
     */
    private static final class WhiteLabelSignatureFragmentSubcomponentImpl implements WhiteLabelSignatureFragmentSubcomponent {
        private Provider fragmentProvider;
        private Provider presenterProvider;
        private final WhiteLabelSignatureFragmentSubcomponentImpl self;
        private final AppComponentImpl component;

        private void initialize(WhiteLabelSignaturePresenterFactory whiteLabelSignaturePresenterFactory, WhiteLabelSignatureFragment whiteLabelSignatureFragment) {
            Provider instanceProvider = InstanceFactory.create(whiteLabelSignatureFragment);
            this.fragmentProvider = instanceProvider;
            // The cached presenter is built lazily on first get(); the parent provider arguments
            // are only read from the component here, at injector construction.
            this.presenterProvider = DoubleCheck.provider(WhiteLabelSignaturePresenterFactory_CreatePresenterFactory.create(whiteLabelSignaturePresenterFactory, instanceProvider, AppComponentImpl.documentBuilderProvider(this.component), AppComponentImpl.standaloneSurveyFragmentProvider(this.component), AppComponentImpl.getOrderRepository(this.component), AppComponentImpl.detailOrderV2ActivityProvider(this.component), AppComponentImpl.signatureSettingsProvider(this.component)));
        }

        @Override
        public void inject(Object obj) {
            injectFragment((WhiteLabelSignatureFragment) obj);
        }

        public void injectFragment(WhiteLabelSignatureFragment whiteLabelSignatureFragment) {
            injectFields(whiteLabelSignatureFragment);
        }

        /**
         * Component first, then initialize, for the same reason as in the promotion injector:
         * initialize dereferences this.component.
         */
        private WhiteLabelSignatureFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, WhiteLabelSignaturePresenterFactory whiteLabelSignaturePresenterFactory, WhiteLabelSignatureFragment whiteLabelSignatureFragment) {
            this.self = this;
            this.component = appComponentImpl;
            initialize(whiteLabelSignaturePresenterFactory, whiteLabelSignatureFragment);
        }

        private WhiteLabelSignatureFragment injectFields(WhiteLabelSignatureFragment whiteLabelSignatureFragment) {
            // Uses the same BaseMoxyFragment field injectors as the promotion and top-up
            // injectors, so all three fragments receive their presenter through
            // injectViewModelFactory.
            BaseMoxyFragment_MembersInjector.injectAndroidInjector(whiteLabelSignatureFragment, AppComponentImpl.androidInjector(this.component));
            BaseMoxyFragment_MembersInjector.injectViewModelFactory(whiteLabelSignatureFragment, this.presenterProvider);
            return whiteLabelSignatureFragment;
        }
    }

    /**
     * Injector for VolumeDiscountFragment; unlike its siblings it does not wrap the fragment in a
     * provider, and it builds an extra discount provider that feeds its presenter.
     */
    private static final class VolumeDiscountFragmentSubcomponentImpl implements VolumeDiscountFragmentSubcomponent {
        private Provider presenterProvider;
        /**
         * Built per injector from three parent providers; it is not wrapped in DoubleCheck here,
         * so whether its get() caches depends on ProviderFactory.
         */
        private Provider discountProvider;
        private final VolumeDiscountFragmentSubcomponentImpl self;
        private final AppComponentImpl component;

        private void initialize(VolumeDiscountPresenterProvider volumeDiscountPresenterProvider, VolumeDiscountFragment volumeDiscountFragment) {
            // Assigned before presenterProvider because the presenter factory on the next line
            // receives this field as its last input.
            this.discountProvider = ProviderFactory.create(AppComponentImpl.chatBuilderProvider(this.component), AppComponentImpl.applicationProvider(this.component), AppComponentImpl.getCountryProvider2(this.component));
            // Five inputs to the presenter factory: the per-injector presenter provider object,
            // three parent providers, and the discount provider built above; DoubleCheck keeps one
            // presenter per injector.
            this.presenterProvider = DoubleCheck.provider(VolumeDiscountPresenterFactory.create(volumeDiscountPresenterProvider, AppComponentImpl.composeOrderInsuranceFragmentProvider(this.component), AppComponentImpl.volumeDiscountDataProvider(this.component), AppComponentImpl.pushHandlerProvider(this.component), this.discountProvider));
        }

        @Override
        public void inject(Object obj) {
            injectFragment((VolumeDiscountFragment) obj);
        }

        public void injectFragment(VolumeDiscountFragment volumeDiscountFragment) {
            injectFields(volumeDiscountFragment);
        }

        /**
         * Component assignment must precede initialize, which reads it for all four parent
         * provider lookups.
         */
        private VolumeDiscountFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, VolumeDiscountPresenterProvider volumeDiscountPresenterProvider, VolumeDiscountFragment volumeDiscountFragment) {
            this.self = this;
            this.component = appComponentImpl;
            initialize(volumeDiscountPresenterProvider, volumeDiscountFragment);
        }

        private VolumeDiscountFragment injectFields(VolumeDiscountFragment volumeDiscountFragment) {
            BaseMoxyFragment_MembersInjector.injectAndroidInjector(volumeDiscountFragment, AppComponentImpl.androidInjector(this.component));
            BaseMoxyFragment_MembersInjector.injectViewModelFactory(volumeDiscountFragment, this.presenterProvider);
            return volumeDiscountFragment;
        }
    }

    /**
     * Injector for TrivialBottomPanelFlowFragment; its presenter depends only on the module and
     * the wrapped fragment, with no parent providers involved.
     */
    private static final class TrivialBottomPanelFlowFragmentSubcomponentImpl implements TrivialBottomPanelFlowFragmentSubcomponent {
        private Provider fragmentProvider;
        private Provider presenterProvider;
        private final TrivialBottomPanelFlowFragmentSubcomponentImpl self;
        private final AppComponentImpl component;

        private void initialize(TrivialBottomPanelFlowModule trivialBottomPanelFlowModule, TrivialBottomPanelFlowFragment trivialBottomPanelFlowFragment) {
            Provider instanceProvider = InstanceFactory.create(trivialBottomPanelFlowFragment);
            this.fragmentProvider = instanceProvider;
            // Presenter_Factory.create receives the module and the wrapped fragment; DoubleCheck
            // makes the first get() build the presenter and later calls reuse it.
            this.presenterProvider = DoubleCheck.provider(TrivialBottomPanelFlowPresenter_Factory.create(trivialBottomPanelFlowModule, instanceProvider));
        }

        @Override
        public void inject(Object obj) {
            injectFragment((TrivialBottomPanelFlowFragment) obj);
        }

        public void injectFragment(TrivialBottomPanelFlowFragment trivialBottomPanelFlowFragment) {
            injectFields(trivialBottomPanelFlowFragment);
        }

        /**
         * Takes the module instance from its caller; the same module object is then used for every
         * presenter this injector creates, which DoubleCheck limits to one.
         */
        private TrivialBottomPanelFlowFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, TrivialBottomPanelFlowModule trivialBottomPanelFlowModule, TrivialBottomPanelFlowFragment trivialBottomPanelFlowFragment) {
            this.self = this;
            this.component = appComponentImpl;
            initialize(trivialBottomPanelFlowModule, trivialBottomPanelFlowFragment);
        }

        private TrivialBottomPanelFlowFragment injectFields(TrivialBottomPanelFlowFragment trivialBottomPanelFlowFragment) {
            // Uses the bottom-panel base class's field injectors instead of BaseMoxyFragment's,
            // matching the fragment's own base type.
            BaseMoxyBottomPanelFlowFragment_MembersInjector.injectAndroidInjector(trivialBottomPanelFlowFragment, AppComponentImpl.androidInjector(this.component));
            BaseMoxyBottomPanelFlowFragment_MembersInjector.injectViewModelFactory(trivialBottomPanelFlowFragment, this.presenterProvider);
            return trivialBottomPanelFlowFragment;
        }
    }

    /**
     * Injector for AddressesFragment; it writes through FragmentInjection and
     * AddressesFragmentInjector rather than the BaseMoxyFragment injectors.
     */
    private static final class AddressesFragmentSubcomponentImpl implements AddressesFragmentSubcomponent {
        private Provider fragmentProvider;
        private Provider presenterProvider;
        private final AddressesFragmentSubcomponentImpl self;
        private final AppComponentImpl component;

        private void initialize(AddressesPresenterFactory addressesPresenterFactory, AddressesFragment addressesFragment) {
            Provider instanceProvider = InstanceFactory.create(addressesFragment);
            this.fragmentProvider = instanceProvider;
            // Argument order differs from the white-label injectors: the parent survey provider
            // comes before the wrapped fragment, matching
            // AddressesPresenterFactory_CreatePresenterFactory.create.
            this.presenterProvider = DoubleCheck.provider(AddressesPresenterFactory_CreatePresenterFactory.create(addressesPresenterFactory, AppComponentImpl.standaloneSurveyFragmentProvider(this.component), instanceProvider));
        }

        @Override
        public void inject(Object obj) {
            injectFragment((AddressesFragment) obj);
        }

        public void injectFragment(AddressesFragment addressesFragment) {
            injectFields(addressesFragment);
        }

        /**
         * Stores the component before initialize so the survey provider lookup has a non-null
         * component.
         */
        private AddressesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, AddressesPresenterFactory addressesPresenterFactory, AddressesFragment addressesFragment) {
            this.self = this;
            this.component = appComponentImpl;
            initialize(addressesPresenterFactory, addressesFragment);
        }

        private AddressesFragment injectFields(AddressesFragment addressesFragment) {
            // The Android injector goes in first, then the cached presenter provider through
            // injectProvider; the presenter itself is still created lazily by the fragment's first
            // get().
            FragmentInjection.injectAndroidInjector(addressesFragment, AppComponentImpl.androidInjector(this.component));
            AddressesFragmentInjector.injectProvider(addressesFragment, this.presenterProvider);
            return addressesFragment;
        }
    }

    /**
     * Injector for TopUpWebPaymentFragment: it wraps the fragment, builds a payment provider from
     * three parent providers, and combines both into one cached presenter provider.
     */
    private static final class TopUpWebPaymentFragmentSubcomponentImpl implements TopUpWebPaymentFragmentSubcomponent {
        private Provider fragmentProvider;
        private Provider paymentProvider;
        private Provider presenterProvider;
        private final TopUpWebPaymentFragmentSubcomponentImpl self;
        private final AppComponentImpl component;

        private void initialize(TopUpPaymentPresenterFactory topUpPaymentPresenterFactory, TopUpWebPaymentFragment topUpWebPaymentFragment) {
            // Stored in the field first because the presenter factory below reads it back from
            // this field.
            this.fragmentProvider = InstanceFactory.create(topUpWebPaymentFragment);
            // Built from the same three parent providers as the volume discount injector's
            // discount provider, but this injector holds its own separate instance.
            this.paymentProvider = ProviderFactory.create(AppComponentImpl.chatBuilderProvider(this.component), AppComponentImpl.applicationProvider(this.component), AppComponentImpl.getCountryProvider2(this.component));
            // Both fragmentProvider and paymentProvider must be assigned before this line, since
            // their current values are passed into the factory; DoubleCheck then yields one
            // presenter per injector.
            this.presenterProvider = DoubleCheck.provider(TopUpPaymentPresenterFactory_CreatePresenterFactory.create(topUpPaymentPresenterFactory, AppComponentImpl.detailOrderV2ActivityProvider(this.component), this.fragmentProvider, this.paymentProvider));
        }

        @Override
        public void inject(Object obj) {
            injectFragment((TopUpWebPaymentFragment) obj);
        }

        public void injectFragment(TopUpWebPaymentFragment topUpWebPaymentFragment) {
            injectFields(topUpWebPaymentFragment);
        }

        /**
         * Component first so initialize can read detailOrderV2ActivityProvider and the three
         * payment inputs from it.
         */
        private TopUpWebPaymentFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, TopUpPaymentPresenterFactory topUpPaymentPresenterFactory, TopUpWebPaymentFragment topUpWebPaymentFragment) {
            this.self = this;
            this.component = appComponentImpl;
            initialize(topUpPaymentPresenterFactory, topUpWebPaymentFragment);
        }

        private TopUpWebPaymentFragment injectFields(TopUpWebPaymentFragment topUpWebPaymentFragment) {
            // Same two field writes as the other BaseMoxyFragment injectors; the returned fragment
            // is the one passed in, and injectFragment ignores it.
            BaseMoxyFragment_MembersInjector.injectAndroidInjector(topUpWebPaymentFragment, AppComponentImpl.androidInjector(this.component));
            BaseMoxyFragment_MembersInjector.injectViewModelFactory(topUpWebPaymentFragment, this.presenterProvider);
            return topUpWebPaymentFragment;
        }
    }
}

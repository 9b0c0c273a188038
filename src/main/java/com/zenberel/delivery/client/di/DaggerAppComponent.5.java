/*
 * Sets up the application-wide Dagger component and its screen-level subcomponents.
 * AppComponentImpl keeps one javax.inject.Provider per subcomponent factory, plus a chain of
 * providers for storage, remote configuration, country data and promo code info. Construction has
 * two steps: the private constructor stores the notifications module and the Application, and then
 * initialize assigns the factory and storage-chain provider fields, which are null until it runs.
 * Every factory provider hands the same AppComponentImpl to the factory or builder it creates, so
 * each subcomponent built later is tied to this one parent. The two builder classes turn a
 * fragment into its own subcomponent with a fresh module, and HostMembersInjector supplies a
 * WebViewFragment2 with a dependency taken from the component.
 */
package com.zenberel.delivery.client.di;

import android.app.Application;
import ru.mibetec.client.ui.auth.AuthUiModule;
import ru.mibetec.client.ui.white_label.promotion.WhiteLabelPromotionFragment;
import ru.mibetec.ui.tariff_details.page.SyveViaPageFragment;

/**
 * Declared abstract, so it cannot be instantiated with new; it encloses the private static nested
 * classes below. Java lets code anywhere inside this outer class call a nested class's private
 * constructor. That is how the providers in initialize can create SyveViaPageSubcomponentBuilder
 * and WhiteLabelPromotionSubcomponentBuilder even though both constructors are private.
 */
public abstract class DaggerAppComponent {

    /**
     * Implements AppComponent and holds the providers that initialize assigns. Each Provider field
     * has the raw type javax.inject.Provider, so get() on a field returns Object and the caller
     * has to cast the result to the expected Factory or value type. The narrower return types
     * written in the anonymous classes in initialize apply only to those overrides, not to the
     * field's static type.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * First of fifteen numbered client subcomponent factory providers. They are declared here
         * in numeric order and assigned in initialize in the same order. None of these fields is
         * final, and each stays null from construction until initialize runs.
         */
        private javax.inject.Provider firstClientSubcomponentFactoryProvider;

        private javax.inject.Provider secondClientSubcomponentFactoryProvider;

        private javax.inject.Provider thirdClientSubcomponentFactoryProvider;

        private javax.inject.Provider fourthClientSubcomponentFactoryProvider;

        private javax.inject.Provider fifthClientSubcomponentFactoryProvider;

        private javax.inject.Provider sixthClientSubcomponentFactoryProvider;

        private javax.inject.Provider seventhClientSubcomponentFactoryProvider;

        private javax.inject.Provider eighthClientSubcomponentFactoryProvider;

        private javax.inject.Provider ninthClientSubcomponentFactoryProvider;

        private javax.inject.Provider tenthClientSubcomponentFactoryProvider;

        private javax.inject.Provider eleventhClientSubcomponentFactoryProvider;

        private javax.inject.Provider twelfthClientSubcomponentFactoryProvider;

        private javax.inject.Provider thirteenthClientSubcomponentFactoryProvider;

        private javax.inject.Provider fourteenthClientSubcomponentFactoryProvider;

        private javax.inject.Provider fifteenthClientSubcomponentFactoryProvider;

        /**
         * From here on, declaration order does not follow the numbers in the names. The app report
         * group runs second, third, fourth, fifth, then first, and the bank card group runs third,
         * second, first. Field order has no effect here, because none of these fields has an
         * initializer and initialize assigns each one by name.
         */
        private javax.inject.Provider addressSelectionSubcomponentFactoryProvider;

        private javax.inject.Provider secondAppReportSubcomponentFactoryProvider;

        private javax.inject.Provider thirdAppReportSubcomponentFactoryProvider;

        private javax.inject.Provider fourthAppReportSubcomponentFactoryProvider;

        private javax.inject.Provider fifthAppReportSubcomponentFactoryProvider;

        private javax.inject.Provider firstAppReportSubcomponentFactoryProvider;

        private javax.inject.Provider thirdBankCardBindingSubcomponentFactoryProvider;

        private javax.inject.Provider secondBankCardBindingSubcomponentFactoryProvider;

        private javax.inject.Provider firstBankCardBindingSubcomponentFactoryProvider;

        /**
         * Three providers whose factory types sit under the order composition blocks package:
         * payment block, rearrange address block and courier instructions. Each is assigned once
         * in initialize, immediately after the bank card binding providers.
         */
        private javax.inject.Provider paymentBlockSubcomponentFactoryProvider;

        private javax.inject.Provider rearrangeAddressBlockSubcomponentFactoryProvider;

        private javax.inject.Provider courierInstructionsSubcomponentFactoryProvider;

        private javax.inject.Provider secondAccountDeleteSubcomponentFactoryProvider;

        private javax.inject.Provider firstAccountDeleteSubcomponentFactoryProvider;

        /**
         * Seven firstfeature providers, declared Third, Fifth, Fourth, Seventh, Second, Sixth,
         * First. Each get() returns a firstfeature Factory type. initialize assigns them in this
         * same shuffled order, so find a provider by its name, not by its neighbours.
         */
        private javax.inject.Provider firstFeatureThirdSubcomponentFactoryProvider;

        private javax.inject.Provider firstFeatureFifthSubcomponentFactoryProvider;

        private javax.inject.Provider firstFeatureFourthSubcomponentFactoryProvider;

        private javax.inject.Provider firstFeatureSeventhSubcomponentFactoryProvider;

        private javax.inject.Provider firstFeatureSecondSubcomponentFactoryProvider;

        private javax.inject.Provider firstFeatureSixthSubcomponentFactoryProvider;

        private javax.inject.Provider firstFeatureFirstSubcomponentFactoryProvider;

        /**
         * Seven secondfeature providers, declared Fourth, Sixth, First, Fifth, Seventh, Third,
         * Second. Together with the firstfeature group above, that makes fourteen factory
         * providers for these two packages, each assigned once.
         */
        private javax.inject.Provider secondFeatureFourthSubcomponentFactoryProvider;

        private javax.inject.Provider secondFeatureSixthSubcomponentFactoryProvider;

        private javax.inject.Provider secondFeatureFirstSubcomponentFactoryProvider;

        private javax.inject.Provider secondFeatureFifthSubcomponentFactoryProvider;

        private javax.inject.Provider secondFeatureSeventhSubcomponentFactoryProvider;

        private javax.inject.Provider secondFeatureThirdSubcomponentFactoryProvider;

        private javax.inject.Provider secondFeatureSecondSubcomponentFactoryProvider;

        /**
         * Ten login screen providers, declared third, fourth, fifth, sixth, ninth, eighth, tenth,
         * seventh, first, second. initialize assigns them in exactly that sequence.
         */
        private javax.inject.Provider thirdLoginSubcomponentFactoryProvider;

        private javax.inject.Provider fourthLoginSubcomponentFactoryProvider;

        private javax.inject.Provider fifthLoginSubcomponentFactoryProvider;

        private javax.inject.Provider sixthLoginSubcomponentFactoryProvider;

        private javax.inject.Provider ninthLoginSubcomponentFactoryProvider;

        private javax.inject.Provider eighthLoginSubcomponentFactoryProvider;

        private javax.inject.Provider tenthLoginSubcomponentFactoryProvider;

        private javax.inject.Provider seventhLoginSubcomponentFactoryProvider;

        private javax.inject.Provider firstLoginSubcomponentFactoryProvider;

        private javax.inject.Provider secondLoginSubcomponentFactoryProvider;

        private javax.inject.Provider maintenanceModeSubcomponentFactoryProvider;

        private javax.inject.Provider migrationPopupSubcomponentFactoryProvider;

        /**
         * Three notification center providers, declared second, third, first, with the NPS survey
         * and onboarding providers right after them.
         */
        private javax.inject.Provider secondNotificationCenterSubcomponentFactoryProvider;

        private javax.inject.Provider thirdNotificationCenterSubcomponentFactoryProvider;

        private javax.inject.Provider firstNotificationCenterSubcomponentFactoryProvider;

        private javax.inject.Provider npsSurveySubcomponentFactoryProvider;

        private javax.inject.Provider onboardingSubcomponentFactoryProvider;

        /**
         * Four thirdfeature providers (third, fourth, first, second). The cancel order provider
         * comes next, then seven fourthfeature providers declared third, second, fourth, first,
         * fifth, sixth, seventh.
         */
        private javax.inject.Provider thirdFeatureThirdSubcomponentFactoryProvider;

        private javax.inject.Provider thirdFeatureFourthSubcomponentFactoryProvider;

        private javax.inject.Provider thirdFeatureFirstSubcomponentFactoryProvider;

        private javax.inject.Provider thirdFeatureSecondSubcomponentFactoryProvider;

        private javax.inject.Provider cancelOrderSubcomponentFactoryProvider;

        private javax.inject.Provider fourthFeatureThirdSubcomponentFactoryProvider;

        private javax.inject.Provider fourthFeatureSecondSubcomponentFactoryProvider;

        private javax.inject.Provider fourthFeatureFourthSubcomponentFactoryProvider;

        private javax.inject.Provider fourthFeatureFirstSubcomponentFactoryProvider;

        private javax.inject.Provider fourthFeatureFifthSubcomponentFactoryProvider;

        private javax.inject.Provider fourthFeatureSixthSubcomponentFactoryProvider;

        private javax.inject.Provider fourthFeatureSeventhSubcomponentFactoryProvider;

        /**
         * Three payment method and payment system providers. Each get() returns its own Factory
         * type from the payment method UI or payment system UI package.
         */
        private javax.inject.Provider selectPaymentMethodSubcomponentFactoryProvider;

        private javax.inject.Provider sharedPaymentMethodSubcomponentFactoryProvider;

        private javax.inject.Provider paymentSystemSubcomponentFactoryProvider;

        private javax.inject.Provider fifthFeatureSubcomponentFactoryProvider;

        private javax.inject.Provider rearrangeAddressSubcomponentFactoryProvider;

        private javax.inject.Provider secondSplashSubcomponentFactoryProvider;

        private javax.inject.Provider firstSplashSubcomponentFactoryProvider;

        /**
         * Both the syveVia provider and the page provider below it return Factory types from the
         * syvevia package. Only this one returns a class named SyveViaSubcomponentFactory.
         */
        private javax.inject.Provider syveViaSubcomponentFactoryProvider;

        /**
         * Of the 90 factory providers, this one and whiteLabelPromotionSubcomponentFactoryProvider
         * are the only two whose get() creates a builder class declared in this outer class rather
         * than a class named ...Factory.
         */
        private javax.inject.Provider syveViaPageSubcomponentFactoryProvider;

        /**
         * Four top up providers, declared third, first, second, fourth. Each get() returns the
         * numbered TopUp Factory type.
         */
        private javax.inject.Provider thirdTopUpSubcomponentFactoryProvider;

        private javax.inject.Provider firstTopUpSubcomponentFactoryProvider;

        private javax.inject.Provider secondTopUpSubcomponentFactoryProvider;

        private javax.inject.Provider fourthTopUpSubcomponentFactoryProvider;

        private javax.inject.Provider trackingLinkSubcomponentFactoryProvider;

        private javax.inject.Provider trivialSubcomponentFactoryProvider;

        private javax.inject.Provider volumeDiscountSubcomponentFactoryProvider;

        private javax.inject.Provider whiteLabelSubcomponentFactoryProvider;

        /**
         * Its get() returns WhiteLabelPromotionSubcomponentBuilder. That builder's a(fragment)
         * creates a WhiteLabelPromotionSubcomponentImpl with a new WhiteLabelPromotionModule each
         * time it is called.
         */
        private javax.inject.Provider whiteLabelPromotionSubcomponentFactoryProvider;

        /**
         * Heads the storage chain assigned at the end of initialize. Every later chain provider is
         * reached from it, through application storage, storage and shared storage, and then the
         * remote config and country branches.
         */
        private javax.inject.Provider applicationProvider;

        /**
         * Built from the StorageModule argument and applicationProvider. storageProvider takes
         * this as input, so this field must be assigned first.
         */
        private javax.inject.Provider applicationStorageProvider;

        /**
         * Depends on applicationStorageProvider. sharedStorageProvider is built from this
         * provider, again with the StorageModule argument.
         */
        private javax.inject.Provider storageProvider;

        /**
         * The most widely used link in the chain: remoteConfigStorageProvider,
         * remoteConfigSourceProvider and countryStorageProvider all take it as input. A change to
         * how it is built therefore reaches both the remote config branch and the country branch.
         */
        private javax.inject.Provider sharedStorageProvider;

        /**
         * Read once in initialize, as the provider input to remoteConfigProvider.
         */
        private javax.inject.Provider remoteConfigStorageProvider;

        /**
         * Built from remoteConfigStorageProvider. In initialize it is handed on to
         * remoteConfigSourceProvider through the local variable remoteConfig, which holds the same
         * reference.
         */
        private javax.inject.Provider remoteConfigProvider;

        /**
         * The only chain provider with two provider inputs besides its module:
         * sharedStorageProvider and remoteConfigProvider. Both must be assigned before it.
         */
        private javax.inject.Provider remoteConfigSourceProvider;

        /**
         * Start of the country branch. It is built from the CountryModule argument and
         * sharedStorageProvider, and it in turn feeds countryDataProvider.
         */
        private javax.inject.Provider countryStorageProvider;

        /**
         * Depends on countryStorageProvider and is the provider input to promoCodeInfoProvider.
         */
        private javax.inject.Provider countryDataProvider;

        /**
         * Last link in the chain and the seventh provider along the path that starts at
         * applicationProvider: application, application storage, storage, shared storage, country
         * storage, country data, promo code info.
         */
        private javax.inject.Provider promoCodeInfoProvider;

        private javax.inject.Provider provider;

        /**
         * Final and set only by the constructor, so it cannot be replaced for the life of the
         * component.
         */
        private final app.notifications.di.NotificationsModule notificationsModule;

        /**
         * The Application passed to the constructor. Like notificationsModule, it is final and
         * assigned exactly once.
         */
        private final Application application;

        /**
         * Assigns only the two final fields. All Provider fields stay null until initialize runs,
         * so whoever creates the component has to call initialize before any provider field is
         * read. Reading one earlier yields null.
         */
        private AppComponentImpl(app.notifications.di.NotificationsModule notificationsModule, Application application) {
            this.notificationsModule = notificationsModule;
            this.application = application;
        }

        /**
         * Returns its argument unchanged. Every factory provider in initialize passes
         * AppComponentImpl.this through it, so the factory receives the very component that
         * created the provider. For example, component C hands C, not a copy or a new instance.
         */
        private static AppComponentImpl appComponentImpl(AppComponentImpl component) {
            return component;
        }

        /**
         * Assigns 90 subcomponent factory providers and then ten storage-chain providers.
         * Assigning a factory provider reads no other field, so the order among those 90 can
         * change freely. The chain at the end must keep its order, because each create call reads
         * fields assigned on earlier lines. The body passes the StorageModule, RemoteConfigModule,
         * CountryModule and PromoCodeInfoModule arguments and applicationParam into those create
         * calls.
         */
        private void initialize(ru.mibetec.model.address_book.AddressBookModule addressBookStore,
                ru.mibetec.model.address_suggestion.AddressSuggestionModule addressSuggestionStore,
                ru.mibetec.model.analytics.identifier.AnalyticsIdentifierModule deviceIdProvider,
                ru.mibetec.model.appconfig.AppConfigModule appConfigProvider,
                ru.mibetec.client.model.app_report.AppReportModule reportPublisher,
                com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateManagerHelperModule appUpdateMonitor,
                ru.mibetec.model.attribution.AttributionModule attributionManager,
                ru.mibetec.client.model.auth.AuthModule authManager, AuthUiModule authUiModule,
                com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProviderModule autoUpdateProvider,
                bankcardmanager.BankCardManagerModule bankCardManager,
                ru.mibetec.model.bank_card.BankCardModule bankCardBindingManager,
                bankcardinfo.BankCardInfoModule bankCardInfoManager,
                captchamanager.CaptchaManagerModule captchaManager,
                com.zenberel.delivery.client.ui.registration.captcha.CaptchaModule captchaResolver,
                ChatModule chatModule, communication.CommunicationModule communicationSystem,
                communicationui.CommunicationUiModule communicationUiSystem,
                ru.mibetec.client.ui.brivavan.ComposeOrderUiModule composeOrderFormStore,
                ru.mibetec.model.brivavan.ComposeOrderModule composeOrderManager,
                ru.mibetec.model.brivavan.default_data.DefaultDataModule composeOrderStore,
                ru.mibetec.model.brivavan_info.ComposeOrderInfoModule composeOrderViewModelStore,
                ru.mibetec.base.model.country.CountryModule countryProvider,
                courierlocation.CourierLocationModule courierLocationUpdater,
                com.zenberel.delivery.client.db.DatabaseModule database,
                ru.mibetec.base.formatter.date.DateFormatterModule dateFormatter,
                com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalModule deliveryIntervalProvider,
                ru.mibetec.base.model.device_id.DeviceIdModule baseDeviceIdProvider,
                com.zenberel.delivery.client.model.document.DocumentModule documentManager,
                ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsModule mibetecAnalyticsSystem,
                ru.mibetec.client.model.experiments.ExperimentsModule experimentsManager,
                ru.mibetec.model.remoteconfig.RemoteConfigModule firebaseConfig,
                ru.mibetec.model.geocoder.GeocoderModule geocoder,
                ru.mibetec.base.model.network.global_error_handler.GlobalErrorHandlerModule globalErrorHandler,
                ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerModule globalPushHandler,
                holidayinfo.HolidayInfoModule holidayInfoProvider,
                ru.mibetec.client.ui.holiday.HolidayUiModule holidayInfoUIController,
                ru.mibetec.model.insurance_templates.InsuranceTemplatesModule insuranceTemplatesLoader,
                ru.mibetec.model.location.LocationModule locationProvider,
                locationupdate.LocationUpdateModule locationUpdater, logout.LogoutModule logoutManager,
                ru.mibetec.model.migration_popup.MigrationPopupModule migrationPopupController,
                ru.mibetec.base.model.network.NetworkModule networkAvailabilityProvider,
                ru.mibetec.client.model.notification_center.NotificationCenterModule notificationCenterManager,
                app.notifications.di.NotificationsModule notificationsModule,
                notificationsregister.NotificationsRegisterModule notificationsRegister,
                ru.mibetec.client.ui.onboarding.OnboardingModule onboardingUIModel,
                ru.mibetec.model.order.OrderModule orderManager,
                ru.mibetec.model.order_notification.OrderNotificationModule orderNotificationManager,
                ru.mibetec.model.paymentmethod.PaymentMethodModule paymentMethodManager,
                notification.NotificationPermissionFactory permissionHelperFactory,
                promocodeinfo.PromoCodeInfoModule promoCodeInfoCache,
                com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidationModule phoneNumberValidator,
                promo.popup.PromoPopupSourceFactory promoPopupSourceFactory,
                ru.mibetec.model.promo_code.PromoCodeModule promoCodeManager,
                ru.mibetec.push_token.PushTokenModule pushTokenSubmitter,
                ru.mibetec.model.rateorder.RateOrderModule rateOrderUIModel,
                regiondetector.RegionDetectorModule regionDetector,
                ru.mibetec.model.region.RegionModule regionManager,
                ru.mibetec.model.reset_password.ResetPasswordModule resetPasswordUIModel,
                ru.mibetec.model.analytics.start_tracker.StartTrackerModule sessionBasedAnalyticsTracker,
                com.zenberel.delivery.client.di.SessionContainerModule sessionContainerHolder,
                ru.mibetec.base.model.session.SessionModule sessionRepository,
                com.zenberel.delivery.client.model.initialization.StartupInitializationProviderFactory settingsUIModel,
                ru.mibetec.model.statistics.StatisticsModule statisticsManager,
                ru.mibetec.base.storage.StorageModule storageManager,
                app.compose.order.ComposeOrderStoreFactory storeFactory,
                ru.mibetec.model.survey.SurveyModule surveyManager, tariffscache.TariffsCacheModule tariffsCache,
                ru.mibetec.model.tariff_details.SyveViaModule tariffsUIModelBuilder,
                terminal.TerminalModule terminalProvider,
                ru.mibetec.base.translations.TranslationsModule translationsProvider,
                ru.mibetec.model.vehicle_form_type.VehicleFormTypeModule vehicleFormTypeGroupProvider,
                ru.mibetec.model.vehicle_type.VehicleTypeModule vehicleTypesManager,
                ru.mibetec.ui.volume_discount.VolumeDiscountUiModule volumeDiscountUIModel,
                ru.mibetec.ui.volume_discount.VolumeDiscountModule volumeDiscountsManager,
                trackinglink.TrackingLinkModule trackingLinkManager,
                ru.mibetec.client.model.white_label.WhiteLabelModule whiteLabelManager,
                Application applicationParam) {
            // Anonymous Provider. Inside it, a bare this would mean the Provider object itself, so
            // AppComponentImpl.this is written to reach the enclosing component. Every factory
            // provider in this method is built this way and captures only the component, never a
            // module argument.
            this.firstClientSubcomponentFactoryProvider = new javax.inject.Provider() {
                // Overrides Provider.get with a covariant return type,
                // FirstClientSubcomponent.Factory. Callers reading the raw field still see Object.
                @Override
                public com.zenberel.delivery.client.di.FirstClientSubcomponent.Factory get() {
                    // No caching happens here: each get() constructs a new factory. Two calls
                    // yield two distinct FirstClientSubcomponentFactory objects, and both receive
                    // this same component.
                    return new DaggerAppComponent.FirstClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // Same shape as the first client provider. The fifteen client providers differ only in
            // the Factory type they declare and the factory class they create.
            this.secondClientSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.di.SecondClientSubcomponent.Factory get() {
                    return new SecondClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.thirdClientSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.di.ThirdClientSubcomponent.Factory get() {
                    return new ThirdClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fourthClientSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.di.FourthClientSubcomponent.Factory get() {
                    return new FourthClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fifthClientSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.di.FifthClientSubcomponent.Factory get() {
                    return new FifthClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.sixthClientSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.di.SixthClientSubcomponent.Factory get() {
                    return new SixthClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.seventhClientSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.di.SeventhClientSubcomponent.Factory get() {
                    return new SeventhClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.eighthClientSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.di.EighthClientSubcomponent.Factory get() {
                    return new EighthClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.ninthClientSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.di.NinthClientSubcomponent.Factory get() {
                    return new NinthClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.tenthClientSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.di.TenthClientSubcomponent.Factory get() {
                    return new TenthClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.eleventhClientSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.di.EleventhClientSubcomponent.Factory get() {
                    return new EleventhClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.twelfthClientSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.di.TwelfthClientSubcomponent.Factory get() {
                    return new TwelfthClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.thirteenthClientSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.di.ThirteenthClientSubcomponent.Factory get() {
                    return new ThirteenthClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fourteenthClientSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.di.FourteenthClientSubcomponent.Factory get() {
                    return new FourteenthClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fifteenthClientSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.di.FifteenthClientSubcomponent.Factory get() {
                    return new FifteenthClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // The address selection provider comes right after the fifteen client providers,
            // matching the field order.
            this.addressSelectionSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionSubcomponent.Factory get() {
                    return new AddressSelectionSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // Five app report providers, assigned second, third, fourth, fifth, then first, which
            // matches their declaration order. Each get() builds a new factory of the matching
            // numbered AppReport type.
            this.secondAppReportSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public ru.mibetec.client.ui.app_report.SecondAppReportSubcomponent.Factory get() {
                    return new SecondAppReportSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.thirdAppReportSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public ru.mibetec.client.ui.app_report.ThirdAppReportSubcomponent.Factory get() {
                    return new ThirdAppReportSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fourthAppReportSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public ru.mibetec.client.ui.app_report.FourthAppReportSubcomponent.Factory get() {
                    return new FourthAppReportSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fifthAppReportSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public ru.mibetec.client.ui.app_report.FifthAppReportSubcomponent.Factory get() {
                    return new FifthAppReportSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstAppReportSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public ru.mibetec.client.ui.app_report.FirstAppReportSubcomponent.Factory get() {
                    return new FirstAppReportSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // Three bank card binding providers, assigned third, second, first. Each returns a new
            // factory bound to this component on every get().
            this.thirdBankCardBindingSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public ru.mibetec.client.ui.bank_card_binding.ThirdBankCardBindingSubcomponent.Factory get() {
                    return new ThirdBankCardBindingSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.secondBankCardBindingSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public ru.mibetec.client.ui.bank_card_binding.SecondBankCardBindingSubcomponent.Factory get() {
                    return new SecondBankCardBindingSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstBankCardBindingSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public ru.mibetec.client.ui.bank_card_binding.FirstBankCardBindingSubcomponent.Factory get() {
                    return new FirstBankCardBindingSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // Payment block, rearrange address block and courier instructions providers. Their
            // Factory types come from three different packages under order composition blocks.
            this.paymentBlockSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.ui.orders.compose.blocks.payment.PaymentBlockSubcomponent.Factory get() {
                    return new PaymentBlockSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.rearrangeAddressBlockSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.RearrangeAddressBlockSubcomponent.Factory get() {
                    return new RearrangeAddressBlockSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.courierInstructionsSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsSubcomponent.Factory get() {
                    return new CourierInstructionsSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // Two account delete providers, second before first, matching the fields.
            this.secondAccountDeleteSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.profile_ui.account_delete.SecondAccountDeleteSubcomponent.Factory get() {
                    return new SecondAccountDeleteSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstAccountDeleteSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.profile_ui.account_delete.FirstAccountDeleteSubcomponent.Factory get() {
                    return new FirstAccountDeleteSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // Start of the seven firstfeature providers. Each one returns a new firstfeature
            // factory built with this component.
            this.firstFeatureThirdSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public firstfeature.FirstFeatureThirdSubcomponent.Factory get() {
                    return new FirstFeatureThirdSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstFeatureFifthSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public firstfeature.FirstFeatureFifthSubcomponent.Factory get() {
                    return new FirstFeatureFifthSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstFeatureFourthSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public firstfeature.FirstFeatureFourthSubcomponent.Factory get() {
                    return new FirstFeatureFourthSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstFeatureSeventhSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public firstfeature.FirstFeatureSeventhSubcomponent.Factory get() {
                    return new FirstFeatureSeventhSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstFeatureSecondSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public firstfeature.FirstFeatureSecondSubcomponent.Factory get() {
                    return new FirstFeatureSecondSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstFeatureSixthSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public firstfeature.FirstFeatureSixthSubcomponent.Factory get() {
                    return new FirstFeatureSixthSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstFeatureFirstSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public firstfeature.FirstFeatureFirstSubcomponent.Factory get() {
                    return new FirstFeatureFirstSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // Start of the seven secondfeature providers, in the same order as their fields.
            this.secondFeatureFourthSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public secondfeature.SecondFeatureFourthSubcomponent.Factory get() {
                    return new SecondFeatureFourthSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.secondFeatureSixthSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public secondfeature.SecondFeatureSixthSubcomponent.Factory get() {
                    return new SecondFeatureSixthSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.secondFeatureFirstSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public secondfeature.SecondFeatureFirstSubcomponent.Factory get() {
                    return new SecondFeatureFirstSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.secondFeatureFifthSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public secondfeature.SecondFeatureFifthSubcomponent.Factory get() {
                    return new SecondFeatureFifthSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.secondFeatureSeventhSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public secondfeature.SecondFeatureSeventhSubcomponent.Factory get() {
                    return new SecondFeatureSeventhSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.secondFeatureThirdSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public secondfeature.SecondFeatureThirdSubcomponent.Factory get() {
                    return new SecondFeatureThirdSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.secondFeatureSecondSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public secondfeature.SecondFeatureSecondSubcomponent.Factory get() {
                    return new SecondFeatureSecondSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // Start of the ten login providers. Together with the ninety-provider count, this
            // group is the largest single block after the fifteen client providers.
            this.thirdLoginSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.login_ui.ThirdLoginSubcomponent.Factory get() {
                    return new ThirdLoginSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fourthLoginSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.login_ui.FourthLoginSubcomponent.Factory get() {
                    return new FourthLoginSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fifthLoginSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.login_ui.FifthLoginSubcomponent.Factory get() {
                    return new FifthLoginSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.sixthLoginSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.login_ui.SixthLoginSubcomponent.Factory get() {
                    return new SixthLoginSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.ninthLoginSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.login_ui.NinthLoginSubcomponent.Factory get() {
                    return new NinthLoginSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.eighthLoginSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.login_ui.EighthLoginSubcomponent.Factory get() {
                    return new EighthLoginSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.tenthLoginSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.login_ui.TenthLoginSubcomponent.Factory get() {
                    return new TenthLoginSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.seventhLoginSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.login_ui.SeventhLoginSubcomponent.Factory get() {
                    return new SeventhLoginSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstLoginSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.login_ui.FirstLoginSubcomponent.Factory get() {
                    return new FirstLoginSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.secondLoginSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.login_ui.SecondLoginSubcomponent.Factory get() {
                    return new SecondLoginSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // Maintenance mode and migration popup providers, each returning a factory for its own
            // screen package.
            this.maintenanceModeSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public ru.mibetec.client.ui.maintenance_mode.MaintenanceModeSubcomponent.Factory get() {
                    return new MaintenanceModeSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.migrationPopupSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public ru.mibetec.ui.migration_popup.MigrationPopupSubcomponent.Factory get() {
                    return new MigrationPopupSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // Three notification center providers, assigned second, third, first.
            this.secondNotificationCenterSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public ru.mibetec.client.ui.notification_center.SecondNotificationCenterSubcomponent.Factory get() {
                    return new SecondNotificationCenterSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.thirdNotificationCenterSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public ru.mibetec.client.ui.notification_center.ThirdNotificationCenterSubcomponent.Factory get() {
                    return new ThirdNotificationCenterSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstNotificationCenterSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public ru.mibetec.client.ui.notification_center.FirstNotificationCenterSubcomponent.Factory get() {
                    return new FirstNotificationCenterSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // NPS survey and onboarding providers, each a single provider with its own Factory
            // type.
            this.npsSurveySubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public ru.mibetec.client.ui.nps_survey.NpsSurveySubcomponent.Factory get() {
                    return new NpsSurveySubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.onboardingSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public ru.mibetec.client.ui.onboarding.OnboardingSubcomponent.Factory get() {
                    return new OnboardingSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // Four thirdfeature providers, assigned third, fourth, first, second like their
            // fields.
            this.thirdFeatureThirdSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public thirdfeature.ThirdFeatureThirdSubcomponent.Factory get() {
                    return new ThirdFeatureThirdSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.thirdFeatureFourthSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public thirdfeature.ThirdFeatureFourthSubcomponent.Factory get() {
                    return new ThirdFeatureFourthSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.thirdFeatureFirstSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public thirdfeature.ThirdFeatureFirstSubcomponent.Factory get() {
                    return new ThirdFeatureFirstSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.thirdFeatureSecondSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public thirdfeature.ThirdFeatureSecondSubcomponent.Factory get() {
                    return new ThirdFeatureSecondSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // The cancel order provider sits between the thirdfeature and fourthfeature groups, as
            // its field does.
            this.cancelOrderSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public ru.mibetec.client.ui.cancel_order.CancelOrderSubcomponent.Factory get() {
                    return new CancelOrderSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // Seven fourthfeature providers, assigned third, second, fourth, first, fifth, sixth,
            // seventh.
            this.fourthFeatureThirdSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public fourthfeature.FourthFeatureThirdSubcomponent.Factory get() {
                    return new FourthFeatureThirdSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fourthFeatureSecondSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public fourthfeature.FourthFeatureSecondSubcomponent.Factory get() {
                    return new FourthFeatureSecondSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fourthFeatureFourthSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public fourthfeature.FourthFeatureFourthSubcomponent.Factory get() {
                    return new FourthFeatureFourthSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fourthFeatureFirstSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public fourthfeature.FourthFeatureFirstSubcomponent.Factory get() {
                    return new FourthFeatureFirstSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fourthFeatureFifthSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public fourthfeature.FourthFeatureFifthSubcomponent.Factory get() {
                    return new FourthFeatureFifthSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fourthFeatureSixthSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public fourthfeature.FourthFeatureSixthSubcomponent.Factory get() {
                    return new FourthFeatureSixthSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fourthFeatureSeventhSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public fourthfeature.FourthFeatureSeventhSubcomponent.Factory get() {
                    return new FourthFeatureSeventhSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // Select payment method and shared payment method providers. Each get() creates a new
            // factory for its screen.
            this.selectPaymentMethodSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.payment_method_ui.select.SelectPaymentMethodSubcomponent.Factory get() {
                    return new SelectPaymentMethodSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.sharedPaymentMethodSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.payment_method_ui.shared.SharedPaymentMethodSubcomponent.Factory get() {
                    return new SharedPaymentMethodSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // The payment system provider returns the factory type from the payment system UI
            // package.
            this.paymentSystemSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.payment_system_ui.PaymentSystemSubcomponent.Factory get() {
                    return new PaymentSystemSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // The fifthfeature group has a single provider, unlike the seven-provider feature
            // groups before it.
            this.fifthFeatureSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public fifthfeature.FifthFeatureSubcomponent.Factory get() {
                    return new FifthFeatureSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // Rearrange address screen provider. It is separate from
            // rearrangeAddressBlockSubcomponentFactoryProvider, which returns a different Factory
            // type.
            this.rearrangeAddressSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressSubcomponent.Factory get() {
                    return new RearrangeAddressSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // Two splash providers, second before first, matching their fields.
            this.secondSplashSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.ui.splash.SecondSplashSubcomponent.Factory get() {
                    return new SecondSplashSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstSplashSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.ui.splash.FirstSplashSubcomponent.Factory get() {
                    return new FirstSplashSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // Returns a new SyveViaSubcomponentFactory, the last factory class before the page
            // builder below.
            this.syveViaSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public syvevia.SyveViaSubcomponent.Factory get() {
                    return new SyveViaSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // This provider is declared with the Factory type but returns a
            // SyveViaPageSubcomponentBuilder, which implements that Factory interface.
            this.syveViaPageSubcomponentFactoryProvider = new javax.inject.Provider() {
                // The declared return type is the Factory interface, so callers only ever rely on
                // its method a(fragment).
                @Override
                public syvevia.SyveViaPageSubcomponent.Factory get() {
                    // Each get() creates a new builder holding this component. Its a(fragment)
                    // then creates one page subcomponent per call.
                    return new SyveViaPageSubcomponentBuilder(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // Four top up providers, assigned third, first, second, fourth.
            this.thirdTopUpSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public ru.mibetec.client.ui.top_up.ThirdTopUpSubcomponent.Factory get() {
                    return new ThirdTopUpSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstTopUpSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public ru.mibetec.client.ui.top_up.FirstTopUpSubcomponent.Factory get() {
                    return new FirstTopUpSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.secondTopUpSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public ru.mibetec.client.ui.top_up.SecondTopUpSubcomponent.Factory get() {
                    return new SecondTopUpSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fourthTopUpSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public ru.mibetec.client.ui.top_up.FourthTopUpSubcomponent.Factory get() {
                    return new FourthTopUpSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // Tracking link and trivial screen providers, each returning a new factory per get().
            this.trackingLinkSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public com.zenberel.delivery.client.ui.tracking_link_ui.TrackingLinkSubcomponent.Factory get() {
                    return new TrackingLinkSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.trivialSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public ru.mibetec.base.ui.trivial.TrivialSubcomponent.Factory get() {
                    return new TrivialSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // The volume discount provider returns the factory type from the volume discount UI
            // package.
            this.volumeDiscountSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public ru.mibetec.ui.volume_discount.VolumeDiscountSubcomponent.Factory get() {
                    return new VolumeDiscountSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // The white label screen provider returns a factory. The promotion provider right
            // after it returns a builder instead.
            this.whiteLabelSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public ru.mibetec.client.ui.white_label.WhiteLabelSubcomponent.Factory get() {
                    return new WhiteLabelSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // Second of the two builder-returning providers. Like the syveVia page one, its
            // declared return type is the Factory interface.
            this.whiteLabelPromotionSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public ru.mibetec.client.ui.white_label.WhiteLabelPromotionSubcomponent.Factory get() {
                    // Each get() gives a new WhiteLabelPromotionSubcomponentBuilder that shares
                    // this component.
                    return new WhiteLabelPromotionSubcomponentBuilder(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // Storage, remote config and country bindings, each wrapped in a caching provider
            this.applicationProvider = dagger.internal.d_2.a(applicationParam);
            // Reads applicationProvider from the line above. If these two lines were swapped, the
            // create call would receive null instead of that provider.
            this.applicationStorageProvider = dagger.internal.b_2.a(ru.mibetec.base.storage.ApplicationStorageFactory.create(storageManager, this.applicationProvider));
            // Depends on applicationStorageProvider, which must already be set. The StorageModule
            // argument is passed again as the first input.
            this.storageProvider = dagger.internal.b_2.a(ru.mibetec.base.storage.StorageFactory.create(storageManager, this.applicationStorageProvider));
            // Last of the three StorageModule-based providers. The remote config and country
            // branches below both read this field.
            this.sharedStorageProvider = dagger.internal.b_2.a(ru.mibetec.base.storage.SharedStorageFactory.create(storageManager, this.storageProvider));
            // Starts the remote config branch. It uses the RemoteConfigModule argument and
            // sharedStorageProvider, not storageProvider.
            this.remoteConfigStorageProvider = dagger.internal.b_2.a(ru.mibetec.model.remoteconfig.RemoteConfigStorageFactory.create(firebaseConfig, this.sharedStorageProvider));
            // The chained assignment stores the same provider in the field and in the local
            // remoteConfig. The next line uses the local, which refers to the same object as the
            // field.
            javax.inject.Provider remoteConfig = this.remoteConfigProvider = dagger.internal.b_2.a(ru.mibetec.model.remoteconfig.RemoteConfigFactory.create(firebaseConfig, this.remoteConfigStorageProvider));
            // Needs both sharedStorageProvider and remoteConfigProvider, so it has to come after
            // both of them.
            this.remoteConfigSourceProvider = dagger.internal.b_2.a(ru.mibetec.model.remoteconfig.RemoteConfigSourceFactory.create(firebaseConfig, this.sharedStorageProvider, remoteConfig));
            // Starts the country branch. It depends only on the CountryModule argument and
            // sharedStorageProvider, so it could sit anywhere after that field is set.
            this.countryStorageProvider = dagger.internal.b_2.a(ru.mibetec.base.model.country.CountryStorageFactory.create(countryProvider, this.sharedStorageProvider));
            // Reads countryStorageProvider, which is assigned on the line before.
            this.countryDataProvider = dagger.internal.b_2.a(ru.mibetec.base.model.country.CountryDataFactory.create(countryProvider, this.countryStorageProvider));
            // Final assignment of initialize. It depends on countryDataProvider, so it must stay
            // after the country branch.
            this.promoCodeInfoProvider = dagger.internal.b_2.a(promocodeinfo.PromoCodeInfoFactory.create(promoCodeInfoCache, this.countryDataProvider));
        }
    }

    /**
     * Implements SplashInjector by forwarding a WebViewFragment2 to the members injector. The
     * dependency it passes comes from the component it was constructed with.
     */
    private static final class HostMembersInjector implements SplashInjector {
        /**
         * The component used for every injection this object performs. It is set once in the
         * constructor.
         */
        private final AppComponentImpl appComponentImpl;

        private final HostMembersInjector hostMembersInjector = this;

        @Override
        public void a(delivery.screens.WebViewFragment2 instance) {
            // The injected instance returned by injectWebViewFragment2 is discarded here, because
            // a returns void.
            injectWebViewFragment2(instance);
        }

        /**
         * Gets the dependency from AppComponentImpl.webViewFragment2Dependency using this object's
         * component, hands it with the fragment to
         * WebViewFragment2MembersInjector.injectDependency, and returns the same fragment
         * instance.
         */
        private delivery.screens.WebViewFragment2 injectWebViewFragment2(delivery.screens.WebViewFragment2 instance) {
            webviewinjection.WebViewFragment2MembersInjector.injectDependency(instance, AppComponentImpl.webViewFragment2Dependency(this.appComponentImpl));
            return instance;
        }

        /**
         * Private, so only code inside DaggerAppComponent can create this injector. It stores the
         * component for later calls to a.
         */
        private HostMembersInjector(AppComponentImpl appComponentImpl, delivery.screens.WebViewFragment2 instance) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * This factory creates one tariff details page subcomponent per fragment, each with a new
     * SyveViaPageModule.
     */
    private static final class SyveViaPageSubcomponentBuilder implements syvevia.SyveViaPageSubcomponent.Factory {
        /**
         * The parent component passed to every page subcomponent this builder creates.
         */
        private final AppComponentImpl appComponentImpl;

        @Override
        public syvevia.SyveViaPageSubcomponent a(SyveViaPageFragment fragment) {
            dagger.internal.e_2.b(fragment);
            // Arguments go in the order parent component, new module, fragment. Building pages for
            // two fragments gives two subcomponents that share one parent but have separate
            // SyveViaPageModule instances.
            return new SyveViaPageSubcomponentImpl(this.appComponentImpl, new syvevia.SyveViaPageModule(), fragment);
        }

        /**
         * Private constructor. Within this class, only the provider in initialize creates this
         * builder, passing AppComponentImpl.this through appComponentImpl.
         */
        private SyveViaPageSubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Mirrors SyveViaPageSubcomponentBuilder for the white label promotion fragment. It is created
     * only by whiteLabelPromotionSubcomponentFactoryProvider.
     */
    private static final class WhiteLabelPromotionSubcomponentBuilder implements ru.mibetec.client.ui.white_label.WhiteLabelPromotionSubcomponent.Factory {
        /**
         * The parent component handed to each WhiteLabelPromotionSubcomponentImpl this builder
         * creates.
         */
        private final AppComponentImpl appComponentImpl;

        @Override
        public ru.mibetec.client.ui.white_label.WhiteLabelPromotionSubcomponent a(WhiteLabelPromotionFragment fragment) {
            dagger.internal.e_2.b(fragment);
            // Each call builds a new WhiteLabelPromotionModule, so no two promotion subcomponents
            // share module state, even when they come from the same builder.
            return new WhiteLabelPromotionSubcomponentImpl(this.appComponentImpl, new ru.mibetec.client.ui.white_label.promotion.WhiteLabelPromotionModule(), fragment);
        }

        /**
         * Private, so the builder can only be created inside DaggerAppComponent, here by the
         * provider assigned in initialize.
         */
        private WhiteLabelPromotionSubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

}

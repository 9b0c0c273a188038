package com.zenberel.delivery.client.di;

import android.app.Application;
import ru.mibetec.client.ui.auth.AuthUiModule;
import ru.mibetec.client.ui.white_label.promotion.WhiteLabelPromotionFragment;
import ru.mibetec.ui.tariff_details.page.SyveViaPageFragment;

public abstract class DaggerAppComponent {

    private static final class AppComponentImpl implements AppComponent {
        private p8.a_2 firstClientSubcomponentFactoryProvider;

        private p8.a_2 secondClientSubcomponentFactoryProvider;

        private p8.a_2 thirdClientSubcomponentFactoryProvider;

        private p8.a_2 fourthClientSubcomponentFactoryProvider;

        private p8.a_2 fifthClientSubcomponentFactoryProvider;

        private p8.a_2 sixthClientSubcomponentFactoryProvider;

        private p8.a_2 seventhClientSubcomponentFactoryProvider;

        private p8.a_2 eighthClientSubcomponentFactoryProvider;

        private p8.a_2 ninthClientSubcomponentFactoryProvider;

        private p8.a_2 tenthClientSubcomponentFactoryProvider;

        private p8.a_2 eleventhClientSubcomponentFactoryProvider;

        private p8.a_2 twelfthClientSubcomponentFactoryProvider;

        private p8.a_2 thirteenthClientSubcomponentFactoryProvider;

        private p8.a_2 fourteenthClientSubcomponentFactoryProvider;

        private p8.a_2 fifteenthClientSubcomponentFactoryProvider;

        private p8.a_2 addressSelectionSubcomponentFactoryProvider;

        private p8.a_2 secondAppReportSubcomponentFactoryProvider;

        private p8.a_2 thirdAppReportSubcomponentFactoryProvider;

        private p8.a_2 fourthAppReportSubcomponentFactoryProvider;

        private p8.a_2 fifthAppReportSubcomponentFactoryProvider;

        private p8.a_2 firstAppReportSubcomponentFactoryProvider;

        private p8.a_2 thirdBankCardBindingSubcomponentFactoryProvider;

        private p8.a_2 secondBankCardBindingSubcomponentFactoryProvider;

        private p8.a_2 firstBankCardBindingSubcomponentFactoryProvider;

        private p8.a_2 paymentBlockSubcomponentFactoryProvider;

        private p8.a_2 rearrangeAddressBlockSubcomponentFactoryProvider;

        private p8.a_2 courierInstructionsSubcomponentFactoryProvider;

        private p8.a_2 secondAccountDeleteSubcomponentFactoryProvider;

        private p8.a_2 firstAccountDeleteSubcomponentFactoryProvider;

        private p8.a_2 firstFeatureThirdSubcomponentFactoryProvider;

        private p8.a_2 firstFeatureFifthSubcomponentFactoryProvider;

        private p8.a_2 firstFeatureFourthSubcomponentFactoryProvider;

        private p8.a_2 firstFeatureSeventhSubcomponentFactoryProvider;

        private p8.a_2 firstFeatureSecondSubcomponentFactoryProvider;

        private p8.a_2 firstFeatureSixthSubcomponentFactoryProvider;

        private p8.a_2 firstFeatureFirstSubcomponentFactoryProvider;

        private p8.a_2 secondFeatureFourthSubcomponentFactoryProvider;

        private p8.a_2 secondFeatureSixthSubcomponentFactoryProvider;

        private p8.a_2 secondFeatureFirstSubcomponentFactoryProvider;

        private p8.a_2 secondFeatureFifthSubcomponentFactoryProvider;

        private p8.a_2 secondFeatureSeventhSubcomponentFactoryProvider;

        private p8.a_2 secondFeatureThirdSubcomponentFactoryProvider;

        private p8.a_2 secondFeatureSecondSubcomponentFactoryProvider;

        private p8.a_2 thirdLoginSubcomponentFactoryProvider;

        private p8.a_2 fourthLoginSubcomponentFactoryProvider;

        private p8.a_2 fifthLoginSubcomponentFactoryProvider;

        private p8.a_2 sixthLoginSubcomponentFactoryProvider;

        private p8.a_2 ninthLoginSubcomponentFactoryProvider;

        private p8.a_2 eighthLoginSubcomponentFactoryProvider;

        private p8.a_2 tenthLoginSubcomponentFactoryProvider;

        private p8.a_2 seventhLoginSubcomponentFactoryProvider;

        private p8.a_2 firstLoginSubcomponentFactoryProvider;

        private p8.a_2 secondLoginSubcomponentFactoryProvider;

        private p8.a_2 maintenanceModeSubcomponentFactoryProvider;

        private p8.a_2 migrationPopupSubcomponentFactoryProvider;

        private p8.a_2 secondNotificationCenterSubcomponentFactoryProvider;

        private p8.a_2 thirdNotificationCenterSubcomponentFactoryProvider;

        private p8.a_2 firstNotificationCenterSubcomponentFactoryProvider;

        private p8.a_2 npsSurveySubcomponentFactoryProvider;

        private p8.a_2 onboardingSubcomponentFactoryProvider;

        private p8.a_2 thirdFeatureThirdSubcomponentFactoryProvider;

        private p8.a_2 thirdFeatureFourthSubcomponentFactoryProvider;

        private p8.a_2 thirdFeatureFirstSubcomponentFactoryProvider;

        private p8.a_2 thirdFeatureSecondSubcomponentFactoryProvider;

        private p8.a_2 cancelOrderSubcomponentFactoryProvider;

        private p8.a_2 fourthFeatureThirdSubcomponentFactoryProvider;

        private p8.a_2 fourthFeatureSecondSubcomponentFactoryProvider;

        private p8.a_2 fourthFeatureFourthSubcomponentFactoryProvider;

        private p8.a_2 fourthFeatureFirstSubcomponentFactoryProvider;

        private p8.a_2 fourthFeatureFifthSubcomponentFactoryProvider;

        private p8.a_2 fourthFeatureSixthSubcomponentFactoryProvider;

        private p8.a_2 fourthFeatureSeventhSubcomponentFactoryProvider;

        private p8.a_2 selectPaymentMethodSubcomponentFactoryProvider;

        private p8.a_2 sharedPaymentMethodSubcomponentFactoryProvider;

        private p8.a_2 paymentSystemSubcomponentFactoryProvider;

        private p8.a_2 fifthFeatureSubcomponentFactoryProvider;

        private p8.a_2 rearrangeAddressSubcomponentFactoryProvider;

        private p8.a_2 secondSplashSubcomponentFactoryProvider;

        private p8.a_2 firstSplashSubcomponentFactoryProvider;

        private p8.a_2 syveViaSubcomponentFactoryProvider;

        private p8.a_2 syveViaPageSubcomponentFactoryProvider;

        private p8.a_2 thirdTopUpSubcomponentFactoryProvider;

        private p8.a_2 firstTopUpSubcomponentFactoryProvider;

        private p8.a_2 secondTopUpSubcomponentFactoryProvider;

        private p8.a_2 fourthTopUpSubcomponentFactoryProvider;

        private p8.a_2 trackingLinkSubcomponentFactoryProvider;

        private p8.a_2 trivialSubcomponentFactoryProvider;

        private p8.a_2 volumeDiscountSubcomponentFactoryProvider;

        private p8.a_2 whiteLabelSubcomponentFactoryProvider;

        private p8.a_2 whiteLabelPromotionSubcomponentFactoryProvider;

        private p8.a_2 applicationProvider;

        private p8.a_2 applicationStorageProvider;

        private p8.a_2 storageProvider;

        private p8.a_2 sharedStorageProvider;

        private p8.a_2 remoteConfigStorageProvider;

        private p8.a_2 remoteConfigProvider;

        private p8.a_2 remoteConfigSourceProvider;

        private p8.a_2 countryStorageProvider;

        private p8.a_2 countryDataProvider;

        private p8.a_2 promoCodeInfoProvider;

        private p8.a_2 provider;

        private final app.notifications.di.NotificationsModule notificationsModule;

        private final Application application;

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
                com.zenberel.delivery.client.model.initialization.InitializationModule settingsUIModel,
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
            // Each factory provider below is an anonymous class. Every get() call returns a new
            // factory bound to this component, so one factory instance is never shared between
            // callers.
            this.firstClientSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.di.FirstClientSubcomponent.Factory get() {
                    // The factory gets the enclosing component instance, so any subcomponent it
                    // creates reads bindings from this same graph.
                    return new DaggerAppComponent.FirstClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.secondClientSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.di.SecondClientSubcomponent.Factory get() {
                    return new SecondClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.thirdClientSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.di.ThirdClientSubcomponent.Factory get() {
                    return new ThirdClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fourthClientSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.di.FourthClientSubcomponent.Factory get() {
                    return new FourthClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fifthClientSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.di.FifthClientSubcomponent.Factory get() {
                    return new FifthClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.sixthClientSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.di.SixthClientSubcomponent.Factory get() {
                    return new SixthClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.seventhClientSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.di.SeventhClientSubcomponent.Factory get() {
                    return new SeventhClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.eighthClientSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.di.EighthClientSubcomponent.Factory get() {
                    return new EighthClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.ninthClientSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.di.NinthClientSubcomponent.Factory get() {
                    return new NinthClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.tenthClientSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.di.TenthClientSubcomponent.Factory get() {
                    return new TenthClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.eleventhClientSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.di.EleventhClientSubcomponent.Factory get() {
                    return new EleventhClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.twelfthClientSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.di.TwelfthClientSubcomponent.Factory get() {
                    return new TwelfthClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.thirteenthClientSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.di.ThirteenthClientSubcomponent.Factory get() {
                    return new ThirteenthClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fourteenthClientSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.di.FourteenthClientSubcomponent.Factory get() {
                    return new FourteenthClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fifteenthClientSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.di.FifteenthClientSubcomponent.Factory get() {
                    return new FifteenthClientSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // The factory providers from here on follow the same pattern as the numbered client
            // ones: one new factory per get(), each holding this component.
            this.addressSelectionSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionSubcomponent.Factory get() {
                    return new AddressSelectionSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.secondAppReportSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public ru.mibetec.client.ui.app_report.SecondAppReportSubcomponent.Factory get() {
                    return new SecondAppReportSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.thirdAppReportSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public ru.mibetec.client.ui.app_report.ThirdAppReportSubcomponent.Factory get() {
                    return new ThirdAppReportSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fourthAppReportSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public ru.mibetec.client.ui.app_report.FourthAppReportSubcomponent.Factory get() {
                    return new FourthAppReportSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fifthAppReportSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public ru.mibetec.client.ui.app_report.FifthAppReportSubcomponent.Factory get() {
                    return new FifthAppReportSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // This is assigned after the second to fifth app report providers. Assignment order
            // has no effect here, because none of these providers reads another one.
            this.firstAppReportSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public ru.mibetec.client.ui.app_report.FirstAppReportSubcomponent.Factory get() {
                    return new FirstAppReportSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.thirdBankCardBindingSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public ru.mibetec.client.ui.bank_card_binding.ThirdBankCardBindingSubcomponent.Factory get() {
                    return new ThirdBankCardBindingSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.secondBankCardBindingSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public ru.mibetec.client.ui.bank_card_binding.SecondBankCardBindingSubcomponent.Factory get() {
                    return new SecondBankCardBindingSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstBankCardBindingSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public ru.mibetec.client.ui.bank_card_binding.FirstBankCardBindingSubcomponent.Factory get() {
                    return new FirstBankCardBindingSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.paymentBlockSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.ui.orders.compose.blocks.payment.PaymentBlockSubcomponent.Factory get() {
                    return new PaymentBlockSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.rearrangeAddressBlockSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.RearrangeAddressBlockSubcomponent.Factory get() {
                    return new RearrangeAddressBlockSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.courierInstructionsSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsSubcomponent.Factory get() {
                    return new CourierInstructionsSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.secondAccountDeleteSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.profile_ui.account_delete.SecondAccountDeleteSubcomponent.Factory get() {
                    return new SecondAccountDeleteSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstAccountDeleteSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.profile_ui.account_delete.FirstAccountDeleteSubcomponent.Factory get() {
                    return new FirstAccountDeleteSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstFeatureThirdSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public firstfeature.FirstFeatureThirdSubcomponent.Factory get() {
                    return new FirstFeatureThirdSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstFeatureFifthSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public firstfeature.FirstFeatureFifthSubcomponent.Factory get() {
                    return new FirstFeatureFifthSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstFeatureFourthSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public firstfeature.FirstFeatureFourthSubcomponent.Factory get() {
                    return new FirstFeatureFourthSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstFeatureSeventhSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public firstfeature.FirstFeatureSeventhSubcomponent.Factory get() {
                    return new FirstFeatureSeventhSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstFeatureSecondSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public firstfeature.FirstFeatureSecondSubcomponent.Factory get() {
                    return new FirstFeatureSecondSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstFeatureSixthSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public firstfeature.FirstFeatureSixthSubcomponent.Factory get() {
                    return new FirstFeatureSixthSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstFeatureFirstSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public firstfeature.FirstFeatureFirstSubcomponent.Factory get() {
                    return new FirstFeatureFirstSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.secondFeatureFourthSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public secondfeature.SecondFeatureFourthSubcomponent.Factory get() {
                    return new SecondFeatureFourthSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.secondFeatureSixthSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public secondfeature.SecondFeatureSixthSubcomponent.Factory get() {
                    return new SecondFeatureSixthSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.secondFeatureFirstSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public secondfeature.SecondFeatureFirstSubcomponent.Factory get() {
                    return new SecondFeatureFirstSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.secondFeatureFifthSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public secondfeature.SecondFeatureFifthSubcomponent.Factory get() {
                    return new SecondFeatureFifthSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.secondFeatureSeventhSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public secondfeature.SecondFeatureSeventhSubcomponent.Factory get() {
                    return new SecondFeatureSeventhSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.secondFeatureThirdSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public secondfeature.SecondFeatureThirdSubcomponent.Factory get() {
                    return new SecondFeatureThirdSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.secondFeatureSecondSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public secondfeature.SecondFeatureSecondSubcomponent.Factory get() {
                    return new SecondFeatureSecondSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.thirdLoginSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.login_ui.ThirdLoginSubcomponent.Factory get() {
                    return new ThirdLoginSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fourthLoginSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.login_ui.FourthLoginSubcomponent.Factory get() {
                    return new FourthLoginSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fifthLoginSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.login_ui.FifthLoginSubcomponent.Factory get() {
                    return new FifthLoginSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.sixthLoginSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.login_ui.SixthLoginSubcomponent.Factory get() {
                    return new SixthLoginSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.ninthLoginSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.login_ui.NinthLoginSubcomponent.Factory get() {
                    return new NinthLoginSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.eighthLoginSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.login_ui.EighthLoginSubcomponent.Factory get() {
                    return new EighthLoginSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.tenthLoginSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.login_ui.TenthLoginSubcomponent.Factory get() {
                    return new TenthLoginSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.seventhLoginSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.login_ui.SeventhLoginSubcomponent.Factory get() {
                    return new SeventhLoginSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstLoginSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.login_ui.FirstLoginSubcomponent.Factory get() {
                    return new FirstLoginSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.secondLoginSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.login_ui.SecondLoginSubcomponent.Factory get() {
                    return new SecondLoginSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.maintenanceModeSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public ru.mibetec.client.ui.maintenance_mode.MaintenanceModeSubcomponent.Factory get() {
                    return new MaintenanceModeSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.migrationPopupSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public ru.mibetec.ui.migration_popup.MigrationPopupSubcomponent.Factory get() {
                    return new MigrationPopupSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.secondNotificationCenterSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public ru.mibetec.client.ui.notification_center.SecondNotificationCenterSubcomponent.Factory get() {
                    return new SecondNotificationCenterSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.thirdNotificationCenterSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public ru.mibetec.client.ui.notification_center.ThirdNotificationCenterSubcomponent.Factory get() {
                    return new ThirdNotificationCenterSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstNotificationCenterSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public ru.mibetec.client.ui.notification_center.FirstNotificationCenterSubcomponent.Factory get() {
                    return new FirstNotificationCenterSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.npsSurveySubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public ru.mibetec.client.ui.nps_survey.NpsSurveySubcomponent.Factory get() {
                    return new NpsSurveySubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.onboardingSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public ru.mibetec.client.ui.onboarding.OnboardingSubcomponent.Factory get() {
                    return new OnboardingSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.thirdFeatureThirdSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public thirdfeature.ThirdFeatureThirdSubcomponent.Factory get() {
                    return new ThirdFeatureThirdSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.thirdFeatureFourthSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public thirdfeature.ThirdFeatureFourthSubcomponent.Factory get() {
                    return new ThirdFeatureFourthSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.thirdFeatureFirstSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public thirdfeature.ThirdFeatureFirstSubcomponent.Factory get() {
                    return new ThirdFeatureFirstSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.thirdFeatureSecondSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public thirdfeature.ThirdFeatureSecondSubcomponent.Factory get() {
                    return new ThirdFeatureSecondSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.cancelOrderSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public ru.mibetec.client.ui.cancel_order.CancelOrderSubcomponent.Factory get() {
                    return new CancelOrderSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fourthFeatureThirdSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public fourthfeature.FourthFeatureThirdSubcomponent.Factory get() {
                    return new FourthFeatureThirdSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fourthFeatureSecondSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public fourthfeature.FourthFeatureSecondSubcomponent.Factory get() {
                    return new FourthFeatureSecondSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fourthFeatureFourthSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public fourthfeature.FourthFeatureFourthSubcomponent.Factory get() {
                    return new FourthFeatureFourthSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fourthFeatureFirstSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public fourthfeature.FourthFeatureFirstSubcomponent.Factory get() {
                    return new FourthFeatureFirstSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fourthFeatureFifthSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public fourthfeature.FourthFeatureFifthSubcomponent.Factory get() {
                    return new FourthFeatureFifthSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fourthFeatureSixthSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public fourthfeature.FourthFeatureSixthSubcomponent.Factory get() {
                    return new FourthFeatureSixthSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fourthFeatureSeventhSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public fourthfeature.FourthFeatureSeventhSubcomponent.Factory get() {
                    return new FourthFeatureSeventhSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.selectPaymentMethodSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.payment_method_ui.select.SelectPaymentMethodSubcomponent.Factory get() {
                    return new SelectPaymentMethodSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.sharedPaymentMethodSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.payment_method_ui.shared.SharedPaymentMethodSubcomponent.Factory get() {
                    return new SharedPaymentMethodSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.paymentSystemSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.payment_system_ui.PaymentSystemSubcomponent.Factory get() {
                    return new PaymentSystemSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fifthFeatureSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public fifthfeature.FifthFeatureSubcomponent.Factory get() {
                    return new FifthFeatureSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.rearrangeAddressSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressSubcomponent.Factory get() {
                    return new RearrangeAddressSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.secondSplashSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.ui.splash.SecondSplashSubcomponent.Factory get() {
                    return new SecondSplashSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstSplashSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.ui.splash.FirstSplashSubcomponent.Factory get() {
                    return new FirstSplashSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.syveViaSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public syvevia.SyveViaSubcomponent.Factory get() {
                    return new SyveViaSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // This provider is declared with the Factory type but returns a
            // SyveViaPageSubcomponentBuilder, which implements that Factory interface.
            this.syveViaPageSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public syvevia.SyveViaPageSubcomponent.Factory get() {
                    return new SyveViaPageSubcomponentBuilder(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.thirdTopUpSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public ru.mibetec.client.ui.top_up.ThirdTopUpSubcomponent.Factory get() {
                    return new ThirdTopUpSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.firstTopUpSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public ru.mibetec.client.ui.top_up.FirstTopUpSubcomponent.Factory get() {
                    return new FirstTopUpSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.secondTopUpSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public ru.mibetec.client.ui.top_up.SecondTopUpSubcomponent.Factory get() {
                    return new SecondTopUpSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.fourthTopUpSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public ru.mibetec.client.ui.top_up.FourthTopUpSubcomponent.Factory get() {
                    return new FourthTopUpSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.trackingLinkSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public com.zenberel.delivery.client.ui.tracking_link_ui.TrackingLinkSubcomponent.Factory get() {
                    return new TrackingLinkSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.trivialSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public ru.mibetec.base.ui.trivial.TrivialSubcomponent.Factory get() {
                    return new TrivialSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.volumeDiscountSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public ru.mibetec.ui.volume_discount.VolumeDiscountSubcomponent.Factory get() {
                    return new VolumeDiscountSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            this.whiteLabelSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public ru.mibetec.client.ui.white_label.WhiteLabelSubcomponent.Factory get() {
                    return new WhiteLabelSubcomponentFactory(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // This provider also returns a class named Builder that implements the Factory
            // interface, as the tariff details page provider does.
            this.whiteLabelPromotionSubcomponentFactoryProvider = new p8.a_2() {
                @Override
                public ru.mibetec.client.ui.white_label.WhiteLabelPromotionSubcomponent.Factory get() {
                    return new WhiteLabelPromotionSubcomponentBuilder(AppComponentImpl.appComponentImpl(AppComponentImpl.this));
                }
            };
            // Storage, remote config and country bindings, each wrapped in a caching provider
            this.applicationProvider = dagger.internal.d_2.a(applicationParam);
            // Order matters: this line reads applicationProvider, which must already be set, or
            // create() gets null.
            this.applicationStorageProvider = dagger.internal.b_2.a(ru.mibetec.base.storage.ApplicationStorageFactory.create(storageManager, this.applicationProvider));
            // Storage depends on the application storage provider above, so these two assignments
            // must keep their order.
            this.storageProvider = dagger.internal.b_2.a(ru.mibetec.base.storage.StorageFactory.create(storageManager, this.applicationStorageProvider));
            // Shared storage is built from storageProvider. Several later bindings read it (remote
            // config storage, remote config source, country storage), so it must stay ahead of all
            // of them.
            this.sharedStorageProvider = dagger.internal.b_2.a(ru.mibetec.base.storage.SharedStorageFactory.create(storageManager, this.storageProvider));
            // Remote config storage uses the firebaseConfig module and shared storage.
            this.remoteConfigStorageProvider = dagger.internal.b_2.a(ru.mibetec.model.remoteconfig.RemoteConfigStorageFactory.create(firebaseConfig, this.sharedStorageProvider));
            // The result is kept both in the field and in the local remoteConfig, so the next line
            // reuses the same instance rather than reading the field again.
            p8.a_2 remoteConfig = this.remoteConfigProvider = dagger.internal.b_2.a(ru.mibetec.model.remoteconfig.RemoteConfigFactory.create(firebaseConfig, this.remoteConfigStorageProvider));
            // The remote config source takes shared storage and remote config. Both must be
            // assigned before this line.
            this.remoteConfigSourceProvider = dagger.internal.b_2.a(ru.mibetec.model.remoteconfig.RemoteConfigSourceFactory.create(firebaseConfig, this.sharedStorageProvider, remoteConfig));
            // Country storage uses the countryProvider module together with shared storage.
            this.countryStorageProvider = dagger.internal.b_2.a(ru.mibetec.base.model.country.CountryStorageFactory.create(countryProvider, this.sharedStorageProvider));
            // Country data depends on country storage, which is assigned just above.
            this.countryDataProvider = dagger.internal.b_2.a(ru.mibetec.base.model.country.CountryDataFactory.create(countryProvider, this.countryStorageProvider));
            // The promo code info binding comes last because it needs countryDataProvider. That
            // makes it the end of the chain application → storage → shared storage → country
            // storage → country data → promo code info.
            this.promoCodeInfoProvider = dagger.internal.b_2.a(promocodeinfo.PromoCodeInfoFactory.create(promoCodeInfoCache, this.countryDataProvider));
        }
    }

    /**
     * This members injector fills in a WebViewFragment2 by using the dependency that the app
     * component supplies.
     */
    private static final class HostMembersInjector implements SplashInjector {
        private final AppComponentImpl appComponentImpl;

        private final HostMembersInjector hostMembersInjector = this;

        @Override
        public void a(delivery.screens.WebViewFragment2 instance) {
            injectWebViewFragment2(instance);
        }

        private delivery.screens.WebViewFragment2 injectWebViewFragment2(delivery.screens.WebViewFragment2 instance) {
            // The dependency comes from the component each time injection runs.
            webviewinjection.WebViewFragment2MembersInjector.injectDependency(instance, AppComponentImpl.webViewFragment2Dependency(this.appComponentImpl));
            return instance;
        }

        /**
         * Only the component is stored. The fragment argument is not kept.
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
        private final AppComponentImpl appComponentImpl;

        @Override
        public syvevia.SyveViaPageSubcomponent a(SyveViaPageFragment fragment) {
            // The fragment goes through dagger.internal.e_2.b before the subcomponent is built.
            dagger.internal.e_2.b(fragment);
            // Each call creates a new module and subcomponent. Nothing is cached between
            // fragments.
            return new SyveViaPageSubcomponentImpl(this.appComponentImpl, new syvevia.SyveViaPageModule(), fragment);
        }

        private SyveViaPageSubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * This factory creates one white label promotion subcomponent per fragment, each with a new
     * WhiteLabelPromotionModule.
     */
    private static final class WhiteLabelPromotionSubcomponentBuilder implements ru.mibetec.client.ui.white_label.WhiteLabelPromotionSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public ru.mibetec.client.ui.white_label.WhiteLabelPromotionSubcomponent a(WhiteLabelPromotionFragment fragment) {
            dagger.internal.e_2.b(fragment);
            // A new subcomponent and module are created on every call. This matches the tariff
            // details page factory.
            return new WhiteLabelPromotionSubcomponentImpl(this.appComponentImpl, new ru.mibetec.client.ui.white_label.promotion.WhiteLabelPromotionModule(), fragment);
        }

        private WhiteLabelPromotionSubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

}

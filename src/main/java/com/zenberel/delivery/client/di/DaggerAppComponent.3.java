/*
 * Builds the application's dependency-injection graph for dagger.android from nested classes.
 * AppComponentImpl holds one provider field per injector-subcomponent factory, and its initialize
 * method fills every such field with an anonymous provider. Each call to get() on one of these
 * providers builds a new factory bound to the enclosing component. Two of the subcomponents, for
 * test fragments, inject a fragment by handing it the component's dispatching Android injector
 * through DaggerFragment_MembersInjector. The addresses factory checks its fragment and builds the
 * subcomponent around a new AddressesFragmentModule. All of these pieces share the
 * AppComponentImpl reference, and initialize must run before any provider field is read.
 */
package com.zenberel.delivery.client.di;

import android.app.Application;
import com.zenberel.delivery.client.ui.test_utils.custom_input_layout.CustomInputLayoutTestFragment;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragmentModule;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragmentSubcomponent;
import dagger.internal.Preconditions;
import dagger.android.support.DaggerFragment_MembersInjector;
import mintsifry.TestMintsifryFragment;
import ru.mibetec.client.ui.auth.AuthUiModule;

/**
 * The outer class is abstract and every class nested in it is private, so the graph can only be
 * built and used from code inside DaggerAppComponent. Java lets nested classes call each other's
 * private constructors and methods, which is how providers in AppComponentImpl can reach the
 * private constructors of the factories and subcomponents declared beside it.
 */
abstract public class DaggerAppComponent {

    /**
     * Injects a TestMintsifryFragment by giving it only its Android injector, which is the one
     * dependency it receives here. A subcomponent instance is bound to one component, and every
     * fragment passed to inject goes through the same single call to
     * DaggerFragment_MembersInjector.
     */
    final private static class TestMintsifryFragmentSubcomponentImpl
                implements TestMintsifryFragmentSubcomponent {
        private final TestMintsifryFragmentSubcomponentImpl self = this;

        /**
         * The component this subcomponent was created from; it is final and set once in the
         * constructor. It is the only path back to the graph, and it is read on every injection to
         * obtain the dispatching Android injector.
         */
        private final AppComponentImpl component;

        /**
         * Performs the member injection and returns the same object it was given, so a caller can
         * inject and keep using the fragment in one expression. The public inject method ignores
         * the return value.
         */
        private TestMintsifryFragment injectTestMintsifryFragment(TestMintsifryFragment instance) {
            // DaggerFragment_MembersInjector from dagger.android writes the given injector into
            // the fragment's androidInjector field. The injector comes from the component's static
            // dispatchingAndroidInjector helper, which is evaluated on every call rather than
            // cached here, so each injected fragment receives whatever that helper yields at that
            // moment.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));

            return instance;
        }

        /**
         * Entry point of the subcomponent interface; it delegates straight to the private helper,
         * so that helper is the single place to change when the fragment gains more injected
         * members.
         */
        @Override
        public void inject(TestMintsifryFragment fragment) {
            injectTestMintsifryFragment(fragment);
        }

        /**
         * Private, so only code nested in DaggerAppComponent can create this subcomponent. The
         * fragment argument is accepted to match the creation signature; injection of that
         * fragment happens later, through inject.
         */
        private TestMintsifryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, TestMintsifryFragment init0Param) {
            this.component=appComponentImpl;
        }
    }

    /**
     * Handles CustomInputLayoutTestFragment in the same way as the TestMintsifry subcomponent
     * above: one stored component reference and an inject method that sets the fragment's Android
     * injector. Any change to how one of the two is injected has to be repeated in the other by
     * hand, because they share no code.
     */
    final private static class CustomInputLayoutTestFragmentSubcomponentImpl
                implements CustomInputLayoutTestFragmentSubcomponent {
        private final CustomInputLayoutTestFragmentSubcomponentImpl self = this;

        /**
         * Set once by the constructor and never reassigned. A null component would only fail
         * later, inside injectCustomInputLayoutTestFragment, when the static helper is asked for
         * the dispatching injector.
         */
        private final AppComponentImpl component;

        private CustomInputLayoutTestFragment injectCustomInputLayoutTestFragment(CustomInputLayoutTestFragment instance) {
            // The fragment type must extend the dagger.android support DaggerFragment, because
            // this generated members-injector method takes such a fragment. If that type stopped
            // extending DaggerFragment, this line would no longer compile.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));

            return instance;
        }

        /**
         * Called once per fragment instance that needs injection. Calling it again on the same
         * fragment simply writes the injector field a second time.
         */
        @Override
        public void inject(CustomInputLayoutTestFragment fragment) {
            injectCustomInputLayoutTestFragment(fragment);
        }

        /**
         * Stores the component only. The CustomInputLayoutTestFragment argument lets the factory
         * pass along the fragment it was asked to create a subcomponent for, but the constructor
         * keeps no reference to it.
         */
        private CustomInputLayoutTestFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, CustomInputLayoutTestFragment init0Param) {
            this.component=appComponentImpl;
        }
    }

    /**
     * Creates subcomponents for AddressesFragment. Unlike the two test-fragment subcomponents,
     * this one is built with its own module. The factory carries no state except the component, so
     * one factory can create any number of subcomponents.
     */
    final private static class AddressesFragmentSubcomponentFactory
                implements AddressesFragmentSubcomponent.Factory {
        /**
         * The component handed to every subcomponent this factory creates, so all of them share
         * the same parent graph.
         */
        private final AppComponentImpl component;

        @Override
        public AddressesFragmentSubcomponent create(AddressesFragment fragment) {
            // Dagger's Preconditions.checkNotNull throws NullPointerException when the fragment is
            // null. A null fragment therefore fails here, before any module or subcomponent is
            // allocated, rather than later during injection.
            Preconditions.checkNotNull(fragment);
            // A new AddressesFragmentModule is created on each create call, so two fragments never
            // share one module instance or any state it holds. The subcomponent receives the
            // component, that module and the fragment in this order, matching its constructor.
            return new AddressesFragmentSubcomponentImpl(component, new AddressesFragmentModule(), fragment);
        }

        /**
         * Private like the other constructors here. It is reachable from the providers in
         * AppComponentImpl because Java grants access to private members across classes nested in
         * the same top-level class.
         */
        private AddressesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.component=appComponentImpl;
        }
    }

    /**
    * DI container
    */
    private static final class AppComponentImpl
                implements AppComponent {

        /**
         * Provider fields are declared with the raw javax.inject.Provider type, so calling get()
         * on a field yields Object and a caller must cast it to the matching Factory interface.
         * Every field is null until initialize assigns it, and calling get() before then throws
         * NullPointerException. Initialize assigns exactly 100 of these fields: numbers 1 to 60
         * and 62 to 99, plus the two test-fragment providers.
         */
        private javax.inject.Provider injectorSubcomponent1FactoryProvider;
        private javax.inject.Provider injectorSubcomponent2FactoryProvider;
        private javax.inject.Provider injectorSubcomponent3FactoryProvider;
        private javax.inject.Provider injectorSubcomponent4FactoryProvider;
        private javax.inject.Provider injectorSubcomponent5FactoryProvider;
        private javax.inject.Provider injectorSubcomponent6FactoryProvider;
        private javax.inject.Provider injectorSubcomponent7FactoryProvider;
        private javax.inject.Provider injectorSubcomponent8FactoryProvider;
        private javax.inject.Provider injectorSubcomponent9FactoryProvider;
        private javax.inject.Provider injectorSubcomponent10FactoryProvider;
        private javax.inject.Provider injectorSubcomponent11FactoryProvider;
        private javax.inject.Provider injectorSubcomponent12FactoryProvider;
        private javax.inject.Provider injectorSubcomponent13FactoryProvider;
        private javax.inject.Provider injectorSubcomponent14FactoryProvider;
        private javax.inject.Provider injectorSubcomponent15FactoryProvider;
        private javax.inject.Provider injectorSubcomponent16FactoryProvider;
        private javax.inject.Provider injectorSubcomponent17FactoryProvider;
        private javax.inject.Provider injectorSubcomponent18FactoryProvider;
        private javax.inject.Provider injectorSubcomponent19FactoryProvider;
        private javax.inject.Provider injectorSubcomponent20FactoryProvider;
        private javax.inject.Provider injectorSubcomponent21FactoryProvider;
        private javax.inject.Provider injectorSubcomponent22FactoryProvider;
        private javax.inject.Provider injectorSubcomponent23FactoryProvider;
        private javax.inject.Provider injectorSubcomponent24FactoryProvider;
        private javax.inject.Provider injectorSubcomponent25FactoryProvider;
        private javax.inject.Provider injectorSubcomponent26FactoryProvider;
        private javax.inject.Provider injectorSubcomponent27FactoryProvider;
        private javax.inject.Provider injectorSubcomponent28FactoryProvider;
        private javax.inject.Provider injectorSubcomponent29FactoryProvider;
        private javax.inject.Provider injectorSubcomponent30FactoryProvider;
        private javax.inject.Provider injectorSubcomponent31FactoryProvider;
        private javax.inject.Provider injectorSubcomponent32FactoryProvider;
        private javax.inject.Provider injectorSubcomponent33FactoryProvider;
        private javax.inject.Provider injectorSubcomponent34FactoryProvider;
        private javax.inject.Provider injectorSubcomponent35FactoryProvider;
        private javax.inject.Provider injectorSubcomponent36FactoryProvider;
        private javax.inject.Provider injectorSubcomponent37FactoryProvider;
        private javax.inject.Provider injectorSubcomponent38FactoryProvider;
        private javax.inject.Provider injectorSubcomponent39FactoryProvider;
        private javax.inject.Provider injectorSubcomponent40FactoryProvider;
        private javax.inject.Provider injectorSubcomponent41FactoryProvider;
        private javax.inject.Provider injectorSubcomponent42FactoryProvider;
        private javax.inject.Provider injectorSubcomponent43FactoryProvider;
        private javax.inject.Provider injectorSubcomponent44FactoryProvider;
        private javax.inject.Provider injectorSubcomponent45FactoryProvider;
        private javax.inject.Provider injectorSubcomponent46FactoryProvider;
        private javax.inject.Provider injectorSubcomponent47FactoryProvider;
        private javax.inject.Provider injectorSubcomponent48FactoryProvider;
        private javax.inject.Provider injectorSubcomponent49FactoryProvider;
        private javax.inject.Provider injectorSubcomponent50FactoryProvider;
        private javax.inject.Provider injectorSubcomponent51FactoryProvider;
        private javax.inject.Provider injectorSubcomponent52FactoryProvider;
        private javax.inject.Provider injectorSubcomponent53FactoryProvider;
        private javax.inject.Provider injectorSubcomponent54FactoryProvider;
        private javax.inject.Provider injectorSubcomponent55FactoryProvider;
        private javax.inject.Provider injectorSubcomponent56FactoryProvider;
        private javax.inject.Provider injectorSubcomponent57FactoryProvider;
        private javax.inject.Provider injectorSubcomponent58FactoryProvider;
        private javax.inject.Provider injectorSubcomponent59FactoryProvider;
        private javax.inject.Provider injectorSubcomponent60FactoryProvider;
        /**
         * Occupies the slot between the providers numbered 60 and 62, and its name reflects its
         * subcomponent type rather than a number. initialize assigns it in the same position.
         */
        private javax.inject.Provider customInputLayoutTestFragmentSubcomponentFactoryProvider;
        private javax.inject.Provider injectorSubcomponent62FactoryProvider;
        private javax.inject.Provider injectorSubcomponent63FactoryProvider;
        private javax.inject.Provider injectorSubcomponent64FactoryProvider;
        private javax.inject.Provider injectorSubcomponent65FactoryProvider;
        private javax.inject.Provider injectorSubcomponent66FactoryProvider;
        private javax.inject.Provider injectorSubcomponent67FactoryProvider;
        private javax.inject.Provider injectorSubcomponent68FactoryProvider;
        private javax.inject.Provider injectorSubcomponent69FactoryProvider;
        private javax.inject.Provider injectorSubcomponent70FactoryProvider;
        private javax.inject.Provider injectorSubcomponent71FactoryProvider;
        private javax.inject.Provider injectorSubcomponent72FactoryProvider;
        private javax.inject.Provider injectorSubcomponent73FactoryProvider;
        private javax.inject.Provider injectorSubcomponent74FactoryProvider;
        private javax.inject.Provider injectorSubcomponent75FactoryProvider;
        private javax.inject.Provider injectorSubcomponent76FactoryProvider;
        private javax.inject.Provider injectorSubcomponent77FactoryProvider;
        private javax.inject.Provider injectorSubcomponent78FactoryProvider;
        private javax.inject.Provider injectorSubcomponent79FactoryProvider;
        private javax.inject.Provider injectorSubcomponent80FactoryProvider;
        private javax.inject.Provider injectorSubcomponent81FactoryProvider;
        private javax.inject.Provider injectorSubcomponent82FactoryProvider;
        private javax.inject.Provider injectorSubcomponent83FactoryProvider;
        private javax.inject.Provider injectorSubcomponent84FactoryProvider;
        private javax.inject.Provider injectorSubcomponent85FactoryProvider;
        private javax.inject.Provider injectorSubcomponent86FactoryProvider;
        private javax.inject.Provider injectorSubcomponent87FactoryProvider;
        private javax.inject.Provider injectorSubcomponent88FactoryProvider;
        private javax.inject.Provider injectorSubcomponent89FactoryProvider;
        private javax.inject.Provider injectorSubcomponent90FactoryProvider;
        private javax.inject.Provider injectorSubcomponent91FactoryProvider;
        private javax.inject.Provider injectorSubcomponent92FactoryProvider;
        private javax.inject.Provider injectorSubcomponent93FactoryProvider;
        private javax.inject.Provider injectorSubcomponent94FactoryProvider;
        private javax.inject.Provider injectorSubcomponent95FactoryProvider;
        private javax.inject.Provider injectorSubcomponent96FactoryProvider;
        private javax.inject.Provider injectorSubcomponent97FactoryProvider;
        private javax.inject.Provider injectorSubcomponent98FactoryProvider;
        private javax.inject.Provider injectorSubcomponent99FactoryProvider;
        /**
         * Supplies factories for the TestMintsifryFragment subcomponent declared at the top of the
         * class. It is the last field assigned in initialize.
         */
        private javax.inject.Provider testMintsifryFragmentSubcomponentFactoryProvider;
        private javax.inject.Provider bindingProvider;
        private javax.inject.Provider extraBindingProvider;

        /**
        * Initializes component elements: each provider creates the factory of one injector subcomponent
        */
        private void initialize(ru.mibetec.model.address_book.AddressBookModule addressBookModule0,
                ru.mibetec.model.address_suggestion.AddressSuggestionModule addressSuggestionModule0,
                ru.mibetec.model.analytics.identifier.IdentifierModule identifierModule0,
                ru.mibetec.model.appconfig.AppConfigModule appConfigModule0,
                ru.mibetec.client.model.app_report.AppReportProviderFactory appReportProviderFactory0,
                com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateManagerHelper appUpdateManagerHelper0,
                ru.mibetec.model.attribution.AttributionProviderFactory attributionProviderFactory0,
                ru.mibetec.client.model.auth.AuthProviderFactory authProviderFactory0, AuthUiModule authUiModule0,
                com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProviderFactory autoUpdateProviderFactory0,
                baseurl.ProviderFactory baseUrlProviderFactory0,
                ru.mibetec.model.bank_card.BankCardProviderFactory bankCardProviderFactory0,
                app.cache.CacheCleanerFactory cacheCleanerFactory0, appstate.ApplicationStateFactory applicationStateFactory0,
                com.zenberel.delivery.client.ui.registration.captcha.CaptchaProviderFactory captchaProviderFactory0,
                ChatModule chatModule0, app.clipboard.ClipboardProvider clipboardProvider0, clock.TimerFactory clockFactory0,
                ru.mibetec.client.ui.brivavan.AndroidAdvertisingInfoProviderFactory composeOrderAdvertisingInfoProviderFactory0,
                ru.mibetec.model.brivavan.ComposeOrderModule composeOrderModule0,
                ru.mibetec.model.brivavan.default_data.ComposeOrderDefaultsFactory composeOrderDefaultsFactory0,
                ru.mibetec.model.brivavan_info.ComposeOrderInfoProviderFactory composeOrderInfoProviderFactory0,
                ru.mibetec.base.model.country.CountryProviderFactory countryProviderFactory0,
                currency.input.CurrencyFormatFactory currencyFormatFactory0,
                com.zenberel.delivery.client.db.DatabaseFactory databaseFactory0,
                ru.mibetec.base.formatter.date.DateFormatterFactory dateFormatterFactory0,
                com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalModule deliveryIntervalModule0,
                ru.mibetec.base.model.device_id.DeviceIdProviderFactory deviceIdProviderFactory0,
                com.zenberel.delivery.client.model.document.DocumentProvider documentProvider0,
                ru.mibetec.model.analytics.systems.mibetec.InHouseAnalyticsProviderFactory inHouseAnalyticsProviderFactory0,
                ru.mibetec.client.model.experiments.ExperimentsModule experimentsModule0,
                ru.mibetec.model.remoteconfig.RemoteConfigFactory firebaseRemoteConfigFactory0,
                ru.mibetec.model.geocoder.GeocoderModule geocoderModule0,
                ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract globalApiErrorHandlerContract0,
                ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerModule globalPushHandlerModule0,
                resources.ResourceFactory resourceFactory0,
                ru.mibetec.client.ui.holiday.HolidayProviderFactory holidayProviderFactory0,
                final ru.mibetec.model.insurance_templates.InsuranceTemplatesModule insuranceTemplatesModule1,
                ru.mibetec.model.location.LocationModule locationModule0,
                final lifecycle.LifecycleFactory mainActivityFactory0, mapsettings.SettingsFactory mapSettingsFactory0,
                ru.mibetec.model.migration_popup.MigrationPopupModule migrationPopupModule0,
                ru.mibetec.base.model.network.ApiFactoryProvider objectHttpApiFactoryProvider0,
                final ru.mibetec.client.model.notification_center.NotificationCenterProviderFactory notificationCenterProviderFactory0,
                app.notifications.di.NotificationsModule notificationsModule0, config.ConfigFactory objectConfigFactory0,
                ru.mibetec.client.ui.onboarding.OnboardingViewStateModule onboardingViewStateModule0,
                ru.mibetec.model.order.OrderProviderFactory orderProviderFactory0,
                ru.mibetec.model.order_notification.OrderNotificationProviderFactory orderTransitNotificationProviderFactory0,
                ru.mibetec.model.paymentmethod.PaymentMethodProviderFactory paymentMethodProviderFactory0,
                notification.NotificationPermissionFactory pushNotificationStateFactory0, pin.PinFactory pinFactory0,
                com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidatorModule phoneNumberValidatorModule0,
                promo.popup.PromoPopupSourceFactory promoPopupSourceFactory0,
                ru.mibetec.model.promo_code.PromoCodeProviderFactory promoCodeProviderFactory0,
                ru.mibetec.push_token.PushTokenFactory pushTokenFactory0,
                ru.mibetec.model.rateorder.RateOrderProviderFactory rateOrderProviderFactory0,
                recipient.ClientFactory recipientFactory0, ru.mibetec.model.region.RegionsModule regionsModule0,
                ru.mibetec.model.reset_password.ResetPasswordProviderFactory resetPasswordProviderFactory0,
                ru.mibetec.model.analytics.start_tracker.AppStartTrackerFactory sdkStartTrackerFactory0,
                UiModule uiModule0, ru.mibetec.base.model.session.SessionFactory sessionFactory0,
                com.zenberel.delivery.client.model.initialization.InitializationProviderFactory sessionInitializationProviderFactory0,
                ru.mibetec.model.statistics.StatisticsProviderFactory statisticsProviderFactory0,
                ru.mibetec.base.storage.StorageModule storageModule0, app.compose.order.ComposeOrderStoreFactory storeFactory0,
                ru.mibetec.model.survey.SurveyModule surveyModule0, telecom.PhoneFactory telecomFactory0,
                ru.mibetec.model.tariff_details.SyveViaProviderFactory syveViaProviderFactory0,
                contacts.ContactFactory telecomContactFactory0,
                ru.mibetec.base.translations.TranslationsModule translationsModule0,
                ru.mibetec.model.vehicle_form_type.VehicleFormTypeModule vehicleFormTypeModule0,
                ru.mibetec.model.vehicle_type.VehicleTypeModule vehicleTypeModule0,
                ru.mibetec.ui.volume_discount.VolumeDiscountModule volumeDiscountModule0,
                ru.mibetec.model.volume_discount.VolumeDiscountProviderFactory volumeDiscountProviderFactory0,
                messaging.MessagingFactory _messagingFactory,
                ru.mibetec.client.model.white_label.WhitelabelModule whitelabelModule0,
                final Application applicationParam) {
            // Each provider is lazy: initialize only stores an anonymous Provider object, and no
            // factory is built until get() is called. get() has no cache, so every call makes a
            // new factory. For example, two calls on this field return two different
            // InjectorSubcomponent1Factory objects, each bound to the same component. A caller
            // that needs one shared factory must keep the first result itself.
            injectorSubcomponent1FactoryProvider = new javax.inject.Provider() {
                // Raw Provider declares get() with an Object return type. Java allows an override
                // to narrow it, so this method can declare the Factory interface, but code reading
                // the raw field still sees only Object.
                @Override
                public InjectorSubcomponent1.Factory get() {
                    // AppComponentImpl.this is needed because a plain this inside an anonymous
                    // class would be the Provider object, not the component. The qualified form
                    // reaches the enclosing AppComponentImpl, which is what the factory must be
                    // bound to.
                    return new InjectorSubcomponent1Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            // The order of the assignments in initialize does not matter. No provider reads
            // another provider field while it is being created, and all work is deferred to get(),
            // which runs only after initialize has finished.
            injectorSubcomponent2FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent2.Factory get() {
                    return new InjectorSubcomponent2Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            // The concrete factory class is named only inside this body. Code holding the field
            // depends on the InjectorSubcomponent3.Factory interface, so the concrete factory can
            // be replaced without changing any caller.
            injectorSubcomponent3FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent3.Factory get() {
                    return new InjectorSubcomponent3Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent4FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent4.Factory get() {
                    return new InjectorSubcomponent4Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            // Each anonymous provider keeps an implicit reference to its enclosing
            // AppComponentImpl, and every factory it makes holds another. A component therefore
            // stays reachable for as long as any of its providers, factories or subcomponents are
            // in use.
            injectorSubcomponent5FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent5.Factory get() {
                    return new InjectorSubcomponent5Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            // get() writes no field and reads only the enclosing component reference. Concurrent
            // calls from several threads therefore each build and return their own factory,
            // without waiting on one another.
            injectorSubcomponent6FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent6.Factory get() {
                    return new InjectorSubcomponent6Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent7FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent7.Factory get() {
                    return new InjectorSubcomponent7Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent8FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent8.Factory get() {
                    return new InjectorSubcomponent8Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            // To add a subcomponent, declare a provider field in the block above, assign it here
            // with an anonymous Provider whose get() returns that subcomponent's Factory
            // interface, and create the matching factory class nested in DaggerAppComponent so
            // that its constructor takes AppComponentImpl.
            injectorSubcomponent9FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent9.Factory get() {
                    return new InjectorSubcomponent9Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            // The number in the field name, in the InjectorSubcomponent type and in the factory
            // class must agree. The compiler only checks that the returned factory implements the
            // declared Factory interface, so if the wrong factory happened to implement that
            // interface the mismatch would go unnoticed.
            injectorSubcomponent10FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent10.Factory get() {
                    return new InjectorSubcomponent10Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent11FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent11.Factory get() {
                    return new InjectorSubcomponent11Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            // Factories get the whole component rather than single dependencies. Through it, the
            // subcomponents they create can reach component-level helpers, as the two
            // test-fragment subcomponents above do with dispatchingAndroidInjector.
            injectorSubcomponent12FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent12.Factory get() {
                    return new InjectorSubcomponent12Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent13FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent13.Factory get() {
                    return new InjectorSubcomponent13Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent14FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent14.Factory get() {
                    return new InjectorSubcomponent14Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            // If initialize ran a second time, every field would be overwritten with a new
            // provider bound to the same component. Providers already handed out would keep
            // working, because each one refers only to the component and not to the field it came
            // from.
            injectorSubcomponent15FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent15.Factory get() {
                    return new InjectorSubcomponent15Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent16FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent16.Factory get() {
                    return new InjectorSubcomponent16Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent17FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent17.Factory get() {
                    return new InjectorSubcomponent17Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent18FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent18.Factory get() {
                    return new InjectorSubcomponent18Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent19FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent19.Factory get() {
                    return new InjectorSubcomponent19Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent20FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent20.Factory get() {
                    return new InjectorSubcomponent20Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent21FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent21.Factory get() {
                    return new InjectorSubcomponent21Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent22FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent22.Factory get() {
                    return new InjectorSubcomponent22Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent23FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent23.Factory get() {
                    return new InjectorSubcomponent23Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent24FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent24.Factory get() {
                    return new InjectorSubcomponent24Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            // The cost of building a factory is paid once per get() call, not once for the
            // component. Frequent lookups of the same subcomponent therefore allocate a new
            // factory each time, unless the caller keeps one.
            injectorSubcomponent25FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent25.Factory get() {
                    return new InjectorSubcomponent25Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent26FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent26.Factory get() {
                    return new InjectorSubcomponent26Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent27FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent27.Factory get() {
                    return new InjectorSubcomponent27Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent28FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent28.Factory get() {
                    return new InjectorSubcomponent28Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent29FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent29.Factory get() {
                    return new InjectorSubcomponent29Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent30FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent30.Factory get() {
                    return new InjectorSubcomponent30Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent31FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent31.Factory get() {
                    return new InjectorSubcomponent31Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent32FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent32.Factory get() {
                    return new InjectorSubcomponent32Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent33FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent33.Factory get() {
                    return new InjectorSubcomponent33Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent34FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent34.Factory get() {
                    return new InjectorSubcomponent34Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            // A factory made here is independent of factories made by earlier calls. Any
            // subcomponent it creates is separate from subcomponents created by other factory
            // objects, even for the same subcomponent type.
            injectorSubcomponent35FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent35.Factory get() {
                    return new InjectorSubcomponent35Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent36FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent36.Factory get() {
                    return new InjectorSubcomponent36Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent37FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent37.Factory get() {
                    return new InjectorSubcomponent37Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent38FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent38.Factory get() {
                    return new InjectorSubcomponent38Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent39FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent39.Factory get() {
                    return new InjectorSubcomponent39Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent40FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent40.Factory get() {
                    return new InjectorSubcomponent40Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent41FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent41.Factory get() {
                    return new InjectorSubcomponent41Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent42FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent42.Factory get() {
                    return new InjectorSubcomponent42Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent43FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent43.Factory get() {
                    return new InjectorSubcomponent43Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent44FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent44.Factory get() {
                    return new InjectorSubcomponent44Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent45FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent45.Factory get() {
                    return new InjectorSubcomponent45Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent46FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent46.Factory get() {
                    return new InjectorSubcomponent46Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent47FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent47.Factory get() {
                    return new InjectorSubcomponent47Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent48FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent48.Factory get() {
                    return new InjectorSubcomponent48Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent49FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent49.Factory get() {
                    return new InjectorSubcomponent49Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            // The Factory interface returned here is the only type a consumer of this field relies
            // on. Changing what InjectorSubcomponent50Factory does internally needs no change in
            // this provider, as long as its constructor still takes the component.
            injectorSubcomponent50FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent50.Factory get() {
                    return new InjectorSubcomponent50Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent51FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent51.Factory get() {
                    return new InjectorSubcomponent51Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent52FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent52.Factory get() {
                    return new InjectorSubcomponent52Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent53FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent53.Factory get() {
                    return new InjectorSubcomponent53Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent54FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent54.Factory get() {
                    return new InjectorSubcomponent54Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent55FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent55.Factory get() {
                    return new InjectorSubcomponent55Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent56FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent56.Factory get() {
                    return new InjectorSubcomponent56Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent57FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent57.Factory get() {
                    return new InjectorSubcomponent57Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent58FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent58.Factory get() {
                    return new InjectorSubcomponent58Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent59FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent59.Factory get() {
                    return new InjectorSubcomponent59Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            // This is the last provider in the first numbered run. The next assignment fills slot
            // 61 with the custom input layout test fragment's factory, and numbered providers
            // resume at 62.
            injectorSubcomponent60FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent60.Factory get() {
                    return new InjectorSubcomponent60Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            // Returns the factory for CustomInputLayoutTestFragmentSubcomponent. The
            // CustomInputLayoutTestFragmentSubcomponentImpl declared above performs the injection
            // for that fragment. Its private constructor is reachable from any class nested in
            // DaggerAppComponent, which allows a factory in this file to build it.
            customInputLayoutTestFragmentSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public CustomInputLayoutTestFragmentSubcomponent.Factory get() {
                    return new CustomInputLayoutTestFragmentSubcomponentFactory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent62FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent62.Factory get() {
                    return new InjectorSubcomponent62Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent63FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent63.Factory get() {
                    return new InjectorSubcomponent63Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent64FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent64.Factory get() {
                    return new InjectorSubcomponent64Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent65FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent65.Factory get() {
                    return new InjectorSubcomponent65Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent66FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent66.Factory get() {
                    return new InjectorSubcomponent66Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent67FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent67.Factory get() {
                    return new InjectorSubcomponent67Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent68FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent68.Factory get() {
                    // The factory class is named through DaggerAppComponent here, while the other
                    // providers use the simple name. Both forms resolve to the same class nested
                    // in DaggerAppComponent, as long as no nearer declaration shadows the simple
                    // name.
                    return new DaggerAppComponent.InjectorSubcomponent68Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent69FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent69.Factory get() {
                    return new InjectorSubcomponent69Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent70FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent70.Factory get() {
                    return new InjectorSubcomponent70Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent71FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent71.Factory get() {
                    return new InjectorSubcomponent71Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent72FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent72.Factory get() {
                    return new InjectorSubcomponent72Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent73FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent73.Factory get() {
                    return new InjectorSubcomponent73Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent74FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent74.Factory get() {
                    return new InjectorSubcomponent74Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent75FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent75.Factory get() {
                    return new InjectorSubcomponent75Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent76FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent76.Factory get() {
                    return new InjectorSubcomponent76Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent77FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent77.Factory get() {
                    return new InjectorSubcomponent77Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent78FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent78.Factory get() {
                    return new InjectorSubcomponent78Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent79FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent79.Factory get() {
                    return new InjectorSubcomponent79Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            // Like every other provider, this one passes nothing to its factory except the
            // component. Any per-fragment data reaches the subcomponent through the factory's
            // create call, as the AddressesFragment factory shows with its fragment argument.
            injectorSubcomponent80FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent80.Factory get() {
                    return new InjectorSubcomponent80Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent81FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent81.Factory get() {
                    return new InjectorSubcomponent81Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent82FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent82.Factory get() {
                    return new InjectorSubcomponent82Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent83FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent83.Factory get() {
                    return new InjectorSubcomponent83Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent84FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent84.Factory get() {
                    return new InjectorSubcomponent84Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent85FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent85.Factory get() {
                    return new InjectorSubcomponent85Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent86FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent86.Factory get() {
                    return new InjectorSubcomponent86Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent87FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent87.Factory get() {
                    return new InjectorSubcomponent87Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent88FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent88.Factory get() {
                    return new InjectorSubcomponent88Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent89FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent89.Factory get() {
                    return new InjectorSubcomponent89Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent90FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent90.Factory get() {
                    return new InjectorSubcomponent90Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent91FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent91.Factory get() {
                    return new InjectorSubcomponent91Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent92FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent92.Factory get() {
                    return new InjectorSubcomponent92Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent93FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent93.Factory get() {
                    return new InjectorSubcomponent93Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent94FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent94.Factory get() {
                    return new InjectorSubcomponent94Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent95FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent95.Factory get() {
                    return new InjectorSubcomponent95Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent96FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent96.Factory get() {
                    return new InjectorSubcomponent96Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent97FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent97.Factory get() {
                    return new InjectorSubcomponent97Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            injectorSubcomponent98FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent98.Factory get() {
                    return new InjectorSubcomponent98Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            // This is the last numbered provider. The numbered providers run from 1 to 99 with
            // slot 61 taken by the custom input layout provider, which gives 98 numbered fields
            // before the final test-fragment provider.
            injectorSubcomponent99FactoryProvider = new javax.inject.Provider() {
                @Override
                public InjectorSubcomponent99.Factory get() {
                    return new InjectorSubcomponent99Factory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
            // Supplies the factory for the TestMintsifryFragment subcomponent, whose Impl above
            // sets the fragment's Android injector from this same component. Because get() builds
            // a new TestMintsifryFragmentSubcomponentFactory on each call, every lookup works with
            // its own factory object.
            testMintsifryFragmentSubcomponentFactoryProvider = new javax.inject.Provider() {
                @Override
                public TestMintsifryFragmentSubcomponent.Factory get() {
                    // Once this assignment is done, initialize returns and every one of the 100
                    // factory-provider fields it assigns is non-null. From then on, get() can be
                    // called on any of them in any order.
                    return new TestMintsifryFragmentSubcomponentFactory(AppComponentImpl.selfReference(AppComponentImpl.this));
                }
            };
        }
    }
}

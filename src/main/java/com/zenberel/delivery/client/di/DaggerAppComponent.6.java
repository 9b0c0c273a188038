/*
 * Wires the delivery client's object graph with Dagger. AppComponentImpl keeps one raw
 * javax.inject.Provider per dependency; initializeScreenProviders builds some of them from module
 * factories, and injectApp then pulls instances from those providers into App. The three nested
 * factories each build a child subcomponent for one fragment or screen and hand it the same
 * AppComponentImpl, so children reach the parent's providers through that shared reference. Order
 * matters: a provider must be assigned before another factory receives it as an argument, because
 * the factory keeps the reference the field holds at that moment.
 */
package com.zenberel.delivery.client.di;

import android.app.Application;
import com.zenberel.delivery.client.App;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.ui.auth.AuthUiModule;
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyFragment;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;

/**
 * Acts only as an abstract holder for the nested implementation classes; it declares no instance
 * members of its own, so nothing in this class is ever instantiated directly.
 */
public abstract class DaggerAppComponent {

  /**
   * Builds a WebViewFragmentSubcomponent for a given WebViewFragment, passing along the parent
   * component it was constructed with.
   */
  private static final class WebViewFragmentSubcomponentFactory
      implements com.zenberel.delivery.client.di.WebViewFragmentSubcomponent.Factory {
    /**
     * The parent component every subcomponent from this factory shares; it is final and set once
     * in the constructor.
     */
    private final AppComponentImpl appComponent;

    /**
     * Each call returns a new subcomponent with a new WebViewPresentationModule, so nothing scoped
     * to that module carries over between two fragments.
     */
    @Override
    public com.zenberel.delivery.client.di.WebViewFragmentSubcomponent create(WebViewFragment fragment) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException for a null fragment, so a
      // missing fragment fails here and not later inside the subcomponent.
      Preconditions.checkNotNull(fragment);
      return new WebViewFragmentSubcomponentImpl(
          appComponent, new WebViewPresentationModule(), fragment);
    }

    /**
     * The private constructor leaves creation to the enclosing DaggerAppComponent, which can reach
     * private members of its nested classes.
     */
    private WebViewFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Creates a StandaloneSurveyFragmentSubcomponent for each survey fragment, tied to the shared
   * parent component.
   */
  private static final class StandaloneSurveyFragmentSubcomponentFactory
      implements com.zenberel.delivery.client.di.StandaloneSurveyFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    /**
     * Like the web view factory, each create builds a new StandaloneSurveyModule, so two survey
     * fragments never share a module instance.
     */
    @Override
    public com.zenberel.delivery.client.di.StandaloneSurveyFragmentSubcomponent create(
        StandaloneSurveyFragment fragment) {
      // Rejects a null fragment with NullPointerException before any subcomponent state is built.
      Preconditions.checkNotNull(fragment);
      return new StandaloneSurveyFragmentSubcomponentImpl(
          appComponent,
          new ru.mibetec.client.ui.survey.standalone.StandaloneSurveyModule(),
          fragment);
    }

    /**
     * Stores the parent so each subcomponent it creates can read the application-level providers.
     */
    private StandaloneSurveyFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Creates an InjectedScreenSubcomponent for one InjectedScreen; unlike the two fragment
   * factories, it passes no module instance, only the parent and the screen.
   */
  private static final class InjectedScreenSubcomponentFactory
      implements com.zenberel.delivery.client.di.InjectedScreenSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public com.zenberel.delivery.client.di.InjectedScreenSubcomponent create(
        screens.InjectedScreen screen) {
      // A null screen throws NullPointerException here, so the subcomponent constructor never
      // receives null.
      Preconditions.checkNotNull(screen);
      return new InjectedScreenSubcomponentImpl(appComponent, screen);
    }

    /**
     * Only the enclosing class can call this constructor; the stored component is the single link
     * to app-wide providers.
     */
    private InjectedScreenSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Concrete component: its fields are the app-wide providers, and the nested factories and the
   * access methods below read them.
   */
  private static final class AppComponentImpl implements com.zenberel.delivery.client.di.AppComponent {
    /**
     * Every provider field is a raw Provider and starts as null, Java's default. A field stays
     * null until an initializer assigns it, and callers cast each get() result to the type they
     * expect.
     */
    private javax.inject.Provider surveyProvider;
    private javax.inject.Provider composeOrderStoreProvider;
    private javax.inject.Provider dateFormatterProvider;
    private javax.inject.Provider startTrackerProvider;
    private javax.inject.Provider whiteLabelProvider;
    private javax.inject.Provider jsonStorageProvider;
    private javax.inject.Provider chatProvider;
    private javax.inject.Provider liveChatProvider;
    private javax.inject.Provider firebaseConfigProvider;
    private javax.inject.Provider feedbackProvider;
    private javax.inject.Provider appReportProvider;
    private javax.inject.Provider countryProvider;
    private javax.inject.Provider activeOrdersProvider;
    private javax.inject.Provider ordersScreenProvider;
    private javax.inject.Provider currencyFormatterProvider;
    private javax.inject.Provider orderDetailsScreenProvider;
    private javax.inject.Provider phoneFormatProvider;
    private javax.inject.Provider analyticsIdentifierProvider;
    private javax.inject.Provider composeOrderScreenProvider;
    private javax.inject.Provider sessionProvider;
    private javax.inject.Provider deviceIdProvider;
    private javax.inject.Provider addressBookScreenProvider;
    private javax.inject.Provider profileScreenProvider;
    private javax.inject.Provider locationProvider;
    private javax.inject.Provider notificationsScreenProvider;
    private javax.inject.Provider helpScreenProvider;
    /**
     * apiProvider is read by the app report, notification center, offers, tracking and volume
     * discount factories in initializeScreenProviders. Because the factory receives the field's
     * current value, it must already be assigned when that method runs.
     */
    private javax.inject.Provider apiProvider;
    private javax.inject.Provider bankCardsScreenProvider;
    private javax.inject.Provider promoCodeScreenProvider;
    private javax.inject.Provider regionScreenProvider;
    private javax.inject.Provider translationsProvider;
    private javax.inject.Provider settingsScreenProvider;
    private javax.inject.Provider storageProvider;
    private javax.inject.Provider authScreenProvider;
    private javax.inject.Provider webScreenProvider;
    private javax.inject.Provider paymentMethodProvider;
    private javax.inject.Provider notificationCenterProvider;
    private javax.inject.Provider offersProvider;
    private javax.inject.Provider authProvider;
    private javax.inject.Provider aboutScreenProvider;
    private javax.inject.Provider appConfigProvider;
    /**
     * Not assigned on a line of its own: it is set inside the argument list of the main screen
     * factory call in initializeScreenProviders.
     */
    private javax.inject.Provider screenConfigProvider;
    private javax.inject.Provider addressBookProvider;
    private javax.inject.Provider attributionProvider;
    private javax.inject.Provider mainScreenProvider;
    private javax.inject.Provider vehicleTypeProvider;
    private javax.inject.Provider supportScreenProvider;
    private javax.inject.Provider vehicleFormTypeProvider;
    private javax.inject.Provider trackingProvider;
    private javax.inject.Provider bankCardProvider;
    private javax.inject.Provider volumeDiscountProvider;
    private javax.inject.Provider addressSuggestionProvider;
    private javax.inject.Provider composeOrderDefaultDataProvider;
    private javax.inject.Provider composeOrderDraftProvider;
    private javax.inject.Provider orderProvider;
    private javax.inject.Provider captchaProvider;
    private javax.inject.Provider syveViaProvider;
    private javax.inject.Provider databaseProvider;
    private javax.inject.Provider deliveryIntervalProvider;
    private javax.inject.Provider regionProvider;
    private javax.inject.Provider documentProvider;
    private javax.inject.Provider geocoderProvider;
    private javax.inject.Provider holidayProvider;
    private javax.inject.Provider insuranceTemplatesProvider;
    private javax.inject.Provider migrationPopupProvider;
    private javax.inject.Provider experimentsProvider;
    private javax.inject.Provider onboardingProvider;
    private javax.inject.Provider mibetecAnalyticsProvider;

    // Sets up the app report, screen, notification center, volume discount and draft providers.
    private void initializeScreenProviders(
        ru.mibetec.model.address_book.AddressBookModule addressBookModule,
        ru.mibetec.model.address_suggestion.AddressSuggestionModule addressSuggestionModule,
        ru.mibetec.model.analytics.identifier.AnalyticsIdentifierModule analyticsIdentifierModule,
        ru.mibetec.model.appconfig.AppConfigModule appConfigModule,
        ru.mibetec.client.model.app_report.AppReportModule appReportModule,
        com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateManagerHelperModule
            appUpdateManagerHelperModule,
        ru.mibetec.model.attribution.AttributionModule attributionModule,
        ru.mibetec.client.model.auth.AuthModule authModule,
        AuthUiModule authUiModule,
        com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProviderModule
            autoUpdateProviderModule,
        badges.BadgesModule badgesModule,
        ru.mibetec.model.bank_card.BankCardModule bankCardModule,
        billing.BillingModule billingModule,
        cache.CacheModule cacheModule,
        com.zenberel.delivery.client.ui.registration.captcha.CaptchaModule captchaModule,
        ChatModule chatModule,
        clipboard.ClipboardModule clipboardModule,
        contacts.ContactsModule contactsModule,
        ru.mibetec.client.ui.brivavan.ComposeOrderUiModule composeOrderUiModule,
        ru.mibetec.model.brivavan.ComposeOrderModule composeOrderModule,
        ru.mibetec.model.brivavan.default_data.ComposeOrderDefaultDataModule
            composeOrderDefaultDataModule,
        ru.mibetec.model.brivavan_info.ComposeOrderInfoModule composeOrderInfoModule,
        ru.mibetec.base.model.country.CountryModule countryModule,
        currency.CurrencyModule currencyModule,
        com.zenberel.delivery.client.db.DatabaseModule databaseModule,
        ru.mibetec.base.formatter.date.DateFormatterModule dateFormatterModule,
        com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalModule
            deliveryIntervalModule,
        ru.mibetec.base.model.device_id.DeviceIdModule deviceIdModule,
        com.zenberel.delivery.client.model.document.DocumentModule documentModule,
        ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsModule
            mibetecAnalyticsModule,
        ru.mibetec.client.model.experiments.ExperimentsModule experimentsModule,
        ru.mibetec.model.remoteconfig.FirebaseConfigModule firebaseConfigModule,
        ru.mibetec.model.geocoder.GeocoderModule geocoderModule,
        ru.mibetec.base.model.network.global_error_handler.GlobalErrorHandlerModule
            globalErrorHandlerModule,
        ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerModule
            globalPushHandlerModule,
        help.HelpModule helpModule,
        ru.mibetec.client.ui.holiday.HolidayModule holidayModule,
        ru.mibetec.model.insurance_templates.InsuranceTemplatesModule insuranceTemplatesModule,
        ru.mibetec.model.location.LocationModule locationModule,
        maps.MapsModule mapsModule,
        messaging.MessagingModule messagingModule,
        ru.mibetec.model.migration_popup.MigrationPopupModule migrationPopupModule,
        ru.mibetec.base.model.network.NetworkModule networkModule,
        ru.mibetec.client.model.notification_center.NotificationCenterModule
            notificationCenterModule,
        app.notifications.di.NotificationsModule notificationsModule,
        offers.OffersModule offersModule,
        ru.mibetec.client.ui.onboarding.OnboardingModule onboardingModule,
        ru.mibetec.model.order.OrderModule orderModule,
        ru.mibetec.model.order_notification.OrderNotificationModule orderNotificationModule,
        ru.mibetec.model.paymentmethod.PaymentMethodModule paymentMethodModule,
        permissions.PermissionsModule permissionsModule,
        phone.PhoneFormatModule phoneFormatModule,
        com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidationModule
            phoneNumberValidationModule,
        popup.PopupModule popupModule,
        ru.mibetec.model.promo_code.PromoCodeModule promoCodeModule,
        ru.mibetec.push_token.PushTokenModule pushTokenModule,
        ru.mibetec.model.rateorder.RateOrderModule rateOrderModule,
        referral.ReferralModule referralModule,
        ru.mibetec.model.region.RegionModule regionModule,
        ru.mibetec.model.reset_password.ResetPasswordModule resetPasswordModule,
        ru.mibetec.model.analytics.start_tracker.StartTrackerModule startTrackerModule,
        com.zenberel.delivery.client.di.ScreensModule screensModule,
        ru.mibetec.base.model.session.SessionModule sessionModule,
        com.zenberel.delivery.client.model.initialization.StartupInitializationProviderFactory initializationModule,
        ru.mibetec.model.statistics.StatisticsModule statisticsModule,
        ru.mibetec.base.storage.StorageModule storageModule,
        support.SupportModule supportModule,
        ru.mibetec.model.survey.SurveyModule surveyModule,
        tariffs.TariffsModule tariffsModule,
        ru.mibetec.model.tariff_details.SyveViaModule syveViaModule,
        tracking.TrackingModule trackingModule,
        ru.mibetec.base.translations.TranslationsModule translationsModule,
        ru.mibetec.model.vehicle_form_type.VehicleFormTypeModule vehicleFormTypeModule,
        ru.mibetec.model.vehicle_type.VehicleTypeModule vehicleTypeModule,
        ru.mibetec.ui.volume_discount.VolumeDiscountUiModule volumeDiscountUiModule,
        ru.mibetec.ui.volume_discount.VolumeDiscountModule volumeDiscountModule,
        wallet.WalletModule walletModule,
        ru.mibetec.client.model.white_label.WhiteLabelModule whiteLabelModule,
        Application application) {
      // DoubleCheck.provider caches the first instance, so every get() on appReportProvider
      // returns one shared object per component. It takes apiProvider and whiteLabelProvider as
      // they stand now; a later assignment to either field would not reach it.
      appReportProvider =
          DoubleCheck.provider(
              ru.mibetec.client.model.app_report.AppReportModule_ProvideAppReportProviderFactory
                  .create(appReportModule, apiProvider, whiteLabelProvider));
      // Each screen provider wraps a ScreensModule factory with no DoubleCheck, so nothing is
      // cached here and every get() goes back to the factory.
      ordersScreenProvider =
          com.zenberel.delivery.client.di.ScreensModule_OrdersScreenFactory.create(screensModule);
      orderDetailsScreenProvider =
          com.zenberel.delivery.client.di.ScreensModule_OrderDetailsScreenFactory.create(screensModule);
      composeOrderScreenProvider =
          com.zenberel.delivery.client.di.ScreensModule_ComposeOrderScreenFactory.create(screensModule);
      addressBookScreenProvider =
          com.zenberel.delivery.client.di.ScreensModule_AddressBookScreenFactory.create(screensModule);
      profileScreenProvider =
          com.zenberel.delivery.client.di.ScreensModule_ProfileScreenFactory.create(screensModule);
      notificationsScreenProvider =
          com.zenberel.delivery.client.di.ScreensModule_NotificationsScreenFactory.create(screensModule);
      helpScreenProvider =
          com.zenberel.delivery.client.di.ScreensModule_HelpScreenFactory.create(screensModule);
      bankCardsScreenProvider =
          com.zenberel.delivery.client.di.ScreensModule_BankCardsScreenFactory.create(screensModule);
      promoCodeScreenProvider =
          com.zenberel.delivery.client.di.ScreensModule_PromoCodeScreenFactory.create(screensModule);
      regionScreenProvider =
          com.zenberel.delivery.client.di.ScreensModule_RegionScreenFactory.create(screensModule);
      settingsScreenProvider =
          com.zenberel.delivery.client.di.ScreensModule_SettingsScreenFactory.create(screensModule);
      authScreenProvider =
          com.zenberel.delivery.client.di.ScreensModule_AuthScreenFactory.create(screensModule);
      webScreenProvider =
          com.zenberel.delivery.client.di.ScreensModule_WebScreenFactory.create(screensModule);
      // Scoped with DoubleCheck and built from apiProvider only, so the notification center is
      // created once, on its first get().
      notificationCenterProvider =
          DoubleCheck.provider(
              ru.mibetec.client.model.notification_center
                  .NotificationCenterModule_ProvideNotificationCenterProviderFactory
                  .create(notificationCenterModule, apiProvider));
      // Same pattern as the notification center: one cached offers provider per component,
      // depending only on apiProvider.
      offersProvider =
          DoubleCheck.provider(
              offers.OffersModule_ProvideOffersProviderFactory.create(offersModule, apiProvider));
      // Unscoped, like the other ScreensModule providers.
      aboutScreenProvider =
          com.zenberel.delivery.client.di.ScreensModule_AboutScreenFactory.create(screensModule);
      // The main screen factory receives three arguments: the module, a ScreenConfig factory and a
      // ScreenDefaults factory. The middle argument is an assignment expression, so building it
      // also stores it in screenConfigProvider. ScreenConfig reads firebaseConfigProvider, which
      // has to be set before this line. The ScreenDefaults factory is created inline and kept in
      // no field.
      mainScreenProvider =
          com.zenberel.delivery.client.di.ScreensModule_MainScreenFactory.create(
              screensModule,
              screenConfigProvider =
                  com.zenberel.delivery.client.di.ScreenConfig_Factory.create(firebaseConfigProvider),
              com.zenberel.delivery.client.di.ScreenDefaults_Factory.create());
      // Last of the unscoped screen providers set up here.
      supportScreenProvider =
          com.zenberel.delivery.client.di.ScreensModule_SupportScreenFactory.create(screensModule);
      // Cached tracking provider built on apiProvider; every get() after the first returns the
      // same instance.
      trackingProvider =
          DoubleCheck.provider(
              tracking.TrackingModule_ProvideTrackingProviderFactory.create(
                  trackingModule, apiProvider));
      // Needs three providers at once: apiProvider, translationsProvider and storageProvider. All
      // three must be assigned before this line, because the factory captures their current
      // values.
      volumeDiscountProvider =
          DoubleCheck.provider(
              ru.mibetec.model.volume_discount
                  .VolumeDiscountModule_ProvideVolumeDiscountProviderFactory
                  .create(volumeDiscountModule, apiProvider, translationsProvider, storageProvider));
      // Built from composeOrderModule and composeOrderStoreProvider through WhiteLabelFactory and
      // cached with DoubleCheck. composeOrderStoreProvider must already be set when this runs.
      composeOrderDraftProvider =
          DoubleCheck.provider(
              ru.mibetec.model.brivavan.WhiteLabelFactory
                  .create(composeOrderModule, composeOrderStoreProvider));
    }

    // Accessors for the other members of the component.
    static javax.inject.Provider accessCountryProvider(AppComponentImpl component) {
      // Returns the field as it is at call time; before the field is initialized this returns
      // null.
      return component.countryProvider;
    }

    /**
     * Like the other static accessors, it gives code outside this class a way to read the location
     * provider without access to the private field.
     */
    static javax.inject.Provider accessLocationProvider(AppComponentImpl component) {
      return component.locationProvider;
    }

    /**
     * Hands out the region provider field unchanged; no instance is created until the caller
     * invokes get().
     */
    static javax.inject.Provider accessRegionProvider(AppComponentImpl component) {
      return component.regionProvider;
    }

    /**
     * Gives callers the survey provider field itself, so they decide when, and whether, to call
     * get().
     */
    static javax.inject.Provider accessSurveyProvider(AppComponentImpl component) {
      return component.surveyProvider;
    }

    /**
     * Fills every injected field of the given App and returns the same object.
     */
    private App injectApp(App app) {
      // The Android injector goes in first, using the dispatching injector this component builds,
      // before the provider-backed fields that follow.
      DaggerApplication_MembersInjector.injectAndroidInjector(app, dispatchingAndroidInjector());
      // Each get() on a DoubleCheck provider creates the singleton on first use. Calling it here
      // forces these objects, and their dependencies, to exist before App can use them. The casts
      // rely on each field holding a provider of the named type, because the fields are declared
      // only as javax.inject.Provider. A wrong pairing fails with a ClassCastException at startup.
      com.zenberel.delivery.client.App_MembersInjector.injectFirebaseConfigProvider(
          app, (FirebaseConfigProviderContract) firebaseConfigProvider.get());
      // Cast to CountryProvider; the field must hold a provider of that type or startup fails
      // here.
      com.zenberel.delivery.client.App_MembersInjector.injectCountryProvider(
          app, (ru.mibetec.base.model.country.CountryProvider) countryProvider.get());
      com.zenberel.delivery.client.App_MembersInjector.injectPhoneFormatProvider(
          app, (phone.PhoneFormatProvider) phoneFormatProvider.get());
      com.zenberel.delivery.client.App_MembersInjector.injectAppConfigProvider(
          app, (ru.mibetec.model.appconfig.AppConfigProvider) appConfigProvider.get());
      com.zenberel.delivery.client.App_MembersInjector.injectSessionProvider(
          app, (ru.mibetec.base.model.session.SessionProvider) sessionProvider.get());
      com.zenberel.delivery.client.App_MembersInjector.injectAttributionProvider(
          app, (ru.mibetec.model.attribution.AttributionProvider) attributionProvider.get());
      com.zenberel.delivery.client.App_MembersInjector.injectVehicleTypeProvider(
          app, (ru.mibetec.model.vehicle_type.VehicleTypeProvider) vehicleTypeProvider.get());
      com.zenberel.delivery.client.App_MembersInjector.injectVehicleFormTypeProvider(
          app,
          (ru.mibetec.model.vehicle_form_type.VehicleFormTypeProvider)
              vehicleFormTypeProvider.get());
      com.zenberel.delivery.client.App_MembersInjector.injectComposeOrderDefaultDataProvider(
          app,
          (ru.mibetec.model.brivavan.default_data.ComposeOrderDefaultDataProvider)
              composeOrderDefaultDataProvider.get());
      // Gives App the compose order store. The same store provider also feeds
      // composeOrderDraftProvider in initializeScreenProviders, so App and the draft provider use
      // one cached store only if composeOrderStoreProvider is scoped.
      com.zenberel.delivery.client.App_MembersInjector.injectComposeOrderStore(
          app, (ru.mibetec.model.brivavan.ComposeOrderStore) composeOrderStoreProvider.get());
      com.zenberel.delivery.client.App_MembersInjector.injectBankCardProvider(
          app, (ru.mibetec.model.bank_card.BankCardProvider) bankCardProvider.get());
      com.zenberel.delivery.client.App_MembersInjector.injectDateFormatter(
          app, (ru.mibetec.base.formatter.date.DateFormatter) dateFormatterProvider.get());
      com.zenberel.delivery.client.App_MembersInjector.injectStartTracker(
          app, (ru.mibetec.model.analytics.start_tracker.StartTracker) startTrackerProvider.get());
      com.zenberel.delivery.client.App_MembersInjector.injectMibetecAnalytics(
          app,
          (ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics)
              mibetecAnalyticsProvider.get());
      // The auth provider is passed as AuthProviderContract, the imported interface type, not a
      // concrete class.
      com.zenberel.delivery.client.App_MembersInjector.injectAuthProvider(
          app, (AuthProviderContract) authProvider.get());
      com.zenberel.delivery.client.App_MembersInjector.injectChatProvider(
          app, (ru.mibetec.client.ui.chat.ChatProvider) chatProvider.get());
      com.zenberel.delivery.client.App_MembersInjector.injectLiveChatProvider(
          app, (livechat.LiveChatProvider) liveChatProvider.get());
      // Obtained from errorHandlerStorage() instead of a provider field, so no cast appears here
      // and the value comes from whatever that method returns on this call.
      com.zenberel.delivery.client.App_MembersInjector.injectErrorHandlerStorage(
          app, errorHandlerStorage());
      com.zenberel.delivery.client.App_MembersInjector.injectFeedbackProvider(
          app, (feedback.FeedbackProvider) feedbackProvider.get());
      // Also built by a method call, inboxScreenCreatorFactory(), not read from a stored provider.
      com.zenberel.delivery.client.App_MembersInjector.injectInboxScreenCreatorFactory(
          app, inboxScreenCreatorFactory());
      com.zenberel.delivery.client.App_MembersInjector.injectOrderProvider(
          app, (ru.mibetec.model.order.OrderProvider) orderProvider.get());
      com.zenberel.delivery.client.App_MembersInjector.injectActiveOrdersProvider(
          app, (ru.mibetec.model.order.ActiveOrdersProvider) activeOrdersProvider.get());
      com.zenberel.delivery.client.App_MembersInjector.injectCurrencyFormatter(
          app, (currency.CurrencyFormatter) currencyFormatterProvider.get());
      com.zenberel.delivery.client.App_MembersInjector.injectExperimentsProvider(
          app,
          (ru.mibetec.client.model.experiments.ExperimentsProvider) experimentsProvider.get());
      com.zenberel.delivery.client.App_MembersInjector.injectJsonStorage(
          app, (com.talledor.base.jsonstorage.JsonStorage) jsonStorageProvider.get());
      // Triggers the api provider's first get() at the latest here, if none of the earlier calls
      // already needed it as a dependency.
      com.zenberel.delivery.client.App_MembersInjector.injectApiProvider(
          app, (ru.mibetec.base.model.network.ApiProvider) apiProvider.get());
      com.zenberel.delivery.client.App_MembersInjector.injectAnalyticsIdentifierProvider(
          app,
          (ru.mibetec.model.analytics.identifier.AnalyticsIdentifierProvider)
              analyticsIdentifierProvider.get());
      com.zenberel.delivery.client.App_MembersInjector.injectDeviceIdProvider(
          app, (ru.mibetec.base.model.device_id.DeviceIdProvider) deviceIdProvider.get());
      // The last field injected; syveViaProvider is used under its own name and cast to
      // SyveViaProvider.
      com.zenberel.delivery.client.App_MembersInjector.injectSyveViaProvider(
          app,
          (ru.mibetec.model.tariff_details.SyveViaProvider) syveViaProvider.get());
      // Returns the same App instance it received, now with every listed field set.
      return app;
    }

    static javax.inject.Provider accessCurrencyFormatterProvider(AppComponentImpl component) {
      // Returns the currency formatter provider field as it is; injectApp reads the same field for
      // App's currency formatter.
      return component.currencyFormatterProvider;
    }

    static javax.inject.Provider accessPaymentMethodProvider(AppComponentImpl component) {
      // Exposes the payment method provider field; it returns null if the field was never
      // assigned.
      return component.paymentMethodProvider;
    }
  }
}

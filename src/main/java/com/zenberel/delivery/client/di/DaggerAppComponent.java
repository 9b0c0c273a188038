/*
 * Builds the app's dependency graph as a Dagger component and uses it to inject App, activities,
 * fragments, services and receivers. The builder takes the Application, and AppComponentImpl then
 * creates every module and provider field in initialize. Most bindings are DoubleCheck providers,
 * so each object is created on its first get() and shared by every later consumer of the same
 * component. Screen injection goes through a DispatchingAndroidInjector over the class-keyed map
 * from createScreenProviderMap. Six start-path screens use the dedicated factory classes at the
 * bottom, and every other screen uses a lambda wrapped by screen(). Injectors and static accessors
 * read the component's provider fields, so the constructor must have finished before any of them
 * runs.
 */
package com.zenberel.delivery.client.di;

import android.app.Application;
import ru.mibetec.client.ui.auth.AuthUiModule;
import com.google.common.collect.ImmutableMap;
import com.zenberel.delivery.client.ui.restore_session.RestoreSessionFragment;
import com.zenberel.delivery.client.ui.splash.SplashActivity;
import com.zenberel.delivery.client.ui.main.MainActivity;
import com.zenberel.delivery.client.ui.select_country.SelectCountryFragment;
import com.zenberel.delivery.client.ui.main.MainActivityFieldInjector;
import com.zenberel.delivery.client.ui.welcome.WelcomeActivity;
import com.zenberel.delivery.client.ui.welcome.welcome.WelcomeScreenFragment;
import javax.inject.Provider;
import java.util.Map;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import buildinfo.SystemInfo;
import com.zenberel.delivery.client.App;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.DoubleCheck;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import com.zenberel.delivery.client.AppInjector;
import com.zenberel.delivery.client.ui.splash.SplashSubcomponent;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import com.zenberel.delivery.client.ui.splash.SplashChatInjector;
import com.zenberel.delivery.client.ui.splash.SplashPresenterFactory;
import dagger.internal.InstanceFactory;
import ru.mibetec.base.ui.base.BaseActivity_MembersInjector;
import ru.mibetec.client.ui.chat.ChatMessengerFacade;
import app.state.CaptchaManager;
import com.talledor.base.jsonstorage.KeyValueStorage;
import com.zenberel.delivery.client.model.initialization.Initializer;
import com.zenberel.delivery.client.ui.BaseActivityInjector;
import com.zenberel.delivery.client.ui.registration.captcha.CaptchaService;
import ru.mibetec.base.model.country.CountryProviderContract;
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsSystem;
import ru.mibetec.model.migration_popup.MigrationPopupProvider;
import com.zenberel.delivery.client.ui.restore_session.RestoreSessionMembersInjector;
import com.zenberel.delivery.client.ui.restore_session.RestoreSessionPresenterContract;
import com.zenberel.delivery.client.ui.restore_session.RestoreSessionPresenterFactory;
import com.zenberel.delivery.client.ui.restore_session.RestoreSessionPresenter_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import com.zenberel.delivery.client.ui.welcome.welcome.WelcomeScreenActions;
import com.zenberel.delivery.client.ui.welcome.welcome.WelcomeScreenFragmentMembersInjector;
import com.zenberel.delivery.client.ui.welcome.welcome.WelcomeScreenPresenterFactory;
import com.zenberel.delivery.client.ui.welcome.welcome.WelcomeScreenPresenter_Factory;
import com.zenberel.delivery.client.ui.splash.SplashPresenterFactory_CreateFactory;

// Dagger-generated root component: the subcomponent factories for the screens, the builder
// and the component implementation with its provider fields and their static accessors.
public abstract class DaggerAppComponent {

  /**
   * Returns a new Builder on each call, so builders hold no shared state. The caller must pass an
   * Application before build().
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required input, the Application. It has no module setters, because
   * AppComponentImpl creates all of its modules itself.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application() is called, and build() checks it.
     */
    private Application application;

    @Override
    public Builder application(Application application) {
      // Dagger's checkNotNull throws NullPointerException on null, so a missing Application fails
      // at this call site rather than later inside the graph.
      this.application = dagger.internal.Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when application() was never called. This keeps build() from
      // making a component whose storage, database and system-info providers would have no
      // Application.
      dagger.internal.Preconditions.checkBuilderRequirement(application, Application.class);
      // The component creates the modules of the start path's bindings itself. Every build() call
      // creates a complete new set of module instances. Two builds therefore produce two independent graphs that share no
      // singletons.
      return new AppComponentImpl(application);
    }
  }

  /**
   * The component holds one untyped provider field per binding, the class-keyed injector map and
   * the App injection. Every screen factory and injector below reaches the graph through an
   * instance of this class.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Alias for this component. It is used inside the anonymous Provider classes in initialize,
     * where this would mean the anonymous Provider rather than the component.
     */
    private final AppComponentImpl appComponentImpl = this;
    /**
     * Kept for the lifetime of the component. The lambdas in initialize capture the constructor's
     * application parameter, which is the same object.
     */
    private final Application application;
    /**
     * Binds the app's navigation contracts to their factories.
     */
    private final UiModule uiModule = new UiModule();

    /**
     * Private, so instances come only from Builder.build(), after the Application has been
     * checked.
     */
    private AppComponentImpl(Application application) {
      this.application = application;
      // Fills every provider field. It must run here, because the fields are not final and all
      // injectors and static accessors read them: a read before initialize returns would see null.
      initialize(application);
    }

    /**
     * Assigns the dispatching providers of the start path: each get() returns a new factory bound
     * to this component.
     */
    private void initialize(Application application) {
      // The five modules created below are locals, so only the providers created in this call can
      // use them. A second component gets its own module instances.
      ru.mibetec.base.storage.StorageModule storageModule = new ru.mibetec.base.storage.StorageModule();
      ru.mibetec.base.model.country.CountryProviderFactory countryProviderFactory = new ru.mibetec.base.model.country.CountryProviderFactory();
      ru.mibetec.base.model.session.SessionFactory sessionFactory = new ru.mibetec.base.model.session.SessionFactory();
      ru.mibetec.base.model.device_id.DeviceIdProviderFactory deviceIdProviderFactory = new ru.mibetec.base.model.device_id.DeviceIdProviderFactory();
      ru.mibetec.client.ui.holiday.HolidayProviderFactory holidayProviderFactory = new ru.mibetec.client.ui.holiday.HolidayProviderFactory();
      // The root binding: InstanceFactory hands back this same Application on every get(). The
      // storage, device-id and database providers below receive it.
      this.applicationProvider = InstanceFactory.create(application);
      // Order matters from here on. Each Factory.create(...) call receives the current value of
      // the provider fields passed to it, so a provider used as an argument must already be
      // assigned above, or null would be captured. Lambdas that call field.get() read the field
      // only when they run, so this rule does not apply to them.
      this.rawDataAccessProvider = DoubleCheck.provider(
          ru.mibetec.base.storage.ContextStorageProvider.create(storageModule, applicationProvider));
      // Second step of the storage chain. JSON file access is built over the raw context storage
      // assigned just above, and both are memoized, so the app has one of each.
      this.jsonFileAccessProvider = DoubleCheck.provider(
          ru.mibetec.base.storage.JsonStorageProvider.create(storageModule, rawDataAccessProvider));
      // The key-value JSON storage that most of the graph reads. Country, session, config,
      // onboarding, notification permission and more are all built over this one instance.
      this.jsonStorageProvider = DoubleCheck.provider(
          ru.mibetec.base.storage.JsonStorageDaoProvider.create(storageModule, jsonFileAccessProvider));
      // Country data read from the JSON storage, created once. currentCountryProvider, the chat,
      // the phone format provider and several screens take their country from it.
      this.countryProvider = DoubleCheck.provider(
          ru.mibetec.base.model.country.CountryStorageProvider.create(countryProviderFactory, jsonStorageProvider));
      // Not wrapped in DoubleCheck, so this provider does not cache: each get() asks the factory
      // again, which reads the memoized countryProvider. Consumers that are memoized themselves,
      // such as the string and date formatters, keep the value they got on first use.
      this.currentCountryProvider =
          ru.mibetec.base.model.country.CountryProviderFactory_CurrentCountryOfFactory.create(countryProviderFactory, countryProvider);
      // The session depends on the current-country provider and the JSON storage. Both are
      // assigned above, as the ordering rule requires.
      this.sessionProvider = DoubleCheck.provider(
          ru.mibetec.base.model.session.SessionProvider.create(sessionFactory, currentCountryProvider, jsonStorageProvider));
      // The device id source, built from the Application. The network client, system info and the
      // login-person presenter all share this one instance.
      this.deviceIdProvider = DoubleCheck.provider(
          ru.mibetec.base.model.device_id.DeviceIdProviderFactory_CreateDeviceIdProviderFactory.create(deviceIdProviderFactory, applicationProvider));
      // Every get() returns the same ServerClock instance. It is passed to most repositories as
      // their time source.
      this.clockProvider = InstanceFactory.create(time.ServerClock.INSTANCE);
      // The model bindings the start path reads (App's fields, Splash, the activities' base members).
      ru.mibetec.model.remoteconfig.RemoteConfigFactory remoteConfigFactory = new ru.mibetec.model.remoteconfig.RemoteConfigFactory();
      // Like the earlier local modules, the seven created here are captured only by the providers
      // below. Nothing else can reach them after initialize returns.
      com.zenberel.delivery.client.db.DatabaseFactory databaseFactory = new com.zenberel.delivery.client.db.DatabaseFactory();
      ru.mibetec.model.region.RegionsModule regionsModule = new ru.mibetec.model.region.RegionsModule();
      ru.mibetec.model.order.OrderProviderFactory orderProviderFactory = new ru.mibetec.model.order.OrderProviderFactory();
      ru.mibetec.client.model.experiments.ExperimentsModule experimentsModule = new ru.mibetec.client.model.experiments.ExperimentsModule();
      ru.mibetec.model.tariff_details.SyveViaModule syveViaModule = new ru.mibetec.model.tariff_details.SyveViaModule();
      ru.mibetec.push_token.PushTokenModule pushTokenModule = new ru.mibetec.push_token.PushTokenModule();
      // One CaptchaManager for the whole component. The network client, BaseActivity's
      // setCaptchaState and CaptchaDialogFragment's injectCaptchaController all receive this same
      // instance, so captcha state set by one is seen by the others.
      this.captchaManagerProvider = DoubleCheck.provider(() -> new app.state.CaptchaManager());
      // The module is created inline and passed only to this factory. The resulting handler is
      // shared by the network client, auth, auto-update and several compose-order screens.
      this.globalErrorHandlerProvider = DoubleCheck.provider(
          ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerProvider.create(
              new ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerModule()));
      // The network client factory. Session, captcha manager, error handler, current country and
      // device id must all be assigned above, because create() receives their provider objects
      // now. Most model bindings below take apiProvider as an input.
      this.apiProvider = DoubleCheck.provider(
          ru.mibetec.base.model.network.NetworkClientProvider.create(new ru.mibetec.base.model.network.ApiFactoryProvider(),
              sessionProvider, captchaManagerProvider, globalErrorHandlerProvider, currentCountryProvider, deviceIdProvider));
      // Both this provider and the next one use databaseFactory with the same three inputs, but
      // through different factory classes. They are two separate singletons: databaseProvider
      // feeds the cached-resource repositories, and appDatabaseProvider feeds auth, bank cards,
      // analytics and surveys.
      this.databaseProvider = DoubleCheck.provider(
          com.zenberel.delivery.client.db.CountryDatabaseFactory.create(databaseFactory, applicationProvider, currentCountryProvider));
      this.appDatabaseProvider = DoubleCheck.provider(
          com.zenberel.delivery.client.db.CountryCacheFactory.create(databaseFactory, applicationProvider, currentCountryProvider));
      // A lambda, so currentCountryProvider is read only on the first get(). After that
      // DoubleCheck keeps the string resources of the country that was current at that moment.
      this.appResourcesProvider = DoubleCheck.provider(() -> new app.translations.LocalizedStringsFactory()
          .createStringProvider(application, (ru.mibetec.base.model.country.Country) currentCountryProvider.get()));
      // The translations repository takes the Application, network, database and clock providers.
      // The string provider below and the About and test-utils screens read it.
      this.translationsProvider = DoubleCheck.provider(ru.mibetec.base.translations.TranslationsModule_ProvideFactory.create(
          new ru.mibetec.base.translations.TranslationsModule(), applicationProvider, apiProvider, databaseProvider, clockProvider));
      // The component-wide string provider. It is built on first get() from the translations, the
      // Application and the system locale of the country current at that moment, then memoized.
      // Nearly every presenter and activity receives this one object.
      this.stringProvider = DoubleCheck.provider(() -> new app.translations.StatusFormatter(
          (ru.mibetec.base.translations.Translations) translationsProvider.get(), application,
          ((ru.mibetec.base.model.country.Country) currentCountryProvider.get()).getSystemLocale()));
      // The auth UI module is shared by two bindings: the auth model factory on the next line and
      // the OTP retriever lambda further down.
      ru.mibetec.client.ui.auth.AuthUiModule authUiModule = new ru.mibetec.client.ui.auth.AuthUiModule();
      // The auth provider takes the network client, app database, session, error handler and
      // clock, plus an AuthModelFactory over the string provider. Its dependency list reaches into
      // most of the graph.
      this.authProvider = DoubleCheck.provider(ru.mibetec.client.model.auth.AuthProviderFactory_CreateAuthProviderFactory.create(
          new ru.mibetec.client.model.auth.AuthProviderFactory(), apiProvider, appDatabaseProvider,
          ru.mibetec.client.ui.auth.AuthModelFactory.create(authUiModule, stringProvider), sessionProvider,
          globalErrorHandlerProvider, clockProvider));
      // Config storage over the JSON storage. Besides feeding the overrides repository, it is
      // handed directly to OverrideValueFragment's presenter.
      this.configStorageProvider = DoubleCheck.provider(ru.mibetec.model.remoteconfig.ConfigStorageFactory.create(remoteConfigFactory, jsonStorageProvider));
      // Not wrapped in DoubleCheck, so each get() asks the factory again. The remote-config
      // provider below and OverrideConfigFragment both read through it.
      this.configOverridesProvider = ru.mibetec.model.remoteconfig.ConfigRepositoryFactory.create(remoteConfigFactory,
          configStorageProvider);
      // The remote config used across the app. It reads stored values and the overrides
      // repository, and compose-order, registration, geocoder, white-label and many screens depend
      // on it.
      this.firebaseConfigProvider = DoubleCheck.provider(ru.mibetec.model.remoteconfig.FirebaseConfigProviderFactory.create(
          remoteConfigFactory, jsonStorageProvider, configOverridesProvider));
      // App config is memoized and depends on auth, so the auth provider must already be assigned.
      // Roughly half the screens read appConfigProvider.
      this.appConfigProvider = DoubleCheck.provider(ru.mibetec.model.appconfig.AppConfigFactory.create(
          new ru.mibetec.model.appconfig.AppConfigModule(), apiProvider, databaseProvider, appResourcesProvider,
          currentCountryProvider, authProvider, clockProvider));
      // Attribution uses the network, auth and JSON storage. App, MainActivity, the splash
      // presenter and analytics all share this one instance.
      this.attributionProvider = DoubleCheck.provider(ru.mibetec.model.attribution.AttributionService_Factory.create(
          new ru.mibetec.model.attribution.AttributionProviderFactory(), apiProvider, authProvider, jsonStorageProvider));
      // Vehicle types combine remote config with the network and cached database resources. The
      // detail-order screens, the order legend and compose-order read them.
      this.vehicleTypeProvider = DoubleCheck.provider(ru.mibetec.model.vehicle_type.VehicleTypeRepositoryFactory.create(
          new ru.mibetec.model.vehicle_type.VehicleTypeModule(), firebaseConfigProvider, apiProvider, databaseProvider,
          appResourcesProvider, clockProvider));
      this.vehicleFormTypeProvider = DoubleCheck.provider(ru.mibetec.model.vehicle_form_type.VehicleFormTypeModelFactory.create(
          new ru.mibetec.model.vehicle_form_type.VehicleFormTypeModule(), apiProvider, databaseProvider, appResourcesProvider,
          clockProvider));
      // Bank cards need app config and auth. They come before composeOrderDefaultDataProvider,
      // which takes this provider as input.
      this.bankCardProvider = DoubleCheck.provider(ru.mibetec.model.bank_card.BankCardRepositoryFactory.create(
          new ru.mibetec.model.bank_card.BankCardProviderFactory(), apiProvider, appConfigProvider, appDatabaseProvider,
          authProvider, clockProvider));
      // Default compose-order data built from bank cards and storage. App receives it through
      // setDefaultOrderData.
      this.composeOrderDefaultDataProvider = DoubleCheck.provider(ru.mibetec.model.brivavan.default_data.ComposeOrderDataFactory.create(
          new ru.mibetec.model.brivavan.default_data.ComposeOrderDefaultsFactory(), bankCardProvider, jsonStorageProvider));
      // The region repository feeds timeZoneProvider on the next line, so it must be assigned
      // first.
      this.regionProvider = DoubleCheck.provider(ru.mibetec.model.region.RegionRepositoryFactory.create(
          regionsModule, apiProvider, databaseProvider, appResourcesProvider, jsonStorageProvider, clockProvider));
      // The time zone is derived from the region repository and shares regionsModule with it.
      this.timeZoneProvider = DoubleCheck.provider(ru.mibetec.model.region.RegionStoreFactory.create(regionsModule, regionProvider));
      // The date formatter is built on first get() from the country current at that moment and the
      // memoized time zone, then kept. A later country change does not rebuild it within this
      // component.
      this.dateFormatterProvider = DoubleCheck.provider(() -> new ru.mibetec.base.formatter.date.DateFormatterFactory()
          .createDateFormatter((ru.mibetec.base.model.country.Country) currentCountryProvider.get(),
              (timezone.TimeZoneProvider) timeZoneProvider.get(), time.ServerClock.INSTANCE));
      // Tracks app start times in JSON storage with the clock. App receives it through
      // setStartTracker.
      this.startTrackerProvider = DoubleCheck.provider(ru.mibetec.model.analytics.start_tracker.StartTrackerFactory.create(
          new ru.mibetec.model.analytics.start_tracker.AppStartTrackerFactory(), clockProvider, jsonStorageProvider));
      // The analytics system takes six inputs, including attribution and app config. BaseActivity,
      // App, compose-order and the notification presenter all receive this instance.
      this.mibetecAnalyticsProvider = DoubleCheck.provider(
          ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsSystemFactory.create(
              new ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsProviderFactory(), apiProvider,
              attributionProvider, appDatabaseProvider, clockProvider, appConfigProvider, jsonStorageProvider));
      // The order service and the recipient-point source on the next line share
      // orderProviderFactory and the same inputs, but they are separate singletons.
      this.orderProvider = DoubleCheck.provider(ru.mibetec.model.order.OrderServiceFactory.create(
          orderProviderFactory, apiProvider, appConfigProvider, clockProvider));
      this.recipientPointProvider = DoubleCheck.provider(ru.mibetec.model.order.OrderDataSourceFactory.create(
          orderProviderFactory, apiProvider, appConfigProvider, clockProvider));
      // The currency formatter depends only on the current country. Many screens call
      // getFormatter() on it at injection time.
      this.currencyFormatterProvider = DoubleCheck.provider(currency.input.CountryCurrencyFactory.create(
          new currency.input.CurrencyFormatFactory(), currentCountryProvider));
      // The experiments repository wraps a network resource that is created inline and not stored
      // in a field. It is reachable only through experimentsProvider.
      this.experimentsProvider = DoubleCheck.provider(ru.mibetec.client.model.experiments.ExperimentsRepositoryFactory.create(
          experimentsModule, authProvider, ru.mibetec.client.model.experiments.ExperimentsNetworkResourceFactory.create(
              experimentsModule, apiProvider, databaseProvider, clockProvider)));
      this.analyticsIdentifierProvider = DoubleCheck.provider(ru.mibetec.model.analytics.identifier.AnalyticsIdentifierFactory.create(
          new ru.mibetec.model.analytics.identifier.IdentifierModule(), apiProvider, applicationProvider));
      // Three nested factories over syveViaModule: API, then resource, then model. Only the
      // outermost one is memoized and stored.
      this.syveViaProvider = DoubleCheck.provider(ru.mibetec.model.tariff_details.SyveViaModelFactory.create(syveViaModule,
          ru.mibetec.model.tariff_details.SyveViaResourceFactory.create(syveViaModule,
              ru.mibetec.model.tariff_details.SyveViaApiFactory.create(syveViaModule, apiProvider), databaseProvider,
              appResourcesProvider, clockProvider), authProvider));
      // System info is built from the Application and the memoized device id. createSettingsStore
      // later returns this same instance.
      this.systemInfoProvider = DoubleCheck.provider(() -> new environment.AndroidSystemInfo(
          application, (ru.mibetec.base.model.device_id.DeviceIdSource) deviceIdProvider.get()));
      // The push token manager's list and API factories are inline and unstored. Select-country,
      // the login-person presenter, the notification presenter and the chat all use the manager
      // itself.
      this.pushTokenManagerProvider = DoubleCheck.provider(ru.mibetec.push_token.PushTokenManagerFactory.create(pushTokenModule,
          ru.mibetec.push_token.PushTokenListFactory.create(pushTokenModule, applicationProvider),
          ru.mibetec.push_token.PushTokenApiFactory.create(pushTokenModule, apiProvider), systemInfoProvider, authProvider,
          appConfigProvider, jsonStorageProvider));
      // The app's chat is the wrapper, which makes the Intercom chat on first use.
      ChatModule chatModule = new ChatModule();
      // The inner DoubleCheck chat presenter is created only here and passed to the config
      // wrapper. It is reachable only through chatProvider, which every activity, the splash
      // screen and several dialogs receive.
      this.chatProvider = DoubleCheck.provider(ChatPresenterWithConfigFactory.create(chatModule, appConfigProvider,
          countryProvider, DoubleCheck.provider(ChatPresenterFactory.create(chatModule, jsonStorageProvider,
              countryProvider, apiProvider, pushTokenManagerProvider, authProvider))));
      // The analytics tracker App receives through setObService, built over the chat provider.
      this.obServiceProvider = DoubleCheck.provider(ChatServiceFactory.create(chatModule, chatProvider));
      this.captchaServiceProvider = DoubleCheck.provider(
          com.zenberel.delivery.client.ui.registration.captcha.CaptchaServiceFactory.create(
              new com.zenberel.delivery.client.ui.registration.captcha.CaptchaProviderFactory(), apiProvider));
      this.migrationPopupProvider = DoubleCheck.provider(
          ru.mibetec.model.migration_popup.MigrationPopupRepositoryFactory.create(new ru.mibetec.model.migration_popup.MigrationPopupModule(),
              apiProvider, jsonStorageProvider, databaseProvider, appResourcesProvider, clockProvider));
      // The device id that session restore reads (kept in the JSON storage).
      this.storedDeviceIdProvider = DoubleCheck.provider(() -> new device.DeviceId(application,
          (com.talledor.base.jsonstorage.KeyValueStorage) jsonStorageProvider.get()));
      // A message state store over the JSON storage. The restore-session presenter and
      // MainActivity receive it through welcomeBackProvider.
      this.welcomeBackProvider = DoubleCheck.provider(() -> new welcome.MessengerStateStore(
          (com.talledor.base.jsonstorage.KeyValueStorage) jsonStorageProvider.get()));
      // Compose-order info used by the initializer, address screens, matter block and
      // confirmation.
      this.composeOrderInfoProvider = DoubleCheck.provider(ru.mibetec.model.brivavan_info.ComposeOrderInfoFactory.create(
          new ru.mibetec.model.brivavan_info.ComposeOrderInfoProviderFactory(), authProvider, apiProvider, databaseProvider,
          clockProvider));
      // The auto-update provider reads the database, app config, error handler, clock and storage.
      // MainActivity, the required-update screen and test utils share it.
      this.autoUpdateProvider = DoubleCheck.provider(
          com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProviderFactory.create(
              new com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProviderModule(),
              databaseProvider, appConfigProvider, globalErrorHandlerProvider, clockProvider, jsonStorageProvider));
      // The update helper has no graph inputs beyond its module. RequiredUpdateActivity and
      // MainActivity receive it.
      this.appUpdateHelperProvider = DoubleCheck.provider(
          com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateManagerFactory.create(
              new com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateManagerModule()));
      // One NotificationPermissionFactory is made on first get() and used for both the status and
      // the store, so both come from the same factory instance.
      this.notificationPermissionProvider = DoubleCheck.provider(() -> {
        notification.NotificationPermissionFactory factory = new notification.NotificationPermissionFactory();
        return factory.createPermissionStore(factory.createPermissionStatus(application),
            (com.talledor.base.jsonstorage.KeyValueStorage) jsonStorageProvider.get());
      });
      // Builds a LocationPermissionStore from the Application and JSON storage. The initializer
      // and the address screens receive it.
      this.addressSuggestionProvider = DoubleCheck.provider(() -> new location.LocationPermissionStore(application,
          (com.talledor.base.jsonstorage.KeyValueStorage) jsonStorageProvider.get()));
      // The module is shared by the API factory and the repository factory on the next line.
      ru.mibetec.model.address_suggestion.AddressSuggestionModule addressSuggestionModule = new ru.mibetec.model.address_suggestion.AddressSuggestionModule();
      // Address suggestions combine the inline suggestions API with the memoized region
      // repository.
      this.addressSuggestionsProvider = DoubleCheck.provider(ru.mibetec.model.address_suggestion.AddressSuggestionRepositoryFactory.create(
          addressSuggestionModule, ru.mibetec.model.address_suggestion.AddressSuggestionsApiFactory.create(addressSuggestionModule,
              apiProvider, appConfigProvider), regionProvider));
      this.addressBookProvider = DoubleCheck.provider(ru.mibetec.model.address_book.AddressBookApiFactory.create(
          new ru.mibetec.model.address_book.AddressBookModule(), apiProvider));
      // The location provider needs only the Application, and it is created on first get().
      this.locationProvider = DoubleCheck.provider(() -> new ru.mibetec.model.location.LocationProvider(application));
      // The initializer receives about two dozen providers, so it comes after nearly all model
      // bindings: each one must already be assigned when create() runs. Activities and the splash,
      // welcome and restore-session presenters read it.
      this.initializerProvider = DoubleCheck.provider(
          com.zenberel.delivery.client.model.initialization.InitializerFactory.create(
              new com.zenberel.delivery.client.model.initialization.StartupInitializationProviderFactory(),
              notificationPermissionProvider, addressSuggestionProvider, authProvider, appConfigProvider, translationsProvider,
              regionProvider, chatProvider, firebaseConfigProvider, attributionProvider, autoUpdateProvider,
              vehicleTypeProvider, bankCardProvider, pushTokenManagerProvider, experimentsProvider, currentCountryProvider,
              sessionProvider, appDatabaseProvider, startTrackerProvider, orderProvider, recipientPointProvider,
              analyticsIdentifierProvider, composeOrderInfoProvider, migrationPopupProvider, vehicleFormTypeProvider));
      // Maintenance state derived from app config, used by MainActivity and several order screens.
      this.maintenanceProvider = DoubleCheck.provider(() -> new maintenance.MaintenanceInteractor(
          (ru.mibetec.model.appconfig.AppConfigRepository) appConfigProvider.get()));
      // The promo popup source reads storage, app config and auth on first get(). Only
      // MainActivity receives it.
      this.promoPopupProvider = DoubleCheck.provider(() -> new promo.popup.PromoPopupSourceFactory().createPromoPopupSource(
          (com.talledor.base.jsonstorage.KeyValueStorage) jsonStorageProvider.get(),
          (ru.mibetec.model.appconfig.AppConfigRepository) appConfigProvider.get(),
          (AuthProviderContract) authProvider.get()));
      // The survey provider is built on first get() from the network, app database and auth.
      // Registration, onboarding, select-region and MainActivity share it.
      this.surveyProvider = DoubleCheck.provider(() -> new ru.mibetec.model.survey.SurveyProviderFactory().createSurveyProvider(
          (ru.mibetec.base.model.network.ApiFactory) apiProvider.get(), (app.model.room.AppDatabase) appDatabaseProvider.get(),
          (AuthProviderContract) authProvider.get()));
      // Onboarding flags in JSON storage, shared by MainActivity, select-region and test utils.
      this.onboardingStorageProvider = DoubleCheck.provider(() -> new ru.mibetec.client.ui.onboarding.OnboardingStorage(
          (com.talledor.base.jsonstorage.KeyValueStorage) jsonStorageProvider.get()));
      // The cache cleaner over the Application and storage. The onboarding and select-country
      // presenters receive it.
      this.dataCleanerProvider = DoubleCheck.provider(() -> new app.cache.CacheCleanerFactory().create(application,
          (com.talledor.base.jsonstorage.KeyValueStorage) jsonStorageProvider.get()));
      // The phone format provider is built from the country provider, and phoneFormatUtilsProvider
      // derives from it.
      this.phoneFormatProvider = DoubleCheck.provider(() -> new phone.CountryPhoneFormatProvider(
          (CountryProviderContract) countryProvider.get()));
      // Not memoized: each get() calls getFormatter() again on the single PhoneFormatProvider.
      // Whether that returns the same object on each call depends on getFormatter().
      this.phoneFormatUtilsProvider = () -> ((phone.PhoneFormatProvider) phoneFormatProvider.get()).getFormatter();
      // The module is used twice on the following line, for the provider and for its inline
      // config.
      ru.mibetec.client.model.white_label.WhitelabelModule whitelabelModule = new ru.mibetec.client.model.white_label.WhitelabelModule();
      // The white-label config is memoized inline and reachable only through whiteLabelProvider.
      this.whiteLabelProvider = DoubleCheck.provider(ru.mibetec.client.model.white_label.WhiteLabelProviderFactory.create(
          whitelabelModule, authProvider, DoubleCheck.provider(ru.mibetec.client.model.white_label.WhiteLabelConfigFactory.create(
              whitelabelModule, jsonStorageProvider, firebaseConfigProvider, clockProvider))));
      // Payment methods depend only on app config.
      this.paymentMethodProvider = DoubleCheck.provider(ru.mibetec.model.paymentmethod.PaymentMethodProviderFactory_CreateFactory.create(
          new ru.mibetec.model.paymentmethod.PaymentMethodProviderFactory(), appConfigProvider));
      // The geocoder module is shared by the repository and its inline API factory.
      ru.mibetec.model.geocoder.GeocoderModule geocoderModule = new ru.mibetec.model.geocoder.GeocoderModule();
      this.geocoderProvider = DoubleCheck.provider(ru.mibetec.model.geocoder.GeocoderRepositoryFactory.create(geocoderModule,
          appConfigProvider, firebaseConfigProvider, ru.mibetec.model.geocoder.GeocoderApiFactory.create(geocoderModule, apiProvider,
              appConfigProvider), applicationProvider, regionProvider));
      // One module serves three nested factories: API, network resource and repository.
      ru.mibetec.model.insurance_templates.InsuranceTemplatesModule insuranceTemplatesModule =
          new ru.mibetec.model.insurance_templates.InsuranceTemplatesModule();
      this.insuranceTemplatesProvider = DoubleCheck.provider(ru.mibetec.model.insurance_templates.InsuranceTemplatesRepositoryFactory.create(
          insuranceTemplatesModule, authProvider, DoubleCheck.provider(
              ru.mibetec.model.insurance_templates.InsuranceTemplatesNetworkResourceFactory.create(insuranceTemplatesModule,
                  ru.mibetec.model.insurance_templates.InsuranceTemplatesApiFactory.create(insuranceTemplatesModule, apiProvider),
                  databaseProvider, appResourcesProvider, clockProvider))));
      // The module feeds the store factory and its inline local store, and is reused for
      // composeOrderDraftProvider.
      ru.mibetec.model.brivavan.ComposeOrderModule composeOrderModule = new ru.mibetec.model.brivavan.ComposeOrderModule();
      // The compose-order repository receives many providers, including vehicle types, orders,
      // geocoder, insurance templates, phone utils and an advertising-info factory. Every one of
      // them must be assigned above, as the ordering rule requires.
      this.composeOrderStoreProvider = DoubleCheck.provider(ru.mibetec.model.brivavan.ComposeOrderFactory.create(composeOrderModule,
          apiProvider, appDatabaseProvider, appConfigProvider, vehicleTypeProvider, firebaseConfigProvider, orderProvider,
          composeOrderDefaultDataProvider, authProvider, syveViaProvider, timeZoneProvider, experimentsProvider, geocoderProvider,
          mibetecAnalyticsProvider, ru.mibetec.model.brivavan.ComposeOrderLocalStoreFactory.create(composeOrderModule),
          attributionProvider, regionProvider, insuranceTemplatesProvider, phoneFormatUtilsProvider,
          ru.mibetec.client.ui.brivavan.ComposeOrderFactory.create(new ru.mibetec.client.ui.brivavan.AndroidAdvertisingInfoProviderFactory(),
              applicationProvider), paymentMethodProvider, vehicleFormTypeProvider));
      // Assigned without this., but it is the same field. It wraps the compose-order store, so
      // composeOrderStoreProvider must be assigned first.
      composeOrderDraftProvider =
          DoubleCheck.provider(
              ru.mibetec.model.brivavan.WhiteLabelFactory
                  .create(composeOrderModule, composeOrderStoreProvider));
      // Volume discounts, read only by VolumeDiscountFragment.
      this.volumeDiscountProvider = DoubleCheck.provider(ru.mibetec.model.volume_discount.VolumeDiscountProviderFactory.create(
          new ru.mibetec.model.volume_discount.VolumeDiscountProviderModule(), apiProvider, appDatabaseProvider, clockProvider));
      // A statistics provider created on first get() from the network factory.
      this.statisticsProvider = DoubleCheck.provider(() -> new ru.mibetec.model.statistics.StatisticsProviderFactory()
          .createStatisticsProvider((ru.mibetec.base.model.network.ApiFactory) apiProvider.get()));
      this.notificationCenterProvider = DoubleCheck.provider(ru.mibetec.client.model.notification_center.NotificationCenterFactory.create(
          new ru.mibetec.client.model.notification_center.NotificationCenterProviderFactory(), apiProvider));
      // A clipboard wrapper over the Application. The notification center and detail screens share
      // it.
      this.clipboardProvider = DoubleCheck.provider(() -> new app.clipboard.ClipboardProviderFactory().createClipboard(application));
      // The single file log tree. The startup task in injectApp and AppReportFragment both read
      // this same provider.
      this.fileLogTreeProvider = DoubleCheck.provider(() -> AppModule.INSTANCE.provideAntilog(application));
      this.appReportProvider = DoubleCheck.provider(ru.mibetec.client.model.app_report.AppReportServiceFactory.create(
          new ru.mibetec.client.model.app_report.AppReportProviderFactory(), apiProvider, systemInfoProvider));
      // Captured by two lambdas: the notification display here and the notification presenter
      // below.
      app.notifications.di.NotificationsModule notificationsModule = new app.notifications.di.NotificationsModule();
      // One notification display, shared by both push services and the test notification screen.
      this.notificationDisplayProvider = DoubleCheck.provider(() -> notificationsModule.provideNotificationDisplay());
      // Built from the remote config on first get(). The push services, MainActivity, the
      // confirmation screen and the orders-list flow all use this instance.
      this.detailOrderIntentFactoryProvider = DoubleCheck.provider(() -> AppModule.INSTANCE.provideRemoteConfig(
          (FirebaseConfigProviderContract) firebaseConfigProvider.get()));
      // The global push handler that the SMS-code screen, notification presenter and volume
      // discount receive.
      this.globalPushHandlerProvider = DoubleCheck.provider(
          ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContractFactory.create(
              new ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerModule()));
      // The SMS code retriever the code screens and the SMS receiver share.
      this.otpRetrieverProvider = DoubleCheck.provider(() -> authUiModule.otpRetriever(application,
          (ru.mibetec.model.appconfig.AppConfigRepository) appConfigProvider.get(), (AuthProviderContract) authProvider.get()));
      // Not memoized, so each get() builds a new presenter from nine singletons. Each push service
      // injection therefore gets its own presenter over shared dependencies.
      this.notificationPresenterProvider = () -> notificationsModule.provideNotificationServicePresenter(
          (ru.mibetec.base.model.country.Country) currentCountryProvider.get(),
          (ru.mibetec.push_token.PushTokenManager) pushTokenManagerProvider.get(),
          (ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract) globalPushHandlerProvider.get(),
          (ChatMessengerFacade) chatProvider.get(), (MibetecAnalyticsSystem) mibetecAnalyticsProvider.get(),
          (strings.StringProvider) stringProvider.get(), (ru.mibetec.model.appconfig.AppConfigRepository) appConfigProvider.get(),
          (ru.mibetec.model.order.OrderService) orderProvider.get(),
          (ru.mibetec.model.order.RecipientPointSource) recipientPointProvider.get());
      // The holiday presenter is shared by App, test utils and the order-list screens.
      this.holidayWatchdogProvider = DoubleCheck.provider(
          ru.mibetec.client.ui.holiday.HolidayPresenterFactory.create(holidayProviderFactory, countryProvider,
              appConfigProvider, clockProvider, applicationProvider));
      // Unlike the bindings above, these six providers are not memoized. Each get() returns a new
      // factory bound to this component, and the factory then makes a per-screen injector.
      this.splashActivityProvider = new Provider() {
        @Override
        public SplashSubcomponent.Factory get() {
          // appComponentImpl is used here because this inside the anonymous class would be the
          // Provider itself.
          return new SplashSubcomponentFactory(appComponentImpl);
        }
      };
      this.welcomeActivityProvider = new Provider() {
        @Override
        public WelcomeActivitySubcomponent.Builder get() {
          return new WelcomeActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.welcomeScreenFragmentProvider = new Provider() {
        @Override
        public WelcomeScreenFragmentSubcomponent.Builder get() {
          return new WelcomeScreenFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.selectCountryFragmentProvider = new Provider() {
        @Override
        public AndroidInjector.Factory get() {
          return new SelectCountryFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.mainActivityProvider = new Provider() {
        @Override
        public AndroidInjector.Factory get() {
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.restoreSessionFragmentProvider = new Provider() {
        @Override
        public RestoreSessionFragmentSubcomponent.Builder get() {
          return new RestoreSessionFragmentSubcomponentFactory(appComponentImpl);
        }
      };
    }

    /**
     * Declared here but assigned in initialize. The map below reads these four together with
     * mainActivityProvider and selectCountryFragmentProvider.
     */
    private Provider welcomeScreenFragmentProvider;

    private Provider restoreSessionFragmentProvider;

    private Provider welcomeActivityProvider;

    private Provider splashActivityProvider;

    // Maps each injectable class to its provider.
    private Map createScreenProviderMap() {
      // Each call builds a new immutable map and new lambda providers. The 190 is only a capacity
      // hint. Guava's builder throws IllegalArgumentException on build() if a class is put twice,
      // so each screen class may appear once. In every lambda, a is the object passed to create()
      // and i the one passed to inject().
      return ImmutableMap.builderWithExpectedSize(190)
          .put(WelcomeActivity.class, welcomeActivityProvider)
          .put(WelcomeScreenFragment.class, welcomeScreenFragmentProvider)
          .put(RestoreSessionFragment.class, restoreSessionFragmentProvider)
          .put(SplashActivity.class, splashActivityProvider)
          .put(MainActivity.class, mainActivityProvider)
          .put(SelectCountryFragment.class, selectCountryFragmentProvider)
          .put(com.zenberel.delivery.client.login_ui.LoginActivity.class, AppComponentImpl.<com.zenberel.delivery.client.login_ui.LoginActivity>screen(a -> i -> {
            // Gives the activity the same ten base members as every other activity. Its own
            // members are added after these.
            injectBaseActivity(this, i);
            // The login activity's extra member: the memoized app config.
            com.zenberel.delivery.client.login_ui.LoginActivityMembersInjector.injectAppConfig(i, (ru.mibetec.model.appconfig.AppConfigRepository) appConfigProvider.get());
          }))
          .put(com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountActivity.class, AppComponentImpl.<com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountActivity>screen(a -> i -> injectBaseActivity(this, i)))
          .put(com.zenberel.delivery.client.ui.about.AboutActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.about.AboutActivity>screen(a -> i -> injectBaseActivity(this, i)))
          .put(com.zenberel.delivery.client.ui.app_report.AppReportActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.app_report.AppReportActivity>screen(a -> i -> {
            // Base members first, then the report activity's own setter.
            injectBaseActivity(this, i);
            // Set through a setter on the activity rather than through a static injector method.
            i.setAppConfigProvider((ru.mibetec.model.appconfig.AppConfigRepository) appConfigProvider.get());
          }))
          .put(com.zenberel.delivery.client.ui.auto_update.RequiredUpdateActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.auto_update.RequiredUpdateActivity>screen(a -> i -> {
            // Base members first, then the update helper.
            injectBaseActivity(this, i);
            // The same memoized helper MainActivity receives.
            com.zenberel.delivery.client.ui.auto_update.RequiredUpdateActivityInjector.injectUpdateManagerHelper(i,
                (com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateHelper) appUpdateHelperProvider.get());
          }))
          .put(com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsActivity>screen(a -> i -> injectBaseActivity(this, i)))
          .put(com.zenberel.delivery.client.ui.migration.MigrationRequiredActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.migration.MigrationRequiredActivity>screen(a -> i -> injectBaseActivity(this, i)))
          .put(com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity>screen(a -> i -> injectBaseActivity(this, i)))
          .put(com.zenberel.delivery.client.ui.onboarding.OnBoardingActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.onboarding.OnBoardingActivity>screen(a -> i -> injectBaseActivity(this, i)))
          .put(com.zenberel.delivery.client.ui.onboarding_survey.OnboardingSurveyActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.onboarding_survey.OnboardingSurveyActivity>screen(a -> i -> injectBaseActivity(this, i)))
          .put(com.zenberel.delivery.client.ui.orders.compose.ComposeOrderActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.ComposeOrderActivity>screen(a -> i -> {
            // Base members, then the compose-order activity's app config.
            injectBaseActivity(this, i);
            com.zenberel.delivery.client.ui.orders.compose.ComposeOrderActivityMembersInjector.injectAppConfigProvider(i, (ru.mibetec.model.appconfig.AppConfigRepository) appConfigProvider.get());
          }))
          .put(com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity>screen(a -> i -> injectBaseActivity(this, i)))
          .put(com.zenberel.delivery.client.ui.orders.edit.WebProfileActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.orders.edit.WebProfileActivity>screen(a -> i -> injectBaseActivity(this, i)))
          .put(com.zenberel.delivery.client.ui.payment.payment_method.PaymentMethodsProfileActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.payment.payment_method.PaymentMethodsProfileActivity>screen(a -> i -> injectBaseActivity(this, i)))
          .put(com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationActivity>screen(a -> i -> injectBaseActivity(this, i)))
          .put(com.zenberel.delivery.client.ui.profile.ProfileActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.profile.ProfileActivity>screen(a -> i -> injectBaseActivity(this, i)))
          .put(com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity>screen(a -> i -> {
            // Base members, then the registration activity's app config.
            injectBaseActivity(this, i);
            com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivityMembers.injectAppConfig(i, (ru.mibetec.model.appconfig.AppConfigRepository) appConfigProvider.get());
          }))
          .put(com.zenberel.delivery.client.ui.select_region.SelectRegionActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.select_region.SelectRegionActivity>screen(a -> i -> injectBaseActivity(this, i)))
          .put(com.zenberel.delivery.client.ui.service.ServiceActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.service.ServiceActivity>screen(a -> i -> injectBaseActivity(this, i)))
          .put(com.zenberel.delivery.client.ui.statistics.StatisticsActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.statistics.StatisticsActivity>screen(a -> i -> injectBaseActivity(this, i)))
          .put(com.zenberel.delivery.client.ui.survey.StandaloneSurveyActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.survey.StandaloneSurveyActivity>screen(a -> i -> injectBaseActivity(this, i)))
          .put(com.zenberel.delivery.client.ui.utils.KillingActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.utils.KillingActivity>screen(a -> i -> injectBaseActivity(this, i)))
          .put(com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity>screen(a -> i -> injectBaseActivity(this, i)))
          .put(com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity>screen(a -> i -> {
            // Base members, then the detail-order activity's app config.
            injectBaseActivity(this, i);
            com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivityInjector.injectAppConfig(i,
                (ru.mibetec.model.appconfig.AppConfigRepository) appConfigProvider.get());
          }))
          .put(com.zenberel.delivery.client.ui.orders.detail.PhotoActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.orders.detail.PhotoActivity>screen(a -> i -> injectBaseActivity(this, i)))
          .put(com.zenberel.delivery.client.ui.recipient_point_detail.DetailRecipientPointActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.recipient_point_detail.DetailRecipientPointActivity>screen(a -> i -> injectBaseActivity(this, i)))
          .put(com.zenberel.delivery.client.ui.orders.detailv2.DetailOrderV2Activity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.orders.detailv2.DetailOrderV2Activity>screen(a -> i -> injectBaseActivity(this, i)))
          .put(com.zenberel.delivery.client.ui.service.WebViewActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.service.WebViewActivity>screen(a -> i -> injectBaseActivity(this, i)))
          .put(com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity.class, AppComponentImpl.<com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity>screen(a -> i -> {
            // Base members first. Auth and app config are then set directly on the activity.
            injectBaseActivity(this, i);
            // The same memoized auth instance App and MainActivity hold.
            i.setAuthProvider((AuthProviderContract) authProvider.get());
            i.setAppConfigProvider((ru.mibetec.model.appconfig.AppConfigRepository) appConfigProvider.get());
          }))
          // Login (B6, B7) and restoring a person's password (B8); routers are the enclosing flow's.
          .put(com.zenberel.delivery.client.login_ui.LoginFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.login_ui.LoginFragment>screen(a -> i -> {
            // Fragments on this base type get their own dispatching injector. It is built fresh on
            // each injection by dispatchingAndroidInjector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The presenter factory receives providers, not instances. The router lambda runs
            // flowRouter only when the factory asks for it, so the parent-fragment lookup happens
            // then rather than during injection.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.login_ui.LoginPresenterFactory_CreatePresenterFactory.create(new com.zenberel.delivery.client.login_ui.LoginPresenterFactory(),
                    () -> flowRouter(a), stringProvider));
          }))
          .put(com.zenberel.delivery.client.login_ui.store.LoginStoreFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.login_ui.store.LoginStoreFragment>screen(a -> i -> {
            // Same base injector as the other login screens.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The store screen also receives a router factory from the shared uiModule, plus auth.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.login_ui.store.LoginStorePresenterFactory_CreatePresenterFactory.create(
                    new com.zenberel.delivery.client.login_ui.store.LoginStorePresenterFactory(), () -> flowRouter(a),
                    LoginStoreModuleFactory.create(uiModule), stringProvider, authProvider));
          }))
          .put(com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptFragment>screen(a -> i -> {
            // Same base injector as the other login screens.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Unlike most entries, this presenter factory is wrapped in DoubleCheck, so repeated
            // get() calls during this one injection return one presenter.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i, DoubleCheck.provider(
                com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptPresenterFactory_CreatePresenterFactory.create(
                    new com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptPresenterFactory(), stringProvider,
                    InstanceFactory.create(a), () -> flowRouter(a))));
          }))
          .put(com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptFragment>screen(a -> i -> {
            // Same base injector as the other restore screens.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The fragment itself is wrapped by InstanceFactory and passed to the presenter with
            // auth and phone utils.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptPresenterFactory_CreatePresenterFactory.create(
                    new com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptPresenterFactory(), stringProvider,
                    InstanceFactory.create(a), authProvider, phoneFormatUtilsProvider));
            // Receives the phone format utilities from the unscoped provider, evaluated once at
            // injection.
            com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptFragmentMembers.injectRouter(i,
                (phone.PhoneFormatUtils) phoneFormatUtilsProvider.get());
          }))
          .put(com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptFragment>screen(a -> i -> {
            // Same base injector as the other restore screens.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The presenter reads the memoized OTP retriever, the same one the SMS receiver gets,
            // together with the global push handler.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptProvidePresenterFactory.create(
                    new com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptPresenterFactory(), stringProvider,
                    InstanceFactory.create(a), appConfigProvider, authProvider, phoneFormatUtilsProvider, globalPushHandlerProvider, otpRetrieverProvider));
          }))
          .put(com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationFragment>screen(a -> i -> {
            // This fragment is not on the base fragment injector, so its own setter takes the
            // dispatching injector.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // Receives the memoized string provider.
            com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationFragmentMembersInjector.injectPresenter(i, (strings.StringProvider) stringProvider.get());
            // The trailing get() builds the presenter immediately at injection, and a new
            // PhoneNumberValidatorFactory is created for each injection.
            com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationFragmentMembersInjector.injectView(i,
                com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationPresenterFactory_CreateFactory.create(
                    new com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationPresenterFactory(), stringProvider,
                    phoneFormatUtilsProvider, otpRetrieverProvider, appConfigProvider, bankCardProvider,
                    com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidatorFactory.create(
                        new com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidatorModule(), apiProvider, otpRetrieverProvider),
                    InstanceFactory.create(a), authProvider).get());
          }))
          .put(ru.mibetec.client.ui.auth.SmsBroadcastReceiver.class,
              AppComponentImpl.<ru.mibetec.client.ui.auth.SmsBroadcastReceiver>screen(
                  a -> i -> ru.mibetec.client.ui.auth.SmsReceiverInjector.injectAuthProvider(i, (ru.mibetec.client.model.auth.OtpRetriever) otpRetrieverProvider.get())))
          .put(ru.mibetec.base.storage.StorageHolder.class,
              AppComponentImpl.<ru.mibetec.base.storage.StorageHolder>screen(a -> i -> i.setStorage((KeyValueStorage) jsonStorageProvider.get())))
          .put(ru.mibetec.base.model.session.SessionContentProvider.class,
              AppComponentImpl.<ru.mibetec.base.model.session.SessionContentProvider>screen(a -> i -> { }))
          .put(com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptFragment>screen(a -> i -> {
            // Same base injector as the other restore screens.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The new-password presenter needs strings, the fragment and auth.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptPresenterFactory_CreatePresenterFactory.create(
                    new com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptPresenterFactory(), stringProvider,
                    InstanceFactory.create(a), authProvider));
            // Receives the phone format utilities, evaluated at injection.
            com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptFragmentMembers.injectRouter(i,
                (phone.PhoneFormatUtils) phoneFormatUtilsProvider.get());
          }))
          // Registration (B9): the flow and its steps; the flow's screens come from navigation.RegistrationFactory.
          .put(com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragment>screen(a -> i -> {
            // First registration step, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The phone step reads auth, phone utils, app config and remote config.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhonePresenterFactory_CreatePresenterFactory.create(
                    new com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhonePresenterFactory(),
                    InstanceFactory.create(a), stringProvider, authProvider, phoneFormatUtilsProvider, appConfigProvider, firebaseConfigProvider));
            // Receives the phone utils evaluated at injection.
            com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragmentInjector.injectDependency(i,
                (phone.PhoneFormatUtils) phoneFormatUtilsProvider.get());
          }))
          .put(com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationFragment>screen(a -> i -> {
            // Phone confirmation step, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Shares the memoized OTP retriever with the SMS receiver and the other code screens.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationPresenterFactory_CreatePresenterFactory.create(
                    new com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationPresenterFactory(),
                    InstanceFactory.create(a), stringProvider, authProvider, otpRetrieverProvider, phoneFormatUtilsProvider, appConfigProvider));
            // Receives the memoized string provider.
            com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationFragmentInjector.injectPresenter(i,
                (strings.StringProvider) stringProvider.get());
          }))
          .put(com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordFragment>screen(a -> i -> {
            // Password step, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The password presenter additionally reads the survey provider.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordPresenterFactory_ProvidePresenterFactory.create(
                    new com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordPresenterFactory(),
                    InstanceFactory.create(a), stringProvider, authProvider, appConfigProvider, firebaseConfigProvider, surveyProvider));
            // Receives the memoized string provider.
            com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordFragmentInjector.injectDependency(i,
                (strings.StringProvider) stringProvider.get());
          }))
          .put(com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameFragment>screen(a -> i -> {
            // Name step, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The presenter factory takes a new NameModule on each injection.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NamePresenterFactory.create(
                    new com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameModule(),
                    InstanceFactory.create(a), stringProvider, authProvider, phoneFormatUtilsProvider, appConfigProvider, surveyProvider,
                    firebaseConfigProvider));
          }))
          .put(com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyFragment>screen(a -> i -> {
            // Survey step, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Needs only the fragment and strings.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyPresenterFactory_CreatePresenterFactory.create(
                    new com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyPresenterFactory(),
                    InstanceFactory.create(a), stringProvider));
          }))
          .put(com.zenberel.delivery.client.login_ui.LoginFlowFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.login_ui.LoginFlowFragment>screen(a -> i -> {
            // The login flow container, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The flow's screen factory comes from the shared uiModule.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.login_ui.LoginFlowPresenterFactory_CreatePresenterFactory.create(new com.zenberel.delivery.client.login_ui.LoginFlowPresenterFactory(),
                    InstanceFactory.create(a), LoginFactory.create(uiModule)));
          }))
          .put(com.zenberel.delivery.client.login_ui.person.LoginPersonFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.login_ui.person.LoginPersonFragment>screen(a -> i -> {
            // Person login, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The router lambda again defers the flowRouter lookup. The presenter also reads
            // device id and push tokens.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.login_ui.person.LoginPersonPresenterFactory_CreateFactory.create(
                    new com.zenberel.delivery.client.login_ui.person.LoginPersonPresenterFactory(), () -> flowRouter(a),
                    PersonLoginFactory.create(uiModule), stringProvider, authProvider, phoneFormatUtilsProvider,
                    deviceIdProvider, pushTokenManagerProvider, firebaseConfigProvider));
            // Receives the phone utils evaluated at injection.
            com.zenberel.delivery.client.login_ui.person.LoginPersonFragmentMembersInjector.injectDependencies(i,
                (phone.PhoneFormatUtils) phoneFormatUtilsProvider.get());
          }))
          .put(com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowFragment>screen(a -> i -> {
            // Restore-password flow, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The flow's screens come from uiModule, and auth is also passed.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowPresenterFactory_CreatePresenterFactory.create(
                    new com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowPresenterFactory(), InstanceFactory.create(a),
                    RestorePersonPresenterFactory.create(uiModule), authProvider));
          }))
          .put(com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowFragment>screen(a -> i -> {
            // Registration flow, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The inline Provider is not memoized: each get() creates a new AuthUiModule and a new
            // local-storage object over the shared JSON storage.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowPresenterFactory_CreateFactory.create(
                    new com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowPresenterFactory(), InstanceFactory.create(a),
                    RegistrationPresenterFactory.create(uiModule), authProvider,
                    (Provider) () -> new ru.mibetec.client.ui.auth.AuthUiModule().provideAuthLocalStorage((KeyValueStorage) jsonStorageProvider.get()),
                    appConfigProvider, firebaseConfigProvider, surveyProvider, stringProvider));
          }))
          .put(com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowFragment>screen(a -> i -> {
            // Account deletion flow, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The flow's screens come from uiModule, alongside strings and auth.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowPresenter_Factory.create(
                    new com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowPresenterFactory(), InstanceFactory.create(a),
                    AccountDeleteFactory.create(uiModule), stringProvider, authProvider));
          }))
          .put(com.zenberel.delivery.client.ui.about.AboutFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.about.AboutFragment>screen(a -> i -> {
            // About uses its own setter for the dispatching injector.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // newInstance builds the presenter now, from six providers, rather than handing over a
            // factory.
            com.zenberel.delivery.client.ui.about.AboutFragmentInjector.injectPresenter(i,
                com.zenberel.delivery.client.ui.about.AboutPresenterFactory_CreatePresenterFactory.newInstance(
                    new com.zenberel.delivery.client.ui.about.AboutPresenterFactory(), countryProvider, appConfigProvider,
                    translationsProvider, regionProvider, migrationPopupProvider, stringProvider));
          }))
          .put(com.zenberel.delivery.client.ui.auto_update.RequiredUpdateFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.auto_update.RequiredUpdateFragment>screen(a -> i -> {
            // Required-update screen with its own injector setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // Receives the memoized chat.
            com.zenberel.delivery.client.ui.auto_update.RequiredUpdateFragmentInjector.injectChatScreen(i,
                (ChatMessengerFacade) chatProvider.get());
            // The update presenter factory is built over auto-update and the update helper.
            com.zenberel.delivery.client.ui.auto_update.RequiredUpdateFragmentInjector.injectDependency(i,
                com.zenberel.delivery.client.ui.auto_update.RequiredUpdatePresenterFactory.create(
                    new com.zenberel.delivery.client.ui.auto_update.PresenterFactory(), autoUpdateProvider, appUpdateHelperProvider));
            // Receives the memoized string provider.
            com.zenberel.delivery.client.ui.auto_update.RequiredUpdateFragmentInjector.injectAnalytics(i, activityDependencies(this));
          }))
          .put(com.zenberel.delivery.client.ui.registration.presentation.CaptchaDialogFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.registration.presentation.CaptchaDialogFragment>screen(a -> i -> {
            // Captcha dialog with its own injector setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // The same CaptchaManager the network client and BaseActivity hold, so the dialog and
            // the activities see one captcha state.
            com.zenberel.delivery.client.ui.registration.presentation.CaptchaDialogFragmentMembers.injectCaptchaController(i,
                (CaptchaManager) captchaManagerProvider.get());
            // Receives the memoized chat.
            com.zenberel.delivery.client.ui.registration.presentation.CaptchaDialogFragmentMembers.injectChatNavigator(i,
                (ChatMessengerFacade) chatProvider.get());
            // Receives the memoized string provider.
            com.zenberel.delivery.client.ui.registration.presentation.CaptchaDialogFragmentMembers.injectAnalyticsTracker(i,
                activityDependencies(this));
          }))
          .put(com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment>screen(a -> i -> {
            // Address selection, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // newInstance builds the presenter now from eleven providers, including location,
            // geocoder and both address-suggestion bindings.
            com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragmentInjector.injectProvider(i,
                com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenterFactory_CreatePresenterFactory.newInstance(
                    new com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenterFactory(),
                    InstanceFactory.create(a), appConfigProvider, stringProvider, addressBookProvider, locationProvider,
                    geocoderProvider, addressSuggestionsProvider, addressSuggestionProvider, regionProvider, authProvider,
                    composeOrderInfoProvider, firebaseConfigProvider));
          }))
          .put(com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressFragment>screen(a -> i -> {
            // Address rearranging, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Needs only the fragment and strings.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressPresenter_Factory.create(
                    new com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressPresenterFactory(),
                    InstanceFactory.create(a), stringProvider));
          }))
          .put(com.zenberel.delivery.client.payment_system_ui.PaymentSystemFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.payment_system_ui.PaymentSystemFragment>screen(a -> i -> {
            // Payment system screen, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The presenter also reads the order service.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.payment_system_ui.PaymentSystemPresenter_Factory.create(
                    new com.zenberel.delivery.client.payment_system_ui.PaymentSystemPresenterFactory(),
                    InstanceFactory.create(a), orderProvider, stringProvider));
          }))
          .put(com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectFragment>screen(a -> i -> {
            // Payment method select, with its own injector setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // Needs the fragment and strings.
            com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectFragment_MembersInjector.injectPresenterProvider(i,
                com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectPresenterFactory_CreatePresenterFactory.create(
                    new com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectPresenterFactory(),
                    InstanceFactory.create(a), stringProvider));
          }))
          .put(com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsFragment>screen(a -> i -> {
            // The shared payment methods screen, with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // Reads bank cards, time zone, date and currency formatters, and auth.
            com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsFragment_MembersInjector.injectPresenterProvider(i,
                com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsPresenterFactory_CreatePresenterFactory.create(
                    new com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsPresenterFactory(),
                    InstanceFactory.create(a), stringProvider, bankCardProvider, timeZoneProvider, dateFormatterProvider,
                    authProvider, currencyFormatterProvider));
          }))
          .put(com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfileFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfileFragment>screen(a -> i -> {
            // Unauthorized profile, with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // The trailing get() builds the presenter at injection, from app config, regions, the
            // current country and strings.
            i.setPresenter(
                com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfilePresenter_Factory.create(
                    new com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfilePresenterFactory(),
                    appConfigProvider, regionProvider, currentCountryProvider, stringProvider).get());
          }))
          .put(com.zenberel.delivery.client.ui.select_region.SelectRegionFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.select_region.SelectRegionFragment>screen(a -> i -> {
            // Region selection, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Among the widest screen bindings: regions, country, app config, strings, syveVia,
            // vehicle types, survey, remote config, auth, maintenance and onboarding storage.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.ui.select_region.SelectRegionPresenter_Factory.create(
                    new com.zenberel.delivery.client.ui.select_region.SelectRegionPresenterFactory(), InstanceFactory.create(a),
                    regionProvider, countryProvider, appConfigProvider, stringProvider, syveViaProvider, vehicleTypeProvider,
                    surveyProvider, firebaseConfigProvider, authProvider, maintenanceProvider, onboardingStorageProvider));
          }))
          .put(ru.mibetec.client.ui.onboarding.OnBoardingFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.onboarding.OnBoardingFragment>screen(a -> i -> {
            // Onboarding, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The restarter lambda is not memoized, so each get() creates a new
            // ApplicationRestarter over the Application.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                ru.mibetec.client.ui.onboarding.OnboardingPresenterFactory.create(new ru.mibetec.client.ui.onboarding.OnboardingModule(),
                    stringProvider, countryProvider, () -> new restart.ApplicationRestarter(application), dataCleanerProvider));
          }))
          .put(ru.mibetec.client.ui.onboarding_survey.flow.OnboardingSurveyFlowFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.onboarding_survey.flow.OnboardingSurveyFlowFragment>screen(a -> i -> {
            // Onboarding survey flow, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The flow's screens come from uiModule, with survey and strings.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                ru.mibetec.client.ui.onboarding_survey.flow.OnboardingSurveyFlowPresenterFactory.create(
                    new ru.mibetec.client.ui.onboarding_survey.flow.OnboardingSurveyFlowModule(), InstanceFactory.create(a),
                    OnboardingSurveyFactory.create(uiModule), surveyProvider, stringProvider));
          }))
          .put(ru.mibetec.client.ui.onboarding_survey.intro.OnboardingIntroFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.onboarding_survey.intro.OnboardingIntroFragment>screen(a -> i -> {
            // Intro page, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Needs only the fragment and strings.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                ru.mibetec.client.ui.onboarding_survey.intro.OnboardingIntroPresenterFactory_CreatePresenterFactory.create(
                    new ru.mibetec.client.ui.onboarding_survey.intro.OnboardingIntroPresenterFactory(), InstanceFactory.create(a), stringProvider));
          }))
          .put(ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyFragment>screen(a -> i -> {
            // Survey page, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Reads auth and survey, besides strings.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyPresenterFactory_CreatePresenterFactory.create(
                    new ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyPresenterFactory(), InstanceFactory.create(a),
                    stringProvider, authProvider, surveyProvider));
          }))
          .put(ru.mibetec.client.ui.onboarding_survey.outro.OnboardingOutroFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.onboarding_survey.outro.OnboardingOutroFragment>screen(a -> i -> {
            // Outro page, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Each get() of the services lambda wraps the memoized syveVia store in a new
            // AvailableServicesProvider.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                ru.mibetec.client.ui.onboarding_survey.outro.OnboardingOutroPresenterFactory_CreatePresenterFactory.create(
                    new ru.mibetec.client.ui.onboarding_survey.outro.OnboardingOutroPresenterFactory(), InstanceFactory.create(a), stringProvider,
                    () -> new services.AvailableServicesProvider((ru.mibetec.model.tariff_details.SyveViaStore) syveViaProvider.get())));
          }))
          .put(com.zenberel.delivery.client.ui.welcome_back.WelcomeBackFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.welcome_back.WelcomeBackFragment>screen(a -> i -> {
            // Welcome-back screen with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // The presenter is created at injection from the memoized string provider.
            i.setPresenter(new com.zenberel.delivery.client.ui.welcome_back.WelcomeBackPresenterFactory().create(activityDependencies(this)));
          }))
          .put(com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment>screen(
                  a -> i -> i.setAndroidInjector(dispatchingAndroidInjector(this))))
          .put(com.zenberel.delivery.client.ui.test_utils.custom_input_layout.CustomInputLayoutTestFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.test_utils.custom_input_layout.CustomInputLayoutTestFragment>screen(
                  a -> i -> i.setAndroidInjector(dispatchingAndroidInjector(this))))
          .put(delivery.screens.ReportProblemFragment.class,
              AppComponentImpl.<delivery.screens.ReportProblemFragment>screen(a -> i -> i.setAndroidInjector(dispatchingAndroidInjector(this))))
          .put(delivery.screens.WebViewFragment2.class,
              AppComponentImpl.<delivery.screens.WebViewFragment2>screen(a -> i -> i.setAndroidInjector(dispatchingAndroidInjector(this))))
          .put(ru.mibetec.base.ui.webView.WebViewFragment.class, AppComponentImpl.<ru.mibetec.base.ui.webView.WebViewFragment>screen(a -> i -> {
            // The shared web view with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // Its view model factory gets the fragment and a deferred router lookup.
            i.setViewModelProvider(ru.mibetec.base.ui.webView.WebViewPresenterFactory.create(new ru.mibetec.base.ui.webView.WebViewPresentationModule(),
                InstanceFactory.create(a), () -> flowRouter(a)));
          }))
          .put(com.zenberel.delivery.client.ui.profile.flow.ProfileFlowFragment.class, AppComponentImpl.<com.zenberel.delivery.client.ui.profile.flow.ProfileFlowFragment>screen(a -> i -> {
            // Profile flow with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // The flow's screens come from uiModule, with auth, app config, strings and regions.
            i.setViewModelProvider(com.zenberel.delivery.client.ui.profile.flow.ProfileFlowViewModel_Factory.create(new com.zenberel.delivery.client.ui.profile.flow.ProfileFlowPresentationModule(),
                InstanceFactory.create(a), authProvider, appConfigProvider, com.zenberel.delivery.client.di.ProfileFlowFactory.create(uiModule), stringProvider,
                regionProvider));
          }))
          .put(com.zenberel.delivery.client.profile_ui.personal_data.view.ProfileEditFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.profile_ui.personal_data.view.ProfileEditFragment>screen(a -> i -> {
            // Profile editing with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // One module instance serves both the phone formatter and the view model factory
            // below.
            com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfileEditPresentationModule module =
                new com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfileEditPresentationModule();
            // The phone transformation is computed at injection from the memoized phone format
            // provider.
            i.setPhoneVisualTransformation(module.providePhoneFormatter((phone.PhoneFormatProvider) phoneFormatProvider.get()));
            // The view model factory reads strings, auth and app config.
            i.setViewModelProvider(com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfileEditViewModel_Factory.create(
                module, InstanceFactory.create(a), stringProvider, authProvider, appConfigProvider));
          }))
          .put(com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowFragment>screen(a -> i -> {
            // Payment-methods profile flow, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Not memoized: each get() creates a new presenter, passing the fragment directly
            // rather than through InstanceFactory.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i, () ->
                com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowPresenterFactory_CreatePresenterFactory.providePresenter(
                    new com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowPresenterFactory(), a,
                    PaymentMethodRootFactory.providePaymentMethodRoot(uiModule)));
          }))
          .put(com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileFragment>screen(a -> i -> {
            // Payment-methods profile page, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The same factory instance feeds both the presenter factory and its interactor
            // factory below.
            com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileFactory module =
                new com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileFactory();
            // The interactor is built inline from strings, app config, auth and the date and
            // currency formatters.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfilePresenterFactory.create(
                    module, InstanceFactory.create(a), stringProvider, bankCardProvider, authProvider,
                    com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileInteractorFactory.create(
                        module, stringProvider, appConfigProvider, authProvider, dateFormatterProvider, currencyFormatterProvider),
                    paymentMethodProvider));
          }))
          .put(ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowFragment>screen(a -> i -> {
            // Card binding flow, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The flow's screens come from uiModule, with bank cards and strings.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i, ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowFactory.create(
                new ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowPresenterFactory(), InstanceFactory.create(a),
                BankCardBindingFactory.create(uiModule), bankCardProvider, stringProvider));
          }))
          .put(ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationFragment>screen(a -> i -> {
            // Explanation page, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Each get() creates a new presenter, reading the string provider at that moment.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i, () ->
                ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationPresenterFactory_CreatePresenterFactory.provideInstance(
                    new ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationPresenterFactory(), a,
                    (strings.StringProvider) stringProvider.get()));
          }))
          .put(ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingWebFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingWebFragment>screen(a -> i -> {
            // Card binding web page, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Each get() creates a new presenter from the fragment and strings.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i, () ->
                ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingPresenterFactory_CreatePresenterFactory.providePresenter(
                    new ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingPresenterFactory(), a,
                    (strings.StringProvider) stringProvider.get()));
          }))
          .put(ru.mibetec.client.ui.top_up.TopUpBalanceFlowFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.top_up.TopUpBalanceFlowFragment>screen(a -> i -> {
            // Top-up flow, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Each get() creates a new flow presenter, with screens from uiModule plus app config
            // and auth.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i, () ->
                ru.mibetec.client.ui.top_up.TopUpBalanceFlowPresenterFactory_CreatePresenterFactory.provideTopUpBalanceFlowPresenter(
                    new ru.mibetec.client.ui.top_up.TopUpBalanceFlowPresenterFactory(), a, TopUpPresenterFactory.provideTopUpPresenter(uiModule),
                    (ru.mibetec.model.appconfig.AppConfigRepository) appConfigProvider.get(), (AuthProviderContract) authProvider.get()));
          }))
          .put(ru.mibetec.client.ui.top_up.amount.TopUpAmountFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.top_up.amount.TopUpAmountFragment>screen(a -> i -> {
            // Top-up amount, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The currency formatter is taken once at injection from the memoized currency
            // provider.
            ru.mibetec.client.ui.top_up.amount.TopUpAmountFragmentMembersInjector.injectCurrencyFormatUtils(i,
                ((currency.input.CurrencyFormatProvider) currencyFormatterProvider.get()).getFormatter());
            // Each get() creates a new presenter and a new BalanceModule-made top-up provider over
            // the network factory.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i, () ->
                ru.mibetec.client.ui.top_up.amount.TopUpAmountPresenterFactory_CreatePresenterFactory.provideTopUpAmountPresenter(
                    new ru.mibetec.client.ui.top_up.amount.TopUpAmountPresenterFactory(), a, (strings.StringProvider) stringProvider.get(),
                    new balance.BalanceModule().createTopUpBalanceProvider((ru.mibetec.base.model.network.ApiFactory) apiProvider.get()),
                    (ru.mibetec.model.appconfig.AppConfigRepository) appConfigProvider.get(),
                    (currency.input.CurrencyFormatProvider) currencyFormatterProvider.get()));
          }))
          .put(ru.mibetec.client.ui.top_up.email.TopUpEmailFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.top_up.email.TopUpEmailFragment>screen(a -> i -> {
            // Top-up email, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Each get() creates a new presenter from strings and auth.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i, () ->
                ru.mibetec.client.ui.top_up.email.TopUpEmailPresenterFactory_CreatePresenterFactory.newInstance(
                    new ru.mibetec.client.ui.top_up.email.TopUpEmailPresenterFactory(), a, (strings.StringProvider) stringProvider.get(),
                    (AuthProviderContract) authProvider.get()));
          }))
          .put(ru.mibetec.client.ui.top_up.payment.TopUpWebPaymentFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.top_up.payment.TopUpWebPaymentFragment>screen(a -> i -> {
            // Top-up web payment, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Here app config comes before the fragment in the argument list.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i, () ->
                ru.mibetec.client.ui.top_up.payment.TopUpPaymentPresenterFactory_CreatePresenterFactory.newInstance(
                    new ru.mibetec.client.ui.top_up.payment.TopUpPaymentPresenterFactory(),
                    (ru.mibetec.model.appconfig.AppConfigRepository) appConfigProvider.get(), a, (strings.StringProvider) stringProvider.get()));
          }))
          .put(com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment>screen(a -> i -> {
            // Authorized profile with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // The trailing get() builds the presenter at injection from ten providers, including
            // white label and payment methods.
            i.setPresenter(com.zenberel.delivery.client.ui.profile.authorized.AuthorizedProfilePresenter_Factory.create(
                new com.zenberel.delivery.client.ui.profile.authorized.ProfilePresenterFactory(), appConfigProvider, regionProvider,
                phoneFormatUtilsProvider, authProvider, currentCountryProvider, stringProvider, applicationProvider,
                currencyFormatterProvider, whiteLabelProvider, paymentMethodProvider).get());
          }))
          .put(com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragment>screen(a -> i -> {
            // The test utilities list with its own setter. Every member below is taken at
            // injection, so opening it forces each of these singletons to exist.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // Memoized app config.
            com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragmentInjector.injectAppConfigProvider(i,
                (ru.mibetec.model.appconfig.AppConfigRepository) appConfigProvider.get());
            // Region repository.
            com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragmentInjector.injectRegionsProvider(i,
                (ru.mibetec.model.region.RegionRepository) regionProvider.get());
            // Translations.
            com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragmentInjector.injectTranslationsProvider(i,
                (ru.mibetec.base.translations.TranslationsProvider) translationsProvider.get());
            // Remote config.
            com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragmentInjector.injectFirebaseConfigProvider(i,
                (FirebaseConfigProviderContract) firebaseConfigProvider.get());
            // Auto-update provider.
            com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragmentInjector.injectAutoUpdateProvider(i,
                (com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider) autoUpdateProvider.get());
            // String provider.
            com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragmentInjector.injectStrings(i, activityDependencies(this));
            // Chat.
            com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragmentInjector.injectChat(i, (ChatMessengerFacade) chatProvider.get());
            // The holiday presenter App also holds.
            com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragmentInjector.injectHolidayProvider(i,
                (holiday.HolidayPresenter) holidayWatchdogProvider.get());
            // Country provider.
            com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragmentInjector.injectCountryProvider(i,
                (CountryProviderContract) countryProvider.get());
            // Experiments.
            com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragmentInjector.injectExperimentsConfigProvider(i,
                (ru.mibetec.client.model.experiments.ExperimentsConfigProvider) experimentsProvider.get());
            // Auth.
            com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragmentInjector.injectAuthProvider(i,
                (AuthProviderContract) authProvider.get());
            // Survey.
            com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragmentInjector.injectSurveyProvider(i,
                (ru.mibetec.model.survey.SurveyProviderContract) surveyProvider.get());
            // Push token manager.
            com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragmentInjector.injectPushTokenProvider(i,
                (ru.mibetec.push_token.PushTokenManager) pushTokenManagerProvider.get());
            // Clipboard.
            com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragmentInjector.injectClipBoardProvider(i,
                (clipboard.ClipboardProvider) clipboardProvider.get());
            // The JSON storage.
            com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragmentInjector.injectStorage(i,
                (KeyValueStorage) jsonStorageProvider.get());
            // Onboarding storage.
            com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragmentInjector.injectOnboardingControl(i,
                (ru.mibetec.client.ui.onboarding.OnboardingStorage) onboardingStorageProvider.get());
            // The app database.
            com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragmentInjector.injectUserSettingsProvider(i,
                (app.model.room.AppDatabase) appDatabaseProvider.get());
          }))
          .put(com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideConfigFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideConfigFragment>screen(a -> i -> {
            // Override config screen with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // Memoized remote config.
            com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideConfigFragmentInjector.injectFirebaseConfigProvider(i,
                (FirebaseConfigProviderContract) firebaseConfigProvider.get());
            // Comes from the unscoped overrides provider, so this injection gets the object that
            // provider returns on this call.
            com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideConfigFragmentInjector.injectFieldCustomizer(i,
                (storage.PropertyAccessor) configOverridesProvider.get());
          }))
          .put(com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideValueFragment.class, AppComponentImpl.<com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideValueFragment>screen(a -> i -> {
            // Override value, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The value screen stands in a bottom-panel flow, whose router closes it.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i, com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideValuePresenterFactory.create(new com.zenberel.delivery.client.ui.test_utils.override_configs.OverridePresenterFactory(),
                InstanceFactory.create(a), configStorageProvider,
                () -> flowRouter(a)));
          }))
          .put(com.zenberel.delivery.client.ui.test_utils.test_notification.TestNotificationFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.test_utils.test_notification.TestNotificationFragment>screen(a -> i -> {
            // Test notification screen with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // The same notification display the push services use.
            com.zenberel.delivery.client.ui.test_utils.test_notification.TestNotificationInjector.injectNotificationDisplay(i,
                (com.zenberel.delivery.client.notifications.display.NotificationDisplay) notificationDisplayProvider.get());
          }))
          .put(com.zenberel.delivery.client.ui.test_utils.mintsifry.TestMintsifryFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.test_utils.mintsifry.TestMintsifryFragment>screen(
                  a -> i -> i.setAndroidInjector(dispatchingAndroidInjector(this))))
          .put(ru.mibetec.client.ui.app_report.AppReportFlowFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.app_report.AppReportFlowFragment>screen(a -> i -> {
            // App report flow, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The flow's screens come from uiModule.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                ru.mibetec.client.ui.app_report.AppReportFlowPresenterFactory_CreatePresenterFactory.create(
                    new ru.mibetec.client.ui.app_report.AppReportFlowPresenterFactory(), InstanceFactory.create(a),
                    AppReportFactory.create(uiModule)));
          }))
          .put(ru.mibetec.client.ui.app_report.report.AppReportFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.app_report.report.AppReportFragment>screen(a -> i -> {
            // Report page, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The file log tree is the same one the startup task in injectApp plants, so the
            // report reads the log file that App writes.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                ru.mibetec.client.ui.app_report.report.AppReportPresenterFactory_CreatePresenterFactory.create(
                    new ru.mibetec.client.ui.app_report.report.AppReportPresenterFactory(), InstanceFactory.create(a),
                    stringProvider, appReportProvider, fileLogTreeProvider));
          }))
          .put(ru.mibetec.client.ui.app_report.submit.AppReportSubmitFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.app_report.submit.AppReportSubmitFragment>screen(a -> i -> {
            // Submit page, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Uses the memoized app report service.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                ru.mibetec.client.ui.app_report.submit.AppReportSubmitFactory.create(
                    new ru.mibetec.client.ui.app_report.submit.AppReportSubmitPresenterProvider(), InstanceFactory.create(a),
                    appReportProvider));
          }))
          .put(ru.mibetec.client.ui.app_report.success.AppReportSuccessFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.app_report.success.AppReportSuccessFragment>screen(a -> i -> {
            // Success page, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Needs only the fragment and strings.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                ru.mibetec.client.ui.app_report.success.AppReportSuccessFactory.create(
                    new ru.mibetec.client.ui.app_report.success.AppReportPresenterFactory(), InstanceFactory.create(a), stringProvider));
          }))
          .put(ru.mibetec.client.ui.app_report.fail.AppReportFailFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.app_report.fail.AppReportFailFragment>screen(a -> i -> {
            // Failure page, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Needs only the fragment and strings.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                ru.mibetec.client.ui.app_report.fail.AppReportFailPresenterFactory_CreatePresenterFactory.create(
                    new ru.mibetec.client.ui.app_report.fail.AppReportFailPresenterFactory(), InstanceFactory.create(a), stringProvider));
          }))
          .put(ru.mibetec.client.ui.survey.shared.SurveyFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.survey.shared.SurveyFragment>screen(a -> i -> {
            // Shared survey page, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Reads strings and auth.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                ru.mibetec.client.ui.survey.shared.SurveyPresenterFactory_CreatePresenterFactory.create(
                    new ru.mibetec.client.ui.survey.shared.SurveyPresenterFactory(), InstanceFactory.create(a), stringProvider,
                    authProvider));
          }))
          .put(ru.mibetec.client.ui.survey.standalone.StandaloneSurveyFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.survey.standalone.StandaloneSurveyFragment>screen(a -> i -> {
            // Standalone survey, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Reads survey and strings.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                ru.mibetec.client.ui.survey.standalone.StandaloneSurveyPresenterFactory_CreatePresenterFactory.create(
                    new ru.mibetec.client.ui.survey.standalone.StandaloneSurveyPresenterFactory(), InstanceFactory.create(a),
                    surveyProvider, stringProvider));
          }))
          .put(ru.mibetec.client.ui.notification_center.NotificationCenterFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.notification_center.NotificationCenterFragment>screen(a -> i -> {
            // Notification center with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // The center's provider comes first in the arguments, then strings, the fragment and
            // auth.
            ru.mibetec.client.ui.notification_center.NotificationCenterInjector.injectPresenterProvider(i, ru.mibetec.client.ui.notification_center.NotificationCenterPresenterFactory_CreatePresenterFactory.create(
                new ru.mibetec.client.ui.notification_center.NotificationCenterPresenterFactory(), notificationCenterProvider, stringProvider, InstanceFactory.create(a),
                authProvider));
          }))
          .put(ru.mibetec.client.ui.notification_center.page.NotificationCenterPageFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.notification_center.page.NotificationCenterPageFragment>screen(a -> i -> {
            // Notification center page with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // Also reads clipboard and the date and currency formatters.
            ru.mibetec.client.ui.notification_center.page.NotificationCenterPageFragmentInjector.injectPresenterProvider(i,
                ru.mibetec.client.ui.notification_center.page.NotificationCenterPagePresenter_Factory.create(new ru.mibetec.client.ui.notification_center.page.NotificationCenterPagePresentationModule(),
                    notificationCenterProvider, stringProvider, InstanceFactory.create(a), clipboardProvider, dateFormatterProvider,
                    currencyFormatterProvider));
          }))
          .put(ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragment>screen(a -> i -> {
            // Notification details with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // Same inputs as the page entry above, through a different factory.
            ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragmentInjector.injectPresenterProvider(i,
                ru.mibetec.client.ui.notification_center.details.NotificationDetailsPresenterFactory_CreatePresenterFactory.create(new ru.mibetec.client.ui.notification_center.details.NotificationDetailsPresenterFactory(),
                    notificationCenterProvider, stringProvider, InstanceFactory.create(a), clipboardProvider, dateFormatterProvider,
                    currencyFormatterProvider));
          }))
          .put(com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsFragment>screen(a -> i -> {
            // Client notification settings with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // Reads white label, app config, strings and the currency formatter.
            com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsFragmentInjector.injectDependency(i,
                com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsPresenterFactory_CreatePresenterFactory.create(
                    new com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsPresenterFactory(),
                    whiteLabelProvider, appConfigProvider, stringProvider, currencyFormatterProvider));
            // Receives the memoized string provider.
            com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsFragmentInjector.injectAnalytics(i,
                activityDependencies(this));
          }))
          .put(ru.mibetec.client.ui.maintenance_mode.MaintenanceFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.maintenance_mode.MaintenanceFragment>screen(a -> i -> {
            // Maintenance screen, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Reads maintenance and app config.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i, ru.mibetec.client.ui.maintenance_mode.MaintenancePresenterFactory_CreatePresenterFactory.create(
                new ru.mibetec.client.ui.maintenance_mode.MaintenancePresenterFactory(), InstanceFactory.create(a), stringProvider,
                maintenanceProvider, appConfigProvider));
          }))
          .put(ru.mibetec.ui.migration_popup.MigrationPopupFragment.class,
              AppComponentImpl.<ru.mibetec.ui.migration_popup.MigrationPopupFragment>screen(a -> i -> {
            // Migration popup with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // The trailing get() builds the presenter at injection.
            i.setPresenter(ru.mibetec.ui.migration_popup.MigrationPopupPresenterFactory_CreateFactory.create(
                new ru.mibetec.ui.migration_popup.MigrationPopupPresenterFactory(), migrationPopupProvider, stringProvider,
                InstanceFactory.create(a)).get());
          }))
          .put(ru.mibetec.client.ui.white_label.promotion.WhiteLabelPromotionFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.white_label.promotion.WhiteLabelPromotionFragment>screen(a -> i -> {
            // White-label promotion, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Reads white label and strings.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i, ru.mibetec.client.ui.white_label.promotion.WhiteLabelPromotionPresenterFactory_CreateFactory.create(
                new ru.mibetec.client.ui.white_label.promotion.WhiteLabelPromotionPresenterFactory(), InstanceFactory.create(a),
                whiteLabelProvider, stringProvider));
          }))
          .put(ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragment>screen(a -> i -> {
            // White-label signature, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The only screen that reads composeOrderDraftProvider.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i, ru.mibetec.client.ui.white_label.WhiteLabelSignaturePresenterFactory_CreatePresenterFactory.create(
                new ru.mibetec.client.ui.white_label.WhiteLabelSignaturePresenterFactory(), InstanceFactory.create(a),
                whiteLabelProvider, stringProvider, currencyFormatterProvider, appConfigProvider, composeOrderDraftProvider));
          }))
          .put(ru.mibetec.base.ui.trivial.TrivialFlowFragment.class, AppComponentImpl.<ru.mibetec.base.ui.trivial.TrivialFlowFragment>screen(a -> i -> {
            // Generic flow container, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // A new IntroCoordinator is created on each injection.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i, ru.mibetec.base.ui.trivial.TrivialFlowPresenter_Factory.create(new ru.mibetec.base.ui.trivial.IntroCoordinator(), InstanceFactory.create(a)));
          }))
          .put(ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment.class, AppComponentImpl.<ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment>screen(a -> i -> {
            // Bottom-panel flow with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // Its presenter factory gets only the fragment.
            i.setPresenterProvider(ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowPresenter_Factory.create(new ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowPresenterFactory(),
                InstanceFactory.create(a)));
          }))
          .put(com.zenberel.delivery.client.ui.utils.PhotoViewFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.utils.PhotoViewFragment>screen(
                  a -> i -> i.setAndroidInjector(dispatchingAndroidInjector(this))))
          .put(com.zenberel.delivery.client.ui.maps.MapWrapperFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.maps.MapWrapperFragment>screen(a -> i -> {
            // This fragment's injector setter is named setInjector.
            i.setInjector(dispatchingAndroidInjector(this));
            // Receives the memoized app config.
            i.setProvider((ru.mibetec.model.appconfig.AppConfigRepository) appConfigProvider.get());
          }))
          .put(com.zenberel.delivery.client.ui.statistics.StatisticsFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.statistics.StatisticsFragment>screen(a -> i -> {
            // Statistics with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // Reads statistics, the currency and date formatters, country and strings.
            i.setViewModelProvider(com.zenberel.delivery.client.ui.statistics.StatisticsViewModelFactory.create(
                new com.zenberel.delivery.client.ui.statistics.StatisticsPresentationModule(), InstanceFactory.create(a),
                statisticsProvider, currencyFormatterProvider, dateFormatterProvider, countryProvider, stringProvider));
          }))
          .put(ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersFragment.class, AppComponentImpl.<ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersFragment>screen(a -> i -> {
            // Unauthorized orders, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Reads the holiday presenter and strings.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i, ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersPresenterFactory.create(new ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersPresenterProvider(),
                InstanceFactory.create(a), holidayWatchdogProvider, stringProvider));
          }))
          .put(com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment>screen(a -> i -> {
            // Notification permission dialog, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Reads the deferred router and the memoized permission store.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i, com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionPresenterFactory_CreatePresenterFactory.create(
                new com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionPresenterFactory(), InstanceFactory.create(a), stringProvider,
                () -> flowRouter(a), notificationPermissionProvider));
            // Receives the DEFAULT object from PermissionRouterHolder's companion.
            com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragmentMembersInjector.injectPresenter(i, settings.PermissionRouterHolder.Companion.getDEFAULT());
          }))
          .put(com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionFragment>screen(a -> i -> {
            // Location permission dialog, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Needs the fragment, strings and the deferred router.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i, com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionPresenterFactory_CreatePresenterFactory.create(
                new com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionPresenterFactory(), InstanceFactory.create(a), stringProvider, () -> flowRouter(a)));
            // Receives the same DEFAULT object as the notification dialog.
            com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionFragmentMembersInjector.injectPresenter(i, settings.PermissionRouterHolder.Companion.getDEFAULT());
          }))
          .put(ru.mibetec.model.reset_password.ResetPasswordFragment.class, AppComponentImpl.<ru.mibetec.model.reset_password.ResetPasswordFragment>screen(a -> i -> {
            // Password reset with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // A new reset-password repository factory is created on each injection over the
            // network factory.
            i.setViewModelProvider(ru.mibetec.model.reset_password.ResetPasswordViewModelFactory.create(new ru.mibetec.model.reset_password.ResetPasswordPresentationModule(),
                InstanceFactory.create(a), () -> flowRouter(a), stringProvider, phoneFormatUtilsProvider,
                ru.mibetec.model.reset_password.ResetPasswordRepositoryFactory.create(new ru.mibetec.model.reset_password.ResetPasswordProviderFactory(), apiProvider), authProvider));
          }))
          .put(com.zenberel.delivery.client.notifications.service.FirebaseNotificationService.class,
              AppComponentImpl.<com.zenberel.delivery.client.notifications.service.FirebaseNotificationService>screen(a -> i -> {
            // Push services have no Android injector field. Only these three members are set.
            com.zenberel.delivery.client.notifications.service.FirebaseNotificationService_MembersInjector.injectNotificationDisplay(i,
                (com.zenberel.delivery.client.notifications.display.NotificationDisplay) notificationDisplayProvider.get());
            // Memoized. It is the same object MainActivity and the confirmation screen receive.
            com.zenberel.delivery.client.notifications.service.FirebaseNotificationService_MembersInjector.injectMessageHandler(i,
                (orderdetail.DetailOrderIntentFactory) detailOrderIntentFactoryProvider.get());
            // The notification presenter provider is unscoped, so each service instance gets its
            // own presenter.
            com.zenberel.delivery.client.notifications.service.FirebaseNotificationService_MembersInjector.injectPresenter(i,
                (com.zenberel.delivery.client.notifications.service.NotificationServicePresenter) notificationPresenterProvider.get());
          }))
          .put(com.zenberel.delivery.client.notifications.service.HuaweiNotificationService.class,
              AppComponentImpl.<com.zenberel.delivery.client.notifications.service.HuaweiNotificationService>screen(a -> i -> {
            // Same three members, from the same providers, as the entry above.
            com.zenberel.delivery.client.notifications.service.HuaweiNotificationService_MembersInjector.injectNotificationDisplay(i,
                (com.zenberel.delivery.client.notifications.display.NotificationDisplay) notificationDisplayProvider.get());
            com.zenberel.delivery.client.notifications.service.HuaweiNotificationService_MembersInjector.injectMessageHandler(i,
                (orderdetail.DetailOrderIntentFactory) detailOrderIntentFactoryProvider.get());
            com.zenberel.delivery.client.notifications.service.HuaweiNotificationService_MembersInjector.injectPresenter(i,
                (com.zenberel.delivery.client.notifications.service.NotificationServicePresenter) notificationPresenterProvider.get());
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.ComposeOrderRootFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.ComposeOrderRootFragment>screen(a -> i -> {
            // Compose-order root with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // One module instance is shared by the holder and presenter factories below.
            com.zenberel.delivery.client.ui.orders.compose.ComposeOrderRootModule m = new com.zenberel.delivery.client.ui.orders.compose.ComposeOrderRootModule();
            // The holder is memoized for this injection. It goes into the presenter factory and
            // onto the fragment, so both use one holder.
            Provider holder = DoubleCheck.provider(com.zenberel.delivery.client.ui.orders.compose.ComposeOrderRootModule_ProvideFormReferenceHolderFactory.create(
                m, InstanceFactory.create(a), composeOrderStoreProvider));
            // The presenter is memoized per injection. Its lambda inputs create a new store, a new
            // volume-discount storage, a new template formatter and a new report module on each
            // get().
            com.zenberel.delivery.client.ui.orders.compose.ComposeOrderRootFragmentMembersInjector.injectPresenterProvider(i, DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.ComposeOrderRootModule_ProvidePresenterFactory.create(m, InstanceFactory.create(a),
                    composeOrderStoreProvider, () -> new app.compose.order.ComposeOrderStoreFactory().create((KeyValueStorage) jsonStorageProvider.get()),
                    authProvider, mibetecAnalyticsProvider, holder, globalErrorHandlerProvider, stringProvider, currencyFormatterProvider, orderProvider,
                    () -> new ru.mibetec.ui.volume_discount.VolumeDiscountModule().createVolumeDiscountStorage((KeyValueStorage) jsonStorageProvider.get()),
                    syveViaProvider, jsonStorageProvider, firebaseConfigProvider, () -> templateFormatter(this),
                    () -> new gst.AppReportPresenterModule((KeyValueStorage) jsonStorageProvider.get()))));
            // Calls get() on the same holder the presenter factory received.
            com.zenberel.delivery.client.ui.orders.compose.ComposeOrderRootFragmentMembersInjector.injectFormSharedReferenceHolder(i,
                (com.zenberel.delivery.client.ui.orders.compose.ComposeOrderFormSharedReferenceHolder) holder.get());
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.confirmation.ComposeOrderConfirmationFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.confirmation.ComposeOrderConfirmationFragment>screen(a -> i -> {
            // Confirmation with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // The same module instance feeds the presenter factory and the inline confirmation
            // factory.
            com.zenberel.delivery.client.ui.orders.compose.confirmation.ComposeOrderConfirmationPresenterFactory m = new com.zenberel.delivery.client.ui.orders.compose.confirmation.ComposeOrderConfirmationPresenterFactory();
            // Receives the memoized string provider.
            com.zenberel.delivery.client.ui.orders.compose.confirmation.ComposeOrderConfirmationFragmentInjector.injectResourceProvider(i, (strings.StringProvider) stringProvider.get());
            // Receives the memoized order-detail intent factory.
            com.zenberel.delivery.client.ui.orders.compose.confirmation.ComposeOrderConfirmationFragmentInjector.injectNavigator(i,
                (orderdetail.DetailOrderIntentFactory) detailOrderIntentFactoryProvider.get());
            // newInstance builds the presenter now, with a new phone validator factory for this
            // injection.
            com.zenberel.delivery.client.ui.orders.compose.confirmation.ComposeOrderConfirmationFragmentInjector.injectPresenterProvider(i,
                com.zenberel.delivery.client.ui.orders.compose.confirmation.ComposeOrderConfirmationPresenterFactory_CreatePresenterFactory.newInstance(m, InstanceFactory.create(a),
                    currentCountryProvider, appConfigProvider, firebaseConfigProvider, orderProvider, bankCardProvider, surveyProvider,
                    com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidatorFactory.create(
                        new com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidatorModule(), apiProvider, otpRetrieverProvider),
                    phoneFormatUtilsProvider, stringProvider, globalErrorHandlerProvider, dateFormatterProvider, clockProvider, authProvider,
                    com.zenberel.delivery.client.ui.orders.compose.confirmation.ComposeOrderConfirmationFactory.create(m, InstanceFactory.create(a)),
                    currencyFormatterProvider, regionProvider, composeOrderInfoProvider));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.trucks.TrucksErrorFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.trucks.TrucksErrorFragment>screen(a -> i -> {
            // Trucks error with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // Uses the deferred router and strings.
            i.setViewModelProvider(com.zenberel.delivery.client.ui.orders.compose.trucks.TrucksErrorPresenterFactory.create(
                new com.zenberel.delivery.client.ui.orders.compose.trucks.TrucksErrorPresentationModule(), InstanceFactory.create(a), () -> flowRouter(a), stringProvider));
          }))
          .put(com.zenberel.delivery.client.ui.orders.select_delivery_type.DeliveryTypeSelectorFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.select_delivery_type.DeliveryTypeSelectorFragment>screen(a -> i -> {
            // Delivery type selector with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // Also reads the JSON storage and syveVia.
            i.setViewModelProvider(com.zenberel.delivery.client.ui.orders.select_delivery_type.DeliveryTypeSelectorViewModelFactory.create(
                new com.zenberel.delivery.client.ui.orders.select_delivery_type.DeliveryTypeSelectorPresentationModule(), InstanceFactory.create(a), () -> flowRouter(a),
                stringProvider, jsonStorageProvider, syveViaProvider));
          }))
          .put(com.zenberel.delivery.client.ui.orders.gst.SelfAddGstinFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.gst.SelfAddGstinFragment>screen(a -> i -> {
            // GSTIN entry with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // Uses the deferred router, strings and auth.
            i.setViewModelProvider(com.zenberel.delivery.client.ui.orders.gst.SelfAddGstinViewModelFactory.create(
                new com.zenberel.delivery.client.ui.orders.gst.SelfAddGstinPresentationModule(), InstanceFactory.create(a), () -> flowRouter(a), stringProvider, authProvider));
          }))
          .put(com.zenberel.delivery.client.ui.orders.geo_link_address.GeoLinkAddressFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.geo_link_address.GeoLinkAddressFragment>screen(a -> i -> {
            // Geo-link address flow with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // The flow's screens come from uiModule.
            i.setViewModelProvider(com.zenberel.delivery.client.ui.orders.geo_link_address.GeoLinkAddressPresenterFactory.create(
                new com.zenberel.delivery.client.ui.orders.geo_link_address.GeoLinkAddressFlowPresentationModule(), InstanceFactory.create(a), () -> flowRouter(a),
                GeoLinkAddressFactory.create(uiModule)));
          }))
          .put(com.zenberel.delivery.client.ui.orders.geo_link_address.address.type.AddressTypeFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.geo_link_address.address.type.AddressTypeFragment>screen(a -> i -> {
            // Address type, first step of that flow.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // The address step is the flow's first: its back leaves the flow, through the router of the panel the flow stands in.
            i.setViewModelProvider(com.zenberel.delivery.client.ui.orders.geo_link_address.address.type.AddressTypeViewModelFactory.create(
                new com.zenberel.delivery.client.ui.orders.geo_link_address.address.type.AddressTypePresentationModule(), InstanceFactory.create(a), () -> flowRouter(a.getParentFragment()),
                geocoderProvider, stringProvider));
          }))
          .put(com.zenberel.delivery.client.ui.orders.geo_link_address.delivery.type.DeliveryTypeFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.geo_link_address.delivery.type.DeliveryTypeFragment>screen(a -> i -> {
            // Delivery type step with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // Each get() of the services lambda wraps syveVia in a new AvailableServicesProvider.
            i.setViewModelProvider(com.zenberel.delivery.client.ui.orders.geo_link_address.delivery.type.DeliveryTypeViewModelFactory.create(
                new com.zenberel.delivery.client.ui.orders.geo_link_address.delivery.type.DeliveryTypePresentationModule(), InstanceFactory.create(a), () -> flowRouter(a),
                stringProvider, () -> new services.AvailableServicesProvider((ru.mibetec.model.tariff_details.SyveViaStore) syveViaProvider.get()),
                vehicleFormTypeProvider, firebaseConfigProvider));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.title.ComposeOrderTitleFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.title.ComposeOrderTitleFragment>screen(a -> i -> {
            // Title block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // The block's module is also the form locator that blockForm receives.
            com.zenberel.delivery.client.ui.orders.compose.blocks.title.ComposeOrderTitlePresenterFactory m = new com.zenberel.delivery.client.ui.orders.compose.blocks.title.ComposeOrderTitlePresenterFactory();
            // blockForm makes a memoized form provider for this block, which the memoized
            // presenter reads.
            com.zenberel.delivery.client.ui.orders.compose.blocks.title.ComposeOrderTitleMembersInjector.injectMembers(i, DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.title.TitlePresenterFactory.create(m, InstanceFactory.create(a), blockForm(m, a))));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ComposeOrderSubtitleFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ComposeOrderSubtitleFragment>screen(a -> i -> {
            // Subtitle block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ComposeOrderSubtitlePresenterFactory m = new com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ComposeOrderSubtitlePresenterFactory();
            // Same pattern as the title block: a per-injection form provider, then a memoized
            // presenter.
            com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ComposeOrderSubtitleMembersInjector.injectMembers(i, DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.SubtitlePresenterFactory.create(m, InstanceFactory.create(a), blockForm(m, a))));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.space.ComposeOrderSpaceFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.space.ComposeOrderSpaceFragment>screen(a -> i -> {
            // Spacer block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            com.zenberel.delivery.client.ui.orders.compose.blocks.space.ComposeOrderSpacePresenterFactory m = new com.zenberel.delivery.client.ui.orders.compose.blocks.space.ComposeOrderSpacePresenterFactory();
            // Same block-form pattern, through the spacer's injector.
            com.zenberel.delivery.client.ui.orders.compose.blocks.space.ComposeOrderSpaceFragmentInjector.injectProvider(i, DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.space.ComposeOrderSpacePresenter_Factory.create(m, InstanceFactory.create(a), blockForm(m, a))));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.service_availability_info.ServiceAvailabilityInfoFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.service_availability_info.ServiceAvailabilityInfoFragment>screen(a -> i -> {
            // Service availability block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            com.zenberel.delivery.client.ui.orders.compose.blocks.service_availability_info.ServiceAvailabilityInfoPresenterFactory m = new com.zenberel.delivery.client.ui.orders.compose.blocks.service_availability_info.ServiceAvailabilityInfoPresenterFactory();
            // Same block-form pattern.
            com.zenberel.delivery.client.ui.orders.compose.blocks.service_availability_info.ServiceAvailabilityInfoFragmentInjector.injectProvider(i, DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.service_availability_info.ServiceAvailabilityInfoPresenter_Factory.create(m, InstanceFactory.create(a), blockForm(m, a))));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ComposeOrderAddAddressFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ComposeOrderAddAddressFragment>screen(a -> i -> {
            // Add-address block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ComposeOrderAddAddressPresenterFactory m = new com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ComposeOrderAddAddressPresenterFactory();
            // This presenter also reads strings, and it takes no fragment instance.
            i.setPresenterProvider(DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ComposeOrderAddAddressPresenter_Factory.create(m, blockForm(m, a), stringProvider)));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.address.ComposeOrderAddressFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.address.ComposeOrderAddressFragment>screen(a -> i -> {
            // Address block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            com.zenberel.delivery.client.ui.orders.compose.blocks.address.ComposeOrderAddressFactory m = new com.zenberel.delivery.client.ui.orders.compose.blocks.address.ComposeOrderAddressFactory();
            // Receives the DEFAULT object from PermissionRouterHolder.
            com.zenberel.delivery.client.ui.orders.compose.blocks.address.ComposeOrderAddressFragmentBinder.setResultListener(i, settings.PermissionRouterHolder.Companion.getDEFAULT());
            // The memoized presenter factory takes nineteen inputs, including a new
            // delivery-interval factory for this injection.
            com.zenberel.delivery.client.ui.orders.compose.blocks.address.ComposeOrderAddressFragmentBinder.setNavigator(i, DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.address.ComposeOrderAddressFactory_CreatePresenterFactory.create(m, InstanceFactory.create(a),
                    blockForm(m, a), addressSuggestionProvider, locationProvider, geocoderProvider,
                    com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalFactory.create(
                        new com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalModule(), apiProvider, timeZoneProvider),
                    dateFormatterProvider, timeZoneProvider, clockProvider, stringProvider, firebaseConfigProvider, countryProvider,
                    com.zenberel.delivery.client.ui.orders.compose.blocks.address.ComposeOrderAddressFactory_CreateDecorationFactory.create(m, InstanceFactory.create(a)),
                    () -> templateFormatter(this), currencyFormatterProvider, regionProvider, orderProvider, composeOrderInfoProvider)));
            // Receives the phone utils taken at injection.
            com.zenberel.delivery.client.ui.orders.compose.blocks.address.ComposeOrderAddressFragmentBinder.setPresenter(i, (phone.PhoneFormatUtils) phoneFormatUtilsProvider.get());
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment>screen(a -> i -> {
            // Dialog fragments use the BaseDialogFragment members injector.
            dialogs.BaseDialogFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Reads time zone, date formatter and strings.
            com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragmentInjector.injectPresenterProvider(i, com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerPresenterFactory.create(
                new com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerPresentationModule(), timeZoneProvider, dateFormatterProvider, stringProvider, InstanceFactory.create(a)));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment>screen(a -> i -> {
            // Same-day picker, through the dialog injector.
            dialogs.BaseDialogFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Creates its own delivery-interval factory, separate from the address block's.
            com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragmentInjector.injectProvider(i, com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerPresenter_Factory.create(
                new com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerPresenterFactory(), InstanceFactory.create(a),
                com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalFactory.create(
                    new com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalModule(), apiProvider, timeZoneProvider),
                dateFormatterProvider, stringProvider));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsFragment>screen(a -> i -> {
            // Courier instructions, through the dialog injector.
            dialogs.BaseDialogFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The currency formatter is taken at injection.
            com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsFragmentInjector.injectCurrencyFormatUtils(i,
                ((currency.input.CurrencyFormatProvider) currencyFormatterProvider.get()).getFormatter());
            // Reads the error handler, app config, auth and currency.
            com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsFragmentInjector.injectProvider(i, com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsPresenter_Factory.create(
                new com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsPresenterFactory(), stringProvider, InstanceFactory.create(a), globalErrorHandlerProvider,
                appConfigProvider, authProvider, currencyFormatterProvider));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.ComposeOrderCompletedAddressFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.ComposeOrderCompletedAddressFragment>screen(a -> i -> {
            // Completed address block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.CompletedAddressPresenterFactory m = new com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.CompletedAddressPresenterFactory();
            // Same block-form pattern, with strings.
            i.setPresenterProvider(DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.CompletedAddressPresenterFactory_CreatePresenterFactory.create(m, InstanceFactory.create(a), blockForm(m, a), stringProvider)));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.ComposeOrderCargoDimensionsFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.ComposeOrderCargoDimensionsFragment>screen(a -> i -> {
            // Cargo dimensions block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.ComposeOrderCargoDimensionsModule m = new com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.ComposeOrderCargoDimensionsModule();
            // This presenter takes no fragment instance.
            i.setPresenterProvider(DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.CargoDimensionsPresenterFactory.create(m, blockForm(m, a), stringProvider)));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ComposeOrderClientPhoneFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ComposeOrderClientPhoneFragment>screen(a -> i -> {
            // Client phone block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ComposeOrderClientPhonePresenterFactory m = new com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ComposeOrderClientPhonePresenterFactory();
            // Same block-form pattern, with strings.
            i.setPresenterProvider(DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ClientPhonePresenterFactory.create(m, blockForm(m, a), stringProvider)));
            // Receives the phone utils taken at injection.
            com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ClientPhoneFragmentInjector.injectPhoneFormatter(i, (phone.PhoneFormatUtils) phoneFormatUtilsProvider.get());
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance.ComposeOrderFixedInsuranceFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance.ComposeOrderFixedInsuranceFragment>screen(a -> i -> {
            // Fixed insurance block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance.FixedInsurancePresenterFactory m = new com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance.FixedInsurancePresenterFactory();
            // Also reads the currency formatter.
            i.setPresenterProvider(DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance.FixedInsurancePresenterFactory_CreatePresenterFactory.create(m, blockForm(m, a), stringProvider, currencyFormatterProvider)));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ComposeOrderFormTypeFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ComposeOrderFormTypeFragment>screen(a -> i -> {
            // Form type block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ComposeOrderFormTypePresenterFactory m = new com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ComposeOrderFormTypePresenterFactory();
            // Reads syveVia, app config and currency.
            com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ComposeOrderFormTypeFragmentInjector.injectProvider(i, DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ComposeOrderFormTypePresenterFactory_CreateFactory.create(m, blockForm(m, a), stringProvider,
                    syveViaProvider, appConfigProvider, currencyFormatterProvider)));
          }))
          .put(ru.mibetec.ui.tariff_details.details.SyveViaFragment.class,
              AppComponentImpl.<ru.mibetec.ui.tariff_details.details.SyveViaFragment>screen(a -> i -> {
            // Tariff details screen with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // The presenter is memoized per injection and takes a new AppConfigProvider from the
            // app.resource package.
            ru.mibetec.ui.tariff_details.details.SyveViaFragmentInjector.injectFragment(i, DoubleCheck.provider(
                app.resource.SyveViaPresenterFactory.create(new app.resource.AppConfigProvider(), syveViaProvider, stringProvider, InstanceFactory.create(a))));
          }))
          .put(ru.mibetec.ui.tariff_details.page.SyveViaPageFragment.class,
              AppComponentImpl.<ru.mibetec.ui.tariff_details.page.SyveViaPageFragment>screen(a -> i -> {
            // Tariff page with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // Bound through SyveViaPageBinder with a memoized presenter.
            ru.mibetec.ui.tariff_details.page.SyveViaPageBinder.bindPresenter(i, DoubleCheck.provider(
                app.resource.SyveViaPagePresenterFactory.create(new app.resource.SyveViaPageModule(), syveViaProvider, InstanceFactory.create(a))));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ComposeOrderFormTypeUnavailableFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ComposeOrderFormTypeUnavailableFragment>screen(a -> i -> {
            // Form-type-unavailable block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ComposeOrderFormTypeUnavailablePresenterFactory m = new com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ComposeOrderFormTypeUnavailablePresenterFactory();
            // Same block-form pattern.
            com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ComposeOrderFormTypeUnavailableFragmentInjector.injectProvider(i, DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ComposeOrderFormTypeUnavailablePresenterFactory_CreatePresenterFactory.create(m, InstanceFactory.create(a), blockForm(m, a), stringProvider)));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ComposeOrderInsuranceFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ComposeOrderInsuranceFragment>screen(a -> i -> {
            // Insurance block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ComposeOrderInsurancePresenterFactory m = new com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ComposeOrderInsurancePresenterFactory();
            // The template formatter lambda builds a new formatter on each get().
            com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ComposeOrderInsuranceFragmentInjector.injectPresenterProvider(i, DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ComposeOrderInsurancePresenterProvider.create(m, InstanceFactory.create(a), blockForm(m, a),
                    stringProvider, currencyFormatterProvider, () -> templateFormatter(this))));
            // The currency formatter is taken at injection.
            com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ComposeOrderInsuranceFragmentInjector.injectCurrencyFormatter(i,
                ((currency.input.CurrencyFormatProvider) currencyFormatterProvider.get()).getFormatter());
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2.ComposeOrderInsuranceFragmentV2.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2.ComposeOrderInsuranceFragmentV2>screen(a -> i -> {
            // Second insurance block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2.ComposeOrderInsurancePresenterFactoryV2 m = new com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2.ComposeOrderInsurancePresenterFactoryV2();
            // Same inputs as the first insurance block, minus the template formatter.
            com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2.ComposeOrderInsuranceFragmentV2Injector.injectPresenterProvider(i, DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2.ComposeOrderInsurancePresenterV2Provider.create(m, InstanceFactory.create(a), blockForm(m, a),
                    stringProvider, currencyFormatterProvider)));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ComposeOrderMatterFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ComposeOrderMatterFragment>screen(a -> i -> {
            // Matter block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ComposeOrderMatterPresenterFactory m = new com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ComposeOrderMatterPresenterFactory();
            // Reads compose-order info with the block form.
            com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ComposeOrderMatterFragmentMembersInjector.injectPresenter(i, DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ComposeOrderMatterPresenterFactory_BindComposeOrderMatterPresenterFactory.create(m, blockForm(m, a), composeOrderInfoProvider, stringProvider)));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ComposeOrderPaymentFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ComposeOrderPaymentFragment>screen(a -> i -> {
            // Payment block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            com.zenberel.delivery.client.ui.orders.compose.blocks.payment.PaymentPresenterFactory m = new com.zenberel.delivery.client.ui.orders.compose.blocks.payment.PaymentPresenterFactory();
            // Reads auth, bank cards, formatters, app config and payment methods.
            com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ComposeOrderPaymentFragmentMembersInjector.injectPresenter(i, DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ComposeOrderPaymentPresenterFactory.create(m, blockForm(m, a), authProvider, bankCardProvider,
                    stringProvider, timeZoneProvider, dateFormatterProvider, currencyFormatterProvider, appConfigProvider, paymentMethodProvider)));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ComposeOrderPaymentAddressFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ComposeOrderPaymentAddressFragment>screen(a -> i -> {
            // Payment address block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ComposeOrderPaymentAddressPresenterFactory m = new com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ComposeOrderPaymentAddressPresenterFactory();
            // Same block-form pattern, with strings.
            com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ComposeOrderPaymentAddressFragmentInjector.injectRouter(i, DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.PaymentAddressPresenterFactory.create(m, blockForm(m, a), stringProvider)));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ComposeOrderPromoCodeFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ComposeOrderPromoCodeFragment>screen(a -> i -> {
            // Promo code block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ComposeOrderPromoCodePresenterFactory m = new com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ComposeOrderPromoCodePresenterFactory();
            // A new promo-code API factory is created on each injection over the network factory.
            com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.PromoCodeFragmentInjector.injectRouter(i, DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.PromoCodePresenterFactory.create(m, blockForm(m, a), stringProvider, InstanceFactory.create(a),
                    currencyFormatterProvider, authProvider, firebaseConfigProvider,
                    ru.mibetec.model.promo_code.PromoCodeApiFactory.create(new ru.mibetec.model.promo_code.PromoCodeProviderFactory(), apiProvider), regionProvider)));
            // Receives the memoized string provider.
            com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.PromoCodeFragmentInjector.injectFormStore(i, (strings.StringProvider) stringProvider.get());
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.ComposeOrderRearrangeAddressFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.ComposeOrderRearrangeAddressFragment>screen(a -> i -> {
            // Rearrange block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.ComposeOrderRearrangeAddressPresenterFactory m = new com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.ComposeOrderRearrangeAddressPresenterFactory();
            // Same block-form pattern, with strings.
            com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.RearrangeAddressFragmentInjector.injectRouter(i, DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.RearrangeAddressPresenterFactory.create(m, blockForm(m, a), stringProvider)));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.ComposeOrderRouteOptimizationFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.ComposeOrderRouteOptimizationFragment>screen(a -> i -> {
            // Route optimization block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.RouteOptimizationPresenterFactory m = new com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.RouteOptimizationPresenterFactory();
            // Reads the block form, strings and the fragment.
            com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.RouteOptimizationFragmentInjector.injectProvider(i, DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.RouteOptimizationPresenter_Factory.create(m, blockForm(m, a), stringProvider, InstanceFactory.create(a))));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.OptimizeRouteProgressDialogFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.OptimizeRouteProgressDialogFragment>screen(a -> i -> {
            // Progress dialog, through the dialog injector.
            dialogs.BaseDialogFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Receives the memoized currency provider.
            com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.OptimizeRouteProgressDialogFragmentInjector.injectProgressPresenter(i, (currency.input.CurrencyFormatProvider) currencyFormatterProvider.get());
            // Receives the memoized string provider.
            com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.OptimizeRouteProgressDialogFragmentInjector.injectInteractor(i, (strings.StringProvider) stringProvider.get());
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ComposeOrderSwitchFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ComposeOrderSwitchFragment>screen(a -> i -> {
            // Switch block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ComposeOrderSwitchPresenterFactory m = new com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ComposeOrderSwitchPresenterFactory();
            // Also reads the currency formatter.
            com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ComposeOrderSwitchMembersInjector.injectMembers(i, DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.SwitchPresenterFactory.create(m, InstanceFactory.create(a), blockForm(m, a), stringProvider, currencyFormatterProvider)));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.transport.ComposeOrderVehicleTypeFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.transport.ComposeOrderVehicleTypeFragment>screen(a -> i -> {
            // Vehicle type block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            com.zenberel.delivery.client.ui.orders.compose.blocks.transport.ComposeOrderVehicleTypeBlock m = new com.zenberel.delivery.client.ui.orders.compose.blocks.transport.ComposeOrderVehicleTypeBlock();
            // Reads syveVia with the block form.
            com.zenberel.delivery.client.ui.orders.compose.blocks.transport.ComposeOrderVehicleTypeMembersInjector.injectMembers(i, DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.transport.VehicleTypePresenterFactory.create(m, blockForm(m, a), stringProvider, syveViaProvider)));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.ComposeOrderVehicleAndFormTypeFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.ComposeOrderVehicleAndFormTypeFragment>screen(a -> i -> {
            // Vehicle and form type block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.ComposeOrderVehicleAndFormTypePresenterFactory m = new com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.ComposeOrderVehicleAndFormTypePresenterFactory();
            // Reads syveVia and currency.
            com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.ComposeOrderVehicleAndFormTypeMembersInjector.injectMembers(i, DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.VehicleAndFormTypePresenterFactory.create(m, blockForm(m, a), stringProvider,
                    syveViaProvider, currencyFormatterProvider)));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ComposeOrderTransportAndWeightFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ComposeOrderTransportAndWeightFragment>screen(a -> i -> {
            // Transport and weight block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ComposeOrderTransportAndWeightPresenterFactory m = new com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ComposeOrderTransportAndWeightPresenterFactory();
            // Reads the fragment and syveVia.
            i.setPresenterProvider(DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ComposeOrderTransportAndWeightPresenter_Factory.create(m, blockForm(m, a), stringProvider,
                    InstanceFactory.create(a), syveViaProvider)));
          }))
          .put(com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ComposeOrderWeightFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ComposeOrderWeightFragment>screen(a -> i -> {
            // Weight block with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ComposeOrderWeightPresenterFactory m = new com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ComposeOrderWeightPresenterFactory();
            // Same block-form pattern, with strings.
            i.setPresenterProvider(DoubleCheck.provider(
                com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ComposeOrderWeightPresenter_Factory.create(m, blockForm(m, a), stringProvider)));
          }))
          .put(ru.mibetec.ui.volume_discount.VolumeDiscountFragment.class,
              AppComponentImpl.<ru.mibetec.ui.volume_discount.VolumeDiscountFragment>screen(a -> i -> {
            // Volume discount, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Also reads the global push handler.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                ru.mibetec.ui.volume_discount.VolumeDiscountPresenterFactory.create(new ru.mibetec.ui.volume_discount.VolumeDiscountPresenterProvider(),
                    volumeDiscountProvider, () -> templateFormatter(this), globalPushHandlerProvider, stringProvider));
          }))
          .put(ru.mibetec.client.ui.orders_list.page.order.OrdersPageFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.orders_list.page.order.OrdersPageFragment>screen(a -> i -> {
            // Orders page, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The decoration lambda creates a new factory and decoration on each get().
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                ru.mibetec.client.ui.orders_list.page.order.OrdersPagePresenterFactory_CreatePresenterFactory.create(new ru.mibetec.client.ui.orders_list.page.order.OrdersPagePresenterFactory(),
                    appConfigProvider, firebaseConfigProvider, orderProvider, stringProvider, InstanceFactory.create(a), dateFormatterProvider,
                    phoneFormatProvider, maintenanceProvider, currencyFormatterProvider, regionProvider, holidayWatchdogProvider,
                    () -> templateFormatter(this), () -> new ru.mibetec.client.ui.orders_list.page.order.OrdersPagePresenterFactory().createDecoration(a),
                    () -> new services.AvailableServicesProvider((ru.mibetec.model.tariff_details.SyveViaStore) syveViaProvider.get()),
                    vehicleFormTypeProvider));
          }))
          .put(ru.mibetec.client.ui.orders_list.flow.OrdersListFlowFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.orders_list.flow.OrdersListFlowFragment>screen(a -> i -> {
            // Orders list flow, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The session-bound factory gets the order-detail intent factory and a recipient-point
            // intent factory.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                ru.mibetec.client.ui.orders_list.flow.OrdersListFlowPresenterFactory_CreatePresenterFactory.create(new ru.mibetec.client.ui.orders_list.flow.OrdersListFlowPresenterFactory(),
                    InstanceFactory.create(a), SessionBoundFactory.create(uiModule,
                        detailOrderIntentFactoryProvider, () -> AppModule.INSTANCE.provideRecipientPointIntentFactory()),
                    stringProvider, maintenanceProvider, authProvider, firebaseConfigProvider, appConfigProvider, composeOrderStoreProvider,
                    orderProvider, phoneFormatProvider));
          }))
          .put(ru.mibetec.client.ui.orders_list.orders.OrdersListFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.orders_list.orders.OrdersListFragment>screen(a -> i -> {
            // Orders list, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Reads app config, strings and the holiday presenter.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                ru.mibetec.client.ui.orders_list.orders.OrdersListPresenter_Factory.create(new ru.mibetec.client.ui.orders_list.orders.OrdersListPresenterFactory(),
                    InstanceFactory.create(a), appConfigProvider, stringProvider, holidayWatchdogProvider));
          }))
          .put(ru.mibetec.client.ui.orders_list.menu.OrderMenuFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.orders_list.menu.OrderMenuFragment>screen(a -> i -> {
            // Order menu, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Needs strings and the fragment.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                ru.mibetec.client.ui.orders_list.menu.OrderMenuPresenter_Factory.create(new ru.mibetec.client.ui.orders_list.menu.OrderMenuPresenterFactory(),
                    stringProvider, InstanceFactory.create(a)));
          }))
          .put(ru.mibetec.client.ui.cancel_order.OrderCancelFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.cancel_order.OrderCancelFragment>screen(a -> i -> {
            // Order cancel, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The presenter factory is memoized for this injection.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i, DoubleCheck.provider(
                ru.mibetec.client.ui.cancel_order.OrderCancelPresenterFactory_CreatePresenterFactory.create(new ru.mibetec.client.ui.cancel_order.OrderCancelPresenterFactory(),
                    InstanceFactory.create(a), stringProvider, orderProvider, currencyFormatterProvider)));
          }))
          .put(ru.mibetec.ui.rateorder.RateOrderFragment.class,
              AppComponentImpl.<ru.mibetec.ui.rateorder.RateOrderFragment>screen(a -> i -> {
            // Order rating with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // New rating API and review factories are created on each injection.
            i.setViewModelProvider(ru.mibetec.ui.rateorder.RateOrderViewModelFactory.create(new ru.mibetec.ui.rateorder.RateOrderPresentationModule(),
                InstanceFactory.create(a), () -> flowRouter(a), stringProvider, orderProvider, currencyFormatterProvider,
                ru.mibetec.model.rateorder.RateOrderApiFactory.create(new ru.mibetec.model.rateorder.RateOrderProviderFactory(), apiProvider),
                ru.mibetec.ui.rateorder.RateOrderPresenterFactory.create(new ru.mibetec.ui.rateorder.AppReviewModule(), InstanceFactory.create(a),
                    appConfigProvider, jsonStorageProvider)));
          }))
          .put(ru.mibetec.model.order_notification.OrderNotificationFragment.class,
              AppComponentImpl.<ru.mibetec.model.order_notification.OrderNotificationFragment>screen(a -> i -> {
            // Order notification with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // A new notification provider factory is created on each injection.
            i.setViewModelProvider(ru.mibetec.model.order_notification.OrderNotificationViewModelFactory.create(
                new ru.mibetec.model.order_notification.OrderNotificationPresentationModule(), InstanceFactory.create(a), () -> flowRouter(a), stringProvider,
                ru.mibetec.model.order_notification.OrderNotificationProviderFactory_CreateProviderFactory.create(
                    new ru.mibetec.model.order_notification.OrderNotificationProviderFactory(), apiProvider, clockProvider),
                orderProvider, dateFormatterProvider));
          }))
          .put(app.order.detail.OrderDetailFragment.class, AppComponentImpl.<app.order.detail.OrderDetailFragment>screen(a -> i -> {
            // Order detail with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // All nine members are resolved now. The DocumentProvider and template formatter are
            // new for each injection.
            app.order.detail.OrderDetailFragmentInjector.injectMembers(i,
                (notification.NotificationPermissionRepository) notificationPermissionProvider.get(), (maintenance.MaintenanceInteractor) maintenanceProvider.get(),
                (ru.mibetec.model.brivavan.ComposeOrderRepository) composeOrderStoreProvider.get(),
                new com.zenberel.delivery.client.model.document.DocumentProvider((ru.mibetec.base.model.network.ApiFactory) apiProvider.get()),
                (strings.StringProvider) stringProvider.get(), (ru.mibetec.model.appconfig.AppConfigRepository) appConfigProvider.get(), templateFormatter(this),
                (ru.mibetec.client.model.white_label.WhiteLabelConfig) whiteLabelProvider.get(), (ru.mibetec.model.order.OrderService) orderProvider.get());
          }))
          .put(ru.mibetec.client.ui.nps_survey.NpsSurveyFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.nps_survey.NpsSurveyFragment>screen(a -> i -> {
            // NPS survey with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // Each get() of the lambda creates a new API through the network factory. The memoized
            // presenter calls it at most once.
            ru.mibetec.client.ui.nps_survey.NpsSurveyFragmentMembersInjector.injectPresenter(i, DoubleCheck.provider(
                ru.mibetec.client.ui.nps_survey.NpsSurveyPresenterFactory_CreateNpsSurveyPresenterFactory.create(new ru.mibetec.client.ui.nps_survey.NpsSurveyPresenterFactory(),
                    appConfigProvider, () -> new npssurvey.NpsSurveyProvider(((ru.mibetec.base.model.network.ApiFactory) apiProvider.get())
                        .createApi(ru.mibetec.client.model.nps_survey.NpsSurveyApi.class, ru.mibetec.base.model.network.ApiType.MAIN,
                            new com.google.gson.GsonBuilder(), true, "NpsSurveyApi")), stringProvider, InstanceFactory.create(a))));
          }))
          .put(com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment>screen(a -> i -> {
            // Tracking addresses with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // The presenter factory is memoized for this injection.
            com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragmentInjector.injectProvider(i, DoubleCheck.provider(
                com.zenberel.delivery.client.ui.tracking_link_ui.AddressesPresenterFactory_CreatePresenterFactory.create(
                    new com.zenberel.delivery.client.ui.tracking_link_ui.AddressesPresenterFactory(), stringProvider, InstanceFactory.create(a))));
          }))
          .put(com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapFragment>screen(a -> i -> {
            // Order info map with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // Receives the memoized region repository.
            com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapFragmentFieldInjector.setRegion(i,
                (ru.mibetec.model.region.RegionRepository) regionProvider.get());
            // Receives the memoized order service.
            com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapFragmentFieldInjector.setOrder(i,
                (ru.mibetec.model.order.OrderService) orderProvider.get());
          }))
          .put(com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2Fragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2Fragment>screen(a -> i -> {
            // The module is created before the injector so the presenter factory and the mapper
            // share it.
            com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2PresenterFactory m = new com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2PresenterFactory();
            // Detail order, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Each get() of the document lambda creates a new DocumentProvider.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2Presenter_Factory.create(m,
                    InstanceFactory.create(a), stringProvider, dateFormatterProvider, appConfigProvider, clipboardProvider, phoneFormatProvider,
                    vehicleTypeProvider, currencyFormatterProvider,
                    () -> new com.zenberel.delivery.client.model.document.DocumentProvider((ru.mibetec.base.model.network.ApiFactory) apiProvider.get()),
                    regionProvider, orderProvider, com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2Fragment_Factory.create(m, InstanceFactory.create(a)),
                    () -> templateFormatter(this)));
            // The field is assigned directly, from the same module instance.
            i.downloadDocumentsMapper = com.zenberel.delivery.client.ui.orders.detailv2.details.OrderDetailsFlowModule_Factory.provideInstance(m, (strings.StringProvider) stringProvider.get());
          }))
          .put(ru.mibetec.client.ui.orders_list.unauthorizedv2.UnauthorizedOrdersV2Fragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.orders_list.unauthorizedv2.UnauthorizedOrdersV2Fragment>screen(a -> i -> {
            // Unauthorized orders v2 with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // Each get() of the services lambda wraps syveVia anew.
            i.setViewModelProvider(ru.mibetec.client.ui.orders_list.unauthorizedv2.UnauthorizedOrdersV2ViewModelFactory.create(
                new ru.mibetec.client.ui.orders_list.unauthorizedv2.UnauthorizedOrdersV2PresentationModule(), InstanceFactory.create(a), () -> flowRouter(a),
                stringProvider, () -> new services.AvailableServicesProvider((ru.mibetec.model.tariff_details.SyveViaStore) syveViaProvider.get()),
                vehicleFormTypeProvider, firebaseConfigProvider));
          }))
          .put(com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowFragment>screen(a -> i -> {
            // Recipient point flow, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Reads recipient points and notification permission.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowPresenterFactory_CreateFactory.create(new com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowPresenterFactory(),
                    InstanceFactory.create(a), RecipientPointFlowFactory.create(uiModule), recipientPointProvider, notificationPermissionProvider));
          }))
          .put(com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowFragment>screen(a -> i -> {
            // Fullscreen recipient point, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The flow's screens come from uiModule.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowPresenter_Factory.create(
                    new com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowPresenterFactory(), com.zenberel.delivery.client.di.RecipientPointDetailFactory.create(uiModule),
                    InstanceFactory.create(a), stringProvider));
          }))
          .put(com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointFragment>screen(a -> i -> {
            // Recipient point detail, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Reads formatters, clipboard and regions.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointPresenter_Factory.create(new com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointPresenterFactory(),
                    InstanceFactory.create(a), stringProvider, dateFormatterProvider, appConfigProvider, clipboardProvider, phoneFormatProvider,
                    regionProvider, recipientPointProvider));
          }))
          .put(com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointErrorFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointErrorFragment>screen(a -> i -> {
            // Error page, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Uses the deferred router.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointErrorPresenterFactory.create(new com.zenberel.delivery.client.ui.recipient_point_detail.error.PresenterFactory(),
                    InstanceFactory.create(a), stringProvider, () -> flowRouter(a)));
          }))
          .put(com.zenberel.delivery.client.ui.recipient_point_detail.legend.DetailRecipientPointLegendFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.recipient_point_detail.legend.DetailRecipientPointLegendFragment>screen(a -> i -> {
            // Legend page, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Uses the deferred router.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.ui.recipient_point_detail.legend.DetailRecipientPointLegendPresenterFactory.create(new com.zenberel.delivery.client.ui.recipient_point_detail.legend.PresenterFactory(),
                    InstanceFactory.create(a), stringProvider, () -> flowRouter(a)));
          }))
          .put(com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowFragment>screen(a -> i -> {
            // Map flow, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Reads regions, recipient points, clock and storage.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.ui.recipient_point_detail.map.MapFlowPresenterFactory.create(new com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapPresenterFactory(),
                    InstanceFactory.create(a), com.zenberel.delivery.client.di.RecipientPointMapFactory.create(uiModule), regionProvider, recipientPointProvider, stringProvider,
                    clockProvider, dateFormatterProvider, jsonStorageProvider));
          }))
          .put(com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowV2Fragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowV2Fragment>screen(a -> i -> {
            // Detail order flow v2, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Reads maintenance, compose store, white label and others.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowV2PresenterFactory_CreatePresenterFactory.create(new com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowV2PresenterFactory(),
                    InstanceFactory.create(a), OrderDetailFlowFactory.create(uiModule), maintenanceProvider, composeOrderStoreProvider, orderProvider,
                    stringProvider, appConfigProvider, whiteLabelProvider, notificationPermissionProvider));
            // The mapper is built at injection through a second factory instance.
            i.setAdditonalActionsMapper(com.zenberel.delivery.client.ui.orders.detailv2.flow.AdditionalActionConverterFactory.create(
                new com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowV2PresenterFactory(), stringProvider).get());
          }))
          .put(com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderErrorV2Fragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderErrorV2Fragment>screen(a -> i -> {
            // Detail error v2, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Uses the deferred router.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderErrorV2Presenter_Factory.create(new com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderErrorPresenterFactory(),
                    InstanceFactory.create(a), stringProvider, () -> flowRouter(a)));
          }))
          .put(com.zenberel.delivery.client.ui.orders.detailv2.legend.DetailOrderLegendV2Fragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.detailv2.legend.DetailOrderLegendV2Fragment>screen(a -> i -> {
            // Detail legend v2, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Reads vehicle types and the deferred router.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.ui.orders.detailv2.legend.DetailOrderLegendV2PresenterFactory.create(new com.zenberel.delivery.client.ui.orders.detailv2.legend.PresenterFactory(),
                    InstanceFactory.create(a), stringProvider, vehicleTypeProvider, () -> flowRouter(a)));
          }))
          .put(com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2FlowFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2FlowFragment>screen(a -> i -> {
            // Detail map v2, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // Reads order, region, vehicle types, clock and storage.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2FlowPresenterFactory.create(new com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2PresenterFactory(),
                    InstanceFactory.create(a), OrderDetailMapFactory.create(uiModule), orderProvider, regionProvider, vehicleTypeProvider, stringProvider,
                    clockProvider, dateFormatterProvider, jsonStorageProvider));
          }))
          .put(com.zenberel.delivery.client.ui.orders.detailv2.details.FullscreenDetailOrderV2FlowFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.detailv2.details.FullscreenDetailOrderV2FlowFragment>screen(a -> i -> {
            // Fullscreen detail v2, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The flow's screens come from uiModule, with the order service.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.ui.orders.detailv2.details.FullscreenDetailOrderV2FlowPresenter_Factory.create(
                    new com.zenberel.delivery.client.ui.orders.detailv2.details.FullscreenDetailOrderV2PresenterFactory(), com.zenberel.delivery.client.di.OrderDetailsFactory.create(uiModule),
                    InstanceFactory.create(a), stringProvider, orderProvider));
          }))
          .put(com.zenberel.delivery.client.ui.orders.detailv2.messages.OrderMessagesV2FlowFragment.class,
              AppComponentImpl.<com.zenberel.delivery.client.ui.orders.detailv2.messages.OrderMessagesV2FlowFragment>screen(a -> i -> {
            // Messages v2, with the base injector.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(i, dispatchingAndroidInjector(this));
            // The flow's screens come from uiModule.
            ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectViewModelFactory(i,
                com.zenberel.delivery.client.ui.orders.detailv2.messages.OrderMessagesV2FlowPresenterFactory.create(new com.zenberel.delivery.client.ui.orders.detailv2.messages.OrderMessagesV2PresenterFactory(),
                    InstanceFactory.create(a), com.zenberel.delivery.client.di.OrderMessagesFactory.create(uiModule), stringProvider));
          }))
          .put(ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageFragment.class,
              AppComponentImpl.<ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageFragment>screen(a -> i -> {
            // Recipient points page with its own setter.
            i.setAndroidInjector(dispatchingAndroidInjector(this));
            // The last entry in the map. It reads recipient points, formatters and regions.
            ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageInjector.injectPresenterProvider(i,
                ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPagePresenterFactory_CreatePresenterFactory.create(
                    new ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPagePresenterFactory(), firebaseConfigProvider,
                    recipientPointProvider, stringProvider, InstanceFactory.create(a), dateFormatterProvider, phoneFormatProvider,
                    maintenanceProvider, currencyFormatterProvider, regionProvider));
          }))
          .build();
    }

    /**
     * The one dispatching injector, built from the class-keyed map above; no string keys are bound.
     */
    static DispatchingAndroidInjector<Object> dispatchingAndroidInjector(AppComponentImpl component) {
      // Each call builds a new map and a new DispatchingAndroidInjector. The second, empty map
      // means no string-keyed injectors. A class missing from the map cannot be injected, and
      // DispatchingAndroidInjector.inject throws for it.
      return DispatchingAndroidInjector_Factory.newInstance(component.createScreenProviderMap(),
          ImmutableMap.of());
    }

    /** The router of the nearest flow a screen stands in (the bottom panels and flows hold a Cicerone). */
    private static com.github.terrakok.cicerone.Router flowRouter(androidx.fragment.app.Fragment fragment) {
      // The search starts at the parent, so the fragment itself is never tested. For a fragment F
      // inside a plain fragment P inside a holder G, the loop checks P, moves to G and stops
      // there.
      androidx.fragment.app.Fragment parent = fragment.getParentFragment();
      while (!(parent instanceof ru.mibetec.base.ui.base.FlowComponentHolder)) parent = parent.getParentFragment();
      // Some ancestor must implement FlowComponentHolder; if the chain runs out, getParentFragment
      // on null throws.
      return ((ru.mibetec.base.ui.base.FlowComponentHolder) parent).getComponent().getRouter();
    }

    /** The order form a block of the compose-order screen edits: the one its root fragment shares. */
    private static Provider blockForm(com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator module,
        androidx.fragment.app.Fragment block) {
      // Each call makes a new memoized provider, so the users of one returned provider share a
      // single form object.
      return DoubleCheck.provider(com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFormFactory.create(module,
          InstanceFactory.create(block)));
    }

    /** The template formatter of the order form's texts (prices, dates, links in API templates). */
    private static app.template.ApiTemplateFormatter templateFormatter(AppComponentImpl c) {
      // Returns a new formatter on each call, built from three memoized bindings and a new spacing
      // formatter.
      return new app.template.TemplateFormatter(((currency.input.CurrencyFormatProvider) c.currencyFormatterProvider.get()).getFormatter(),
          (ru.mibetec.base.formatter.date.DateFormatterContract) c.dateFormatterProvider.get(), new ui.text.spacing.SpacingTextFormatter(),
          (timezone.TimeZoneProvider) c.timeZoneProvider.get());
    }

    /** A screen's injector factory, for the map: the factory gets the screen and returns its injector. */
    private static <T> Provider screen(AndroidInjector.Factory<T> factory) {
      // The returned provider hands back the same factory on every get().
      return () -> factory;
    }

    /** The members every activity gets from BaseActivity (the same set Welcome and Main receive). */
    private static void injectBaseActivity(AppComponentImpl c, com.zenberel.delivery.client.ui.BaseActivity activity) {
      // These ten calls repeat the Welcome and Main subcomponents. A change to the base members
      // has to be made in all three places.
      BaseActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector(c));
      // Every activity gets the same chat instance.
      BaseActivityInjector.setChatWidget(activity, (ChatMessengerFacade) c.chatProvider.get());
      // Every activity gets the same initializer.
      BaseActivityInjector.setInitializationStatus(activity, (Initializer) c.initializerProvider.get());
      BaseActivityInjector.setMigrationPopupRepository(activity, (MigrationPopupProvider) c.migrationPopupProvider.get());
      BaseActivityInjector.setCountryProvider(activity, (CountryProviderContract) c.countryProvider.get());
      BaseActivityInjector.setCaptchaState(activity, (CaptchaManager) c.captchaManagerProvider.get());
      BaseActivityInjector.setCaptchaRepository(activity, (CaptchaService) c.captchaServiceProvider.get());
      BaseActivityInjector.setResourceProvider(activity, activityDependencies(c));
      BaseActivityInjector.setMibetecAnalytics(activity, (MibetecAnalyticsSystem) c.mibetecAnalyticsProvider.get());
      BaseActivityInjector.setJsonStorage(activity, (KeyValueStorage) c.jsonStorageProvider.get());
    }

    /**
     * Assigned once in initialize and read after it. The untyped declaration is why every read
     * needs a cast.
     */
    private javax.inject.Provider applicationProvider;
    private javax.inject.Provider onboardingStorageProvider;
    private javax.inject.Provider dataCleanerProvider;
    private javax.inject.Provider rawDataAccessProvider;
    private javax.inject.Provider jsonFileAccessProvider;
    /**
     * The only country binding that is not memoized.
     */
    private javax.inject.Provider currentCountryProvider;
    private javax.inject.Provider initializerProvider;
    private javax.inject.Provider clockProvider;
    private javax.inject.Provider holidayWatchdogProvider;
    private javax.inject.Provider obServiceProvider;
    private javax.inject.Provider welcomeBackProvider;
    private javax.inject.Provider regionProvider;
    private javax.inject.Provider migrationPopupProvider;
    private javax.inject.Provider captchaManagerProvider;
    private javax.inject.Provider captchaServiceProvider;
    private javax.inject.Provider analyticsIdentifierProvider;
    private javax.inject.Provider apiProvider;
    private javax.inject.Provider appConfigProvider;
    private javax.inject.Provider attributionProvider;
    private javax.inject.Provider authProvider;
    private javax.inject.Provider bankCardProvider;
    private javax.inject.Provider chatProvider;
    private javax.inject.Provider composeOrderDefaultDataProvider;
    private javax.inject.Provider composeOrderStoreProvider;
    private javax.inject.Provider addressSuggestionsProvider;
    private javax.inject.Provider addressBookProvider;
    private javax.inject.Provider locationProvider;
    private javax.inject.Provider countryProvider;
    private javax.inject.Provider currencyFormatterProvider;
    private javax.inject.Provider dateFormatterProvider;
    private javax.inject.Provider deviceIdProvider;
    private javax.inject.Provider experimentsProvider;
    private javax.inject.Provider firebaseConfigProvider;
    private javax.inject.Provider jsonStorageProvider;
    private javax.inject.Provider mibetecAnalyticsProvider;
    private javax.inject.Provider orderProvider;
    private javax.inject.Provider phoneFormatProvider;
    private javax.inject.Provider sessionProvider;
    private javax.inject.Provider startTrackerProvider;
    private javax.inject.Provider syveViaProvider;
    private javax.inject.Provider vehicleFormTypeProvider;
    private javax.inject.Provider vehicleTypeProvider;
    private javax.inject.Provider globalErrorHandlerProvider;
    private javax.inject.Provider databaseProvider;
    private javax.inject.Provider appDatabaseProvider;
    private javax.inject.Provider appResourcesProvider;
    private javax.inject.Provider translationsProvider;
    private javax.inject.Provider stringProvider;
    private javax.inject.Provider timeZoneProvider;
    private javax.inject.Provider recipientPointProvider;
    private javax.inject.Provider systemInfoProvider;
    private javax.inject.Provider pushTokenManagerProvider;
    private javax.inject.Provider composeOrderInfoProvider;
    private javax.inject.Provider autoUpdateProvider;
    private javax.inject.Provider appUpdateHelperProvider;
    private javax.inject.Provider notificationPermissionProvider;
    private javax.inject.Provider addressSuggestionProvider;
    private javax.inject.Provider maintenanceProvider;
    private javax.inject.Provider promoPopupProvider;
    private javax.inject.Provider surveyProvider;
    private javax.inject.Provider mainActivityProvider;
    private javax.inject.Provider selectCountryFragmentProvider;
    private javax.inject.Provider storedDeviceIdProvider;
    /**
     * Not memoized.
     */
    private javax.inject.Provider configOverridesProvider;
    private javax.inject.Provider configStorageProvider;
    /**
     * Not memoized; each get() calls getFormatter().
     */
    private javax.inject.Provider phoneFormatUtilsProvider;
    private javax.inject.Provider whiteLabelProvider;
    private javax.inject.Provider paymentMethodProvider;
    private javax.inject.Provider clipboardProvider;
    private javax.inject.Provider fileLogTreeProvider;
    private javax.inject.Provider appReportProvider;
    private javax.inject.Provider notificationDisplayProvider;
    private javax.inject.Provider detailOrderIntentFactoryProvider;
    /**
     * Not memoized; each get() builds a new presenter.
     */
    private javax.inject.Provider notificationPresenterProvider;
    private javax.inject.Provider globalPushHandlerProvider;
    private javax.inject.Provider otpRetrieverProvider;
    private javax.inject.Provider notificationCenterProvider;
    private javax.inject.Provider statisticsProvider;
    private javax.inject.Provider geocoderProvider;
    private javax.inject.Provider insuranceTemplatesProvider;
    private javax.inject.Provider composeOrderDraftProvider;
    private javax.inject.Provider volumeDiscountProvider;

    /**
     * The bindings the start path's subcomponents read, each by the name of what it provides.
     */
    static Provider countryProviderProvider(AppComponentImpl component) {
      // Returns the field as stored. This is valid only after initialize has run, which the
      // constructor guarantees.
      return component.countryProvider;
    }

    static Provider jsonStorageProvider(AppComponentImpl component) {
      return component.jsonStorageProvider;
    }

    static Provider sessionProviderProvider(AppComponentImpl component) {
      return component.sessionProvider;
    }

    static Provider deviceIdProviderProvider(AppComponentImpl component) {
      return component.deviceIdProvider;
    }

    static Provider appConfigProviderProvider(AppComponentImpl component) {
      return component.appConfigProvider;
    }

    static Provider authProviderContractProvider(AppComponentImpl component) {
      // Returns authProvider under the contract's name.
      return component.authProvider;
    }

    static Provider attributionRepositoryProvider(AppComponentImpl component) {
      // Returns attributionProvider under the repository's name.
      return component.attributionProvider;
    }

    static Provider chatMessengerFacadeProvider(AppComponentImpl component) {
      return component.chatProvider;
    }

    static Provider mibetecAnalyticsSystemProvider(AppComponentImpl component) {
      return component.mibetecAnalyticsProvider;
    }

    static Provider initializerProvider(AppComponentImpl component) {
      return component.initializerProvider;
    }

    static Provider welcomeBackProvider(AppComponentImpl component) {
      // Returns the memoized MessengerStateStore.
      return component.welcomeBackProvider;
    }

    static Provider regionProviderProvider(AppComponentImpl component) {
      return component.regionProvider;
    }

    static Provider migrationPopupProvider(AppComponentImpl component) {
      return component.migrationPopupProvider;
    }

    static Provider captchaManagerProvider(AppComponentImpl component) {
      return component.captchaManagerProvider;
    }

    static Provider captchaServiceProvider(AppComponentImpl component) {
      return component.captchaServiceProvider;
    }

    /** The activities' string provider (backend translations, then resources in the country's locale). */
    static strings.StringProvider activityDependencies(AppComponentImpl component) {
      // Memoized, so every caller gets the one string provider.
      return (strings.StringProvider) component.stringProvider.get();
    }

    @Override
    public void inject(Object obj) {
      // The cast throws ClassCastException for anything but App.
      injectApp((App) obj);
    }

    /**
     * The device summary of the application and its device id, made once.
     */
    private SystemInfo createSettingsStore() {
      // Memoized, so repeat calls return one object.
      return (SystemInfo) systemInfoProvider.get();
    }

    private App injectApp(App app) {
      // Builds a new map-backed injector for App.
      DaggerApplication_MembersInjector.injectAndroidInjector(app, dispatchingAndroidInjector(this));
      // Each get() on a DoubleCheck provider creates the singleton on first use. Calling it here
      // forces these objects, and their dependencies, to exist before App can use them. The casts
      // rely on each field holding a provider of the named type, because the fields are declared
      // only as javax.inject.Provider. A wrong pairing fails with a ClassCastException at startup.
      AppInjector.setFirebaseConfig(
          app, (FirebaseConfigProviderContract) firebaseConfigProvider.get());
      AppInjector.setCountry(
          app, (ru.mibetec.base.model.country.CountryProviderContract) countryProvider.get());
      AppInjector.setAppConfig(
          app, (ru.mibetec.model.appconfig.AppConfigRepository) appConfigProvider.get());
      // The session singleton.
      AppInjector.setSession(
          app, (ru.mibetec.base.model.session.SessionProviderContract) sessionProvider.get());
      AppInjector.setAttribution(
          app, (ru.mibetec.model.attribution.AttributionRepository) attributionProvider.get());
      // Vehicle types.
      AppInjector.setVehicleType(
          app, (ru.mibetec.model.vehicle_type.VehicleTypeRepository) vehicleTypeProvider.get());
      AppInjector.setVehicleFormType(
          app,
          (ru.mibetec.model.vehicle_form_type.VehicleFormTypeSource) vehicleFormTypeProvider.get());
      AppInjector.setDefaultOrderData(
          app,
          (ru.mibetec.model.brivavan.default_data.ComposeOrderDefaultDataProvider)
              composeOrderDefaultDataProvider.get());
      AppInjector.setBankCard(
          app, (ru.mibetec.model.bank_card.BankCardProviderContract) bankCardProvider.get());
      AppInjector.setDateFormatter(
          app, (ru.mibetec.base.formatter.date.DateFormatterContract) dateFormatterProvider.get());
      AppInjector.setStartTracker(
          app, (ru.mibetec.model.analytics.start_tracker.AppStartTracker) startTrackerProvider.get());
      AppInjector.setAnalyticsSystem(
          app,
          (ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsSystem) mibetecAnalyticsProvider.get());
      AppInjector.setAuthProvider(
          app, (AuthProviderContract) authProvider.get());
      AppInjector.setChat(
          app, (ru.mibetec.client.ui.chat.ChatMessengerFacade) chatProvider.get());
      AppInjector.setOrders(
          app, (ru.mibetec.model.order.OrderService) orderProvider.get());
      // Receives the memoized currency provider.
      AppInjector.setTracker(
          app, (currency.input.CurrencyFormatProvider) currencyFormatterProvider.get());
      AppInjector.setExperiments(
          app,
          (ru.mibetec.client.model.experiments.ExperimentsRepository) experimentsProvider.get());
      AppInjector.setJsonStorage(
          app, (com.talledor.base.jsonstorage.KeyValueStorage) jsonStorageProvider.get());
      AppInjector.setNetwork(
          app, (ru.mibetec.base.model.network.ApiFactory) apiProvider.get());
      AppInjector.setIdentifier(
          app,
          (ru.mibetec.model.analytics.identifier.AnalyticsIdentifierService) analyticsIdentifierProvider.get());
      AppInjector.setDeviceId(
          app, (ru.mibetec.base.model.device_id.DeviceIdSource) deviceIdProvider.get());
      // The legacy Api requests (the problem report) read the stored device id statically.
      storedDeviceIdProvider.get();
      AppInjector.setSyveVia(
          app,
          (ru.mibetec.model.tariff_details.SyveViaStore) syveViaProvider.get());
      // The memoized system info.
      AppInjector.setRemoteSettings(app, createSettingsStore());
      // Receives the memoized phone format provider.
      AppInjector.setGaService(app, (phone.PhoneFormatProvider) phoneFormatProvider.get());
      AppInjector.setComposeOrder(
          app, (ru.mibetec.model.brivavan.ComposeOrderRepository) composeOrderStoreProvider.get());
      // App reads these three too: the holiday icon on leaving the foreground, the chat's analytics
      // tracker in initAnalytics and the worker factory.
      AppInjector.setHolidayWatchdog(app, (holiday.HolidayPresenter) holidayWatchdogProvider.get());
      // Receives the chat-based analytics tracker.
      AppInjector.setObService(app, (analytics.AnalyticsTracker) obServiceProvider.get());
      AppInjector.setRecipientPoints(app, (ru.mibetec.model.order.RecipientPointSource) recipientPointProvider.get());
      // The first thing App.onCreate runs: its log lines go to the rolling log file (and logcat in
      // debug builds) through the one file tree the problem report reads.
      AppInjector.setStartupTask(app, () -> logs.LogRouter.plant(AppModule.INSTANCE.provideLogger((app.logging.FileLogTree) fileLogTreeProvider.get())));
      // Returns the same App that was passed in.
      return app;
    }
  }

  /**
   * A new factory per get(), holding only the component.
   */
  private static final class SplashSubcomponentFactory implements SplashSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public AndroidInjector create(Object obj) {
      // The cast throws for anything but SplashActivity.
      return createComponent((SplashActivity) obj);
    }

    public SplashSubcomponent createComponent(SplashActivity splashActivity) {
      Preconditions.checkNotNull(splashActivity);
      // A new presenter factory is created per activity.
      return new SplashActivitySubcomponent(appComponent, new SplashPresenterFactory(), splashActivity);
    }

    private SplashSubcomponentFactory(AppComponentImpl appComponentImpl) {
      appComponent = appComponentImpl;
    }
  }

  /**
   * One subcomponent is created per SplashActivity. It holds the activity and its presenter
   * provider.
   */
  private static final class SplashActivitySubcomponent implements SplashSubcomponent {
    private final AppComponentImpl component;

    private Provider activityInstance;

    private Provider presenterProvider;

    private final SplashActivitySubcomponent self;

    private SplashActivitySubcomponent(
        AppComponentImpl component, SplashPresenterFactory presenterFactory, SplashActivity arg0) {
      this.self = this;
      this.component = component;
      initialize(presenterFactory, arg0);
    }

    private void initialize(SplashPresenterFactory presenterFactory, SplashActivity arg0) {
      this.activityInstance = InstanceFactory.create(arg0);
      // Not wrapped in DoubleCheck, so whether presenters are cached is left to the factory and
      // the code that calls it.
      this.presenterProvider =
          SplashPresenterFactory_CreateFactory.create(
              presenterFactory,
              activityInstance,
              AppComponentImpl.initializerProvider(component),
              AppComponentImpl.countryProviderProvider(component),
              AppComponentImpl.attributionRepositoryProvider(component),
              AppComponentImpl.chatMessengerFacadeProvider(component));
    }

    public void injectInstance(SplashActivity arg0) {
      injectActivity(arg0);
    }

    @Override
    public void inject(Object arg0) {
      injectInstance((SplashActivity) arg0);
    }

    private SplashActivity injectActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(
          instance, AppComponentImpl.dispatchingAndroidInjector(component));
      // The view model factory is the presenter provider built in initialize.
      BaseActivity_MembersInjector.injectViewModelFactory(instance, presenterProvider);
      // The chat is resolved at injection.
      SplashChatInjector.injectChat(
          instance,
          (ChatMessengerFacade) AppComponentImpl.chatMessengerFacadeProvider(component)
              .get());
      return instance;
    }
  }

  private static final class WelcomeActivitySubcomponentFactory implements WelcomeActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    @Override
    public AndroidInjector create(Object object) {
      // The cast throws for anything but WelcomeActivity.
      return this.createComponent((WelcomeActivity) object);
    }

    public WelcomeActivitySubcomponent createComponent(WelcomeActivity welcomeActivity) {
      Preconditions.checkNotNull(welcomeActivity);
      // The activity is checked but not stored.
      return new WelcomeActivitySubcomponentImpl(parentComponent, welcomeActivity);
    }

    private WelcomeActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class WelcomeActivitySubcomponentImpl implements WelcomeActivitySubcomponent {
    private final WelcomeActivitySubcomponentImpl welcomeActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    /**
     * Repeats the base-member sequence of injectBaseActivity.
     */
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity activity) {
      BaseActivity_MembersInjector.injectAndroidInjector(activity,
          AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));
      BaseActivityInjector.setChatWidget(activity,
          (ChatMessengerFacade) AppComponentImpl.chatMessengerFacadeProvider(appComponentImpl).get());
      BaseActivityInjector.setInitializationStatus(activity,
          (Initializer) AppComponentImpl.initializerProvider(appComponentImpl).get());
      BaseActivityInjector.setMigrationPopupRepository(activity,
          (MigrationPopupProvider) AppComponentImpl.migrationPopupProvider(appComponentImpl).get());
      BaseActivityInjector.setCountryProvider(activity,
          (CountryProviderContract) AppComponentImpl.countryProviderProvider(appComponentImpl).get());
      BaseActivityInjector.setCaptchaState(activity,
          (CaptchaManager) AppComponentImpl.captchaManagerProvider(appComponentImpl).get());
      BaseActivityInjector.setCaptchaRepository(activity,
          (CaptchaService) AppComponentImpl.captchaServiceProvider(appComponentImpl).get());
      BaseActivityInjector.setResourceProvider(activity,
          AppComponentImpl.activityDependencies(appComponentImpl));
      BaseActivityInjector.setMibetecAnalytics(activity,
          (MibetecAnalyticsSystem) AppComponentImpl.mibetecAnalyticsSystemProvider(appComponentImpl).get());
      BaseActivityInjector.setJsonStorage(activity,
          (KeyValueStorage) AppComponentImpl.jsonStorageProvider(appComponentImpl).get());
      return activity;
    }

    @Override
    public void inject(WelcomeActivity activity) {
      injectWelcomeActivity(activity);
    }

    private WelcomeActivitySubcomponentImpl(AppComponentImpl appComponentImpl, WelcomeActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Factory for MainActivity: the base members every activity gets, then MainActivity's own fields.
   */
  private static final class MainActivitySubcomponentFactory implements AndroidInjector.Factory<MainActivity> {
    private final AppComponentImpl parentComponent;

    @Override
    public AndroidInjector<MainActivity> create(MainActivity mainActivity) {
      Preconditions.checkNotNull(mainActivity);
      // The activity is checked but not passed on.
      return new MainActivitySubcomponentImpl(parentComponent);
    }

    private MainActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class MainActivitySubcomponentImpl implements AndroidInjector<MainActivity> {
    private final AppComponentImpl c;

    private MainActivitySubcomponentImpl(AppComponentImpl c) {
      this.c = c;
    }

    @Override
    public void inject(MainActivity activity) {
      // Base members first, matching injectBaseActivity.
      BaseActivity_MembersInjector.injectAndroidInjector(activity, AppComponentImpl.dispatchingAndroidInjector(c));
      BaseActivityInjector.setChatWidget(activity, (ChatMessengerFacade) c.chatProvider.get());
      BaseActivityInjector.setInitializationStatus(activity, (Initializer) c.initializerProvider.get());
      BaseActivityInjector.setMigrationPopupRepository(activity, (MigrationPopupProvider) c.migrationPopupProvider.get());
      BaseActivityInjector.setCountryProvider(activity, (CountryProviderContract) c.countryProvider.get());
      BaseActivityInjector.setCaptchaState(activity, (CaptchaManager) c.captchaManagerProvider.get());
      BaseActivityInjector.setCaptchaRepository(activity, (CaptchaService) c.captchaServiceProvider.get());
      BaseActivityInjector.setResourceProvider(activity, AppComponentImpl.activityDependencies(c));
      BaseActivityInjector.setMibetecAnalytics(activity, (MibetecAnalyticsSystem) c.mibetecAnalyticsProvider.get());
      BaseActivityInjector.setJsonStorage(activity, (KeyValueStorage) c.jsonStorageProvider.get());
      // MainActivity's own fields start here.
      MainActivityFieldInjector.setAppConfig(activity, (ru.mibetec.model.appconfig.AppConfigRepository) c.appConfigProvider.get());
      MainActivityFieldInjector.setAppUpdateManager(activity,
          (com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateHelper) c.appUpdateHelperProvider.get());
      MainActivityFieldInjector.setAttribution(activity, (ru.mibetec.model.attribution.AttributionRepository) c.attributionProvider.get());
      MainActivityFieldInjector.setAuthProvider(activity, (AuthProviderContract) c.authProvider.get());
      MainActivityFieldInjector.setAutoUpdateProvider(activity,
          (com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider) c.autoUpdateProvider.get());
      // The country current at injection time, read through the unscoped provider.
      MainActivityFieldInjector.setCountry(activity, (ru.mibetec.base.model.country.Country) c.currentCountryProvider.get());
      MainActivityFieldInjector.setCurrencyFormatProvider(activity, (currency.input.CurrencyFormatProvider) c.currencyFormatterProvider.get());
      MainActivityFieldInjector.setFirebaseConfigProvider(activity, (FirebaseConfigProviderContract) c.firebaseConfigProvider.get());
      MainActivityFieldInjector.setMaintenanceInteractor(activity, (maintenance.MaintenanceInteractor) c.maintenanceProvider.get());
      MainActivityFieldInjector.setNotificationPermissionRepository(activity,
          (notification.NotificationPermissionRepository) c.notificationPermissionProvider.get());
      MainActivityFieldInjector.setPromoPopupSource(activity, (promo.popup.PromoPopupSource) c.promoPopupProvider.get());
      MainActivityFieldInjector.setRegionsProvider(activity, (ru.mibetec.model.region.RegionRepository) c.regionProvider.get());
      MainActivityFieldInjector.setStringProvider(activity, AppComponentImpl.activityDependencies(c));
      MainActivityFieldInjector.setSurvey(activity, (ru.mibetec.model.survey.SurveyProviderContract) c.surveyProvider.get());
      MainActivityFieldInjector.setMessengerStateStore(activity, (welcome.MessengerStateStore) c.welcomeBackProvider.get());
      MainActivityFieldInjector.setOnboarding(activity, (ru.mibetec.client.ui.onboarding.OnboardingStorage) c.onboardingStorageProvider.get());
      // Receives the order-detail intent factory.
      MainActivityFieldInjector.setSessionManager(activity, (orderdetail.DetailOrderIntentFactory) c.detailOrderIntentFactoryProvider.get());
    }
  }

  /**
   * Factory for SelectCountryFragment: a presenter per fragment, bound to that fragment.
   */
  private static final class SelectCountryFragmentSubcomponentFactory implements AndroidInjector.Factory<SelectCountryFragment> {
    private final AppComponentImpl component;

    private SelectCountryFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<SelectCountryFragment> create(SelectCountryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // One memoized presenter per created injector, bound to the fragment passed to create().
      Provider presenter = DoubleCheck.provider(
          com.zenberel.delivery.client.ui.select_country.SelectCountryPresenter_Factory.create(
              new com.zenberel.delivery.client.ui.select_country.SelectCountryModule(), component.countryProvider,
              InstanceFactory.create(fragment), component.stringProvider, component.pushTokenManagerProvider,
              component.dataCleanerProvider));
      // The returned injector ignores nothing: every inject() sets the same presenter.
      return instance -> {
        instance.setAndroidInjector(AppComponentImpl.dispatchingAndroidInjector(component));
        instance.setPresenter(
            (com.zenberel.delivery.client.ui.select_country.SelectCountryPresenterContract) presenter.get());
      };
    }
  }

  private static final class WelcomeScreenFragmentSubcomponentFactory implements WelcomeScreenFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private WelcomeScreenFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public WelcomeScreenFragmentSubcomponent create(WelcomeScreenFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // A new presenter factory per fragment.
      return new WelcomeScreenFragmentInjector(component, new WelcomeScreenPresenterFactory(), arg0);
    }
  }

  private static final class RestoreSessionFragmentSubcomponentFactory implements RestoreSessionFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private RestoreSessionFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public RestoreSessionFragmentSubcomponent create(RestoreSessionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // A new presenter factory per fragment.
      return new RestoreSessionFragmentInjector(component, new RestoreSessionPresenterFactory(), arg0);
    }
  }

  private static final class RestoreSessionFragmentInjector implements RestoreSessionFragmentSubcomponent {
    private Provider presenter;

    private final AppComponentImpl component;

    private final RestoreSessionFragmentInjector self = this;

    private RestoreSessionFragmentInjector(AppComponentImpl component,
        RestoreSessionPresenterFactory arg1, RestoreSessionFragment arg2) {
      this.component = component;

      initialize(arg1, arg2);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final RestoreSessionPresenterFactory arg1,
        final RestoreSessionFragment arg2) {
      // Memoized per injector. It reads the stored device id provider directly.
      this.presenter = DoubleCheck.provider(RestoreSessionPresenter_Factory.create(arg1, AppComponentImpl.initializerProvider(component), AppComponentImpl.welcomeBackProvider(component), AppComponentImpl.appConfigProviderProvider(component), AppComponentImpl.authProviderContractProvider(component), AppComponentImpl.sessionProviderProvider(component), AppComponentImpl.regionProviderProvider(component), component.storedDeviceIdProvider, AppComponentImpl.jsonStorageProvider(component)));
    }

    @Override
    public void inject(RestoreSessionFragment instance) {
      injectMembers(instance);
    }

    private RestoreSessionFragment injectMembers(RestoreSessionFragment instance) {
      // The dispatching injector is set before the presenter.
      instance.setAndroidInjector(AppComponentImpl.dispatchingAndroidInjector(component));
      // The cast to RestoreSessionPresenterContract relies on the factory producing that type, because
      // the Provider field is untyped.
      RestoreSessionMembersInjector.injectPresenter(instance, (RestoreSessionPresenterContract) presenter.get());
      // Returns the same fragment.
      return instance;
    }
  }

  private static final class WelcomeScreenFragmentInjector implements WelcomeScreenFragmentSubcomponent {
    private Provider presenter;

    private final AppComponentImpl component;

    private final WelcomeScreenFragmentInjector self = this;

    private WelcomeScreenFragmentInjector(AppComponentImpl component,
        WelcomeScreenPresenterFactory arg1, WelcomeScreenFragment arg2) {
      this.component = component;

      initialize(arg1, arg2);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final WelcomeScreenPresenterFactory arg1,
        final WelcomeScreenFragment arg2) {
      // Memoized per injector, from country, initializer and app config.
      this.presenter = DoubleCheck.provider(WelcomeScreenPresenter_Factory.create(arg1, AppComponentImpl.countryProviderProvider(component), AppComponentImpl.initializerProvider(component), AppComponentImpl.appConfigProviderProvider(component)));
    }

    @Override
    public void inject(WelcomeScreenFragment instance) {
      injectMembers(instance);
    }

    private WelcomeScreenFragment injectMembers(WelcomeScreenFragment instance) {
      instance.setAndroidInjector(AppComponentImpl.dispatchingAndroidInjector(component));
      // The cast relies on the factory producing WelcomeScreenActions.
      WelcomeScreenFragmentMembersInjector.injectPresenter(instance, (WelcomeScreenActions) presenter.get());
      // Returns the same fragment.
      return instance;
    }
  }
}

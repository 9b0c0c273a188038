/*
 * Injects dependencies into the app's activities and fragments through dagger.android. Each nested
 * factory receives a screen instance, rejects null and builds a subcomponent for it. Each
 * subcomponent's inject method then writes fields onto the instance through the matching
 * MembersInjector helpers. Every subcomponent keeps a reference to the shared AppComponentImpl and
 * reads each binding through its static accessors at the moment inject runs, so screens share
 * whatever scoping the parent applies. Injection always starts with the dispatching
 * AndroidInjector, then fills base-class members, then the concrete class's own members. Only the
 * About fragment subcomponent builds state of its own: a memoized presenter provider created in
 * its constructor.
 */
package com.zenberel.delivery.client.di;

import activityinjection.BaseInjectableActivity_MembersInjector;
import activityinjection.BaseInjectableDialogFragment_MembersInjector;
import appreport.AppReportActivity_MembersInjector;
import auth.AuthProviderFragment;
import auth.AuthProviderFragment_MembersInjector;
import app.state.CaptchaManager;
import com.talledor.base.jsonstorage.JsonStorage;
import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateManagerHelper;
import com.zenberel.delivery.client.model.initialization.Initializer;
import com.zenberel.delivery.client.ui.BaseActivity_MembersInjector;
import com.zenberel.delivery.client.ui.about.AboutActivity;
import com.zenberel.delivery.client.ui.about.AboutFragment;
import com.zenberel.delivery.client.ui.about.AboutFragment_MembersInjector;
import com.zenberel.delivery.client.ui.about.AboutPresentationModule;
import com.zenberel.delivery.client.ui.about.AboutPresentationModule_ProvidePresenterFactory;
import com.zenberel.delivery.client.ui.app_report.AppReportActivity;
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateActivity;
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateActivity_MembersInjector;
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsActivity;
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapFragment;
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapFragment_MembersInjector;
import com.zenberel.delivery.client.ui.migration.MigrationRequiredActivity;
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity;
import com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ComposeOrderClientPhoneFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ComposeOrderClientPhoneModule;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity;
import com.zenberel.delivery.client.ui.registration.captcha.CaptchaService;
import com.zenberel.delivery.client.ui.registration.presentation.CaptchaDialogFragment;
import com.zenberel.delivery.client.ui.registration.presentation.CaptchaDialogFragment_MembersInjector;
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment;
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment_MembersInjector;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragmentSubcomponent;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesPresenterModule;
import com.zenberel.delivery.client.ui.utils.PhotoViewFragment;
import common.CommonFragment;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import localized.LocalizedFragment;
import localized.LocalizedFragment_MembersInjector;
import mvpfragment.BaseMvpFragment_MembersInjector;
import navigation.NavigationContainerFragment;
import navigation.NavigationHostFragment;
import javax.inject.Provider;
import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.base.model.session.SessionRepository;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.ui.chat.ChatMessengerFacade;
import ru.mibetec.model.analytics.systems.mibetec.AnalyticsSystem;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.migration_popup.MigrationPopupProvider;
import ru.mibetec.model.order.OrderRepository;
import ru.mibetec.model.region.RegionRepository;

/**
 * Abstract, so it cannot be instantiated itself; it is the enclosing scope for the private nested
 * factories and subcomponents, whose private constructors can only be called from code inside this
 * class.
 */
public abstract class DaggerAppComponent {

  /**
   * Injects a NavigationHostFragment with nothing but the dispatching AndroidInjector;
   * NavigationHostFragmentSubcomponentFactory creates one of these for each fragment instance it
   * is handed.
   */
  private static final class NavigationHostFragmentSubcomponentImpl implements NavigationHostFragmentSubcomponent {
    private final NavigationHostFragmentSubcomponentImpl navigationHostFragmentSubcomponentImpl = this;

    /**
     * Parent component shared by every subcomponent in this class. Bindings are fetched from it
     * each time inject runs rather than cached here, so the fragment gets whatever object the
     * parent hands out at that moment.
     */
    private final AppComponentImpl appComponentImpl;

    private NavigationHostFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        NavigationHostFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Entry point used through the AndroidInjector interface, which passes an untyped object. The
     * cast throws ClassCastException if an instance of any other class is routed here, so the
     * class this subcomponent is bound to and this cast must agree.
     */
    @Override
    public void inject(Object instance) {
      inject((NavigationHostFragment) instance);
    }

    /**
     * Typed overload; it delegates to the private injection method and discards that method's
     * return value, which is just the same instance.
     */
    public void inject(NavigationHostFragment fragment) {
      injectNavigationHostFragment(fragment);
    }

    /**
     * Sets the dispatching injector on the BaseMvpFragment part of the instance; dagger.android
     * consults that injector to find factories for objects injected later through it.
     */
    private NavigationHostFragment injectNavigationHostFragment(NavigationHostFragment instance) {
      BaseMvpFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));

      return instance;
    }
  }

  /**
   * Injects the API URL test fragment with the dispatching injector, plus a Country value and the
   * SessionRepository, both taken from the parent component.
   */
  private static final class ApiUrlFragmentSubcomponentImpl implements ApiUrlFragmentSubcomponent {
    private final ApiUrlFragmentSubcomponentImpl apiUrlFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ApiUrlFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ApiUrlFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(Object instance) {
      inject((ApiUrlFragment) instance);
    }

    public void inject(ApiUrlFragment fragment) {
      injectApiUrlFragment(fragment);
    }

    private ApiUrlFragment injectApiUrlFragment(ApiUrlFragment instance) {
      // The base-class injector is set first, before the Country and session repository fields
      // that ApiUrlFragment declares itself, following Dagger's supertype-before-subtype order.
      BaseMvpFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));

      // The Country object is resolved once here and stored on the fragment, not a provider of it.
      // If the parent later hands out a different Country, an already injected fragment still
      // holds the one it got at injection time. The cast narrows the value returned by get().
      ApiUrlFragment_MembersInjector.injectCountry(instance, (Country) AppComponentImpl.countryProvider(appComponentImpl).get());

      // The session repository is likewise fetched once and stored, so this fragment does not see
      // what later get() calls on the parent provider would return.
      ApiUrlFragment_MembersInjector.injectSessionRepository(instance, (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponentImpl).get());

      return instance;
    }
  }

  /**
   * Creates the Addresses fragment subcomponent. Each create call builds a fresh
   * AddressesPresenterModule, so no module instance is shared between two fragment subcomponents.
   */
  private static final class AddressesFragmentSubcomponentFactory implements AddressesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddressesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((AddressesFragment) instance);
    }

    public AddressesFragmentSubcomponent create(AddressesFragment fragment) {
      // Throws NullPointerException for a null fragment, so no subcomponent is ever built without
      // one.
      Preconditions.checkNotNull(fragment);
      return new AddressesFragmentSubcomponentImpl(appComponentImpl, new AddressesPresenterModule(), fragment);
    }
  }

  /**
   * Same pattern as the Addresses factory: one new WebViewPresentationModule per create call,
   * passed along with the fragment into the subcomponent constructor.
   */
  private static final class WebViewFragmentSubcomponentFactory implements WebViewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WebViewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      // A null argument passes this cast unchanged and is stopped by the null check in the typed
      // overload.
      return create((WebViewFragment) instance);
    }

    public WebViewFragmentSubcomponent create(WebViewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WebViewFragmentSubcomponentImpl(appComponentImpl, new WebViewPresentationModule(), fragment);
    }
  }

  /**
   * Builds NavigationHostFragmentSubcomponentImpl. Unlike the Addresses and WebView factories it
   * passes no module, and that subcomponent needs none because it injects only the dispatching
   * injector.
   */
  private static final class NavigationHostFragmentSubcomponentFactory implements NavigationHostFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NavigationHostFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((NavigationHostFragment) instance);
    }

    public NavigationHostFragmentSubcomponent create(NavigationHostFragment fragment) {
      // Same null rule as the other factories: a null fragment throws NullPointerException before
      // any subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new NavigationHostFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Factory for the compose-order client phone fragment. Like the Addresses factory, it creates a
   * new ComposeOrderClientPhoneModule on every call, so each subcomponent it returns owns its own
   * module.
   */
  private static final class ComposeOrderClientPhoneFragmentSubcomponentFactory implements ComposeOrderClientPhoneFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ComposeOrderClientPhoneFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((ComposeOrderClientPhoneFragment) instance);
    }

    public ComposeOrderClientPhoneFragmentSubcomponent create(
        ComposeOrderClientPhoneFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ComposeOrderClientPhoneFragmentSubcomponentImpl(appComponentImpl, new ComposeOrderClientPhoneModule(), fragment);
    }
  }

  /**
   * Factory for the address selection activity. It takes no module and forwards the parent
   * component together with the activity.
   */
  private static final class AddressSelectionActivitySubcomponentFactory implements AddressSelectionActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddressSelectionActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((AddressSelectionActivity) instance);
    }

    public AddressSelectionActivitySubcomponent create(AddressSelectionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AddressSelectionActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Factory for the app report activity subcomponent; it follows the same cast-then-null-check
   * path as the fragment factories above.
   */
  private static final class AppReportSubcomponentFactory implements AppReportSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AppReportSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((AppReportActivity) instance);
    }

    public AppReportSubcomponent create(AppReportActivity activity) {
      Preconditions.checkNotNull(activity);
      // The concrete type built here is AppReportActivityInjector, declared just below, so that
      // class's constructor signature and this call must stay in step.
      return new AppReportActivityInjector(appComponentImpl, activity);
    }
  }

  /**
   * Injects AppReportActivity with the dispatching injector, the nine BaseActivity members shared
   * by every activity injector in this class, and then the app config repository, which no other
   * activity here receives.
   */
  private static final class AppReportActivityInjector implements AppReportSubcomponent {
    private final AppReportActivityInjector appReportActivityInjector = this;

    private final AppComponentImpl appComponentImpl;

    private AppReportActivityInjector(AppComponentImpl appComponentImpl,
        AppReportActivity activityParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(Object instance) {
      inject((AppReportActivity) instance);
    }

    public void inject(AppReportActivity activity) {
      injectAppReportActivity(activity);
    }

    /**
     * Order follows the class hierarchy: BaseInjectableActivity first, then BaseActivity, then
     * AppReportActivity itself, matching Dagger's supertype-before-subtype rule. Each get() call
     * runs at injection time, so a binding the parent does not scope would give this activity its
     * own new object.
     */
    private AppReportActivity injectAppReportActivity(AppReportActivity instance) {
      BaseInjectableActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));

      // The cast is needed because the value comes back from get() untyped; a binding of the wrong
      // type would surface here as ClassCastException during injection, not at first use.
      BaseActivity_MembersInjector.injectChatMessengerFacade(instance, (ChatMessengerFacade) AppComponentImpl.chatMessengerFacadeProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectInitializer(instance, (Initializer) AppComponentImpl.initializerProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectMigrationPopupProvider(instance, (MigrationPopupProvider) AppComponentImpl.migrationPopupProviderProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectCountryProvider(instance, (CountryProvider) AppComponentImpl.countryProviderProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectCaptchaManager(instance, (CaptchaManager) AppComponentImpl.captchaManagerProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectCaptchaService(instance, (CaptchaService) AppComponentImpl.captchaServiceProvider(appComponentImpl).get());

      // The string provider accessor returns the object itself, with no Provider wrapper and no
      // get() call, unlike the other BaseActivity members.
      BaseActivity_MembersInjector.injectStringProvider(instance, AppComponentImpl.stringProvider(appComponentImpl));

      BaseActivity_MembersInjector.injectAnalyticsSystemProvider(instance, (AnalyticsSystem) AppComponentImpl.analyticsSystemProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectJsonStorage(instance, (JsonStorage) AppComponentImpl.jsonStorageProvider(appComponentImpl).get());

      // Injected last because it belongs to AppReportActivity, the most derived class in the
      // chain.
      AppReportActivity_MembersInjector.injectAppConfigRepository(instance, (AppConfigRepository) AppComponentImpl.appConfigRepositoryProvider(appComponentImpl).get());

      return instance;
    }
  }

  /**
   * Injects ClientNotificationSettingsActivity with the dispatching injector and the nine
   * BaseActivity members, and nothing specific to that activity.
   */
  private static final class ClientNotificationSettingsActivityInjector implements ClientNotificationSettingsActivitySubcomponent {
    private final ClientNotificationSettingsActivityInjector clientNotificationSettingsActivityInjector = this;

    private final AppComponentImpl appComponentImpl;

    private ClientNotificationSettingsActivityInjector(AppComponentImpl appComponentImpl,
        ClientNotificationSettingsActivity activityParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(Object instance) {
      inject((ClientNotificationSettingsActivity) instance);
    }

    public void inject(ClientNotificationSettingsActivity activity) {
      injectClientNotificationSettingsActivity(activity);
    }

    private ClientNotificationSettingsActivity injectClientNotificationSettingsActivity(
        ClientNotificationSettingsActivity instance) {
      // As in every activity injector in this class, the dispatching injector is set before any
      // BaseActivity member.
      BaseInjectableActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));

      BaseActivity_MembersInjector.injectChatMessengerFacade(instance, (ChatMessengerFacade) AppComponentImpl.chatMessengerFacadeProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectInitializer(instance, (Initializer) AppComponentImpl.initializerProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectMigrationPopupProvider(instance, (MigrationPopupProvider) AppComponentImpl.migrationPopupProviderProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectCountryProvider(instance, (CountryProvider) AppComponentImpl.countryProviderProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectCaptchaManager(instance, (CaptchaManager) AppComponentImpl.captchaManagerProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectCaptchaService(instance, (CaptchaService) AppComponentImpl.captchaServiceProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectStringProvider(instance, AppComponentImpl.stringProvider(appComponentImpl));

      BaseActivity_MembersInjector.injectAnalyticsSystemProvider(instance, (AnalyticsSystem) AppComponentImpl.analyticsSystemProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectJsonStorage(instance, (JsonStorage) AppComponentImpl.jsonStorageProvider(appComponentImpl).get());

      return instance;
    }
  }

  /**
   * Injects NotificationCenterActivity with the same base set as
   * ClientNotificationSettingsActivityInjector and no activity-specific members.
   */
  private static final class NotificationCenterActivitySubcomponentImpl implements NotificationCenterActivitySubcomponent {
    private final NotificationCenterActivitySubcomponentImpl notificationCenterActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private NotificationCenterActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        NotificationCenterActivity activityParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(Object instance) {
      inject((NotificationCenterActivity) instance);
    }

    public void inject(NotificationCenterActivity activity) {
      injectNotificationCenterActivity(activity);
    }

    private NotificationCenterActivity injectNotificationCenterActivity(
        NotificationCenterActivity instance) {
      BaseInjectableActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));

      BaseActivity_MembersInjector.injectChatMessengerFacade(instance, (ChatMessengerFacade) AppComponentImpl.chatMessengerFacadeProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectInitializer(instance, (Initializer) AppComponentImpl.initializerProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectMigrationPopupProvider(instance, (MigrationPopupProvider) AppComponentImpl.migrationPopupProviderProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectCountryProvider(instance, (CountryProvider) AppComponentImpl.countryProviderProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectCaptchaManager(instance, (CaptchaManager) AppComponentImpl.captchaManagerProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectCaptchaService(instance, (CaptchaService) AppComponentImpl.captchaServiceProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectStringProvider(instance, AppComponentImpl.stringProvider(appComponentImpl));

      BaseActivity_MembersInjector.injectAnalyticsSystemProvider(instance, (AnalyticsSystem) AppComponentImpl.analyticsSystemProvider(appComponentImpl).get());

      // JsonStorage comes last among the base members, right after the analytics system; every
      // activity injector in this class uses this same order.
      BaseActivity_MembersInjector.injectJsonStorage(instance, (JsonStorage) AppComponentImpl.jsonStorageProvider(appComponentImpl).get());

      return instance;
    }
  }

  /**
   * Injects AboutFragment with the dispatching injector and a presenter provider that this
   * subcomponent builds once in its constructor. It is the only subcomponent in this class that
   * keeps state beyond the parent reference.
   */
  private static final class AboutFragmentSubcomponentImpl implements AboutFragmentSubcomponent {
    /**
     * Assigned only by initialize, which only the constructor calls. Nothing reassigns it
     * afterwards, so every inject call on this subcomponent hands out the same memoized provider.
     */
    private Provider presenterProvider;

    private final AboutFragmentSubcomponentImpl aboutFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AboutFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AboutPresentationModule module, AboutFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      // Runs inside the constructor, so presenterProvider is already set before any inject call
      // can reach injectAboutFragment; if it ran later, the fragment could receive null.
      initialize(module, fragmentParam);
    }

    private void initialize(final AboutPresentationModule module, final AboutFragment fragmentParam) {
      // The module's factory takes the module plus six parent providers (country provider, app
      // config repository, app info, region repository, migration popup provider and legal
      // documents) and builds the presenter on request. DoubleCheck makes the first get() build it
      // and later calls return that same object, with locking for concurrent callers. Example: two
      // get() calls build one presenter, while a second subcomponent instance holds its own
      // DoubleCheck and builds a separate presenter.
      this.presenterProvider = DoubleCheck.provider(AboutPresentationModule_ProvidePresenterFactory.create(module, AppComponentImpl.countryProviderProvider(appComponentImpl), AppComponentImpl.appConfigRepositoryProvider(appComponentImpl), AppComponentImpl.appInfoProvider(appComponentImpl), AppComponentImpl.regionRepositoryProvider(appComponentImpl), AppComponentImpl.migrationPopupProviderProvider(appComponentImpl), AppComponentImpl.legalDocumentsProvider(appComponentImpl)));
    }

    @Override
    public void inject(Object instance) {
      inject((AboutFragment) instance);
    }

    public void inject(AboutFragment fragment) {
      injectAboutFragment(fragment);
    }

    private AboutFragment injectAboutFragment(AboutFragment instance) {
      BaseMvpFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));

      // The fragment receives the provider rather than a presenter, so injection builds nothing.
      // The presenter is built on the fragment's first get(), from whatever the parent bindings
      // supply at that moment.
      AboutFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);

      return instance;
    }
  }

  /**
   * Injects AboutActivity with the dispatching injector and the nine shared BaseActivity members.
   * The About presenter is not involved here; it is wired through the fragment subcomponent above.
   */
  private static final class AboutActivitySubcomponentImpl implements AboutActivitySubcomponent {
    private final AboutActivitySubcomponentImpl aboutActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AboutActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AboutActivity activityParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(Object instance) {
      inject((AboutActivity) instance);
    }

    public void inject(AboutActivity activity) {
      injectAboutActivity(activity);
    }

    private AboutActivity injectAboutActivity(AboutActivity instance) {
      BaseInjectableActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));

      BaseActivity_MembersInjector.injectChatMessengerFacade(instance, (ChatMessengerFacade) AppComponentImpl.chatMessengerFacadeProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectInitializer(instance, (Initializer) AppComponentImpl.initializerProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectMigrationPopupProvider(instance, (MigrationPopupProvider) AppComponentImpl.migrationPopupProviderProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectCountryProvider(instance, (CountryProvider) AppComponentImpl.countryProviderProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectCaptchaManager(instance, (CaptchaManager) AppComponentImpl.captchaManagerProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectCaptchaService(instance, (CaptchaService) AppComponentImpl.captchaServiceProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectStringProvider(instance, AppComponentImpl.stringProvider(appComponentImpl));

      BaseActivity_MembersInjector.injectAnalyticsSystemProvider(instance, (AnalyticsSystem) AppComponentImpl.analyticsSystemProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectJsonStorage(instance, (JsonStorage) AppComponentImpl.jsonStorageProvider(appComponentImpl).get());

      return instance;
    }
  }

  /**
   * Injects PhotoViewFragment with the dispatching injector only.
   */
  private static final class PhotoViewFragmentSubcomponentImpl implements PhotoViewFragmentSubcomponent {
    private final PhotoViewFragmentSubcomponentImpl photoViewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PhotoViewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PhotoViewFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(Object instance) {
      inject((PhotoViewFragment) instance);
    }

    public void inject(PhotoViewFragment fragment) {
      injectPhotoViewFragment(fragment);
    }

    private PhotoViewFragment injectPhotoViewFragment(PhotoViewFragment instance) {
      BaseMvpFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));

      return instance;
    }
  }

  /**
   * Injects OrderInfoMapFragment with the dispatching injector plus the region and order
   * repositories.
   */
  private static final class OrderInfoMapFragmentSubcomponentImpl implements OrderInfoMapFragmentSubcomponent {
    private final OrderInfoMapFragmentSubcomponentImpl orderInfoMapFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private OrderInfoMapFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        OrderInfoMapFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(Object instance) {
      inject((OrderInfoMapFragment) instance);
    }

    public void inject(OrderInfoMapFragment fragment) {
      injectOrderInfoMapFragment(fragment);
    }

    private OrderInfoMapFragment injectOrderInfoMapFragment(OrderInfoMapFragment instance) {
      BaseMvpFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));

      // Both repositories are resolved from the parent at injection time and stored as plain
      // objects, so they are whatever instances the parent bindings hand out when this fragment is
      // injected.
      OrderInfoMapFragment_MembersInjector.injectRegionRepository(instance, (RegionRepository) AppComponentImpl.regionRepositoryProvider(appComponentImpl).get());

      OrderInfoMapFragment_MembersInjector.injectOrderRepository(instance, (OrderRepository) AppComponentImpl.orderRepositoryProvider(appComponentImpl).get());

      return instance;
    }
  }

  /**
   * Injects CommonFragment with only the dispatching injector, the same as PhotoViewFragment and
   * NavigationContainerFragment.
   */
  private static final class CommonFragmentSubcomponentImpl implements CommonFragmentSubcomponent {
    private final CommonFragmentSubcomponentImpl commonFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CommonFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CommonFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(Object instance) {
      inject((CommonFragment) instance);
    }

    public void inject(CommonFragment fragment) {
      injectCommonFragment(fragment);
    }

    private CommonFragment injectCommonFragment(CommonFragment instance) {
      BaseMvpFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));

      return instance;
    }
  }

  /**
   * Injects AuthProviderFragment with the dispatching injector, the auth provider contract and the
   * string provider.
   */
  private static final class AuthProviderFragmentSubcomponentImpl implements AuthProviderFragmentSubcomponent {
    private final AuthProviderFragmentSubcomponentImpl authProviderFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AuthProviderFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthProviderFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(Object instance) {
      inject((AuthProviderFragment) instance);
    }

    public void inject(AuthProviderFragment fragment) {
      injectAuthProviderFragment(fragment);
    }

    private AuthProviderFragment injectAuthProviderFragment(AuthProviderFragment instance) {
      BaseMvpFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));

      // The contract is fetched through get() and cast, while the string provider below is passed
      // exactly as the accessor returns it.
      AuthProviderFragment_MembersInjector.injectAuthProviderContract(instance, (AuthProviderContract) AppComponentImpl.authProviderContractProvider(appComponentImpl).get());

      // Passed without get(), as in the activity and localized fragment injectors, because this
      // accessor yields the object directly.
      AuthProviderFragment_MembersInjector.injectStringProvider(instance, AppComponentImpl.stringProvider(appComponentImpl));

      return instance;
    }
  }

  /**
   * Injects NavigationContainerFragment with only the dispatching injector.
   */
  private static final class NavigationContainerFragmentSubcomponentImpl implements NavigationContainerFragmentSubcomponent {
    private final NavigationContainerFragmentSubcomponentImpl navigationContainerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private NavigationContainerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        NavigationContainerFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(Object instance) {
      inject((NavigationContainerFragment) instance);
    }

    public void inject(NavigationContainerFragment fragment) {
      injectNavigationContainerFragment(fragment);
    }

    private NavigationContainerFragment injectNavigationContainerFragment(
        NavigationContainerFragment instance) {
      BaseMvpFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));

      return instance;
    }
  }

  /**
   * Injects LocalizedFragment with the dispatching injector and the string provider, and with
   * nothing else.
   */
  private static final class LocalizedFragmentSubcomponentImpl implements LocalizedFragmentSubcomponent {
    private final LocalizedFragmentSubcomponentImpl localizedFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private LocalizedFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        LocalizedFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(Object instance) {
      inject((LocalizedFragment) instance);
    }

    public void inject(LocalizedFragment fragment) {
      injectLocalizedFragment(fragment);
    }

    private LocalizedFragment injectLocalizedFragment(LocalizedFragment instance) {
      BaseMvpFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));

      LocalizedFragment_MembersInjector.injectStringProvider(instance, AppComponentImpl.stringProvider(appComponentImpl));

      return instance;
    }
  }

  /**
   * Injects CaptchaDialogFragment. It is the only class here whose dispatching injector is set
   * through BaseInjectableDialogFragment_MembersInjector instead of the fragment or activity base
   * injectors.
   */
  private static final class CaptchaDialogFragmentSubcomponentImpl implements CaptchaDialogFragmentSubcomponent {
    private final CaptchaDialogFragmentSubcomponentImpl captchaDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CaptchaDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CaptchaDialogFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(Object instance) {
      inject((CaptchaDialogFragment) instance);
    }

    public void inject(CaptchaDialogFragment fragment) {
      injectCaptchaDialogFragment(fragment);
    }

    private CaptchaDialogFragment injectCaptchaDialogFragment(CaptchaDialogFragment instance) {
      // Set first, as for every other class here, so the injector is in place before the dialog's
      // own members.
      BaseInjectableDialogFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));

      CaptchaDialogFragment_MembersInjector.injectStringProvider(instance, AppComponentImpl.stringProvider(appComponentImpl));

      CaptchaDialogFragment_MembersInjector.injectChatMessengerFacade(instance, (ChatMessengerFacade) AppComponentImpl.chatMessengerFacadeProvider(appComponentImpl).get());

      // The captcha manager comes from the same parent accessor the activities use, so whether the
      // dialog and an activity share one instance depends on how the parent scopes that binding.
      CaptchaDialogFragment_MembersInjector.injectCaptchaManager(instance, (CaptchaManager) AppComponentImpl.captchaManagerProvider(appComponentImpl).get());

      return instance;
    }
  }

  /**
   * Injects RequiredUpdateActivity with the dispatching injector, the nine BaseActivity members
   * and the app update manager helper.
   */
  private static final class RequiredUpdateActivitySubcomponentImpl implements RequiredUpdateActivitySubcomponent {
    private final RequiredUpdateActivitySubcomponentImpl requiredUpdateActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private RequiredUpdateActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        RequiredUpdateActivity activityParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(Object instance) {
      inject((RequiredUpdateActivity) instance);
    }

    public void inject(RequiredUpdateActivity activity) {
      injectRequiredUpdateActivity(activity);
    }

    private RequiredUpdateActivity injectRequiredUpdateActivity(RequiredUpdateActivity instance) {
      BaseInjectableActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));

      BaseActivity_MembersInjector.injectChatMessengerFacade(instance, (ChatMessengerFacade) AppComponentImpl.chatMessengerFacadeProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectInitializer(instance, (Initializer) AppComponentImpl.initializerProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectMigrationPopupProvider(instance, (MigrationPopupProvider) AppComponentImpl.migrationPopupProviderProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectCountryProvider(instance, (CountryProvider) AppComponentImpl.countryProviderProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectCaptchaManager(instance, (CaptchaManager) AppComponentImpl.captchaManagerProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectCaptchaService(instance, (CaptchaService) AppComponentImpl.captchaServiceProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectStringProvider(instance, AppComponentImpl.stringProvider(appComponentImpl));

      BaseActivity_MembersInjector.injectAnalyticsSystemProvider(instance, (AnalyticsSystem) AppComponentImpl.analyticsSystemProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectJsonStorage(instance, (JsonStorage) AppComponentImpl.jsonStorageProvider(appComponentImpl).get());

      // The update helper is the only member specific to this activity and is set last, after all
      // base-class members.
      RequiredUpdateActivity_MembersInjector.injectAppUpdateManagerHelper(instance, (AppUpdateManagerHelper) AppComponentImpl.appUpdateManagerHelperProvider(appComponentImpl).get());

      return instance;
    }
  }

  /**
   * Injects MigrationRequiredActivity with the dispatching injector and the nine BaseActivity
   * members, and no members specific to that activity.
   */
  private static final class MigrationRequiredActivityInjector implements MigrationRequiredActivitySubcomponent {
    private final MigrationRequiredActivityInjector migrationRequiredActivityInjector = this;

    private final AppComponentImpl appComponentImpl;

    private MigrationRequiredActivityInjector(AppComponentImpl appComponentImpl,
        MigrationRequiredActivity activityParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(Object instance) {
      inject((MigrationRequiredActivity) instance);
    }

    public void inject(MigrationRequiredActivity activity) {
      injectMigrationRequiredActivity(activity);
    }

    private MigrationRequiredActivity injectMigrationRequiredActivity(
        MigrationRequiredActivity instance) {
      // Same first step as the other activity injectors: the dispatching injector goes in before
      // the BaseActivity fields.
      BaseInjectableActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));

      BaseActivity_MembersInjector.injectChatMessengerFacade(instance, (ChatMessengerFacade) AppComponentImpl.chatMessengerFacadeProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectInitializer(instance, (Initializer) AppComponentImpl.initializerProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectMigrationPopupProvider(instance, (MigrationPopupProvider) AppComponentImpl.migrationPopupProviderProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectCountryProvider(instance, (CountryProvider) AppComponentImpl.countryProviderProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectCaptchaManager(instance, (CaptchaManager) AppComponentImpl.captchaManagerProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectCaptchaService(instance, (CaptchaService) AppComponentImpl.captchaServiceProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectStringProvider(instance, AppComponentImpl.stringProvider(appComponentImpl));

      BaseActivity_MembersInjector.injectAnalyticsSystemProvider(instance, (AnalyticsSystem) AppComponentImpl.analyticsSystemProvider(appComponentImpl).get());

      BaseActivity_MembersInjector.injectJsonStorage(instance, (JsonStorage) AppComponentImpl.jsonStorageProvider(appComponentImpl).get());

      return instance;
    }
  }
}

/*
 * Wires Android screens, two push services and an SMS broadcast receiver to objects held by the
 * application-level AppComponentImpl. The nested classes come in two kinds that work as a pair. A
 * factory null-checks the screen passed to create and builds a per-screen injector. An injector
 * writes dependencies into that target's fields through the matching static MembersInjector
 * helpers. Every injector keeps a reference to the one shared AppComponentImpl and reads each
 * binding through its static accessors. Injectors that own a presenter build a DoubleCheck-wrapped
 * presenter provider in initialize, which their constructor runs before inject can be called.
 */
package com.zenberel.delivery.client.di;

import com.talledor.base.jsonstorage.JsonStorage;
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider;
import com.zenberel.delivery.client.notifications.display.NotificationDisplay;
import com.zenberel.delivery.client.notifications.service.FirebaseNotificationService;
import com.zenberel.delivery.client.notifications.service.FirebaseNotificationService_MembersInjector;
import com.zenberel.delivery.client.notifications.service.HuaweiNotificationService;
import com.zenberel.delivery.client.notifications.service.HuaweiNotificationService_MembersInjector;
import com.zenberel.delivery.client.profile_ui.account_delete.AccountDeleteActivitySubcomponent;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountActivity;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowFragment;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowFragmentSubcomponent;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowPresenterFactory;
import com.zenberel.delivery.client.ui.about.AboutActivity;
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateFragment;
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateFragmentMembersInjector;
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdatePresenterFactory;
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsFragment;
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsFragmentMembersInjector;
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsModule;
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsPresenter_Factory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ComposeOrderFormTypeFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ComposeOrderFormTypePresenterFactory;
import com.zenberel.delivery.client.ui.restore_session.RestoreSessionFragment;
import com.zenberel.delivery.client.ui.restore_session.RestoreSessionMembersInjector;
import com.zenberel.delivery.client.ui.restore_session.RestoreSessionPresenterContract;
import com.zenberel.delivery.client.ui.restore_session.RestoreSessionPresenterFactory;
import com.zenberel.delivery.client.ui.restore_session.RestoreSessionPresenter_Factory;
import com.zenberel.delivery.client.ui.select_country.SelectCountryFragment;
import com.zenberel.delivery.client.ui.select_country.SelectCountryFragmentMembersInjector;
import com.zenberel.delivery.client.ui.select_country.SelectCountryModule;
import com.zenberel.delivery.client.ui.select_country.SelectCountryPresenter;
import com.zenberel.delivery.client.ui.select_country.SelectCountryPresenter_Factory;
import com.zenberel.delivery.client.ui.select_region.SelectRegionFragment;
import com.zenberel.delivery.client.ui.select_region.SelectRegionModule;
import com.zenberel.delivery.client.ui.select_region.SelectRegionPresenter_Factory;
import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragment;
import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragmentMembersInjector;
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideConfigFragment;
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideConfigFragmentMembersInjector;
import com.zenberel.delivery.client.ui.test_utils.test_notification.TestNotificationFragment;
import com.zenberel.delivery.client.ui.test_utils.test_notification.TestNotificationInjector;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragmentSubcomponent;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesPresenterFactory;
import com.zenberel.delivery.client.ui.welcome.welcome.WelcomeScreenActions;
import com.zenberel.delivery.client.ui.welcome.welcome.WelcomeScreenFragment;
import com.zenberel.delivery.client.ui.welcome.welcome.WelcomeScreenFragmentMembersInjector;
import com.zenberel.delivery.client.ui.welcome.welcome.WelcomeScreenPresenterFactory;
import com.zenberel.delivery.client.ui.welcome.welcome.WelcomeScreenPresenter_Factory;
import com.zenberel.delivery.client.ui.welcome_back.WelcomeBackFragment;
import com.zenberel.delivery.client.ui.welcome_back.WelcomeBackFragmentMembersInjector;
import com.zenberel.delivery.client.ui.welcome_back.WelcomeBackPresenter;
import com.zenberel.delivery.client.ui.welcome_back.WelcomeBackPresenterFactory;
import com.zenberel.delivery.client.ui.welcome_back.WelcomePresentationModule;
import config.ClientConfig;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import flags.FeatureToggles;
import dagger.android.support.DaggerFragment_MembersInjector;
import overrides.ConfigOverrides;
import javax.inject.Provider;
import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.base.translations.TranslationsProvider;
import ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.auth.SmsAuthProvider;
import ru.mibetec.client.model.experiments.ExperimentsProvider;
import ru.mibetec.client.ui.app_report.AppReportFlowFragment;
import ru.mibetec.client.ui.app_report.AppReportFlowPresenterFactory;
import ru.mibetec.client.ui.app_report.AppReportFlowSubcomponent;
import ru.mibetec.client.ui.auth.SmsBroadcastReceiver;
import ru.mibetec.client.ui.auth.SmsReceiverInjector;
import ru.mibetec.client.ui.chat.ChatFacade;
import ru.mibetec.client.ui.onboarding.OnboardingManager;
import ru.mibetec.model.appconfig.AppConfigProvider;
import ru.mibetec.model.region.RegionProvider;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.survey.SurveyProvider;
import ru.mibetec.push_token.PushTokenManager;
import delivery.screens.WebViewFragment2;
import user.UserPreferences;

// Dagger component: subcomponent factories and members injectors that wire fragments, activities
// and services to the app component.
public abstract class DaggerAppComponent {

  /**
   * Injects a WebViewFragment2 through the SplashInjector interface; the only field it fills is
   * the Android injector, taken from the shared component.
   */
  private static final class HostMembersInjector implements SplashInjector {
    /**
     * Shared application component; every accessor call in this injector reads from it, so all
     * injectors built by the same factory see the same bindings.
     */
    private final DaggerAppComponent.AppComponentImpl component;

    private final DaggerAppComponent.HostMembersInjector self = this;

    private HostMembersInjector(DaggerAppComponent.AppComponentImpl component,
        WebViewFragment2 arg1) {
      this.component = component;

    }

    /**
     * The injected instance returned by injectMembers is dropped here, so callers observe the
     * result only through the mutated argument.
     */
    @Override
    public void inject(WebViewFragment2 instance) {
      injectMembers(instance);
    }

    private WebViewFragment2 injectMembers(WebViewFragment2 instance) {
      // Gives the fragment the dispatching injector that dagger.android's DaggerFragment hands to
      // its child fragments, so children of this screen can inject themselves through this
      // component.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      return instance;
    }
  }

  /**
   * Builds a new HostMembersInjector on every create call; all of them share the component this
   * factory was constructed with.
   */
  private static final class HostSubcomponentFactory implements SplashInjector.Builder {
    private final DaggerAppComponent.AppComponentImpl component;

    private HostSubcomponentFactory(DaggerAppComponent.AppComponentImpl component) {
      this.component = component;

    }

    @Override
    public SplashInjector create(WebViewFragment2 arg1) {
      // Preconditions.checkNotNull throws NullPointerException on a null screen, so a missing
      // fragment fails at creation, before any injector exists.
      Preconditions.checkNotNull(arg1);
      return new DaggerAppComponent.HostMembersInjector(component, arg1);
    }
  }

  /**
   * Fills an OverrideConfigFragment with the remote config source and the local override store,
   * both read from the shared component each time inject runs.
   */
  private static final class OverrideConfigFragmentInjector implements OverrideConfigFragmentSubcomponent {
    private final DaggerAppComponent.AppComponentImpl component;

    private final DaggerAppComponent.OverrideConfigFragmentInjector self = this;

    private OverrideConfigFragmentInjector(DaggerAppComponent.AppComponentImpl component,
        OverrideConfigFragment arg1) {
      this.component = component;

    }

    @Override
    public void inject(OverrideConfigFragment instance) {
      injectMembers(instance);
    }

    private OverrideConfigFragment injectMembers(OverrideConfigFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      // The cast narrows the provider's result to the field type; a binding of any other type
      // would throw ClassCastException here, during injection rather than at startup.
      OverrideConfigFragmentMembersInjector.injectFirebaseConfigProvider(instance,
          (FirebaseConfigProviderContract) AppComponentImpl.firebaseConfigProviderContractProvider(component).get());
      // The override store is written after the config source, so if the first get throws, this
      // field stays unset.
      OverrideConfigFragmentMembersInjector.injectConfigOverrides(instance,
          (ConfigOverrides) AppComponentImpl.configOverridesProvider(component).get());
      return instance;
    }
  }

  /**
   * Implements ProfileInjector for TestNotificationFragment, giving it the Android injector and a
   * NotificationDisplay from the shared component.
   */
  private static final class TestNotificationFragmentInjector implements ProfileInjector {
    private final DaggerAppComponent.AppComponentImpl component;

    private final DaggerAppComponent.TestNotificationFragmentInjector self = this;

    private TestNotificationFragmentInjector(DaggerAppComponent.AppComponentImpl component,
        TestNotificationFragment arg1) {
      this.component = component;

    }

    @Override
    public void inject(TestNotificationFragment instance) {
      injectMembers(instance);
    }

    private TestNotificationFragment injectMembers(TestNotificationFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      // This uses the same notificationDisplayProvider accessor as the Firebase and Huawei service
      // injectors, so this screen and both push services get their display from one binding.
      TestNotificationInjector.injectNotificationDisplay(instance,
          (NotificationDisplay) AppComponentImpl.notificationDisplayProvider(component).get());
      return instance;
    }
  }

  /**
   * Hands the test utilities list screen seventeen application-level dependencies plus the Android
   * injector, each read from the shared component when inject runs.
   */
  private static final class TestUtilsListFragmentInjector implements TestUtilsListFragmentSubcomponent {
    private final DaggerAppComponent.AppComponentImpl component;

    private final DaggerAppComponent.TestUtilsListFragmentInjector self = this;

    private TestUtilsListFragmentInjector(DaggerAppComponent.AppComponentImpl component,
        TestUtilsListFragment arg1) {
      this.component = component;

    }

    @Override
    public void inject(TestUtilsListFragment instance) {
      injectMembers(instance);
    }

    /**
     * Each call resolves and writes one dependency in turn; if any provider's get throws,
     * injection stops at that line and every field after it stays unset.
     */
    private TestUtilsListFragment injectMembers(TestUtilsListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      TestUtilsListFragmentMembersInjector.injectAppConfigProvider(instance,
          (AppConfigProvider) AppComponentImpl.appConfigProviderProvider(component).get());
      TestUtilsListFragmentMembersInjector.injectRegionProvider(instance,
          (RegionProvider) AppComponentImpl.regionProviderProvider(component).get());
      TestUtilsListFragmentMembersInjector.injectTranslationsProvider(instance,
          (TranslationsProvider) AppComponentImpl.translationsProviderProvider(component).get());
      TestUtilsListFragmentMembersInjector.injectFirebaseConfigProvider(instance,
          (FirebaseConfigProviderContract) AppComponentImpl.firebaseConfigProviderContractProvider(component).get());
      TestUtilsListFragmentMembersInjector.injectAutoUpdateProvider(instance,
          (AutoUpdateProvider) AppComponentImpl.autoUpdateProviderProvider(component).get());
      // The router comes from a direct accessor rather than a provider, so there is no get or
      // cast; whether the same router object is returned each time is up to AppComponentImpl.
      TestUtilsListFragmentMembersInjector.injectRouter(instance, AppComponentImpl.router(component));
      TestUtilsListFragmentMembersInjector.injectChatFacade(instance,
          (ChatFacade) AppComponentImpl.chatFacadeProvider(component).get());
      TestUtilsListFragmentMembersInjector.injectCountryProvider(instance,
          (CountryProvider) AppComponentImpl.countryProviderProvider(component).get());
      TestUtilsListFragmentMembersInjector.injectExperimentsProvider(instance,
          (ExperimentsProvider) AppComponentImpl.experimentsProviderProvider(component).get());
      TestUtilsListFragmentMembersInjector.injectAuthProvider(instance,
          (AuthProviderContract) AppComponentImpl.authProviderContractProvider(component).get());
      TestUtilsListFragmentMembersInjector.injectPushTokenManager(instance,
          (PushTokenManager) AppComponentImpl.pushTokenManagerProvider(component).get());
      // ClientConfig, UserPreferences and the following bindings are fetched again on each inject,
      // so a second fragment instance receives whatever the providers yield at that moment.
      TestUtilsListFragmentMembersInjector.injectClientConfig(instance,
          (ClientConfig) AppComponentImpl.clientConfigProvider(component).get());
      TestUtilsListFragmentMembersInjector.injectUserPreferences(instance,
          (UserPreferences) AppComponentImpl.userPreferencesProvider(component).get());
      TestUtilsListFragmentMembersInjector.injectSurveyProvider(instance,
          (SurveyProvider) AppComponentImpl.surveyProviderProvider(component).get());
      TestUtilsListFragmentMembersInjector.injectFeatureToggles(instance,
          (FeatureToggles) AppComponentImpl.featureTogglesProvider(component).get());
      TestUtilsListFragmentMembersInjector.injectJsonStorage(instance,
          (JsonStorage) AppComponentImpl.jsonStorageProvider(component).get());
      // OnboardingManager is the last write; SelectRegionFragmentInjector also passes this binding
      // to its presenter, so the test screen and the region flow share one provider.
      TestUtilsListFragmentMembersInjector.injectOnboardingManager(instance,
          (OnboardingManager) AppComponentImpl.onboardingManagerProvider(component).get());
      return instance;
    }
  }

  /**
   * Owns the presenter for one SelectCountryFragment; the fragment given at construction is
   * captured and passed into the presenter factory.
   */
  private static final class SelectCountryFragmentInjector implements SelectCountryFragmentSubcomponent {
    /**
     * Wraps the constructor's fragment as a Provider so it can be an input to the presenter
     * factory; every get returns that same fragment.
     */
    private Provider fragmentProvider;

    /**
     * Cached presenter provider: DoubleCheck makes the first get build the presenter and every
     * later get on this injector return that same object.
     */
    private Provider presenter;

    private final DaggerAppComponent.AppComponentImpl component;

    private final DaggerAppComponent.SelectCountryFragmentInjector self = this;

    private SelectCountryFragmentInjector(DaggerAppComponent.AppComponentImpl component,
        SelectCountryModule arg1, SelectCountryFragment arg2) {
      this.component = component;

      // initialize reads component through the AppComponentImpl accessors, so the assignment above
      // must come first; if swapped, those accessors would be handed null.
      initialize(arg1, arg2);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectCountryModule arg1,
        final SelectCountryFragment arg2) {
      // Created before the presenter provider because it is one of the presenter factory's inputs;
      // in the reverse order a null would be passed.
      this.fragmentProvider = InstanceFactory.create(arg2);
      // The presenter is tied to the fragment given at construction, not to the instance later
      // passed to inject. For example, injecting fragment B into an injector built for fragment A
      // still gives B a presenter built around A. DoubleCheck defers building until the first get.
      this.presenter = DoubleCheck.provider(SelectCountryPresenter_Factory.create(arg1, AppComponentImpl.countryProviderProvider(component), fragmentProvider, AppComponentImpl.resourcesProvider(component), AppComponentImpl.pushTokenManagerProvider(component), AppComponentImpl.countrySettingsProvider(component)));
    }

    @Override
    public void inject(SelectCountryFragment instance) {
      injectMembers(instance);
    }

    private SelectCountryFragment injectMembers(SelectCountryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      // Calling inject twice on this injector writes the same presenter both times, since
      // presenter is the DoubleCheck wrapper; a new injector from the factory builds a new
      // presenter.
      SelectCountryFragmentMembersInjector.injectPresenter(instance, (SelectCountryPresenter) presenter.get());
      return instance;
    }
  }

  /**
   * Builds the region screen's presenter from eleven component bindings plus the module and the
   * fragment, and hands the fragment the provider instead of a built presenter.
   */
  private static final class SelectRegionFragmentInjector implements SelectRegionFragmentSubcomponent {
    /**
     * Returns the fragment passed to the constructor on every get, so the presenter factory always
     * receives that one fragment.
     */
    private Provider fragmentProvider;

    private Provider presenter;

    private final DaggerAppComponent.AppComponentImpl component;

    private final DaggerAppComponent.SelectRegionFragmentInjector self = this;

    private SelectRegionFragmentInjector(DaggerAppComponent.AppComponentImpl component,
        SelectRegionModule arg1, SelectRegionFragment arg2) {
      this.component = component;

      // The component must be assigned before this call because initialize passes it to each
      // AppComponentImpl accessor.
      initialize(arg1, arg2);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectRegionModule arg1,
        final SelectRegionFragment arg2) {
      this.fragmentProvider = InstanceFactory.create(arg2);
      // Argument order matches SelectRegionPresenter_Factory.create: the module, then the fragment
      // provider, then the component providers. DoubleCheck defers the factory's get until the
      // first request, so the presenter and its inputs are not built during construction.
      this.presenter = DoubleCheck.provider(SelectRegionPresenter_Factory.create(arg1, fragmentProvider, AppComponentImpl.regionProviderProvider(component), AppComponentImpl.countryProviderProvider(component), AppComponentImpl.appConfigProviderProvider(component), AppComponentImpl.resourcesProvider(component), AppComponentImpl.localeProvider(component), AppComponentImpl.appStateProvider(component), AppComponentImpl.surveyProviderProvider(component), AppComponentImpl.firebaseConfigProviderContractProvider(component), AppComponentImpl.authProviderContractProvider(component), AppComponentImpl.deviceInfoProvider(component), AppComponentImpl.onboardingManagerProvider(component)));
    }

    @Override
    public void inject(SelectRegionFragment instance) {
      injectMembers(instance);
    }

    private SelectRegionFragment injectMembers(SelectRegionFragment instance) {
      // This screen uses the Moxy base injector, not DaggerFragment_MembersInjector, because its base
      // class is BaseMoxyFragment.
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      // The provider itself is stored, so the fragment decides when get runs; since it is the
      // DoubleCheck wrapper, each get from this fragment returns the same presenter.
      BaseMoxyFragment_MembersInjector.injectViewModelFactory(instance, presenter);
      return instance;
    }
  }

  /**
   * Gives an SmsBroadcastReceiver its SmsAuthProvider and nothing else; unlike the fragment
   * injectors, no Android injector is written here.
   */
  private static final class SmsBroadcastReceiverInjector implements SmsBroadcastReceiverSubcomponent {
    private final DaggerAppComponent.AppComponentImpl component;

    private final DaggerAppComponent.SmsBroadcastReceiverInjector self = this;

    private SmsBroadcastReceiverInjector(DaggerAppComponent.AppComponentImpl component,
        SmsBroadcastReceiver arg1) {
      this.component = component;

    }

    @Override
    public void inject(SmsBroadcastReceiver instance) {
      injectMembers(instance);
    }

    private SmsBroadcastReceiver injectMembers(SmsBroadcastReceiver instance) {
      // The provider is resolved on each inject and cast to SmsAuthProvider, so the receiver gets
      // whatever that binding yields at injection time.
      SmsReceiverInjector.injectAuthProvider(instance,
          (SmsAuthProvider) AppComponentImpl.smsAuthProviderProvider(component).get());
      return instance;
    }
  }

  /**
   * Fills the Huawei push service with the display, message handler and presenter; the Firebase
   * injector below makes the same three writes through the same accessors, so both services are
   * wired to identical bindings.
   */
  private static final class HuaweiNotificationServiceInjector implements HuaweiNotificationServiceSubcomponent {
    private final DaggerAppComponent.AppComponentImpl component;

    private final DaggerAppComponent.HuaweiNotificationServiceInjector self = this;

    private HuaweiNotificationServiceInjector(DaggerAppComponent.AppComponentImpl component,
        HuaweiNotificationService arg1) {
      this.component = component;

    }

    @Override
    public void inject(HuaweiNotificationService instance) {
      injectMembers(instance);
    }

    private HuaweiNotificationService injectMembers(HuaweiNotificationService instance) {
      // A service is not a fragment, so there is no Android injector to write; injection starts
      // directly with the display.
      HuaweiNotificationService_MembersInjector.injectNotificationDisplay(instance,
          (NotificationDisplay) AppComponentImpl.notificationDisplayProvider(component).get());
      // messageHandler and notificationPresenter are direct accessors, so whether each inject
      // yields a new object depends on AppComponentImpl, not on this injector.
      HuaweiNotificationService_MembersInjector.injectMessageHandler(instance, AppComponentImpl.messageHandler(component));
      HuaweiNotificationService_MembersInjector.injectPresenter(instance, AppComponentImpl.notificationPresenter(component));
      return instance;
    }
  }

  /**
   * Fills the Firebase push service with the display, message handler and presenter from the
   * shared component.
   */
  private static final class FirebaseNotificationServiceInjector implements FirebaseNotificationServiceSubcomponent {
    private final DaggerAppComponent.AppComponentImpl component;

    private final DaggerAppComponent.FirebaseNotificationServiceInjector self = this;

    private FirebaseNotificationServiceInjector(DaggerAppComponent.AppComponentImpl component,
        FirebaseNotificationService arg1) {
      this.component = component;

    }

    @Override
    public void inject(FirebaseNotificationService instance) {
      injectMembers(instance);
    }

    /**
     * Mirrors the Huawei injector line for line; when a dependency is added to one service, keep
     * the two in step or the services will receive different collaborators.
     */
    private FirebaseNotificationService injectMembers(FirebaseNotificationService instance) {
      FirebaseNotificationService_MembersInjector.injectNotificationDisplay(instance,
          (NotificationDisplay) AppComponentImpl.notificationDisplayProvider(component).get());
      FirebaseNotificationService_MembersInjector.injectMessageHandler(instance, AppComponentImpl.messageHandler(component));
      FirebaseNotificationService_MembersInjector.injectPresenter(instance, AppComponentImpl.notificationPresenter(component));
      return instance;
    }
  }

  /**
   * Each create call builds a new AddressesFragmentSubcomponentImpl with its own new
   * AddressesPresenterFactory, so no presenter factory object is shared between fragment
   * instances.
   */
  private static final class AddressesFragmentSubcomponentFactory implements AddressesFragmentSubcomponent.Builder {
    private final DaggerAppComponent.AppComponentImpl component;

    private AddressesFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl component) {
      this.component = component;

    }

    @Override
    public AddressesFragmentSubcomponent create(AddressesFragment arg1) {
      // A null fragment throws NullPointerException here, before the presenter factory is
      // allocated.
      Preconditions.checkNotNull(arg1);
      return new DaggerAppComponent.AddressesFragmentSubcomponentImpl(component, new AddressesPresenterFactory(), arg1);
    }
  }

  /**
   * Builds a DeleteAccountActivityInjector bound to the shared component for each activity; unlike
   * the fragment factories around it, no module or presenter factory is passed.
   */
  private static final class AccountDeleteActivitySubcomponentFactory implements AccountDeleteActivitySubcomponent.Builder {
    private final DaggerAppComponent.AppComponentImpl component;

    private AccountDeleteActivitySubcomponentFactory(DaggerAppComponent.AppComponentImpl component) {
      this.component = component;

    }

    @Override
    public AccountDeleteActivitySubcomponent create(DeleteAccountActivity arg1) {
      // The activity is checked for null first, so construction never sees a null argument.
      Preconditions.checkNotNull(arg1);
      return new DaggerAppComponent.DeleteAccountActivityInjector(component, arg1);
    }
  }

  /**
   * Same shape as the account deletion factory: a null check, then a new AboutActivityInjector per
   * activity, all sharing this factory's component.
   */
  private static final class AboutActivitySubcomponentFactory implements AboutActivitySubcomponent.Builder {
    private final DaggerAppComponent.AppComponentImpl component;

    private AboutActivitySubcomponentFactory(DaggerAppComponent.AppComponentImpl component) {
      this.component = component;

    }

    @Override
    public AboutActivitySubcomponent create(AboutActivity arg1) {
      Preconditions.checkNotNull(arg1);
      return new DaggerAppComponent.AboutActivityInjector(component, arg1);
    }
  }

  /**
   * A new DeleteAccountFlowPresenterFactory per create keeps each flow fragment's injector
   * independent of those built earlier.
   */
  private static final class DeleteAccountFlowFragmentSubcomponentFactory implements DeleteAccountFlowFragmentSubcomponent.Builder {
    private final DaggerAppComponent.AppComponentImpl component;

    private DeleteAccountFlowFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl component) {
      this.component = component;

    }

    @Override
    public DeleteAccountFlowFragmentSubcomponent create(DeleteAccountFlowFragment arg1) {
      Preconditions.checkNotNull(arg1);
      return new DaggerAppComponent.DeleteAccountFlowFragmentInjector(component, new DeleteAccountFlowPresenterFactory(), arg1);
    }
  }

  /**
   * Builds the session restore presenter from eight component bindings plus the presenter factory;
   * the fragment is not one of the presenter's inputs.
   */
  private static final class RestoreSessionFragmentInjector implements RestoreSessionFragmentSubcomponent {
    /**
     * Holds the DoubleCheck wrapper, so one presenter exists per injector once first requested.
     */
    private Provider presenter;

    private final DaggerAppComponent.AppComponentImpl component;

    private final DaggerAppComponent.RestoreSessionFragmentInjector self = this;

    private RestoreSessionFragmentInjector(DaggerAppComponent.AppComponentImpl component,
        RestoreSessionPresenterFactory arg1, RestoreSessionFragment arg2) {
      this.component = component;

      // Runs after component is set because every accessor in initialize takes it as an argument.
      initialize(arg1, arg2);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final RestoreSessionPresenterFactory arg1,
        final RestoreSessionFragment arg2) {
      // arg1, the factory object handed over by the subcomponent's creator, goes first;
      // DoubleCheck ensures the eight bindings are requested only when the presenter is first
      // needed, and the result is reused afterwards.
      this.presenter = DoubleCheck.provider(RestoreSessionPresenter_Factory.create(arg1, AppComponentImpl.sessionManagerProvider(component), AppComponentImpl.authApiProvider(component), AppComponentImpl.appConfigProviderProvider(component), AppComponentImpl.authProviderContractProvider(component), AppComponentImpl.sessionStoreProvider(component), AppComponentImpl.regionProviderProvider(component), AppComponentImpl.eventTrackerProvider(component), AppComponentImpl.jsonStorageProvider(component)));
    }

    @Override
    public void inject(RestoreSessionFragment instance) {
      injectMembers(instance);
    }

    private RestoreSessionFragment injectMembers(RestoreSessionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      // The cast to RestoreSessionPresenterContract relies on the factory producing that type, because
      // the Provider field is untyped.
      RestoreSessionMembersInjector.injectPresenter(instance, (RestoreSessionPresenterContract) presenter.get());
      return instance;
    }
  }

  /**
   * Keeps one welcome screen presenter per injector, built from the country, session and app
   * config bindings.
   */
  private static final class WelcomeScreenFragmentInjector implements WelcomeScreenFragmentSubcomponent {
    private Provider presenter;

    private final DaggerAppComponent.AppComponentImpl component;

    private final DaggerAppComponent.WelcomeScreenFragmentInjector self = this;

    private WelcomeScreenFragmentInjector(DaggerAppComponent.AppComponentImpl component,
        WelcomeScreenPresenterFactory arg1, WelcomeScreenFragment arg2) {
      this.component = component;

      initialize(arg1, arg2);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final WelcomeScreenPresenterFactory arg1,
        final WelcomeScreenFragment arg2) {
      // No dependency is resolved here; the four providers are passed unopened and the presenter
      // is built on the first get.
      this.presenter = DoubleCheck.provider(WelcomeScreenPresenter_Factory.create(arg1, AppComponentImpl.countryProviderProvider(component), AppComponentImpl.sessionManagerProvider(component), AppComponentImpl.appConfigProviderProvider(component)));
    }

    @Override
    public void inject(WelcomeScreenFragment instance) {
      injectMembers(instance);
    }

    private WelcomeScreenFragment injectMembers(WelcomeScreenFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      // The cast targets WelcomeScreenActions, the type this fragment's presenter field is written
      // as; the same cached presenter is written on every inject.
      WelcomeScreenFragmentMembersInjector.injectPresenter(instance, (WelcomeScreenActions) presenter.get());
      return instance;
    }
  }

  /**
   * Its presenter needs only the resources binding and the WelcomePresentationModule supplied by
   * the creator.
   */
  private static final class WelcomeBackFragmentInjector implements WelcomeBackFragmentSubcomponent {
    private Provider presenter;

    private final DaggerAppComponent.AppComponentImpl component;

    private final DaggerAppComponent.WelcomeBackFragmentInjector self = this;

    private WelcomeBackFragmentInjector(DaggerAppComponent.AppComponentImpl component,
        WelcomePresentationModule arg1, WelcomeBackFragment arg2) {
      this.component = component;

      initialize(arg1, arg2);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final WelcomePresentationModule arg1,
        final WelcomeBackFragment arg2) {
      // Built once on the first get and reused for every later inject through this injector.
      this.presenter = DoubleCheck.provider(WelcomeBackPresenterFactory.create(arg1, AppComponentImpl.resourcesProvider(component)));
    }

    @Override
    public void inject(WelcomeBackFragment instance) {
      injectMembers(instance);
    }

    private WelcomeBackFragment injectMembers(WelcomeBackFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      // The Android injector is written before the presenter, so if the presenter's get throws,
      // the fragment already holds its Android injector.
      WelcomeBackFragmentMembersInjector.injectPresenter(instance, (WelcomeBackPresenter) presenter.get());
      return instance;
    }
  }

  /**
   * Returns a FormTypeFragmentInjector typed as ComposeOrderFormTypeFragmentSubcomponent, with a
   * new ComposeOrderFormTypePresenterFactory on each call.
   */
  private static final class ComposeOrderFormTypeFragmentSubcomponentFactory implements ComposeOrderFormTypeFragmentSubcomponent.Builder {
    private final DaggerAppComponent.AppComponentImpl component;

    private ComposeOrderFormTypeFragmentSubcomponentFactory(
        DaggerAppComponent.AppComponentImpl component) {
      this.component = component;

    }

    @Override
    public ComposeOrderFormTypeFragmentSubcomponent create(ComposeOrderFormTypeFragment arg1) {
      Preconditions.checkNotNull(arg1);
      // The presenter factory is created here rather than held by this factory, so every form type
      // screen gets its own.
      return new DaggerAppComponent.FormTypeFragmentInjector(component, new ComposeOrderFormTypePresenterFactory(), arg1);
    }
  }

  /**
   * Wires the required update screen with the router, a lazily built presenter and the chat
   * facade; the presenter draws on the auto update and app version bindings.
   */
  private static final class RequiredUpdateFragmentInjector implements RequiredUpdateFragmentSubcomponent {
    private Provider presenter;

    private final DaggerAppComponent.AppComponentImpl component;

    private final DaggerAppComponent.RequiredUpdateFragmentInjector self = this;

    private RequiredUpdateFragmentInjector(DaggerAppComponent.AppComponentImpl component,
        com.zenberel.delivery.client.ui.auto_update.PresenterFactory arg1, RequiredUpdateFragment arg2) {
      this.component = component;

      initialize(arg1, arg2);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final com.zenberel.delivery.client.ui.auto_update.PresenterFactory arg1,
        final RequiredUpdateFragment arg2) {
      // The auto update binding is the same accessor TestUtilsListFragmentInjector reads, so both
      // screens see one auto update source.
      this.presenter = DoubleCheck.provider(RequiredUpdatePresenterFactory.create(arg1, AppComponentImpl.autoUpdateProviderProvider(component), AppComponentImpl.appVersionInfoProvider(component)));
    }

    @Override
    public void inject(RequiredUpdateFragment instance) {
      injectMembers(instance);
    }

    private RequiredUpdateFragment injectMembers(RequiredUpdateFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      RequiredUpdateFragmentMembersInjector.injectRouter(instance, AppComponentImpl.router(component));
      // The provider rather than a presenter is written, which lets the fragment delay creation;
      // every get through it returns the same cached presenter.
      RequiredUpdateFragmentMembersInjector.injectPresenterProvider(instance, presenter);
      // The chat facade is resolved eagerly at inject time, unlike the presenter.
      RequiredUpdateFragmentMembersInjector.injectChatFacade(instance,
          (ChatFacade) AppComponentImpl.chatFacadeProvider(component).get());
      return instance;
    }
  }

  /**
   * Creates a new AppReportFlowPresenterFactory per call and passes it with the shared component
   * to a new AppReportFlowInjector.
   */
  private static final class AppReportFlowFragmentSubcomponentFactory implements AppReportFlowSubcomponent.Builder {
    private final DaggerAppComponent.AppComponentImpl component;

    private AppReportFlowFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl component) {
      this.component = component;

    }

    @Override
    public AppReportFlowSubcomponent create(AppReportFlowFragment arg1) {
      Preconditions.checkNotNull(arg1);
      return new DaggerAppComponent.AppReportFlowInjector(component, new AppReportFlowPresenterFactory(), arg1);
    }
  }

  /**
   * Implements OrderScreenInjector.Builder for WebViewFragment, creating a
   * WebViewFragmentSubcomponent with a new WebViewPresentationModule each time.
   */
  private static final class WebViewFragmentSubcomponentFactory implements OrderScreenInjector.Builder {
    private final DaggerAppComponent.AppComponentImpl component;

    private WebViewFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl component) {
      this.component = component;

    }

    @Override
    public OrderScreenInjector create(WebViewFragment arg1) {
      Preconditions.checkNotNull(arg1);
      // The module is constructed here, so each web view screen gets a module of its own rather
      // than a shared one.
      return new DaggerAppComponent.WebViewFragmentSubcomponent(component, new WebViewPresentationModule(), arg1);
    }
  }

  /**
   * Builds the notification settings presenter from the settings, app config, resources and client
   * profile bindings, and gives the fragment that provider plus the router.
   */
  private static final class ClientNotificationSettingsFragmentInjector implements ClientNotificationSettingsFragmentSubcomponent {
    private Provider presenter;

    private final DaggerAppComponent.AppComponentImpl component;

    private final DaggerAppComponent.ClientNotificationSettingsFragmentInjector self = this;

    private ClientNotificationSettingsFragmentInjector(DaggerAppComponent.AppComponentImpl component,
        ClientNotificationSettingsModule arg1, ClientNotificationSettingsFragment arg2) {
      this.component = component;

      initialize(arg1, arg2);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ClientNotificationSettingsModule arg1,
        final ClientNotificationSettingsFragment arg2) {
      // The module comes first, then four component providers; DoubleCheck delays building until
      // the first get and caches the result for this injector.
      this.presenter = DoubleCheck.provider(ClientNotificationSettingsPresenter_Factory.create(arg1, AppComponentImpl.notificationSettingsProvider(component), AppComponentImpl.appConfigProviderProvider(component), AppComponentImpl.resourcesProvider(component), AppComponentImpl.clientProfileProvider(component)));
    }

    @Override
    public void inject(ClientNotificationSettingsFragment instance) {
      injectMembers(instance);
    }

    private ClientNotificationSettingsFragment injectMembers(ClientNotificationSettingsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      // The fragment receives a provider, so the presenter is built only when the fragment first
      // calls get, and later calls return that same object.
      ClientNotificationSettingsFragmentMembersInjector.injectPresenterProvider(instance, presenter);
      // The router uses a direct accessor, as in the test utilities and required update injectors,
      // so all three screens obtain it the same way.
      ClientNotificationSettingsFragmentMembersInjector.injectRouter(instance, AppComponentImpl.router(component));
      return instance;
    }
  }
}

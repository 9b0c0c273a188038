/*
 * Builds the per-screen and per-service injectors that the app's dependency graph hands to
 * dagger.android when an activity, fragment, service or receiver asks to be injected. Every nested
 * factory keeps the one AppComponentImpl it was built with, rejects a null target, then constructs
 * an injector around that shared component, sometimes along with a freshly created module or
 * presenter factory. The two injectors shown in full fill a fragment's fields in a fixed order:
 * the base DaggerFragment's AndroidInjector first, then the fragment's own dependencies, each read
 * from a provider on the shared component at injection time. No mutable state is shared beyond the
 * component reference itself.
 */
package com.zenberel.delivery.client.di;

import account.AccountFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import com.zenberel.delivery.client.notifications.display.NotificationDisplayer;
import com.zenberel.delivery.client.notifications.service.FirebaseNotificationService;
import com.zenberel.delivery.client.notifications.service.HuaweiNotificationService;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountActivity;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountActivitySubcomponent;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowFragment;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowModule;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowSubcomponent;
import com.zenberel.delivery.client.ui.about.AboutActivity;
import com.zenberel.delivery.client.ui.about.AboutFragment;
import com.zenberel.delivery.client.ui.about.AboutModule;
import com.zenberel.delivery.client.ui.app_report.AppReportActivity;
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateActivity;
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateFragment;
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateModule;
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsActivity;
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsFragment;
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsModule;
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapFragment;
import com.zenberel.delivery.client.ui.migration.MigrationRequiredActivity;
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ComposeOrderFormTypeFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ComposeOrderFormTypeModule;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity;
import com.zenberel.delivery.client.ui.registration.presentation.CaptchaDialogFragment;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameFragment;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameModule;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordFragment;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordPresenterFactory;
import com.zenberel.delivery.client.ui.restore_session.RestoreSessionFragment;
import com.zenberel.delivery.client.ui.restore_session.RestoreSessionModule;
import com.zenberel.delivery.client.ui.select_country.SelectCountryFragment;
import com.zenberel.delivery.client.ui.select_country.SelectCountryModule;
import com.zenberel.delivery.client.ui.select_region.SelectRegionFragment;
import com.zenberel.delivery.client.ui.select_region.SelectRegionModule;
import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragment;
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideConfigFragment;
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideConfigFragmentMembersInjector;
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverridePresenterFactory;
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideValueFragment;
import com.zenberel.delivery.client.ui.test_utils.test_notification.TestNotificationFragment;
import com.zenberel.delivery.client.ui.test_utils.test_notification.TestNotificationFragmentMembersInjector;
import com.zenberel.delivery.client.ui.utils.PhotoViewFragment;
import com.zenberel.delivery.client.ui.welcome.welcome.WelcomeScreenFragment;
import com.zenberel.delivery.client.ui.welcome.welcome.WelcomeScreenModule;
import com.zenberel.delivery.client.ui.welcome_back.WelcomeBackFragment;
import com.zenberel.delivery.client.ui.welcome_back.WelcomeBackModule;
import dagger.internal.Preconditions;
import listing.ListFragment;
import orderselection.OrderSelectionActivity;
import overrides.OverrideConfigSource;
import delivery.screens.ReportProblemFragment;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;
import ru.mibetec.client.ui.auth.SmsBroadcastReceiver;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;

/**
 * The suppression covers every nested class below, so an unchecked conversion introduced anywhere
 * in this file will compile without a warning; review casts here by hand.
 */
@SuppressWarnings("unchecked")
public abstract class DaggerAppComponent {
  /**
   * Injector for the config-override test screen; it pulls the config provider and the override
   * source from the component so the fragment can read and change config values.
   */
  private static final class OverrideConfigFragmentInjector implements OverrideConfigFragmentSubcomponent {
    private final OverrideConfigFragmentInjector overrideConfigFragmentInjector = this;
    /**
     * Shared graph that supplies androidInjector and the providers read in
     * injectOverrideConfigFragment; it is fixed at construction and never replaced.
     */
    private final AppComponentImpl component;

    /**
     * Returns the same fragment it was given, after setting three members on it; inject discards
     * that return value, so callers see the effect only through the mutated fragment.
     */
    private OverrideConfigFragment injectOverrideConfigFragment(OverrideConfigFragment fragment) {
      // The AndroidInjector goes in first because DaggerFragment uses it to inject child
      // fragments; keeping this step ahead of the screen-specific fields matches the order used by
      // the other injector below.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.androidInjector(component));
      // get() runs on every injection, so a recreated fragment asks the provider again rather than
      // reusing the value held by the previous instance; the cast throws ClassCastException here
      // if the provider yields another type.
      OverrideConfigFragmentMembersInjector.injectConfigProvider(fragment,
          (FirebaseConfigProviderContract) AppComponentImpl.firebaseConfigProvider(component).get());
      // Same pattern as the config provider: the value is fetched and cast at injection time, so a
      // missing binding surfaces when the fragment is injected, not when this injector is built.
      OverrideConfigFragmentMembersInjector.injectOverrideConfigSource(fragment,
          (OverrideConfigSource) AppComponentImpl.overrideConfigSource(component).get());
      return fragment;
    }

    /**
     * Entry point called by dagger.android for the fragment being attached; all the work happens
     * in the private helper.
     */
    @Override
    public void inject(OverrideConfigFragment fragment) {
      injectOverrideConfigFragment(fragment);
    }

    /**
     * Only the component is kept; the fragment passed to the factory is not stored, so the
     * instance to fill must be supplied again through inject.
     */
    private OverrideConfigFragmentInjector(AppComponentImpl component, OverrideConfigFragment fragment) {
      this.component = component;
    }
  }

  /**
   * Injector for the test-notification screen, exposed under the ProfileInjector interface, which
   * is what TestNotificationFragmentSubcomponentFactory returns.
   */
  private static final class TestNotificationFragmentInjector implements ProfileInjector {
    private final TestNotificationFragmentInjector testNotificationFragmentInjector = this;
    /**
     * Source of androidInjector and the notification displayer provider; set once in the
     * constructor.
     */
    private final AppComponentImpl component;

    /**
     * Sets two members and returns the same fragment: the AndroidInjector for child injection,
     * then the displayer the screen uses to post test notifications.
     */
    private TestNotificationFragment injectTestNotificationFragment(TestNotificationFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.androidInjector(component));
      // The displayer is resolved through the component's provider on each call; whether that
      // yields a shared or new instance depends on how the binding is scoped in the component.
      TestNotificationFragmentMembersInjector.injectNotificationDisplayer(fragment,
          (NotificationDisplayer) AppComponentImpl.notificationDisplayer(component).get());
      return fragment;
    }

    @Override
    public void inject(TestNotificationFragment fragment) {
      injectTestNotificationFragment(fragment);
    }

    /**
     * As with the config injector, the fragment argument is accepted to match the factory call but
     * is not kept.
     */
    private TestNotificationFragmentInjector(AppComponentImpl component, TestNotificationFragment fragment) {
      this.component = component;
    }
  }

  /**
   * Factory for AccountFragment; it returns an ActivitySubcomponentInjector, so trace
   * AccountFragment injection through that class rather than a class named after the fragment.
   */
  private static final class AccountSubcomponentFactory implements AccountSubcomponent.Builder {
    private final AppComponentImpl component;

    private AccountSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AccountSubcomponent create(AccountFragment arg0) {
      // A null fragment throws NullPointerException here, before any injector is built, so no
      // half-made subcomponent can escape.
      Preconditions.checkNotNull(arg0);
      return new ActivitySubcomponentInjector(component, arg0);
    }
  }

  /**
   * Factory for ReportProblemFragment; the injector it builds is FragmentSubcomponentInjector.
   */
  private static final class ProfileSubcomponentFactory implements ReportProblemFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private ProfileSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public ReportProblemFragmentSubcomponent create(ReportProblemFragment arg0) {
      // Rejects null the same way as every factory in this file.
      Preconditions.checkNotNull(arg0);
      return new FragmentSubcomponentInjector(component, arg0);
    }
  }

  /**
   * Factory for ListFragment, which is served by AuthFragmentInjector; change that class, not this
   * one, to alter what ListFragment receives.
   */
  private static final class ListSubcomponentFactory implements ListSubcomponent.Builder {
    private final AppComponentImpl component;

    private ListSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public ListSubcomponent create(ListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AuthFragmentInjector(component, arg0);
    }
  }

  /**
   * Factory for OrderSelectionActivity, backed by AppSubcomponentInjector.
   */
  private static final class OrderSelectionSubcomponentFactory implements OrderSelectionActivitySubcomponent.Builder {
    private final AppComponentImpl component;

    private OrderSelectionSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public OrderSelectionActivitySubcomponent create(OrderSelectionActivity arg0) {
      // Null check precedes construction so the injector never holds a null activity reference.
      Preconditions.checkNotNull(arg0);
      return new AppSubcomponentInjector(component, arg0);
    }
  }

  /**
   * Factory for the order-info map fragment; it passes only the component and the fragment, so any
   * module that screen needs is obtained inside OrderInfoMapFragmentInjector.
   */
  private static final class OrderInfoMapFragmentSubcomponentFactory implements OrderInfoMapFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private OrderInfoMapFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public OrderInfoMapFragmentSubcomponent create(OrderInfoMapFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OrderInfoMapFragmentInjector(component, arg0);
    }
  }

  /**
   * Factory for the photo viewer fragment, returning PhotoViewFragmentInjector with no extra
   * module.
   */
  private static final class PhotoViewFragmentSubcomponentFactory implements PhotoViewFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private PhotoViewFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public PhotoViewFragmentSubcomponent create(PhotoViewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PhotoViewFragmentInjector(component, arg0);
    }
  }

  /**
   * Factory for AboutFragment that creates a new AboutModule on each call, so two About screens
   * opened one after the other get two separate module objects and share no module state.
   */
  private static final class AboutFragmentSubcomponentFactory implements AboutFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private AboutFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AboutFragmentSubcomponent create(AboutFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AboutFragmentInjector(component, new AboutModule(), arg0);
    }
  }

  /**
   * Implements the Factory form of the subcomponent contract rather than Builder, but is used the
   * same way: one create call per activity instance.
   */
  private static final class AboutActivitySubcomponentFactory implements AboutActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    private AboutActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AboutActivitySubcomponent create(AboutActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AboutActivityInjector(component, arg0);
    }
  }

  /**
   * Factory for the notification center activity; the injector receives only the shared component
   * and the activity.
   */
  private static final class NotificationCenterActivitySubcomponentFactory implements NotificationCenterActivitySubcomponent.Builder {
    private final AppComponentImpl component;

    private NotificationCenterActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public NotificationCenterActivitySubcomponent create(NotificationCenterActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NotificationCenterActivityInjector(component, arg0);
    }
  }

  /**
   * Factory for the notification-settings activity; its fragment counterpart is handled separately
   * by ClientNotificationSettingsFragmentSubcomponentFactory.
   */
  private static final class ClientNotificationSettingsActivitySubcomponentFactory implements ClientNotificationSettingsActivitySubcomponent.Builder {
    private final AppComponentImpl component;

    private ClientNotificationSettingsActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public ClientNotificationSettingsActivitySubcomponent create(ClientNotificationSettingsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ClientNotificationSettingsActivityInjector(component, arg0);
    }
  }

  /**
   * Factory for AppReportActivity, returning AppReportActivityInjector.
   */
  private static final class AppReportSubcomponentFactory implements AppReportActivitySubcomponent.Builder {
    private final AppComponentImpl component;

    private AppReportSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AppReportActivitySubcomponent create(AppReportActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AppReportActivityInjector(component, arg0);
    }
  }

  /**
   * Factory for the notification-settings fragment; a new ClientNotificationSettingsModule is
   * created per fragment instance, keeping module state local to that injector.
   */
  private static final class ClientNotificationSettingsFragmentSubcomponentFactory implements ClientNotificationSettingsFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private ClientNotificationSettingsFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public ClientNotificationSettingsFragmentSubcomponent create(
        ClientNotificationSettingsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ClientNotificationSettingsFragmentInjector(component, new ClientNotificationSettingsModule(), arg0);
    }
  }

  /**
   * Factory for the Firebase push service; services are injected through the same
   * create-then-inject path as screens.
   */
  private static final class FirebaseNotificationServiceSubcomponentFactory implements FirebaseNotificationServiceSubcomponent.Builder {
    private final AppComponentImpl component;

    private FirebaseNotificationServiceSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public FirebaseNotificationServiceSubcomponent create(FirebaseNotificationService arg0) {
      Preconditions.checkNotNull(arg0);
      return new FirebaseNotificationServiceInjector(component, arg0);
    }
  }

  /**
   * Factory for the Huawei push service, parallel to the Firebase one, so both push channels draw
   * their dependencies from the same component.
   */
  private static final class HuaweiNotificationServiceSubcomponentFactory implements HuaweiNotificationServiceSubcomponent.Builder {
    private final AppComponentImpl component;

    private HuaweiNotificationServiceSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public HuaweiNotificationServiceSubcomponent create(HuaweiNotificationService arg0) {
      Preconditions.checkNotNull(arg0);
      return new HuaweiNotificationServiceInjector(component, arg0);
    }
  }

  /**
   * Factory for the SMS broadcast receiver; a receiver is a short-lived object, and a new injector
   * is built for each instance passed in.
   */
  private static final class SmsBroadcastReceiverSubcomponentFactory implements SmsBroadcastReceiverSubcomponent.Builder {
    private final AppComponentImpl component;

    private SmsBroadcastReceiverSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public SmsBroadcastReceiverSubcomponent create(SmsBroadcastReceiver arg0) {
      Preconditions.checkNotNull(arg0);
      return new SmsBroadcastReceiverInjector(component, arg0);
    }
  }

  /**
   * Factory for the country picker; each create call pairs the fragment with a fresh
   * SelectCountryModule, so opening the picker twice gives two modules.
   */
  private static final class SelectCountryFragmentSubcomponentFactory implements SelectCountryFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private SelectCountryFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public SelectCountryFragmentSubcomponent create(SelectCountryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SelectCountryFragmentInjector(component, new SelectCountryModule(), arg0);
    }
  }

  /**
   * Factory for the region picker, following the same fresh-module pattern as the country picker
   * with SelectRegionModule.
   */
  private static final class SelectRegionFragmentSubcomponentFactory implements SelectRegionFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private SelectRegionFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public SelectRegionFragmentSubcomponent create(SelectRegionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SelectRegionFragmentInjector(component, new SelectRegionModule(), arg0);
    }
  }

  /**
   * Factory for the welcome screen; WelcomeScreenModule is created per call and handed to
   * WelcomeScreenFragmentInjector together with the component.
   */
  private static final class WelcomeScreenFragmentSubcomponentFactory implements WelcomeScreenFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private WelcomeScreenFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public WelcomeScreenFragmentSubcomponent create(WelcomeScreenFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WelcomeScreenFragmentInjector(component, new WelcomeScreenModule(), arg0);
    }
  }

  /**
   * Factory for the restore-session screen, building a new RestoreSessionModule for each fragment
   * instance.
   */
  private static final class RestoreSessionFragmentSubcomponentFactory implements RestoreSessionFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private RestoreSessionFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public RestoreSessionFragmentSubcomponent create(RestoreSessionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RestoreSessionFragmentInjector(component, new RestoreSessionModule(), arg0);
    }
  }

  /**
   * Factory for the welcome-back screen, with its own WelcomeBackModule per call.
   */
  private static final class WelcomeBackFragmentSubcomponentFactory implements WelcomeBackFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private WelcomeBackFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public WelcomeBackFragmentSubcomponent create(WelcomeBackFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WelcomeBackFragmentInjector(component, new WelcomeBackModule(), arg0);
    }
  }

  /**
   * Factory for the required-update fragment; it creates a RequiredUpdateModule, while the
   * activity version below takes no module.
   */
  private static final class RequiredUpdateFragmentSubcomponentFactory implements RequiredUpdateFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private RequiredUpdateFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public RequiredUpdateFragmentSubcomponent create(RequiredUpdateFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RequiredUpdateFragmentInjector(component, new RequiredUpdateModule(), arg0);
    }
  }

  /**
   * Factory for the captcha dialog; the dialog is injected with only what the shared component
   * offers.
   */
  private static final class CaptchaDialogFragmentSubcomponentFactory implements CaptchaDialogFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private CaptchaDialogFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public CaptchaDialogFragmentSubcomponent create(CaptchaDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CaptchaDialogFragmentInjector(component, arg0);
    }
  }

  /**
   * Factory for the required-update activity, building RequiredUpdateActivityInjector from the
   * component and the activity.
   */
  private static final class RequiredUpdateActivitySubcomponentFactory implements RequiredUpdateActivitySubcomponent.Builder {
    private final AppComponentImpl component;

    private RequiredUpdateActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public RequiredUpdateActivitySubcomponent create(RequiredUpdateActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new RequiredUpdateActivityInjector(component, arg0);
    }
  }

  /**
   * Implements ChatScreenInjector.Builder, yet its create method takes a MigrationRequiredActivity
   * and returns MigrationRequiredActivityInjector; go by these types when tracing the migration
   * screen.
   */
  private static final class MigrationRequiredActivitySubcomponentFactory implements ChatScreenInjector.Builder {
    private final AppComponentImpl component;

    private MigrationRequiredActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public ChatScreenInjector create(MigrationRequiredActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MigrationRequiredActivityInjector(component, arg0);
    }
  }

  /**
   * Factory for address selection, which returns AddressSelectionActivitySubcomponentImpl.
   */
  private static final class AddressSelectionActivitySubcomponentFactory implements AddressSelectionActivitySubcomponent.Builder {
    private final AppComponentImpl component;

    private AddressSelectionActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AddressSelectionActivitySubcomponent create(AddressSelectionActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddressSelectionActivitySubcomponentImpl(component, arg0);
    }
  }

  /**
   * Factory for the order form-type block; a new ComposeOrderFormTypeModule is built per fragment
   * and passed to FormTypeFragmentInjector.
   */
  private static final class ComposeOrderFormTypeFragmentSubcomponentFactory implements ComposeOrderFormTypeFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private ComposeOrderFormTypeFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public ComposeOrderFormTypeFragmentSubcomponent create(
        ComposeOrderFormTypeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FormTypeFragmentInjector(component, new ComposeOrderFormTypeModule(), arg0);
    }
  }

  /**
   * Implements OrderScreenInjector.Builder for WebViewFragment; it creates a
   * WebViewPresentationModule per call and returns WebViewFragmentSubcomponent, so the types, not
   * the class name, show which screen it serves.
   */
  private static final class WebViewSubcomponentFactory implements OrderScreenInjector.Builder {
    private final AppComponentImpl component;

    private WebViewSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public OrderScreenInjector create(WebViewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebViewFragmentSubcomponent(component, new WebViewPresentationModule(), arg0);
    }
  }

  /**
   * Factory for the delete-account flow fragment, pairing it with a new DeleteAccountFlowModule.
   */
  private static final class DeleteAccountFlowFragmentSubcomponentFactory implements DeleteAccountFlowSubcomponent.Builder {
    private final AppComponentImpl component;

    private DeleteAccountFlowFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public DeleteAccountFlowSubcomponent create(DeleteAccountFlowFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DeleteAccountFlowFragmentInjector(component, new DeleteAccountFlowModule(), arg0);
    }
  }

  /**
   * Uses the Factory form for the delete-account activity, like the About activity factory above;
   * it adds no module.
   */
  private static final class AccountDeleteActivitySubcomponentFactory implements DeleteAccountActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    private AccountDeleteActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public DeleteAccountActivitySubcomponent create(DeleteAccountActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DeleteAccountActivityInjector(component, arg0);
    }
  }

  /**
   * Produces the TestNotificationFragmentInjector defined above, typed as ProfileInjector.
   */
  private static final class TestNotificationFragmentSubcomponentFactory implements ProfileInjector.Builder {
    private final AppComponentImpl component;

    private TestNotificationFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public ProfileInjector create(TestNotificationFragment arg0) {
      // Null check runs before the injector is built; the fragment passed here is then ignored by
      // that injector's constructor.
      Preconditions.checkNotNull(arg0);
      return new TestNotificationFragmentInjector(component, arg0);
    }
  }

  /**
   * Produces the OverrideConfigFragmentInjector defined above; the fields it sets come from the
   * component's providers, not from this factory.
   */
  private static final class OverrideConfigFragmentSubcomponentFactory implements OverrideConfigFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private OverrideConfigFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public OverrideConfigFragmentSubcomponent create(OverrideConfigFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OverrideConfigFragmentInjector(component, arg0);
    }
  }

  /**
   * Factory for a single override-value screen; each call builds a new OverridePresenterFactory,
   * so presenters made for one fragment instance come from a factory not shared with the next.
   */
  private static final class OverrideValueFragmentSubcomponentFactory implements OverrideValueFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private OverrideValueFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public OverrideValueFragmentSubcomponent create(OverrideValueFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OverrideValueSubcomponentImpl(component, new OverridePresenterFactory(), arg0);
    }
  }

  /**
   * Factory for the test-utilities list screen, returning TestUtilsListFragmentInjector.
   */
  private static final class TestUtilsListFragmentSubcomponentFactory implements TestUtilsListFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private TestUtilsListFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public TestUtilsListFragmentSubcomponent create(TestUtilsListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TestUtilsListFragmentInjector(component, arg0);
    }
  }

  /**
   * Factory for the registration password step, creating a PasswordPresenterFactory per fragment
   * so each step instance gets its own presenter source.
   */
  private static final class PasswordFragmentSubcomponentFactory implements PasswordFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private PasswordFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public PasswordFragmentSubcomponent create(PasswordFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PasswordFragmentInjector(component, new PasswordPresenterFactory(), arg0);
    }
  }

  /**
   * Implements ProfileScreenInjector.Builder for the registration name step and returns
   * NameFragmentSubcomponent built with a new NameModule.
   */
  private static final class NameFragmentSubcomponentFactory implements ProfileScreenInjector.Builder {
    private final AppComponentImpl component;

    private NameFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public ProfileScreenInjector create(NameFragment arg0) {
      // Null fragments fail here with NullPointerException, the same guard used by every factory
      // above.
      Preconditions.checkNotNull(arg0);
      return new NameFragmentSubcomponent(component, new NameModule(), arg0);
    }
  }
}

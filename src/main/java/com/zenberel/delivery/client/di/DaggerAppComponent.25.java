/*
 * Builds per-screen injectors for the app's fragments and activities, following the dagger.android
 * AndroidInjector.Factory pattern. Each nested factory holds the shared AppComponentImpl. Its
 * create(Object) casts the incoming screen to its concrete type and hands it to a typed build
 * method. That method rejects null through Preconditions.checkNotNull and then constructs an
 * injector that combines the component, the screen and, for most screens, a freshly made presenter
 * factory or presentation module. Every constructor is private, so only code nested in
 * DaggerAppComponent can make these objects. Each factory must be given the component before any
 * create call.
 */
package com.zenberel.delivery.client.di;
import com.zenberel.delivery.client.login_ui.EmailPromptSubcomponent;
import com.zenberel.delivery.client.login_ui.LoginActivity;
import com.zenberel.delivery.client.login_ui.LoginActivitySubcomponent;
import com.zenberel.delivery.client.login_ui.LoginFlowFragment;
import com.zenberel.delivery.client.login_ui.LoginFlowPresenterFactory;
import com.zenberel.delivery.client.login_ui.LoginFlowSubcomponent;
import com.zenberel.delivery.client.login_ui.LoginFragment;
import com.zenberel.delivery.client.login_ui.LoginPersonSubcomponent;
import com.zenberel.delivery.client.login_ui.LoginPresenterFactory;
import com.zenberel.delivery.client.login_ui.LoginStoreSubcomponent;
import com.zenberel.delivery.client.login_ui.LoginSubcomponent;
import com.zenberel.delivery.client.login_ui.NewPasswordPromptSubcomponent;
import com.zenberel.delivery.client.login_ui.PhonePromptSubcomponent;
import com.zenberel.delivery.client.login_ui.RestorePersonPasswordFlowSubcomponent;
import com.zenberel.delivery.client.login_ui.SmsCodePromptSubcomponent;
import com.zenberel.delivery.client.login_ui.person.LoginPersonFragment;
import com.zenberel.delivery.client.login_ui.person.LoginPersonPresenterFactory;
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowFragment;
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowPresenterFactory;
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptFragment;
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptPresenterFactory;
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptFragment;
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptPresenterFactory;
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptFragment;
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptPresenterFactory;
import com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptFragment;
import com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptPresenterFactory;
import com.zenberel.delivery.client.login_ui.store.LoginStoreFragment;
import com.zenberel.delivery.client.login_ui.store.LoginStorePresenterFactory;
import com.zenberel.delivery.client.ui.about.AboutActivity;
import com.zenberel.delivery.client.ui.about.AboutFragment;
import com.zenberel.delivery.client.ui.about.AboutPresenterFactory;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenterFactory;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionSubcomponent;
import com.zenberel.delivery.client.ui.recipient_point_detail.DetailRecipientPointActivity;
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointErrorFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import recipientpoint.DetailRecipientPointActivitySubcomponent;
import recipientpoint.DetailRecipientPointErrorSubcomponent;
import recipientpoint.FullscreenDetailRecipientPointFlowSubcomponent;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;
import ru.mibetec.client.ui.cancel_order.OrderCancelFragment;
import ru.mibetec.client.ui.cancel_order.OrderCancelPresenterFactory;
import ru.mibetec.client.ui.maintenance_mode.MaintenanceFragment;
import ru.mibetec.client.ui.maintenance_mode.MaintenancePresenterFactory;
import ru.mibetec.client.ui.notification_center.NotificationCenterFragment;
import ru.mibetec.client.ui.notification_center.NotificationCenterPresenterFactory;
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragment;
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsPresenterFactory;
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPageFragment;
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPagePresentationModule;
import ru.mibetec.client.ui.nps_survey.NpsSurveyFragment;
import ru.mibetec.client.ui.nps_survey.NpsSurveyPresenterFactory;
import ru.mibetec.client.ui.onboarding.OnBoardingFragment;
import ru.mibetec.client.ui.onboarding_survey.flow.OnboardingSurveyFlowFragment;
import ru.mibetec.client.ui.onboarding_survey.flow.OnboardingSurveyFlowPresenterFactory;
import ru.mibetec.client.ui.onboarding_survey.intro.OnboardingIntroFragment;
import ru.mibetec.client.ui.onboarding_survey.intro.OnboardingIntroPresenterFactory;
import ru.mibetec.client.ui.onboarding_survey.outro.OnboardingOutroFragment;
import ru.mibetec.client.ui.onboarding_survey.outro.OnboardingOutroPresenterFactory;
import ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyFragment;
import ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyPresenterFactory;
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowFragment;
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowPresenterFactory;
import ru.mibetec.client.ui.orders_list.menu.OrderMenuFragment;
import ru.mibetec.client.ui.orders_list.menu.OrderMenuPresenterFactory;
import ru.mibetec.client.ui.orders_list.orders.OrdersListFragment;
import ru.mibetec.client.ui.orders_list.orders.OrdersListPresenterFactory;
import ru.mibetec.client.ui.orders_list.page.order.OrdersPageFragment;
import ru.mibetec.client.ui.orders_list.page.order.OrdersPagePresenterFactory;
import ru.mibetec.ui.migration_popup.MigrationPopupFragment;
import ru.mibetec.ui.migration_popup.MigrationPopupPresenterFactory;

/**
 * Abstract holder with no instance state of its own; it serves as the enclosing scope that lets
 * the nested factories and injectors call one another's private constructors, which Java permits
 * between classes nested in the same top-level class.
 */
public abstract class DaggerAppComponent {

  /**
   * Injector for screens.HostFragment, returned by HostSubcomponentFactory. Unlike the injectors
   * built below, it takes no presenter factory or module; its whole job is one members-injection
   * call that pulls a value from the shared component.
   */
  private static final class HostMembersInjector
      implements SplashInjector {
    private final HostMembersInjector self = this;
    /**
     * Shared graph passed in by HostSubcomponentFactory; injectMembers reads from it on every
     * injection, so this injector must not outlive the component it came from.
     */
    private final AppComponentImpl component;

    /**
     * Returns the same fragment it was given, unchanged in identity, so the call can be chained;
     * the inject methods below discard that return value.
     */
    private screens.HostFragment injectMembers(screens.HostFragment instance) {
      // The provider is fetched from the component on each call rather than cached here, so
      // injecting two HostFragments makes two lookups against the same component.
      base.FragmentMembersInjector.inject(instance, AppComponentImpl.deliveryTypeSelectorFragmentProvider(component));
      return instance;
    }

    /**
     * Untyped entry point required by AndroidInjector; a non-HostFragment argument fails with
     * ClassCastException at the cast, and null passes the cast and reaches injectMembers as null.
     */
    @Override
    public void inject(Object arg0) {
      // The cast is what makes overload resolution choose inject(HostFragment); without it the
      // call would resolve back to inject(Object) and recurse until the stack overflows.
      inject((screens.HostFragment) arg0);
    }

    /**
     * Typed entry point; it adds no checks of its own, so any null guarding happens earlier, in
     * HostSubcomponentFactory.createSubcomponent.
     */
    public void inject(screens.HostFragment arg0) {
      injectMembers(arg0);
    }

    /**
     * Only the component is kept; the fragment argument is not stored, so the instance to inject
     * must be supplied again through inject.
     */
    private HostMembersInjector(AppComponentImpl component,
        screens.HostFragment arg1) {
      this.component = component;
    }
  }

  /**
   * Factory for the AddressSelectionFragment screen; it pairs the shared component with a new
   * AddressSelectionPresenterFactory for each fragment it is asked about.
   */
  private static final class AddressSelectionSubcomponentFactory
      implements AddressSelectionSubcomponent.Builder {
    private final AppComponentImpl component;

    /**
     * Casts then delegates; passing an object that is not an AddressSelectionFragment throws
     * ClassCastException here, before any null check runs.
     */
    @Override
    public AndroidInjector create(Object arg0) {
      return createSubcomponent((AddressSelectionFragment) arg0);
    }

    public AddressSelectionSubcomponent createSubcomponent(AddressSelectionFragment arg0) {
      // Null is not caught by the cast in create, so this is where a null fragment is stopped,
      // with a NullPointerException thrown before any injector exists.
      Preconditions.checkNotNull(arg0);
      // A new presenter factory per call means two fragments of this screen get two distinct
      // presenter factories and share nothing except the component.
      return new AddressSelectionInjector(component, new AddressSelectionPresenterFactory(), arg0);
    }

    /**
     * Private, so the only way to obtain this factory is from code inside DaggerAppComponent,
     * which must pass a non-null component for later builds to work.
     */
    private AddressSelectionSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Builds for WebViewFragment but is typed through OrderScreenInjector.Builder, so callers
   * receive the result as an OrderScreenInjector rather than a web-view-specific type.
   */
  private static final class WebViewSubcomponentFactory
      implements OrderScreenInjector.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return createSubcomponent((WebViewFragment) arg0);
    }

    public OrderScreenInjector createSubcomponent(WebViewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Supplies a fresh WebViewPresentationModule instead of a presenter factory; the resulting
      // WebViewFragmentSubcomponent owns that module for its own lifetime.
      return new WebViewFragmentSubcomponent(component, new WebViewPresentationModule(), arg0);
    }

    private WebViewSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory half of the HostFragment pair; create and createSubcomponent follow the same
   * cast-then-null-check path as the other factories here.
   */
  private static final class HostSubcomponentFactory
      implements SplashInjector.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return createSubcomponent((screens.HostFragment) arg0);
    }

    public SplashInjector createSubcomponent(screens.HostFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The fragment is passed to the injector's constructor, but injection only happens later
      // when inject is called with the fragment again.
      return new HostMembersInjector(component, arg0);
    }

    private HostSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Activity-level factory; it passes only the component and the activity, with no presenter
   * factory, so everything the injector needs must come from the component.
   */
  private static final class AddressSelectionActivitySubcomponentFactory
      implements AddressSelectionActivitySubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return createSubcomponent((AddressSelectionActivity) arg0);
    }

    public AddressSelectionActivitySubcomponent createSubcomponent(AddressSelectionActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The activity is handed over after the null check, so
      // AddressSelectionActivitySubcomponentImpl never sees a null activity from this path.
      return new AddressSelectionActivitySubcomponentImpl(component, arg0);
    }

    private AddressSelectionActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for AboutFragment; each build creates its own AboutPresenterFactory alongside the
   * shared component.
   */
  private static final class AboutFragmentSubcomponentFactory
      implements AboutFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return createSubcomponent((AboutFragment) arg0);
    }

    public AboutFragmentSubcomponent createSubcomponent(AboutFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Argument order is component, presenter factory, fragment, matching the other fragment
      // injectors built in this class.
      return new AboutFragmentInjector(component, new AboutPresenterFactory(), arg0);
    }

    private AboutFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Counterpart for AboutActivity; like the other activity factories it adds no module or
   * presenter factory.
   */
  private static final class AboutActivitySubcomponentFactory
      implements AboutActivitySubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return createSubcomponent((AboutActivity) arg0);
    }

    public AboutActivitySubcomponent createSubcomponent(AboutActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AboutActivityInjector(component, arg0);
    }

    private AboutActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Builds the OrderMenuFragment injector through app.ui.resources.ScreenComponent.Builder; its
   * typed method is called buildComponent rather than createSubcomponent, but the steps are the
   * same.
   */
  private static final class OrderMenuFragmentInjectorFactory
      implements app.ui.resources.ScreenComponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((OrderMenuFragment) arg0);
    }

    /**
     * The returned ScreenComponent is backed by OrderMenuFragmentInjectorImpl, which holds the
     * component, a new OrderMenuPresenterFactory and the fragment.
     */
    public app.ui.resources.ScreenComponent buildComponent(OrderMenuFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OrderMenuFragmentInjectorImpl(component, new OrderMenuPresenterFactory(), arg0);
    }

    private OrderMenuFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for OrdersPageFragment, exposed through app.ui.resources.ServiceComponent.Builder
   * despite building a fragment injector.
   */
  private static final class OrdersPageFragmentInjectorFactory
      implements app.ui.resources.ServiceComponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((OrdersPageFragment) arg0);
    }

    public app.ui.resources.ServiceComponent buildComponent(OrdersPageFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // A fresh OrdersPagePresenterFactory per call, so each page fragment instance gets a
      // separate factory.
      return new OrdersPageFragmentInjectorImpl(component, new OrdersPagePresenterFactory(), arg0);
    }

    private OrdersPageFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for OrdersListFragment, reached through app.ui.resources.DialogComponent.Builder.
   */
  private static final class OrdersListFragmentInjectorFactory
      implements app.ui.resources.DialogComponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((OrdersListFragment) arg0);
    }

    public app.ui.resources.DialogComponent buildComponent(OrdersListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // As with the other orders screens, the only shared object between two injectors built here
      // is the component.
      return new OrdersListFragmentInjectorImpl(component, new OrdersListPresenterFactory(), arg0);
    }

    private OrdersListFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for the OrdersListFlowFragment that hosts the orders screens; it returns an
   * orderslist.FragmentComponent.
   */
  private static final class OrdersListFlowFragmentInjectorFactory
      implements orderslist.FragmentComponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((OrdersListFlowFragment) arg0);
    }

    public orderslist.FragmentComponent buildComponent(OrdersListFlowFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The flow fragment gets its own OrdersListFlowPresenterFactory, independent of the
      // factories given to the list, page and menu fragments.
      return new OrdersListFlowFragmentInjectorImpl(component, new OrdersListFlowPresenterFactory(), arg0);
    }

    private OrdersListFlowFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for OrderCancelFragment; the builder interface is named with its full package because
   * it sits outside this file's imports.
   */
  private static final class OrderCancelFragmentInjectorFactory
      implements ru.mibetec.client.ui.cancel_order.OrderCancelSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((OrderCancelFragment) arg0);
    }

    public ru.mibetec.client.ui.cancel_order.OrderCancelSubcomponent buildComponent(OrderCancelFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Null is rejected on the line above, so OrderCancelFragmentInjectorImpl can assume a real
      // fragment.
      return new OrderCancelFragmentInjectorImpl(component, new OrderCancelPresenterFactory(), arg0);
    }

    private OrderCancelFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for the closing screen of the onboarding survey, returned through
   * codec.OnboardingOutroSubcomponent.
   */
  private static final class OnboardingOutroFragmentInjectorFactory
      implements codec.OnboardingOutroSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((OnboardingOutroFragment) arg0);
    }

    public codec.OnboardingOutroSubcomponent buildComponent(OnboardingOutroFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Each outro fragment gets its own OnboardingOutroPresenterFactory.
      return new OnboardingOutroFragmentInjectorImpl(component, new OnboardingOutroPresenterFactory(), arg0);
    }

    private OnboardingOutroFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for the opening screen of the onboarding survey, built the same way as the outro
   * factory above.
   */
  private static final class OnboardingIntroFragmentInjectorFactory
      implements codec.OnboardingIntroSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((OnboardingIntroFragment) arg0);
    }

    public codec.OnboardingIntroSubcomponent buildComponent(OnboardingIntroFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnboardingIntroFragmentInjectorImpl(component, new OnboardingIntroPresenterFactory(), arg0);
    }

    private OnboardingIntroFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * The builder interface lives in this same package and is written in full, while the other
   * onboarding survey builders come from the codec package.
   */
  private static final class OnboardingSurveyFragmentInjectorFactory
      implements com.zenberel.delivery.client.di.OnboardingSurveySubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((OnboardingSurveyFragment) arg0);
    }

    public com.zenberel.delivery.client.di.OnboardingSurveySubcomponent buildComponent(OnboardingSurveyFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The survey question screen gets a new OnboardingSurveyPresenterFactory per build.
      return new OnboardingSurveyFragmentInjectorImpl(component, new OnboardingSurveyPresenterFactory(), arg0);
    }

    private OnboardingSurveyFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for the flow fragment that contains the intro, survey and outro screens; it builds one
   * injector per flow fragment instance.
   */
  private static final class OnboardingSurveyFlowFragmentInjectorFactory
      implements codec.OnboardingSurveyFlowSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((OnboardingSurveyFlowFragment) arg0);
    }

    public codec.OnboardingSurveyFlowSubcomponent buildComponent(OnboardingSurveyFlowFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnboardingSurveyFlowFragmentInjectorImpl(component, new OnboardingSurveyFlowPresenterFactory(), arg0);
    }

    private OnboardingSurveyFlowFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for OnBoardingFragment; unlike its neighbours it passes an OnboardingModule instead of
   * a presenter factory.
   */
  private static final class OnBoardingFragmentInjectorFactory
      implements ru.mibetec.client.ui.onboarding.OnBoardingFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((OnBoardingFragment) arg0);
    }

    public ru.mibetec.client.ui.onboarding.OnBoardingFragmentSubcomponent buildComponent(OnBoardingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The module is created fresh on each build, so two OnBoardingFragment instances never share
      // module state.
      return new OnBoardingFragmentInjectorImpl(component, new ru.mibetec.client.ui.onboarding.OnboardingModule(), arg0);
    }

    private OnBoardingFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for NpsSurveyFragment; same cast, null check and construction order as the others.
   */
  private static final class NpsSurveyFragmentInjectorFactory
      implements ru.mibetec.client.ui.nps_survey.NpsSurveySubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((NpsSurveyFragment) arg0);
    }

    public ru.mibetec.client.ui.nps_survey.NpsSurveySubcomponent buildComponent(NpsSurveyFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NpsSurveyFragmentInjectorImpl(component, new NpsSurveyPresenterFactory(), arg0);
    }

    private NpsSurveyFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for the notification details screen, built through
   * NotificationDetailsSubcomponent.Builder.
   */
  private static final class NotificationDetailsFragmentInjectorFactory
      implements ru.mibetec.client.ui.notification_center.NotificationDetailsSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((NotificationDetailsFragment) arg0);
    }

    public ru.mibetec.client.ui.notification_center.NotificationDetailsSubcomponent buildComponent(NotificationDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector holds the component, a new NotificationDetailsPresenterFactory and the
      // fragment.
      return new NotificationDetailsFragmentInjector(component, new NotificationDetailsPresenterFactory(), arg0);
    }

    private NotificationDetailsFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for a single page inside the notification center; it uses a presentation module rather
   * than a presenter factory.
   */
  private static final class NotificationCenterPageFragmentInjectorFactory
      implements ru.mibetec.client.ui.notification_center.NotificationCenterPageSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((NotificationCenterPageFragment) arg0);
    }

    public ru.mibetec.client.ui.notification_center.NotificationCenterPageSubcomponent buildComponent(NotificationCenterPageFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // A new NotificationCenterPagePresentationModule per call, so each page fragment keeps its
      // own module instance.
      return new NotificationCenterPageFragmentInjector(component, new NotificationCenterPagePresentationModule(), arg0);
    }

    private NotificationCenterPageFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for the notification center container that hosts the pages and details screens.
   */
  private static final class NotificationCenterFragmentInjectorFactory
      implements ru.mibetec.client.ui.notification_center.NotificationCenterSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((NotificationCenterFragment) arg0);
    }

    public ru.mibetec.client.ui.notification_center.NotificationCenterSubcomponent buildComponent(NotificationCenterFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NotificationCenterFragmentInjector(component, new NotificationCenterPresenterFactory(), arg0);
    }

    private NotificationCenterFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for MigrationPopupFragment; each popup instance gets its own presenter factory.
   */
  private static final class MigrationPopupFragmentInjectorFactory
      implements ru.mibetec.ui.migration_popup.MigrationPopupSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((MigrationPopupFragment) arg0);
    }

    public ru.mibetec.ui.migration_popup.MigrationPopupSubcomponent buildComponent(MigrationPopupFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MigrationPopupFragmentInjector(component, new MigrationPopupPresenterFactory(), arg0);
    }

    private MigrationPopupFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for the maintenance-mode screen; the fragment must be non-null or the build fails
   * before any injector is made.
   */
  private static final class MaintenanceFragmentInjectorFactory
      implements ru.mibetec.client.ui.maintenance_mode.MaintenanceSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((MaintenanceFragment) arg0);
    }

    public ru.mibetec.client.ui.maintenance_mode.MaintenanceSubcomponent buildComponent(MaintenanceFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MaintenanceFragmentInjector(component, new MaintenancePresenterFactory(), arg0);
    }

    private MaintenanceFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for LoginActivity; as with the other activity factories, only the component and the
   * activity are passed on.
   */
  private static final class LoginActivityInjectorFactory
      implements LoginActivitySubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((LoginActivity) arg0);
    }

    public LoginActivitySubcomponent buildComponent(LoginActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginActivityInjector(component, arg0);
    }

    private LoginActivityInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for the email prompt used when restoring store access; built with a new
   * EmailPromptPresenterFactory.
   */
  private static final class EmailPromptFragmentInjectorFactory
      implements EmailPromptSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((EmailPromptFragment) arg0);
    }

    public EmailPromptSubcomponent buildComponent(EmailPromptFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EmailPromptFragmentInjector(component, new EmailPromptPresenterFactory(), arg0);
    }

    private EmailPromptFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for the new-password prompt in the person password restore flow.
   */
  private static final class NewPasswordPromptFragmentInjectorFactory
      implements NewPasswordPromptSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((NewPasswordPromptFragment) arg0);
    }

    public NewPasswordPromptSubcomponent buildComponent(NewPasswordPromptFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewPasswordPromptFragmentInjector(component, new NewPasswordPromptPresenterFactory(), arg0);
    }

    private NewPasswordPromptFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for the SMS code prompt in the person password restore flow.
   */
  private static final class SmsCodePromptFragmentInjectorFactory
      implements SmsCodePromptSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((SmsCodePromptFragment) arg0);
    }

    public SmsCodePromptSubcomponent buildComponent(SmsCodePromptFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SmsCodePromptFragmentInjector(component, new SmsCodePromptPresenterFactory(), arg0);
    }

    private SmsCodePromptFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for the phone number prompt in the person password restore flow.
   */
  private static final class PhonePromptFragmentInjectorFactory
      implements PhonePromptSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((PhonePromptFragment) arg0);
    }

    public PhonePromptSubcomponent buildComponent(PhonePromptFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PhonePromptFragmentInjector(component, new PhonePromptPresenterFactory(), arg0);
    }

    private PhonePromptFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for the fragment that hosts the phone, SMS code and new-password prompts; its
   * presenter factory is separate from theirs.
   */
  private static final class RestorePersonPasswordFlowFragmentInjectorFactory
      implements RestorePersonPasswordFlowSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((RestorePersonPasswordFlowFragment) arg0);
    }

    public RestorePersonPasswordFlowSubcomponent buildComponent(RestorePersonPasswordFlowFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RestorePersonPasswordFlowFragmentInjector(component, new RestorePersonPasswordFlowPresenterFactory(), arg0);
    }

    private RestorePersonPasswordFlowFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for the store login screen.
   */
  private static final class LoginStoreFragmentInjectorFactory
      implements LoginStoreSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((LoginStoreFragment) arg0);
    }

    public LoginStoreSubcomponent buildComponent(LoginStoreFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginStoreFragmentInjector(component, new LoginStorePresenterFactory(), arg0);
    }

    private LoginStoreFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for the person login screen.
   */
  private static final class LoginPersonFragmentInjectorFactory
      implements LoginPersonSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((LoginPersonFragment) arg0);
    }

    public LoginPersonSubcomponent buildComponent(LoginPersonFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginPersonFragmentInjector(component, new LoginPersonPresenterFactory(), arg0);
    }

    private LoginPersonFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for LoginFragment, built with a new LoginPresenterFactory.
   */
  private static final class LoginFragmentInjectorFactory
      implements LoginSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((LoginFragment) arg0);
    }

    public LoginSubcomponent buildComponent(LoginFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginFragmentInjector(component, new LoginPresenterFactory(), arg0);
    }

    private LoginFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for the login flow container fragment.
   */
  private static final class LoginFlowFragmentInjectorFactory
      implements LoginFlowSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((LoginFlowFragment) arg0);
    }

    public LoginFlowSubcomponent buildComponent(LoginFlowFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginFlowFragmentInjector(component, new LoginFlowPresenterFactory(), arg0);
    }

    private LoginFlowFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for DetailRecipientPointActivity; it passes no presenter factory, so the injector
   * relies on the component alone.
   */
  private static final class DetailRecipientPointActivityInjectorFactory
      implements DetailRecipientPointActivitySubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((DetailRecipientPointActivity) arg0);
    }

    public DetailRecipientPointActivitySubcomponent buildComponent(DetailRecipientPointActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DetailRecipientPointActivityInjector(component, arg0);
    }

    private DetailRecipientPointActivityInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for the recipient point error fragment.
   */
  private static final class DetailRecipientPointErrorFragmentInjectorFactory
      implements DetailRecipientPointErrorSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((DetailRecipientPointErrorFragment) arg0);
    }

    public DetailRecipientPointErrorSubcomponent buildComponent(DetailRecipientPointErrorFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // PresenterFactory is written with its full package because its short name is generic and is
      // not imported.
      return new DetailRecipientPointErrorFragmentInjector(component, new com.zenberel.delivery.client.ui.recipient_point_detail.error.PresenterFactory(), arg0);
    }

    private DetailRecipientPointErrorFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Factory for the full-screen recipient point detail flow fragment.
   */
  private static final class FullscreenDetailRecipientPointFlowFragmentInjectorFactory
      implements FullscreenDetailRecipientPointFlowSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return buildComponent((FullscreenDetailRecipientPointFlowFragment) arg0);
    }

    public FullscreenDetailRecipientPointFlowSubcomponent buildComponent(FullscreenDetailRecipientPointFlowFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The presenter factory is again named in full; a new one is made for each flow fragment
      // passed in.
      return new FullscreenDetailRecipientPointFlowFragmentInjector(component, new com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowPresenterFactory(), arg0);
    }

    private FullscreenDetailRecipientPointFlowFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }
  }
}

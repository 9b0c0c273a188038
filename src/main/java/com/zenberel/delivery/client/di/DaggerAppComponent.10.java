/*
 * Wires presenters and Android injectors into the delivery client's screens. Each nested factory
 * takes a screen instance, rejects null through Preconditions.checkNotNull and builds an injector
 * that keeps a reference to the shared AppComponentImpl. Each fragment injector's constructor runs
 * initialize at once, so its Provider fields are set before inject can be called. Most initialize
 * methods wrap the screen in an InstanceFactory, combine three component providers into a
 * dependency provider and cache a presenter provider with DoubleCheck. inject then casts the
 * Object it receives and passes the component's dispatching Android injector, plus the presenter
 * provider on most screens, to that instance.
 */
package com.zenberel.delivery.client.di;

import codec.OnboardingIntroComponent;
import codec.OnboardingOutroComponent;
import codec.OnboardingSurveyComponent;
import codec.OnboardingSurveyFlowComponent;
import com.zenberel.delivery.client.ui.about.AboutActivity;
import com.zenberel.delivery.client.ui.about.AboutFragment;
import com.zenberel.delivery.client.ui.about.AboutPresenterFactory;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragmentSubcomponent;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenterFactory;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import factories.ProviderFactory;
import dagger.android.support.DaggerFragment_MembersInjector;
import fragments.BottomSheetFragmentInjector;
import javax.inject.Provider;
import app.ui.resources.DialogComponent;
import resources.FragmentComponent;
import app.ui.resources.ReceiverComponent;
import app.ui.resources.ScreenComponent;
import app.ui.resources.ServiceComponent;
import app.ui.resources.ViewComponent;
import ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;
import ru.mibetec.client.ui.cancel_order.OrderCancelFragment;
import ru.mibetec.client.ui.cancel_order.OrderCancelFragmentSubcomponent;
import ru.mibetec.client.ui.cancel_order.OrderCancelPresenterFactory;
import ru.mibetec.client.ui.cancel_order.OrderCancelPresenterFactory_CreatePresenterFactory;
import ru.mibetec.client.ui.nps_survey.NpsSurveyFragment;
import ru.mibetec.client.ui.nps_survey.NpsSurveyFragmentMembersInjector;
import ru.mibetec.client.ui.nps_survey.NpsSurveyFragmentSubcomponent;
import ru.mibetec.client.ui.nps_survey.NpsSurveyPresenterFactory;
import ru.mibetec.client.ui.nps_survey.NpsSurveyPresenterFactory_CreateNpsSurveyPresenterFactory;
import ru.mibetec.client.ui.onboarding.OnBoardingFragment;
import ru.mibetec.client.ui.onboarding.OnBoardingFragmentSubcomponent;
import ru.mibetec.client.ui.onboarding.OnboardingModule;
import ru.mibetec.client.ui.onboarding.OnboardingPresenterFactory;
import ru.mibetec.client.ui.onboarding_survey.flow.OnboardingSurveyFlowFragment;
import ru.mibetec.client.ui.onboarding_survey.flow.OnboardingSurveyFlowPresentationModule;
import ru.mibetec.client.ui.onboarding_survey.flow.OnboardingSurveyFlowPresenterFactory;
import ru.mibetec.client.ui.onboarding_survey.intro.OnboardingIntroFragment;
import ru.mibetec.client.ui.onboarding_survey.intro.OnboardingIntroPresenterFactory;
import ru.mibetec.client.ui.onboarding_survey.intro.OnboardingIntroPresenterFactory_CreatePresenterFactory;
import ru.mibetec.client.ui.onboarding_survey.outro.OnboardingOutroFragment;
import ru.mibetec.client.ui.onboarding_survey.outro.OnboardingOutroPresenterFactory;
import ru.mibetec.client.ui.onboarding_survey.outro.OnboardingOutroPresenterFactory_CreatePresenterFactory;
import ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyFragment;
import ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyPresenterFactory;
import ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyPresenterFactory_CreatePresenterFactory;
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowFragment;
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowPresenterFactory;
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowPresenterFactory_CreatePresenterFactory;
import ru.mibetec.client.ui.orders_list.menu.OrderMenuFragment;
import ru.mibetec.client.ui.orders_list.menu.OrderMenuPresenterFactory;
import ru.mibetec.client.ui.orders_list.menu.OrderMenuPresenter_Factory;
import ru.mibetec.client.ui.orders_list.orders.OrdersListFragment;
import ru.mibetec.client.ui.orders_list.orders.OrdersListPresenterFactory;
import ru.mibetec.client.ui.orders_list.orders.OrdersListPresenter_Factory;
import ru.mibetec.client.ui.orders_list.page.order.OrdersPageFragment;
import ru.mibetec.client.ui.orders_list.page.order.OrdersPageHelperFactory;
import ru.mibetec.client.ui.orders_list.page.order.OrdersPagePresenterFactory;
import ru.mibetec.client.ui.orders_list.page.order.OrdersPagePresenterFactory_CreatePresenterFactory;
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageFragment;
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageInjector;
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPagePresenterFactory;
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPagePresenterFactory_CreatePresenterFactory;
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersFragment;
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersPresenterFactory;
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersPresenterProvider;
import delivery.screens.WebViewFragment2;

/**
 * Abstract holder for private static nested factories and injectors. Being static, none of them
 * holds an enclosing instance; component-level providers reach them only through the
 * AppComponentImpl passed to their constructors, and being private, they are built only from
 * inside this class.
 */
public abstract class DaggerAppComponent {

  /**
   * Injector for WebViewFragment2 that sets only the Android injector field; unlike the fragment
   * injectors further down, it installs no presenter provider.
   */
  private static final class HostMembersInjector implements SplashInjector {
    /**
     * Shared component; dispatchingAndroidInjector is read from it again on every injection rather
     * than stored here, so each call asks the component afresh.
     */
    private final AppComponentImpl component;
    private final HostMembersInjector self = this;

    /**
     * Sets the fragment's AndroidInjector through DaggerFragment_MembersInjector and returns the
     * same instance; injectInstance ignores that return value.
     */
    private WebViewFragment2 injectMembers(WebViewFragment2 webViewFragment2) {
      DaggerFragment_MembersInjector.injectAndroidInjector(webViewFragment2, AppComponentImpl.dispatchingAndroidInjector(component));
      return webViewFragment2;
    }

    /**
     * Stores only the component, which is all injectMembers needs.
     */
    private HostMembersInjector(AppComponentImpl component, WebViewFragment2 webViewFragment2Param) {
      this.component = component;
    }

    /**
     * Typed entry point; the same injector can be used for more than one call, since it holds no
     * per-call state.
     */
    public void injectInstance(WebViewFragment2 webViewFragment2) {
      injectMembers(webViewFragment2);
    }

    /**
     * Called through the AndroidInjector interface. The cast runs before any field is set, so an
     * object of another type throws ClassCastException and leaves it untouched.
     */
    @Override
    public void inject(Object instance) {
      injectInstance((WebViewFragment2) instance);
    }
  }

  /**
   * Turns a WebViewFragment2 into its SplashInjector. Each createSubcomponent call builds a new
   * HostMembersInjector around the same shared component.
   */
  private static final class HostSubcomponentFactory implements SplashInjector.Builder {
    private final AppComponentImpl component;

    private HostSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }


    /**
     * checkNotNull throws NullPointerException on a null fragment, so a missing screen fails here
     * instead of later inside injectMembers.
     */
    public SplashInjector createSubcomponent(WebViewFragment2 webViewFragment2) {
      Preconditions.checkNotNull(webViewFragment2);
      return new HostMembersInjector(component, webViewFragment2);
    }

    /**
     * Untyped entry required by the Builder interface. A wrong type fails the cast with
     * ClassCastException, while null passes the cast and then fails the null check in
     * createSubcomponent.
     */
    @Override
    public AndroidInjector create(Object instance) {
      return createSubcomponent((WebViewFragment2) instance);
    }
  }

  /**
   * Builds the AddressSelectionFragmentSubcomponent for an address selection fragment, following
   * the same null check, cast and construction path as the factory above.
   */
  private static final class AddressSelectionSubcomponentFactory implements AddressSelectionFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private AddressSelectionSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }


    public AddressSelectionFragmentSubcomponent createSubcomponent(AddressSelectionFragment addressSelectionFragment) {
      Preconditions.checkNotNull(addressSelectionFragment);
      // A new AddressSelectionPresenterFactory is made on every call, so each fragment's
      // subcomponent gets its own factory object and none is shared between screens.
      return new AddressSelectionInjector(component, new AddressSelectionPresenterFactory(), addressSelectionFragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createSubcomponent((AddressSelectionFragment) instance);
    }
  }

  /**
   * Builds the OrderScreenInjector for a WebViewFragment. The untyped create casts to
   * WebViewFragment, so passing a WebViewFragment2 here throws ClassCastException unless it is a
   * subtype.
   */
  private static final class WebViewSubcomponentFactory implements OrderScreenInjector.Builder {
    private final AppComponentImpl component;

    private WebViewSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }


    public OrderScreenInjector createSubcomponent(WebViewFragment webViewFragment) {
      Preconditions.checkNotNull(webViewFragment);
      // A new WebViewPresentationModule is made per call, giving each fragment its own module
      // object.
      return new WebViewFragmentSubcomponent(component, new WebViewPresentationModule(), webViewFragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createSubcomponent((WebViewFragment) instance);
    }
  }

  /**
   * Factory for AboutActivity. Unlike the fragment factories, it passes no presenter factory or
   * module, only the component and the activity.
   */
  private static final class AboutActivitySubcomponentFactory implements AboutActivitySubcomponent.Builder {
    private final AppComponentImpl component;

    private AboutActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }


    public AboutActivitySubcomponent createSubcomponent(AboutActivity aboutActivity) {
      // Null is rejected here, before the injector is constructed.
      Preconditions.checkNotNull(aboutActivity);
      return new AboutActivityInjector(component, aboutActivity);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createSubcomponent((AboutActivity) instance);
    }
  }

  /**
   * Factory for AboutFragment, following the same check, cast and construct path as the other
   * factories.
   */
  private static final class AboutFragmentSubcomponentFactory implements AboutFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private AboutFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }


    public AboutFragmentSubcomponent createSubcomponent(AboutFragment aboutFragment) {
      Preconditions.checkNotNull(aboutFragment);
      // Each call creates its own AboutPresenterFactory, so two About fragments never share one
      // factory object.
      return new AboutFragmentInjector(component, new AboutPresenterFactory(), aboutFragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createSubcomponent((AboutFragment) instance);
    }
  }

  /**
   * Factory for AddressSelectionActivity; like the AboutActivity factory, it hands over only the
   * component and the activity.
   */
  private static final class AddressSelectionActivitySubcomponentFactory implements AddressSelectionActivitySubcomponent.Builder {
    private final AppComponentImpl component;

    private AddressSelectionActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }


    public AddressSelectionActivitySubcomponent createSubcomponent(AddressSelectionActivity addressSelectionActivity) {
      Preconditions.checkNotNull(addressSelectionActivity);
      return new AddressSelectionActivitySubcomponentImpl(component, addressSelectionActivity);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createSubcomponent((AddressSelectionActivity) instance);
    }
  }

  /**
   * Injector for UnauthorizedOrdersFragment. Its presenter gets the fragment, one component
   * provider and the combined dependency provider, alongside the
   * UnauthorizedOrdersPresenterProvider passed in.
   */
  private static final class UnauthorizedOrdersFragmentInjectorImpl implements ReceiverComponent {
    /**
     * Cached presenter provider, set once in initialize and handed to every fragment injected
     * through this object.
     */
    private Provider presenterProvider;
    private Provider dependencyProvider;
    private Provider viewModelProvider;

    private final AppComponentImpl component;
    private final UnauthorizedOrdersFragmentInjectorImpl self = this;

    /**
     * initialize runs before the constructor returns, so all Provider fields are assigned by the
     * time the factory can hand this injector out.
     */
    private UnauthorizedOrdersFragmentInjectorImpl(AppComponentImpl component, UnauthorizedOrdersPresenterProvider provider, UnauthorizedOrdersFragment unauthorizedOrdersFragment) {
      this.component = component;
      initialize(provider,  unauthorizedOrdersFragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(UnauthorizedOrdersPresenterProvider provider, final UnauthorizedOrdersFragment unauthorizedOrdersFragment) {
      // Wraps the fragment so the presenter factory can take the view as a Provider;
      // InstanceFactory.create throws NullPointerException on null.
      this.viewModelProvider = InstanceFactory.create(unauthorizedOrdersFragment);
      // Combines three component-level providers into one dependency provider. Most injectors in
      // this class build the same combination, each getting its own ProviderFactory object.
      this.dependencyProvider = ProviderFactory.create(AppComponentImpl.chatBuilderProvider(component), AppComponentImpl.factoryProviderJ(component), AppComponentImpl.getCountryProvider2(component));
      // DoubleCheck caches the first object that get() returns, so every later get() on
      // presenterProvider yields that same presenter. The arguments are positional and must match
      // UnauthorizedOrdersPresenterFactory.create.
      this.presenterProvider = DoubleCheck.provider(UnauthorizedOrdersPresenterFactory.create(provider, viewModelProvider, AppComponentImpl.composeOrderFixedInsuranceFragmentProvider(component), dependencyProvider));
    }

    /**
     * Casts before delegating, so a non-UnauthorizedOrdersFragment throws ClassCastException and
     * nothing is injected.
     */
    @Override
    public void inject(Object fragment) {
      injectInstance((UnauthorizedOrdersFragment) fragment);
    }

    public void injectInstance(UnauthorizedOrdersFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Sets the Android injector first and then the presenter provider, both through
     * BaseMoxyFragment_MembersInjector. Only the provider is handed over here; the presenter is
     * built later, when something calls get() on it.
     */
    private UnauthorizedOrdersFragment injectFragment(UnauthorizedOrdersFragment instance) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      BaseMoxyFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Injector for OrdersListFragment. Its wiring follows the unauthorized orders injector, but it
   * adds the detailOrderV2ActivityProvider to the presenter's inputs.
   */
  private static final class OrdersListFragmentInjectorImpl implements DialogComponent {
    /**
     * These three fields are assigned in the order fragment, dependency and then presenter inside
     * initialize, because the presenter line reads the other two.
     */
    private Provider fragmentProvider;
    private Provider dependencyProvider;
    private Provider presenterProvider;

    private final AppComponentImpl component;
    private final OrdersListFragmentInjectorImpl self = this;

    private OrdersListFragmentInjectorImpl(AppComponentImpl component, OrdersListPresenterFactory factory, OrdersListFragment ordersListFragment) {
      this.component = component;
      initialize(factory,  ordersListFragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(OrdersListPresenterFactory factory, final OrdersListFragment ordersListFragment) {
      // The view provider must exist before the presenter line below captures it; moving this
      // assignment after it would hand the presenter factory a null Provider.
      this.fragmentProvider = InstanceFactory.create(ordersListFragment);
      this.dependencyProvider = ProviderFactory.create(AppComponentImpl.chatBuilderProvider(component), AppComponentImpl.factoryProviderJ(component), AppComponentImpl.getCountryProvider2(component));
      // The presenter is wrapped in DoubleCheck, so it is built at most once for this
      // subcomponent. Changing the argument order here must match
      // OrdersListPresenter_Factory.create, since several arguments share the Provider
      // type. A swap would compile but would pass the wrong dependency.
      this.presenterProvider = DoubleCheck.provider(OrdersListPresenter_Factory.create(factory, fragmentProvider, AppComponentImpl.detailOrderV2ActivityProvider(component), dependencyProvider, AppComponentImpl.composeOrderFixedInsuranceFragmentProvider(component)));
    }

    @Override
    public void inject(Object fragment) {
      injectInstance((OrdersListFragment) fragment);
    }

    public void injectInstance(OrdersListFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Gives the fragment the component's dispatching injector and this object's cached presenter
     * provider, so every fragment injected through it shares one presenter.
     */
    private OrdersListFragment injectFragment(OrdersListFragment instance) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      BaseMoxyFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Injector for OrdersListFlowFragment, whose presenter draws on the widest set of component
   * providers of the list screens.
   */
  private static final class OrdersListFlowFragmentInjectorImpl implements FragmentComponent {
    private Provider fragmentProvider;
    private Provider dependencyProvider;
    private Provider presenterProvider;

    private final AppComponentImpl component;
    private final OrdersListFlowFragmentInjectorImpl self = this;

    private OrdersListFlowFragmentInjectorImpl(AppComponentImpl component, OrdersListFlowPresenterFactory factory, OrdersListFlowFragment ordersListFlowFragment) {
      this.component = component;
      initialize(factory,  ordersListFlowFragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(OrdersListFlowPresenterFactory factory, final OrdersListFlowFragment ordersListFlowFragment) {
      // Assigned first because the presenter factory takes fragmentProvider as its second
      // argument.
      this.fragmentProvider = InstanceFactory.create(ordersListFlowFragment);
      // The dependency provider goes to the presenter as its fourth argument, between
      // factoryProviderH0 and factoryProviderWW.
      this.dependencyProvider = ProviderFactory.create(AppComponentImpl.chatBuilderProvider(component), AppComponentImpl.factoryProviderJ(component), AppComponentImpl.getCountryProvider2(component));
      // Eleven providers are passed by position, and most share one declared type. Their order
      // must follow OrdersListFlowPresenterFactory_CreatePresenterFactory.create exactly, because the compiler cannot
      // catch a swap between them. DoubleCheck keeps one presenter for this subcomponent.
      this.presenterProvider = DoubleCheck.provider(OrdersListFlowPresenterFactory_CreatePresenterFactory.create(factory, fragmentProvider, AppComponentImpl.factoryProviderH0(component), dependencyProvider, AppComponentImpl.factoryProviderWW(component), AppComponentImpl.factoryProviderL(component), AppComponentImpl.factoryProviderLL(component), AppComponentImpl.detailOrderV2ActivityProvider(component), AppComponentImpl.getComposeOrderProvider(component), AppComponentImpl.factoryProviderF0(component), AppComponentImpl.factoryProviderK0(component)));
    }

    @Override
    public void inject(Object fragment) {
      injectInstance((OrdersListFlowFragment) fragment);
    }

    public void injectInstance(OrdersListFlowFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Same two-step injection as the other Moxy fragments: the Android injector, then the cached
     * presenter provider.
     */
    private OrdersListFlowFragment injectFragment(OrdersListFlowFragment instance) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      BaseMoxyFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
      return instance;
    }
  }

  /**
   * This is the injector for RecipientPointsPageFragment. It uses DaggerFragment_MembersInjector and
   * RecipientPointsPageInjector rather than the Moxy members injector.
   */
  private static final class RecipientPointsPageFragmentInjectorImpl implements ViewComponent {
    /**
     * Provider fields are set in initialize in the order they are declared; presenterProvider
     * comes last, since it depends on the other two.
     */
    private Provider dependencyProvider;
    private Provider fragmentProvider;
    private Provider presenterProvider;

    private final AppComponentImpl component;
    private final RecipientPointsPageFragmentInjectorImpl self = this;

    /**
     * Construction and wiring happen together; the fragment is captured in fragmentProvider and is
     * not kept as a separate field.
     */
    private RecipientPointsPageFragmentInjectorImpl(AppComponentImpl component, RecipientPointsPagePresenterFactory factory, RecipientPointsPageFragment recipientPointsPageFragment) {
      this.component = component;
      initialize(factory,  recipientPointsPageFragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(RecipientPointsPagePresenterFactory factory, final RecipientPointsPageFragment recipientPointsPageFragment) {
      // Built before the fragment provider here. Neither reads the other, so their order does not
      // matter, but both must come before the presenter line.
      this.dependencyProvider = ProviderFactory.create(AppComponentImpl.chatBuilderProvider(component), AppComponentImpl.factoryProviderJ(component), AppComponentImpl.getCountryProvider2(component));
      this.fragmentProvider = InstanceFactory.create(recipientPointsPageFragment);
      // Arguments are positional and must follow RecipientPointsPagePresenterFactory_CreatePresenterFactory.create.
      // dependencyProvider and fragmentProvider are both assigned above, because a provider that
      // is still null would be captured here as null.
      this.presenterProvider = DoubleCheck.provider(RecipientPointsPagePresenterFactory_CreatePresenterFactory.create(factory, AppComponentImpl.factoryProviderLL(component), AppComponentImpl.composeOrderFormTypeUnavailableFragmentProvider(component), dependencyProvider, fragmentProvider, AppComponentImpl.getSessionProvider(component), AppComponentImpl.factoryProviderK0(component), AppComponentImpl.factoryProviderWW(component), AppComponentImpl.getOrderRepository(component), AppComponentImpl.storageProvider(component)));
    }

    @Override
    public void inject(Object fragment) {
      injectInstance((RecipientPointsPageFragment) fragment);
    }

    /**
     * The presenter provider is installed through RecipientPointsPageInjector rather than
     * BaseMoxyFragment_MembersInjector.
     */
    public void injectInstance(RecipientPointsPageFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Sets the Android injector through the DaggerFragment path, then the presenter provider; both
     * receive the same instance, which is returned to injectInstance.
     */
    private RecipientPointsPageFragment injectFragment(RecipientPointsPageFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      RecipientPointsPageInjector.injectPresenterProvider(instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Injector for OrdersPageFragment. It has one more wiring step than the other screens: a helper
   * provider built from the presenter factory and the fragment.
   */
  private static final class OrdersPageFragmentInjectorImpl implements ServiceComponent {
    private Provider dependencyProvider;
    private Provider fragmentProvider;
    /**
     * Helper provider, not wrapped in DoubleCheck, so unlike the presenter each get() goes back to
     * OrdersPageHelperFactory.
     */
    private Provider helperProvider;
    private Provider presenterProvider;

    private final AppComponentImpl component;
    private final OrdersPageFragmentInjectorImpl self = this;

    private OrdersPageFragmentInjectorImpl(AppComponentImpl component, OrdersPagePresenterFactory factory, OrdersPageFragment ordersPageFragment) {
      this.component = component;
      initialize(factory,  ordersPageFragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(OrdersPagePresenterFactory factory, final OrdersPageFragment ordersPageFragment) {
      this.dependencyProvider = ProviderFactory.create(AppComponentImpl.chatBuilderProvider(component), AppComponentImpl.factoryProviderJ(component), AppComponentImpl.getCountryProvider2(component));
      // Must be set before helperProvider, which is built from it on the next line.
      this.fragmentProvider = InstanceFactory.create(ordersPageFragment);
      // Uses the same factory object that is later passed to the presenter factory, so the helper
      // and the presenter share one OrdersPagePresenterFactory.
      this.helperProvider = OrdersPageHelperFactory.create(factory, fragmentProvider);
      // The presenter factory receives helperProvider, so this line must stay after the helper
      // assignment. The sixteen arguments are positional and must match
      // OrdersPagePresenterFactory_CreatePresenterFactory.create in order.
      this.presenterProvider = DoubleCheck.provider(OrdersPagePresenterFactory_CreatePresenterFactory.create(factory, AppComponentImpl.detailOrderV2ActivityProvider(component), AppComponentImpl.factoryProviderLL(component), AppComponentImpl.factoryProviderF0(component), dependencyProvider, fragmentProvider, AppComponentImpl.getSessionProvider(component), AppComponentImpl.factoryProviderK0(component), AppComponentImpl.factoryProviderWW(component), AppComponentImpl.getOrderRepository(component), AppComponentImpl.storageProvider(component), AppComponentImpl.composeOrderFixedInsuranceFragmentProvider(component), AppComponentImpl.factoryProviderD(component), helperProvider, AppComponentImpl.getAnalyticsProvider(component), AppComponentImpl.createOrderBuilderProvider(component)));
    }

    @Override
    public void inject(Object fragment) {
      injectInstance((OrdersPageFragment) fragment);
    }

    public void injectInstance(OrdersPageFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Standard Moxy injection: the dispatching Android injector, then the DoubleCheck presenter
     * provider built in initialize.
     */
    private OrdersPageFragment injectFragment(OrdersPageFragment instance) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      BaseMoxyFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Injector for OrderMenuFragment, whose presenter takes only three inputs: the factory, the
   * dependency provider and the fragment.
   */
  private static final class OrderMenuFragmentInjectorImpl implements ScreenComponent {
    private Provider dependencyProvider;
    private Provider fragmentProvider;
    private Provider presenterProvider;

    private final AppComponentImpl component;
    private final OrderMenuFragmentInjectorImpl self = this;

    private OrderMenuFragmentInjectorImpl(AppComponentImpl component, OrderMenuPresenterFactory factory, OrderMenuFragment orderMenuFragment) {
      this.component = component;
      initialize(factory,  orderMenuFragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(OrderMenuPresenterFactory factory, final OrderMenuFragment orderMenuFragment) {
      this.dependencyProvider = ProviderFactory.create(AppComponentImpl.chatBuilderProvider(component), AppComponentImpl.factoryProviderJ(component), AppComponentImpl.getCountryProvider2(component));
      // The assignment stores the InstanceFactory in the field and yields the same object cast to
      // Factory, so the field and the local refer to one provider.
      Factory fragmentFactory = (Factory) (this.fragmentProvider = InstanceFactory.create(orderMenuFragment));
      // Argument order here is factory, dependency, fragment; the dependency comes before the
      // view, unlike the list screens.
      this.presenterProvider = DoubleCheck.provider(OrderMenuPresenter_Factory.create(factory, dependencyProvider, fragmentFactory));
    }

    @Override
    public void inject(Object fragment) {
      injectInstance((OrderMenuFragment) fragment);
    }

    public void injectInstance(OrderMenuFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Sets the two fields the Moxy base fragment reads; the presenter itself is not created until
     * its provider's get() is called.
     */
    private OrderMenuFragment injectFragment(OrderMenuFragment instance) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      BaseMoxyFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Injector for OrderCancelFragment, whose presenter also receives the order repository and
   * factoryProviderF0 from the component.
   */
  private static final class OrderCancelFragmentInjectorImpl implements OrderCancelFragmentSubcomponent {
    private Provider fragmentProvider;
    private Provider dependencyProvider;
    private Provider presenterProvider;

    private final AppComponentImpl component;
    private final OrderCancelFragmentInjectorImpl self = this;

    private OrderCancelFragmentInjectorImpl(AppComponentImpl component, OrderCancelPresenterFactory factory, OrderCancelFragment orderCancelFragment) {
      this.component = component;
      initialize(factory,  orderCancelFragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(OrderCancelPresenterFactory factory, final OrderCancelFragment orderCancelFragment) {
      // Set first because the presenter factory takes the fragment provider before the dependency
      // factory.
      this.fragmentProvider = InstanceFactory.create(orderCancelFragment);
      // The dependency provider is kept both in the field and in a typed local, because
      // OrderCancelPresenterFactory_CreatePresenterFactory.create takes a ProviderFactory. The field and the local are
      // the same object.
      ProviderFactory dependencyFactory = (ProviderFactory) (this.dependencyProvider = ProviderFactory.create(AppComponentImpl.chatBuilderProvider(component), AppComponentImpl.factoryProviderJ(component), AppComponentImpl.getCountryProvider2(component)));
      // DoubleCheck keeps one cancel presenter per injector, however many times get() is called.
      this.presenterProvider = DoubleCheck.provider(OrderCancelPresenterFactory_CreatePresenterFactory.create(factory, fragmentProvider, dependencyFactory, AppComponentImpl.factoryProviderF0(component), AppComponentImpl.getOrderRepository(component)));
    }

    @Override
    public void inject(Object fragment) {
      injectInstance((OrderCancelFragment) fragment);
    }

    public void injectInstance(OrderCancelFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Injects through BaseMoxyFragment_MembersInjector, like most screens in this class.
     */
    private OrderCancelFragment injectFragment(OrderCancelFragment instance) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      BaseMoxyFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Injector for NpsSurveyFragment; it is the one presenter-wiring injector here that builds no
   * combined dependency provider and uses NPS-specific component providers instead.
   */
  private static final class NpsSurveyFragmentInjectorImpl implements NpsSurveyFragmentSubcomponent {
    private Provider fragmentProvider;
    private Provider presenterProvider;

    private final AppComponentImpl component;
    private final NpsSurveyFragmentInjectorImpl self = this;

    private NpsSurveyFragmentInjectorImpl(AppComponentImpl component, NpsSurveyPresenterFactory factory, NpsSurveyFragment npsSurveyFragment) {
      this.component = component;
      initialize(factory,  npsSurveyFragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(NpsSurveyPresenterFactory factory, final NpsSurveyFragment npsSurveyFragment) {
      // Only one local Provider is built here; everything else the presenter needs comes straight
      // from the component.
      this.fragmentProvider = InstanceFactory.create(npsSurveyFragment);
      // The fragment provider comes last here, unlike most screens. The order must follow
      // NpsSurveyPresenterFactory_CreateNpsSurveyPresenterFactory.create.
      this.presenterProvider = DoubleCheck.provider(NpsSurveyPresenterFactory_CreateNpsSurveyPresenterFactory.create(factory, AppComponentImpl.detailOrderV2ActivityProvider(component), AppComponentImpl.npsSurveyProvider(component), AppComponentImpl.npsSurveyStorageProvider(component), fragmentProvider));
    }

    @Override
    public void inject(Object fragment) {
      injectInstance((NpsSurveyFragment) fragment);
    }

    public void injectInstance(NpsSurveyFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Uses BottomSheetFragmentInjector for the Android injector and
     * NpsSurveyFragmentMembersInjector for the presenter provider, not the Moxy base injectors.
     */
    private NpsSurveyFragment injectFragment(NpsSurveyFragment instance) {
      BottomSheetFragmentInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      NpsSurveyFragmentMembersInjector.injectPresenterProvider(instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Injector for OnboardingOutroFragment; its presenter adds the analytics provider to the
   * fragment and dependency inputs.
   */
  private static final class OnboardingOutroFragmentInjectorImpl implements OnboardingOutroComponent {
    private Provider fragmentProvider;
    private Provider dependencyProvider;
    private Provider presenterProvider;

    private final AppComponentImpl component;
    private final OnboardingOutroFragmentInjectorImpl self = this;

    private OnboardingOutroFragmentInjectorImpl(AppComponentImpl component, OnboardingOutroPresenterFactory factory, OnboardingOutroFragment onboardingOutroFragment) {
      this.component = component;
      initialize(factory,  onboardingOutroFragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(OnboardingOutroPresenterFactory factory, final OnboardingOutroFragment onboardingOutroFragment) {
      this.fragmentProvider = InstanceFactory.create(onboardingOutroFragment);
      // Same cast-and-store pattern as the order cancel injector: the field and the
      // ProviderFactory local are one object.
      ProviderFactory dependencyFactory = (ProviderFactory) (this.dependencyProvider = ProviderFactory.create(AppComponentImpl.chatBuilderProvider(component), AppComponentImpl.factoryProviderJ(component), AppComponentImpl.getCountryProvider2(component)));
      // Four positional arguments: factory, fragment, dependency factory, then analytics.
      this.presenterProvider = DoubleCheck.provider(OnboardingOutroPresenterFactory_CreatePresenterFactory.create(factory, fragmentProvider, dependencyFactory, AppComponentImpl.getAnalyticsProvider(component)));
    }

    @Override
    public void inject(Object fragment) {
      injectInstance((OnboardingOutroFragment) fragment);
    }

    public void injectInstance(OnboardingOutroFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Sets the Android injector and the cached presenter provider on the outro fragment.
     */
    private OnboardingOutroFragment injectFragment(OnboardingOutroFragment instance) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      BaseMoxyFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Injector for OnboardingSurveyFlowFragment; it receives an
   * OnboardingSurveyFlowPresentationModule rather than a presenter factory object.
   */
  private static final class OnboardingSurveyFlowFragmentInjectorImpl implements OnboardingSurveyFlowComponent {
    private Provider fragmentProvider;
    private Provider dependencyProvider;
    private Provider presenterProvider;

    private final AppComponentImpl component;
    private final OnboardingSurveyFlowFragmentInjectorImpl self = this;

    /**
     * The module is passed straight through to initialize and is not stored in a field.
     */
    private OnboardingSurveyFlowFragmentInjectorImpl(AppComponentImpl component, OnboardingSurveyFlowPresentationModule module, OnboardingSurveyFlowFragment onboardingSurveyFlowFragment) {
      this.component = component;
      initialize(module,  onboardingSurveyFlowFragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(OnboardingSurveyFlowPresentationModule module, final OnboardingSurveyFlowFragment onboardingSurveyFlowFragment) {
      this.fragmentProvider = InstanceFactory.create(onboardingSurveyFlowFragment);
      // Here the dependency provider is kept as a plain Provider with no ProviderFactory cast, and
      // it goes last in the presenter call.
      this.dependencyProvider = ProviderFactory.create(AppComponentImpl.chatBuilderProvider(component), AppComponentImpl.factoryProviderJ(component), AppComponentImpl.getCountryProvider2(component));
      // Arguments run module, fragment, factoryProviderB0, standaloneSurveyActivityProvider, then
      // the dependency provider; DoubleCheck caches the result.
      this.presenterProvider = DoubleCheck.provider(OnboardingSurveyFlowPresenterFactory.create(module, fragmentProvider, AppComponentImpl.factoryProviderB0(component), AppComponentImpl.standaloneSurveyActivityProvider(component), dependencyProvider));
    }

    @Override
    public void inject(Object fragment) {
      injectInstance((OnboardingSurveyFlowFragment) fragment);
    }

    public void injectInstance(OnboardingSurveyFlowFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Standard Moxy injection of the Android injector and presenter provider.
     */
    private OnboardingSurveyFlowFragment injectFragment(OnboardingSurveyFlowFragment instance) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      BaseMoxyFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Injector for OnboardingIntroFragment, whose presenter needs only the factory, the fragment and
   * the dependency factory.
   */
  private static final class OnboardingIntroFragmentInjectorImpl implements OnboardingIntroComponent {
    private Provider fragmentProvider;
    private Provider dependencyProvider;
    private Provider presenterProvider;

    private final AppComponentImpl component;
    private final OnboardingIntroFragmentInjectorImpl self = this;

    private OnboardingIntroFragmentInjectorImpl(AppComponentImpl component, OnboardingIntroPresenterFactory factory, OnboardingIntroFragment onboardingIntroFragment) {
      this.component = component;
      initialize(factory,  onboardingIntroFragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(OnboardingIntroPresenterFactory factory, final OnboardingIntroFragment onboardingIntroFragment) {
      this.fragmentProvider = InstanceFactory.create(onboardingIntroFragment);
      // The typed local lets the dependency be passed as a ProviderFactory while the field keeps a
      // reference to the same object.
      ProviderFactory dependencyFactory = (ProviderFactory) (this.dependencyProvider = ProviderFactory.create(AppComponentImpl.chatBuilderProvider(component), AppComponentImpl.factoryProviderJ(component), AppComponentImpl.getCountryProvider2(component)));
      this.presenterProvider = DoubleCheck.provider(OnboardingIntroPresenterFactory_CreatePresenterFactory.create(factory, fragmentProvider, dependencyFactory));
    }

    @Override
    public void inject(Object fragment) {
      injectInstance((OnboardingIntroFragment) fragment);
    }

    public void injectInstance(OnboardingIntroFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Injects the Android injector first, then the cached presenter provider.
     */
    private OnboardingIntroFragment injectFragment(OnboardingIntroFragment instance) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      BaseMoxyFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Injector for OnboardingSurveyFragment; besides the shared inputs, its presenter takes
   * factoryProviderL and standaloneSurveyActivityProvider.
   */
  private static final class OnboardingSurveyFragmentInjectorImpl implements OnboardingSurveyComponent {
    private Provider fragmentProvider;
    private Provider dependencyProvider;
    private Provider presenterProvider;

    private final AppComponentImpl component;
    private final OnboardingSurveyFragmentInjectorImpl self = this;

    private OnboardingSurveyFragmentInjectorImpl(AppComponentImpl component, OnboardingSurveyPresenterFactory factory, OnboardingSurveyFragment onboardingSurveyFragment) {
      this.component = component;
      initialize(factory,  onboardingSurveyFragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(OnboardingSurveyPresenterFactory factory, final OnboardingSurveyFragment onboardingSurveyFragment) {
      this.fragmentProvider = InstanceFactory.create(onboardingSurveyFragment);
      // Built after fragmentProvider, and both must be set before the presenter line that captures
      // them.
      ProviderFactory dependencyFactory = (ProviderFactory) (this.dependencyProvider = ProviderFactory.create(AppComponentImpl.chatBuilderProvider(component), AppComponentImpl.factoryProviderJ(component), AppComponentImpl.getCountryProvider2(component)));
      this.presenterProvider = DoubleCheck.provider(OnboardingSurveyPresenterFactory_CreatePresenterFactory.create(factory, fragmentProvider, dependencyFactory, AppComponentImpl.factoryProviderL(component), AppComponentImpl.standaloneSurveyActivityProvider(component)));
    }

    @Override
    public void inject(Object fragment) {
      injectInstance((OnboardingSurveyFragment) fragment);
    }

    public void injectInstance(OnboardingSurveyFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Sets the two Moxy base fields on the survey fragment and returns it.
     */
    private OnboardingSurveyFragment injectFragment(OnboardingSurveyFragment instance) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      BaseMoxyFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Injector for OnBoardingFragment. It is the only presenter-wiring injector here that wraps no
   * fragment in an InstanceFactory, so its presenter receives no view provider.
   */
  private static final class OnBoardingFragmentInjectorImpl implements OnBoardingFragmentSubcomponent {
    private Provider dependencyProvider;
    private Provider presenterProvider;

    private final AppComponentImpl component;
    private final OnBoardingFragmentInjectorImpl self = this;

    /**
     * Takes an OnboardingModule rather than a presenter factory, passed on to initialize and not
     * stored.
     */
    private OnBoardingFragmentInjectorImpl(AppComponentImpl component, OnboardingModule module, OnBoardingFragment onBoardingFragment) {
      this.component = component;
      initialize(module,  onBoardingFragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(OnboardingModule module, final OnBoardingFragment onBoardingFragment) {
      // Set first because the presenter call below takes dependencyProvider as its second
      // argument.
      this.dependencyProvider = ProviderFactory.create(AppComponentImpl.chatBuilderProvider(component), AppComponentImpl.factoryProviderJ(component), AppComponentImpl.getCountryProvider2(component));
      // Besides the dependency provider, the presenter gets getCountryProvider, a fresh
      // CaServiceFactory and addressSelectionActivityProvider; DoubleCheck keeps one presenter for
      // this injector.
      this.presenterProvider = DoubleCheck.provider(OnboardingPresenterFactory.create(module, dependencyProvider, AppComponentImpl.getCountryProvider(component), CaServiceFactory.create(), AppComponentImpl.addressSelectionActivityProvider(component)));
    }

    @Override
    public void inject(Object fragment) {
      injectInstance((OnBoardingFragment) fragment);
    }

    public void injectInstance(OnBoardingFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Sets the Android injector and presenter provider on the onboarding fragment, as the other
     * Moxy screens do.
     */
    private OnBoardingFragment injectFragment(OnBoardingFragment instance) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      BaseMoxyFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
      return instance;
    }
  }
}

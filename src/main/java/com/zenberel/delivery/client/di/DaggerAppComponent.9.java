/*
 * Connects screens to the app-wide dependency graph: each factory takes a fragment or activity
 * through create(Object), casts it, rejects null and builds a per-screen subcomponent around the
 * shared AppComponentImpl. A subcomponent's constructor stores the component, then wraps the
 * screen in an InstanceFactory provider and combines it with app-level providers into presenter or
 * view-model providers. A later inject(Object) casts the screen again and writes the Android
 * injector and those providers into it. Most presenters are wrapped in DoubleCheck, so one
 * subcomponent hands out a single presenter. The three exceptions are the two splash activities
 * and the unauthorized-orders fragment.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectFragment;
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectFragment_MembersInjector;
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectPresenterFactory;
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectPresenterFactory_Presenter_Factory;
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectSubcomponent;
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsFragment;
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsFragment_MembersInjector;
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsPresenterFactory;
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsPresenterFactory_Presenter_Factory;
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsSubcomponent;
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemFragment;
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemPresenterFactory;
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemPresenter_Factory;
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemSubcomponent;
import com.zenberel.delivery.client.profile_ui.personal_data.view.PhoneVisualTransformation;
import com.zenberel.delivery.client.profile_ui.personal_data.view.ProfileEditFragment;
import com.zenberel.delivery.client.profile_ui.personal_data.view.ProfileEditFragment_MembersInjector;
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfileEditPresentationModule;
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfileEditViewModel_Factory;
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfileEditViewProvider;
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressFragment;
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressPresenterFactory;
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressPresenter_Factory;
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressSubcomponent;
import com.zenberel.delivery.client.ui.about.AboutActivity;
import com.zenberel.delivery.client.ui.about.AboutFragment;
import com.zenberel.delivery.client.ui.about.AboutPresenterFactory;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenterFactory;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionSubcomponent;
import com.zenberel.delivery.client.ui.orders.geo_link_address.address.type.AddressTypeFragment;
import com.zenberel.delivery.client.ui.orders.geo_link_address.address.type.AddressTypePresentationModule;
import com.zenberel.delivery.client.ui.splash.NewYearSplashSubcomponent;
import com.zenberel.delivery.client.ui.splash.SplashActivity;
import com.zenberel.delivery.client.ui.splash.SplashChatInjector;
import com.zenberel.delivery.client.ui.splash.SplashPresenterFactory;
import com.zenberel.delivery.client.ui.splash.SplashPresenterFactory_Presenter_Factory;
import com.zenberel.delivery.client.ui.splash.SplashSubcomponent;
import com.zenberel.delivery.client.ui.splash.custom.NewYearSplashActivity;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.android.support.DaggerFragment_MembersInjector;
import injection.BottomSheetFragmentInjector;
import mvvm.MvvmFragmentInjector;
import newyear.NewYearSplashPresentationModule;
import newyear.NewYearSplashPresenterFactory;
import app.ui.resources.ProviderComponent;
import phone.PhoneFormatProvider;
import presentation.ViewDependencies_Factory;
import presentation.ViewModelProviderFactory;
import profile.ProfileEditSubcomponent;
import javax.inject.Provider;
import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils;
import ru.mibetec.base.ui.base.BaseActivity_MembersInjector;
import ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector;
import ru.mibetec.base.ui.base.BaseMvvmFragment_MembersInjector;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;
import ru.mibetec.client.ui.chat.ChatMessengerFacade;
import ru.mibetec.client.ui.orders_list.unauthorizedv2.UnauthorizedOrdersV2Fragment;
import ru.mibetec.client.ui.orders_list.unauthorizedv2.UnauthorizedOrdersV2PresentationModule;
import ru.mibetec.client.ui.orders_list.unauthorizedv2.UnauthorizedOrdersV2ViewModelFactory;
import ru.mibetec.client.ui.top_up.TopUpAmountSubcomponent;
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowFragment;
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowPresenterFactory;
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowPresenterFactory_Presenter_Factory;
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowSubcomponent;
import ru.mibetec.client.ui.top_up.TopUpEmailSubcomponent;
import ru.mibetec.client.ui.top_up.amount.TopUpAmountFragment;
import ru.mibetec.client.ui.top_up.amount.TopUpAmountFragmentMembersInjector;
import ru.mibetec.client.ui.top_up.amount.TopUpAmountPresenterFactory;
import ru.mibetec.client.ui.top_up.amount.TopUpAmountPresenterFactory_Presenter_Factory;
import ru.mibetec.client.ui.top_up.email.TopUpEmailFragment;
import ru.mibetec.client.ui.top_up.email.TopUpEmailPresenterFactory;
import ru.mibetec.client.ui.top_up.email.TopUpEmailPresenterFactory_Presenter_Factory;
import ru.mibetec.ui.tariff_details.details.SyveViaFragment;
import ru.mibetec.ui.tariff_details.details.SyveViaFragmentInjector;
import ru.mibetec.ui.tariff_details.page.SyveViaPageBinder;
import ru.mibetec.ui.tariff_details.page.SyveViaPageFragment;
import screens.HostFragment;
import app.resource.ActivityComponent;
import syvevia.FragmentComponent;
import syvevia.SyveViaPagePresentationModule;
import app.resource.SyveViaPagePresenterFactory;
import syvevia.SyveViaPresentationModule;
import app.resource.SyveViaPresenterFactory;

// Nested injectors and subcomponent factories that wire fragments and activities to the app
// component.
public abstract class DaggerAppComponent {

  /**
   * Factory for HostFragment injectors. Its only state is the app component, so one factory can
   * serve any number of fragments, and each create call yields a separate HostMembersInjector.
   */
  private static final class HostSubcomponentFactory implements SplashInjector.Builder {

    private final AppComponentImpl component;

    private HostSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException before any injector is built, so a
     * null fragment never reaches injection.
     */
    public SplashInjector createSubcomponent(HostFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new HostMembersInjector(component, arg0);
    }

    /**
     * Untyped entry point used by the dagger-android dispatch. The cast throws ClassCastException
     * for anything other than a HostFragment, so only HostFragment instances may be routed to this
     * factory.
     */
    @Override
    public AndroidInjector create(Object arg0) {
      return createSubcomponent((HostFragment) arg0);
    }
  }

  /**
   * Injector for HostFragment that sets only the Android injector. The fragment passed to the
   * constructor is not stored, because nothing here is built from it.
   */
  private static final class HostMembersInjector implements SplashInjector {
    private final AppComponentImpl component;

    private final HostMembersInjector self;

    private HostMembersInjector(AppComponentImpl component, HostFragment arg0) {
      this.self = this;
      this.component = component;
    }

    /**
     * Delegates to injectMembers and discards the returned fragment, since injection mutates the
     * instance in place.
     */
    public void injectInstance(HostFragment arg0) {
      injectMembers(arg0);
    }

    @Override
    public void inject(Object arg0) {
      injectInstance((HostFragment) arg0);
    }

    /**
     * Hands the fragment the app component's AndroidInjector, the single member this injector
     * sets. Calling it twice simply overwrites the field with an injector from the same component.
     */
    private HostFragment injectMembers(HostFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.androidInjector(component));
      return instance;
    }
  }

  /**
   * Factory for address-selection fragments. Each call creates a new
   * AddressSelectionPresenterFactory, so two fragments never share a presenter factory instance.
   */
  private static final class AddressSelectionSubcomponentFactory
      implements AddressSelectionSubcomponent.Builder {

    private final AppComponentImpl component;

    private AddressSelectionSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    /**
     * Null is rejected before the presenter factory is created, so a bad call allocates nothing
     * beyond the exception.
     */
    public AddressSelectionSubcomponent createSubcomponent(AddressSelectionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddressSelectionInjector(component, new AddressSelectionPresenterFactory(), arg0);
    }

    @Override
    public AndroidInjector create(Object arg0) {
      return createSubcomponent((AddressSelectionFragment) arg0);
    }
  }

  /**
   * Factory for address-type fragments. A new AddressTypePresentationModule is built per fragment
   * and passed to the subcomponent together with the component.
   */
  private static final class AddressTypeFragmentSubcomponentFactory
      implements AddressTypeFragmentSubcomponent.Builder {

    private final AppComponentImpl component;

    private AddressTypeFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    /**
     * Like its siblings, this checks for null first and then builds a fresh module. For example,
     * two create calls for two AddressTypeFragment objects produce two subcomponents, each with
     * its own module.
     */
    public AddressTypeFragmentSubcomponent createSubcomponent(AddressTypeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddressTypeSubcomponentImpl(
          component, new AddressTypePresentationModule(), arg0);
    }

    @Override
    public AndroidInjector create(Object arg0) {
      return createSubcomponent((AddressTypeFragment) arg0);
    }
  }

  /**
   * Declared as an OrderScreenInjector.Builder but built around WebViewFragment. Each call gives
   * the fragment a new WebViewPresentationModule inside a WebViewFragmentSubcomponent.
   */
  private static final class WebViewSubcomponentFactory
      implements OrderScreenInjector.Builder {

    private final AppComponentImpl component;

    private WebViewSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    public OrderScreenInjector createSubcomponent(WebViewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebViewFragmentSubcomponent(component, new WebViewPresentationModule(), arg0);
    }

    /**
     * The cast means only WebViewFragment instances may reach this factory, even though the
     * builder type it implements is OrderScreenInjector.
     */
    @Override
    public AndroidInjector create(Object arg0) {
      return createSubcomponent((WebViewFragment) arg0);
    }
  }

  /**
   * Factory for the address-selection activity. No module or presenter factory is created here;
   * the subcomponent receives only the component and the activity.
   */
  private static final class AddressSelectionActivitySubcomponentFactory
      implements AddressSelectionActivitySubcomponent.Builder {

    private final AppComponentImpl component;

    private AddressSelectionActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    public AddressSelectionActivitySubcomponent createSubcomponent(AddressSelectionActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddressSelectionActivitySubcomponentImpl(component, arg0);
    }

    @Override
    public AndroidInjector create(Object arg0) {
      return createSubcomponent((AddressSelectionActivity) arg0);
    }
  }

  /**
   * Factory for the about fragment. Each call builds a new AboutPresenterFactory, so presenter
   * state cannot leak between fragment instances.
   */
  private static final class AboutFragmentSubcomponentFactory
      implements AboutFragmentSubcomponent.Builder {

    private final AppComponentImpl component;

    private AboutFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    public AboutFragmentSubcomponent createSubcomponent(AboutFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AboutFragmentInjector(component, new AboutPresenterFactory(), arg0);
    }

    @Override
    public AndroidInjector create(Object arg0) {
      return createSubcomponent((AboutFragment) arg0);
    }
  }

  /**
   * Factory for the about activity. Like the address-selection activity factory, it passes only
   * the component and the activity.
   */
  private static final class AboutActivitySubcomponentFactory
      implements AboutActivitySubcomponent.Builder {

    private final AppComponentImpl component;

    private AboutActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    public AboutActivitySubcomponent createSubcomponent(AboutActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AboutActivityInjector(component, arg0);
    }

    /**
     * Passing an AboutFragment here instead of an AboutActivity fails at this cast with
     * ClassCastException; fragments go through AboutFragmentSubcomponentFactory.
     */
    @Override
    public AndroidInjector create(Object arg0) {
      return createSubcomponent((AboutActivity) arg0);
    }
  }

  /**
   * Per-fragment graph for SyveViaFragment. Presenter creation is wrapped in DoubleCheck, so
   * every get() on presenterProvider within this subcomponent returns the same presenter.
   */
  private static final class SyveViaFragmentSubcomponent implements ActivityComponent {
    private final AppComponentImpl component;

    /**
     * Provider that always returns the fragment this subcomponent was built for. It lets the
     * fragment be passed wherever a Provider dependency is expected.
     */
    private Provider fragmentInstance;

    /**
     * Not final because it is assigned in initialize rather than in the constructor body. It is
     * set before any inject call can happen.
     */
    private Provider presenterProvider;

    private final SyveViaFragmentSubcomponent self;

    private SyveViaFragmentSubcomponent(
        AppComponentImpl component, SyveViaPresentationModule module, SyveViaFragment arg0) {
      this.self = this;
      // The component must be assigned before initialize runs, because initialize reads app-level
      // providers through it. Swapping these two lines would pass a null component to the static
      // accessors.
      this.component = component;
      initialize(module, arg0);
    }

    private void initialize(SyveViaPresentationModule module, SyveViaFragment arg0) {
      this.fragmentInstance = InstanceFactory.create(arg0);
      // The presenter needs the module, two app-level providers and the fragment itself. Because
      // of DoubleCheck, the first get() builds the presenter and a second get() returns that same
      // object.
      this.presenterProvider =
          DoubleCheck.provider(
              SyveViaPresenterFactory.create(
                  module,
                  AppComponentImpl.onboardingSurveyActivityProvider(component),
                  AppComponentImpl.standaloneSurveyFragmentProvider(component),
                  fragmentInstance));
    }

    public void injectInstance(SyveViaFragment arg0) {
      injectFragment(arg0);
    }

    @Override
    public void inject(Object arg0) {
      injectInstance((SyveViaFragment) arg0);
    }

    /**
     * Uses the bottom-sheet injector for the Android injector rather than the DaggerFragment one.
     * It passes the provider, not a presenter, so the fragment decides when the presenter is first
     * created.
     */
    private SyveViaFragment injectFragment(SyveViaFragment instance) {
      BottomSheetFragmentInjector.inject(instance, AppComponentImpl.androidInjector(component));
      SyveViaFragmentInjector.injectFragment(instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Per-fragment graph for one SyveVia page. It mirrors SyveViaFragmentSubcomponent, but the
   * presenter needs one fewer app-level provider, and DoubleCheck again keeps one presenter per
   * subcomponent.
   */
  private static final class SyveViaPageFragmentSubcomponent implements FragmentComponent {
    private final AppComponentImpl component;

    private Provider fragmentInstance;

    private Provider presenterProvider;

    private final SyveViaPageFragmentSubcomponent self;

    private SyveViaPageFragmentSubcomponent(
        AppComponentImpl component, SyveViaPagePresentationModule module, SyveViaPageFragment arg0) {
      this.self = this;
      this.component = component;
      initialize(module, arg0);
    }

    /**
     * Wraps the page fragment first, because the presenter factory below takes it as a provider
     * argument.
     */
    private void initialize(SyveViaPagePresentationModule module, SyveViaPageFragment arg0) {
      this.fragmentInstance = InstanceFactory.create(arg0);
      this.presenterProvider =
          DoubleCheck.provider(
              SyveViaPagePresenterFactory.create(
                  module,
                  AppComponentImpl.onboardingSurveyActivityProvider(component),
                  fragmentInstance));
    }

    public void injectInstance(SyveViaPageFragment arg0) {
      injectFragment(arg0);
    }

    @Override
    public void inject(Object arg0) {
      injectInstance((SyveViaPageFragment) arg0);
    }

    /**
     * Sets the Android injector through the DaggerFragment injector, then binds the memoized
     * presenter provider via SyveViaPageBinder. Both values come from this subcomponent, so
     * reinjecting the same fragment gives it the same presenter provider.
     */
    private SyveViaPageFragment injectFragment(SyveViaPageFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.androidInjector(component));
      SyveViaPageBinder.bindPresenter(instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Graph for the top-up balance flow fragment. The presenter is built from the passed presenter
   * factory, the fragment, and the app's balance, country and shared-service providers.
   */
  private static final class TopUpBalanceFlowFragmentSubcomponent
      implements TopUpBalanceFlowSubcomponent {
    private final AppComponentImpl component;

    private Provider fragmentInstance;

    private Provider presenterProvider;

    private final TopUpBalanceFlowFragmentSubcomponent self;

    private TopUpBalanceFlowFragmentSubcomponent(
        AppComponentImpl component, TopUpBalanceFlowPresenterFactory presenterFactory,
        TopUpBalanceFlowFragment arg0) {
      this.self = this;
      this.component = component;
      initialize(presenterFactory, arg0);
    }

    private void initialize(
        TopUpBalanceFlowPresenterFactory presenterFactory,
        TopUpBalanceFlowFragment arg0) {
      // The fragment is wrapped before the presenter provider is built, because that provider
      // receives fragmentInstance as an argument.
      this.fragmentInstance = InstanceFactory.create(arg0);
      // DoubleCheck memoizes the presenter, so every later get() within this subcomponent returns
      // the first one built.
      this.presenterProvider =
          DoubleCheck.provider(
              TopUpBalanceFlowPresenterFactory_Presenter_Factory.create(
                  presenterFactory,
                  fragmentInstance,
                  AppComponentImpl.balanceProvider(component),
                  AppComponentImpl.countryProvider(component),
                  AppComponentImpl.sharedServiceProvider(component)));
    }

    public void injectInstance(TopUpBalanceFlowFragment arg0) {
      injectFragment(arg0);
    }

    @Override
    public void inject(Object arg0) {
      injectInstance((TopUpBalanceFlowFragment) arg0);
    }

    /**
     * Sets the Android injector, then passes the presenter provider through the setter named
     * injectViewModelFactory. A Moxy-based fragment therefore receives its presenter source
     * through that field.
     */
    private TopUpBalanceFlowFragment injectFragment(TopUpBalanceFlowFragment instance) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(
          instance, AppComponentImpl.androidInjector(component));
      BaseMoxyFragment_MembersInjector.injectViewModelFactory(instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Graph for the top-up amount fragment. Besides the fragment and presenter, it builds a
   * ViewDependencies provider from three app-level providers and feeds it into the presenter.
   */
  private static final class TopUpAmountFragmentSubcomponent implements TopUpAmountSubcomponent {
    private final AppComponentImpl component;

    private Provider fragmentInstance;

    private Provider dataProvider;

    private Provider presenterProvider;

    private final TopUpAmountFragmentSubcomponent self;

    private TopUpAmountFragmentSubcomponent(
        AppComponentImpl component, TopUpAmountPresenterFactory presenterFactory,
        TopUpAmountFragment arg0) {
      this.self = this;
      this.component = component;
      initialize(presenterFactory, arg0);
    }

    private void initialize(TopUpAmountPresenterFactory presenterFactory, TopUpAmountFragment arg0) {
      this.fragmentInstance = InstanceFactory.create(arg0);
      // Not wrapped in DoubleCheck here, so any reuse of the result depends on
      // ViewDependencies_Factory. Only the presenter that consumes it is memoized.
      this.dataProvider =
          ViewDependencies_Factory.create(
              AppComponentImpl.chatBuilderProvider(component),
              AppComponentImpl.viewDependencyProvider(component),
              AppComponentImpl.viewSettingsProvider(component));
      // The field is typed as a raw Provider, so the cast narrows it to ViewDependencies_Factory
      // for this call. The cast would throw ClassCastException if create returned another Provider
      // type.
      this.presenterProvider =
          DoubleCheck.provider(
              TopUpAmountPresenterFactory_Presenter_Factory.create(
                  presenterFactory,
                  fragmentInstance,
                  (ViewDependencies_Factory) dataProvider,
                  AppComponentImpl.detailOrderV2ActivityProvider(component),
                  AppComponentImpl.countryProvider(component),
                  AppComponentImpl.getOrderRepository(component)));
    }

    public void injectInstance(TopUpAmountFragment arg0) {
      injectFragment(arg0);
    }

    @Override
    public void inject(Object arg0) {
      injectInstance((TopUpAmountFragment) arg0);
    }

    /**
     * Runs in three steps: Android injector, presenter provider, then currency formatting. The
     * currency value is resolved with get() during injection, while the presenter stays behind its
     * provider until first use.
     */
    private TopUpAmountFragment injectFragment(TopUpAmountFragment instance) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(
          instance, AppComponentImpl.androidInjector(component));
      BaseMoxyFragment_MembersInjector.injectViewModelFactory(instance, presenterProvider);
      // The raw provider's Object result is cast to CurrencyFormatUtils at injection time. This
      // value is fixed in the fragment when inject runs, rather than looked up each time it is
      // used.
      TopUpAmountFragmentMembersInjector.injectCurrencyFormatUtils(
          instance,
          (CurrencyFormatUtils) AppComponentImpl.getAddressBookProvider(
                  component)
              .get());
      return instance;
    }
  }

  /**
   * Activity-level graph for the New Year splash screen. Unlike most subcomponents here, the
   * presenter provider is not wrapped in DoubleCheck, so any caching of presenters is left to
   * NewYearSplashPresenterFactory.
   */
  private static final class NewYearSplashActivitySubcomponent
      implements NewYearSplashSubcomponent {
    private final AppComponentImpl component;

    private Provider activityInstance;

    private Provider presenterProvider;

    private final NewYearSplashActivitySubcomponent self;

    private NewYearSplashActivitySubcomponent(
        AppComponentImpl component, NewYearSplashPresentationModule module, NewYearSplashActivity arg0) {
      this.self = this;
      this.component = component;
      initialize(module, arg0);
    }

    /**
     * Combines the module, the wrapped activity and four app-level providers. These are the same
     * four, in the same order, that SplashActivitySubcomponent passes to its own presenter
     * factory.
     */
    private void initialize(NewYearSplashPresentationModule module, NewYearSplashActivity arg0) {
      this.activityInstance = InstanceFactory.create(arg0);
      this.presenterProvider =
          NewYearSplashPresenterFactory.create(
              module,
              activityInstance,
              AppComponentImpl.composeOrderTitleFragmentProvider(component),
              AppComponentImpl.getCountryProvider(component),
              AppComponentImpl.startupProvider(component),
              AppComponentImpl.composeOrderInsuranceV2FragmentProvider(component));
    }

    public void injectInstance(NewYearSplashActivity arg0) {
      injectActivity(arg0);
    }

    @Override
    public void inject(Object arg0) {
      injectInstance((NewYearSplashActivity) arg0);
    }

    /**
     * The Android injector and presenter provider are set first, then the chat facade. The facade
     * is resolved once with get() and cast from the raw provider's Object result.
     */
    private NewYearSplashActivity injectActivity(NewYearSplashActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(
          instance, AppComponentImpl.androidInjector(component));
      BaseActivity_MembersInjector.injectViewModelFactory(instance, presenterProvider);
      // The same composeOrderInsuranceV2FragmentProvider also feeds the presenter factory above.
      // Whether the activity and presenter end up with one shared object depends on that
      // provider's own scoping.
      SplashChatInjector.injectChat(
          instance,
          (ChatMessengerFacade) AppComponentImpl.composeOrderInsuranceV2FragmentProvider(component)
              .get());
      return instance;
    }
  }

  /**
   * Graph for the regular splash activity. It mirrors the New Year one, but the presenter comes
   * from SplashPresenterFactory_Presenter_Factory with a passed-in SplashPresenterFactory instead
   * of a module, and it is likewise not memoized by DoubleCheck.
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

    /**
     * The activity is wrapped before the presenter provider is built, since that provider takes
     * activityInstance as its second argument.
     */
    private void initialize(SplashPresenterFactory presenterFactory, SplashActivity arg0) {
      this.activityInstance = InstanceFactory.create(arg0);
      this.presenterProvider =
          SplashPresenterFactory_Presenter_Factory.create(
              presenterFactory,
              activityInstance,
              AppComponentImpl.composeOrderTitleFragmentProvider(component),
              AppComponentImpl.getCountryProvider(component),
              AppComponentImpl.startupProvider(component),
              AppComponentImpl.composeOrderInsuranceV2FragmentProvider(component));
    }

    public void injectInstance(SplashActivity arg0) {
      injectActivity(arg0);
    }

    @Override
    public void inject(Object arg0) {
      injectInstance((SplashActivity) arg0);
    }

    /**
     * Sets the Android injector and presenter provider, then the chat facade pulled from the same
     * provider that also feeds the presenter factory.
     */
    private SplashActivity injectActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(
          instance, AppComponentImpl.androidInjector(component));
      BaseActivity_MembersInjector.injectViewModelFactory(instance, presenterProvider);
      SplashChatInjector.injectChat(
          instance,
          (ChatMessengerFacade) AppComponentImpl.composeOrderInsuranceV2FragmentProvider(component)
              .get());
      return instance;
    }
  }

  /**
   * Graph for the rearrange-address fragment. The presenter needs only the passed presenter
   * factory, the fragment and one app-level provider, and DoubleCheck keeps it unique within this
   * subcomponent.
   */
  private static final class RearrangeAddressFragmentSubcomponent
      implements RearrangeAddressSubcomponent {
    private final AppComponentImpl component;

    private Provider fragmentInstance;

    private Provider presenterProvider;

    private final RearrangeAddressFragmentSubcomponent self;

    private RearrangeAddressFragmentSubcomponent(
        AppComponentImpl component, RearrangeAddressPresenterFactory presenterFactory,
        RearrangeAddressFragment arg0) {
      this.self = this;
      this.component = component;
      initialize(presenterFactory, arg0);
    }

    private void initialize(
        RearrangeAddressPresenterFactory presenterFactory,
        RearrangeAddressFragment arg0) {
      this.fragmentInstance = InstanceFactory.create(arg0);
      this.presenterProvider =
          DoubleCheck.provider(
              RearrangeAddressPresenter_Factory.create(
                  presenterFactory, fragmentInstance, AppComponentImpl.standaloneSurveyFragmentProvider(component)));
    }

    public void injectInstance(RearrangeAddressFragment arg0) {
      injectFragment(arg0);
    }

    @Override
    public void inject(Object arg0) {
      injectInstance((RearrangeAddressFragment) arg0);
    }

    /**
     * Uses the Moxy base injector for both the Android injector and the presenter provider, in the
     * same pattern as the top-up and payment-system fragments.
     */
    private RearrangeAddressFragment injectFragment(RearrangeAddressFragment instance) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(
          instance, AppComponentImpl.androidInjector(component));
      BaseMoxyFragment_MembersInjector.injectViewModelFactory(instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Graph for profile editing. Unlike the other subcomponents it builds a view model, not a
   * presenter, and it also creates a phone-number visual transformation during injection.
   */
  private static final class ProfileEditFragmentSubcomponent implements ProfileEditSubcomponent {
    private final AppComponentImpl component;

    /**
     * Kept as a field, unlike the other subcomponents' modules, because createViewFactory still
     * needs the module during inject, after initialize has returned.
     */
    private final ProfileEditPresentationModule module;

    private Provider fragmentInstance;

    private Provider dataProvider;

    private Provider viewModelProvider;

    private final ProfileEditFragmentSubcomponent self;

    private ProfileEditFragmentSubcomponent(
        AppComponentImpl component, ProfileEditPresentationModule module, ProfileEditFragment arg0) {
      this.self = this;
      this.component = component;
      this.module=module;
      initialize(module, arg0);
    }

    /**
     * Builds the same ViewDependencies trio as the top-up fragments, then a DoubleCheck-memoized
     * view model from the module, fragment, dependencies, shared-service and country providers.
     */
    private void initialize(ProfileEditPresentationModule module, ProfileEditFragment arg0) {
      this.fragmentInstance = InstanceFactory.create(arg0);
      this.dataProvider =
          ViewDependencies_Factory.create(
              AppComponentImpl.chatBuilderProvider(component),
              AppComponentImpl.viewDependencyProvider(component),
              AppComponentImpl.viewSettingsProvider(component));
      // The first get() creates the view model and later calls return it, so the fragment sees one
      // view model for the life of this subcomponent.
      this.viewModelProvider =
          DoubleCheck.provider(
              ProfileEditViewModel_Factory.create(
                  module,
                  fragmentInstance,
                  (ViewDependencies_Factory) dataProvider,
                  AppComponentImpl.sharedServiceProvider(component),
                  AppComponentImpl.countryProvider(component)));
    }

    public void injectInstance(ProfileEditFragment arg0) {
      injectFragment(arg0);
    }

    @Override
    public void inject(Object arg0) {
      injectInstance((ProfileEditFragment) arg0);
    }

    /**
     * Uses the MVVM injector for the Android injector and the MVVM base injector for the
     * view-model provider. It then sets a phone transformation that is built fresh on each call.
     */
    private ProfileEditFragment injectFragment(ProfileEditFragment instance) {
      MvvmFragmentInjector.inject(instance, AppComponentImpl.androidInjector(component));
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelProvider);
      ProfileEditFragment_MembersInjector.injectPhoneVisualTransformation(
          instance, createViewFactory());
      return instance;
    }

    /**
     * Builds the PhoneVisualTransformation from the stored module and a PhoneFormatProvider
     * resolved with get(). Nothing caches the result, so injecting the same fragment twice calls
     * provideView twice.
     */
    private PhoneVisualTransformation createViewFactory() {
      return ProfileEditViewProvider.provideView(
          module,
          (PhoneFormatProvider) AppComponentImpl.phoneFormatProvider(component)
              .get());
    }
  }

  /**
   * Graph for the top-up email fragment. The presenter combines the passed presenter factory, the
   * fragment, the ViewDependencies provider and the shared-service provider.
   */
  private static final class TopUpEmailFragmentSubcomponent implements TopUpEmailSubcomponent {
    private final AppComponentImpl component;

    private Provider fragmentInstance;

    private Provider dataProvider;

    private Provider presenterProvider;

    private final TopUpEmailFragmentSubcomponent self;

    private TopUpEmailFragmentSubcomponent(
        AppComponentImpl component, TopUpEmailPresenterFactory presenterFactory,
        TopUpEmailFragment arg0) {
      this.self = this;
      this.component = component;
      initialize(presenterFactory, arg0);
    }

    private void initialize(TopUpEmailPresenterFactory presenterFactory, TopUpEmailFragment arg0) {
      this.fragmentInstance = InstanceFactory.create(arg0);
      // ViewDependencies is assembled from the same three app-level providers used by the amount
      // and profile subcomponents.
      this.dataProvider =
          ViewDependencies_Factory.create(
              AppComponentImpl.chatBuilderProvider(component),
              AppComponentImpl.viewDependencyProvider(component),
              AppComponentImpl.viewSettingsProvider(component));
      // DoubleCheck memoizes the presenter. The raw dataProvider is cast to
      // ViewDependencies_Factory, exactly as in the amount fragment's subcomponent.
      this.presenterProvider =
          DoubleCheck.provider(
              TopUpEmailPresenterFactory_Presenter_Factory.create(
                  presenterFactory,
                  fragmentInstance,
                  (ViewDependencies_Factory) dataProvider,
                  AppComponentImpl.sharedServiceProvider(component)));
    }

    public void injectInstance(TopUpEmailFragment arg0) {
      injectFragment(arg0);
    }

    @Override
    public void inject(Object arg0) {
      injectInstance((TopUpEmailFragment) arg0);
    }

    /**
     * Same two Moxy-base steps as the other presenter-driven fragments: Android injector first,
     * then presenter provider.
     */
    private TopUpEmailFragment injectFragment(TopUpEmailFragment instance) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(
          instance, AppComponentImpl.androidInjector(component));
      BaseMoxyFragment_MembersInjector.injectViewModelFactory(instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Graph for choosing a payment system. The presenter uses the payment provider and the
   * ViewDependencies provider along with the passed presenter factory and the fragment.
   */
  private static final class PaymentSystemFragmentSubcomponent implements PaymentSystemSubcomponent {
    private final AppComponentImpl component;

    private Provider fragmentInstance;

    private Provider dataProvider;

    private Provider presenterProvider;

    private final PaymentSystemFragmentSubcomponent self;

    private PaymentSystemFragmentSubcomponent(
        AppComponentImpl component, PaymentSystemPresenterFactory presenterFactory,
        PaymentSystemFragment arg0) {
      this.self = this;
      this.component = component;
      initialize(presenterFactory, arg0);
    }

    private void initialize(
        PaymentSystemPresenterFactory presenterFactory,
        PaymentSystemFragment arg0) {
      this.fragmentInstance = InstanceFactory.create(arg0);
      // Built before the presenter provider because it is one of that provider's arguments.
      this.dataProvider =
          ViewDependencies_Factory.create(
              AppComponentImpl.chatBuilderProvider(component),
              AppComponentImpl.viewDependencyProvider(component),
              AppComponentImpl.viewSettingsProvider(component));
      // Here dataProvider is passed as a plain Provider without the ViewDependencies_Factory cast.
      // DoubleCheck still keeps one presenter per subcomponent.
      this.presenterProvider =
          DoubleCheck.provider(
              PaymentSystemPresenter_Factory.create(
                  presenterFactory,
                  fragmentInstance,
                  AppComponentImpl.paymentProvider(component),
                  dataProvider));
    }

    public void injectInstance(PaymentSystemFragment arg0) {
      injectFragment(arg0);
    }

    @Override
    public void inject(Object arg0) {
      injectInstance((PaymentSystemFragment) arg0);
    }

    /**
     * Injects through the Moxy base: Android injector, then presenter provider.
     */
    private PaymentSystemFragment injectFragment(PaymentSystemFragment instance) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(
          instance, AppComponentImpl.androidInjector(component));
      BaseMoxyFragment_MembersInjector.injectViewModelFactory(instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Graph for the shared payment-methods screen. Its presenter has the widest dependency list in
   * this class: the presenter factory, the fragment and six app-level providers.
   */
  private static final class PaymentMethodsFragmentSubcomponent
      implements PaymentMethodsSubcomponent {
    private final AppComponentImpl component;

    private Provider fragmentInstance;

    private Provider presenterProvider;

    private final PaymentMethodsFragmentSubcomponent self;

    private PaymentMethodsFragmentSubcomponent(
        AppComponentImpl component, PaymentMethodsPresenterFactory presenterFactory,
        PaymentMethodsFragment arg0) {
      this.self = this;
      this.component = component;
      initialize(presenterFactory, arg0);
    }

    private void initialize(
        PaymentMethodsPresenterFactory presenterFactory,
        PaymentMethodsFragment arg0) {
      // The fragment is wrapped first because the presenter factory takes it as its second
      // argument.
      this.fragmentInstance = InstanceFactory.create(arg0);
      // The app-level providers go in the fixed order the presenter factory's create method
      // declares. DoubleCheck makes the first built presenter the only one this subcomponent
      // returns.
      this.presenterProvider =
          DoubleCheck.provider(
              PaymentMethodsPresenterFactory_Presenter_Factory.create(
                  presenterFactory,
                  fragmentInstance,
                  AppComponentImpl.standaloneSurveyFragmentProvider(component),
                  AppComponentImpl.getModuleProvider(component),
                  AppComponentImpl.optimizeRouteProgressDialogFragmentProvider(component),
                  AppComponentImpl.getSessionProvider(component),
                  AppComponentImpl.sharedServiceProvider(component),
                  AppComponentImpl.getOrderRepository(component)));
    }

    public void injectInstance(PaymentMethodsFragment arg0) {
      injectFragment(arg0);
    }

    @Override
    public void inject(Object arg0) {
      injectInstance((PaymentMethodsFragment) arg0);
    }

    /**
     * Uses DaggerFragment_MembersInjector, not the Moxy base injector, then sets the presenter provider
     * through the fragment's own members injector.
     */
    private PaymentMethodsFragment injectFragment(PaymentMethodsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.androidInjector(component));
      PaymentMethodsFragment_MembersInjector.injectPresenterProvider(
          instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Graph for the payment-method picker. Its presenter takes the passed presenter factory, the
   * fragment and one app-level provider, memoized by DoubleCheck.
   */
  private static final class PaymentMethodSelectFragmentSubcomponent
      implements PaymentMethodSelectSubcomponent {
    private final AppComponentImpl component;

    private Provider fragmentInstance;

    private Provider presenterProvider;

    private final PaymentMethodSelectFragmentSubcomponent self;

    private PaymentMethodSelectFragmentSubcomponent(
        AppComponentImpl component, PaymentMethodSelectPresenterFactory presenterFactory,
        PaymentMethodSelectFragment arg0) {
      this.self = this;
      this.component = component;
      initialize(presenterFactory, arg0);
    }

    private void initialize(
        PaymentMethodSelectPresenterFactory presenterFactory,
        PaymentMethodSelectFragment arg0) {
      this.fragmentInstance = InstanceFactory.create(arg0);
      this.presenterProvider =
          DoubleCheck.provider(
              PaymentMethodSelectPresenterFactory_Presenter_Factory.create(
                  presenterFactory, fragmentInstance, AppComponentImpl.standaloneSurveyFragmentProvider(component)));
    }

    public void injectInstance(PaymentMethodSelectFragment arg0) {
      injectFragment(arg0);
    }

    @Override
    public void inject(Object arg0) {
      injectInstance((PaymentMethodSelectFragment) arg0);
    }

    /**
     * Uses the bottom-sheet injector, as SyveViaFragmentSubcomponent does, then sets the presenter
     * provider through the fragment's own members injector.
     */
    private PaymentMethodSelectFragment injectFragment(PaymentMethodSelectFragment instance) {
      BottomSheetFragmentInjector.inject(instance, AppComponentImpl.androidInjector(component));
      PaymentMethodSelectFragment_MembersInjector.injectPresenterProvider(
          instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Graph for the unauthorized orders list. It builds an intermediate provider from the module and
   * fragment, adds ViewDependencies and three app-level providers, and passes them all to the
   * view-model factory.
   */
  private static final class UnauthorizedOrdersV2FragmentSubcomponent implements ProviderComponent {
    private final AppComponentImpl component;

    private Provider fragmentInstance;

    private Provider moduleProvider;

    private Provider dataProvider;

    private Provider presenterProvider;

    private final UnauthorizedOrdersV2FragmentSubcomponent self;

    private UnauthorizedOrdersV2FragmentSubcomponent(
        AppComponentImpl component, UnauthorizedOrdersV2PresentationModule module,
        UnauthorizedOrdersV2Fragment arg0) {
      this.self = this;
      this.component = component;
      initialize(module, arg0);
    }

    private void initialize(
        UnauthorizedOrdersV2PresentationModule module,
        UnauthorizedOrdersV2Fragment arg0) {
      this.fragmentInstance = InstanceFactory.create(arg0);
      // Built before the final provider because UnauthorizedOrdersV2ViewModelFactory takes it as
      // its third argument.
      this.moduleProvider = ViewModelProviderFactory.create(module, fragmentInstance);
      this.dataProvider =
          ViewDependencies_Factory.create(
              AppComponentImpl.chatBuilderProvider(component),
              AppComponentImpl.viewDependencyProvider(component),
              AppComponentImpl.viewSettingsProvider(component));
      // Not wrapped in DoubleCheck, so whether repeated get() calls share one view model depends
      // on UnauthorizedOrdersV2ViewModelFactory. Only the module-based provider above and the
      // three app-level providers feed it.
      this.presenterProvider =
          UnauthorizedOrdersV2ViewModelFactory.create(
              module,
              fragmentInstance,
              moduleProvider,
              (ViewDependencies_Factory) dataProvider,
              AppComponentImpl.getAnalyticsProvider(component),
              AppComponentImpl.createOrderBuilderProvider(component),
              AppComponentImpl.ordersListProvider(component));
    }

    public void injectInstance(UnauthorizedOrdersV2Fragment arg0) {
      injectFragment(arg0);
    }

    @Override
    public void inject(Object arg0) {
      injectInstance((UnauthorizedOrdersV2Fragment) arg0);
    }

    /**
     * Uses the MVVM injector path, as the profile fragment does. It stores the unmemoized provider
     * through injectViewModelFactory.
     */
    private UnauthorizedOrdersV2Fragment injectFragment(UnauthorizedOrdersV2Fragment instance) {
      MvvmFragmentInjector.inject(instance, AppComponentImpl.androidInjector(component));
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, presenterProvider);
      return instance;
    }
  }

}

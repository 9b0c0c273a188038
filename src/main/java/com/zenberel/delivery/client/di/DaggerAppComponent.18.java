/*
 * Builds one injector per screen or provider for the app's dependency graph. Each nested factory
 * keeps the shared AppComponentImpl. Its create(Object) casts the argument to one concrete
 * activity, fragment or content provider type, null-checks it and returns a matching injector.
 * Each injector's inject(Object) casts again and fills that instance's fields. Every injector
 * except the content provider's first sets the component's dispatching Android injector, so the
 * target can inject its own children. Injectors with presenters build their providers once, in the
 * constructor, in an order where each provider exists before it is passed on, and DoubleCheck
 * memoizes them so one injector yields one presenter. The activity injectors and the API URL
 * injector instead resolve component-wide providers with get() during injection.
 */
package com.zenberel.delivery.client.di;

import captcha.CaptchaState;
import com.talledor.base.jsonstorage.JsonStorage;
import com.zenberel.delivery.client.model.initialization.InitializationStatus;
import com.zenberel.delivery.client.ui.BaseActivityInjector;
import com.zenberel.delivery.client.ui.about.AboutActivity;
import com.zenberel.delivery.client.ui.about.AboutFragment;
import com.zenberel.delivery.client.ui.about.AboutPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderActivity;
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderFormHolderFactory;
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderFormSharedReferenceHolder;
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderRootFragment;
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderRootFragmentMembersInjector;
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderRootModule;
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderRootPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.ComposeOrderVehicleTypeBlock;
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.ComposeOrderVehicleTypeFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.ComposeOrderVehicleTypeMembersInjector;
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.VehicleTypePresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.ComposeOrderVehicleAndFormTypeFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.ComposeOrderVehicleAndFormTypeMembersInjector;
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.ComposeOrderVehicleAndFormTypePresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.VehicleAndFormTypePresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ComposeOrderTransportAndWeightFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ComposeOrderTransportAndWeightFragmentMembersInjector;
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ComposeOrderTransportAndWeightPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ComposeOrderTransportAndWeightPresenter_Factory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ComposeOrderWeightFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ComposeOrderWeightFragmentMembersInjector;
import com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ComposeOrderWeightPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ComposeOrderWeightPresenter_Factory;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity;
import com.zenberel.delivery.client.ui.registration.captcha.CaptchaService;
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment;
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragmentMembersInjector;
import com.zenberel.delivery.client.ui.test_utils.custom_input_layout.CustomInputLayoutTestFragment;
import com.zenberel.delivery.client.ui.test_utils.mintsifry.TestMintsifryFragment;
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverridePresenterFactory;
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideValueFragment;
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideValuePresenterFactory;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.android.support.DaggerFragment_MembersInjector;
import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.base.model.session.SessionContentProvider;
import ru.mibetec.base.model.session.SessionProvider;
import ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;
import ru.mibetec.client.ui.app_report.AppReportFlowFragment;
import ru.mibetec.client.ui.app_report.fail.AppReportFailFragment;
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowFragment;
import ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationFragment;
import ru.mibetec.client.ui.chat.ChatWidget;
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.migration_popup.MigrationPopupRepository;
import delivery.screens.WebViewFragment2;

// Dependency graph: subcomponent factories and member injectors for activities, fragments
// and content providers.
public abstract class DaggerAppComponent {
  /**
   * Keeps only the component, so one factory can serve any number of AboutActivity instances, and
   * each call returns a new AboutActivityInjector.
   */
  private static final class AboutActivitySubcomponentFactory
      implements AboutActivitySubcomponent.Builder {
    private final AppComponentImpl component;

    private AboutActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    /**
     * A non-AboutActivity argument fails the cast with ClassCastException. A null passes the cast
     * and is rejected by the null check in createSubcomponent.
     */
    @Override
    public AndroidInjector create(Object activity) {
      return createSubcomponent((AboutActivity) activity);
    }

    public AboutActivitySubcomponent createSubcomponent(AboutActivity activity) {
      // Dagger's checkNotNull throws NullPointerException on null, so this method never builds an
      // injector without a target.
      Preconditions.checkNotNull(activity);
      return new AboutActivityInjector(component, activity);
    }
  }

  /**
   * Unlike the activity factory, each fragment injector gets a freshly constructed
   * AboutPresenterFactory, so no factory instance is reused across two AboutFragment instances.
   */
  private static final class AboutFragmentSubcomponentFactory
      implements AboutFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private AboutFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AndroidInjector create(Object fragment) {
      return createSubcomponent((AboutFragment) fragment);
    }

    public AboutFragmentSubcomponent createSubcomponent(AboutFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AboutFragmentInjector(
        component, 
        new AboutPresenterFactory(), fragment);
    }
  }

  /**
   * Implements SplashInjector.Builder for WebViewFragment2 targets and hands them to
   * HostMembersInjector. Any other fragment type fails at the cast in create.
   */
  private static final class HostSubcomponentFactory implements SplashInjector.Builder {
    private final AppComponentImpl component;

    private HostSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AndroidInjector create(Object fragment) {
      return createSubcomponent((WebViewFragment2) fragment);
    }

    public SplashInjector createSubcomponent(WebViewFragment2 fragment) {
      Preconditions.checkNotNull(fragment);
      return new HostMembersInjector(component, fragment);
    }
  }

  /**
   * Serves WebViewFragment through OrderScreenInjector.Builder and gives each injector a new
   * WebViewPresentationModule, so no module instance is reused across fragments.
   */
  private static final class WebViewSubcomponentFactory implements OrderScreenInjector.Builder {
    private final AppComponentImpl component;

    private WebViewSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AndroidInjector create(Object fragment) {
      return createSubcomponent((WebViewFragment) fragment);
    }

    public OrderScreenInjector createSubcomponent(WebViewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WebViewFragmentSubcomponent(
        component, 
        new WebViewPresentationModule(), fragment);
    }
  }

  /**
   * Has the same shape as the other fragment factories. The interface method is create(Object);
   * createComponent is only the typed helper it delegates to, and it pairs the fragment with a new
   * AppReportFlowPresenterFactory.
   */
  private static final class AppReportFlowFragmentSubcomponentFactory
      implements ru.mibetec.client.ui.app_report.AppReportFlowSubcomponent.Builder {
    private final AppComponentImpl component;

    private AppReportFlowFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AndroidInjector create(Object fragment) {
      return createComponent((AppReportFlowFragment) fragment);
    }

    public ru.mibetec.client.ui.app_report.AppReportFlowSubcomponent createComponent(
        AppReportFlowFragment fragment) {
      // A null fragment is rejected here, before any presenter factory is constructed for it.
      Preconditions.checkNotNull(fragment);
      return new AppReportFlowInjector(
        component, 
        new ru.mibetec.client.ui.app_report.AppReportFlowPresenterFactory(), fragment);
    }
  }

  /**
   * Builds AppReportFailInjector for AppReportFailFragment with a new presenter factory taken from
   * the fail subpackage, not the flow one used above.
   */
  private static final class AppReportFailSubcomponentFactory
      implements ru.mibetec.client.ui.app_report.AppReportFailSubcomponent.Builder {
    private final AppComponentImpl component;

    private AppReportFailSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AndroidInjector create(Object fragment) {
      return createFragmentComponent((AppReportFailFragment) fragment);
    }

    public ru.mibetec.client.ui.app_report.AppReportFailSubcomponent createFragmentComponent(
        AppReportFailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AppReportFailInjector(
        component, 
        new ru.mibetec.client.ui.app_report.fail.AppReportFailPresenterFactory(), fragment);
    }
  }

  /**
   * Builds BankCardBindingFlowInjector for BankCardBindingFlowFragment. Each injector receives a
   * fresh BankCardBindingFlowPresenterFactory.
   */
  private static final class BankCardBindingFlowSubcomponentBuilder
      implements ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowSubcomponent.Builder {
    private final AppComponentImpl component;

    private BankCardBindingFlowSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AndroidInjector create(Object fragment) {
      return createFragmentComponent((BankCardBindingFlowFragment) fragment);
    }

    public ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowSubcomponent
        createFragmentComponent(BankCardBindingFlowFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BankCardBindingFlowInjector(
               component, 
               new ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowPresenterFactory(),
               fragment);
    }
  }

  /**
   * Same pattern for the explanation screen. Its presenter factory comes from the explanation
   * subpackage, so it is a separate type from the flow factory above.
   */
  private static final class BankCardBindingExplanationSubcomponentBuilder
      implements ru.mibetec.client.ui.bank_card_binding.BankCardBindingExplanationSubcomponent
          .Builder {
    private final AppComponentImpl component;

    private BankCardBindingExplanationSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AndroidInjector create(Object fragment) {
      return createFragmentComponent((BankCardBindingExplanationFragment) fragment);
    }

    public ru.mibetec.client.ui.bank_card_binding.BankCardBindingExplanationSubcomponent
        createFragmentComponent(BankCardBindingExplanationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BankCardBindingExplanationInjector(
               component, 
               new ru.mibetec.client.ui.bank_card_binding
           .explanation.BankCardBindingExplanationPresenterFactory(), 
               fragment);
    }
  }

  /**
   * Injects WebViewFragment2 with the component's dispatching Android injector and nothing else.
   */
  private static final class HostMembersInjector implements SplashInjector {
    private final AppComponentImpl component;

    private final HostMembersInjector self = this;

    private HostMembersInjector(AppComponentImpl component, WebViewFragment2 instance) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      injectFragment((WebViewFragment2) instance);
    }

    public void injectFragment(WebViewFragment2 instance) {
      injectHostFragment(instance);
    }

    /**
     * Looks the dispatching injector up from the component on every call instead of caching it
     * here. It returns the instance it was given.
     */
    private WebViewFragment2 injectHostFragment(WebViewFragment2 instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, AppComponentImpl.dispatchingAndroidInjector(component));
      return instance;
    }
  }

  /**
   * Serves TestMintsifryFragment through the ChatInjector interface. As with the WebViewFragment2
   * injector, the only field it sets is the dispatching Android injector.
   */
  private static final class TestMintsifrySubcomponentImpl implements ChatInjector {
    private final AppComponentImpl component;

    private final TestMintsifrySubcomponentImpl self = this;

    private TestMintsifrySubcomponentImpl(
        AppComponentImpl component, TestMintsifryFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      injectFragment((TestMintsifryFragment) instance);
    }

    public void injectFragment(TestMintsifryFragment instance) {
      injectTestMintsifryFragment(instance);
    }

    private TestMintsifryFragment injectTestMintsifryFragment(TestMintsifryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, AppComponentImpl.dispatchingAndroidInjector(component));
      return instance;
    }
  }

  /**
   * Beyond the dispatching injector, this fragment gets two component-wide values, a Country and a
   * SessionProvider, both resolved at injection time.
   */
  private static final class ApiUrlFragmentInjector implements ApiUrlFragmentSubcomponent {
    private final AppComponentImpl component;

    private final ApiUrlFragmentInjector self = this;

    private ApiUrlFragmentInjector(AppComponentImpl component, ApiUrlFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      injectFragment((ApiUrlFragment) instance);
    }

    public void injectFragment(ApiUrlFragment instance) {
      injectApiUrlFragment(instance);
    }

    private ApiUrlFragment injectApiUrlFragment(ApiUrlFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, AppComponentImpl.dispatchingAndroidInjector(component));
      // Country is resolved with get() during injection, so the fragment holds whatever object the
      // provider returned at that moment. This code does not push a later change of country to the
      // fragment.
      ApiUrlFragmentMembersInjector.injectCountry(instance, (Country) AppComponentImpl.getCurrentCountryProvider(component).get());
      // The value comes from surveyFragmentProvider and is cast to SessionProvider. If that
      // provider yields another type, injection fails here with ClassCastException, after the
      // country has already been set.
      ApiUrlFragmentMembersInjector.injectSessionProvider(instance, (SessionProvider) AppComponentImpl.surveyFragmentProvider(component).get());
      return instance;
    }
  }

  /**
   * Lets the session content provider go through the same injector lookup as activities and
   * fragments. inject still enforces the type cast although nothing is assigned.
   */
  private static final class SessionContentProviderSubcomponentImpl
      implements SessionContentProviderSubcomponent {
    private final AppComponentImpl component;

    private final SessionContentProviderSubcomponentImpl self = this;

    private SessionContentProviderSubcomponentImpl(
        AppComponentImpl component, SessionContentProvider instance) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      injectContentProvider((SessionContentProvider) instance);
    }

    // The content provider has no members to inject.
    public void injectContentProvider(SessionContentProvider instance) {}
  }

  /**
   * Test fragment injector that only supplies the dispatching Android injector, following the same
   * cast-then-delegate path as the other fragment injectors.
   */
  private static final class CustomInputLayoutTestFragmentMembersInjector
      implements CustomInputLayoutTestFragmentSubcomponent {
    private final AppComponentImpl component;

    private final CustomInputLayoutTestFragmentMembersInjector self = this;

    private CustomInputLayoutTestFragmentMembersInjector(
        AppComponentImpl component, CustomInputLayoutTestFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      injectMembers((CustomInputLayoutTestFragment) instance);
    }

    public void injectMembers(CustomInputLayoutTestFragment instance) {
      injectFields(instance);
    }

    private CustomInputLayoutTestFragment injectFields(CustomInputLayoutTestFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, AppComponentImpl.dispatchingAndroidInjector(component));
      return instance;
    }
  }

  /**
   * Wires the weight block of the order form. The fragment, a memoized block built from the
   * presenter factory and fragment, and a memoized presenter that uses that block are all created
   * once per injector.
   */
  private static final class WeightFragmentSubcomponentImpl
      implements ComposeOrderWeightFragmentSubcomponent {
    /**
     * Wraps the exact fragment passed to the constructor, so every dependency that asks for the
     * fragment receives that same object.
     */
    private javax.inject.Provider fragmentProvider;

    /**
     * Memoized block shared by everything inside this injector that needs it, including the
     * presenter factory below.
     */
    private javax.inject.Provider ApplyDependencyProvider;

    private javax.inject.Provider weightPresenterProvider;

    private final AppComponentImpl component;

    private final WeightFragmentSubcomponentImpl self = this;

    /**
     * All providers are ready once the constructor returns, so inject can run right away and any
     * number of times.
     */
    private WeightFragmentSubcomponentImpl(
        AppComponentImpl component,
        ComposeOrderWeightPresenterFactory composeOrderWeightPresenterFactoryParam,
        ComposeOrderWeightFragment composeOrderWeightFragmentParam) {
      this.component = component;

      initialize(composeOrderWeightPresenterFactoryParam, composeOrderWeightFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        ComposeOrderWeightPresenterFactory composeOrderWeightPresenterFactoryParam,
        ComposeOrderWeightFragment composeOrderWeightFragmentParam) {
      // Dagger's InstanceFactory rejects a null instance. A null fragment therefore fails at
      // construction, not when a presenter first asks for it.
      this.fragmentProvider = InstanceFactory.create(composeOrderWeightFragmentParam);
      // Must follow the fragmentProvider assignment, because create captures the provider
      // reference it is given. Run before that assignment, it would capture null and fail only on
      // the first get().
      this.ApplyDependencyProvider =
          DoubleCheck.provider(
              ComposeOrderBlockFactory.create(
                  composeOrderWeightPresenterFactoryParam, fragmentProvider));
      // DoubleCheck makes the first get() build the presenter and every later get() return that
      // same object: two calls yield one presenter. It depends on ApplyDependencyProvider having
      // been assigned above, for the same capture reason.
      this.weightPresenterProvider =
          DoubleCheck.provider(
              ComposeOrderWeightPresenter_Factory.create(
                  composeOrderWeightPresenterFactoryParam,
                  ApplyDependencyProvider,
                  AppComponentImpl.standaloneSurveyFragmentProvider(component)));
    }

    @Override
    public void inject(Object instance) {
      injectFragment((ComposeOrderWeightFragment) instance);
    }

    public void injectFragment(ComposeOrderWeightFragment weightFragment) {
      injectComposeOrderWeightFragment(weightFragment);
    }

    private ComposeOrderWeightFragment injectComposeOrderWeightFragment(
        ComposeOrderWeightFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, AppComponentImpl.dispatchingAndroidInjector(component));
      // Hands the fragment the provider itself, not a presenter, so construction waits until the
      // fragment calls get(). Because the provider is memoized, repeated calls still give one
      // presenter per injector.
      ComposeOrderWeightFragmentMembersInjector.injectPresenter(
          instance, weightPresenterProvider);
      return instance;
    }
  }

  /**
   * Same wiring as the weight injector, except that the presenter also receives the fragment
   * provider directly and a dependency from onboardingSurveyActivityProvider.
   */
  private static final class TransportAndWeightFragmentSubcomponentImpl
      implements ComposeOrderTransportAndWeightFragmentSubcomponent {
    private javax.inject.Provider fragmentProvider;

    private javax.inject.Provider ApplyDependencyProvider;

    private javax.inject.Provider presenterProvider;

    private final AppComponentImpl component;

    private final TransportAndWeightFragmentSubcomponentImpl self = this;

    private TransportAndWeightFragmentSubcomponentImpl(
        AppComponentImpl component,
        ComposeOrderTransportAndWeightPresenterFactory
            composeOrderTransportAndWeightPresenterFactoryParam,
        ComposeOrderTransportAndWeightFragment composeOrderTransportAndWeightFragmentParam) {
      this.component = component;

      initialize(
          composeOrderTransportAndWeightPresenterFactoryParam,
          composeOrderTransportAndWeightFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        ComposeOrderTransportAndWeightPresenterFactory
            composeOrderTransportAndWeightPresenterFactoryParam,
        ComposeOrderTransportAndWeightFragment composeOrderTransportAndWeightFragmentParam) {
      this.fragmentProvider =
          InstanceFactory.create(composeOrderTransportAndWeightFragmentParam);
      this.ApplyDependencyProvider =
          DoubleCheck.provider(
              ComposeOrderBlockFactory.create(
                  composeOrderTransportAndWeightPresenterFactoryParam, fragmentProvider));
      // fragmentProvider reaches the presenter twice, inside the block and as a direct argument.
      // Both paths resolve to the single fragment instance given to the constructor.
      this.presenterProvider =
          DoubleCheck.provider(
              ComposeOrderTransportAndWeightPresenter_Factory.create(
                  composeOrderTransportAndWeightPresenterFactoryParam,
                  ApplyDependencyProvider,
                  AppComponentImpl.standaloneSurveyFragmentProvider(component),
                  fragmentProvider,
                  AppComponentImpl.onboardingSurveyActivityProvider(component)));
    }

    @Override
    public void inject(Object instance) {
      injectFragment((ComposeOrderTransportAndWeightFragment) instance);
    }

    public void injectFragment(ComposeOrderTransportAndWeightFragment transportAndWeightFragment) {
      injectComposeOrderTransportAndWeightFragment(transportAndWeightFragment);
    }

    private ComposeOrderTransportAndWeightFragment injectComposeOrderTransportAndWeightFragment(
        ComposeOrderTransportAndWeightFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, AppComponentImpl.dispatchingAndroidInjector(component));
      // As in the weight injector, only the memoized provider is injected, so the presenter is
      // built on the fragment's first get().
      ComposeOrderTransportAndWeightFragmentMembersInjector.injectPresenter(
          instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Root of the compose-order screen. It builds one form reference holder and a root presenter
   * that takes that holder together with many component-wide providers.
   */
  private static final class ComposeOrderRootFragmentSubcomponentImpl
      implements ComposeOrderRootFragmentSubcomponent {
    private javax.inject.Provider fragmentProvider;

    private javax.inject.Provider composeOrderFormSharedReferenceHolderProvider;

    private javax.inject.Provider composeOrderRootPresenterProvider;

    private final AppComponentImpl component;

    private final ComposeOrderRootFragmentSubcomponentImpl self = this;

    private ComposeOrderRootFragmentSubcomponentImpl(
        AppComponentImpl component,
        ComposeOrderRootModule composeOrderRootModuleParam,
        ComposeOrderRootFragment composeOrderRootFragmentParam) {
      this.component = component;

      initialize(composeOrderRootModuleParam, composeOrderRootFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        ComposeOrderRootModule composeOrderRootModuleParam,
        ComposeOrderRootFragment composeOrderRootFragmentParam) {
      this.fragmentProvider = InstanceFactory.create(composeOrderRootFragmentParam);
      // Memoized so the holder the fragment receives and the holder given to the presenter are one
      // object. Without DoubleCheck, this injector would cache nothing, and each get() would go
      // straight to the factory.
      this.composeOrderFormSharedReferenceHolderProvider =
          DoubleCheck.provider(
              ComposeOrderFormHolderFactory.create(
                  composeOrderRootModuleParam,
                  fragmentProvider,
                  AppComponentImpl.getComposeOrderProvider(component)));
      // Created after the holder provider because it takes that provider as an argument. The
      // component providers are fetched once here and captured by the factory, not fetched again
      // for each injection.
      this.composeOrderRootPresenterProvider =
          DoubleCheck.provider(
              ComposeOrderRootPresenterFactory.create(
                  composeOrderRootModuleParam,
                  fragmentProvider,
                  AppComponentImpl.getComposeOrderProvider(component),
                  AppComponentImpl.getTrackingProvider(component),
                  AppComponentImpl.factoryProviderL(component),
                  AppComponentImpl.mibetecAnalyticsProvider(component),
                  composeOrderFormSharedReferenceHolderProvider,
                  AppComponentImpl.aboutActivityProvider(component),
                  AppComponentImpl.standaloneSurveyFragmentProvider(component),
                  AppComponentImpl.getOrderRepository(component),
                  AppComponentImpl.factoryProviderF0(component),
                  AppComponentImpl.deliveryIntervalBuilderProvider(component),
                  AppComponentImpl.onboardingSurveyActivityProvider(component),
                  AppComponentImpl.registrationSurveyFragmentProvider(component),
                  AppComponentImpl.factoryProviderLL(component),
                  AppComponentImpl.factoryProviderD(component),
                  AppComponentImpl.getNotificationCenterProvider(component)));
    }

    @Override
    public void inject(Object instance) {
      injectFragment((ComposeOrderRootFragment) instance);
    }

    public void injectFragment(ComposeOrderRootFragment rootFragment) {
      injectComposeOrderRootFragment(rootFragment);
    }

    private ComposeOrderRootFragment injectComposeOrderRootFragment(
        ComposeOrderRootFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, AppComponentImpl.dispatchingAndroidInjector(component));
      // The presenter goes in as a provider and is built lazily. The holder below is resolved at
      // once with get(), so the holder exists when injection returns even if the presenter has not
      // been built.
      ComposeOrderRootFragmentMembersInjector.injectPresenter(
          instance, composeOrderRootPresenterProvider);
      ComposeOrderRootFragmentMembersInjector.injectFormReferenceHolder(
          instance,
          (ComposeOrderFormSharedReferenceHolder) composeOrderFormSharedReferenceHolderProvider.get());
      return instance;
    }
  }

  /**
   * Here one ComposeOrderVehicleTypeBlock argument is both the source of the memoized block and
   * the first argument of the presenter factory.
   */
  private static final class VehicleTypeFragmentSubcomponentImpl
      implements ComposeOrderVehicleTypeFragmentSubcomponent {
    private javax.inject.Provider fragmentProvider;

    private javax.inject.Provider ApplyDependencyProvider;

    private javax.inject.Provider vehicleTypePresenterProvider;

    private final AppComponentImpl component;

    private final VehicleTypeFragmentSubcomponentImpl self = this;

    private VehicleTypeFragmentSubcomponentImpl(
        AppComponentImpl component,
        ComposeOrderVehicleTypeBlock composeOrderVehicleTypeBlockParam,
        ComposeOrderVehicleTypeFragment composeOrderVehicleTypeFragmentParam) {
      this.component = component;

      initialize(composeOrderVehicleTypeBlockParam, composeOrderVehicleTypeFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        ComposeOrderVehicleTypeBlock composeOrderVehicleTypeBlockParam,
        ComposeOrderVehicleTypeFragment composeOrderVehicleTypeFragmentParam) {
      this.fragmentProvider = InstanceFactory.create(composeOrderVehicleTypeFragmentParam);
      // Must follow the fragmentProvider assignment for the same capture reason as in the other
      // block injectors.
      this.ApplyDependencyProvider =
          DoubleCheck.provider(
              ComposeOrderBlockFactory.create(
                  composeOrderVehicleTypeBlockParam, fragmentProvider));
      // The memoized presenter combines the block, the same ComposeOrderVehicleTypeBlock, and two
      // component-wide providers.
      this.vehicleTypePresenterProvider =
          DoubleCheck.provider(
              VehicleTypePresenterFactory.create(
                  composeOrderVehicleTypeBlockParam,
                  ApplyDependencyProvider,
                  AppComponentImpl.standaloneSurveyFragmentProvider(component),
                  AppComponentImpl.onboardingSurveyActivityProvider(component)));
    }

    @Override
    public void inject(Object instance) {
      injectFragment((ComposeOrderVehicleTypeFragment) instance);
    }

    public void injectFragment(ComposeOrderVehicleTypeFragment vehicleTypeFragment) {
      injectComposeOrderVehicleTypeFragment(vehicleTypeFragment);
    }

    private ComposeOrderVehicleTypeFragment injectComposeOrderVehicleTypeFragment(
        ComposeOrderVehicleTypeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, AppComponentImpl.dispatchingAndroidInjector(component));
      // The fragment receives the memoized provider, so one presenter exists per injector no
      // matter how many times the fragment calls get().
      ComposeOrderVehicleTypeMembersInjector.injectPresenter(
          instance, vehicleTypePresenterProvider);
      return instance;
    }
  }

  /**
   * Mirrors the vehicle-type wiring but adds the component's order repository to the presenter.
   * The fragment receives the provider through injectMembers, not injectPresenter.
   */
  private static final class VehicleAndFormTypeFragmentSubcomponentImpl
      implements ComposeOrderVehicleAndFormTypeFragmentSubcomponent {
    private javax.inject.Provider fragmentProvider;

    private javax.inject.Provider ApplyDependencyProvider;

    private javax.inject.Provider vehicleAndFormTypePresenterProvider;

    private final AppComponentImpl component;

    private final VehicleAndFormTypeFragmentSubcomponentImpl self = this;

    private VehicleAndFormTypeFragmentSubcomponentImpl(
        AppComponentImpl component,
        ComposeOrderVehicleAndFormTypePresenterFactory
            composeOrderVehicleAndFormTypePresenterFactoryParam,
        ComposeOrderVehicleAndFormTypeFragment composeOrderVehicleAndFormTypeFragmentParam) {
      this.component = component;

      initialize(
          composeOrderVehicleAndFormTypePresenterFactoryParam,
          composeOrderVehicleAndFormTypeFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        ComposeOrderVehicleAndFormTypePresenterFactory
            composeOrderVehicleAndFormTypePresenterFactoryParam,
        ComposeOrderVehicleAndFormTypeFragment composeOrderVehicleAndFormTypeFragmentParam) {
      this.fragmentProvider =
          InstanceFactory.create(composeOrderVehicleAndFormTypeFragmentParam);
      // Must follow the fragmentProvider assignment; the block captures the provider reference at
      // this call.
      this.ApplyDependencyProvider =
          DoubleCheck.provider(
              ComposeOrderBlockFactory.create(
                  composeOrderVehicleAndFormTypePresenterFactoryParam, fragmentProvider));
      this.vehicleAndFormTypePresenterProvider =
          DoubleCheck.provider(
              VehicleAndFormTypePresenterFactory.create(
                  composeOrderVehicleAndFormTypePresenterFactoryParam,
                  ApplyDependencyProvider,
                  AppComponentImpl.standaloneSurveyFragmentProvider(component),
                  AppComponentImpl.onboardingSurveyActivityProvider(component),
                  AppComponentImpl.getOrderRepository(component)));
    }

    @Override
    public void inject(Object instance) {
      injectFragment((ComposeOrderVehicleAndFormTypeFragment) instance);
    }

    public void injectFragment(
        ComposeOrderVehicleAndFormTypeFragment vehicleAndFormTypeFragment) {
      injectComposeOrderVehicleAndFormTypeFragment(vehicleAndFormTypeFragment);
    }

    private ComposeOrderVehicleAndFormTypeFragment injectComposeOrderVehicleAndFormTypeFragment(
        ComposeOrderVehicleAndFormTypeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, AppComponentImpl.dispatchingAndroidInjector(component));
      // The presenter provider is passed unresolved, so the presenter is built on the fragment's
      // first get() and reused afterwards.
      ComposeOrderVehicleAndFormTypeMembersInjector.injectMembers(
          instance, vehicleAndFormTypePresenterProvider);
      return instance;
    }
  }

  /**
   * Activity injector without per-instance providers. Everything comes from component-wide
   * providers resolved during injection, so nothing is built at construction.
   */
  private static final class AddressSelectionActivitySubcomponentImpl
      implements AddressSelectionActivitySubcomponent {
    private final AppComponentImpl component;

    private final AddressSelectionActivitySubcomponentImpl self = this;

    private AddressSelectionActivitySubcomponentImpl(
        AppComponentImpl component, AddressSelectionActivity instance) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      injectActivity((AddressSelectionActivity) instance);
    }

    public void injectActivity(AddressSelectionActivity instance) {
      injectAddressSelectionActivity(instance);
    }

    private AddressSelectionActivity injectAddressSelectionActivity(
        AddressSelectionActivity instance) {
      // Uses the activity-side injector helper rather than the fragment one. It runs first so the
      // activity can inject its own fragments.
      activities.BaseActivityMembersInjector.injectAndroidInjector(
          instance, AppComponentImpl.dispatchingAndroidInjector(component));
      // Each setter below calls get() on a component provider and casts the result. A provider
      // that yields the wrong type throws ClassCastException at that setter, leaving the setters
      // before it already applied.
      BaseActivityInjector.setChatWidget(
          instance, (ChatWidget) AppComponentImpl.composeOrderInsuranceV2FragmentProvider(component).get());
      BaseActivityInjector.setInitializationStatus(
          instance, (InitializationStatus) AppComponentImpl.composeOrderTitleFragmentProvider(component).get());
      BaseActivityInjector.setMigrationPopupRepository(
          instance, (MigrationPopupRepository) AppComponentImpl.migrationPopupRepositoryProvider(component).get());
      BaseActivityInjector.setCountryProvider(
          instance, (CountryProvider) AppComponentImpl.getCountryProvider(component).get());
      BaseActivityInjector.setCaptchaState(
          instance, (CaptchaState) AppComponentImpl.composeOrderSubtitleFragmentProvider(component).get());
      BaseActivityInjector.setCaptchaService(
          instance, (CaptchaService) AppComponentImpl.serviceAvailabilityInfoFragmentProvider(component).get());
      // stringProvider is passed as returned, with no get() and no cast, unlike the other setters
      // in this sequence.
      BaseActivityInjector.setResourceProvider(
          instance, AppComponentImpl.stringProvider(component));
      BaseActivityInjector.setMibetecAnalytics(
          instance, (MibetecAnalytics) AppComponentImpl.mibetecAnalyticsProvider(component).get());
      BaseActivityInjector.setJsonStorage(
          instance, (JsonStorage) AppComponentImpl.registrationSurveyFragmentProvider(component).get());
      return instance;
    }
  }

  /**
   * Applies the dispatching injector and the same nine BaseActivityInjector setters as the address
   * selection injector, in the same order, then one field specific to this activity.
   */
  private static final class ComposeOrderActivitySubcomponentImpl
      implements ComposeOrderActivitySubcomponent {
    private final AppComponentImpl component;

    private final ComposeOrderActivitySubcomponentImpl self = this;

    private ComposeOrderActivitySubcomponentImpl(
        AppComponentImpl component, ComposeOrderActivity instance) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      injectActivity((ComposeOrderActivity) instance);
    }

    public void injectActivity(ComposeOrderActivity instance) {
      injectComposeOrderActivity(instance);
    }

    private ComposeOrderActivity injectComposeOrderActivity(ComposeOrderActivity instance) {
      activities.BaseActivityMembersInjector.injectAndroidInjector(
          instance, AppComponentImpl.dispatchingAndroidInjector(component));
      BaseActivityInjector.setChatWidget(
          instance, (ChatWidget) AppComponentImpl.composeOrderInsuranceV2FragmentProvider(component).get());
      BaseActivityInjector.setInitializationStatus(
          instance, (InitializationStatus) AppComponentImpl.composeOrderTitleFragmentProvider(component).get());
      BaseActivityInjector.setMigrationPopupRepository(
          instance, (MigrationPopupRepository) AppComponentImpl.migrationPopupRepositoryProvider(component).get());
      BaseActivityInjector.setCountryProvider(
          instance, (CountryProvider) AppComponentImpl.getCountryProvider(component).get());
      BaseActivityInjector.setCaptchaState(
          instance, (CaptchaState) AppComponentImpl.composeOrderSubtitleFragmentProvider(component).get());
      BaseActivityInjector.setCaptchaService(
          instance, (CaptchaService) AppComponentImpl.serviceAvailabilityInfoFragmentProvider(component).get());
      BaseActivityInjector.setResourceProvider(
          instance, AppComponentImpl.stringProvider(component));
      BaseActivityInjector.setMibetecAnalytics(
          instance, (MibetecAnalytics) AppComponentImpl.mibetecAnalyticsProvider(component).get());
      BaseActivityInjector.setJsonStorage(
          instance, (JsonStorage) AppComponentImpl.registrationSurveyFragmentProvider(component).get());
      // Runs last, after every base field is set. This is the only injection that differs between
      // the two activity injectors.
      com.zenberel.delivery.client.ui.orders.compose.ComposeOrderActivityMembersInjector
          .injectAppConfigRepository(
              instance, (AppConfigRepository) AppComponentImpl.appConfigRepositoryProvider(component).get());
      return instance;
    }
  }

  /**
   * Test fragment injector that builds its presenter through the Moxy base injector. It keeps
   * three providers: the fragment, an unmemoized override provider and a memoized presenter.
   */
  private static final class OverrideValueSubcomponentImpl implements OverrideValueSubcomponent {
    private javax.inject.Provider fragmentProvider;

    private javax.inject.Provider overridePresenterProvider;

    private javax.inject.Provider overrideValuePresenterProvider;

    private final AppComponentImpl component;

    private final OverrideValueSubcomponentImpl self = this;

    private OverrideValueSubcomponentImpl(
        AppComponentImpl component,
        OverridePresenterFactory overridePresenterFactoryParam,
        OverrideValueFragment overrideValueFragmentParam) {
      this.component = component;

      initialize(overridePresenterFactoryParam, overrideValueFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        OverridePresenterFactory overridePresenterFactoryParam,
        OverrideValueFragment overrideValueFragmentParam) {
      this.fragmentProvider = InstanceFactory.create(overrideValueFragmentParam);
      // Unlike the block providers in the other injectors, this one is not wrapped in DoubleCheck.
      // The injector caches nothing for it, and each get() goes straight to DependencyFactory.
      this.overridePresenterProvider =
          overrides.DependencyFactory.create(
              overridePresenterFactoryParam, fragmentProvider);
      // Memoized. It receives the fragment provider, the component's override configs provider and
      // the unmemoized provider above, which therefore must be assigned first.
      this.overrideValuePresenterProvider =
          DoubleCheck.provider(
              OverrideValuePresenterFactory.create(
                  overridePresenterFactoryParam,
                  fragmentProvider,
                  AppComponentImpl.overrideConfigsProvider(component),
                  overridePresenterProvider));
    }

    @Override
    public void inject(Object instance) {
      injectFragment((OverrideValueFragment) instance);
    }

    public void injectFragment(OverrideValueFragment overrideValueFragment) {
      injectOverrideValueFragment(overrideValueFragment);
    }

    private OverrideValueFragment injectOverrideValueFragment(OverrideValueFragment instance) {
      // This fragment goes through the Moxy base injector rather than DaggerFragment_MembersInjector
      // used by the other fragments.
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(
          instance, AppComponentImpl.dispatchingAndroidInjector(component));
      // Sent as a provider through injectViewModelFactory, so the memoized presenter is built on
      // the fragment's first get() and reused on later calls.
      BaseMoxyFragment_MembersInjector.injectViewModelFactory(
          instance, overrideValuePresenterProvider);
      return instance;
    }
  }
}

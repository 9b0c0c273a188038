/*
 * Attaches screens and activities to a shared AppComponentImpl. Factory classes receive a seed
 * Object through AndroidInjector.create, cast it to one screen type, pass it to e_2.b and then
 * build a matching injector, some with a freshly created presenter or module factory. Injector
 * classes assign their Provider fields once, inside the constructor, and each later provider takes
 * earlier ones as inputs, so the order of those assignments matters. Calling inject then casts the
 * target and gives it the component's dispatching injector plus screen-specific members, either as
 * a Provider object or as a value read with get() at that moment.
 */
package com.zenberel.delivery.client.di;

import activityinjection.ActivityInjectionHelper;
import com.talledor.base.jsonstorage.KeyValueStorage;
import com.zenberel.delivery.client.model.initialization.Initializer;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountActivity;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountActivitySubcomponent;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowFragment;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowPresenterFactory;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowPresenter_Factory;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowSubcomponent;
import com.zenberel.delivery.client.ui.BaseActivityInjector;
import com.zenberel.delivery.client.ui.about.AboutActivity;
import com.zenberel.delivery.client.ui.about.AboutFragment;
import com.zenberel.delivery.client.ui.about.AboutPresenterFactory;
import com.zenberel.delivery.client.ui.app_report.AppReportActivity;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsFragmentMembersInjector;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsPresenter_Factory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsSubcomponent;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity;
import com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2Fragment;
import com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2FragmentMembersInjector;
import com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2PresenterFactory;
import com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2Fragment_Factory;
import com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2Presenter_Factory;
import com.zenberel.delivery.client.ui.orders.detailv2.details.FullscreenDetailOrderV2FlowFragment;
import com.zenberel.delivery.client.ui.orders.detailv2.details.FullscreenDetailOrderV2FlowPresenter_Factory;
import com.zenberel.delivery.client.ui.orders.detailv2.details.FullscreenDetailOrderV2PresenterFactory;
import com.zenberel.delivery.client.ui.orders.detailv2.details.OrderDetailsFlowModule_Factory;
import com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderErrorPresenterFactory;
import com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderErrorV2Fragment;
import com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderErrorV2Presenter_Factory;
import com.zenberel.delivery.client.ui.orders.detailv2.flow.AdditionalActionConverter;
import com.zenberel.delivery.client.ui.orders.detailv2.flow.AdditionalActionConverterFactory;
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowV2Fragment;
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowV2FragmentMembersInjector;
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowV2PresenterFactory;
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowV2PresenterFactory_CreatePresenterFactory;
import com.zenberel.delivery.client.ui.orders.detailv2.flow.SignatureResultMapper;
import com.zenberel.delivery.client.ui.orders.detailv2.legend.DetailOrderLegendV2Fragment;
import com.zenberel.delivery.client.ui.orders.detailv2.legend.DetailOrderLegendV2PresenterFactory;
import com.zenberel.delivery.client.ui.orders.detailv2.legend.PresenterFactory;
import com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2FlowFragment;
import com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2FlowPresenterFactory;
import com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2PresenterFactory;
import com.zenberel.delivery.client.ui.orders.detailv2.messages.OrderMessagesV2FlowFragment;
import com.zenberel.delivery.client.ui.orders.detailv2.messages.OrderMessagesV2FlowPresenterFactory;
import com.zenberel.delivery.client.ui.orders.detailv2.messages.OrderMessagesV2PresenterFactory;
import com.zenberel.delivery.client.ui.registration.captcha.CaptchaService;
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment;
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragmentMembersInjector;
import dagger.android.AndroidInjector;
import fragmentinjection.FragmentInjectionHelper;
import fragmentinjection.FragmentInjectionHelper2;
import orderdetail.DetailOrderErrorFragmentSubcomponent;
import orderdetail.DetailOrderFlowFragmentSubcomponent;
import orderdetail.DetailOrderFragmentSubcomponent;
import orderdetail.DetailOrderLegendFragmentSubcomponent;
import orderdetail.DetailOrderMapFragmentSubcomponent;
import orderdetail.FullscreenDetailOrderFragmentSubcomponent;
import orderdetail.OrderMessagesFragmentSubcomponent;
import presenter.PresenterProviderFactory;
import presenter.PresenterProviderHolder;
import javax.inject.Provider;
import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils;
import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.model.country.CountryProviderContract;
import ru.mibetec.base.model.session.SessionProviderContract;
import ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;
import ru.mibetec.client.ui.app_report.AppReportFailSubcomponent;
import ru.mibetec.client.ui.app_report.fail.AppReportFailFragment;
import ru.mibetec.client.ui.app_report.fail.AppReportFailPresenterFactory;
import ru.mibetec.client.ui.chat.ChatMessengerFacade;
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsSystem;
import ru.mibetec.model.migration_popup.MigrationPopupProvider;
import delivery.screens.WebViewFragment2;
import app.state.CaptchaManager;

// Nested injectors and subcomponent factories that attach screens and activities to the
// app's dependency graph.
public abstract class DaggerAppComponent {
  /**
   * Builds HostMembersInjector instances for WebViewFragment2 seeds. Its only state is the
   * component, which it hands unchanged to every injector it creates, so all of them read the same
   * graph.
   */
  private static final class HostSubcomponentFactory implements SplashInjector.Builder {
    private final AppComponentImpl component;

    private HostSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    /**
     * The seed arrives as Object and is cast to WebViewFragment2. A seed of any other type throws
     * ClassCastException here, before e_2.b runs or any injector is constructed.
     */
    @Override
    public AndroidInjector create(Object seedInstance) {
      return createSubcomponent((WebViewFragment2) seedInstance);
    }

    /**
     * Passes the instance to e_2.b first and only then constructs the injector. The resulting
     * injector owns no providers, so building it does no wiring work beyond storing the component.
     */
    public SplashInjector createSubcomponent(WebViewFragment2 instance) {
      dagger.internal.e_2.b(instance);
      return new HostMembersInjector(component, instance);
    }
  }

  /**
   * Injects WebViewFragment2 with the dispatching Android injector only. It keeps no per-screen
   * providers, so each inject call asks the component for the dispatcher again.
   */
  private static final class HostMembersInjector implements SplashInjector {
    private final HostMembersInjector self = this;

    private final AppComponentImpl component;

    /**
     * Keeps only the component. Members are written later, when inject receives an instance.
     */
    private HostMembersInjector(AppComponentImpl component, WebViewFragment2 instance) {
      this.component = component;
    }

    /**
     * Writes the dispatcher through FragmentInjectionHelper rather than the BaseMoxyFragment path
     * used by the flow fragments, then returns the same instance it was given.
     */
    private WebViewFragment2 injectMembers(WebViewFragment2 instance) {
      FragmentInjectionHelper.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      return instance;
    }

    /**
     * The Object argument is narrowed to WebViewFragment2. Passing any other type throws
     * ClassCastException before any member is set.
     */
    @Override
    public void inject(Object instance) {
      injectWebViewFragment2((WebViewFragment2) instance);
    }

    public void injectWebViewFragment2(WebViewFragment2 instance) {
      injectMembers(instance);
    }
  }

  /**
   * Pairs each WebViewFragment seed with a WebViewFragmentInjector that also receives a
   * presentation module.
   */
  private static final class WebViewFragmentSubcomponentFactory implements WebViewFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private WebViewFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    /**
     * A seed that is not a WebViewFragment fails the cast here. For example, passing an
     * AboutActivity throws ClassCastException and no module is created.
     */
    @Override
    public AndroidInjector create(Object seedInstance) {
      return createSubcomponent((WebViewFragment) seedInstance);
    }

    /**
     * A new WebViewPresentationModule is created on every call, so two fragments seeded through
     * this factory never share a module instance.
     */
    public WebViewFragmentSubcomponent createSubcomponent(WebViewFragment instance) {
      dagger.internal.e_2.b(instance);
      return new WebViewFragmentInjector(component, new WebViewPresentationModule(), instance);
    }
  }

  /**
   * Builds the AddressSelectionActivity injector. Unlike the fragment factories here, it passes
   * only the component and the activity, with no presenter or module factory.
   */
  private static final class AddressSelectionActivitySubcomponentFactory implements AddressSelectionActivitySubcomponent.Builder {
    private final AppComponentImpl component;

    private AddressSelectionActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AndroidInjector create(Object seedInstance) {
      return createSubcomponent((AddressSelectionActivity) seedInstance);
    }

    /**
     * The activity goes through e_2.b before AddressSelectionActivitySubcomponentImpl is
     * constructed with it and the shared component.
     */
    public AddressSelectionActivitySubcomponent createSubcomponent(AddressSelectionActivity instance) {
      dagger.internal.e_2.b(instance);
      return new AddressSelectionActivitySubcomponentImpl(component, instance);
    }
  }

  /**
   * Seeds AppReportActivity injectors from the shared component. A seed of another type fails at
   * the cast in create.
   */
  private static final class AppReportSubcomponentFactory implements AppReportSubcomponent.Builder {
    private final AppComponentImpl component;

    private AppReportSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AndroidInjector create(Object seedInstance) {
      return createSubcomponent((AppReportActivity) seedInstance);
    }

    /**
     * Returns an AppReportActivityInjector built from the component and this activity, after e_2.b
     * has been called on the activity.
     */
    public AppReportSubcomponent createSubcomponent(AppReportActivity instance) {
      dagger.internal.e_2.b(instance);
      return new AppReportActivityInjector(component, instance);
    }
  }

  /**
   * Builds AboutFragment injectors. Each call creates its own AboutPresenterFactory, so fragments
   * seeded separately get separate presenter factories.
   */
  private static final class AboutFragmentSubcomponentFactory implements AboutFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private AboutFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AndroidInjector create(Object seedInstance) {
      return createSubcomponent((AboutFragment) seedInstance);
    }

    /**
     * The new AboutPresenterFactory is passed into the injector together with the component and
     * the fragment, after e_2.b has run on the fragment.
     */
    public AboutFragmentSubcomponent createSubcomponent(AboutFragment instance) {
      dagger.internal.e_2.b(instance);
      return new AboutFragmentInjector(component, new AboutPresenterFactory(), instance);
    }
  }

  /**
   * Builds AboutActivity injectors. It passes no presenter factory, only the component and the
   * activity.
   */
  private static final class AboutActivitySubcomponentFactory implements AboutActivitySubcomponent.Builder {
    private final AppComponentImpl component;

    private AboutActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AndroidInjector create(Object seedInstance) {
      return createSubcomponent((AboutActivity) seedInstance);
    }

    public AboutActivitySubcomponent createSubcomponent(AboutActivity instance) {
      dagger.internal.e_2.b(instance);
      return new AboutActivityInjector(component, instance);
    }
  }

  /**
   * Wires the map flow fragment. The fragment provider and a view-model provider feed
   * DetailOrderMapV2FlowPresenterFactory, and the wrapped result becomes the fragment's view model
   * factory.
   */
  private static final class DetailOrderMapFragmentInjector implements DetailOrderMapFragmentSubcomponent {
    private final DetailOrderMapFragmentInjector self = this;

    private final AppComponentImpl component;

    /**
     * Holds the value d_2.a returns for the fragment instance. The presenter factory takes it as
     * its second input.
     */
    private Provider fragmentProvider;

    /**
     * Built from the component's chat builder, view-model dependency and country accessors, then
     * stored so the presenter factory below can receive it.
     */
    private Provider viewModelProvider;

    /**
     * The only provider handed to the fragment. It is assigned once, so repeated inject calls pass
     * the same Provider object.
     */
    private Provider presenterProvider;

    /**
     * All providers are assigned here through initialize, so they exist before any inject call
     * reads presenterProvider.
     */
    private DetailOrderMapFragmentInjector(AppComponentImpl component,
        DetailOrderMapV2PresenterFactory detailOrderMapFragmentFactory,
        DetailOrderMapV2FlowFragment instance) {
      this.component = component;
      initialize(detailOrderMapFragmentFactory, instance);
    }

    /**
     * The assignments run top to bottom because later ones read earlier fields. Moving the
     * presenter line above the first two would pass null for both fragmentProvider and
     * viewModelProvider.
     */
    private void initialize(
        final DetailOrderMapV2PresenterFactory detailOrderMapFragmentFactory,
        DetailOrderMapV2FlowFragment instance) {
      this.fragmentProvider = dagger.internal.d_2.a(instance);
      this.viewModelProvider = PresenterProviderFactory.create(AppComponentImpl.chatBuilderProvider(component), AppComponentImpl.viewModelDependencyProvider(component), AppComponentImpl.getCountryProvider2(component));
      // Ten inputs go into the presenter factory by position: the screen factory, the fragment
      // provider and eight others, seven taken from the component and viewModelProvider. The
      // result passes through b_2.a before it is stored.
      this.presenterProvider = dagger.internal.b_2.a(DetailOrderMapV2FlowPresenterFactory.create(detailOrderMapFragmentFactory, fragmentProvider, AppComponentImpl.provideAnalyticsSystemProvider(component), AppComponentImpl.orderDetailsDependencyProvider(component), AppComponentImpl.storageProvider(component), AppComponentImpl.addressBookBuilderProvider(component), viewModelProvider, AppComponentImpl.getWebViewProvider(component), AppComponentImpl.getSessionProvider(component), AppComponentImpl.registrationSurveyFragmentProvider(component)));
    }

    /**
     * Narrows the Object to DetailOrderMapV2FlowFragment. A mismatched type throws
     * ClassCastException.
     */
    @Override
    public void inject(Object instance) {
      injectDetailOrderMapFragment((DetailOrderMapV2FlowFragment) instance);
    }

    /**
     * Sets the dispatcher first, then the view model factory. The factory setter receives the
     * Provider object itself rather than a value from get().
     */
    private DetailOrderMapV2FlowFragment injectMembers(DetailOrderMapV2FlowFragment instance) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      BaseMoxyFragment_MembersInjector.injectViewModelFactory(instance, presenterProvider);
      return instance;
    }

    public void injectDetailOrderMapFragment(DetailOrderMapV2FlowFragment instance) {
      injectMembers(instance);
    }
  }

  /**
   * Differs from the map injector by adding a PresenterProviderHolder step. The holder wraps the
   * screen factory and the fragment provider, and the fragment's view model factory is
   * injectorProvider, not presenterProvider.
   */
  private static final class DetailOrderErrorFragmentInjector implements DetailOrderErrorFragmentSubcomponent {
    private final DetailOrderErrorFragmentInjector self = this;

    private final AppComponentImpl component;

    private Provider fragmentProvider;

    private Provider viewModelProvider;

    /**
     * Holds the PresenterProviderHolder. It is an input to the error presenter factory and is
     * never handed to the fragment directly.
     */
    private Provider presenterProvider;

    /**
     * The wrapped error presenter factory. This is the provider actually injected as the
     * fragment's view model factory.
     */
    private Provider injectorProvider;

    private DetailOrderErrorFragmentInjector(AppComponentImpl component,
        DetailOrderErrorPresenterFactory detailOrderErrorFragmentFactory,
        DetailOrderErrorV2Fragment instance) {
      this.component = component;
      initializeProviders(detailOrderErrorFragmentFactory, instance);
    }

    /**
     * fragmentProvider must be set before the holder is created, and the holder before the
     * presenter factory, because each step reads the field assigned by the previous one.
     */
    private void initializeProviders(
        final DetailOrderErrorPresenterFactory detailOrderErrorFragmentFactory,
        DetailOrderErrorV2Fragment instance) {
      this.fragmentProvider = dagger.internal.d_2.a(instance);
      this.viewModelProvider = PresenterProviderFactory.create(AppComponentImpl.chatBuilderProvider(component), AppComponentImpl.viewModelDependencyProvider(component), AppComponentImpl.getCountryProvider2(component));
      // The assignment inside the expression makes the field and the local the same object. The
      // cast throws ClassCastException if PresenterProviderHolder.create ever returns another
      // Provider type.
      PresenterProviderHolder presenterProviderHolder = (PresenterProviderHolder) (this.presenterProvider = PresenterProviderHolder.create(detailOrderErrorFragmentFactory, fragmentProvider));
      this.injectorProvider = dagger.internal.b_2.a(DetailOrderErrorV2Presenter_Factory.create(detailOrderErrorFragmentFactory, fragmentProvider, viewModelProvider, presenterProviderHolder));
    }

    @Override
    public void inject(Object instance) {
      injectDetailOrderErrorFragment((DetailOrderErrorV2Fragment) instance);
    }

    /**
     * Passes injectorProvider to injectViewModelFactory. Swapping in presenterProvider would give
     * the fragment the holder instead of the presenter factory.
     */
    private DetailOrderErrorV2Fragment injectMembers(DetailOrderErrorV2Fragment instance) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      BaseMoxyFragment_MembersInjector.injectViewModelFactory(instance, injectorProvider);
      return instance;
    }

    public void injectDetailOrderErrorFragment(DetailOrderErrorV2Fragment instance) {
      injectMembers(instance);
    }
  }

  /**
   * Seeds AppReportFailFragment injectors. Each call creates its own
   * AppReportFailPresenterFactory.
   */
  private static final class AppReportFailSubcomponentFactory implements AppReportFailSubcomponent.Builder {
    private final AppComponentImpl component;

    private AppReportFailSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    /**
     * Delegates to createFragmentComponent rather than to a createSubcomponent method, which is
     * the name the sibling factories use.
     */
    @Override
    public AndroidInjector create(Object seedInstance) {
      return createFragmentComponent((AppReportFailFragment) seedInstance);
    }

    /**
     * After e_2.b runs on the fragment, the injector receives the component, a new presenter
     * factory and the fragment.
     */
    public AppReportFailSubcomponent createFragmentComponent(AppReportFailFragment instance) {
      dagger.internal.e_2.b(instance);
      return new AppReportFailInjector(component, new AppReportFailPresenterFactory(), instance);
    }
  }

  /**
   * Injects the base-activity members of DeleteAccountActivity. It builds no providers, and every
   * value set through BaseActivityInjector except the resource provider is read with get() and
   * cast when inject runs.
   */
  private static final class DeleteAccountActivityInjector implements DeleteAccountActivitySubcomponent {
    private final DeleteAccountActivityInjector self = this;

    private final AppComponentImpl component;

    private DeleteAccountActivityInjector(AppComponentImpl component, DeleteAccountActivity instance) {
      this.component = component;
    }

    /**
     * The get() calls happen on every inject call, so the activity receives whatever each
     * component accessor yields at that moment. A cast mismatch throws ClassCastException and
     * leaves the setters after it unrun, while the setters before it keep their effect.
     */
    private DeleteAccountActivity injectMembers(DeleteAccountActivity instance) {
      ActivityInjectionHelper.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      BaseActivityInjector.setChatWidget(instance, (ChatMessengerFacade) AppComponentImpl.composeOrderInsuranceV2FragmentProvider(component).get());
      BaseActivityInjector.setInitializationStatus(instance, (Initializer) AppComponentImpl.composeOrderTitleFragmentProvider(component).get());
      BaseActivityInjector.setMigrationPopupRepository(instance, (MigrationPopupProvider) AppComponentImpl.migrationPopupProvider(component).get());
      BaseActivityInjector.setCountryProvider(instance, (CountryProviderContract) AppComponentImpl.getCountryProvider(component).get());
      BaseActivityInjector.setCaptchaState(instance, (CaptchaManager) AppComponentImpl.composeOrderSubtitleFragmentProvider(component).get());
      BaseActivityInjector.setCaptchaService(instance, (CaptchaService) AppComponentImpl.serviceAvailabilityInfoFragmentProvider(component).get());
      // Passed as bankCardProvider2 returns it, without get(), unlike the neighbouring setters.
      BaseActivityInjector.setResourceProvider(instance, AppComponentImpl.bankCardProvider2(component));
      BaseActivityInjector.setMibetecAnalytics(instance, (MibetecAnalyticsSystem) AppComponentImpl.mibetecAnalyticsProvider(component).get());
      // The value from registrationSurveyFragmentProvider is cast to KeyValueStorage. The same
      // accessor also feeds the map presenter factory.
      BaseActivityInjector.setJsonStorage(instance, (KeyValueStorage) AppComponentImpl.registrationSurveyFragmentProvider(component).get());
      return instance;
    }

    /**
     * Narrows the Object to DeleteAccountActivity. Any other type throws ClassCastException before
     * any setter runs.
     */
    @Override
    public void inject(Object instance) {
      injectActivity((DeleteAccountActivity) instance);
    }

    public void injectActivity(DeleteAccountActivity instance) {
      injectMembers(instance);
    }
  }

  /**
   * Has the same three-provider shape as the map injector, but its presenter factory takes the
   * delete-account and common-flow dependencies from the component.
   */
  private static final class DeleteAccountFlowInjector implements DeleteAccountFlowSubcomponent {
    private final DeleteAccountFlowInjector self = this;

    private final AppComponentImpl component;

    private Provider fragmentProvider;

    private Provider viewModelProvider;

    private Provider presenterProvider;

    private DeleteAccountFlowInjector(AppComponentImpl component,
        DeleteAccountFlowPresenterFactory deleteAccountFlowFragmentFactory,
        DeleteAccountFlowFragment instance) {
      this.component = component;
      initialize(deleteAccountFlowFragmentFactory, instance);
    }

    /**
     * fragmentProvider and viewModelProvider must be assigned before the presenter line, which
     * reads both fields as its second and fourth arguments.
     */
    private void initialize(final DeleteAccountFlowPresenterFactory deleteAccountFlowFragmentFactory,
        DeleteAccountFlowFragment instance) {
      this.fragmentProvider = dagger.internal.d_2.a(instance);
      this.viewModelProvider = PresenterProviderFactory.create(AppComponentImpl.chatBuilderProvider(component), AppComponentImpl.viewModelDependencyProvider(component), AppComponentImpl.getCountryProvider2(component));
      this.presenterProvider = dagger.internal.b_2.a(DeleteAccountFlowPresenter_Factory.create(deleteAccountFlowFragmentFactory, fragmentProvider, AppComponentImpl.deleteAccountDependencyProvider(component), viewModelProvider, AppComponentImpl.commonFlowDependencyProvider(component)));
    }

    @Override
    public void inject(Object instance) {
      injectDeleteAccountFlowFragment((DeleteAccountFlowFragment) instance);
    }

    /**
     * The view model factory receives the wrapped presenter factory, assigned once in the
     * constructor.
     */
    private DeleteAccountFlowFragment injectMembers(DeleteAccountFlowFragment instance) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      BaseMoxyFragment_MembersInjector.injectViewModelFactory(instance, presenterProvider);
      return instance;
    }

    public void injectDeleteAccountFlowFragment(DeleteAccountFlowFragment instance) {
      injectMembers(instance);
    }
  }

  /**
   * Injects ApiUrlFragment with a Country and a session provider. Both are resolved with get() on
   * each inject call, and this injector keeps no providers of its own.
   */
  private static final class ApiUrlFragmentInjector implements ApiUrlFragmentSubcomponent {
    private final ApiUrlFragmentInjector self = this;

    private final AppComponentImpl component;

    private ApiUrlFragmentInjector(AppComponentImpl component, ApiUrlFragment instance) {
      this.component = component;
    }

    /**
     * The dispatcher goes through FragmentInjectionHelper, the same helper the WebViewFragment2
     * injector uses.
     */
    private ApiUrlFragment injectMembers(ApiUrlFragment instance) {
      FragmentInjectionHelper.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      // getCountryProvider2 is resolved with get() here and cast to Country, while the other
      // injectors in this class pass the same accessor unresolved to
      // PresenterProviderFactory.create.
      ApiUrlFragmentMembersInjector.injectCountry(instance, (Country) AppComponentImpl.getCountryProvider2(component).get());
      // The session provider comes from surveyFragmentProvider and is cast to SessionProviderContract. A
      // type mismatch fails here with ClassCastException.
      ApiUrlFragmentMembersInjector.injectSessionProvider(instance, (SessionProviderContract) AppComponentImpl.surveyFragmentProvider(component).get());
      return instance;
    }

    @Override
    public void inject(Object instance) {
      injectApiUrlFragment((ApiUrlFragment) instance);
    }

    public void injectApiUrlFragment(ApiUrlFragment instance) {
      injectMembers(instance);
    }
  }

  /**
   * Wires the order messages flow fragment. Its presenter factory takes only four inputs: the
   * screen factory, the fragment provider, the message dependencies and the view-model provider.
   */
  private static final class OrderMessagesFragmentInjector implements OrderMessagesFragmentSubcomponent {
    private final OrderMessagesFragmentInjector self = this;

    private final AppComponentImpl component;

    private Provider fragmentProvider;

    private Provider viewModelProvider;

    private Provider presenterProvider;

    private OrderMessagesFragmentInjector(AppComponentImpl component,
        OrderMessagesV2PresenterFactory orderMessagesFragmentFactory,
        OrderMessagesV2FlowFragment instance) {
      this.component = component;
      initialize(orderMessagesFragmentFactory, instance);
    }

    /**
     * The order is fixed by field reads: the presenter line reads fragmentProvider and
     * viewModelProvider, so both must already be assigned.
     */
    private void initialize(final OrderMessagesV2PresenterFactory orderMessagesFragmentFactory,
        OrderMessagesV2FlowFragment instance) {
      this.fragmentProvider = dagger.internal.d_2.a(instance);
      this.viewModelProvider = PresenterProviderFactory.create(AppComponentImpl.chatBuilderProvider(component), AppComponentImpl.viewModelDependencyProvider(component), AppComponentImpl.getCountryProvider2(component));
      this.presenterProvider = dagger.internal.b_2.a(OrderMessagesV2FlowPresenterFactory.create(orderMessagesFragmentFactory, fragmentProvider, AppComponentImpl.orderMessagesDependencyProvider(component), viewModelProvider));
    }

    @Override
    public void inject(Object instance) {
      injectOrderMessagesFragment((OrderMessagesV2FlowFragment) instance);
    }

    /**
     * The dispatcher and the wrapped presenter factory are set in that order. The fragment gets
     * the Provider, not a presenter.
     */
    private OrderMessagesV2FlowFragment injectMembers(OrderMessagesV2FlowFragment instance) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      BaseMoxyFragment_MembersInjector.injectViewModelFactory(instance, presenterProvider);
      return instance;
    }

    public void injectOrderMessagesFragment(OrderMessagesV2FlowFragment instance) {
      injectMembers(instance);
    }
  }

  /**
   * Uses the same holder pattern as the error injector, but without the cast. presenterProvider is
   * stored as PresenterProviderHolder.create returns it and fed to
   * DetailOrderLegendV2PresenterFactory along with the address book accessor.
   */
  private static final class DetailOrderLegendFragmentInjector implements DetailOrderLegendFragmentSubcomponent {
    private final DetailOrderLegendFragmentInjector self = this;

    private final AppComponentImpl component;

    private Provider fragmentProvider;

    private Provider viewModelProvider;

    private Provider presenterProvider;

    /**
     * The wrapped legend presenter factory, and the only provider injected into the fragment.
     */
    private Provider injectorProvider;

    private DetailOrderLegendFragmentInjector(AppComponentImpl component,
        PresenterFactory detailOrderLegendFragmentFactory, DetailOrderLegendV2Fragment instance) {
      this.component = component;
      initializeProviders(detailOrderLegendFragmentFactory, instance);
    }

    /**
     * The holder reads fragmentProvider, and the legend factory reads the holder and
     * viewModelProvider, so this top-to-bottom order is required.
     */
    private void initializeProviders(
        final PresenterFactory detailOrderLegendFragmentFactory,
        DetailOrderLegendV2Fragment instance) {
      this.fragmentProvider = dagger.internal.d_2.a(instance);
      this.viewModelProvider = PresenterProviderFactory.create(AppComponentImpl.chatBuilderProvider(component), AppComponentImpl.viewModelDependencyProvider(component), AppComponentImpl.getCountryProvider2(component));
      this.presenterProvider = PresenterProviderHolder.create(detailOrderLegendFragmentFactory, fragmentProvider);
      this.injectorProvider = dagger.internal.b_2.a(DetailOrderLegendV2PresenterFactory.create(detailOrderLegendFragmentFactory, fragmentProvider, viewModelProvider, AppComponentImpl.addressBookBuilderProvider(component), presenterProvider));
    }

    @Override
    public void inject(Object instance) {
      injectDetailOrderLegendFragment((DetailOrderLegendV2Fragment) instance);
    }

    /**
     * Passes injectorProvider, not the holder, as the view model factory.
     */
    private DetailOrderLegendV2Fragment injectMembers(DetailOrderLegendV2Fragment instance) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      BaseMoxyFragment_MembersInjector.injectViewModelFactory(instance, injectorProvider);
      return instance;
    }

    public void injectDetailOrderLegendFragment(DetailOrderLegendV2Fragment instance) {
      injectMembers(instance);
    }
  }

  /**
   * Besides the presenter, builds an AdditionalActionConverter provider from the same screen
   * factory and view-model provider, and resolves it during injection.
   */
  private static final class DetailOrderFlowFragmentInjector implements DetailOrderFlowFragmentSubcomponent {
    private final DetailOrderFlowFragmentInjector self = this;

    private final AppComponentImpl component;

    private Provider fragmentProvider;

    private Provider viewModelProvider;

    private Provider presenterProvider;

    private Provider additionalActionConverterProvider;

    private DetailOrderFlowFragmentInjector(AppComponentImpl component,
        DetailOrderFlowV2PresenterFactory detailOrderFlowFragmentFactory,
        DetailOrderFlowV2Fragment instance) {
      this.component = component;
      initialize(detailOrderFlowFragmentFactory, instance);
    }

    /**
     * Both wrapped providers are built from fields assigned above them. Only fragmentProvider and
     * viewModelProvider have to come first.
     */
    private void initialize(final DetailOrderFlowV2PresenterFactory detailOrderFlowFragmentFactory,
        DetailOrderFlowV2Fragment instance) {
      this.fragmentProvider = dagger.internal.d_2.a(instance);
      this.viewModelProvider = PresenterProviderFactory.create(AppComponentImpl.chatBuilderProvider(component), AppComponentImpl.viewModelDependencyProvider(component), AppComponentImpl.getCountryProvider2(component));
      // Ten inputs go in by position, including the session store and the document builder from
      // the component. The order must match the create signature.
      this.presenterProvider = dagger.internal.b_2.a(DetailOrderFlowV2PresenterFactory_CreatePresenterFactory.create(detailOrderFlowFragmentFactory, fragmentProvider, AppComponentImpl.detailOrderFlowDependencyProvider(component), AppComponentImpl.detailOrderFlowAdditionalDependencyProvider(component), AppComponentImpl.getComposeOrderProvider(component), AppComponentImpl.orderDetailsDependencyProvider(component), viewModelProvider, AppComponentImpl.detailOrderV2ActivityProvider(component), AppComponentImpl.documentBuilderProvider(component), AppComponentImpl.getSessionStore(component)));
      // Reads only the screen factory and viewModelProvider. It does not depend on
      // presenterProvider, so its position relative to that line is free.
      this.additionalActionConverterProvider = dagger.internal.b_2.a(AdditionalActionConverterFactory.create(detailOrderFlowFragmentFactory, viewModelProvider));
    }

    @Override
    public void inject(Object instance) {
      injectDetailOrderFlowFragment((DetailOrderFlowV2Fragment) instance);
    }

    private DetailOrderFlowV2Fragment injectMembers(DetailOrderFlowV2Fragment instance) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      BaseMoxyFragment_MembersInjector.injectViewModelFactory(instance, presenterProvider);
      // The converter is fetched with get() and cast at inject time, after the view model factory
      // is set. A wrong runtime type throws ClassCastException.
      DetailOrderFlowV2FragmentMembersInjector.injectAdditionalActionConverter(instance, (AdditionalActionConverter) additionalActionConverterProvider.get());
      return instance;
    }

    public void injectDetailOrderFlowFragment(DetailOrderFlowV2Fragment instance) {
      injectMembers(instance);
    }
  }

  /**
   * Wires the detail order fragment. A fragment-argument provider derived from the fragment feeds
   * a fourteen-input presenter factory, and a SignatureResultMapper is resolved into the fragment.
   */
  private static final class DetailOrderFragmentInjector implements DetailOrderFragmentSubcomponent {
    private final DetailOrderFragmentInjector self = this;

    private final AppComponentImpl component;

    private Provider fragmentProvider;

    private Provider viewModelProvider;

    /**
     * Not wrapped by b_2.a, unlike presenterProvider. Its only use is as an input to the presenter
     * factory.
     */
    private Provider fragmentArgumentProvider;

    private Provider presenterProvider;

    private Provider signatureResultMapperProvider;

    private DetailOrderFragmentInjector(AppComponentImpl component,
        DetailOrderV2PresenterFactory detailOrderFragmentFactory, DetailOrderV2Fragment instance) {
      this.component = component;
      initialize(detailOrderFragmentFactory, instance);
    }

    private void initialize(final DetailOrderV2PresenterFactory detailOrderFragmentFactory,
        DetailOrderV2Fragment instance) {
      this.fragmentProvider = dagger.internal.d_2.a(instance);
      this.viewModelProvider = PresenterProviderFactory.create(AppComponentImpl.chatBuilderProvider(component), AppComponentImpl.viewModelDependencyProvider(component), AppComponentImpl.getCountryProvider2(component));
      // Must precede the presenter line, which reads this field as its thirteenth argument. Moving
      // it below that line would pass null instead.
      this.fragmentArgumentProvider = DetailOrderV2Fragment_Factory.create(detailOrderFragmentFactory, fragmentProvider);
      this.presenterProvider = dagger.internal.b_2.a(DetailOrderV2Presenter_Factory.create(detailOrderFragmentFactory, fragmentProvider, viewModelProvider, AppComponentImpl.getSessionProvider(component), AppComponentImpl.detailOrderV2ActivityProvider(component), AppComponentImpl.getChatProvider(component), AppComponentImpl.detailOrderDependencyProvider(component), AppComponentImpl.addressBookBuilderProvider(component), AppComponentImpl.getOrderRepository(component), AppComponentImpl.detailOrderAdditionalDependencyProvider(component), AppComponentImpl.storageProvider(component), AppComponentImpl.orderDetailsDependencyProvider(component), fragmentArgumentProvider, AppComponentImpl.detailOrderExtraDependencyProvider(component)));
      // The mapper provider is built from the screen factory and viewModelProvider only, so it can
      // sit anywhere after viewModelProvider.
      this.signatureResultMapperProvider = dagger.internal.b_2.a(OrderDetailsFlowModule_Factory.create(detailOrderFragmentFactory, viewModelProvider));
    }

    @Override
    public void inject(Object instance) {
      injectDetailOrderFragment((DetailOrderV2Fragment) instance);
    }

    /**
     * The mapper is resolved with get() and cast on each inject call, after the view model factory
     * has been set.
     */
    private DetailOrderV2Fragment injectMembers(DetailOrderV2Fragment instance) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      BaseMoxyFragment_MembersInjector.injectViewModelFactory(instance, presenterProvider);
      DetailOrderV2FragmentMembersInjector.injectSignatureResultMapper(instance, (SignatureResultMapper) signatureResultMapperProvider.get());
      return instance;
    }

    public void injectDetailOrderFragment(DetailOrderV2Fragment instance) {
      injectMembers(instance);
    }
  }

  /**
   * Wires the fullscreen detail flow fragment. Its presenter factory takes the fullscreen
   * dependency accessor before fragmentProvider, unlike most other flow presenters here.
   */
  private static final class FullscreenDetailOrderFragmentInjector implements FullscreenDetailOrderFragmentSubcomponent {
    private final FullscreenDetailOrderFragmentInjector self = this;

    private final AppComponentImpl component;

    private Provider fragmentProvider;

    private Provider viewModelProvider;

    private Provider presenterProvider;

    private FullscreenDetailOrderFragmentInjector(AppComponentImpl component,
        FullscreenDetailOrderV2PresenterFactory detailOrderBottomSheetFragmentFactory,
        FullscreenDetailOrderV2FlowFragment instance) {
      this.component = component;
      initialize(detailOrderBottomSheetFragmentFactory, instance);
    }

    /**
     * fragmentProvider and viewModelProvider are read by the presenter line as its third and
     * fourth arguments, so they are assigned first.
     */
    private void initialize(final FullscreenDetailOrderV2PresenterFactory detailOrderBottomSheetFragmentFactory,
        FullscreenDetailOrderV2FlowFragment instance) {
      this.fragmentProvider = dagger.internal.d_2.a(instance);
      this.viewModelProvider = PresenterProviderFactory.create(AppComponentImpl.chatBuilderProvider(component), AppComponentImpl.viewModelDependencyProvider(component), AppComponentImpl.getCountryProvider2(component));
      this.presenterProvider = dagger.internal.b_2.a(FullscreenDetailOrderV2FlowPresenter_Factory.create(detailOrderBottomSheetFragmentFactory, AppComponentImpl.fullscreenDetailDependencyProvider(component), fragmentProvider, viewModelProvider, AppComponentImpl.orderDetailsDependencyProvider(component)));
    }

    @Override
    public void inject(Object instance) {
      injectFullscreenDetailOrderFragment((FullscreenDetailOrderV2FlowFragment) instance);
    }

    /**
     * Sets the dispatcher and then the wrapped presenter factory as the view model factory.
     */
    private FullscreenDetailOrderV2FlowFragment injectMembers(
        FullscreenDetailOrderV2FlowFragment instance) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      BaseMoxyFragment_MembersInjector.injectViewModelFactory(instance, presenterProvider);
      return instance;
    }

    public void injectFullscreenDetailOrderFragment(FullscreenDetailOrderV2FlowFragment instance) {
      injectMembers(instance);
    }
  }

  /**
   * Uses FragmentInjectionHelper2 and CourierInstructionsFragmentMembersInjector instead of the
   * BaseMoxyFragment path, and builds no view-model provider.
   */
  private static final class CourierInstructionsFragmentInjector implements CourierInstructionsSubcomponent {
    private final CourierInstructionsFragmentInjector self = this;

    private final AppComponentImpl component;

    private Provider fragmentProvider;

    private Provider presenterProvider;

    private CourierInstructionsFragmentInjector(AppComponentImpl component,
        CourierInstructionsPresenterFactory courierInstructionsFragmentFactory,
        CourierInstructionsFragment instance) {
      this.component = component;
      initialize(courierInstructionsFragmentFactory, instance);
    }

    /**
     * Only fragmentProvider has to precede the presenter line. Every other input is a component
     * accessor called in place.
     */
    private void initialize(final CourierInstructionsPresenterFactory courierInstructionsFragmentFactory,
        CourierInstructionsFragment instance) {
      this.fragmentProvider = dagger.internal.d_2.a(instance);
      // Takes seven inputs. The standaloneSurveyFragmentProvider accessor goes before
      // fragmentProvider, so the positional order must match the factory's signature.
      this.presenterProvider = dagger.internal.b_2.a(CourierInstructionsPresenter_Factory.create(courierInstructionsFragmentFactory, AppComponentImpl.standaloneSurveyFragmentProvider(component), fragmentProvider, AppComponentImpl.aboutActivityProvider(component), AppComponentImpl.detailOrderV2ActivityProvider(component), AppComponentImpl.commonFlowDependencyProvider(component), AppComponentImpl.getOrderRepository(component)));
    }

    @Override
    public void inject(Object instance) {
      injectCourierInstructionsFragment((CourierInstructionsFragment) instance);
    }

    /**
     * The presenter provider is injected as a Provider, while CurrencyFormatUtils is resolved at
     * inject time.
     */
    private CourierInstructionsFragment injectMembers(CourierInstructionsFragment instance) {
      FragmentInjectionHelper2.injectAndroidInjector(instance, AppComponentImpl.dispatchingAndroidInjector(component));
      CourierInstructionsFragmentMembersInjector.injectProvider(instance, presenterProvider);
      // CurrencyFormatUtils comes from getAddressBookProvider and is read with get() on every
      // inject call. A different runtime type throws ClassCastException after the presenter
      // provider has already been set.
      CourierInstructionsFragmentMembersInjector.injectCurrencyFormatUtils(instance, (CurrencyFormatUtils) AppComponentImpl.getAddressBookProvider(component).get());
      return instance;
    }

    public void injectCourierInstructionsFragment(CourierInstructionsFragment instance) {
      injectMembers(instance);
    }
  }
}

/*
 * Connects Android fragments and activities to the application's object graph. Each nested factory
 * takes a screen instance, rejects null, and builds a matching subcomponent that holds a reference
 * to the shared AppComponentImpl. Subcomponents that need per-screen objects build a chain of
 * providers in initialize: they start from a provider wrapping the screen itself and combine it
 * with component-level providers to feed presenter, view-model or form factories, some of them
 * cached with DoubleCheck. Calls run in this order: factory create, then the constructor and
 * initialize, then inject. inject hands off to a private method that writes the dispatching
 * Android injector and then the screen's own members through static injector helpers. Shared state
 * is reached only through AppComponentImpl's static getters, while per-screen state lives in each
 * subcomponent's provider fields.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.about.AboutActivity;
import com.zenberel.delivery.client.ui.about.AboutFragment;
import com.zenberel.delivery.client.ui.app_report.AppReportActivity;
import com.zenberel.delivery.client.ui.maps.MapWrapperFragment;
import com.zenberel.delivery.client.ui.onboarding_survey.OnboardingSurveyActivity;
import com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.ComposeOrderCompletedAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog.OneDeliveryAddressMessageFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ComposeOrderInsuranceFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.OptimizeRouteProgressDialogFragment;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity;
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileFragment;
import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowFragment;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyFragment;
import com.zenberel.delivery.client.ui.survey.StandaloneSurveyActivity;
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;
import ru.mibetec.client.ui.survey.shared.SurveyFragment;
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyFragment;

// Generated Dagger component: nested subcomponent factories and implementations that inject
// fragments and activities from the application graph.
public abstract class DaggerAppComponent {
  /**
   * The constructor keeps only the component reference and builds no providers. Every member this
   * subcomponent injects is read straight from the component when inject runs.
   */
  private static final class ApiUrlFragmentSubcomponentImpl implements com.zenberel.delivery.client.di.ApiUrlFragmentSubcomponent {
    private final AppComponentImpl component;

    private final ApiUrlFragmentSubcomponentImpl self = this;

    private ApiUrlFragmentSubcomponentImpl(
        AppComponentImpl component,
        ApiUrlFragment apiUrlFragment) {
      this.component = component;
    }

    /**
     * The object returned by the private method is dropped, because members are written into the
     * passed fragment in place.
     */
    @Override
    public void inject(ApiUrlFragment apiUrlFragmentParam) {
      injectApiUrlFragment(apiUrlFragmentParam);
    }

    /**
     * Writes the dispatching Android injector used by the DaggerFragment base, then the Country
     * and the SessionManager. Each get() runs at inject time, so whether two fragments receive the
     * same object depends on how the component scopes those providers, not on anything here.
     */
    private ApiUrlFragment injectApiUrlFragment(ApiUrlFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(component));
      // The component getters return a raw Provider, so get() yields Object and the cast picks the
      // declared type. If the binding behind the provider is some other type, this throws
      // ClassCastException during injection.
      com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragmentMembersInjector.injectCountry(instance, (Country) AppComponentImpl.getCountryProvider(component).get());
      com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragmentMembersInjector.injectSessionManager(instance,
          (ru.mibetec.base.model.session.SessionManager) AppComponentImpl.getSessionManagerProvider(component).get());
      return instance;
    }
  }

  /**
   * A new WebViewPresentationModule is constructed on every create call, so each WebView
   * fragment's provider chain works from its own module object rather than one shared across
   * fragments.
   */
  private static final class WebViewFragmentSubcomponentFactory implements com.zenberel.delivery.client.di.WebViewFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private WebViewFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public com.zenberel.delivery.client.di.WebViewFragmentSubcomponent create(WebViewFragment webViewFragmentParam) {
      // Preconditions.checkNotNull throws NullPointerException for a null fragment. A null screen
      // therefore fails here, before any subcomponent or provider is built, instead of later
      // inside a provider.
      Preconditions.checkNotNull(webViewFragmentParam);
      return new WebViewFragmentSubcomponentImpl(component, new WebViewPresentationModule(), webViewFragmentParam);
    }
  }

  /**
   * Takes no module, so the subcomponent is built from just the component and the fragment.
   */
  private static final class HostFragmentSubcomponentFactory implements com.zenberel.delivery.client.di.HostFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private HostFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public com.zenberel.delivery.client.di.HostFragmentSubcomponent create(screens.HostFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HostFragmentSubcomponentImpl(component, fragment);
    }
  }

  /**
   * As with the WebView factory, a fresh ComposeOrderInsuranceModule is made per call and passed,
   * with the null-checked fragment, into the subcomponent.
   */
  private static final class ComposeOrderInsuranceFragmentSubcomponentFactory implements com.zenberel.delivery.client.di.ComposeOrderInsuranceFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private ComposeOrderInsuranceFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public com.zenberel.delivery.client.di.ComposeOrderInsuranceFragmentSubcomponent create(ComposeOrderInsuranceFragment composeOrderInsuranceFragmentParam) {
      Preconditions.checkNotNull(composeOrderInsuranceFragmentParam);
      return new ComposeOrderInsuranceFragmentSubcomponentImpl(component, new com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ComposeOrderInsuranceModule(), composeOrderInsuranceFragmentParam);
    }
  }

  /**
   * Activity factories here take no module: the subcomponent constructor receives only the
   * component and the activity.
   */
  private static final class AddressSelectionActivitySubcomponentFactory implements com.zenberel.delivery.client.di.AddressSelectionActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    private AddressSelectionActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public com.zenberel.delivery.client.di.AddressSelectionActivitySubcomponent create(
        AddressSelectionActivity addressSelectionActivityParam) {
      Preconditions.checkNotNull(addressSelectionActivityParam);
      return new AddressSelectionActivitySubcomponentImpl(component, addressSelectionActivityParam);
    }
  }

  /**
   * Same shape as the address-selection factory. The activity is null-checked and then passed
   * through unchanged.
   */
  private static final class AppReportActivitySubcomponentFactory implements com.zenberel.delivery.client.di.AppReportActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    private AppReportActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public com.zenberel.delivery.client.di.AppReportActivitySubcomponent create(
        AppReportActivity appReportActivityParam) {
      Preconditions.checkNotNull(appReportActivityParam);
      return new AppReportActivitySubcomponentImpl(component, appReportActivityParam);
    }
  }

  /**
   * Builds a new AboutModule on each call, so two About fragments never share module state through
   * this factory.
   */
  private static final class AboutFragmentSubcomponentFactory implements com.zenberel.delivery.client.di.AboutFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private AboutFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public com.zenberel.delivery.client.di.AboutFragmentSubcomponent create(AboutFragment aboutFragmentParam) {
      Preconditions.checkNotNull(aboutFragmentParam);
      return new AboutFragmentSubcomponentImpl(component, new com.zenberel.delivery.client.ui.about.AboutModule(), aboutFragmentParam);
    }
  }

  /**
   * No module is involved; only the null check and construction happen here.
   */
  private static final class AboutActivitySubcomponentFactory implements com.zenberel.delivery.client.di.AboutActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    private AboutActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public com.zenberel.delivery.client.di.AboutActivitySubcomponent create(AboutActivity aboutActivityParam) {
      Preconditions.checkNotNull(aboutActivityParam);
      return new AboutActivitySubcomponentImpl(component, aboutActivityParam);
    }
  }

  /**
   * Holds four providers that initialize builds once, and every inject call on this instance
   * reuses them. Because two of them go through DoubleCheck, repeated inject calls on one
   * subcomponent see the same cached view model and presenter.
   */
  private static final class PaymentMethodsProfileFragmentSubcomponentImpl implements com.zenberel.delivery.client.di.PaymentMethodsProfileFragmentSubcomponent {
    private final AppComponentImpl component;

    /**
     * Wraps the fragment given at construction. Factories further down the chain receive that
     * object even if inject is later called with a different fragment instance.
     */
    private Provider fragmentProvider;

    /**
     * Built from PresenterArgsFactory over the chat builder, app storage and country providers. It
     * is not wrapped in DoubleCheck, so this field adds no caching of its own.
     */
    private Provider presenterProvider;

    private Provider viewModelProvider;

    private Provider injectorProvider;

    private final PaymentMethodsProfileFragmentSubcomponentImpl self = this;

    private PaymentMethodsProfileFragmentSubcomponentImpl(
        AppComponentImpl component,
        com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileModule paymentMethodsProfileModule,
        PaymentMethodsProfileFragment paymentMethodsProfileFragmentParam) {
      this.component = component;
      initialize(paymentMethodsProfileModule, paymentMethodsProfileFragmentParam);
    }

    /**
     * Fields are assigned in dependency order, because each factory reads the provider fields it
     * depends on at the moment it is created. Assigning a field after a factory that uses it would
     * hand that factory a null provider.
     */
    private void initialize(final com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileModule paymentMethodsProfileModule,
        final PaymentMethodsProfileFragment paymentMethodsProfileFragmentParam) {
      this.fragmentProvider = InstanceFactory.create(paymentMethodsProfileFragmentParam);
      this.presenterProvider = factories.PresenterArgsFactory.create(AppComponentImpl.getChatBuilderProvider(component), AppComponentImpl.getAppStorage(component), AppComponentImpl.getCountryProvider(component));
      // DoubleCheck memoizes: the first get() calls the interactor factory and every later get()
      // on this subcomponent returns that same object. presenterProvider must already be set here,
      // since its current field value is captured now.
      this.viewModelProvider = DoubleCheck.provider(com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileInteractorFactory.create(paymentMethodsProfileModule, presenterProvider, AppComponentImpl.getAppConfigRepositoryProvider(component), AppComponentImpl.getAuthProvider(component), AppComponentImpl.getSessionProvider(component), AppComponentImpl.getOrderRepositoryProvider(component)));
      // Depends on fragmentProvider, presenterProvider and viewModelProvider, so it has to be
      // assigned last. DoubleCheck makes the fragment's presenter a single cached instance for
      // this subcomponent.
      this.injectorProvider = DoubleCheck.provider(com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfilePresenterFactory.create(paymentMethodsProfileModule, fragmentProvider, presenterProvider, AppComponentImpl.getModuleProvider(component), AppComponentImpl.getAuthProvider(component), viewModelProvider, AppComponentImpl.getNavigatorProvider(component)));
    }

    @Override
    public void inject(PaymentMethodsProfileFragment paymentMethodsProfileFragmentParam) {
      injectFragment(paymentMethodsProfileFragmentParam);
    }

    private PaymentMethodsProfileFragment injectFragment(PaymentMethodsProfileFragment instance) {
      ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(component));
      // Hands the fragment a provider rather than a presenter. The fragment chooses when to call
      // get(), and the DoubleCheck wrapper makes repeated calls return the same object.
      ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectPresenterProvider(instance, injectorProvider);
      return instance;
    }
  }

  /**
   * Builds a three-step chain: the fragment instance, then moduleProvider derived from the module
   * and fragment, then presenterProvider built from all three.
   */
  private static final class WebViewFragmentSubcomponentImpl implements com.zenberel.delivery.client.di.WebViewFragmentSubcomponent {
    private final AppComponentImpl component;

    private Provider fragmentProvider;

    private Provider moduleProvider;

    private Provider presenterProvider;

    private final WebViewFragmentSubcomponentImpl self = this;

    private WebViewFragmentSubcomponentImpl(
        AppComponentImpl component,
        WebViewPresentationModule webViewPresentationModule,
        WebViewFragment webViewFragmentParam) {
      this.component = component;
      initialize(webViewPresentationModule, webViewFragmentParam);
    }

    private void initialize(final WebViewPresentationModule webViewPresentationModule,
        final WebViewFragment webViewFragmentParam) {
      this.fragmentProvider = InstanceFactory.create(webViewFragmentParam);
      // Reads fragmentProvider, so it must follow the line above. It is not wrapped in
      // DoubleCheck, so any reuse of its result depends on the factory itself.
      this.moduleProvider = factories.WebViewArgsFactory.create(webViewPresentationModule, fragmentProvider);
      // Unlike most presenter providers in this class, this one is not cached with DoubleCheck.
      // Each get() returns whatever the WebViewViewModelProvider factory produces.
      this.presenterProvider = ru.mibetec.base.ui.webView.WebViewViewModelProvider.create(webViewPresentationModule, fragmentProvider, moduleProvider);
    }

    @Override
    public void inject(WebViewFragment webViewFragmentParam) {
      injectFragment(webViewFragmentParam);
    }

    /**
     * The Android injector goes through BaseWebViewFragmentInjector, and the provider goes into
     * BaseMvvmFragment's view-model slot rather than BaseMoxyFragment's presenter slot.
     */
    private WebViewFragment injectFragment(WebViewFragment instance) {
      baseinjection.BaseWebViewFragmentInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(component));
      ru.mibetec.base.ui.base.BaseMvvmFragment_MembersInjector.injectViewModelProvider(instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Has no providers and injects only the dispatching Android injector. The fragment given to the
   * constructor is not kept.
   */
  private static final class HostFragmentSubcomponentImpl implements com.zenberel.delivery.client.di.HostFragmentSubcomponent {
    private final AppComponentImpl component;

    private final HostFragmentSubcomponentImpl self = this;

    private HostFragmentSubcomponentImpl(
        AppComponentImpl component,
        screens.HostFragment hostFragment) {
      this.component = component;
    }

    @Override
    public void inject(screens.HostFragment hostFragment) {
      injectFragment(hostFragment);
    }

    private screens.HostFragment injectFragment(screens.HostFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(component));
      return instance;
    }
  }

  /**
   * Caches one presenter per subcomponent, built from the module, the fragment and the component's
   * router provider.
   */
  private static final class PaymentMethodsProfileFlowFragmentSubcomponentImpl implements com.zenberel.delivery.client.di.PaymentMethodsProfileFlowFragmentSubcomponent {
    private final AppComponentImpl component;

    private Provider fragmentProvider;

    private Provider presenterProvider;

    private final PaymentMethodsProfileFlowFragmentSubcomponentImpl self = this;

    private PaymentMethodsProfileFlowFragmentSubcomponentImpl(
        AppComponentImpl component,
        com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowModule paymentMethodsProfileFlowModule,
        PaymentMethodsProfileFlowFragment paymentMethodsProfileFlowFragmentParam) {
      this.component = component;
      initialize(paymentMethodsProfileFlowModule, paymentMethodsProfileFlowFragmentParam);
    }

    private void initialize(
        final com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowModule paymentMethodsProfileFlowModule,
        final PaymentMethodsProfileFlowFragment paymentMethodsProfileFlowFragmentParam) {
      this.fragmentProvider = InstanceFactory.create(paymentMethodsProfileFlowFragmentParam);
      // Needs fragmentProvider assigned first, because the factory captures that field's value
      // when it is created.
      this.presenterProvider = DoubleCheck.provider(com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowPresenterFactory.create(paymentMethodsProfileFlowModule, fragmentProvider, AppComponentImpl.getRouterProvider(component)));
    }

    @Override
    public void inject(PaymentMethodsProfileFlowFragment paymentMethodsProfileFlowFragmentParam) {
      injectFragment(paymentMethodsProfileFlowFragmentParam);
    }

    private PaymentMethodsProfileFlowFragment injectFragment(
        PaymentMethodsProfileFlowFragment instance) {
      ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(component));
      ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Injects three members directly from the component and keeps no per-screen providers.
   */
  private static final class OptimizeRouteProgressDialogFragmentSubcomponentImpl implements com.zenberel.delivery.client.di.OptimizeRouteProgressDialogFragmentSubcomponent {
    private final AppComponentImpl component;

    private final OptimizeRouteProgressDialogFragmentSubcomponentImpl self = this;

    private OptimizeRouteProgressDialogFragmentSubcomponentImpl(
        AppComponentImpl component,
        OptimizeRouteProgressDialogFragment optimizeRouteProgressDialogFragmentParam) {
      this.component = component;
    }

    @Override
    public void inject(
        OptimizeRouteProgressDialogFragment optimizeRouteProgressDialogFragmentParam) {
      injectFragment(optimizeRouteProgressDialogFragmentParam);
    }

    private OptimizeRouteProgressDialogFragment injectFragment(
        OptimizeRouteProgressDialogFragment instance) {
      baseinjection.BaseDialogFragmentInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(component));
      // getStringProvider's result is passed as returned, with no get() and no cast, unlike the
      // order repository on the next line, which is resolved from its provider and cast.
      com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.OptimizeRouteProgressDialogFragmentInjector.injectStringProvider(instance, AppComponentImpl.getStringProvider(component));
      com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.OptimizeRouteProgressDialogFragmentInjector.injectOrderRepository(instance,
          (repository.OrderRepository) AppComponentImpl.getOrderRepositoryProvider(component).get());
      return instance;
    }
  }

  /**
   * Injects ten members: the base activity's Android injector, then nine BaseClientActivity
   * members. StandaloneSurveyActivitySubcomponentImpl repeats the same sequence, so a change to
   * the base-class members needs matching edits in both.
   */
  private static final class OnboardingSurveyActivitySubcomponentImpl implements com.zenberel.delivery.client.di.OnboardingSurveyActivitySubcomponent {
    private final AppComponentImpl component;

    private final OnboardingSurveyActivitySubcomponentImpl self = this;

    private OnboardingSurveyActivitySubcomponentImpl(
        AppComponentImpl component,
        OnboardingSurveyActivity onboardingSurveyActivityParam) {
      this.component = component;
    }

    @Override
    public void inject(OnboardingSurveyActivity onboardingSurveyActivityParam) {
      injectActivity(onboardingSurveyActivityParam);
    }

    private OnboardingSurveyActivity injectActivity(OnboardingSurveyActivity instance) {
      com.zenberel.delivery.client.ui.BaseActivityInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(component));
      com.zenberel.delivery.client.ui.BaseClientActivityInjector.injectChatMessengerFacade(instance, (ru.mibetec.client.ui.chat.ChatMessengerFacade) AppComponentImpl.getChatMessengerFacadeProvider(component).get());
      com.zenberel.delivery.client.ui.BaseClientActivityInjector.injectInitializer(instance, (com.zenberel.delivery.client.model.initialization.Initializer) AppComponentImpl.getInitializerProvider(component).get());
      com.zenberel.delivery.client.ui.BaseClientActivityInjector.injectMigrationPopupProvider(instance, (ru.mibetec.model.migration_popup.MigrationPopupProvider) AppComponentImpl.getMigrationPopupProviderProvider(component).get());
      // getCountryProviderProvider yields the CountryProvider object itself. This is distinct from
      // getCountryProvider used by other subcomponents here, whose get() yields a Country.
      com.zenberel.delivery.client.ui.BaseClientActivityInjector.injectCountryProvider(instance, (ru.mibetec.base.model.country.CountryProvider) AppComponentImpl.getCountryProviderProvider(component).get());
      com.zenberel.delivery.client.ui.BaseClientActivityInjector.injectCaptchaManager(instance, (app.state.CaptchaManager) AppComponentImpl.getCaptchaManagerProvider(component).get());
      com.zenberel.delivery.client.ui.BaseClientActivityInjector.injectCaptchaService(instance, (com.zenberel.delivery.client.ui.registration.captcha.CaptchaService) AppComponentImpl.getCaptchaServiceProvider(component).get());
      // Passed without get() or a cast, the same way as in the dialog subcomponent above.
      com.zenberel.delivery.client.ui.BaseClientActivityInjector.injectStringProvider(instance, AppComponentImpl.getStringProvider(component));
      com.zenberel.delivery.client.ui.BaseClientActivityInjector.injectAnalyticsSystem(instance, (ru.mibetec.model.analytics.systems.mibetec.AnalyticsSystem) AppComponentImpl.getAnalyticsSystemProvider(component).get());
      com.zenberel.delivery.client.ui.BaseClientActivityInjector.injectJsonStorage(instance, (com.talledor.base.jsonstorage.JsonStorage) AppComponentImpl.getJsonStorageProvider(component).get());
      return instance;
    }
  }

  /**
   * Writes the same ten members, in the same order, as the onboarding survey activity.
   */
  private static final class StandaloneSurveyActivitySubcomponentImpl implements com.zenberel.delivery.client.di.StandaloneSurveyActivitySubcomponent {
    private final AppComponentImpl component;

    private final StandaloneSurveyActivitySubcomponentImpl self = this;

    private StandaloneSurveyActivitySubcomponentImpl(
        AppComponentImpl component,
        StandaloneSurveyActivity standaloneSurveyActivityParam) {
      this.component = component;
    }

    @Override
    public void inject(StandaloneSurveyActivity standaloneSurveyActivityParam) {
      injectActivity(standaloneSurveyActivityParam);
    }

    private StandaloneSurveyActivity injectActivity(StandaloneSurveyActivity instance) {
      com.zenberel.delivery.client.ui.BaseActivityInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(component));
      com.zenberel.delivery.client.ui.BaseClientActivityInjector.injectChatMessengerFacade(instance, (ru.mibetec.client.ui.chat.ChatMessengerFacade) AppComponentImpl.getChatMessengerFacadeProvider(component).get());
      com.zenberel.delivery.client.ui.BaseClientActivityInjector.injectInitializer(instance, (com.zenberel.delivery.client.model.initialization.Initializer) AppComponentImpl.getInitializerProvider(component).get());
      com.zenberel.delivery.client.ui.BaseClientActivityInjector.injectMigrationPopupProvider(instance, (ru.mibetec.model.migration_popup.MigrationPopupProvider) AppComponentImpl.getMigrationPopupProviderProvider(component).get());
      com.zenberel.delivery.client.ui.BaseClientActivityInjector.injectCountryProvider(instance, (ru.mibetec.base.model.country.CountryProvider) AppComponentImpl.getCountryProviderProvider(component).get());
      com.zenberel.delivery.client.ui.BaseClientActivityInjector.injectCaptchaManager(instance, (app.state.CaptchaManager) AppComponentImpl.getCaptchaManagerProvider(component).get());
      com.zenberel.delivery.client.ui.BaseClientActivityInjector.injectCaptchaService(instance, (com.zenberel.delivery.client.ui.registration.captcha.CaptchaService) AppComponentImpl.getCaptchaServiceProvider(component).get());
      com.zenberel.delivery.client.ui.BaseClientActivityInjector.injectStringProvider(instance, AppComponentImpl.getStringProvider(component));
      com.zenberel.delivery.client.ui.BaseClientActivityInjector.injectAnalyticsSystem(instance, (ru.mibetec.model.analytics.systems.mibetec.AnalyticsSystem) AppComponentImpl.getAnalyticsSystemProvider(component).get());
      com.zenberel.delivery.client.ui.BaseClientActivityInjector.injectJsonStorage(instance, (com.talledor.base.jsonstorage.JsonStorage) AppComponentImpl.getJsonStorageProvider(component).get());
      return instance;
    }
  }

  /**
   * The cached presenter is built from the module, this fragment, and the component's
   * standalone-survey activity and fragment providers.
   */
  private static final class StandaloneSurveyFragmentSubcomponentImpl implements com.zenberel.delivery.client.di.StandaloneSurveyFragmentSubcomponent {
    private final AppComponentImpl component;

    private Provider fragmentProvider;

    private Provider presenterProvider;

    private final StandaloneSurveyFragmentSubcomponentImpl self = this;

    private StandaloneSurveyFragmentSubcomponentImpl(
        AppComponentImpl component,
        ru.mibetec.client.ui.survey.standalone.StandaloneSurveyModule standaloneSurveyModule,
        StandaloneSurveyFragment standaloneSurveyFragmentParam) {
      this.component = component;
      initialize(standaloneSurveyModule, standaloneSurveyFragmentParam);
    }

    private void initialize(
        final ru.mibetec.client.ui.survey.standalone.StandaloneSurveyModule standaloneSurveyModule,
        final StandaloneSurveyFragment standaloneSurveyFragmentParam) {
      this.fragmentProvider = InstanceFactory.create(standaloneSurveyFragmentParam);
      // DoubleCheck makes every get() from the fragment return one presenter for the life of this
      // subcomponent. The component providers passed in are captured as they are now and resolved
      // later by the factory.
      this.presenterProvider = DoubleCheck.provider(ru.mibetec.client.ui.survey.standalone.StandaloneSurveyPresenterFactory.create(standaloneSurveyModule, fragmentProvider, AppComponentImpl.getStandaloneSurveyActivityProvider(component), AppComponentImpl.getStandaloneSurveyFragmentProvider(component)));
    }

    @Override
    public void inject(StandaloneSurveyFragment standaloneSurveyFragmentParam) {
      injectFragment(standaloneSurveyFragmentParam);
    }

    private StandaloneSurveyFragment injectFragment(StandaloneSurveyFragment instance) {
      ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(component));
      ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
      return instance;
    }
  }

  /**
   * presenterArgsProvider is declared after presenterProvider, but initialize assigns it first.
   * Declaration order does not matter; assignment order does.
   */
  private static final class RegistrationSurveyFragmentSubcomponentImpl implements com.zenberel.delivery.client.di.RegistrationSurveyFragmentSubcomponent {
    private final AppComponentImpl component;

    private Provider fragmentProvider;

    private Provider presenterProvider;

    private Provider presenterArgsProvider;

    private final RegistrationSurveyFragmentSubcomponentImpl self = this;

    private RegistrationSurveyFragmentSubcomponentImpl(
        AppComponentImpl component,
        com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyModule registrationSurveyModule,
        RegistrationSurveyFragment registrationSurveyFragmentParam) {
      this.component = component;
      initialize(registrationSurveyModule, registrationSurveyFragmentParam);
    }

    private void initialize(
        final com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyModule registrationSurveyModule,
        final RegistrationSurveyFragment registrationSurveyFragmentParam) {
      this.fragmentProvider = InstanceFactory.create(registrationSurveyFragmentParam);
      // Must be assigned before the next line, because the presenter factory captures this field;
      // if the order were reversed, the factory would receive null.
      this.presenterArgsProvider = factories.PresenterArgsFactory.create(AppComponentImpl.getChatBuilderProvider(component), AppComponentImpl.getAppStorage(component), AppComponentImpl.getCountryProvider(component));
      this.presenterProvider = DoubleCheck.provider(com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyPresenterFactory.create(registrationSurveyModule, fragmentProvider, presenterArgsProvider));
    }

    @Override
    public void inject(RegistrationSurveyFragment registrationSurveyFragmentParam) {
      injectFragment(registrationSurveyFragmentParam);
    }

    /**
     * Uses the BaseMoxyFragment injector for both members, so the fragment gets the
     * DoubleCheck-wrapped presenter provider.
     */
    private RegistrationSurveyFragment injectFragment(RegistrationSurveyFragment instance) {
      ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(component));
      ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Follows the same chain as the registration survey, and also passes the component's auth
   * provider to the presenter factory.
   */
  private static final class SurveyFragmentSubcomponentImpl implements com.zenberel.delivery.client.di.SurveyFragmentSubcomponent {
    private final AppComponentImpl component;

    private Provider fragmentProvider;

    private Provider presenterProvider;

    private Provider presenterArgsProvider;

    private final SurveyFragmentSubcomponentImpl self = this;

    private SurveyFragmentSubcomponentImpl(
        AppComponentImpl component,
        ru.mibetec.client.ui.survey.shared.SurveyModule surveyModule,
        SurveyFragment surveyFragmentParam) {
      this.component = component;
      initialize(surveyModule, surveyFragmentParam);
    }

    private void initialize(final ru.mibetec.client.ui.survey.shared.SurveyModule surveyModule,
        final SurveyFragment surveyFragmentParam) {
      this.fragmentProvider = InstanceFactory.create(surveyFragmentParam);
      this.presenterArgsProvider = factories.PresenterArgsFactory.create(AppComponentImpl.getChatBuilderProvider(component), AppComponentImpl.getAppStorage(component), AppComponentImpl.getCountryProvider(component));
      // Cached per subcomponent, so repeated presenter requests from one SurveyFragment return the
      // same instance.
      this.presenterProvider = DoubleCheck.provider(ru.mibetec.client.ui.survey.shared.SurveyPresenterFactory.create(surveyModule, fragmentProvider, presenterArgsProvider, AppComponentImpl.getAuthProvider(component)));
    }

    @Override
    public void inject(SurveyFragment surveyFragmentParam) {
      injectFragment(surveyFragmentParam);
    }

    private SurveyFragment injectFragment(SurveyFragment instance) {
      ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(component));
      ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Injects the dispatching Android injector and an AppConfigRepository resolved once at inject
   * time; it builds no providers of its own.
   */
  private static final class MapWrapperFragmentSubcomponentImpl implements com.zenberel.delivery.client.di.MapWrapperFragmentSubcomponent {
    private final AppComponentImpl component;

    private final MapWrapperFragmentSubcomponentImpl self = this;

    private MapWrapperFragmentSubcomponentImpl(AppComponentImpl component,
        MapWrapperFragment mapWrapperFragmentParam) {
      this.component = component;
    }

    @Override
    public void inject(MapWrapperFragment mapWrapperFragmentParam) {
      injectFragment(mapWrapperFragmentParam);
    }

    private MapWrapperFragment injectFragment(MapWrapperFragment instance) {
      com.zenberel.delivery.client.ui.maps.MapWrapperFragmentInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(component));
      com.zenberel.delivery.client.ui.maps.MapWrapperFragmentInjector.injectAppConfigRepository(instance, (ru.mibetec.model.appconfig.AppConfigRepository) AppComponentImpl.getAppConfigRepositoryProvider(component).get());
      return instance;
    }
  }

  /**
   * Builds a cached form and a cached presenter that uses that form, both derived from the same
   * module and fragment.
   */
  private static final class ComposeOrderCompletedAddressFragmentSubcomponentImpl implements com.zenberel.delivery.client.di.ComposeOrderCompletedAddressFragmentSubcomponent {
    private final AppComponentImpl component;

    private Provider fragmentProvider;

    private Provider formProvider;

    private Provider presenterProvider;

    private final ComposeOrderCompletedAddressFragmentSubcomponentImpl self = this;

    private ComposeOrderCompletedAddressFragmentSubcomponentImpl(
        AppComponentImpl component,
        com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.CompletedAddressModule completedAddressModule,
        ComposeOrderCompletedAddressFragment composeOrderCompletedAddressFragmentParam) {
      this.component = component;
      initialize(completedAddressModule, composeOrderCompletedAddressFragmentParam);
    }

    private void initialize(
        final com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.CompletedAddressModule completedAddressModule,
        final ComposeOrderCompletedAddressFragment composeOrderCompletedAddressFragmentParam) {
      this.fragmentProvider = InstanceFactory.create(composeOrderCompletedAddressFragmentParam);
      // DoubleCheck makes the form a single instance for this subcomponent. Any consumer given
      // formProvider sees the same form object.
      this.formProvider = DoubleCheck.provider(com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormFactory.create(completedAddressModule, fragmentProvider));
      // Receives the cached formProvider rather than the raw factory, so the presenter and any
      // other user of formProvider in this subcomponent share one form.
      this.presenterProvider = DoubleCheck.provider(com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.CompletedAddressPresenterFactory.create(completedAddressModule, fragmentProvider, formProvider, AppComponentImpl.getStandaloneSurveyFragmentProvider(component)));
    }

    @Override
    public void inject(
        ComposeOrderCompletedAddressFragment composeOrderCompletedAddressFragmentParam) {
      injectFragment(composeOrderCompletedAddressFragmentParam);
    }

    private ComposeOrderCompletedAddressFragment injectFragment(
        ComposeOrderCompletedAddressFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(component));
      // The presenter provider goes through CompletedAddressFragmentInjector, not
      // BaseMoxyFragment, while the Android injector uses the DaggerFragment base.
      com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.CompletedAddressFragmentInjector.injectPresenterProvider(instance, presenterProvider);
      return instance;
    }
  }

  /**
   * Creates no fragment provider, so the presenter factory is given only the module and the
   * component's standalone-survey fragment provider, with no reference to this screen.
   */
  private static final class OneDeliveryAddressMessageFragmentSubcomponentImpl implements com.zenberel.delivery.client.di.OneDeliveryAddressMessageFragmentSubcomponent {
    private final AppComponentImpl component;

    private Provider presenterProvider;

    private final OneDeliveryAddressMessageFragmentSubcomponentImpl self = this;

    private OneDeliveryAddressMessageFragmentSubcomponentImpl(
        AppComponentImpl component,
        com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog.OneDeliveryAddressMessageModule oneDeliveryAddressMessageModule,
        OneDeliveryAddressMessageFragment oneDeliveryAddressMessageFragmentParam) {
      this.component = component;
      initialize(oneDeliveryAddressMessageModule, oneDeliveryAddressMessageFragmentParam);
    }

    private void initialize(final com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog.OneDeliveryAddressMessageModule oneDeliveryAddressMessageModule,
        final OneDeliveryAddressMessageFragment oneDeliveryAddressMessageFragmentParam) {
      // Cached with DoubleCheck: each get() on this subcomponent's provider returns the one
      // presenter created by the first call.
      this.presenterProvider = DoubleCheck.provider(com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog.OneDeliveryAddressMessagePresenterFactory.create(oneDeliveryAddressMessageModule, AppComponentImpl.getStandaloneSurveyFragmentProvider(component)));
    }

    @Override
    public void inject(
        OneDeliveryAddressMessageFragment oneDeliveryAddressMessageFragmentParam) {
      injectFragment(oneDeliveryAddressMessageFragmentParam);
    }

    private OneDeliveryAddressMessageFragment injectFragment(
        OneDeliveryAddressMessageFragment instance) {
      // Writes the Android injector through BaseOneDeliveryFragmentInjector, then the cached
      // presenter provider through the fragment's own injector helper.
      injection.BaseOneDeliveryFragmentInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(component));
      com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog.OneDeliveryAddressMessageFragmentInjector.injectPresenterProvider(instance, presenterProvider);
      return instance;
    }
  }
}

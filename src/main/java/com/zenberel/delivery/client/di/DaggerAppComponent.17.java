/*
 * Wires dependencies into the app's screens. Nested factory classes take an activity or fragment
 * instance, reject null, and build a new injector for that instance that holds the shared
 * AppComponentImpl. Each fragment injector builds its provider graph once, in its constructor: it
 * wraps the fragment as a provider, makes a block provider from the screen's factory and that
 * fragment, and then makes the provider handed to the fragment from the block plus app-wide
 * providers read from AppComponentImpl. inject(Object) casts to the concrete type and fills
 * fields, always starting with the dispatching Android injector. Scoped providers are memoized per
 * injector, so every screen instance gets its own set.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.about.AboutActivity;
import com.zenberel.delivery.client.ui.app_report.AppReportActivity;
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.AddAddressPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ComposeOrderAddAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ComposeOrderAddAddressFragmentInjector;
import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ComposeOrderAddAddressPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.AddressPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.AddressProviderFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ComposeOrderAddressFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ComposeOrderAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ComposeOrderAddressFragmentBinder;
import com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance.ComposeOrderFixedInsuranceFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance.ComposeOrderFixedInsuranceFragmentInjector;
import com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance.FixedInsurancePresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance.FixedInsurancePresenterFactory_CreatePresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ComposeOrderFormTypeFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ComposeOrderFormTypeFragmentInjector;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ComposeOrderFormTypePresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ComposeOrderFormTypePresenterFactory_CreateFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ComposeOrderInsuranceFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ComposeOrderInsuranceFragmentInjector;
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ComposeOrderInsurancePresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.InsurancePresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2.ComposeOrderInsuranceFragmentV2;
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2.ComposeOrderInsuranceFragmentV2Injector;
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2.ComposeOrderInsurancePresenterFactoryV2;
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2.InsuranceV2PresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ComposeOrderMatterFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ComposeOrderMatterFragmentMembersInjector;
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ComposeOrderMatterPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ComposeOrderMatterPresenterFactory_BindComposeOrderMatterPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ComposeOrderPaymentAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ComposeOrderPaymentAddressFragmentInjector;
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ComposeOrderPaymentAddressPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.PaymentAddressPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.ComposeOrderRouteOptimizationFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.ComposeOrderRouteOptimizationFragmentInjector;
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.RouteOptimizationPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.RouteOptimizationPresenter_Factory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.space.ComposeOrderSpaceFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.space.ComposeOrderSpaceFragmentInjector;
import com.zenberel.delivery.client.ui.orders.compose.blocks.space.ComposeOrderSpacePresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.space.ComposeOrderSpacePresenter_Factory;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragmentSubcomponent;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenterFactory;
import com.zenberel.delivery.client.ui.orders.geo_link_address.address.type.AddressTypeFragment;
import com.zenberel.delivery.client.ui.orders.geo_link_address.address.type.AddressTypePresentationModule;
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment;
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragmentMembersInjector;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import geo.GeoProvider;
import injection.AndroidInjectorMembersInjector;
import javax.inject.Provider;
import delivery.screens.WebViewFragment2;
import settings.DeviceSettings;

import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils;
import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.model.session.SessionManager;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;

/**
 * Outer holder only. Every nested class is private static, so code outside this class cannot name
 * them, and each gets its AppComponentImpl passed in explicitly because static nested classes have
 * no enclosing instance.
 */
public abstract class DaggerAppComponent {

    /**
     * Injector for WebViewFragment2 that sets only the dispatching Android injector. It needs no
     * per-instance provider graph, so unlike the fragment injectors below it has no initialize
     * step.
     */
    private static final class HostMembersInjector
            implements SplashInjector {
        private final HostMembersInjector self = this;
        /**
         * Source of every app-wide provider used by this injector; what those providers return,
         * and whether it is shared, is decided by AppComponentImpl.
         */
        private final AppComponentImpl component;

        /**
         * Hands the fragment the component's dispatching injector so the fragment can in turn
         * inject its own children through the same graph; returns the same instance it was given.
         */
        private WebViewFragment2 injectMembers(WebViewFragment2 instance) {
            AndroidInjectorMembersInjector.injectAndroidInjector(
                    instance,
                    AppComponentImpl.getDispatchingAndroidInjectorOfObject(component));
            return instance;
        }

        @Override
        public void inject(Object instance) {
            inject((WebViewFragment2) instance);
        }

        public void inject(WebViewFragment2 instance) {
            injectMembers(instance);
        }

        /**
         * Keeps only the component. The fragment argument mirrors the factory's create call and is
         * not read here.
         */
        private HostMembersInjector(AppComponentImpl appComponent, WebViewFragment2 instance) {
            this.component = appComponent;
        }
    }

    /**
     * Injector for ApiUrlFragment. Unlike the presenter-based screens, it resolves its
     * dependencies eagerly with get() at inject time, so the fragment receives finished Country
     * and SessionManager values rather than providers.
     */
    private static final class ApiUrlFragmentInjector
            implements ApiUrlFragmentSubcomponent {
        private final ApiUrlFragmentInjector self = this;
        private final AppComponentImpl component;

        /**
         * Order matters only in that the dispatching injector is set first, matching every other
         * injector here; the two later fields are independent of each other.
         */
        private ApiUrlFragment injectApiUrlFragment(ApiUrlFragment instance) {
            AndroidInjectorMembersInjector.injectAndroidInjector(
                    instance,
                    AppComponentImpl.getDispatchingAndroidInjectorOfObject(component));
            // The Provider is raw and returns Object, hence the cast; a provider of another type
            // would fail here with ClassCastException at injection time, not at build time.
            ApiUrlFragmentMembersInjector.injectCountry(
                    instance, (Country) AppComponentImpl.getCountryProvider2(component).get());
            // Fetched on each inject call, so two ApiUrlFragment instances share one
            // SessionManager only if AppComponentImpl scopes that provider.
            ApiUrlFragmentMembersInjector.injectSessionManager(
                    instance,
                    (SessionManager) AppComponentImpl.getSessionManagerProvider(component).get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            // Narrows the generic argument; a wrong type fails with ClassCastException before any
            // field is touched.
            injectFragment((ApiUrlFragment) instance);
        }

        public void injectFragment(ApiUrlFragment fragment) {
            injectApiUrlFragment(fragment);
        }

        private ApiUrlFragmentInjector(AppComponentImpl appComponent, ApiUrlFragment apiUrlFragmentParam) {
            this.component = appComponent;
        }
    }

    /**
     * Creates one AddressSelectionInjector per fragment, each with its own new
     * AddressSelectionPresenterFactory, so two address-selection screens never share presenter
     * factory state.
     */
    private static final class AddressSelectionSubcomponentFactory
            implements AddressSelectionFragmentSubcomponent.Builder {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object module) {
            // A null argument passes this cast and is then rejected by the null check in
            // createSubcomponent; a non-null object of another type fails here with
            // ClassCastException.
            return createSubcomponent((AddressSelectionFragment) module);
        }

        public AddressSelectionFragmentSubcomponent createSubcomponent(AddressSelectionFragment module) {
            // Throws NullPointerException for a null fragment before anything is built, so the
            // injector never wraps null.
            Preconditions.checkNotNull(module);
            return new AddressSelectionInjector(
                    component, new AddressSelectionPresenterFactory(), module);
        }

        private AddressSelectionSubcomponentFactory(AppComponentImpl appComponent) {

            this.component = appComponent;
        }
    }

    /**
     * Same pattern as the address-selection factory: each call builds a separate subcomponent with
     * its own new AddressTypePresentationModule.
     */
    private static final class AddressTypeFragmentSubcomponentFactory
            implements AddressTypeFragmentSubcomponent.Builder {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object module) {
            return createSubcomponent((AddressTypeFragment) module);
        }

        public AddressTypeFragmentSubcomponent createSubcomponent(AddressTypeFragment module) {
            Preconditions.checkNotNull(module);
            // The module instance is created per call, so any state it keeps lives only as long as
            // this one fragment's subcomponent.
            return new AddressTypeSubcomponentImpl(
                    component, new AddressTypePresentationModule(), module);
        }

        private AddressTypeFragmentSubcomponentFactory(AppComponentImpl appComponent) {

            this.component = appComponent;
        }
    }

    /**
     * Builds the WebViewFragment subcomponent, exposed through the OrderScreenInjector.Builder
     * contract, with a fresh WebViewPresentationModule for each fragment.
     */
    private static final class WebViewSubcomponentFactory
            implements OrderScreenInjector.Builder {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object module) {
            // Narrows to WebViewFragment, not WebViewFragment2; the two fragment types go through
            // different factories and different injectors.
            return createSubcomponent((WebViewFragment) module);
        }

        public OrderScreenInjector createSubcomponent(WebViewFragment module) {
            Preconditions.checkNotNull(module);
            return new WebViewFragmentSubcomponent(
                    component, new WebViewPresentationModule(), module);
        }

        private WebViewSubcomponentFactory(AppComponentImpl appComponent) {

            this.component = appComponent;
        }
    }

    /**
     * Factory for HostMembersInjector; each call returns a new injector, though that injector
     * keeps only the component.
     */
    private static final class HostSubcomponentFactory
            implements SplashInjector.Builder {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object module) {
            return createSubcomponent((WebViewFragment2) module);
        }

        public SplashInjector createSubcomponent(WebViewFragment2 module) {
            // Null check runs before construction even though the injector does not store the
            // fragment, so a null fragment still fails fast.
            Preconditions.checkNotNull(module);
            return new HostMembersInjector(component, module);
        }

        private HostSubcomponentFactory(AppComponentImpl appComponent) {

            this.component = appComponent;
        }
    }

    /**
     * Builds an AppReportActivityInjector for the given activity; no module object is created for
     * this screen.
     */
    private static final class AppReportSubcomponentFactory
            implements AppReportActivitySubcomponent.Builder {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object module) {
            return createSubcomponent((AppReportActivity) module);
        }

        public AppReportActivitySubcomponent createSubcomponent(
                AppReportActivity module) {
            Preconditions.checkNotNull(module);
            // The activity is passed alongside the component, so the returned injector is tied to
            // this one activity instance.
            return new AppReportActivityInjector(component, module);
        }

        private AppReportSubcomponentFactory(AppComponentImpl appComponent) {

            this.component = appComponent;
        }
    }

    /**
     * Builds an AboutActivityInjector per activity, following the same null-check-then-construct
     * order as the other factories.
     */
    private static final class AboutActivitySubcomponentFactory
            implements AboutActivitySubcomponent.Builder {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object module) {
            return createSubcomponent((AboutActivity) module);
        }

        public AboutActivitySubcomponent createSubcomponent(
                AboutActivity module) {
            Preconditions.checkNotNull(module);
            return new AboutActivityInjector(component, module);
        }

        private AboutActivitySubcomponentFactory(AppComponentImpl appComponent) {

            this.component = appComponent;
        }
    }

    /**
     * Builds and holds the provider graph for ComposeOrderFormTypeFragment. The graph is built
     * once in the constructor, so every later inject call on this injector reuses the same scoped
     * providers.
     */
    private static final class FormTypeFragmentInjector
            implements FormTypeFragmentSubcomponent {
        /**
         * Wraps the single fragment instance so providers that need the fragment can take it as a
         * dependency.
         */
        private Provider fragmentProvider;
        /**
         * Memoized block built from the presenter factory and the fragment; shared by everything
         * in this injector that asks for it.
         */
        private Provider blockProvider;
        /**
         * Despite the name, holds the memoized provider that is injected into the fragment as its
         * presenter provider.
         */
        private Provider membersInjector;
        private final FormTypeFragmentInjector self = this;
        private final AppComponentImpl component;

        private void initialize(
                ComposeOrderFormTypePresenterFactory presenterFactory,
                ComposeOrderFormTypeFragment fragment) {
            // The fragment provider is assigned inside the argument list. Java evaluates arguments
            // before the call, so it is set before ComposeOrderBlockFactory.create runs and before
            // anything below could read it.
            blockProvider =
                    DoubleCheck.provider(
                            ComposeOrderBlockFactory.create(
                                    presenterFactory,
                                    fragmentProvider = InstanceFactory.create(fragment)));
            // Built after blockProvider because it takes it as an argument; reversing the two
            // statements would pass null. Wrapped in DoubleCheck, so the first get() creates the
            // value and every later get() on this injector, for example a second and third call,
            // returns that same object.
            membersInjector =
                    DoubleCheck.provider(
                            ComposeOrderFormTypePresenterFactory_CreateFactory.create(
                                    presenterFactory,
                                    blockProvider,
                                    AppComponentImpl.getStandaloneSurveyFragmentProvider(component),
                                    AppComponentImpl.getFormTypesProvider(component),
                                    AppComponentImpl.getAuthProvider(component),
                                    AppComponentImpl.getOrderRepository(component)));
        }

        private ComposeOrderFormTypeFragment injectMembers(ComposeOrderFormTypeFragment instance) {
            AndroidInjectorMembersInjector.injectAndroidInjector(
                    instance,
                    AppComponentImpl.getDispatchingAndroidInjectorOfObject(component));
            // The fragment receives the provider itself, not a value, so the presenter is created
            // lazily on the fragment's first get() rather than at injection time.
            ComposeOrderFormTypeFragmentInjector.injectPresenterProvider(instance, membersInjector);
            return instance;
        }

        @Override
        public void inject(Object instance) {
            // Narrows the generic argument; passing a different fragment type fails with
            // ClassCastException.
            injectFragment((ComposeOrderFormTypeFragment) instance);
        }

        public void injectFragment(ComposeOrderFormTypeFragment fragment) {
            injectMembers(fragment);
        }

        private FormTypeFragmentInjector(
                AppComponentImpl appComponent,
                ComposeOrderFormTypePresenterFactory presenterFactoryParam,
                ComposeOrderFormTypeFragment fragmentParam) {

            // initialize reads this.component to fetch the app-wide providers, so the field must
            // be assigned first; with the two lines swapped initialize would see a null component.
            this.component = appComponent;
            initialize(presenterFactoryParam, fragmentParam);
        }
    }

    /**
     * Provider graph for ComposeOrderFixedInsuranceFragment: block from the fixed-insurance
     * presenter factory and the fragment, then a scoped provider built from that block plus order
     * and survey providers.
     */
    private static final class FixedInsuranceFragmentInjector
            implements FixedInsuranceFragmentSubcomponent {
        private Provider fragmentProvider;
        private Provider blockProvider;
        private Provider membersInjector;

        private final FixedInsuranceFragmentInjector self = this;

        private final AppComponentImpl component;

        private void initialize(
                FixedInsurancePresenterFactory presenterFactoryParam,
                ComposeOrderFixedInsuranceFragment fragmentParam) {

            // Same effect as the inline assignment used by the other injectors; it must run before
            // blockProvider, which takes it as input.
            fragmentProvider = InstanceFactory.create(fragmentParam);
            blockProvider =
                    DoubleCheck.provider(
                            ComposeOrderBlockFactory.create(
                                    presenterFactoryParam, fragmentProvider));
            // Depends on blockProvider, so it must stay after the assignment above; the app-wide
            // inputs are passed as providers and are not resolved until this provider's first
            // get().
            membersInjector =
                    DoubleCheck.provider(
                            FixedInsurancePresenterFactory_CreatePresenterFactory.create(
                                    presenterFactoryParam,
                                    blockProvider,
                                    AppComponentImpl.getStandaloneSurveyFragmentProvider(component),
                                    AppComponentImpl.getOrderRepository(component)));
        }

        private ComposeOrderFixedInsuranceFragment injectMembers(
                ComposeOrderFixedInsuranceFragment instance) {

            AndroidInjectorMembersInjector.injectAndroidInjector(
                    instance,
                    AppComponentImpl.getDispatchingAndroidInjectorOfObject(component));
            // Hands over the scoped provider rather than its value, so creating the presenter is
            // deferred to the fragment.
            ComposeOrderFixedInsuranceFragmentInjector.injectDependency(instance, membersInjector);
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectFragment((ComposeOrderFixedInsuranceFragment) instance);
        }

        public void injectFragment(ComposeOrderFixedInsuranceFragment fragment) {
            injectMembers(fragment);
        }

        private FixedInsuranceFragmentInjector(
                AppComponentImpl component,
                FixedInsurancePresenterFactory presenterFactoryParam,
                ComposeOrderFixedInsuranceFragment fragmentParam) {

            // Assigned before initialize because initialize reads this.component through the
            // AppComponentImpl accessors.
            this.component = component;
            initialize(presenterFactoryParam, fragmentParam);
        }
    }

    /**
     * Provider graph for ComposeOrderInsuranceFragmentV2. Its presenter provider takes the
     * fragment provider directly as well as through the block.
     */
    private static final class InsuranceV2FragmentInjector
            implements InsuranceFragmentSubcomponent {
        private Provider fragmentProvider;
        private Provider blockProvider;
        private Provider membersInjector;
        private final InsuranceV2FragmentInjector self = this;
        private final AppComponentImpl component;

        private void initialize(
                ComposeOrderInsurancePresenterFactoryV2 presenterFactory,
                ComposeOrderInsuranceFragmentV2 fragment) {
            // fragmentProvider is assigned during argument evaluation here and read again by the
            // next statement, so moving this assignment below it would pass null.
            blockProvider =
                    DoubleCheck.provider(
                            ComposeOrderBlockFactory.create(
                                    presenterFactory,
                                    fragmentProvider = InstanceFactory.create(fragment)));
            // Argument order follows the factory's create parameters; the providers are raw, so
            // swapping two of them would still compile and only fail or misbehave at runtime.
            membersInjector =
                    DoubleCheck.provider(
                            InsuranceV2PresenterFactory.create(
                                    presenterFactory,
                                    fragmentProvider,
                                    blockProvider,
                                    AppComponentImpl.getStandaloneSurveyFragmentProvider(component),
                                    AppComponentImpl.getOrderRepository(component)));
        }

        private ComposeOrderInsuranceFragmentV2 injectMembers(
                ComposeOrderInsuranceFragmentV2 instance) {
            AndroidInjectorMembersInjector.injectAndroidInjector(
                    instance,
                    AppComponentImpl.getDispatchingAndroidInjectorOfObject(component));
            // The fragment stores the memoized provider; repeated get() calls on it inside the
            // fragment return one presenter for this injector.
            ComposeOrderInsuranceFragmentV2Injector.injectPresenterProvider(
                    instance, membersInjector);
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectFragment((ComposeOrderInsuranceFragmentV2) instance);
        }

        public void injectFragment(ComposeOrderInsuranceFragmentV2 fragment) {
            injectMembers(fragment);
        }

        private InsuranceV2FragmentInjector(
                AppComponentImpl appComponent,
                ComposeOrderInsurancePresenterFactoryV2 presenterFactoryParam,
                ComposeOrderInsuranceFragmentV2 fragmentParam) {

            // Component set first so the initialize call can read the app-wide providers from it.
            this.component = appComponent;
            initialize(presenterFactoryParam, fragmentParam);
        }
    }

    /**
     * Provider graph for ComposeOrderInsuranceFragment. Like the V2 injector it feeds the fragment
     * provider to the presenter directly, and it also adds insurance settings; injection
     * additionally resolves a currency formatter eagerly.
     */
    private static final class InsuranceFragmentInjector
            implements ComposeOrderInsuranceFragmentSubcomponent {
        private Provider fragmentProvider;
        private Provider blockProvider;
        private Provider membersInjector;
        private final InsuranceFragmentInjector self = this;
        private final AppComponentImpl component;

        private void initialize(
                ComposeOrderInsurancePresenterFactory presenterFactory,
                ComposeOrderInsuranceFragment fragment) {
            // Inline assignment of fragmentProvider happens before the block factory is called,
            // and the statement below relies on it already being set.
            blockProvider =
                    DoubleCheck.provider(
                            ComposeOrderBlockFactory.create(
                                    presenterFactory,
                                    fragmentProvider = InstanceFactory.create(fragment)));
            // Scoped with DoubleCheck, so the block, survey, order and insurance-settings
            // providers it captures are consulted only when the first value is created.
            membersInjector =
                    DoubleCheck.provider(
                            InsurancePresenterFactory.create(
                                    presenterFactory,
                                    fragmentProvider,
                                    blockProvider,
                                    AppComponentImpl.getStandaloneSurveyFragmentProvider(component),
                                    AppComponentImpl.getOrderRepository(component),
                                    AppComponentImpl.getInsuranceSettingsProvider(component)));
        }

        private ComposeOrderInsuranceFragment injectMembers(ComposeOrderInsuranceFragment instance) {
            AndroidInjectorMembersInjector.injectAndroidInjector(
                    instance,
                    AppComponentImpl.getDispatchingAndroidInjectorOfObject(component));
            // Presenter is delivered as a provider for lazy creation, while the formatter below is
            // resolved now.
            ComposeOrderInsuranceFragmentInjector.injectPresenterProvider(
                    instance, membersInjector);
            // get() is called during injection, so the formatter exists before the fragment runs;
            // the cast fails with ClassCastException if the provider yields another type.
            ComposeOrderInsuranceFragmentInjector.injectCurrencyFormatUtils(
                    instance,
                    (CurrencyFormatUtils) AppComponentImpl.getCurrencyFormatUtilsProvider(component).get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectFragment((ComposeOrderInsuranceFragment) instance);
        }

        public void injectFragment(ComposeOrderInsuranceFragment fragment) {
            injectMembers(fragment);
        }

        private InsuranceFragmentInjector(
                AppComponentImpl appComponent,
                ComposeOrderInsurancePresenterFactory presenterFactoryParam,
                ComposeOrderInsuranceFragment fragmentParam) {

            // Must precede initialize, which reads the component for the shared providers.
            this.component = appComponent;
            initialize(presenterFactoryParam, fragmentParam);
        }
    }

    /**
     * Provider graph for ComposeOrderMatterFragment. Its presenter provider takes the form-type
     * fragment provider and the survey provider instead of order data.
     */
    private static final class MatterFragmentInjector
            implements MatterFragmentSubcomponent {
        private Provider fragmentProvider;
        private Provider blockProvider;
        private Provider membersInjector;
        private final MatterFragmentInjector self = this;
        private final AppComponentImpl component;

        private void initialize(
                ComposeOrderMatterPresenterFactory presenterFactory,
                ComposeOrderMatterFragment fragment) {
            // fragmentProvider is set inline for the block factory; this injector's presenter
            // provider does not take it directly.
            blockProvider =
                    DoubleCheck.provider(
                            ComposeOrderBlockFactory.create(
                                    presenterFactory,
                                    fragmentProvider = InstanceFactory.create(fragment)));
            // Depends on blockProvider, so it stays second; the form-type fragment provider comes
            // from the component, so it is not this injector's own fragment.
            membersInjector =
                    DoubleCheck.provider(
                            ComposeOrderMatterPresenterFactory_BindComposeOrderMatterPresenterFactory.create(
                                    presenterFactory,
                                    blockProvider,
                                    AppComponentImpl.composeOrderFormTypeFragmentProvider(component),
                                    AppComponentImpl.getStandaloneSurveyFragmentProvider(component)));
        }

        private ComposeOrderMatterFragment injectMembers(ComposeOrderMatterFragment instance) {
            AndroidInjectorMembersInjector.injectAndroidInjector(
                    instance,
                    AppComponentImpl.getDispatchingAndroidInjectorOfObject(component));
            // Stores the memoized provider in the fragment through the injectPresenter helper.
            ComposeOrderMatterFragmentMembersInjector.injectPresenter(instance, membersInjector);
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectFragment((ComposeOrderMatterFragment) instance);
        }

        public void injectFragment(ComposeOrderMatterFragment fragment) {
            injectMembers(fragment);
        }

        private MatterFragmentInjector(
                AppComponentImpl appComponent,
                ComposeOrderMatterPresenterFactory presenterFactoryParam,
                ComposeOrderMatterFragment fragmentParam) {

            // Component assigned before initialize reads it.
            this.component = appComponent;
            initialize(presenterFactoryParam, fragmentParam);
        }
    }

    /**
     * Provider graph for ComposeOrderSpaceFragment. Its presenter provider uses only per-screen
     * providers, none from the component, though injection still sets the dispatching injector
     * from the component.
     */
    private static final class SpaceFragmentInjector
            implements SpaceFragmentSubcomponent {
        private Provider fragmentProvider;
        private Provider blockProvider;
        private Provider membersInjector;
        private final SpaceFragmentInjector self = this;
        private final AppComponentImpl component;

        private void initialize(
                ComposeOrderSpacePresenterFactory presenterFactory,
                ComposeOrderSpaceFragment fragment) {
            // Assigns fragmentProvider inline before the block factory call; the next statement
            // reads it.
            blockProvider =
                    DoubleCheck.provider(
                            ComposeOrderBlockFactory.create(
                                    presenterFactory,
                                    fragmentProvider = InstanceFactory.create(fragment)));
            // Needs both fragmentProvider and blockProvider, so it must come after the assignment
            // above; scoped so the value is built once per injector.
            membersInjector =
                    DoubleCheck.provider(
                            ComposeOrderSpacePresenter_Factory.create(
                                    presenterFactory, fragmentProvider, blockProvider));
        }

        private ComposeOrderSpaceFragment injectMembers(ComposeOrderSpaceFragment instance) {
            AndroidInjectorMembersInjector.injectAndroidInjector(
                    instance,
                    AppComponentImpl.getDispatchingAndroidInjectorOfObject(component));
            // The fragment gets the provider, so creating the value waits until the fragment asks
            // for it.
            ComposeOrderSpaceFragmentInjector.injectProvider(instance, membersInjector);
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectFragment((ComposeOrderSpaceFragment) instance);
        }

        public void injectFragment(ComposeOrderSpaceFragment fragment) {
            injectMembers(fragment);
        }

        private SpaceFragmentInjector(
                AppComponentImpl appComponent,
                ComposeOrderSpacePresenterFactory presenterFactoryParam,
                ComposeOrderSpaceFragment fragmentParam) {

            // Set first because the inject path later reads the component for the dispatching
            // injector.
            this.component = appComponent;
            initialize(presenterFactoryParam, fragmentParam);
        }
    }

    /**
     * Provider graph for ComposeOrderRouteOptimizationFragment: block from the route-optimization
     * presenter factory, then a scoped provider that also takes the survey provider and the
     * fragment itself.
     */
    private static final class RouteOptimizationFragmentInjector
            implements RouteOptimizationFragmentSubcomponent {
        private Provider fragmentProvider;
        private Provider blockProvider;
        private Provider membersInjector;
        private final RouteOptimizationFragmentInjector self = this;
        private final AppComponentImpl component;

        private void initialize(
                RouteOptimizationPresenterFactory presenterFactory,
                ComposeOrderRouteOptimizationFragment fragment) {
            // fragmentProvider is assigned while this argument list is evaluated, so it is ready
            // for the statement below.
            blockProvider =
                    DoubleCheck.provider(
                            ComposeOrderBlockFactory.create(
                                    presenterFactory,
                                    fragmentProvider = InstanceFactory.create(fragment)));
            // Here the fragment provider is the last argument, unlike the insurance injectors;
            // with raw Provider types the order must match the factory's create signature by hand.
            membersInjector =
                    DoubleCheck.provider(
                            RouteOptimizationPresenter_Factory.create(
                                    presenterFactory,
                                    blockProvider,
                                    AppComponentImpl.getStandaloneSurveyFragmentProvider(component),
                                    fragmentProvider));
        }

        private ComposeOrderRouteOptimizationFragment injectMembers(
                ComposeOrderRouteOptimizationFragment instance) {
            AndroidInjectorMembersInjector.injectAndroidInjector(
                    instance,
                    AppComponentImpl.getDispatchingAndroidInjectorOfObject(component));
            // Passes the memoized provider, deferring creation to the fragment.
            ComposeOrderRouteOptimizationFragmentInjector.injectPresenterProvider(
                    instance, membersInjector);
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectFragment((ComposeOrderRouteOptimizationFragment) instance);
        }

        public void injectFragment(ComposeOrderRouteOptimizationFragment fragment) {
            injectMembers(fragment);
        }

        private RouteOptimizationFragmentInjector(
                AppComponentImpl appComponent,
                RouteOptimizationPresenterFactory presenterFactoryParam,
                ComposeOrderRouteOptimizationFragment fragmentParam) {

            // Component set before initialize, which reads the survey provider from it.
            this.component = appComponent;
            initialize(presenterFactoryParam, fragmentParam);
        }
    }

    /**
     * Provider graph for ComposeOrderAddAddressFragment: block from the add-address presenter
     * factory and the fragment, then a scoped provider that adds only the survey provider.
     */
    private static final class AddAddressFragmentInjector
            implements AddAddressFragmentSubcomponent {
        private Provider fragmentProvider;
        private Provider blockProvider;
        private Provider membersInjector;
        private final AddAddressFragmentInjector self = this;
        private final AppComponentImpl component;

        private void initialize(
                ComposeOrderAddAddressPresenterFactory presenterFactory,
                ComposeOrderAddAddressFragment fragment) {
            // fragmentProvider is set inline and used only by the block factory in this injector.
            blockProvider =
                    DoubleCheck.provider(
                            ComposeOrderBlockFactory.create(
                                    presenterFactory,
                                    fragmentProvider = InstanceFactory.create(fragment)));
            // Built after blockProvider, which it takes as input; DoubleCheck memoizes the value
            // for this injector.
            membersInjector =
                    DoubleCheck.provider(
                            AddAddressPresenterFactory.create(
                                    presenterFactory,
                                    blockProvider,
                                    AppComponentImpl.getStandaloneSurveyFragmentProvider(component)));
        }

        private ComposeOrderAddAddressFragment injectMembers(
                ComposeOrderAddAddressFragment instance) {
            AndroidInjectorMembersInjector.injectAndroidInjector(
                    instance,
                    AppComponentImpl.getDispatchingAndroidInjectorOfObject(component));
            // The fragment receives a provider, so the value is created on its first get().
            ComposeOrderAddAddressFragmentInjector.injectPresenterProvider(
                    instance, membersInjector);
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectFragment((ComposeOrderAddAddressFragment) instance);
        }

        public void injectFragment(ComposeOrderAddAddressFragment fragment) {
            injectMembers(fragment);
        }

        private AddAddressFragmentInjector(
                AppComponentImpl appComponent,
                ComposeOrderAddAddressPresenterFactory presenterFactoryParam,
                ComposeOrderAddAddressFragment fragmentParam) {

            // Assigned first because initialize reads the component.
            this.component = appComponent;
            initialize(presenterFactoryParam, fragmentParam);
        }
    }

    /**
     * Provider graph for ComposeOrderAddressFragment, the widest here. Besides the block, it
     * builds an address provider from the same factory and fragment and feeds both, along with
     * many app-wide providers, into one scoped provider.
     */
    private static final class AddressFragmentInjector
            implements AddressFragmentSubcomponent {
        private Provider fragmentProvider;
        private Provider blockProvider;
        /**
         * Built from the factory and fragment; used only as an input to the scoped provider below.
         */
        private Provider addressProvider;
        private Provider membersInjector;
        private final AddressFragmentInjector self = this;
        private final AppComponentImpl component;

        private void initialize(ComposeOrderAddressFactory factoryParam, ComposeOrderAddressFragment fragmentParam) {
            // fragmentProvider is assigned inline here; the address provider and the scoped
            // provider below both read it, so this statement must come first.
            blockProvider =
                    DoubleCheck.provider(
                            ComposeOrderBlockFactory.create(
                                    factoryParam,
                                    fragmentProvider = InstanceFactory.create(fragmentParam)));
            // Not wrapped in DoubleCheck, so this class adds no memoization to it; any caching
            // depends on AddressProviderFactory.
            addressProvider =
                    AddressProviderFactory.create(
                                    factoryParam, fragmentProvider);
            // Seventeen other providers follow the factory argument, all raw, so the order must
            // match AddressPresenterFactory.create exactly; a swap between two providers compiles
            // and only shows at runtime. It must come after both blockProvider and
            // addressProvider.
            membersInjector =
                    DoubleCheck.provider(
                            AddressPresenterFactory.create(
                                    factoryParam,
                                    fragmentProvider,
                                    blockProvider,
                                    AppComponentImpl.getInitializationProvider(component),
                                    AppComponentImpl.getAddressSearchProvider(component),
                                    AppComponentImpl.getPlacesProvider(component),
                                    AppComponentImpl.getDocumentProvider(component),
                                    AppComponentImpl.getSessionProvider(component),
                                    AppComponentImpl.getOptimizeRouteProgressDialogFragmentProvider(component),
                                    AppComponentImpl.getWebViewProvider(component),
                                    AppComponentImpl.getStandaloneSurveyFragmentProvider(component),
                                    AppComponentImpl.getLocationProvider(component),
                                    AppComponentImpl.getCountrySettingsProvider(component),
                                    addressProvider,
                                    AppComponentImpl.getInsuranceSettingsProvider(component),
                                    AppComponentImpl.getOrderRepository(component),
                                    AppComponentImpl.getContactsProvider(component),
                                    AppComponentImpl.getFeatureTogglesProvider(component),
                                    AppComponentImpl.composeOrderFormTypeFragmentProvider(component)));
        }

        private ComposeOrderAddressFragment injectMembers(ComposeOrderAddressFragment instance) {
            AndroidInjectorMembersInjector.injectAndroidInjector(
                    instance,
                    AppComponentImpl.getDispatchingAndroidInjectorOfObject(component));
            // DeviceSettings is resolved eagerly with get(), while the presenter below stays a
            // lazy provider.
            ComposeOrderAddressFragmentBinder.injectDeviceSettings(
                    instance, (DeviceSettings) AppComponentImpl.getDeviceSettingsProvider(component).get());
            // The memoized provider, so the fragment's repeated get() calls return one value for
            // this injector.
            ComposeOrderAddressFragmentBinder.injectPresenterProvider(instance, membersInjector);
            // GeoProvider is also resolved now; a provider yielding another type fails this cast
            // with ClassCastException.
            ComposeOrderAddressFragmentBinder.injectGeoProvider(
                    instance, (GeoProvider) AppComponentImpl.getGeoProvider(component).get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectFragment((ComposeOrderAddressFragment) instance);
        }

        public void injectFragment(ComposeOrderAddressFragment fragment) {
            injectMembers(fragment);
        }

        private AddressFragmentInjector(
                AppComponentImpl appComponent,
                ComposeOrderAddressFactory factoryParam,
                ComposeOrderAddressFragment fragmentParam) {

            // Component set before initialize, which reads most of its providers.
            this.component = appComponent;
            initialize(factoryParam, fragmentParam);
        }
    }

    /**
     * Provider graph for ComposeOrderPaymentAddressFragment: block from the payment-address
     * presenter factory and the fragment, then a scoped provider with the survey provider.
     */
    private static final class PaymentAddressFragmentInjector
            implements PaymentAddressFragmentSubcomponent {
        private Provider fragmentProvider;
        private Provider blockProvider;
        private Provider membersInjector;
        private final PaymentAddressFragmentInjector self = this;
        private final AppComponentImpl component;

        private void initialize(
                ComposeOrderPaymentAddressPresenterFactory presenterFactory,
                ComposeOrderPaymentAddressFragment fragment) {
            // Inline assignment sets fragmentProvider before the block factory runs.
            blockProvider =
                    DoubleCheck.provider(
                            ComposeOrderBlockFactory.create(
                                    presenterFactory,
                                    fragmentProvider = InstanceFactory.create(fragment)));
            // Depends on blockProvider, so it must stay second; memoized once per injector.
            membersInjector =
                    DoubleCheck.provider(
                            PaymentAddressPresenterFactory.create(
                                    presenterFactory,
                                    blockProvider,
                                    AppComponentImpl.getStandaloneSurveyFragmentProvider(component)));
        }

        private ComposeOrderPaymentAddressFragment injectMembers(
                ComposeOrderPaymentAddressFragment instance) {
            AndroidInjectorMembersInjector.injectAndroidInjector(
                    instance,
                    AppComponentImpl.getDispatchingAndroidInjectorOfObject(component));
            // The helper is named injectRouter, but the value passed is this injector's scoped
            // provider from initialize.
            ComposeOrderPaymentAddressFragmentInjector.injectRouter(instance, membersInjector);
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectFragment((ComposeOrderPaymentAddressFragment) instance);
        }

        public void injectFragment(ComposeOrderPaymentAddressFragment fragment) {
            injectMembers(fragment);
        }

        private PaymentAddressFragmentInjector(
                AppComponentImpl appComponent,
                ComposeOrderPaymentAddressPresenterFactory presenterFactoryParam,
                ComposeOrderPaymentAddressFragment fragmentParam) {

            // Component is assigned before initialize, which reads the survey provider from it.
            this.component = appComponent;
            initialize(presenterFactoryParam, fragmentParam);
        }
    }
}

/*
 * Wires screen objects to their dependencies in two stages. Factory classes hold the shared
 * AppComponentImpl and, given one fragment or activity, check it for null and return an injector
 * for it. Each injector's inject(Object) casts the instance and hands it to injectMembers, which
 * writes values into it through static member-injector helpers. Injectors for presenter-backed
 * fragments build a provider chain once in their constructor: a provider of the fragment itself, a
 * dependency factory and a presenter binder feed a DoubleCheck-cached presenter provider. Every
 * injector constructor stores the component before anything reads it, and a factory's build must
 * run before the resulting injector's inject.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.login_ui.LoginFlowFragment;
import com.zenberel.delivery.client.login_ui.LoginFragment;
import com.zenberel.delivery.client.login_ui.person.LoginPersonFragment;
import com.zenberel.delivery.client.login_ui.store.LoginStoreFragment;
import com.zenberel.delivery.client.ui.about.AboutActivity;
import com.zenberel.delivery.client.ui.about.AboutFragment;
import com.zenberel.delivery.client.ui.app_report.AppReportActivity;
import com.zenberel.delivery.client.ui.orders.geo_link_address.address.type.AddressTypeFragment;
import com.zenberel.delivery.client.ui.orders.geo_link_address.address.type.AddressTypePresentationModule;
import com.zenberel.delivery.client.ui.recipient_point_detail.DetailRecipientPointActivity;
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointErrorFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.DetailRecipientPointLegendFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowFragment;
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment;
import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;

// Dependency graph wiring: subcomponent factories create injectors that fill fragments and activities.
public abstract class DaggerAppComponent {

    /**
     * Injector returned by HostSubcomponentFactory for WebViewFragment2. Its only work is giving
     * the host the component's AndroidInjector, which is looked up again on each injection rather
     * than kept in a field.
     */
    private static final class HostMembersInjector implements com.zenberel.delivery.client.di.SplashInjector {
        private final HostMembersInjector self = this;
        private final AppComponentImpl component;

        /**
         * Delegates to InjectableFragment_MembersInjector and returns the same host object it
         * received, changed only in that one member.
         */
        private delivery.screens.WebViewFragment2 injectWebViewFragment2(delivery.screens.WebViewFragment2 host) {
            injection.InjectableFragment_MembersInjector.injectAndroidInjector(host, AppComponentImpl.androidInjector(component));
            return host;
        }

        /**
         * Untyped entry point. Any object that is not a WebViewFragment2 fails here with
         * ClassCastException before any member is written, so only matching instances may be
         * routed to this injector.
         */
        @Override
        public void inject(Object instance) {
            injectMembers((delivery.screens.WebViewFragment2) instance);
        }

        /**
         * Typed entry point. The returned host is discarded because injection works by changing
         * the passed object in place.
         */
        public void injectMembers(delivery.screens.WebViewFragment2 host) {
            injectWebViewFragment2(host);
        }

        /**
         * Only the component is kept, and the host argument is not read. Every dependency is
         * fetched from the component during injectMembers, so the injector holds no per-screen
         * state of its own.
         */
        private HostMembersInjector(AppComponentImpl component, delivery.screens.WebViewFragment2 host) {
            this.component = component;
        }
    }

    /**
     * Injector for ApiUrlFragment. Besides the AndroidInjector it sets a Country and a
     * SessionManager, each obtained by calling get() on a component provider at the moment of
     * injection. The fragment therefore sees what those providers return at that time, not when
     * the injector was built.
     */
    private static final class ApiUrlFragmentInjector implements com.zenberel.delivery.client.di.ApiUrlFragmentMembersInjector {
        private final ApiUrlFragmentInjector self = this;
        private final AppComponentImpl component;

        /**
         * The three setter calls do not depend on each other. If a later get() throws, the members
         * set earlier stay on the fragment and the rest are left unset.
         */
        private ApiUrlFragment injectApiUrlFragment(ApiUrlFragment fragment) {
            injection.InjectableFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.androidInjector(component));
            // The providers are raw javax.inject.Provider, so get() yields Object and the cast is
            // required. A provider returning another type would throw ClassCastException at this
            // line.
            com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragmentHelper.injectCountry(fragment,
                    (Country) AppComponentImpl.countryProvider(component).get());
            // Same pattern for the session manager, again written through ApiUrlFragmentHelper
            // rather than a generic member injector.
            com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragmentHelper.injectSession(fragment,
                    (ru.mibetec.base.model.session.SessionManager) AppComponentImpl.sessionManagerProvider(component).get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectMembers((ApiUrlFragment) instance);
        }

        public void injectMembers(ApiUrlFragment fragment) {
            injectApiUrlFragment(fragment);
        }

        /**
         * The fragment argument is not read. Injection targets whichever instance is later passed
         * to injectMembers.
         */
        private ApiUrlFragmentInjector(AppComponentImpl component, ApiUrlFragment fragment) {
            this.component = component;
        }
    }

    /**
     * Factory for AddressesFragment injectors. create(Object) is the untyped entry used through
     * the AndroidInjector factory interface, and build is the typed form it forwards to after a
     * cast that throws ClassCastException for other types.
     */
    private static final class AddressesFragmentSubcomponentFactory
            implements com.zenberel.delivery.client.ui.tracking_link_ui.AddressesSubcomponent.Builder {
        private final AppComponentImpl component;

        @Override
        public dagger.android.AndroidInjector create(Object instance) {
            return build((AddressesFragment) instance);
        }

        public com.zenberel.delivery.client.ui.tracking_link_ui.AddressesSubcomponent build(AddressesFragment fragment) {
            // Preconditions.checkNotNull throws NullPointerException on a null fragment, so a null
            // never reaches the subcomponent constructor.
            dagger.internal.Preconditions.checkNotNull(fragment);
            // A new AddressesPresentationModule is made on each build call, so two fragments never
            // share a module instance through this factory.
            return new AddressesFragmentSubcomponentImpl(component,
                    new com.zenberel.delivery.client.ui.tracking_link_ui.AddressesPresentationModule(), fragment);
        }

        private AddressesFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for AddressTypeFragment, returning its injector typed as Screen. It uses the same
     * cast, null check and construct steps as the other factories.
     */
    private static final class AddressTypeFragmentSubcomponentFactory implements com.zenberel.delivery.client.di.Screen.Builder {
        private final AppComponentImpl component;

        @Override
        public dagger.android.AndroidInjector create(Object instance) {
            return build((AddressTypeFragment) instance);
        }

        public com.zenberel.delivery.client.di.Screen build(AddressTypeFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            // Each call supplies a fresh AddressTypePresentationModule together with the component
            // and the fragment.
            return new AddressTypeSubcomponentImpl(component, new AddressTypePresentationModule(), fragment);
        }

        private AddressTypeFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for the imported base-library WebViewFragment. WebViewFragment2 is a different type,
     * handled by HostSubcomponentFactory.
     */
    private static final class WebViewSubcomponentFactory implements com.zenberel.delivery.client.di.OrderScreenInjector.Builder {
        private final AppComponentImpl component;

        @Override
        public dagger.android.AndroidInjector create(Object instance) {
            return build((WebViewFragment) instance);
        }

        public com.zenberel.delivery.client.di.OrderScreenInjector build(WebViewFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            // A fresh WebViewPresentationModule is created for every fragment passed in.
            return new WebViewFragmentSubcomponent(component, new WebViewPresentationModule(), fragment);
        }

        private WebViewSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for WebViewFragment2 hosts. Unlike the factories above, it passes no module, because
     * HostMembersInjector's constructor takes only the component and the host.
     */
    private static final class HostSubcomponentFactory implements com.zenberel.delivery.client.di.SplashInjector.Builder {
        private final AppComponentImpl component;

        @Override
        public dagger.android.AndroidInjector create(Object instance) {
            return build((delivery.screens.WebViewFragment2) instance);
        }

        public com.zenberel.delivery.client.di.SplashInjector build(delivery.screens.WebViewFragment2 host) {
            dagger.internal.Preconditions.checkNotNull(host);
            // A new injector is built on every call, even for the same host instance; nothing is
            // cached in this factory.
            return new HostMembersInjector(component, host);
        }

        private HostSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for AppReportActivity. It hands the non-null activity straight to
     * AppReportActivityInjector, with no module argument.
     */
    private static final class AppReportSubcomponentFactory implements com.zenberel.delivery.client.di.AppReportSubcomponent.Builder {
        private final AppComponentImpl component;

        @Override
        public dagger.android.AndroidInjector create(Object instance) {
            return build((AppReportActivity) instance);
        }

        public com.zenberel.delivery.client.di.AppReportSubcomponent build(AppReportActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new AppReportActivityInjector(component, activity);
        }

        private AppReportSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for AboutFragment. An AboutPresenterFactory is created on each build call and passed
     * in, so each injector built here gets its own presenter factory.
     */
    private static final class AboutFragmentSubcomponentFactory
            implements com.zenberel.delivery.client.di.AboutFragmentSubcomponent.Builder {
        private final AppComponentImpl component;

        @Override
        public dagger.android.AndroidInjector create(Object instance) {
            return build((AboutFragment) instance);
        }

        public com.zenberel.delivery.client.di.AboutFragmentSubcomponent build(AboutFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new AboutFragmentInjector(component, new com.zenberel.delivery.client.ui.about.AboutPresenterFactory(), fragment);
        }

        private AboutFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for AboutActivity, following the same steps: null check first, then construction
     * with only the component and the activity.
     */
    private static final class AboutActivitySubcomponentFactory
            implements com.zenberel.delivery.client.di.AboutActivitySubcomponent.Builder {
        private final AppComponentImpl component;

        @Override
        public dagger.android.AndroidInjector create(Object instance) {
            return build((AboutActivity) instance);
        }

        public com.zenberel.delivery.client.di.AboutActivitySubcomponent build(AboutActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new AboutActivityInjector(component, activity);
        }

        private AboutActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injector for LoginStoreFragment. initialize builds its provider fields once as a chain. The
     * fragment provider feeds the presenter binder, and the binder, the dependency factory and
     * component providers feed the presenter factory, which is wrapped so that one injector yields
     * at most one presenter factory object.
     */
    private static final class LoginStoreFragmentInjector implements com.zenberel.delivery.client.login_ui.LoginStoreSubcomponent {
        /**
         * Wraps the exact fragment instance passed to the constructor; every get() on it returns
         * that object.
         */
        private javax.inject.Provider fragmentProvider;
        private javax.inject.Provider presenterBinderProvider;
        private javax.inject.Provider dependencyFactoryProvider;
        private javax.inject.Provider presenterProvider;
        private final LoginStoreFragmentInjector self = this;
        private final AppComponentImpl component;

        /**
         * Order matters here. fragmentProvider is assigned inside the argument list, which Java
         * evaluates before PresenterBinder_Factory.create runs. presenterBinderProvider and
         * dependencyFactoryProvider are read by value when the presenter factory is created, so
         * moving that last statement earlier would pass nulls into it.
         */
        private void initialize(com.zenberel.delivery.client.login_ui.store.LoginStorePresenterFactory presenterFactory,
                LoginStoreFragment fragment) {
            presenterBinderProvider = presentation.PresenterBinder_Factory.create(presenterFactory,
                    fragmentProvider = dagger.internal.InstanceFactory.create(fragment));
            // The dependency factory draws on the chat builder, resource manager and country
            // providers from the component. Every injector in this class that builds a dependency
            // factory uses these same three.
            dependencyFactoryProvider = presentation.DependencyFactory_Factory.create(AppComponentImpl.chatBuilderProvider(component),
                    AppComponentImpl.resourceManagerProvider(component), AppComponentImpl.countryProvider(component));
            // DoubleCheck.provider caches the first object produced by
            // LoginStorePresenterFactory2_Factory, and later get() calls return that same object.
            // The store-login repository and the auth service wrapper come straight from the
            // component.
            presenterProvider = dagger.internal.DoubleCheck.provider(
                    com.zenberel.delivery.client.login_ui.store.LoginStorePresenterFactory2_Factory.create(presenterFactory,
                            presenterBinderProvider, AppComponentImpl.storeLoginRepositoryProvider(component),
                            dependencyFactoryProvider, AppComponentImpl.authServiceWrapperProvider(component)));
        }

        /**
         * The fragment receives presenterProvider itself rather than a presenter, so nothing in
         * the chain is created until the fragment first calls get().
         */
        private LoginStoreFragment injectLoginStoreFragment(LoginStoreFragment fragment) {
            ru.mibetec.base.ui.base.BaseFragment_MembersInjector.injectAndroidInjector(fragment,
                    AppComponentImpl.androidInjector(component));
            ru.mibetec.base.ui.base.BaseFragment_MembersInjector.injectViewModelFactory(fragment, presenterProvider);
            return fragment;
        }

        /**
         * Throws ClassCastException for any instance that is not a LoginStoreFragment.
         */
        @Override
        public void inject(Object instance) {
            injectMembers((LoginStoreFragment) instance);
        }

        public void injectMembers(LoginStoreFragment fragment) {
            injectLoginStoreFragment(fragment);
        }

        /**
         * component is assigned before initialize runs, because initialize passes it to the
         * AppComponentImpl accessors. Swapping these two lines would hand those accessors a null
         * component.
         */
        private LoginStoreFragmentInjector(AppComponentImpl component,
                com.zenberel.delivery.client.login_ui.store.LoginStorePresenterFactory presenterFactory,
                LoginStoreFragment fragment) {
            this.component = component;
            initialize(presenterFactory, fragment);
        }
    }

    /**
     * Injector for LoginPersonFragment. It has the same chain shape as the store variant, but the
     * presenter factory takes nine inputs, adding a login-person dependency, two router adapters
     * and service availability to the person-login repository and the auth service wrapper.
     */
    private static final class LoginPersonFragmentInjector implements com.zenberel.delivery.client.login_ui.LoginPersonSubcomponent {
        private javax.inject.Provider fragmentProvider;
        private javax.inject.Provider presenterBinderProvider;
        private javax.inject.Provider dependencyFactoryProvider;
        private javax.inject.Provider presenterProvider;
        private final LoginPersonFragmentInjector self = this;
        private final AppComponentImpl component;

        private void initialize(com.zenberel.delivery.client.login_ui.person.LoginPersonPresenterFactory presenterFactory,
                LoginPersonFragment fragment) {
            // Relies on the same evaluation order: fragmentProvider is set while the binder's
            // arguments are evaluated. The presenter statement must stay last because it reads
            // both fields assigned before it.
            presenterBinderProvider = presentation.PresenterBinder_Factory.create(presenterFactory,
                    fragmentProvider = dagger.internal.InstanceFactory.create(fragment));
            dependencyFactoryProvider = presentation.DependencyFactory_Factory.create(AppComponentImpl.chatBuilderProvider(component),
                    AppComponentImpl.resourceManagerProvider(component), AppComponentImpl.countryProvider(component));
            // The DoubleCheck wrapper caches per injector instance, so a newly built injector
            // starts with an empty cache and creates its own presenter factory on first use.
            presenterProvider = dagger.internal.DoubleCheck.provider(
                    com.zenberel.delivery.client.login_ui.person.LoginPersonPresenterFactory2_Factory.create(presenterFactory,
                            presenterBinderProvider, AppComponentImpl.personLoginRepositoryProvider(component),
                            dependencyFactoryProvider, AppComponentImpl.authServiceWrapperProvider(component),
                            AppComponentImpl.loginPersonDependencyProvider(component),
                            AppComponentImpl.routerCloseAdapterProvider(component),
                            AppComponentImpl.routerNavigatorAdapterProvider(component),
                            AppComponentImpl.serviceAvailabilityProvider(component)));
        }

        /**
         * Besides the two base-fragment members, the fragment gets a LoginPersonDependency written
         * directly. The same component provider also feeds the presenter factory; whether both
         * receive one shared object depends on that provider's scope, which is not set in this
         * class.
         */
        private LoginPersonFragment injectLoginPersonFragment(LoginPersonFragment fragment) {
            ru.mibetec.base.ui.base.BaseFragment_MembersInjector.injectAndroidInjector(fragment,
                    AppComponentImpl.androidInjector(component));
            ru.mibetec.base.ui.base.BaseFragment_MembersInjector.injectViewModelFactory(fragment, presenterProvider);
            // get() runs at injection time and its Object result is cast. A provider of another
            // type fails here with ClassCastException, after the base-fragment members are already
            // set.
            com.zenberel.delivery.client.login_ui.person.LoginPersonFragmentMembersInjector.injectDependencies(fragment,
                    (dependencies.LoginPersonDependency) AppComponentImpl.loginPersonDependencyProvider(component).get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectMembers((LoginPersonFragment) instance);
        }

        public void injectMembers(LoginPersonFragment fragment) {
            injectLoginPersonFragment(fragment);
        }

        /**
         * component must be set before initialize, which calls the component accessors for the
         * dependency factory and for most of the presenter's inputs.
         */
        private LoginPersonFragmentInjector(AppComponentImpl component,
                com.zenberel.delivery.client.login_ui.person.LoginPersonPresenterFactory presenterFactory,
                LoginPersonFragment fragment) {
            this.component = component;
            initialize(presenterFactory, fragment);
        }
    }

    /**
     * Injector for LoginFragment, the smallest login chain. Its presenter factory depends only on
     * the presenter factory argument, the binder and the dependency factory, with no repositories
     * or routers.
     */
    private static final class LoginFragmentInjector implements com.zenberel.delivery.client.login_ui.LoginFragmentSubcomponent {
        private javax.inject.Provider fragmentProvider;
        private javax.inject.Provider presenterBinderProvider;
        private javax.inject.Provider dependencyFactoryProvider;
        private javax.inject.Provider presenterProvider;
        private final LoginFragmentInjector self = this;
        private final AppComponentImpl component;

        private void initialize(com.zenberel.delivery.client.login_ui.LoginPresenterFactory presenterFactory, LoginFragment fragment) {
            // fragmentProvider is assigned during argument evaluation, before the binder factory
            // receives it.
            presenterBinderProvider = presentation.PresenterBinder_Factory.create(presenterFactory,
                    fragmentProvider = dagger.internal.InstanceFactory.create(fragment));
            // The parenthesized assignment stores the factory in dependencyFactoryProvider and
            // also yields it as a typed local. The presenter factory therefore receives the very
            // object the field holds.
            presentation.DependencyFactory_Factory dependencyFactory = (presentation.DependencyFactory_Factory) (dependencyFactoryProvider =
                    presentation.DependencyFactory_Factory.create(AppComponentImpl.chatBuilderProvider(component),
                            AppComponentImpl.resourceManagerProvider(component), AppComponentImpl.countryProvider(component)));
            // Only three inputs. The LoginFragment reaches the presenter only through
            // presenterBinderProvider.
            presenterProvider = dagger.internal.DoubleCheck.provider(
                    com.zenberel.delivery.client.login_ui.LoginPresenterFactory2_Factory.create(presenterFactory,
                            presenterBinderProvider, dependencyFactory));
        }

        /**
         * presenterProvider, not an instance, is injected, so the presenter is created when the
         * fragment first asks for it.
         */
        private LoginFragment injectLoginFragment(LoginFragment fragment) {
            ru.mibetec.base.ui.base.BaseFragment_MembersInjector.injectAndroidInjector(fragment,
                    AppComponentImpl.androidInjector(component));
            ru.mibetec.base.ui.base.BaseFragment_MembersInjector.injectViewModelFactory(fragment, presenterProvider);
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectMembers((LoginFragment) instance);
        }

        public void injectMembers(LoginFragment fragment) {
            injectLoginFragment(fragment);
        }

        /**
         * Stores the component first, since initialize reads it to build the dependency factory.
         */
        private LoginFragmentInjector(AppComponentImpl component,
                com.zenberel.delivery.client.login_ui.LoginPresenterFactory presenterFactory, LoginFragment fragment) {
            this.component = component;
            initialize(presenterFactory, fragment);
        }
    }

    /**
     * Injector for LoginFlowFragment. It uses no dependency factory or binder: the fragment
     * provider and the component's login flow router are the only providers feeding its cached
     * presenter factory.
     */
    private static final class LoginFlowFragmentInjector implements com.zenberel.delivery.client.login_ui.LoginFlowFragmentSubcomponent {
        private javax.inject.Provider fragmentProvider;
        private javax.inject.Provider presenterProvider;
        private final LoginFlowFragmentInjector self = this;
        private final AppComponentImpl component;

        private void initialize(com.zenberel.delivery.client.login_ui.LoginFlowPresenterFactory presenterFactory,
                LoginFlowFragment fragment) {
            // fragmentProvider is assigned as a side effect of building this argument list, which
            // is why it is the only other field initialize sets.
            presenterProvider = dagger.internal.DoubleCheck.provider(
                    com.zenberel.delivery.client.login_ui.LoginFlowPresenterFactory2_Factory.create(presenterFactory,
                            fragmentProvider = dagger.internal.InstanceFactory.create(fragment),
                            AppComponentImpl.loginFlowRouterProvider(component)));
        }

        /**
         * Only the two base-fragment members are set on the fragment; the login flow router
         * reaches the screen only through the presenter factory.
         */
        private LoginFlowFragment injectLoginFlowFragment(LoginFlowFragment fragment) {
            ru.mibetec.base.ui.base.BaseFragment_MembersInjector.injectAndroidInjector(fragment,
                    AppComponentImpl.androidInjector(component));
            ru.mibetec.base.ui.base.BaseFragment_MembersInjector.injectViewModelFactory(fragment, presenterProvider);
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectMembers((LoginFlowFragment) instance);
        }

        public void injectMembers(LoginFlowFragment fragment) {
            injectLoginFlowFragment(fragment);
        }

        /**
         * The component is stored before initialize so that loginFlowRouterProvider can read it.
         */
        private LoginFlowFragmentInjector(AppComponentImpl component,
                com.zenberel.delivery.client.login_ui.LoginFlowPresenterFactory presenterFactory, LoginFlowFragment fragment) {
            this.component = component;
            initialize(presenterFactory, fragment);
        }
    }

    /**
     * Injector for DetailRecipientPointActivity. It has no provider fields because it builds no
     * presenter. It sets ten activity members, each fetched from the component during the
     * injection call.
     */
    private static final class DetailRecipientPointActivityInjector
            implements recipientpoint.DetailRecipientPointActivitySubcomponent {
        private final DetailRecipientPointActivityInjector self = this;
        private final AppComponentImpl component;

        private DetailRecipientPointActivity injectDetailRecipientPointActivity(DetailRecipientPointActivity activity) {
            // The AndroidInjector goes in through activities.BaseActivityMembersInjector, while
            // every remaining member uses a BaseActivityInjector setter.
            activities.BaseActivityMembersInjector.injectAndroidInjector(activity, AppComponentImpl.androidInjector(component));
            // Each setter argument is a provider get() cast from Object. If a get() throws,
            // members set earlier in this method stay set and the later ones are left untouched.
            com.zenberel.delivery.client.ui.BaseActivityInjector.setChatWidget(activity,
                    (ru.mibetec.client.ui.chat.ChatWidget) AppComponentImpl.chatWidgetProvider(component).get());
            com.zenberel.delivery.client.ui.BaseActivityInjector.setInitializationStatus(activity,
                    (com.zenberel.delivery.client.model.initialization.InitializationStatus) AppComponentImpl.initializationStatusProvider(component).get());
            com.zenberel.delivery.client.ui.BaseActivityInjector.setMigrationPopupRepository(activity,
                    (ru.mibetec.model.migration_popup.MigrationPopupRepository) AppComponentImpl.migrationPopupRepositoryProvider(component).get());
            // A CountryProvider object is set on the activity itself, while the fragment injectors
            // pass the component's country provider into their dependency factory instead.
            com.zenberel.delivery.client.ui.BaseActivityInjector.setCountryProvider(activity,
                    (ru.mibetec.base.model.country.CountryProvider) AppComponentImpl.countryProviderProvider(component).get());
            com.zenberel.delivery.client.ui.BaseActivityInjector.setCaptchaState(activity,
                    (captcha.CaptchaState) AppComponentImpl.captchaStateProvider(component).get());
            com.zenberel.delivery.client.ui.BaseActivityInjector.setCaptchaService(activity,
                    (com.zenberel.delivery.client.ui.registration.captcha.CaptchaService) AppComponentImpl.captchaServiceProvider(component).get());
            // The resource provider is passed as the value AppComponentImpl.resourceProvider
            // returns, with no get() call, unlike the neighbouring setters.
            com.zenberel.delivery.client.ui.BaseActivityInjector.setResourceProvider(activity, AppComponentImpl.resourceProvider(component));
            com.zenberel.delivery.client.ui.BaseActivityInjector.setAnalyticsTracker(activity,
                    (ru.mibetec.model.analytics.systems.mibetec.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(component).get());
            // jsonStorageProvider also feeds the map flow presenter further down; whether both get
            // one object depends on that provider's scope.
            com.zenberel.delivery.client.ui.BaseActivityInjector.setJsonStorage(activity,
                    (com.talledor.base.jsonstorage.JsonStorage) AppComponentImpl.jsonStorageProvider(component).get());
            return activity;
        }

        @Override
        public void inject(Object instance) {
            injectMembers((DetailRecipientPointActivity) instance);
        }

        public void injectMembers(DetailRecipientPointActivity activity) {
            injectDetailRecipientPointActivity(activity);
        }

        /**
         * Only the component is kept; all ten values are read from it when injectMembers runs.
         */
        private DetailRecipientPointActivityInjector(AppComponentImpl component, DetailRecipientPointActivity activity) {
            this.component = component;
        }
    }

    /**
     * Injector for DetailRecipientPointErrorFragment. Its presenter factory receives the fragment
     * provider both directly and inside the presenter binder, so both paths resolve to the same
     * fragment instance.
     */
    private static final class DetailRecipientPointErrorFragmentInjector
            implements recipientpoint.DetailRecipientPointErrorFragmentSubcomponent {
        private javax.inject.Provider fragmentProvider;
        private javax.inject.Provider dependencyFactoryProvider;
        private javax.inject.Provider presenterBinderProvider;
        private javax.inject.Provider presenterProvider;
        private final DetailRecipientPointErrorFragmentInjector self = this;
        private final AppComponentImpl component;

        private void initialize(com.zenberel.delivery.client.ui.recipient_point_detail.error.PresenterFactory presenterFactory,
                DetailRecipientPointErrorFragment fragment) {
            // Built first, because the binder statement below reads this field; moving it later
            // would give the binder a null provider.
            fragmentProvider = dagger.internal.InstanceFactory.create(fragment);
            dependencyFactoryProvider = presentation.DependencyFactory_Factory.create(AppComponentImpl.chatBuilderProvider(component),
                    AppComponentImpl.resourceManagerProvider(component), AppComponentImpl.countryProvider(component));
            // The parenthesized assignment stores the binder in the field and keeps a typed local
            // of the same object for the presenter factory call.
            presentation.PresenterBinder_Factory presenterBinder = (presentation.PresenterBinder_Factory) (presenterBinderProvider =
                    presentation.PresenterBinder_Factory.create(presenterFactory, fragmentProvider));
            // Placed last because it consumes all three providers built above. DoubleCheck then
            // caches the resulting presenter factory for the life of this injector.
            presenterProvider = dagger.internal.DoubleCheck.provider(
                    com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointErrorPresenterFactory_Factory.create(
                            presenterFactory, fragmentProvider, dependencyFactoryProvider, presenterBinder));
        }

        private DetailRecipientPointErrorFragment injectDetailRecipientPointErrorFragment(DetailRecipientPointErrorFragment fragment) {
            ru.mibetec.base.ui.base.BaseFragment_MembersInjector.injectAndroidInjector(fragment,
                    AppComponentImpl.androidInjector(component));
            // Hands over the cached provider, so repeated get() calls from the fragment return one
            // presenter factory object.
            ru.mibetec.base.ui.base.BaseFragment_MembersInjector.injectViewModelFactory(fragment, presenterProvider);
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectMembers((DetailRecipientPointErrorFragment) instance);
        }

        public void injectMembers(DetailRecipientPointErrorFragment fragment) {
            injectDetailRecipientPointErrorFragment(fragment);
        }

        /**
         * The component is stored first because initialize needs it for the dependency factory
         * inputs.
         */
        private DetailRecipientPointErrorFragmentInjector(AppComponentImpl component,
                com.zenberel.delivery.client.ui.recipient_point_detail.error.PresenterFactory presenterFactory,
                DetailRecipientPointErrorFragment fragment) {
            this.component = component;
            initialize(presenterFactory, fragment);
        }
    }

    /**
     * Injector for FullscreenDetailRecipientPointFlowFragment. There is no binder: the presenter
     * factory takes the component's fullscreen router, the fragment provider and the dependency
     * factory.
     */
    private static final class FullscreenDetailRecipientPointFlowFragmentInjector
            implements recipientpoint.FullscreenDetailRecipientPointFlowFragmentSubcomponent {
        private javax.inject.Provider fragmentProvider;
        private javax.inject.Provider dependencyFactoryProvider;
        private javax.inject.Provider presenterProvider;
        private final FullscreenDetailRecipientPointFlowFragmentInjector self = this;
        private final AppComponentImpl component;

        private void initialize(
                com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowPresenterFactory presenterFactory,
                FullscreenDetailRecipientPointFlowFragment fragment) {
            // Set before the presenter statement, which reads it.
            fragmentProvider = dagger.internal.InstanceFactory.create(fragment);
            dependencyFactoryProvider = presentation.DependencyFactory_Factory.create(AppComponentImpl.chatBuilderProvider(component),
                    AppComponentImpl.resourceManagerProvider(component), AppComponentImpl.countryProvider(component));
            // Here the router comes before the fragment provider, unlike in the sibling injectors.
            // The order must match the parameters of
            // FullscreenDetailRecipientPointFlowPresenterFactory2_Factory.create, because these
            // are raw providers and a swap would still compile.
            presenterProvider = dagger.internal.DoubleCheck.provider(
                    com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowPresenterFactory2_Factory.create(
                            presenterFactory, AppComponentImpl.fullscreenRouterProvider(component), fragmentProvider,
                            dependencyFactoryProvider));
        }

        private FullscreenDetailRecipientPointFlowFragment injectFullscreenDetailRecipientPointFlowFragment(
                FullscreenDetailRecipientPointFlowFragment fragment) {
            ru.mibetec.base.ui.base.BaseFragment_MembersInjector.injectAndroidInjector(fragment,
                    AppComponentImpl.androidInjector(component));
            ru.mibetec.base.ui.base.BaseFragment_MembersInjector.injectViewModelFactory(fragment, presenterProvider);
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectMembers((FullscreenDetailRecipientPointFlowFragment) instance);
        }

        public void injectMembers(FullscreenDetailRecipientPointFlowFragment fragment) {
            injectFullscreenDetailRecipientPointFlowFragment(fragment);
        }

        /**
         * The component is assigned first since initialize reads fullscreenRouterProvider from it.
         */
        private FullscreenDetailRecipientPointFlowFragmentInjector(AppComponentImpl component,
                com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowPresenterFactory presenterFactory,
                FullscreenDetailRecipientPointFlowFragment fragment) {
            this.component = component;
            initialize(presenterFactory, fragment);
        }
    }

    /**
     * Injector for DetailRecipientPointLegendFragment. It is wired like the error-screen injector:
     * fragment provider, dependency factory, binder, then the cached presenter factory.
     */
    private static final class DetailRecipientPointLegendFragmentInjector
            implements recipientpoint.DetailRecipientPointLegendFragmentSubcomponent {
        private javax.inject.Provider fragmentProvider;
        private javax.inject.Provider dependencyFactoryProvider;
        private javax.inject.Provider presenterBinderProvider;
        private javax.inject.Provider presenterProvider;
        private final DetailRecipientPointLegendFragmentInjector self = this;
        private final AppComponentImpl component;

        private void initialize(com.zenberel.delivery.client.ui.recipient_point_detail.legend.PresenterFactory presenterFactory,
                DetailRecipientPointLegendFragment fragment) {
            // Must precede the binder statement, which reads this field.
            fragmentProvider = dagger.internal.InstanceFactory.create(fragment);
            dependencyFactoryProvider = presentation.DependencyFactory_Factory.create(AppComponentImpl.chatBuilderProvider(component),
                    AppComponentImpl.resourceManagerProvider(component), AppComponentImpl.countryProvider(component));
            // The binder is kept both in its field and as a typed local that is passed on.
            presentation.PresenterBinder_Factory presenterBinder = (presentation.PresenterBinder_Factory) (presenterBinderProvider =
                    presentation.PresenterBinder_Factory.create(presenterFactory, fragmentProvider));
            // Built last from the three providers above; the fragment provider reaches it twice,
            // directly and through the binder.
            presenterProvider = dagger.internal.DoubleCheck.provider(
                    com.zenberel.delivery.client.ui.recipient_point_detail.legend.DetailRecipientPointLegendPresenterFactory_Factory.create(
                            presenterFactory, fragmentProvider, dependencyFactoryProvider, presenterBinder));
        }

        private DetailRecipientPointLegendFragment injectDetailRecipientPointLegendFragment(DetailRecipientPointLegendFragment fragment) {
            ru.mibetec.base.ui.base.BaseFragment_MembersInjector.injectAndroidInjector(fragment,
                    AppComponentImpl.androidInjector(component));
            ru.mibetec.base.ui.base.BaseFragment_MembersInjector.injectViewModelFactory(fragment, presenterProvider);
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectMembers((DetailRecipientPointLegendFragment) instance);
        }

        public void injectMembers(DetailRecipientPointLegendFragment fragment) {
            injectDetailRecipientPointLegendFragment(fragment);
        }

        /**
         * The component is stored before initialize, which needs it for the dependency factory.
         */
        private DetailRecipientPointLegendFragmentInjector(AppComponentImpl component,
                com.zenberel.delivery.client.ui.recipient_point_detail.legend.PresenterFactory presenterFactory,
                DetailRecipientPointLegendFragment fragment) {
            this.component = component;
            initialize(presenterFactory, fragment);
        }
    }

    /**
     * Injector for DetailRecipientPointFragment. Its presenter gets nine inputs, including the
     * recipient point and data repositories, chat, a form-type-unavailable fragment provider, the
     * session store and the session.
     */
    private static final class DetailRecipientPointFragmentInjector
            implements recipientpoint.DetailRecipientPointFragmentSubcomponent {
        private javax.inject.Provider fragmentProvider;
        private javax.inject.Provider dependencyFactoryProvider;
        private javax.inject.Provider presenterProvider;
        private final DetailRecipientPointFragmentInjector self = this;
        private final AppComponentImpl component;

        private void initialize(
                com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointPresenterFactory presenterFactory,
                DetailRecipientPointFragment fragment) {
            // Assigned first because the presenter statement reads it.
            fragmentProvider = dagger.internal.InstanceFactory.create(fragment);
            // Same assignment-as-expression step: the field and the typed local hold one
            // dependency factory.
            presentation.DependencyFactory_Factory dependencyFactory = (presentation.DependencyFactory_Factory) (dependencyFactoryProvider =
                    presentation.DependencyFactory_Factory.create(AppComponentImpl.chatBuilderProvider(component),
                            AppComponentImpl.resourceManagerProvider(component), AppComponentImpl.countryProvider(component)));
            // All inputs are providers, so none of the repositories or session objects is
            // requested until the presenter is first obtained through presenterProvider.
            presenterProvider = dagger.internal.DoubleCheck.provider(
                    com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointPresenter_Factory.create(
                            presenterFactory, fragmentProvider, dependencyFactory,
                            AppComponentImpl.recipientPointRepositoryProvider(component),
                            AppComponentImpl.dataRepositoryProvider(component), AppComponentImpl.chatProvider(component),
                            AppComponentImpl.formTypeUnavailableFragmentProvider(component),
                            AppComponentImpl.sessionStoreProvider(component), AppComponentImpl.sessionProvider(component)));
        }

        private DetailRecipientPointFragment injectDetailRecipientPointFragment(DetailRecipientPointFragment fragment) {
            ru.mibetec.base.ui.base.BaseFragment_MembersInjector.injectAndroidInjector(fragment,
                    AppComponentImpl.androidInjector(component));
            ru.mibetec.base.ui.base.BaseFragment_MembersInjector.injectViewModelFactory(fragment, presenterProvider);
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectMembers((DetailRecipientPointFragment) instance);
        }

        public void injectMembers(DetailRecipientPointFragment fragment) {
            injectDetailRecipientPointFragment(fragment);
        }

        /**
         * The component must be set before initialize, which calls six component accessors for the
         * presenter alone.
         */
        private DetailRecipientPointFragmentInjector(AppComponentImpl component,
                com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointPresenterFactory presenterFactory,
                DetailRecipientPointFragment fragment) {
            this.component = component;
            initialize(presenterFactory, fragment);
        }
    }

    /**
     * Injector for DetailRecipientPointMapFlowFragment. Its presenter factory takes the map
     * router, the session store and session, a registration survey fragment provider, the
     * recipient point repository and JSON storage, along with the fragment provider and the
     * dependency factory.
     */
    private static final class DetailRecipientPointMapFlowFragmentInjector
            implements recipientpoint.DetailRecipientPointMapFlowFragmentSubcomponent {
        private javax.inject.Provider fragmentProvider;
        private javax.inject.Provider dependencyFactoryProvider;
        private javax.inject.Provider presenterProvider;
        private final DetailRecipientPointMapFlowFragmentInjector self = this;
        private final AppComponentImpl component;

        private void initialize(
                com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapPresenterFactory presenterFactory,
                DetailRecipientPointMapFlowFragment fragment) {
            // Must be set before the presenter statement reads it.
            fragmentProvider = dagger.internal.InstanceFactory.create(fragment);
            dependencyFactoryProvider = presentation.DependencyFactory_Factory.create(AppComponentImpl.chatBuilderProvider(component),
                    AppComponentImpl.resourceManagerProvider(component), AppComponentImpl.countryProvider(component));
            // recipientPointRepositoryProvider is also used by the detail fragment injector above;
            // whether they share an instance depends on that provider's scope. Argument order must
            // match MapFlowPresenterFactory_Factory.create, because the raw providers are not
            // type-checked against each other.
            presenterProvider = dagger.internal.DoubleCheck.provider(
                    com.zenberel.delivery.client.ui.recipient_point_detail.map.MapFlowPresenterFactory_Factory.create(presenterFactory,
                            fragmentProvider, AppComponentImpl.mapRouterProvider(component),
                            AppComponentImpl.sessionStoreProvider(component), AppComponentImpl.sessionProvider(component),
                            dependencyFactoryProvider, AppComponentImpl.registrationSurveyFragmentProvider(component),
                            AppComponentImpl.recipientPointRepositoryProvider(component),
                            AppComponentImpl.jsonStorageProvider(component)));
        }

        private DetailRecipientPointMapFlowFragment injectDetailRecipientPointMapFlowFragment(
                DetailRecipientPointMapFlowFragment fragment) {
            ru.mibetec.base.ui.base.BaseFragment_MembersInjector.injectAndroidInjector(fragment,
                    AppComponentImpl.androidInjector(component));
            ru.mibetec.base.ui.base.BaseFragment_MembersInjector.injectViewModelFactory(fragment, presenterProvider);
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectMembers((DetailRecipientPointMapFlowFragment) instance);
        }

        public void injectMembers(DetailRecipientPointMapFlowFragment fragment) {
            injectDetailRecipientPointMapFlowFragment(fragment);
        }

        /**
         * The component is stored before initialize, which draws every non-fragment input from it.
         */
        private DetailRecipientPointMapFlowFragmentInjector(AppComponentImpl component,
                com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapPresenterFactory presenterFactory,
                DetailRecipientPointMapFlowFragment fragment) {
            this.component = component;
            initialize(presenterFactory, fragment);
        }
    }

    /**
     * Injector for DetailRecipientPointFlowFragment. It uses no dependency factory or binder: the
     * presenter factory combines the fragment provider with the component's flow router, session
     * and flow state.
     */
    private static final class DetailRecipientPointFlowFragmentInjector
            implements recipientpoint.DetailRecipientPointFlowFragmentSubcomponent {
        private javax.inject.Provider fragmentProvider;
        private javax.inject.Provider presenterProvider;
        private final DetailRecipientPointFlowFragmentInjector self = this;
        private final AppComponentImpl component;

        private void initialize(com.zenberel.delivery.client.ui.recipient_point_detail.flow.PresenterFactory presenterFactory,
                DetailRecipientPointFlowFragment fragment) {
            // fragmentProvider is assigned while this argument list is evaluated, so it is set
            // before the presenter factory captures it.
            presenterProvider = dagger.internal.DoubleCheck.provider(
                    com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowPresenterFactory2_Factory.create(
                            presenterFactory, fragmentProvider = dagger.internal.InstanceFactory.create(fragment),
                            AppComponentImpl.flowRouterProvider(component), AppComponentImpl.sessionProvider(component),
                            AppComponentImpl.flowStateProvider(component)));
        }

        /**
         * Sets only the base-fragment members; the flow router and flow state reach the screen
         * only through the presenter.
         */
        private DetailRecipientPointFlowFragment injectDetailRecipientPointFlowFragment(DetailRecipientPointFlowFragment fragment) {
            ru.mibetec.base.ui.base.BaseFragment_MembersInjector.injectAndroidInjector(fragment,
                    AppComponentImpl.androidInjector(component));
            ru.mibetec.base.ui.base.BaseFragment_MembersInjector.injectViewModelFactory(fragment, presenterProvider);
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectMembers((DetailRecipientPointFlowFragment) instance);
        }

        public void injectMembers(DetailRecipientPointFlowFragment fragment) {
            injectDetailRecipientPointFlowFragment(fragment);
        }

        /**
         * The component is assigned before initialize so that the flow router, session and flow
         * state accessors receive it.
         */
        private DetailRecipientPointFlowFragmentInjector(AppComponentImpl component,
                com.zenberel.delivery.client.ui.recipient_point_detail.flow.PresenterFactory presenterFactory,
                DetailRecipientPointFlowFragment fragment) {
            this.component = component;
            initialize(presenterFactory, fragment);
        }
    }
}

/*
 * Builds per-screen injectors for fragments and activities. Each factory class receives the screen
 * instance from an AndroidInjector create call, rejects null, and returns a subcomponent that
 * keeps a reference to the parent AppComponentImpl. A subcomponent constructor stores that parent
 * first and then, in initialize, wires a chain of javax.inject Providers, starting from one that
 * returns the screen instance itself. When inject runs, the subcomponent writes the parent's
 * dispatching injector into the fragment, and most also write a view model or presenter provider.
 * The two permission subcomponents additionally write a PermissionRouterHolder fetched from the
 * parent. Every dependency shared with the wider app is reached through static accessors on
 * AppComponentImpl, called with the stored parent reference.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.about.AboutActivity;
import com.zenberel.delivery.client.ui.about.AboutFragment;
import com.zenberel.delivery.client.ui.about.AboutPresenterFactory;
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsFragment;
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.trucks.TrucksErrorFragment;
import com.zenberel.delivery.client.ui.orders.compose.trucks.TrucksErrorPresentationModule;
import com.zenberel.delivery.client.ui.orders.compose.trucks.TrucksErrorPresenterFactory;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity;
import com.zenberel.delivery.client.ui.orders.geo_link_address.GeoLinkAddressFlowPresentationModule;
import com.zenberel.delivery.client.ui.orders.geo_link_address.GeoLinkAddressFragment;
import com.zenberel.delivery.client.ui.orders.geo_link_address.GeoLinkAddressPresenterFactory;
import com.zenberel.delivery.client.ui.orders.geo_link_address.address.type.AddressTypeFragment;
import com.zenberel.delivery.client.ui.orders.geo_link_address.address.type.AddressTypePresentationModule;
import com.zenberel.delivery.client.ui.orders.geo_link_address.address.type.AddressTypeViewModelFactory;
import com.zenberel.delivery.client.ui.orders.select_delivery_type.DeliveryTypeSelectorFragment;
import com.zenberel.delivery.client.ui.orders.select_delivery_type.DeliveryTypeSelectorPresentationModule;
import com.zenberel.delivery.client.ui.orders.select_delivery_type.DeliveryTypeSelectorViewModelFactory;
import com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionFragment;
import com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionFragmentMembersInjector;
import com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionPresenterFactory;
import com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionPresenterFactory_CreatePresenterFactory;
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment;
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragmentMembersInjector;
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionPresenterFactory;
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionPresenterFactory_CreatePresenterFactory;
import com.zenberel.delivery.client.ui.statistics.StatisticsFragment;
import com.zenberel.delivery.client.ui.statistics.StatisticsPresentationModule;
import com.zenberel.delivery.client.ui.statistics.StatisticsViewModelFactory;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.android.support.DaggerFragment_MembersInjector;
import permissions.PermissionRouterHolder;
import presentation.ContextProviders;
import presentation.PresentationModuleProvider;
import javax.inject.Provider;
import ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector;
import ru.mibetec.base.ui.base.BaseMvvmFragment_MembersInjector;
import ru.mibetec.base.ui.trivial.TrivialFlowFragment;
import ru.mibetec.base.ui.trivial.TrivialFlowPresentationModule;
import ru.mibetec.base.ui.trivial.TrivialFlowPresenter_Factory;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingComponent;
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingPresenterFactory;
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingWebFragment;
import ru.mibetec.model.order_notification.OrderNotificationFragment;
import ru.mibetec.model.order_notification.OrderNotificationPresentationModule;
import ru.mibetec.model.order_notification.OrderNotificationViewModelFactory;
import ru.mibetec.model.reset_password.ResetPasswordFragment;
import ru.mibetec.model.reset_password.ResetPasswordPresentationModule;
import ru.mibetec.model.reset_password.ResetPasswordViewModelFactory;
import ru.mibetec.ui.rateorder.AppReviewModule;
import ru.mibetec.ui.rateorder.RateOrderFragment;
import ru.mibetec.ui.rateorder.RateOrderPresentationModule;
import ru.mibetec.ui.rateorder.RateOrderPresenterFactory;
import ru.mibetec.ui.rateorder.RateOrderViewModelFactory;
import delivery.screens.WebViewFragment2;

/**
 * Serves as the enclosing namespace for the private static injector factories and subcomponents
 * below, so those classes are reachable only from code inside this class.
 */
public abstract class DaggerAppComponent {

    /**
     * Injector for WebViewFragment2, created by HostSubcomponentFactory. It wires no providers of
     * its own and only hands the fragment the parent's dispatching injector.
     */
    private static final class HostMembersInjector implements SplashInjector {
        private final HostMembersInjector self = this;
        /**
         * Parent component. The dispatching injector is read from it on every injection rather
         * than cached here.
         */
        private final AppComponentImpl component;

        private WebViewFragment2 injectHostMembers(WebViewFragment2 webViewFragment2) {
            // A DaggerFragment returns this injector when its own child fragments ask to be
            // injected, so child screens resolve through the same parent map. No other member of
            // the fragment is set.
            DaggerFragment_MembersInjector.injectAndroidInjector(webViewFragment2, AppComponentImpl.dispatchingAndroidInjector(this.component));
            return webViewFragment2;
        }

        /**
         * Untyped entry point used by AndroidInjector. The cast throws ClassCastException for
         * anything but a WebViewFragment2, so this injector must only be registered for that type.
         */
        @Override
        public void inject(Object object) {
            injectMembers((WebViewFragment2) object);
        }

        public void injectMembers(WebViewFragment2 webViewFragment2) {
            injectHostMembers(webViewFragment2);
        }

        private HostMembersInjector(AppComponentImpl appComponentImpl, WebViewFragment2 webViewFragment2) {
            this.component = appComponentImpl;
        }
    }

    /**
     * Factory the dispatching injector calls to build a BankCardBindingComponent for one
     * BankCardBindingWebFragment.
     */
    private static final class BankCardBindingInjectorFactory implements BankCardBindingComponent.Factory {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object object) {
            // The cast throws ClassCastException if this factory is bound to the wrong screen
            // class.
            return createFragmentComponent((BankCardBindingWebFragment) object);
        }

        public BankCardBindingComponent createFragmentComponent(BankCardBindingWebFragment fragment) {
            // Throws NullPointerException before any injector is built, so a null fragment never
            // reaches the presenter wiring.
            Preconditions.checkNotNull(fragment);
            // A new BankCardBindingPresenterFactory is created on every call, so two fragments
            // never share a module instance.
            return new BankCardBindingWebInjector(this.component, new BankCardBindingPresenterFactory(), fragment);
        }

        private BankCardBindingInjectorFactory(AppComponentImpl appComponentImpl) {
            this.component = appComponentImpl;
        }
    }

    /**
     * Creates a DeliveryTypeSelectorSubcomponentImpl for one DeliveryTypeSelectorFragment, pairing
     * the fragment with a fresh DeliveryTypeSelectorPresentationModule.
     */
    private static final class DeliveryTypeSelectorInjectorFactory implements DeliveryTypeSelectorSubcomponent.Builder {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object obj) {
            return createInjector((DeliveryTypeSelectorFragment) obj);
        }

        public DeliveryTypeSelectorSubcomponent createInjector(DeliveryTypeSelectorFragment deliveryTypeSelectorFragment) {
            // Null is rejected here, so the subcomponent's InstanceFactory never sees a null
            // fragment from this path.
            Preconditions.checkNotNull(deliveryTypeSelectorFragment);
            // The subcomponent's providers capture this module and this fragment for their whole
            // lifetime. Injecting a second fragment instance needs a second create call.
            return new DeliveryTypeSelectorSubcomponentImpl(this.component, new DeliveryTypeSelectorPresentationModule(), deliveryTypeSelectorFragment);
        }

        private DeliveryTypeSelectorInjectorFactory(AppComponentImpl appComponentImpl) {
            this.component = appComponentImpl;
        }
    }

    /**
     * Builds a WebViewFragmentSubcomponentImpl for a WebViewFragment. The screen type is set by
     * the cast in create, not by the builder interface name.
     */
    private static final class WebViewSubcomponentFactory implements OrderScreenInjector.Builder {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object obj) {
            // The cast throws ClassCastException for any object other than a WebViewFragment.
            return createSubcomponent((WebViewFragment) obj);
        }

        public OrderScreenInjector createSubcomponent(WebViewFragment webViewFragment) {
            Preconditions.checkNotNull(webViewFragment);
            // Each call gets its own WebViewPresentationModule, so module state is never shared
            // between two web view fragments.
            return new WebViewFragmentSubcomponentImpl(this.component, new WebViewPresentationModule(), webViewFragment);
        }

        private WebViewSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.component = appComponentImpl;
        }
    }

    /**
     * Creates a HostMembersInjector for a WebViewFragment2. No module is built because that
     * injector wires no providers.
     */
    private static final class HostSubcomponentFactory implements SplashInjector.Builder {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object obj) {
            return createSubcomponent((WebViewFragment2) obj);
        }

        public SplashInjector createSubcomponent(WebViewFragment2 webViewFragment2) {
            // Null is rejected before the injector is constructed, even though the injector only
            // needs the parent.
            Preconditions.checkNotNull(webViewFragment2);
            return new HostMembersInjector(this.component, webViewFragment2);
        }

        private HostSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.component = appComponentImpl;
        }
    }

    /**
     * Activity-level factory for AddressSelectionActivity. Only the parent and the activity are
     * passed on; no presentation module is created here.
     */
    private static final class AddressSelectionActivitySubcomponentFactory implements AddressSelectionActivitySubcomponent.Builder {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object obj) {
            return createSubcomponent((AddressSelectionActivity) obj);
        }

        public AddressSelectionActivitySubcomponent createSubcomponent(AddressSelectionActivity addressSelectionActivity) {
            // Throws NullPointerException on a null activity, keeping failures at the point where
            // the injector is requested.
            Preconditions.checkNotNull(addressSelectionActivity);
            return new AddressSelectionActivitySubcomponentImpl(this.component, addressSelectionActivity);
        }

        private AddressSelectionActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.component = appComponentImpl;
        }
    }

    /**
     * Builds the subcomponent for ClientNotificationSettingsFragment, supplying a new
     * ClientNotificationSettingsPresenterFactory module per call.
     */
    private static final class ClientNotificationSettingsFragmentSubcomponentFactory implements ClientNotificationSettingsFragmentSubcomponent.Builder {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object obj) {
            return createSubcomponent((ClientNotificationSettingsFragment) obj);
        }

        public ClientNotificationSettingsFragmentSubcomponent createSubcomponent(ClientNotificationSettingsFragment clientNotificationSettingsFragment) {
            // Fails fast on null before allocating the module or the subcomponent.
            Preconditions.checkNotNull(clientNotificationSettingsFragment);
            return new ClientNotificationSettingsFragmentSubcomponentImpl(this.component, new ClientNotificationSettingsPresenterFactory(), clientNotificationSettingsFragment);
        }

        private ClientNotificationSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.component = appComponentImpl;
        }
    }

    /**
     * Builds the subcomponent for AboutFragment together with a fresh AboutPresenterFactory
     * module.
     */
    private static final class AboutFragmentSubcomponentFactory implements AboutFragmentSubcomponent.Builder {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object obj) {
            return createSubcomponent((AboutFragment) obj);
        }

        public AboutFragmentSubcomponent createSubcomponent(AboutFragment aboutFragment) {
            // Rejects a null fragment so that no injector is ever bound to null.
            Preconditions.checkNotNull(aboutFragment);
            return new AboutFragmentSubcomponentImpl(this.component, new AboutPresenterFactory(), aboutFragment);
        }

        private AboutFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.component = appComponentImpl;
        }
    }

    /**
     * Activity-level factory for AboutActivity. Like the address selection factory, it passes no
     * module.
     */
    private static final class AboutActivitySubcomponentFactory implements AboutActivitySubcomponent.Builder {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object obj) {
            return createSubcomponent((AboutActivity) obj);
        }

        public AboutActivitySubcomponent createSubcomponent(AboutActivity aboutActivity) {
            // A null activity is rejected here with NullPointerException.
            Preconditions.checkNotNull(aboutActivity);
            return new AboutActivitySubcomponentImpl(this.component, aboutActivity);
        }

        private AboutActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.component = appComponentImpl;
        }
    }

    /**
     * Subcomponent for one AddressTypeFragment. Its providers are built once in the constructor
     * and reused for every inject call on this instance.
     */
    private static final class AddressTypeSubcomponentImpl implements AddressTypeSubcomponent {
        /**
         * Returns the exact fragment this subcomponent was created for. All other local providers
         * are built on top of it.
         */
        private Provider fragmentProvider;
        /**
         * Module-derived provider built from the presentation module and the fragment provider.
         */
        private Provider moduleProvider;
        /**
         * Provider combining the parent's primary, secondary and tertiary context providers.
         */
        private Provider dataProvider;
        /**
         * View model factory provider. This provider object, not a fetched instance, is what the
         * fragment receives.
         */
        private Provider viewModelFactoryProvider;
        private final AddressTypeSubcomponentImpl self = this;
        /**
         * Parent component that supplies the context, dependency and dispatching-injector
         * providers.
         */
        private final AppComponentImpl component;

        /**
         * The parent must be assigned before initialize, because initialize passes this.component
         * to the AppComponentImpl accessors. Swapping the two lines would hand those accessors a
         * null parent.
         */
        private AddressTypeSubcomponentImpl(AppComponentImpl appComponentImpl, AddressTypePresentationModule addressTypePresentationModule, AddressTypeFragment addressTypeFragment) {
            this.component = appComponentImpl;
            initialize(addressTypePresentationModule, addressTypeFragment);
        }

        @Override
        public void inject(Object object) {
            // The cast throws ClassCastException if this subcomponent is given a fragment of
            // another type.
            injectFragment((AddressTypeFragment) object);
        }

        public void injectFragment(AddressTypeFragment addressTypeFragment) {
            injectFragmentMembers(addressTypeFragment);
        }

        /**
         * Order matters because each call receives the current field values. Built in this order,
         * fragmentProvider and moduleProvider are set before viewModelFactoryProvider reads them;
         * moving that last line up would pass it null providers.
         */
        private void initialize(AddressTypePresentationModule addressTypePresentationModule, AddressTypeFragment addressTypeFragment) {
            // InstanceFactory yields a provider whose get() always returns this same fragment, and
            // it refuses a null instance.
            this.fragmentProvider = InstanceFactory.create(addressTypeFragment);
            this.moduleProvider = PresentationModuleProvider.create(addressTypePresentationModule, this.fragmentProvider);
            // The three parent context providers are combined into one provider that the view
            // model factory takes as its last argument.
            this.dataProvider = ContextProviders.create(AppComponentImpl.primaryContextProvider(this.component), AppComponentImpl.secondaryContextProvider(this.component), AppComponentImpl.tertiaryContextProvider(this.component));
            // This provider is not wrapped in DoubleCheck, so any reuse across repeated get()
            // calls is left to AddressTypeViewModelFactory itself.
            this.viewModelFactoryProvider = AddressTypeViewModelFactory.create(addressTypePresentationModule, this.fragmentProvider, this.moduleProvider, AppComponentImpl.addressTypeDependencyProvider(this.component), this.dataProvider);
        }

        private AddressTypeFragment injectFragmentMembers(AddressTypeFragment addressTypeFragment) {
            // The dispatching injector is set first, so the fragment can inject its own child
            // fragments through the parent.
            DaggerFragment_MembersInjector.injectAndroidInjector(addressTypeFragment, AppComponentImpl.dispatchingAndroidInjector(this.component));
            // Passes the provider object rather than a fetched value, so nothing is instantiated
            // during injection itself.
            BaseMvvmFragment_MembersInjector.injectViewModelFactory(addressTypeFragment, this.viewModelFactoryProvider);
            return addressTypeFragment;
        }
    }

    /**
     * Subcomponent for GeoLinkAddressFragment. Unlike the address type screen, it wraps its
     * presenter provider so one instance is shared for this subcomponent's lifetime.
     */
    private static final class GeoLinkAddressFlowSubcomponentImpl implements GeoLinkAddressFlowSubcomponent {
        private Provider fragmentProvider;
        private Provider moduleProvider;
        private Provider presenterProvider;
        private final GeoLinkAddressFlowSubcomponentImpl self = this;
        private final AppComponentImpl component;

        private GeoLinkAddressFlowSubcomponentImpl(AppComponentImpl appComponentImpl, GeoLinkAddressFlowPresentationModule geoLinkAddressFlowPresentationModule, GeoLinkAddressFragment geoLinkAddressFragment) {
            this.component = appComponentImpl;
            // initialize needs the parent for the dependency provider, so the parent is stored
            // first.
            initialize(geoLinkAddressFlowPresentationModule, geoLinkAddressFragment);
        }

        @Override
        public void inject(Object object) {
            // The cast throws ClassCastException for any other fragment type.
            injectFragment((GeoLinkAddressFragment) object);
        }

        public void injectFragment(GeoLinkAddressFragment geoLinkAddressFragment) {
            injectFragmentMembers(geoLinkAddressFragment);
        }

        /**
         * fragmentProvider is built first, then moduleProvider, and both are captured by the
         * presenter provider; reordering these lines would capture null.
         */
        private void initialize(GeoLinkAddressFlowPresentationModule geoLinkAddressFlowPresentationModule, GeoLinkAddressFragment geoLinkAddressFragment) {
            this.fragmentProvider = InstanceFactory.create(geoLinkAddressFragment);
            this.moduleProvider = PresentationModuleProvider.create(geoLinkAddressFlowPresentationModule, this.fragmentProvider);
            // DoubleCheck caches the first get() result. For example, two get() calls on
            // presenterProvider return the same presenter, built from the parent's geo-link
            // dependency provider.
            this.presenterProvider = DoubleCheck.provider(GeoLinkAddressPresenterFactory.create(geoLinkAddressFlowPresentationModule, this.fragmentProvider, this.moduleProvider, AppComponentImpl.geoLinkAddressDependencyProvider(this.component)));
        }

        private GeoLinkAddressFragment injectFragmentMembers(GeoLinkAddressFragment geoLinkAddressFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(geoLinkAddressFragment, AppComponentImpl.dispatchingAndroidInjector(this.component));
            // The cached presenter provider goes into the view model factory slot, so the fragment
            // gets one shared object through that field.
            BaseMvvmFragment_MembersInjector.injectViewModelFactory(geoLinkAddressFragment, this.presenterProvider);
            return geoLinkAddressFragment;
        }
    }

    /**
     * Subcomponent for TrivialFlowFragment. It needs no parent dependency providers, only the
     * module, the fragment and the parent's dispatching injector.
     */
    private static final class TrivialFlowSubcomponentImpl implements TrivialFlowSubcomponent {
        private Provider fragmentProvider;
        private Provider presenterProvider;
        private final TrivialFlowSubcomponentImpl self = this;
        private final AppComponentImpl component;

        @Override
        public void inject(Object object) {
            // The cast throws ClassCastException unless the object is a TrivialFlowFragment.
            injectFragment((TrivialFlowFragment) object);
        }

        public void injectFragment(TrivialFlowFragment trivialFlowFragment) {
            this.injectFragmentMembers(trivialFlowFragment);
        }

        /**
         * Unlike its siblings, the constructor appears after the injection methods, but it keeps
         * the same order: parent first, then initialize.
         */
        private TrivialFlowSubcomponentImpl(AppComponentImpl appComponentImpl, TrivialFlowPresentationModule trivialFlowPresentationModule, TrivialFlowFragment trivialFlowFragment) {
            this.component = appComponentImpl;
            this.initialize(trivialFlowPresentationModule, trivialFlowFragment);
        }

        /**
         * The presenter is built only from the module and the fragment provider, so it depends on
         * no parent state.
         */
        private void initialize(TrivialFlowPresentationModule trivialFlowPresentationModule, TrivialFlowFragment trivialFlowFragment) {
            this.fragmentProvider = InstanceFactory.create(trivialFlowFragment);
            // DoubleCheck keeps a single presenter per subcomponent, however many times get() is
            // called.
            this.presenterProvider = DoubleCheck.provider(TrivialFlowPresenter_Factory.create(trivialFlowPresentationModule, this.fragmentProvider));
        }

        private TrivialFlowFragment injectFragmentMembers(TrivialFlowFragment trivialFlowFragment) {
            // Uses BaseMoxyFragment_MembersInjector for both members, matching the fragment's base
            // class rather than the DaggerFragment or MVVM injectors.
            BaseMoxyFragment_MembersInjector.injectAndroidInjector(trivialFlowFragment, AppComponentImpl.dispatchingAndroidInjector(this.component));
            BaseMoxyFragment_MembersInjector.injectViewModelFactory(trivialFlowFragment, this.presenterProvider);
            return trivialFlowFragment;
        }
    }

    /**
     * Subcomponent for ResetPasswordFragment. Its view model factory takes seven inputs, three of
     * them drawn from the parent.
     */
    private static final class ResetPasswordSubcomponentImpl implements ResetPasswordSubcomponent {
        private Provider fragmentProvider;
        /**
         * Holds the presentation-module provider built from the fragment, passed to the view model
         * factory as its third argument.
         */
        private Provider appReviewProvider;
        private Provider dataProvider;
        /**
         * View model factory provider, not wrapped in DoubleCheck. This is the provider given to
         * the fragment.
         */
        private Provider presenterProvider;
        private final ResetPasswordSubcomponentImpl self = this;
        private final AppComponentImpl component;

        private ResetPasswordSubcomponentImpl(AppComponentImpl appcomponentimpl, ResetPasswordPresentationModule resetpasswordpresentationmodule, ResetPasswordFragment resetpasswordfragment) {
            this.component = appcomponentimpl;
            // The parent is assigned before initialize because every context and dependency
            // accessor reads it.
            initialize(resetpasswordpresentationmodule, resetpasswordfragment);
        }

        @Override
        public void inject(Object obj) {
            // The cast throws ClassCastException for any non-ResetPasswordFragment.
            injectFragment((ResetPasswordFragment) obj);
        }

        public void injectFragment(ResetPasswordFragment resetpasswordfragment) {
            injectFragmentMembers(resetpasswordfragment);
        }

        /**
         * The fields are built in order: fragment, module, context and then the view model
         * factory, which depends on all three already being non-null.
         */
        private void initialize(ResetPasswordPresentationModule resetpasswordpresentationmodule, ResetPasswordFragment resetpasswordfragment) {
            fragmentProvider = InstanceFactory.create(resetpasswordfragment);
            appReviewProvider = PresentationModuleProvider.create(resetpasswordpresentationmodule, fragmentProvider);
            // Combines the parent's three context providers into one provider.
            dataProvider = ContextProviders.create(AppComponentImpl.primaryContextProvider(component), AppComponentImpl.secondaryContextProvider(component), AppComponentImpl.tertiaryContextProvider(component));
            // The argument order must match ResetPasswordViewModelFactory.create: module,
            // fragment, module provider, context provider, then the three reset-password
            // dependency providers.
            presenterProvider = ResetPasswordViewModelFactory.create(resetpasswordpresentationmodule, fragmentProvider, appReviewProvider, dataProvider, AppComponentImpl.resetPasswordFirstDependencyProvider(component), AppComponentImpl.resetPasswordSecondDependencyProvider(component), AppComponentImpl.resetPasswordThirdDependencyProvider(component));
        }

        private ResetPasswordFragment injectFragmentMembers(ResetPasswordFragment resetpasswordfragment) {
            // The dispatching injector comes first so that child fragments of this screen can be
            // injected.
            DaggerFragment_MembersInjector.injectAndroidInjector(resetpasswordfragment, AppComponentImpl.dispatchingAndroidInjector(component));
            BaseMvvmFragment_MembersInjector.injectViewModelFactory(resetpasswordfragment, presenterProvider);
            return resetpasswordfragment;
        }
    }

    /**
     * Subcomponent for TrucksErrorFragment. Beyond the context providers it draws nothing from the
     * parent, since its presenter factory takes only local providers.
     */
    private static final class TrucksErrorSubcomponentImpl implements TrucksErrorSubcomponent {
        private Provider fragmentProvider;
        private Provider appReviewProvider;
        private Provider dataProvider;
        private Provider presenterProvider;
        private final TrucksErrorSubcomponentImpl self = this;
        private final AppComponentImpl component;

        private TrucksErrorSubcomponentImpl(AppComponentImpl appcomponentimpl, TrucksErrorPresentationModule trucksErrorPresentationModule, TrucksErrorFragment trucksErrorFragment) {
            this.component = appcomponentimpl;
            // The parent is stored before initialize, which needs it for the context providers.
            initialize(trucksErrorPresentationModule, trucksErrorFragment);
        }

        @Override
        public void inject(Object obj) {
            // The cast throws ClassCastException if the object is not a TrucksErrorFragment.
            injectFragment((TrucksErrorFragment) obj);
        }

        public void injectFragment(TrucksErrorFragment trucksErrorFragment) {
            injectFragmentMembers(trucksErrorFragment);
        }

        /**
         * The presenter factory receives fragmentProvider, appReviewProvider and dataProvider, so
         * all three must be assigned before the last line.
         */
        private void initialize(TrucksErrorPresentationModule trucksErrorPresentationModule, TrucksErrorFragment trucksErrorFragment) {
            fragmentProvider = InstanceFactory.create(trucksErrorFragment);
            appReviewProvider = PresentationModuleProvider.create(trucksErrorPresentationModule, fragmentProvider);
            dataProvider = ContextProviders.create(AppComponentImpl.primaryContextProvider(component), AppComponentImpl.secondaryContextProvider(component), AppComponentImpl.tertiaryContextProvider(component));
            // Not wrapped in DoubleCheck, unlike the geo-link and trivial flow presenters.
            presenterProvider = TrucksErrorPresenterFactory.create(trucksErrorPresentationModule, fragmentProvider, appReviewProvider, dataProvider);
        }

        private TrucksErrorFragment injectFragmentMembers(TrucksErrorFragment trucksErrorFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(trucksErrorFragment, AppComponentImpl.dispatchingAndroidInjector(component));
            // The presenter provider is passed through the view model factory member of the MVVM
            // base fragment.
            BaseMvvmFragment_MembersInjector.injectViewModelFactory(trucksErrorFragment, presenterProvider);
            return trucksErrorFragment;
        }
    }

    /**
     * Subcomponent for DeliveryTypeSelectorFragment, created by
     * DeliveryTypeSelectorInjectorFactory with a fresh module per fragment.
     */
    private static final class DeliveryTypeSelectorSubcomponentImpl implements DeliveryTypeSelectorSubcomponent {
        private Provider fragmentProvider;
        private Provider appReviewProvider;
        private Provider dataProvider;
        private Provider presenterProvider;
        private final DeliveryTypeSelectorSubcomponentImpl self = this;
        private final AppComponentImpl component;

        private DeliveryTypeSelectorSubcomponentImpl(AppComponentImpl appcomponentimpl, DeliveryTypeSelectorPresentationModule deliverytypeselectorpresentationmodule, DeliveryTypeSelectorFragment deliverytypeselectorfragment) {
            this.component = appcomponentimpl;
            // The parent is stored first so that initialize can reach its accessors.
            initialize(deliverytypeselectorpresentationmodule, deliverytypeselectorfragment);
        }

        @Override
        public void inject(Object obj) {
            // The cast throws ClassCastException for any other type.
            injectFragment((DeliveryTypeSelectorFragment) obj);
        }

        public void injectFragment(DeliveryTypeSelectorFragment deliverytypeselectorfragment) {
            injectFragmentMembers(deliverytypeselectorfragment);
        }

        /**
         * Order matters: fragmentProvider feeds the module provider, and all local providers feed
         * the view model factory built last.
         */
        private void initialize(DeliveryTypeSelectorPresentationModule deliverytypeselectorpresentationmodule, DeliveryTypeSelectorFragment deliverytypeselectorfragment) {
            fragmentProvider = InstanceFactory.create(deliverytypeselectorfragment);
            appReviewProvider = PresentationModuleProvider.create(deliverytypeselectorpresentationmodule, fragmentProvider);
            dataProvider = ContextProviders.create(AppComponentImpl.primaryContextProvider(component), AppComponentImpl.secondaryContextProvider(component), AppComponentImpl.tertiaryContextProvider(component));
            // Takes two parent providers. The delivery-type-and-rating one is the same accessor
            // RateOrderSubcomponentImpl passes to its presenter factory.
            presenterProvider = DeliveryTypeSelectorViewModelFactory.create(deliverytypeselectorpresentationmodule, fragmentProvider, appReviewProvider, dataProvider, AppComponentImpl.deliveryTypeAndRatingDependencyProvider(component), AppComponentImpl.deliveryTypeSelectorDependencyProvider(component));
        }

        private DeliveryTypeSelectorFragment injectFragmentMembers(DeliveryTypeSelectorFragment deliverytypeselectorfragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(deliverytypeselectorfragment, AppComponentImpl.dispatchingAndroidInjector(component));
            // The fragment receives the provider, not a built view model.
            BaseMvvmFragment_MembersInjector.injectViewModelFactory(deliverytypeselectorfragment, presenterProvider);
            return deliverytypeselectorfragment;
        }
    }

    /**
     * Subcomponent for RateOrderFragment. It builds two layers: a presenter provider from
     * AppReviewModule, which then becomes an input of the view model factory provider.
     */
    private static final class RateOrderSubcomponentImpl implements RateOrderSubcomponent {
        private Provider fragmentProvider;
        private Provider moduleProvider;
        private Provider dataProvider;
        /**
         * Intermediate provider. The fragment never receives it directly, only through
         * viewModelFactoryProvider.
         */
        private Provider presenterProvider;
        /**
         * Outer provider injected into the fragment, combining local, parent and presenter
         * providers.
         */
        private Provider viewModelFactoryProvider;
        private final RateOrderSubcomponentImpl self = this;
        private final AppComponentImpl component;

        private RateOrderSubcomponentImpl(AppComponentImpl appcomponentimpl, RateOrderPresentationModule rateorderpresentationmodule, AppReviewModule appreviewmodule, RateOrderFragment rateorderfragment) {
            this.component = appcomponentimpl;
            // Both modules are passed through, and the parent is stored before initialize reads
            // it.
            initialize(rateorderpresentationmodule, appreviewmodule, rateorderfragment);
        }

        @Override
        public void inject(Object object) {
            // The cast throws ClassCastException unless the object is a RateOrderFragment.
            injectFragment((RateOrderFragment) object);
        }

        public void injectFragment(RateOrderFragment rateOrderFragment) {
            injectFragmentMembers(rateOrderFragment);
        }

        /**
         * Five providers are assigned in dependency order. If the presenterProvider line moved
         * below the viewModelFactoryProvider line, the view model factory would capture a null
         * presenter provider.
         */
        private void initialize(RateOrderPresentationModule rateOrderPresentationModule, AppReviewModule appReviewModule, RateOrderFragment rateOrderFragment) {
            this.fragmentProvider = InstanceFactory.create(rateOrderFragment);
            this.moduleProvider = PresentationModuleProvider.create(rateOrderPresentationModule, this.fragmentProvider);
            this.dataProvider = ContextProviders.create(AppComponentImpl.primaryContextProvider(this.component), AppComponentImpl.secondaryContextProvider(this.component), AppComponentImpl.tertiaryContextProvider(this.component));
            // Built from AppReviewModule, not the presentation module, with two parent dependency
            // providers.
            this.presenterProvider = RateOrderPresenterFactory.create(appReviewModule, this.fragmentProvider, AppComponentImpl.rateOrderPresenterDependencyProvider(this.component), AppComponentImpl.deliveryTypeAndRatingDependencyProvider(this.component));
            // Eight inputs, in order: module, fragment, module provider, context provider, three
            // parent providers, then the presenter provider from the line above.
            this.viewModelFactoryProvider = RateOrderViewModelFactory.create(rateOrderPresentationModule, this.fragmentProvider, this.moduleProvider, this.dataProvider, AppComponentImpl.orderScreensDependencyProvider(this.component), AppComponentImpl.orderStatisticsDependencyProvider(this.component), AppComponentImpl.rateOrderDependencyProvider(this.component), this.presenterProvider);
        }

        private RateOrderFragment injectFragmentMembers(RateOrderFragment rateOrderFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(rateOrderFragment, AppComponentImpl.dispatchingAndroidInjector(this.component));
            // Only the outer view model factory provider is handed to the fragment.
            BaseMvvmFragment_MembersInjector.injectViewModelFactory(rateOrderFragment, this.viewModelFactoryProvider);
            return rateOrderFragment;
        }
    }

    /**
     * Subcomponent for OrderNotificationFragment, wiring local providers plus three parent
     * dependency providers into one view model factory.
     */
    private static final class OrderNotificationSubcomponentImpl implements OrderNotificationSubcomponent {
        private Provider fragmentProvider;
        private Provider moduleProvider;
        private Provider dataProvider;
        private Provider viewModelFactoryProvider;
        private final OrderNotificationSubcomponentImpl self = this;
        private final AppComponentImpl component;

        private OrderNotificationSubcomponentImpl(AppComponentImpl appcomponentimpl, OrderNotificationPresentationModule ordernotificationpresentationmodule, OrderNotificationFragment ordernotificationfragment) {
            this.component = appcomponentimpl;
            // initialize reads the parent, so the parent is assigned first.
            initialize(ordernotificationpresentationmodule, ordernotificationfragment);
        }

        @Override
        public void inject(Object object) {
            // The cast throws ClassCastException for any non-OrderNotificationFragment.
            injectFragment((OrderNotificationFragment) object);
        }

        public void injectFragment(OrderNotificationFragment orderNotificationFragment) {
            injectFragmentMembers(orderNotificationFragment);
        }

        /**
         * fragmentProvider, moduleProvider and dataProvider must all be set before the view model
         * factory line, which captures them.
         */
        private void initialize(OrderNotificationPresentationModule orderNotificationPresentationModule, OrderNotificationFragment orderNotificationFragment) {
            this.fragmentProvider = InstanceFactory.create(orderNotificationFragment);
            this.moduleProvider = PresentationModuleProvider.create(orderNotificationPresentationModule, this.fragmentProvider);
            this.dataProvider = ContextProviders.create(AppComponentImpl.primaryContextProvider(this.component), AppComponentImpl.secondaryContextProvider(this.component), AppComponentImpl.tertiaryContextProvider(this.component));
            // Shares the order-screens provider with RateOrder and the notification-statistics
            // provider with Statistics, so those parent dependencies serve several screens.
            this.viewModelFactoryProvider = OrderNotificationViewModelFactory.create(orderNotificationPresentationModule, this.fragmentProvider, this.moduleProvider, this.dataProvider, AppComponentImpl.orderNotificationDependencyProvider(this.component), AppComponentImpl.orderScreensDependencyProvider(this.component), AppComponentImpl.notificationStatisticsDependencyProvider(this.component));
        }

        private OrderNotificationFragment injectFragmentMembers(OrderNotificationFragment orderNotificationFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(orderNotificationFragment, AppComponentImpl.dispatchingAndroidInjector(this.component));
            // The dispatching injector is set first, then the view model factory provider.
            BaseMvvmFragment_MembersInjector.injectViewModelFactory(orderNotificationFragment, this.viewModelFactoryProvider);
            return orderNotificationFragment;
        }
    }

    /**
     * Subcomponent for StatisticsFragment, implementing RestorePersonInjector. It has no module
     * provider: the module and the fragment provider go straight into the view model factory.
     */
    private static final class StatisticsSubcomponentImpl implements RestorePersonInjector {
        private Provider fragmentProvider;
        private Provider dataProvider;
        private Provider viewModelFactoryProvider;
        private final StatisticsSubcomponentImpl self = this;
        private final AppComponentImpl component;

        private StatisticsSubcomponentImpl(AppComponentImpl appcomponentimpl, StatisticsPresentationModule statisticspresentationmodule, StatisticsFragment statisticsfragment) {
            this.component = appcomponentimpl;
            // The parent is stored before initialize so that the accessors receive it.
            initialize(statisticspresentationmodule, statisticsfragment);
        }

        @Override
        public void inject(Object object) {
            // The cast throws ClassCastException if the object is not a StatisticsFragment.
            injectFragment((StatisticsFragment) object);
        }

        public void injectFragment(StatisticsFragment statisticsFragment) {
            injectFragmentMembers(statisticsFragment);
        }

        /**
         * dataProvider must be assigned before the view model factory line, which takes it as the
         * final argument.
         */
        private void initialize(StatisticsPresentationModule statisticsPresentationModule, StatisticsFragment statisticsFragment) {
            this.fragmentProvider = InstanceFactory.create(statisticsFragment);
            this.dataProvider = ContextProviders.create(AppComponentImpl.primaryContextProvider(this.component), AppComponentImpl.secondaryContextProvider(this.component), AppComponentImpl.tertiaryContextProvider(this.component));
            // Takes four parent providers, including the order-statistics and
            // notification-statistics providers also used by RateOrder and OrderNotification.
            this.viewModelFactoryProvider = StatisticsViewModelFactory.create(statisticsPresentationModule, this.fragmentProvider, AppComponentImpl.statisticsFirstDependencyProvider(this.component), AppComponentImpl.orderStatisticsDependencyProvider(this.component), AppComponentImpl.notificationStatisticsDependencyProvider(this.component), AppComponentImpl.statisticsSecondDependencyProvider(this.component), this.dataProvider);
        }

        private StatisticsFragment injectFragmentMembers(StatisticsFragment statisticsFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(statisticsFragment, AppComponentImpl.dispatchingAndroidInjector(this.component));
            // Hands the fragment the view model factory provider after the dispatching injector.
            BaseMvvmFragment_MembersInjector.injectViewModelFactory(statisticsFragment, this.viewModelFactoryProvider);
            return statisticsFragment;
        }
    }

    /**
     * Subcomponent for NotificationPermissionFragment. Here the
     * NotificationPermissionPresenterFactory instance serves as the module for both the module
     * provider and the presenter factory.
     */
    private static final class NotificationPermissionSubcomponentImpl implements NotificationPermissionSubcomponent {
        private Provider fragmentProvider;
        private Provider dataProvider;
        private Provider moduleProvider;
        private Provider presenterProvider;
        private final NotificationPermissionSubcomponentImpl self = this;
        private final AppComponentImpl component;

        private NotificationPermissionSubcomponentImpl(AppComponentImpl appcomponentimpl, NotificationPermissionPresenterFactory notificationpermissionpresenterfactory, NotificationPermissionFragment notificationpermissionfragment) {
            this.component = appcomponentimpl;
            // The parent is stored first, because initialize needs it for the context and
            // permission dependency providers.
            initialize(notificationpermissionpresenterfactory, notificationpermissionfragment);
        }

        @Override
        public void inject(Object object) {
            // The cast throws ClassCastException for any other fragment type.
            injectFragment((NotificationPermissionFragment) object);
        }

        public void injectFragment(NotificationPermissionFragment notificationPermissionFragment) {
            injectFragmentMembers(notificationPermissionFragment);
        }

        /**
         * The context provider is built before the module provider here, but both precede the
         * presenter line that captures them along with fragmentProvider.
         */
        private void initialize(NotificationPermissionPresenterFactory notificationPermissionPresenterFactory, NotificationPermissionFragment notificationPermissionFragment) {
            this.fragmentProvider = InstanceFactory.create(notificationPermissionFragment);
            this.dataProvider = ContextProviders.create(AppComponentImpl.primaryContextProvider(this.component), AppComponentImpl.secondaryContextProvider(this.component), AppComponentImpl.tertiaryContextProvider(this.component));
            this.moduleProvider = PresentationModuleProvider.create(notificationPermissionPresenterFactory, this.fragmentProvider);
            // DoubleCheck caches the first presenter built, so later get() calls return that same
            // object, which also depends on the parent's notification-permission provider.
            this.presenterProvider = DoubleCheck.provider(NotificationPermissionPresenterFactory_CreatePresenterFactory.create(notificationPermissionPresenterFactory, this.fragmentProvider, this.dataProvider, this.moduleProvider, AppComponentImpl.notificationPermissionDependencyProvider(this.component)));
        }

        private NotificationPermissionFragment injectFragmentMembers(NotificationPermissionFragment notificationPermissionFragment) {
            // Both members go through BaseMoxyFragment_MembersInjector, matching the fragment's
            // base class.
            BaseMoxyFragment_MembersInjector.injectAndroidInjector(notificationPermissionFragment, AppComponentImpl.dispatchingAndroidInjector(this.component));
            BaseMoxyFragment_MembersInjector.injectViewModelFactory(notificationPermissionFragment, this.presenterProvider);
            // Unlike the other members, this value is fetched with get() during injection and cast
            // to PermissionRouterHolder, so a provider yielding another type fails here with
            // ClassCastException.
            NotificationPermissionFragmentMembersInjector.injectPresenter(notificationPermissionFragment, (PermissionRouterHolder) AppComponentImpl.permissionRouterHolderProvider(this.component).get());
            return notificationPermissionFragment;
        }
    }

    /**
     * Subcomponent for LocationPermissionFragment. It mirrors the notification permission wiring,
     * but its presenter factory takes no parent dependency provider.
     */
    private static final class LocationPermissionSubcomponentImpl implements LocationPermissionSubcomponent {
        private Provider fragmentProvider;
        private Provider dataProvider;
        private Provider moduleProvider;
        private Provider presenterProvider;
        private final LocationPermissionSubcomponentImpl self = this;
        private final AppComponentImpl component;

        private LocationPermissionSubcomponentImpl(AppComponentImpl appcomponentimpl, LocationPermissionPresenterFactory locationpermissionpresenterfactory, LocationPermissionFragment locationpermissionfragment) {
            this.component = appcomponentimpl;
            // The parent is assigned before initialize, which uses it for the context providers.
            initialize(locationpermissionpresenterfactory, locationpermissionfragment);
        }

        @Override
        public void inject(Object object) {
            // The cast throws ClassCastException unless the object is a
            // LocationPermissionFragment.
            injectFragment((LocationPermissionFragment) object);
        }

        public void injectFragment(LocationPermissionFragment locationPermissionFragment) {
            injectFragmentMembers(locationPermissionFragment);
        }

        /**
         * All three local providers are set before the presenter line, which captures the current
         * field values.
         */
        private void initialize(LocationPermissionPresenterFactory locationPermissionPresenterFactory, LocationPermissionFragment locationPermissionFragment) {
            this.fragmentProvider = InstanceFactory.create(locationPermissionFragment);
            this.dataProvider = ContextProviders.create(AppComponentImpl.primaryContextProvider(this.component), AppComponentImpl.secondaryContextProvider(this.component), AppComponentImpl.tertiaryContextProvider(this.component));
            this.moduleProvider = PresentationModuleProvider.create(locationPermissionPresenterFactory, this.fragmentProvider);
            // Wrapped in DoubleCheck, so one presenter is built per subcomponent and reused on
            // every get().
            this.presenterProvider = DoubleCheck.provider(LocationPermissionPresenterFactory_CreatePresenterFactory.create(locationPermissionPresenterFactory, this.fragmentProvider, this.dataProvider, this.moduleProvider));
        }

        private LocationPermissionFragment injectFragmentMembers(LocationPermissionFragment locationPermissionFragment) {
            BaseMoxyFragment_MembersInjector.injectAndroidInjector(locationPermissionFragment, AppComponentImpl.dispatchingAndroidInjector(this.component));
            BaseMoxyFragment_MembersInjector.injectViewModelFactory(locationPermissionFragment, this.presenterProvider);
            // The router holder is resolved once per inject call and written into the fragment as
            // a ready value rather than a provider.
            LocationPermissionFragmentMembersInjector.injectPresenter(locationPermissionFragment, (PermissionRouterHolder) AppComponentImpl.permissionRouterHolderProvider(this.component).get());
            return locationPermissionFragment;
        }
    }
}

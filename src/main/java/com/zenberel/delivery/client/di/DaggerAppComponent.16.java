/*
 * Supplies the per-screen injectors and their factories that the application component hands out
 * for fragments, one activity and a storage holder. Each factory's create rejects a null target,
 * then builds a fresh injector tied to the shared AppComponentImpl, usually with a new
 * presentation module or presenter factory. Most injectors store the component and then call
 * initialize, which wraps the target fragment in a provider, builds a form provider from it, and
 * builds a presenter provider that also draws app-wide providers from the component. Calling
 * inject hands off to injectMembers, which fills the instance's fields from these providers and
 * the component. Those providers are built once per injector, not once per inject call.
 */
package com.zenberel.delivery.client.di;

import dagger.android.support.DaggerFragment_MembersInjector;
import com.talledor.base.jsonstorage.JsonStorage;
import com.zenberel.delivery.client.ui.about.AboutActivity;
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormModule;
import com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.CargoDimensionsFragmentInjector;
import com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.CargoDimensionsPresentationModule;
import com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.CargoDimensionsPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.ComposeOrderCargoDimensionsFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ClientPhoneFragmentInjector;
import com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ClientPhonePresentationModule;
import com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ClientPhonePresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ComposeOrderClientPhoneFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ComposeOrderFormTypeUnavailableFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ComposeOrderFormTypeUnavailableFragmentInjector;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ComposeOrderFormTypeUnavailablePresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.FormTypeUnavailablePresentationModule;
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ComposeOrderPromoCodeFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.PromoCodeFragmentInjector;
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.PromoCodePresentationModule;
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.PromoCodePresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.service_availability_info.ServiceAvailabilityInfoFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.service_availability_info.ServiceAvailabilityInfoFragmentInjector;
import com.zenberel.delivery.client.ui.orders.compose.blocks.service_availability_info.ServiceAvailabilityInfoPresentationModule;
import com.zenberel.delivery.client.ui.orders.compose.blocks.service_availability_info.ServiceAvailabilityInfoPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ComposeOrderSubtitleFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ComposeOrderSubtitleMembersInjector;
import com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.SubtitlePresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.SubtitlePresenterFactory_Factory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ComposeOrderSwitchFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ComposeOrderSwitchMembersInjector;
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.SwitchPresentationModule;
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.SwitchPresenterFactory_Factory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.title.ComposeOrderTitleFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.title.ComposeOrderTitleMembersInjector;
import com.zenberel.delivery.client.ui.orders.compose.blocks.title.TitlePresentationModule;
import com.zenberel.delivery.client.ui.orders.compose.blocks.title.TitlePresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.ComposeOrderVehicleAndFormTypeFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.ComposeOrderVehicleAndFormTypePresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ComposeOrderConfirmationFactory;
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ComposeOrderConfirmationFormFactory;
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ComposeOrderConfirmationFragment;
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ComposeOrderConfirmationFragmentInjector;
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ComposeOrderConfirmationPresenterFactory_Factory;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesPresenterFactory;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesSubcomponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.mibetec.base.storage.StorageHolder;
import ru.mibetec.base.storage.StorageHolderMembersInjector;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;
import ru.mibetec.client.ui.app_report.AppReportSubcomponent;
import ru.mibetec.client.ui.app_report.AppReportSubmitSubcomponent;
import ru.mibetec.client.ui.app_report.AppReportSuccessSubcomponent;
import ru.mibetec.client.ui.app_report.report.AppReportFragment;
import ru.mibetec.client.ui.app_report.report.AppReportPresenterFactory;
import ru.mibetec.client.ui.app_report.submit.AppReportSubmitFragment;
import ru.mibetec.client.ui.app_report.submit.AppReportSubmitPresenterProvider;
import ru.mibetec.client.ui.app_report.success.AppReportSuccessFragment;
import ru.mibetec.client.ui.app_report.success.AppReportSuccessPresenterFactory;
import delivery.screens.WebViewFragment2;
import session.Session;

// Subcomponent factories and members injectors of the application component.
public abstract class DaggerAppComponent {

    /**
     * Injects a WebViewFragment2 with nothing but the Android injector taken from the component;
     * it builds no providers, so constructing it costs only a field store.
     */
    private static final class HostMembersInjector implements SplashInjector {
        /**
         * Only the component is kept; the fragment that actually gets filled is whichever one is
         * later passed to inject.
         */
        private HostMembersInjector(AppComponentImpl component, WebViewFragment2 splashFragment){

            this.component = component;

        }


        private final AppComponentImpl component;

        private final HostMembersInjector self = this;

        /**
         * Gives the fragment the component's Android injector so that it can in turn inject its
         * own child fragments; the same instance is returned for chaining.
         */
        private WebViewFragment2 injectMembers(WebViewFragment2 instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.androidInjector(component));

            return instance;

        }

        /**
         * Every call injects the given fragment again from the component; nothing is remembered
         * between calls.
         */
        @Override
        public void inject(WebViewFragment2 splashFragment)
        {
            injectMembers(splashFragment);
        }

    }

    /**
     * Factory through which the component obtains a SplashInjector for a WebViewFragment2.
     */
    private static final class HostSubcomponentFactory implements SplashInjector.Builder {
        private HostSubcomponentFactory(AppComponentImpl component)
        {
            this.component = component;
        }

        @Override
        public SplashInjector create(WebViewFragment2 instance)
        {
            // A null fragment fails here with NullPointerException, so the error shows up at
            // create time rather than later inside injection.
            Preconditions.checkNotNull(instance);
            return new HostMembersInjector(component, instance);
        }

        private final AppComponentImpl component;

    }

    /**
     * Factory that produces an OrderScreenInjector for a WebViewFragment.
     */
    private static final class WebViewSubcomponentFactory implements OrderScreenInjector.Builder {

        private WebViewSubcomponentFactory(AppComponentImpl component) {

            this.component = component;

        }

        @Override
        public OrderScreenInjector create(WebViewFragment webViewFragment){
            Preconditions.checkNotNull(webViewFragment);
            // A new WebViewPresentationModule is created on every call, so two fragments never
            // share state held by that module.
            return new WebViewFragmentSubcomponent(component, new WebViewPresentationModule(),  webViewFragment);
        }

        private final AppComponentImpl component;

    }

    /**
     * Factory for the app report screen's subcomponent; it pairs each fragment with its own
     * AppReportPresenterFactory.
     */
    private static final class AppReportSubcomponentBuilder implements AppReportSubcomponent.Builder
    {
        private final AppComponentImpl component;

        private AppReportSubcomponentBuilder(AppComponentImpl component)
        {
            this.component = component;
        }

        @Override
        public AppReportSubcomponent create(AppReportFragment appReportFragment)
        {
            // Rejects a null fragment with NullPointerException before any injector object exists.
            Preconditions.checkNotNull(appReportFragment);
            return new AppReportInjector(component, new AppReportPresenterFactory(), appReportFragment);
        }
    }

    /**
     * Factory for the report submit screen; each create call builds a new
     * AppReportSubmitPresenterProvider, so submit screens don't share presenter state through it.
     */
    private static final class AppReportSubmitSubcomponentBuilder implements AppReportSubmitSubcomponent.Builder
    {
        private final AppComponentImpl component;

        private AppReportSubmitSubcomponentBuilder(AppComponentImpl component)
        {
            this.component = component;
        }

        @Override
        public AppReportSubmitSubcomponent create(AppReportSubmitFragment appReportFragment)
        {
            // Same null rule as the other factories: a null fragment throws before the injector is
            // built.
            Preconditions.checkNotNull(appReportFragment);
            return new AppReportSubmitInjector(component, new AppReportSubmitPresenterProvider(), appReportFragment);
        }
    }

    /**
     * Factory for the report success screen, building one AppReportSuccessPresenterFactory per
     * fragment.
     */
    private static final class AppReportSuccessInjectorFactory implements AppReportSuccessSubcomponent.Builder
    {
        private final AppComponentImpl component;

        private AppReportSuccessInjectorFactory(AppComponentImpl component)
        {
            this.component = component;
        }

        @Override
        public AppReportSuccessSubcomponent create(AppReportSuccessFragment fragment)
        {
            Preconditions.checkNotNull(fragment);
            return new AppReportSuccessInjector(component, new AppReportSuccessPresenterFactory(), fragment);
        }
    }

    /**
     * Factory for the addresses screen subcomponent; a new AddressesPresenterFactory is made on
     * every call, so nothing from one fragment's presenter setup carries over to the next.
     */
    private static final class AddressesFragmentSubcomponentFactory implements AddressesSubcomponent.Builder {
        private AddressesFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AddressesSubcomponent create(AddressesFragment instance) {
            // A null fragment throws NullPointerException here, before the subcomponent is
            // constructed.
            Preconditions.checkNotNull(instance);
            return
                    new AddressesFragmentSubcomponentImpl(
                            component,
                            new AddressesPresenterFactory(),
                            instance);
        }

        private final AppComponentImpl component;

    }

    /**
     * Factory for the about screen injector; unlike the fragment factories it builds no
     * presentation module, passing just the component and the activity.
     */
    private static final class AboutActivitySubcomponentFactory implements AboutActivitySubcomponent.Builder {
        private AboutActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AboutActivitySubcomponent create(AboutActivity aboutActivity) {
            // A null activity throws NullPointerException before AboutActivityInjector is
            // constructed.
            Preconditions.checkNotNull(aboutActivity);
            return new AboutActivityInjector(this.component, aboutActivity);
        }

        private final AppComponentImpl component;

    }

    /**
     * Factory for the vehicle and form type block; each fragment gets its own
     * ComposeOrderVehicleAndFormTypePresenterFactory.
     */
    private static final class ComposeOrderVehicleAndFormTypeFragmentSubcomponentFactory implements VehicleAndFormTypeSubcomponent.Builder {

        private ComposeOrderVehicleAndFormTypeFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public VehicleAndFormTypeSubcomponent create(ComposeOrderVehicleAndFormTypeFragment instance) {
            // Rejects a null fragment before any presenter factory or subcomponent is created.
            Preconditions.checkNotNull(instance);
            return new VehicleAndFormTypeFragmentSubcomponentImpl(
                    component, new ComposeOrderVehicleAndFormTypePresenterFactory(), instance);
        }

        private final AppComponentImpl component;

    }

    /**
     * Wires the order confirmation fragment: it builds a form and a cached presenter from the
     * confirmation factory plus many app-wide providers, then injects them along with an intent
     * factory and a string provider.
     */
    private static final class ConfirmationInjector implements ConfirmationSubcomponent {

        /**
         * Raw Provider wrapping the fragment instance that was given at construction; the form and
         * presenter factories both read through it.
         */
        private Provider fragmentProvider;

        private Provider formProvider;

        /**
         * Cached provider for the confirmation presenter; the fragment receives this provider
         * rather than a presenter, so it decides when the presenter is built.
         */
        private Provider presenterProvider;

        /**
         * The component must be stored before initialize runs, because initialize reads every
         * app-wide provider through it.
         */
        private ConfirmationInjector(
                AppComponentImpl component,
                ComposeOrderConfirmationFactory confirmationFactory,
                ComposeOrderConfirmationFragment confirmationFragment) {
            this.component = component;

            initialize(confirmationFactory, confirmationFragment);

        }


        private final AppComponentImpl component;

        private final ConfirmationInjector self = this;

        /**
         * Order matters: fragmentProvider is assigned first because the form and presenter
         * factories capture it when they are created, and formProvider must exist before the
         * presenter factory, which takes it as an argument; reversing these steps would hand the
         * factories null.
         */
        private void initialize(
                final ComposeOrderConfirmationFactory confirmationFactory,
                final ComposeOrderConfirmationFragment confirmationFragment) {

            // InstanceFactory turns the already-built fragment into a Provider that returns that
            // same object on every get().
            this.fragmentProvider = InstanceFactory.create(confirmationFragment);

            // Unlike the other block injectors, this form provider is not wrapped in DoubleCheck,
            // so this injector does not cache the form; caching depends on what the form factory
            // itself returns.
            this.formProvider = ComposeOrderConfirmationFormFactory.create(confirmationFactory, fragmentProvider);

            // DoubleCheck makes the presenter lazy and single: it is built on the first get() and
            // the same presenter comes back from every later get() on this injector. The arguments
            // are positional, so their order has to match the create signature of the presenter
            // factory exactly; formProvider sits between the country and account providers.
            this.presenterProvider =
                    DoubleCheck.provider(
                            ComposeOrderConfirmationPresenterFactory_Factory.create(
                                    confirmationFactory,
                                    fragmentProvider,
                                    AppComponentImpl.getLocaleProvider(component),
                                    AppComponentImpl.getCurrencyProvider(component),
                                    AppComponentImpl.getModuleProvider(component),
                                    AppComponentImpl.getOrdersProvider(component),
                                    AppComponentImpl.getPaymentProvider(component),
                                    AppComponentImpl.getTariffProvider(component),
                                    AppComponentImpl.getDeliveryProvider(component),
                                    AppComponentImpl.getSessionProvider(component),
                                    AppComponentImpl.getOrderRepository(component),
                                    AppComponentImpl.getAnalyticsProvider(component),
                                    AppComponentImpl.getAddressProvider(component),
                                    AppComponentImpl.getPromoProvider(component),
                                    AppComponentImpl.getCountryProvider(component),
                                    formProvider,
                                    AppComponentImpl.getAccountProvider(component),
                                    AppComponentImpl.getWebViewProvider(component),
                                    AppComponentImpl.getNavigationProvider(component)));

        }


        /**
         * Sets the Android injector first, then the presenter provider. The detail-order intent
         * factory and string provider are fetched from the component at the moment of injection,
         * not stored by this injector.
         */
        private ComposeOrderConfirmationFragment injectMembers(
                ComposeOrderConfirmationFragment instance)
        {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.androidInjector(component));

            ComposeOrderConfirmationFragmentInjector.injectPresenterProvider(instance,presenterProvider);

            ComposeOrderConfirmationFragmentInjector.injectDetailOrderIntentFactory(instance, AppComponentImpl.detailOrderIntentFactory(component));

            ComposeOrderConfirmationFragmentInjector.injectStringProvider(instance, AppComponentImpl.stringProvider(component));
            return instance;
        }

        /**
         * Each call re-runs injectMembers on the given fragment, but it reuses the providers this
         * injector built once in initialize.
         */
        @Override
        public void inject(ComposeOrderConfirmationFragment instance)
        {
            injectMembers(instance);
        }

    }

    /**
     * Wires the cargo dimensions block: the form is cached per injector, and the presenter is
     * built from the module, the form and the order repository.
     */
    private static final class CargoDimensionsInjector implements CargoDimensionsSubcomponent
    {
        private Provider fragmentProvider;
        private Provider formProvider;
        private Provider presenterProvider;
        private final CargoDimensionsInjector self = this;
        private final AppComponentImpl component;

        /**
         * fragmentProvider must be set before the form module is created, and the form provider
         * before the presenter factory, since each later factory captures the earlier provider
         * when it is created.
         */
        private void initialize(
                final CargoDimensionsPresentationModule presentationModule,
                final ComposeOrderCargoDimensionsFragment fragment)
        {
            fragmentProvider = InstanceFactory.create(fragment);
            // DoubleCheck caches the form, so the presenter and any other reader of this
            // injector's formProvider share one form object.
            formProvider = DoubleCheck.provider(ComposeOrderFormModule.create(presentationModule, fragmentProvider));
            // The presenter gets no fragment provider directly; it reaches the fragment only
            // through the form, plus the app-wide order repository.
            presenterProvider = DoubleCheck.provider(
                    CargoDimensionsPresenterFactory.create(presentationModule, formProvider, AppComponentImpl.getOrderRepository(component)));
        }

        private CargoDimensionsInjector(
                AppComponentImpl component,
                final CargoDimensionsPresentationModule presentationModule,
                final ComposeOrderCargoDimensionsFragment fragment
        )
        {
            // The component is assigned before initialize because initialize asks it for the order
            // repository provider.
            this.component = component;
            initialize(presentationModule, fragment);
        }

        /**
         * Android injector first, then the lazily built presenter provider; no other fields are
         * set on this fragment.
         */
        private ComposeOrderCargoDimensionsFragment injectMembers(
                ComposeOrderCargoDimensionsFragment instance)
        {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.androidInjector(component));
            CargoDimensionsFragmentInjector.injectPresenterProvider(instance, presenterProvider);
            return instance;
        }

        @Override
        public void inject(ComposeOrderCargoDimensionsFragment fragment)
        {
            injectMembers(fragment);
        }
    }

    /**
     * Wires the client phone block: a cached form and presenter as in the other blocks, plus the
     * current Session, which is injected as a value and not as a provider.
     */
    private static final class ClientPhoneInjector implements ClientPhoneSubcomponent
    {
        private Provider fragmentProvider;
        private Provider formProvider;
        private Provider presenterProvider;
        private final ClientPhoneInjector self = this;
        private final AppComponentImpl component;

        private void initialize(
                final ClientPhonePresentationModule presentationModule,
                final ComposeOrderClientPhoneFragment fragment)
        {
            // Same order as the other blocks: fragment provider, then the form that captures it,
            // then the presenter that captures the form.
            fragmentProvider = InstanceFactory.create(fragment);
            formProvider = DoubleCheck.provider(ComposeOrderFormModule.create(presentationModule, fragmentProvider));
            // The presenter depends on the module, the cached form and the order repository
            // provider from the component.
            presenterProvider = DoubleCheck.provider(
                    ClientPhonePresenterFactory.create(presentationModule, formProvider, AppComponentImpl.getOrderRepository(component)));
        }

        private ClientPhoneInjector(
                AppComponentImpl component,
                final ClientPhonePresentationModule presentationModule,
                final ComposeOrderClientPhoneFragment fragment
        )
        {
            this.component = component;
            initialize(presentationModule, fragment);
        }

        /**
         * Fills the fragment's Android injector, presenter provider and session.
         */
        private ComposeOrderClientPhoneFragment injectMembers(ComposeOrderClientPhoneFragment instance)
        {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.androidInjector(component));
            ClientPhoneFragmentInjector.injectPresenterProvider(instance, presenterProvider);
            // The session is resolved with get() during injection, so the fragment keeps the
            // Session that was current at that moment; the cast is needed because the component
            // hands back a raw Provider.
            ClientPhoneFragmentInjector.injectSession(instance, (Session) AppComponentImpl.getSessionProvider(component).get());
            return instance;
        }

        @Override
        public void inject(ComposeOrderClientPhoneFragment instance)
        {
            injectMembers(instance);
        }
    }

    /**
     * Wires the promo code block, whose presenter draws on more app-wide providers than the other
     * blocks: account, country, module, app config and web view, in addition to the order
     * repository.
     */
    private static final class PromoCodeInjector implements PromoCodeFragmentSubcomponent {
        private Provider fragmentProvider;

        private Provider formProvider;

        private Provider presenterProvider;

        private final PromoCodeInjector self = this;

        /**
         * Runs from the constructor after the component is stored; it reads component in the last
         * statement, so that assignment has to come first.
         */
        private void initialize(PromoCodePresentationModule presentationModule, final ComposeOrderPromoCodeFragment fragment) {
            this.fragmentProvider = InstanceFactory.create(fragment);
            // The form is cached per injector and built from the module and the fragment provider.
            this.formProvider = DoubleCheck.provider(ComposeOrderFormModule.create(presentationModule, fragmentProvider));
            // The fragment provider is also passed straight to the presenter, next to the form;
            // all arguments are positional and must keep the presenter factory's parameter order.
            this.presenterProvider = DoubleCheck.provider(PromoCodePresenterFactory.create(presentationModule, formProvider, AppComponentImpl.getOrderRepository(component), fragmentProvider, AppComponentImpl.getAccountProvider(component), AppComponentImpl.getCountryProvider(component), AppComponentImpl.getModuleProvider(component), AppComponentImpl.getAppConfigProvider(component), AppComponentImpl.getWebViewProvider(component)));
        }

        private final AppComponentImpl component;

        /**
         * Stores the component before calling initialize, which dereferences it for several
         * providers.
         */
        private PromoCodeInjector(AppComponentImpl component, PromoCodePresentationModule presentationModule, final ComposeOrderPromoCodeFragment fragment) {
            this.component = component;
            initialize(presentationModule, fragment);
        }

        /**
         * Besides the presenter provider, the fragment gets the component's string provider,
         * fetched at injection time.
         */
        private ComposeOrderPromoCodeFragment injectMembers(ComposeOrderPromoCodeFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.androidInjector(component));
            PromoCodeFragmentInjector.injectPresenterProvider(instance, presenterProvider);
            PromoCodeFragmentInjector.injectStringProvider(instance, AppComponentImpl.stringProvider(component));
            return instance;
        }

        @Override
        public void inject(ComposeOrderPromoCodeFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Wires the service availability info block; its presenter uses only the module, the fragment
     * and the form, so the component serves here only to supply the Android injector.
     */
    private static final class ServiceAvailabilityInfoInjector implements ServiceAvailabilityInfoSubcomponent {

        private final ServiceAvailabilityInfoInjector self = this;
        private final AppComponentImpl component;

        private Provider fragmentProvider;

        private Provider formProvider;

        private Provider presenterProvider;

        private ServiceAvailabilityInfoInjector(
                AppComponentImpl component,
                ServiceAvailabilityInfoPresentationModule presentationModule,
                ServiceAvailabilityInfoFragment fragment) {
            this.component = component;
            initialize(presentationModule, fragment);
        }

        /**
         * The fragment provider comes first, then the cached form built from it, then the cached
         * presenter, which is given both providers.
         */
        private void initialize(final ServiceAvailabilityInfoPresentationModule presentationModule, final ServiceAvailabilityInfoFragment fragment) {
            this.fragmentProvider = InstanceFactory.create(fragment);
            this.formProvider = DoubleCheck.provider(ComposeOrderFormModule.create(presentationModule, fragmentProvider));
            this.presenterProvider = DoubleCheck.provider(ServiceAvailabilityInfoPresenterFactory.create(presentationModule, fragmentProvider, formProvider));
        }

        /**
         * Sets the Android injector, then hands the fragment the presenter provider, which builds
         * the presenter on its first get().
         */
        private ServiceAvailabilityInfoFragment injectMembers(ServiceAvailabilityInfoFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.androidInjector(component));
            ServiceAvailabilityInfoFragmentInjector.injectPresenterProvider(instance, presenterProvider);
            return instance;
        }

        @Override
        public void inject(ServiceAvailabilityInfoFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Wires the block shown when a form type is unavailable: a cached form and a cached presenter
     * that also reads the order repository.
     */
    private static final class FormTypeUnavailableInjector implements FormTypeUnavailableSubcomponent {

        private Provider fragmentProvider;

        private Provider formProvider;

        private Provider presenterProvider;

        private final FormTypeUnavailableInjector self = this;

        /**
         * The assignment order follows the dependencies: fragment, then form, then a presenter
         * that takes the fragment, the form and the order repository.
         */
        private void initialize(final FormTypeUnavailablePresentationModule presentationModule,
                                final ComposeOrderFormTypeUnavailableFragment fragment) {

            this.fragmentProvider = InstanceFactory.create(fragment);

            this.formProvider = DoubleCheck.provider(ComposeOrderFormModule.create(presentationModule, fragmentProvider));

            // DoubleCheck keeps one presenter for this injector, no matter how often the fragment
            // calls get() on the provider.
            this.presenterProvider =
                    DoubleCheck.provider(
                            ComposeOrderFormTypeUnavailablePresenterFactory.create(
                                    presentationModule,
                                    fragmentProvider,
                                    formProvider,
                                    AppComponentImpl.getOrderRepository(component)));

        }

        private final AppComponentImpl component;

        /**
         * The component is assigned before initialize, which reads the order repository provider
         * from it.
         */
        private FormTypeUnavailableInjector(
                AppComponentImpl component,
                final FormTypeUnavailablePresentationModule presentationModule,
                final ComposeOrderFormTypeUnavailableFragment fragment) {
            this.component = component;
            initialize(presentationModule, fragment);

        }

        /**
         * Android injector first, then the presenter provider; no other fields are injected.
         */
        private ComposeOrderFormTypeUnavailableFragment injectMembers(ComposeOrderFormTypeUnavailableFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.androidInjector(component));
            ComposeOrderFormTypeUnavailableFragmentInjector.injectPresenterProvider(instance, presenterProvider);
            return instance;
        }

        @Override
        public void inject(ComposeOrderFormTypeUnavailableFragment instance) {
            injectMembers(instance);
        }

    }

    /**
     * Wires the switch option block, whose presenter additionally depends on the account provider.
     */
    private static final class SwitchOptionInjector implements SwitchOptionSubcomponent {

        private Provider fragmentProvider;

        private Provider formProvider;

        private Provider presenterProvider;

        /**
         * Stores the component and then builds the providers; initialize would fail with a null
         * component if the two steps were swapped.
         */
        private SwitchOptionInjector(
                AppComponentImpl component,
                SwitchPresentationModule switchPresentationModule,
                ComposeOrderSwitchFragment fragment) {
            this.component = component;

            initialize(switchPresentationModule, fragment);

        }


        private final AppComponentImpl component;

        private final SwitchOptionInjector self = this;

        /**
         * fragmentProvider is set before the form and presenter factories capture it, and the form
         * is set before the presenter factory receives it.
         */
        private void initialize(final SwitchPresentationModule switchPresentationModule,
                                final ComposeOrderSwitchFragment fragment) {
            this.fragmentProvider = InstanceFactory.create(fragment);

            this.formProvider = DoubleCheck.provider(ComposeOrderFormModule.create(switchPresentationModule, fragmentProvider));

            // The presenter receives the module, the fragment, the cached form, the order
            // repository and the account provider, in that positional order.
            this.presenterProvider =
                    DoubleCheck.provider(
                            SwitchPresenterFactory_Factory.create(switchPresentationModule,
                                    fragmentProvider,
                                    formProvider,
                                    AppComponentImpl.getOrderRepository(component),
                                    AppComponentImpl.getAccountProvider(component)));
        }


        /**
         * Sets the Android injector, then the presenter provider through
         * ComposeOrderSwitchMembersInjector.
         */
        private ComposeOrderSwitchFragment injectMembers(ComposeOrderSwitchFragment instance)
        {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.androidInjector(component));

            ComposeOrderSwitchMembersInjector.injectPresenterProvider(instance, presenterProvider);

            return instance;
        }

        @Override
        public void inject(ComposeOrderSwitchFragment instance)
        {
            injectMembers(instance);
        }

    }

    /**
     * Wires the title block; like the service availability block, its presenter needs nothing from
     * the component.
     */
    private static final class TitleInjector implements TitleSubcomponent {
        private final TitleInjector self = this;

        private Provider fragmentProvider;

        private Provider formProvider;

        private Provider presenterProvider;

        private TitleInjector(AppComponentImpl component, TitlePresentationModule titlePresentationModule, ComposeOrderTitleFragment fragment)
        {
            this.component = component;

            initialize(titlePresentationModule, fragment);

        }

        private final AppComponentImpl component;

        /**
         * The fragment provider comes first, then the cached form built from it, then a cached
         * presenter given the module, the fragment and the form.
         */
        private void initialize(
                final TitlePresentationModule titlePresentationModule,
                final ComposeOrderTitleFragment titleFragment)
        {
            this.fragmentProvider = InstanceFactory.create(titleFragment);

            this.formProvider = DoubleCheck.provider(ComposeOrderFormModule.create(titlePresentationModule, fragmentProvider));

            this.presenterProvider =
                    DoubleCheck.provider(
                            TitlePresenterFactory.create(titlePresentationModule, fragmentProvider, formProvider));
        }

        /**
         * The Android injector is set from the component, then the presenter provider through
         * ComposeOrderTitleMembersInjector.
         */
        private ComposeOrderTitleFragment injectMembers(ComposeOrderTitleFragment instance)
        {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.androidInjector(component));

            ComposeOrderTitleMembersInjector.injectPresenterProvider(instance, presenterProvider);

            return instance;
        }
        @Override
        public void inject(ComposeOrderTitleFragment composeOrderTitleFragment)
        {
            injectMembers(composeOrderTitleFragment);
        }
    }

    /**
     * Wires the subtitle block, where a SubtitlePresenterFactory plays the role the presentation
     * module plays in the other blocks.
     */
    private static final class ComposeOrderSubtitleInjector implements SubtitleSubcomponent {
        private final ComposeOrderSubtitleInjector self = this;

        private Provider fragmentProvider;

        private Provider formProvider;

        private Provider presenterProvider;

        /**
         * The component is stored before initialize runs, although this initialize itself doesn't
         * read it; injectMembers does.
         */
        private ComposeOrderSubtitleInjector(
                final AppComponentImpl component,
                SubtitlePresenterFactory subtitlePresenterFactory,
                ComposeOrderSubtitleFragment subtitleFragment)
        {
            this.component = component;

            initialize(subtitlePresenterFactory, subtitleFragment);
        }

        private final AppComponentImpl component;

        /**
         * The SubtitlePresenterFactory is handed both to the form module and to
         * SubtitlePresenterFactory_Factory, so the form and the presenter come from the same
         * object.
         */
        private void initialize(final SubtitlePresenterFactory subtitlePresenterFactory,
                                final ComposeOrderSubtitleFragment fragment)
        {
            this.fragmentProvider = InstanceFactory.create(fragment);

            // Cached form shared by the presenter and by any other reader of this injector's
            // formProvider.
            this.formProvider = DoubleCheck.provider(ComposeOrderFormModule.create(subtitlePresenterFactory, fragmentProvider));

            // The presenter is built on the first get() from the subtitle factory, the fragment
            // and the cached form, then reused.
            this.presenterProvider =
                    DoubleCheck.provider(
                            SubtitlePresenterFactory_Factory.create(subtitlePresenterFactory, fragmentProvider, formProvider));
        }

        /**
         * Android injector first, then the presenter provider; the fragment decides when the
         * presenter is actually created.
         */
        private ComposeOrderSubtitleFragment injectMembers(ComposeOrderSubtitleFragment instance)
        {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.androidInjector(component));

            ComposeOrderSubtitleMembersInjector.injectPresenterProvider(instance, presenterProvider);

            return instance;
        }

        @Override
        public void inject(ComposeOrderSubtitleFragment fragment)
        {
            injectMembers(fragment);
        }
    }

    /**
     * Injects a StorageHolder with the app-wide JsonStorage; it sets no Android injector, because
     * StorageHolder is not handled as a fragment.
     */
    private static final class StorageInjector implements TopUpInjector
    {

        private final StorageInjector self = this;

        /**
         * Only the component is kept; the holder to fill is whichever one is passed to inject.
         */
        private StorageInjector(AppComponentImpl component, StorageHolder storage)
        {
            this.component = component;
        }

        private final AppComponentImpl component;

        /**
         * Fetches the JsonStorage with get() at injection time and sets it on the holder; the cast
         * is needed because the component returns a raw Provider.
         */
        private StorageHolder injectStorage(StorageHolder instance)
        {
            StorageHolderMembersInjector.injectJsonStorage(instance, (JsonStorage) AppComponentImpl.getStorageProvider(component).get());
            return instance;
        }
        
        /**
         * Every call fetches the storage from the component again; this injector caches nothing
         * itself.
         */
        @Override
        public void inject(StorageHolder fragment)
        {
            injectStorage(fragment);
        }
    }

}

/*
 * Builds per-target injectors for the app's screens and for a storage holder, all tied to one
 * shared root AppComponentImpl. Each nested factory is constructed with that root component and
 * keeps it for its whole life. Its create method rejects a null target through
 * Preconditions.checkNotNull, then builds the matching injector from the root component, any
 * module or presenter factory made fresh for that call, and the target itself. Because those
 * modules are made inside create, two targets created through the same factory never share a
 * module instance. Calls run in a fixed order: build the factory, call create once per target,
 * then inject through the returned object, as HostMembersInjector does when it writes a fragment's
 * Android injector from a provider on the root component.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.about.AboutActivity;
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsFragment;
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsPresenterFactory;
import com.zenberel.delivery.client.ui.maps.MapWrapperFragment;
import com.zenberel.delivery.client.ui.onboarding_survey.OnboardingSurveyActivity;
import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ComposeOrderAddAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ComposeOrderAddAddressPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsModule;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsSubcomponent;
import com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.CompletedAddressPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.ComposeOrderCompletedAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog.OneDeliveryAddressMessageFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog.OneDeliveryAddressMessageModule;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ComposeOrderFormTypeUnavailableFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ComposeOrderFormTypeUnavailablePresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.OptimizeRouteProgressDialogFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.service_availability_info.ServiceAvailabilityInfoFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.service_availability_info.ServiceAvailabilityInfoModule;
import com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ComposeOrderSubtitleFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ComposeOrderSubtitlePresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.title.ComposeOrderTitleFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.title.ComposeOrderTitleModule;
import com.zenberel.delivery.client.ui.orders.compose.trucks.TrucksErrorFragment;
import com.zenberel.delivery.client.ui.orders.compose.trucks.TrucksErrorPresentationModule;
import com.zenberel.delivery.client.ui.orders.geo_link_address.GeoLinkAddressFlowFragment;
import com.zenberel.delivery.client.ui.orders.geo_link_address.GeoLinkAddressFlowPresentationModule;
import com.zenberel.delivery.client.ui.orders.select_delivery_type.DeliveryTypeSelectorFragment;
import com.zenberel.delivery.client.ui.orders.select_delivery_type.DeliveryTypeSelectorPresentationModule;
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileFragment;
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileModule;
import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowFragment;
import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowModule;
import com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionFragment;
import com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionModule;
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment;
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionModule;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyFragment;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyModule;
import com.zenberel.delivery.client.ui.statistics.StatisticsFragment;
import com.zenberel.delivery.client.ui.statistics.StatisticsPresentationModule;
import com.zenberel.delivery.client.ui.survey.StandaloneSurveyActivity;
import ru.mibetec.base.storage.StorageHolder;
import ru.mibetec.base.ui.trivial.TrivialFlowFragment;
import ru.mibetec.base.ui.trivial.TrivialFlowModule;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingSubcomponent;
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingPresenterFactory;
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingWebFragment;
import ru.mibetec.client.ui.survey.shared.SurveyFragment;
import ru.mibetec.client.ui.survey.shared.SurveyModule;
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyFragment;
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyModule;
import ru.mibetec.model.order_notification.OrderNotificationFragment;
import ru.mibetec.model.order_notification.OrderNotificationPresentationModule;
import ru.mibetec.model.reset_password.ResetPasswordFragment;
import ru.mibetec.model.reset_password.ResetPasswordPresentationModule;
import ru.mibetec.ui.rateorder.RateOrderFragment;
import ru.mibetec.ui.rateorder.RateOrderModule;
import ru.mibetec.ui.rateorder.RateOrderPresentationModule;
import dagger.internal.Preconditions;
import dagger.android.support.DaggerFragment_MembersInjector;
import delivery.screens.WebViewFragment2;

/**
 * Declared abstract and holding only static nested classes, so it cannot be instantiated itself
 * and serves to group the factories and injectors, whose private constructors are reachable only
 * from code inside it.
 */
public abstract class DaggerAppComponent {

    /**
     * Injector for WebViewFragment2 handed out by HostSubcomponentFactory; it keeps only the root
     * component and performs a single members-injection step on each inject call.
     */
    private static final class HostMembersInjector implements SplashInjector {
        private final HostMembersInjector self = this;
        /**
         * Root component this injector reads its provider from; it is shared with every other
         * factory built from the same root, so it is referenced here but not owned.
         */
        private final AppComponentImpl component;

        /**
         * Injection goes through DaggerFragment_MembersInjector with the provider taken from the root
         * component. Returning the same instance lets callers chain on the injected fragment.
         */
        private WebViewFragment2 injectFragment(WebViewFragment2 fragment) {
            // DaggerFragment returns this field as its AndroidInjector, so child fragments that
            // ask their host for injection depend on it being written here before they attach.
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.deliveryTypeSelectorFragmentProvider(component));
            return fragment;
        }

        /**
         * Satisfies the SplashInjector contract; the fragment that injectFragment returns is
         * dropped because the interface method returns nothing.
         */
        @Override
        public void inject(WebViewFragment2 fragment) {
            injectFragment(fragment);
        }

        /**
         * Only the root component is stored; the fragment passed at creation is not kept, and the
         * instance to inject arrives again as the argument of inject.
         */
        private HostMembersInjector(AppComponentImpl component, WebViewFragment2 fragment) {
            this.component = component;
        }
    }

    /**
     * Creates the courier-instructions subcomponent, pairing the root component with a new
     * CourierInstructionsModule and the fragment being injected.
     */
    private static final class CourierInstructionsFragmentSubcomponentFactory
            implements CourierInstructionsSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public CourierInstructionsSubcomponent create(CourierInstructionsFragment fragment) {
            // Fails fast with a NullPointerException before any module or subcomponent is built,
            // so a null fragment never reaches the subcomponent constructor.
            Preconditions.checkNotNull(fragment);
            return new CourierInstructionsFragmentSubcomponentImpl(component,
                    new CourierInstructionsModule(),
                    fragment);
        }

        /**
         * Private, so only code inside DaggerAppComponent can make this factory and tie it to a
         * root component.
         */
        private CourierInstructionsFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Builds the bank-card binding injector; it takes a presenter factory in place of a module,
     * made new for each fragment.
     */
    private static final class BankCardBindingWebInjectorFactory implements BankCardBindingSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public BankCardBindingSubcomponent create(BankCardBindingWebFragment fragment) {
            // A null fragment stops here, so BankCardBindingWebInjector is only built for a real
            // screen instance.
            Preconditions.checkNotNull(fragment);
            // The new BankCardBindingPresenterFactory belongs to this injector alone, so presenter
            // setup for one binding screen cannot leak into another.
            return new BankCardBindingWebInjector(component, new BankCardBindingPresenterFactory(), fragment);
        }

        private BankCardBindingWebInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for the add-address block of order composition; it returns an
     * AddAddressFragmentInjector built around a fresh ComposeOrderAddAddressPresenterFactory.
     */
    private static final class ComposeOrderAddAddressFragmentSubcomponentFactory
            implements ComposeOrderAddAddressFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ComposeOrderAddAddressFragmentSubcomponent create(ComposeOrderAddAddressFragment fragmentInstance) {
            // Rejects a null fragment instance with a NullPointerException before the presenter
            // factory is constructed.
            Preconditions.checkNotNull(fragmentInstance);
            return new AddAddressFragmentInjector(component, new ComposeOrderAddAddressPresenterFactory(), fragmentInstance);
        }

        private ComposeOrderAddAddressFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Produces the notification-settings injector; as with the other presenter-based blocks, the
     * presenter factory comes into being inside create rather than being held by the factory.
     */
    private static final class ClientNotificationSettingsFragmentSubcomponentFactory
            implements ClientNotificationSettingsFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ClientNotificationSettingsFragmentSubcomponent create(ClientNotificationSettingsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // Argument order matches the injector constructor: root component, then presenter
            // factory, then the fragment.
            return new ClientNotificationSettingsFragmentInjector(component, new ClientNotificationSettingsPresenterFactory(), fragment);
        }

        private ClientNotificationSettingsFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Implements the Builder interface of AboutActivitySubcomponent but exposes it through create;
     * no module is needed, so only the root component and the activity are passed on.
     */
    private static final class AboutActivitySubcomponentFactory implements AboutActivitySubcomponent.Builder {
        private final AppComponentImpl component;

        @Override
        public AboutActivitySubcomponent create(AboutActivity screenInstance) {
            // The activity is checked for null and then passed straight to AboutActivityInjector
            // along with the root component.
            Preconditions.checkNotNull(screenInstance);
            return new AboutActivityInjector(component, screenInstance);
        }

        private AboutActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Creates the subcomponent for the geo-link address flow with a new
     * GeoLinkAddressFlowPresentationModule for each fragment.
     */
    private static final class GeoLinkAddressFlowFragmentSubcomponentFactory
            implements GeoLinkAddressFlowFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public GeoLinkAddressFlowFragmentSubcomponent create(GeoLinkAddressFlowFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new GeoLinkAddressFlowFragmentSubcomponentImpl(component, new GeoLinkAddressFlowPresentationModule(), fragment);
        }

        private GeoLinkAddressFlowFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for the generic flow fragment from the base UI library; its TrivialFlowModule is
     * built per call, like the screen-specific modules.
     */
    private static final class TrivialFlowFragmentSubcomponentFactory
            implements TrivialFlowFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public TrivialFlowFragmentSubcomponent create(TrivialFlowFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // Each TrivialFlowFragment gets its own subcomponent and module, even when several are
            // created through this one factory.
            return new TrivialFlowFragmentSubcomponentImpl(component, new TrivialFlowModule(), fragment);
        }

        private TrivialFlowFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Creates the reset-password subcomponent; the presentation module is made fresh so each
     * reset-password screen starts from its own module instance.
     */
    private static final class ResetPasswordFragmentSubcomponentFactory
            implements ResetPasswordFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ResetPasswordFragmentSubcomponent create(ResetPasswordFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ResetPasswordFragmentSubcomponentImpl(component, new ResetPasswordPresentationModule(), fragment);
        }

        private ResetPasswordFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for the trucks error screen, wiring a new TrucksErrorPresentationModule with the
     * root component.
     */
    private static final class TrucksErrorFragmentSubcomponentFactory
            implements TrucksErrorFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public TrucksErrorFragmentSubcomponent create(TrucksErrorFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new TrucksErrorFragmentSubcomponentImpl(component, new TrucksErrorPresentationModule(), fragment);
        }

        private TrucksErrorFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for the delivery-type selector; it implements the Builder interface and calls its
     * root reference componentImpl, yet follows the same create pattern as the factories above.
     */
    private static final class DeliveryTypeSelectorInjectorFactory
            implements DeliveryTypeSelectorFragmentSubcomponent.Builder {
        private final AppComponentImpl componentImpl;

        @Override
        public DeliveryTypeSelectorFragmentSubcomponent create(DeliveryTypeSelectorFragment dialogInstance) {
            // The selector instance passed in must be non-null; a null value raises a
            // NullPointerException here.
            Preconditions.checkNotNull(dialogInstance);
            // The subcomponent receives the root component first, then a new
            // DeliveryTypeSelectorPresentationModule, then the dialog instance.
            return new DeliveryTypeSelectorSubcomponentImpl(componentImpl, new DeliveryTypeSelectorPresentationModule(), dialogInstance);
        }

        private DeliveryTypeSelectorInjectorFactory(AppComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }
    }

    /**
     * Creates the rate-order subcomponent, the only factory here that supplies two modules for one
     * target.
     */
    private static final class RateOrderFragmentSubcomponentFactory
            implements RateOrderFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public RateOrderFragmentSubcomponent create(RateOrderFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // The two modules are passed in the order the subcomponent constructor declares:
            // presentation module first, then RateOrderModule; both are new per fragment.
            return new RateOrderFragmentSubcomponentImpl(component, new RateOrderPresentationModule(), new RateOrderModule(), fragment);
        }

        private RateOrderFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for the order-notification screen; it builds a new
     * OrderNotificationPresentationModule on every create call.
     */
    private static final class OrderNotificationFragmentSubcomponentFactory
            implements OrderNotificationFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public OrderNotificationFragmentSubcomponent create(OrderNotificationFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new OrderNotificationFragmentSubcomponentImpl(component, new OrderNotificationPresentationModule(), fragment);
        }

        private OrderNotificationFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Creates the statistics subcomponent from the root component, a fresh
     * StatisticsPresentationModule and the fragment.
     */
    private static final class StatisticsFragmentSubcomponentFactory
            implements StatisticsFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public StatisticsFragmentSubcomponent create(StatisticsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new StatisticsFragmentSubcomponentImpl(component, new StatisticsPresentationModule(), fragment);
        }

        private StatisticsFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for the notification-permission dialog; its module is instantiated per fragment so
     * two open dialogs hold separate modules.
     */
    private static final class NotificationPermissionFragmentSubcomponentFactory
            implements NotificationPermissionFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public NotificationPermissionFragmentSubcomponent create(NotificationPermissionFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new NotificationPermissionFragmentSubcomponentImpl(component, new NotificationPermissionModule(), fragment);
        }

        private NotificationPermissionFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for the location-permission dialog, built the same way as the notification one with
     * its own LocationPermissionModule.
     */
    private static final class LocationPermissionFragmentSubcomponentFactory
            implements LocationPermissionFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public LocationPermissionFragmentSubcomponent create(LocationPermissionFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new LocationPermissionFragmentSubcomponentImpl(component, new LocationPermissionModule(), fragment);
        }

        private LocationPermissionFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Creates the subcomponent for the payment-methods profile screen with a new
     * PaymentMethodsProfileModule.
     */
    private static final class PaymentMethodsProfileFragmentSubcomponentFactory
            implements PaymentMethodsProfileFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public PaymentMethodsProfileFragmentSubcomponent create(PaymentMethodsProfileFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PaymentMethodsProfileFragmentSubcomponentImpl(component, new PaymentMethodsProfileModule(),
                    fragment);
        }

        private PaymentMethodsProfileFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for the shared web-view screen from the base UI library; it supplies a new
     * WebViewPresentationModule for each WebViewFragment.
     */
    private static final class WebViewFragmentSubcomponentFactory
            implements WebViewFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public WebViewFragmentSubcomponent create(WebViewFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new WebViewFragmentSubcomponentImpl(component, new WebViewPresentationModule(), fragment);
        }

        private WebViewFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Hands out HostMembersInjector for WebViewFragment2 through the SplashInjector.Builder
     * interface.
     */
    private static final class HostSubcomponentFactory implements SplashInjector.Builder {
        private final AppComponentImpl component;

        @Override
        public SplashInjector create(WebViewFragment2 hostInstance) {
            // The host is checked for null even though the injector it leads to keeps only the
            // root component.
            Preconditions.checkNotNull(hostInstance);
            // A new injector is returned on every call, so no injector state carries over from one
            // host fragment to the next.
            return new HostMembersInjector(component, hostInstance);
        }

        private HostSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for the payment-methods flow host that wraps the profile screen; it passes a fresh
     * PaymentMethodsProfileFlowModule with each fragment.
     */
    private static final class PaymentMethodsProfileFlowFragmentSubcomponentFactory
            implements PaymentMethodsProfileFlowFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public PaymentMethodsProfileFlowFragmentSubcomponent create(PaymentMethodsProfileFlowFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PaymentMethodsProfileFlowFragmentSubcomponentImpl(component, new PaymentMethodsProfileFlowModule(), fragment);
        }

        private PaymentMethodsProfileFlowFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Creates the subcomponent for the route-optimization progress dialog; no module is involved,
     * only the root component and the dialog.
     */
    private static final class OptimizeRouteProgressDialogFragmentSubcomponentFactory
            implements OptimizeRouteProgressDialogFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public OptimizeRouteProgressDialogFragmentSubcomponent create(OptimizeRouteProgressDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new OptimizeRouteProgressDialogFragmentSubcomponentImpl(component, fragment);
        }

        private OptimizeRouteProgressDialogFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for the onboarding survey activity; like the about screen, its subcomponent takes no
     * module.
     */
    private static final class OnboardingSurveyActivitySubcomponentFactory
            implements OnboardingSurveyActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public OnboardingSurveyActivitySubcomponent create(OnboardingSurveyActivity activity) {
            Preconditions.checkNotNull(activity);
            return new OnboardingSurveyActivitySubcomponentImpl(component, activity);
        }

        private OnboardingSurveyActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for the standalone survey activity, which also takes only the root component and the
     * activity.
     */
    private static final class StandaloneSurveyActivitySubcomponentFactory
            implements StandaloneSurveyActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public StandaloneSurveyActivitySubcomponent create(StandaloneSurveyActivity activity) {
            Preconditions.checkNotNull(activity);
            return new StandaloneSurveyActivitySubcomponentImpl(component, activity);
        }

        private StandaloneSurveyActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Creates the subcomponent for the survey fragment shown inside the standalone survey flow,
     * with a new StandaloneSurveyModule.
     */
    private static final class StandaloneSurveyFragmentSubcomponentFactory
            implements StandaloneSurveyFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public StandaloneSurveyFragmentSubcomponent create(StandaloneSurveyFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new StandaloneSurveyFragmentSubcomponentImpl(component, new StandaloneSurveyModule(), fragment);
        }

        private StandaloneSurveyFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for the survey step of registration; it pairs the fragment with a new
     * RegistrationSurveyModule.
     */
    private static final class RegistrationSurveyFragmentSubcomponentFactory
            implements RegistrationSurveyFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public RegistrationSurveyFragmentSubcomponent create(RegistrationSurveyFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new RegistrationSurveyFragmentSubcomponentImpl(component,
                    new RegistrationSurveyModule(),
                    fragment);
        }

        private RegistrationSurveyFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for the shared survey fragment, building a fresh SurveyModule per create call.
     */
    private static final class SurveyFragmentSubcomponentFactory
            implements SurveyFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public SurveyFragmentSubcomponent create(SurveyFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SurveyFragmentSubcomponentImpl(component, new SurveyModule(), fragment);
        }

        private SurveyFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Creates the map-wrapper subcomponent without any module, from the root component and the
     * fragment alone.
     */
    private static final class MapWrapperFragmentSubcomponentFactory
            implements MapWrapperFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public MapWrapperFragmentSubcomponent create(MapWrapperFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MapWrapperFragmentSubcomponentImpl(component, fragment);
        }

        private MapWrapperFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for the completed-address block of order composition; it returns
     * ComposeOrderCompletedAddressSubcomponent with a new CompletedAddressPresenterFactory.
     */
    private static final class ComposeOrderCompletedAddressFragmentSubcomponentFactory
            implements ComposeOrderCompletedAddressFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ComposeOrderCompletedAddressFragmentSubcomponent create(ComposeOrderCompletedAddressFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ComposeOrderCompletedAddressSubcomponent(component, new CompletedAddressPresenterFactory(),
                    fragment);
        }

        private ComposeOrderCompletedAddressFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for the dialog about a single delivery address, with a fresh
     * OneDeliveryAddressMessageModule for each dialog.
     */
    private static final class OneDeliveryAddressMessageFragmentSubcomponentFactory
            implements OneDeliveryAddressMessageFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public OneDeliveryAddressMessageFragmentSubcomponent create(OneDeliveryAddressMessageFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new OneDeliveryAddressMessageFragmentSubcomponentImpl(component, new OneDeliveryAddressMessageModule(), fragment);
        }

        private OneDeliveryAddressMessageFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Creates the service-availability info subcomponent, giving it its own
     * ServiceAvailabilityInfoModule.
     */
    private static final class ServiceAvailabilityInfoFragmentSubcomponentFactory
            implements ServiceAvailabilityInfoFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ServiceAvailabilityInfoFragmentSubcomponent create(ServiceAvailabilityInfoFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ServiceAvailabilityInfoFragmentSubcomponentImpl(component, new ServiceAvailabilityInfoModule(),
                    fragment);
        }

        private ServiceAvailabilityInfoFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for the title block of order composition, building a new ComposeOrderTitleModule per
     * fragment.
     */
    private static final class ComposeOrderTitleFragmentSubcomponentFactory
            implements ComposeOrderTitleFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ComposeOrderTitleFragmentSubcomponent create(ComposeOrderTitleFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ComposeOrderTitleFragmentSubcomponentImpl(component, new ComposeOrderTitleModule(), fragment);
        }

        private ComposeOrderTitleFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Builder for the subtitle block; it keeps the root under the name rootComponent and returns
     * ComposeOrderSubtitleInjector.
     */
    private static final class ComposeOrderSubtitleSubcomponentBuilder
            implements ComposeOrderSubtitleFragmentSubcomponent.Builder {
        private final AppComponentImpl rootComponent;

        @Override
        public ComposeOrderSubtitleFragmentSubcomponent create(ComposeOrderSubtitleFragment fragmentInstance) {
            Preconditions.checkNotNull(fragmentInstance);
            // The presenter factory is constructed inline, so every subtitle fragment's injector
            // holds its own ComposeOrderSubtitlePresenterFactory.
            return new ComposeOrderSubtitleInjector(rootComponent, new ComposeOrderSubtitlePresenterFactory(), fragmentInstance);
        }

        private ComposeOrderSubtitleSubcomponentBuilder(AppComponentImpl rootComponent) {
            this.rootComponent = rootComponent;
        }
    }

    /**
     * Builder whose target is a StorageHolder rather than a screen; create returns a
     * StorageInjector bound to the root component.
     */
    private static final class TopUpInjectorBuilder implements TopUpInjector.Builder {
        private final AppComponentImpl componentImpl;

        @Override
        public TopUpInjector create(StorageHolder topUpModuleHolderInstance) {
            // A null holder raises a NullPointerException before StorageInjector is constructed.
            Preconditions.checkNotNull(topUpModuleHolderInstance);
            return new StorageInjector(componentImpl, topUpModuleHolderInstance);
        }

        private TopUpInjectorBuilder(AppComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }
    }

    /**
     * Factory for the block shown when a form type is unavailable; it returns
     * FormTypeUnavailableInjector with a new ComposeOrderFormTypeUnavailablePresenterFactory.
     */
    private static final class ComposeOrderFormTypeUnavailableFragmentSubcomponentFactory
            implements ComposeOrderFormTypeUnavailableFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ComposeOrderFormTypeUnavailableFragmentSubcomponent create(ComposeOrderFormTypeUnavailableFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // Same argument order as the other presenter-based injectors: root component,
            // presenter factory, fragment.
            return new FormTypeUnavailableInjector(component, new ComposeOrderFormTypeUnavailablePresenterFactory(),
                    fragment);
        }

        private ComposeOrderFormTypeUnavailableFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }
}

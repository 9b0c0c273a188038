/*
 * Supplies the factories that turn one activity or fragment instance into the injector for that
 * screen. The screens covered are order details, recipient points, order composition, bank card
 * binding, app reports, account deletion and web views. Each nested factory keeps the one
 * AppComponentImpl it was built with. In create it first rejects a null instance through
 * Preconditions.checkNotNull, then builds the matching injector from that root, usually a fresh
 * presenter factory or presentation module, and the instance. Every constructor is private, so
 * instances come only from code inside DaggerAppComponent. HostMembersInjector differs: it injects
 * the web view fragment itself, reading the root's dispatching injector at the moment inject runs.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.profile_ui.account_delete.AccountDeleteActivitySubcomponent;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountActivity;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowFragment;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowFragmentSubcomponent;
import com.zenberel.delivery.client.ui.about.AboutActivity;
import com.zenberel.delivery.client.ui.about.AboutFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsSubcomponent;
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ComposeOrderPaymentFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ComposeOrderPaymentSubcomponent;
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.ComposeOrderRearrangeAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.ComposeOrderRearrangeAddressSubcomponent;
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ComposeOrderTransportAndWeightFragment;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionSubcomponent;
import com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2Fragment;
import com.zenberel.delivery.client.ui.orders.detailv2.details.FullscreenDetailOrderV2FlowFragment;
import com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderErrorV2Fragment;
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowV2Fragment;
import com.zenberel.delivery.client.ui.orders.detailv2.legend.DetailOrderLegendV2Fragment;
import com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2FlowFragment;
import com.zenberel.delivery.client.ui.orders.detailv2.messages.OrderMessagesV2FlowFragment;
import com.zenberel.delivery.client.ui.orders.geo_link_address.address.type.AddressTypeFragment;
import com.zenberel.delivery.client.ui.orders.geo_link_address.address.type.AddressTypePresentationModule;
import com.zenberel.delivery.client.ui.orders.geo_link_address.delivery.type.DeliveryTypeFragment;
import com.zenberel.delivery.client.ui.orders.geo_link_address.delivery.type.DeliveryTypePresentationModule;
import com.zenberel.delivery.client.ui.orders.gst.SelfAddGstinFragment;
import com.zenberel.delivery.client.ui.orders.gst.SelfAddGstinPresentationModule;
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.DetailRecipientPointLegendFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowFragment;
import dagger.internal.Preconditions;
import injection.MembersInjectors;
import orderdetailscreens.DetailOrderErrorV2Subcomponent;
import orderdetailscreens.DetailOrderFlowV2Subcomponent;
import orderdetailscreens.DetailOrderLegendV2Subcomponent;
import orderdetailscreens.DetailOrderMapV2FlowSubcomponent;
import orderdetailscreens.DetailOrderV2Subcomponent;
import orderdetailscreens.FullscreenDetailOrderV2FlowSubcomponent;
import orderdetailscreens.OrderMessagesV2FlowSubcomponent;
import recipientpointscreens.DetailRecipientPointDetailSubcomponent;
import recipientpointscreens.DetailRecipientPointFlowSubcomponent;
import recipientpointscreens.DetailRecipientPointLegendSubcomponent;
import recipientpointscreens.DetailRecipientPointMapFlowSubcomponent;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;
import ru.mibetec.client.ui.app_report.AppReportFailSubcomponent;
import ru.mibetec.client.ui.app_report.AppReportFlowFragment;
import ru.mibetec.client.ui.app_report.AppReportFlowSubcomponent;
import ru.mibetec.client.ui.app_report.AppReportSubcomponent;
import ru.mibetec.client.ui.app_report.AppReportSubmitSubcomponent;
import ru.mibetec.client.ui.app_report.AppReportSuccessSubcomponent;
import ru.mibetec.client.ui.app_report.fail.AppReportFailFragment;
import ru.mibetec.client.ui.app_report.report.AppReportFragment;
import ru.mibetec.client.ui.app_report.submit.AppReportSubmitFragment;
import ru.mibetec.client.ui.app_report.success.AppReportSuccessFragment;
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingExplanationSubcomponent;
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowFragment;
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowSubcomponent;
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingWebSubcomponent;
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingWebFragment;
import ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationFragment;
import delivery.screens.WebViewFragment2;

/**
 * Abstract holder for the nested factories below; none of them has a public constructor, so code
 * outside this class cannot create a factory and must obtain one through whatever this class hands
 * out.
 */
public abstract class DaggerAppComponent {

    /**
     * Acts as its own SplashInjector rather than building a separate injector object: create in
     * HostSubcomponentFactory returns an instance of this class, and inject then works on the
     * fragment directly.
     */
    private static final class HostMembersInjector implements SplashInjector {

        // Self reference, as kept by the generated component code.
        private final HostMembersInjector hostMembersInjector = this;
        /**
         * Root component set once in the constructor; it is the only source of the dispatching
         * injector used in injectHostFragment.
         */
        private final AppComponentImpl component;

        /**
         * Keeps only the root; the fragment passed here plays no part in later injection, which
         * works on whatever fragment inject receives.
         */
        private HostMembersInjector(AppComponentImpl appComponentImpl, WebViewFragment2 webViewFragment2) {
            this.component = appComponentImpl;
        }

        /**
         * Entry point the injection framework calls with the fragment to fill; the work is
         * delegated so it can return the same fragment instance.
         */
        @Override
        public void inject(WebViewFragment2 webViewFragment2) {
            injectHostFragment(webViewFragment2);
        }

        /**
         * Returns its argument unchanged after injection, so a caller could chain on the same
         * fragment.
         */
        private WebViewFragment2 injectHostFragment(WebViewFragment2 webViewFragment2) {
            // The dispatching injector is fetched from the root on every call instead of being
            // cached in a field, so each injection sees what the root returns at that time.
            MembersInjectors.injectAndroidInjector(webViewFragment2,
                    AppComponentImpl.dispatchingAndroidInjector(component));
            return webViewFragment2;
        }

    }

    /**
     * Factory for the plain web view screen; it is reached through OrderScreenInjector.Builder
     * even though its argument is a WebViewFragment.
     */
    private static final class WebViewSubcomponentFactory implements OrderScreenInjector.Builder {

        private final AppComponentImpl component;

        /**
         * One call supplies the fragment and returns a ready injector; there is no separate build
         * step, so the fragment must be known when create is called.
         */
        @Override
        public OrderScreenInjector create(WebViewFragment webViewFragment) {
            // A null fragment stops here with a NullPointerException, before any module or
            // injector is allocated.
            Preconditions.checkNotNull(webViewFragment);
            // A new WebViewPresentationModule is made per call, so two web view fragments never
            // share module state through this factory.
            return new WebViewFragmentSubcomponent(component,
                    new WebViewPresentationModule(), webViewFragment);
        }

        /**
         * Private, so only code inside DaggerAppComponent can build this factory, passing the root
         * it should share.
         */
        private WebViewSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

    }

    /**
     * Supplies HostMembersInjector through SplashInjector.Builder for WebViewFragment2; unlike
     * most factories here it passes no module or presenter factory.
     */
    private static final class HostSubcomponentFactory implements SplashInjector.Builder {

        private final AppComponentImpl component;

        /**
         * Each call yields a new HostMembersInjector, so injectors are not reused between fragment
         * instances.
         */
        @Override
        public SplashInjector create(WebViewFragment2 webViewFragment2) {
            // Checks for null before construction; without this the HostMembersInjector
            // constructor would accept null without complaint.
            Preconditions.checkNotNull(webViewFragment2);
            return new HostMembersInjector(component, webViewFragment2);
        }

        private HostSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

    }

    /**
     * Builds the injector for the transport and weight block of order composition.
     */
    private static final class ComposeOrderTransportAndWeightFragmentSubcomponentFactory implements ComposeOrderTransportAndWeightSubcomponent.Builder {

        private final AppComponentImpl component;

        /**
         * The returned type is the subcomponent interface, while the object behind it is
         * TransportAndWeightFragmentSubcomponentImpl.
         */
        @Override
        public ComposeOrderTransportAndWeightSubcomponent create(ComposeOrderTransportAndWeightFragment composeOrderTransportAndWeightFragment) {
            Preconditions.checkNotNull(composeOrderTransportAndWeightFragment);
            // Passes a newly created presenter factory alongside the root, so each fragment
            // instance gets its own factory object.
            return new TransportAndWeightFragmentSubcomponentImpl(component,
                    new com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ComposeOrderTransportAndWeightPresenterFactory(), composeOrderTransportAndWeightFragment);
        }

        private ComposeOrderTransportAndWeightFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

    }

    /**
     * Factory for the about screen's fragment; the paired activity has its own factory right after
     * it.
     */
    private static final class AboutFragmentSubcomponentFactory implements AboutFragmentSubcomponent.Builder {

        private final AppComponentImpl component;

        @Override
        public AboutFragmentSubcomponent create(AboutFragment aboutFragment) {
            Preconditions.checkNotNull(aboutFragment);
            // AboutFragmentInjector receives the root first, then the presenter factory, then the
            // fragment; the other fragment factories keep the same argument order.
            return new AboutFragmentInjector(component,
                    new com.zenberel.delivery.client.ui.about.AboutPresenterFactory(), aboutFragment);
        }

        private AboutFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

    }

    /**
     * Factory for the about screen's activity, distinct from the fragment factory above, so the
     * host activity and its fragment are injected by separate objects.
     */
    private static final class AboutActivitySubcomponentFactory implements AboutActivitySubcomponent.Builder {

        private final AppComponentImpl component;

        @Override
        public AboutActivitySubcomponent create(AboutActivity aboutActivity) {
            Preconditions.checkNotNull(aboutActivity);
            // Activity injectors here take no presenter factory, only the root and the activity
            // itself.
            return new AboutActivityInjector(component, aboutActivity);
        }

        private AboutActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

    }

    /**
     * Builds the legend injector of the recipient point detail screen.
     */
    private static final class DetailRecipientPointLegendSubcomponentBuilder implements DetailRecipientPointLegendSubcomponent.Builder {

        private final AppComponentImpl rootComponent;

        @Override
        public DetailRecipientPointLegendSubcomponent create(
                DetailRecipientPointLegendFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // Uses the PresenterFactory from the recipient point legend package, not the
            // same-named class used by the order legend further down; the fully qualified name
            // keeps the two apart.
            return new DetailRecipientPointLegendFragmentInjector(rootComponent,
                    new com.zenberel.delivery.client.ui.recipient_point_detail.legend.PresenterFactory(), fragment);
        }

        private DetailRecipientPointLegendSubcomponentBuilder(AppComponentImpl rootComponent) {
            this.rootComponent = rootComponent;
        }

    }

    /**
     * Builds the injector for the recipient point detail fragment; its interface is named
     * DetailRecipientPointDetailSubcomponent while the fragment is DetailRecipientPointFragment.
     */
    private static final class DetailRecipientPointDetailSubcomponentBuilder implements DetailRecipientPointDetailSubcomponent.Builder {

        private final AppComponentImpl rootComponent;

        @Override
        public DetailRecipientPointDetailSubcomponent create(
                DetailRecipientPointFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DetailRecipientPointFragmentInjector(rootComponent,
                    new com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointPresenterFactory(), fragment);
        }

        private DetailRecipientPointDetailSubcomponentBuilder(AppComponentImpl rootComponent) {
            this.rootComponent = rootComponent;
        }

    }

    /**
     * Builds the injector for the map part of the recipient point screen, backed by
     * DetailRecipientPointMapFlowSubcomponent.
     */
    private static final class DetailRecipientPointMapSubcomponentBuilder implements DetailRecipientPointMapFlowSubcomponent.Builder {

        private final AppComponentImpl rootComponent;

        @Override
        public DetailRecipientPointMapFlowSubcomponent create(
                DetailRecipientPointMapFlowFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DetailRecipientPointMapFlowFragmentInjector(rootComponent,
                    new com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapPresenterFactory(), fragment);
        }

        private DetailRecipientPointMapSubcomponentBuilder(AppComponentImpl rootComponent) {
            this.rootComponent = rootComponent;
        }

    }

    /**
     * Builds the injector for the flow fragment that hosts the recipient point screens; the
     * legend, detail and map factories above cover the pieces it holds.
     */
    private static final class DetailRecipientPointFlowSubcomponentBuilder implements DetailRecipientPointFlowSubcomponent.Builder {

        private final AppComponentImpl rootComponent;

        @Override
        public DetailRecipientPointFlowSubcomponent create(
                DetailRecipientPointFlowFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DetailRecipientPointFlowFragmentInjector(rootComponent,
                    new com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowPresenterFactory(), fragment);
        }

        private DetailRecipientPointFlowSubcomponentBuilder(AppComponentImpl rootComponent) {
            this.rootComponent = rootComponent;
        }

    }

    /**
     * Builds the injector for the error state of the order detail screen.
     */
    private static final class DetailOrderErrorSubcomponentBuilder implements DetailOrderErrorV2Subcomponent.Builder {

        private final AppComponentImpl rootComponent;

        @Override
        public DetailOrderErrorV2Subcomponent create(
                DetailOrderErrorV2Fragment fragment) {
            // As elsewhere, the null check runs first so a missing fragment fails at creation time
            // rather than later during injection.
            Preconditions.checkNotNull(fragment);
            return new DetailOrderErrorFragmentInjector(rootComponent,
                    new com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderErrorPresenterFactory(), fragment);
        }

        private DetailOrderErrorSubcomponentBuilder(AppComponentImpl rootComponent) {
            this.rootComponent = rootComponent;
        }

    }

    /**
     * Builds the injector for the fullscreen variant of the order detail flow; it takes a
     * presenter factory from the details package rather than a flow package.
     */
    private static final class FullscreenDetailOrderFlowSubcomponentBuilder implements FullscreenDetailOrderV2FlowSubcomponent.Builder {

        private final AppComponentImpl rootComponent;

        @Override
        public FullscreenDetailOrderV2FlowSubcomponent create(
                FullscreenDetailOrderV2FlowFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new FullscreenDetailOrderFragmentInjector(rootComponent,
                    new com.zenberel.delivery.client.ui.orders.detailv2.details.FullscreenDetailOrderV2PresenterFactory(), fragment);
        }

        private FullscreenDetailOrderFlowSubcomponentBuilder(AppComponentImpl rootComponent) {
            this.rootComponent = rootComponent;
        }

    }

    /**
     * Builds the legend injector for order details; the presenter factory class shares its simple
     * name with the recipient point legend one, so both call sites spell out the package.
     */
    private static final class DetailOrderLegendSubcomponentBuilder implements DetailOrderLegendV2Subcomponent.Builder {

        private final AppComponentImpl rootComponent;

        @Override
        public DetailOrderLegendV2Subcomponent create(
                DetailOrderLegendV2Fragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DetailOrderLegendFragmentInjector(rootComponent,
                    new com.zenberel.delivery.client.ui.orders.detailv2.legend.PresenterFactory(), fragment);
        }

        private DetailOrderLegendSubcomponentBuilder(AppComponentImpl rootComponent) {
            this.rootComponent = rootComponent;
        }

    }

    /**
     * Builds the injector for the order messages flow fragment.
     */
    private static final class OrderMessagesFlowSubcomponentBuilder implements OrderMessagesV2FlowSubcomponent.Builder {

        private final AppComponentImpl rootComponent;

        @Override
        public OrderMessagesV2FlowSubcomponent create(
                OrderMessagesV2FlowFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new OrderMessagesFragmentInjector(rootComponent,
                    new com.zenberel.delivery.client.ui.orders.detailv2.messages.OrderMessagesV2PresenterFactory(), fragment);
        }

        private OrderMessagesFlowSubcomponentBuilder(AppComponentImpl rootComponent) {
            this.rootComponent = rootComponent;
        }

    }

    /**
     * Builds the injector for the main order detail fragment, the same-package partner of the
     * fullscreen flow factory above.
     */
    private static final class DetailOrderSubcomponentBuilder implements DetailOrderV2Subcomponent.Builder {

        private final AppComponentImpl rootComponent;

        @Override
        public DetailOrderV2Subcomponent create(DetailOrderV2Fragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DetailOrderFragmentInjector(rootComponent,
                    new com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2PresenterFactory(), fragment);
        }

        private DetailOrderSubcomponentBuilder(AppComponentImpl rootComponent) {
            this.rootComponent = rootComponent;
        }

    }

    /**
     * Builds the injector for the order detail map flow fragment.
     */
    private static final class DetailOrderMapFlowSubcomponentBuilder implements DetailOrderMapV2FlowSubcomponent.Builder {

        private final AppComponentImpl rootComponent;

        @Override
        public DetailOrderMapV2FlowSubcomponent create(
                DetailOrderMapV2FlowFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DetailOrderMapFragmentInjector(rootComponent,
                    new com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2PresenterFactory(), fragment);
        }

        private DetailOrderMapFlowSubcomponentBuilder(AppComponentImpl rootComponent) {
            this.rootComponent = rootComponent;
        }

    }

    /**
     * Builds the injector for the outer order detail flow fragment; the detail, map, legend,
     * messages and error factories above each handle one inner fragment.
     */
    private static final class DetailOrderFlowSubcomponentBuilder implements DetailOrderFlowV2Subcomponent.Builder {

        private final AppComponentImpl rootComponent;

        @Override
        public DetailOrderFlowV2Subcomponent create(
                DetailOrderFlowV2Fragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DetailOrderFlowFragmentInjector(rootComponent,
                    new com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowV2PresenterFactory(), fragment);
        }

        private DetailOrderFlowSubcomponentBuilder(AppComponentImpl rootComponent) {
            this.rootComponent = rootComponent;
        }

    }

    /**
     * Factory for the account deletion activity; like the about activity it passes only the root
     * and the activity.
     */
    private static final class AccountDeleteActivitySubcomponentFactory implements AccountDeleteActivitySubcomponent.Builder {

        private final AppComponentImpl component;

        @Override
        public AccountDeleteActivitySubcomponent create(DeleteAccountActivity deleteAccountActivity) {
            Preconditions.checkNotNull(deleteAccountActivity);
            return new DeleteAccountActivityInjector(component, deleteAccountActivity);
        }

        private AccountDeleteActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

    }

    /**
     * Factory for the account deletion flow fragment that runs inside DeleteAccountActivity's
     * screen.
     */
    private static final class DeleteAccountFlowFragmentSubcomponentFactory implements DeleteAccountFlowFragmentSubcomponent.Builder {

        private final AppComponentImpl component;

        @Override
        public DeleteAccountFlowFragmentSubcomponent create(DeleteAccountFlowFragment deleteAccountFlowFragment) {
            Preconditions.checkNotNull(deleteAccountFlowFragment);
            // The presenter factory comes from the profile_ui package, unlike the order screens
            // which use the ui.orders packages.
            return new DeleteAccountFlowFragmentInjector(component,
                    new com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowPresenterFactory(), deleteAccountFlowFragment);
        }

        private DeleteAccountFlowFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

    }

    /**
     * Builds the injector for the courier instructions block of the address part of order
     * composition.
     */
    private static final class CourierInstructionsSubcomponentBuilder implements CourierInstructionsSubcomponent.Builder {

        private final AppComponentImpl rootComponent;

        @Override
        public CourierInstructionsSubcomponent create(
                CourierInstructionsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CourierInstructionsFragmentInjector(rootComponent,
                    new com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsPresenterFactory(), fragment);
        }

        private CourierInstructionsSubcomponentBuilder(AppComponentImpl rootComponent) {
            this.rootComponent = rootComponent;
        }

    }

    /**
     * Builds the injector for the block that rearranges addresses while composing an order.
     */
    private static final class RearrangeAddressSubcomponentBuilder implements ComposeOrderRearrangeAddressSubcomponent.Builder {

        private final AppComponentImpl rootComponent;

        @Override
        public ComposeOrderRearrangeAddressSubcomponent create(
                ComposeOrderRearrangeAddressFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ComposeOrderRearrangeAddressInjector(rootComponent,
                    new com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.ComposeOrderRearrangeAddressPresenterFactory(), fragment);
        }

        private RearrangeAddressSubcomponentBuilder(AppComponentImpl rootComponent) {
            this.rootComponent = rootComponent;
        }

    }

    /**
     * Builds the injector for the payment block of order composition; its presenter factory is
     * simply named PaymentPresenterFactory.
     */
    private static final class ComposePaymentSubcomponentBuilder implements ComposeOrderPaymentSubcomponent.Builder {

        private final AppComponentImpl rootComponent;

        @Override
        public ComposeOrderPaymentSubcomponent create(
                ComposeOrderPaymentFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ComposeOrderPaymentInjector(rootComponent,
                    new com.zenberel.delivery.client.ui.orders.compose.blocks.payment.PaymentPresenterFactory(), fragment);
        }

        private ComposePaymentSubcomponentBuilder(AppComponentImpl rootComponent) {
            this.rootComponent = rootComponent;
        }

    }

    /**
     * Factory for the web page step of bank card binding, returning BankCardBindingWebInjector.
     */
    private static final class BankCardBindingInjectorFactory implements BankCardBindingWebSubcomponent.Builder {

        private final AppComponentImpl component;

        @Override
        public BankCardBindingWebSubcomponent create(
                BankCardBindingWebFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BankCardBindingWebInjector(component,
                    new ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingPresenterFactory(), fragment);
        }

        private BankCardBindingInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

    }

    /**
     * Factory for the explanation step shown within bank card binding.
     */
    private static final class BankCardBindingExplanationSubcomponentBuilder implements BankCardBindingExplanationSubcomponent.Builder {

        private final AppComponentImpl component;

        @Override
        public BankCardBindingExplanationSubcomponent create(
                BankCardBindingExplanationFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BankCardBindingExplanationInjector(component,
                    new ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationPresenterFactory(), fragment);
        }

        private BankCardBindingExplanationSubcomponentBuilder(AppComponentImpl component) {
            this.component = component;
        }

    }

    /**
     * Factory for the flow fragment that contains the bank card binding steps above.
     */
    private static final class BankCardBindingFlowSubcomponentBuilder implements BankCardBindingFlowSubcomponent.Builder {

        private final AppComponentImpl component;

        @Override
        public BankCardBindingFlowSubcomponent create(
                BankCardBindingFlowFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BankCardBindingFlowInjector(component,
                    new ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowPresenterFactory(), fragment);
        }

        private BankCardBindingFlowSubcomponentBuilder(AppComponentImpl component) {
            this.component = component;
        }

    }

    /**
     * Builds the injector for the failure screen of the app report flow.
     */
    private static final class AppReportFailSubcomponentFactory implements AppReportFailSubcomponent.Builder {

        private final AppComponentImpl component;

        @Override
        public AppReportFailSubcomponent create(AppReportFailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AppReportFailInjector(component,
                    new ru.mibetec.client.ui.app_report.fail.AppReportFailPresenterFactory(), fragment);
        }

        private AppReportFailSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

    }

    /**
     * Builds the injector for the success screen of the app report flow.
     */
    private static final class AppReportSuccessInjectorFactory implements AppReportSuccessSubcomponent.Builder {

        private final AppComponentImpl component;

        @Override
        public AppReportSuccessSubcomponent create(AppReportSuccessFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AppReportSuccessInjector(component,
                    new ru.mibetec.client.ui.app_report.success.AppReportSuccessPresenterFactory(), fragment);
        }

        private AppReportSuccessInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

    }

    /**
     * Builds the injector for the submit screen of the app report flow.
     */
    private static final class AppReportSubmitSubcomponentBuilder implements AppReportSubmitSubcomponent.Builder {

        private final AppComponentImpl rootComponent;

        @Override
        public AppReportSubmitSubcomponent create(AppReportSubmitFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // This screen is given an object named AppReportSubmitPresenterProvider, where the
            // sibling report screens receive classes named PresenterFactory.
            return new AppReportSubmitInjector(rootComponent,
                    new ru.mibetec.client.ui.app_report.submit.AppReportSubmitPresenterProvider(), fragment);
        }

        private AppReportSubmitSubcomponentBuilder(AppComponentImpl rootComponent) {
            this.rootComponent = rootComponent;
        }

    }

    /**
     * Builds the injector for the report entry screen itself.
     */
    private static final class AppReportSubcomponentBuilder implements AppReportSubcomponent.Builder {

        private final AppComponentImpl rootComponent;

        @Override
        public AppReportSubcomponent create(AppReportFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AppReportInjector(rootComponent,
                    new ru.mibetec.client.ui.app_report.report.AppReportPresenterFactory(), fragment);
        }

        private AppReportSubcomponentBuilder(AppComponentImpl rootComponent) {
            this.rootComponent = rootComponent;
        }

    }

    /**
     * Builds the injector for the flow fragment holding the report, submit, success and fail
     * screens.
     */
    private static final class AppReportFlowFragmentSubcomponentFactory implements AppReportFlowSubcomponent.Builder {

        private final AppComponentImpl component;

        @Override
        public AppReportFlowSubcomponent create(AppReportFlowFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AppReportFlowInjector(component,
                    new ru.mibetec.client.ui.app_report.AppReportFlowPresenterFactory(), fragment);
        }

        private AppReportFlowFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

    }

    /**
     * Builds the injector for address selection while creating an order.
     */
    private static final class AddressSelectionSubcomponentFactory implements AddressSelectionSubcomponent.Builder {

        private final AppComponentImpl component;

        @Override
        public AddressSelectionSubcomponent create(AddressSelectionFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AddressSelectionInjector(component,
                    new com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenterFactory(), fragment);
        }

        private AddressSelectionSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

    }

    /**
     * Builds the injector for adding a GSTIN by the user.
     */
    private static final class SelfAddGstinSubcomponentBuilder implements SelfAddGstinSubcomponent.Builder {

        private final AppComponentImpl rootComponent;

        @Override
        public SelfAddGstinSubcomponent create(SelfAddGstinFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // Takes a presentation module instead of a presenter factory, like the web view,
            // delivery type and address type factories.
            return new SelfAddGstinInjector(rootComponent, new SelfAddGstinPresentationModule(), fragment);
        }

        private SelfAddGstinSubcomponentBuilder(AppComponentImpl rootComponent) {
            this.rootComponent = rootComponent;
        }

    }

    /**
     * Builds the injector for the delivery type screen reached from a geo link address.
     */
    private static final class DeliveryTypeSubcomponentBuilder implements DeliveryTypeSubcomponent.Builder {

        private final AppComponentImpl rootComponent;

        @Override
        public DeliveryTypeSubcomponent create(DeliveryTypeFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // Each call makes its own DeliveryTypePresentationModule, so its state is bound to one
            // fragment's injector.
            return new DeliveryTypeInjector(rootComponent,
                    new DeliveryTypePresentationModule(), fragment);
        }

        private DeliveryTypeSubcomponentBuilder(AppComponentImpl rootComponent) {
            this.rootComponent = rootComponent;
        }

    }

    /**
     * Reached through Screen.Builder, yet it builds the address type injector; callers asking for
     * Screen receive an AddressTypeSubcomponentImpl.
     */
    private static final class AddressTypeFragmentSubcomponentFactory implements Screen.Builder {

        private final AppComponentImpl component;

        @Override
        public Screen create(AddressTypeFragment fragment) {
            // Guards against a null fragment before the module is created, matching every other
            // create in this class.
            Preconditions.checkNotNull(fragment);
            return new AddressTypeSubcomponentImpl(component,
                    new AddressTypePresentationModule(), fragment);
        }

        private AddressTypeFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

    }
}

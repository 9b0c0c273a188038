/*
 * Connects Android screens to one shared application component by two kinds of nested classes:
 * factories that build a per-screen injector for a given fragment or activity, and injectors that
 * write dependencies into a screen's fields. Each factory's create(Object) casts its argument to
 * one screen type, rejects null through Preconditions.checkNotNull, and passes the held
 * AppComponentImpl, usually a freshly made presentation module, and the screen to the matching
 * subcomponent implementation. The three injector classes defined in this class keep only the
 * AppComponentImpl reference; inject(Object) casts and forwards to performInjection, which reads
 * each dependency from AppComponentImpl accessors at call time and stores it in the screen. Every
 * nested class receives a single AppComponentImpl through its private constructor, so all screens
 * draw on the same application-level graph.
 */
package com.zenberel.delivery.client.di;

import activityinjection.ActivityMembersInjector;
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectFragment;
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectPresentationModule;
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectSubcomponent;
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsFragment;
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsPresentationModule;
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsSubcomponent;
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemFragment;
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemPresentationModule;
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemSubcomponent;
import com.zenberel.delivery.client.profile_ui.personal_data.view.ProfileEditFragment;
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfileEditPresentationModule;
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressFragment;
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressPresentationModule;
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressSubcomponent;
import com.zenberel.delivery.client.ui.BaseActivityMembersInjector;
import com.zenberel.delivery.client.ui.app_report.AppReportActivity;
import com.zenberel.delivery.client.ui.main.MainActivity;
import com.zenberel.delivery.client.ui.main.MainActivityMembersInjector;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresentationModule;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionSubcomponent;
import com.zenberel.delivery.client.ui.orders.geo_link_address.address.type.AddressTypeFragment;
import com.zenberel.delivery.client.ui.orders.geo_link_address.address.type.AddressTypePresentationModule;
import com.zenberel.delivery.client.ui.splash.NewYearSplashSubcomponent;
import com.zenberel.delivery.client.ui.splash.SplashActivity;
import com.zenberel.delivery.client.ui.splash.SplashPresentationModule;
import com.zenberel.delivery.client.ui.splash.SplashSubcomponent;
import com.zenberel.delivery.client.ui.splash.custom.NewYearSplashActivity;
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment;
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragmentMembersInjector;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesPresentationModule;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesSubcomponent;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import dagger.android.support.DaggerFragment_MembersInjector;
import newyearsplash.NewYearSplashPresentationModule;
import orderslist.RecipientPointsPageSubcomponent;
import orderslist.UnauthorizedOrdersSubcomponent;
import orderslist.UnauthorizedOrdersV2Subcomponent;
import profile.ProfileEditSubcomponent;
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment;
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowPresentationModule;
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowSubcomponent;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageFragment;
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPagePresentationModule;
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersFragment;
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersPresentationModule;
import ru.mibetec.client.ui.orders_list.unauthorizedv2.UnauthorizedOrdersV2Fragment;
import ru.mibetec.client.ui.orders_list.unauthorizedv2.UnauthorizedOrdersV2PresentationModule;
import ru.mibetec.client.ui.top_up.TopUpAmountSubcomponent;
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowFragment;
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowPresentationModule;
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowSubcomponent;
import ru.mibetec.client.ui.top_up.TopUpEmailSubcomponent;
import ru.mibetec.client.ui.top_up.TopUpWebPaymentSubcomponent;
import ru.mibetec.client.ui.top_up.amount.TopUpAmountFragment;
import ru.mibetec.client.ui.top_up.amount.TopUpAmountPresentationModule;
import ru.mibetec.client.ui.top_up.email.TopUpEmailFragment;
import ru.mibetec.client.ui.top_up.email.TopUpEmailPresentationModule;
import ru.mibetec.client.ui.top_up.payment.TopUpWebPaymentFragment;
import ru.mibetec.client.ui.top_up.payment.TopUpWebPaymentPresentationModule;
import ru.mibetec.client.ui.white_label.WhiteLabelPromotionSubcomponent;
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragment;
import ru.mibetec.client.ui.white_label.WhiteLabelSignaturePresentationModule;
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureSubcomponent;
import ru.mibetec.client.ui.white_label.promotion.WhiteLabelPromotionFragment;
import ru.mibetec.client.ui.white_label.promotion.WhiteLabelPromotionPresentationModule;
import ru.mibetec.ui.tariff_details.details.SyveViaFragment;
import ru.mibetec.ui.tariff_details.page.SyveViaPageFragment;
import ru.mibetec.ui.volume_discount.VolumeDiscountFragment;
import ru.mibetec.ui.volume_discount.VolumeDiscountPresentationModule;
import ru.mibetec.ui.volume_discount.VolumeDiscountSubcomponent;
import delivery.screens.WebViewFragment2;
import syvevia.SyveViaPagePresentationModule;
import syvevia.SyveViaPageSubcomponent;
import syvevia.SyveViaPresentationModule;
import syvevia.SyveViaSubcomponent;

/**
 * Groups the nested factories and injectors that link individual screens to AppComponentImpl;
 * every nested class is private, static and final, so nothing outside this class can create or
 * extend them.
 */
public abstract class DaggerAppComponent {

    /**
     * Injects a WebViewFragment2 even though it implements SplashInjector; the only field it sets
     * is the AndroidInjector that DaggerFragment declares, which the fragment uses when injecting
     * its own child fragments.
     */
    private static final class HostMembersInjector implements SplashInjector {
        private final DaggerAppComponent.HostMembersInjector self = this;

        /**
         * The application component every dependency is drawn from; assigned once in the
         * constructor and final afterwards.
         */
        private final DaggerAppComponent.AppComponentImpl appComponent;

        /**
         * Writes the AndroidInjector obtained from AppComponentImpl.androidInjector for the held
         * component into the fragment, then returns the same fragment object that came in.
         */
        private WebViewFragment2 injectWebViewFragment2(WebViewFragment2 webViewFragment2) {
            DaggerFragment_MembersInjector.injectAndroidInjector(webViewFragment2, DaggerAppComponent.AppComponentImpl.androidInjector(appComponent));
            return webViewFragment2;
        }

        @Override
        public void inject(Object obj) {
            // The untyped entry from the AndroidInjector interface; an argument of any other type
            // throws ClassCastException here, while null passes the cast and goes on to the
            // injection step.
            performInjection((WebViewFragment2) obj);
        }

        /**
         * Typed form of inject; calling it again on the same fragment writes the field again with
         * a new accessor result.
         */
        public void performInjection(WebViewFragment2 webViewFragment2) {
            injectWebViewFragment2(webViewFragment2);
        }

        /**
         * The fragment argument is accepted but not kept, so this injector carries no per-screen
         * state and fills whichever fragment is later handed to inject.
         */
        private HostMembersInjector(DaggerAppComponent.AppComponentImpl appComponentImpl, WebViewFragment2 webViewFragment2) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Injects an ApiUrlFragment with three values, all taken from the application component and
     * none from a screen-level module.
     */
    private static final class ApiUrlFragmentInjector implements ApiUrlFragmentSubcomponent {
        private final DaggerAppComponent.ApiUrlFragmentInjector self = this;

        private final DaggerAppComponent.AppComponentImpl appComponent;

        private ApiUrlFragment injectApiUrlFragment(ApiUrlFragment apiUrlFragment) {
            // The dagger.android injector is written first, then the two fields declared by
            // ApiUrlFragment itself.
            DaggerFragment_MembersInjector.injectAndroidInjector(apiUrlFragment, DaggerAppComponent.AppComponentImpl.androidInjector(appComponent));
            // get() is called at injection time, so the fragment receives the country value the
            // provider returns at that moment, not the provider; a later change behind the
            // provider does not reach this field unless inject runs again.
            ApiUrlFragmentMembersInjector.injectCountry(apiUrlFragment, DaggerAppComponent.AppComponentImpl.countryProvider(appComponent).get());
            ApiUrlFragmentMembersInjector.injectSessionProvider(apiUrlFragment, DaggerAppComponent.AppComponentImpl.sessionProviderProvider(appComponent).get());
            return apiUrlFragment;
        }

        @Override
        public void inject(Object obj) {
            // Casting is the only type check; a fragment of another class fails here with
            // ClassCastException.
            performInjection((ApiUrlFragment) obj);
        }

        public void performInjection(ApiUrlFragment apiUrlFragment) {
            injectApiUrlFragment(apiUrlFragment);
        }

        /**
         * As in HostMembersInjector, only the parent component is stored and the fragment
         * parameter is dropped.
         */
        private ApiUrlFragmentInjector(DaggerAppComponent.AppComponentImpl appComponentImpl, ApiUrlFragment apiUrlFragment) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Named and typed as a Builder, yet a single create call returns a finished subcomponent, so
     * no setter calls have to come first.
     */
    private static final class AddressSelectionSubcomponentFactory implements AddressSelectionSubcomponent.Builder {
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            // Bridges the untyped create entry to the typed method; a screen of another type
            // throws ClassCastException before the null check is reached.
            return createComponent((AddressSelectionFragment) obj);
        }

        public AddressSelectionSubcomponent createComponent(AddressSelectionFragment addressSelectionFragment) {
            // A null fragment throws NullPointerException from Preconditions.checkNotNull, so no
            // subcomponent is ever built without a screen.
            Preconditions.checkNotNull(addressSelectionFragment);
            // A new AddressSelectionPresentationModule is made on every call, so two fragments
            // shown at once never share one module instance.
            return new AddressSelectionSubcomponentImpl(appComponent, new AddressSelectionPresentationModule(), addressSelectionFragment);
        }

        /**
         * Only the parent component is captured; each subcomponent created later gets it together
         * with its own module and fragment.
         */
        private AddressSelectionSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Builds AddressTypeSubcomponentImpl for an AddressTypeFragment by the same cast, null check
     * and fresh-module steps as the address selection factory.
     */
    private static final class AddressTypeFragmentSubcomponentFactory implements AddressTypeSubcomponent.Builder {
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((AddressTypeFragment) obj);
        }

        public AddressTypeSubcomponent createComponent(AddressTypeFragment addressTypeFragment) {
            Preconditions.checkNotNull(addressTypeFragment);
            // AddressTypePresentationModule has a no-argument constructor here, so nothing from
            // the fragment shapes the module before the subcomponent receives both.
            return new AddressTypeSubcomponentImpl(appComponent, new AddressTypePresentationModule(), addressTypeFragment);
        }

        private AddressTypeFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Serves WebViewFragment from the base UI package through the OrderScreenInjector.Builder
     * interface; WebViewFragment2 is a separate class with its own factory further down.
     */
    private static final class WebViewSubcomponentFactory implements OrderScreenInjector.Builder {
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((WebViewFragment) obj);
        }

        public OrderScreenInjector createComponent(WebViewFragment webViewFragment) {
            Preconditions.checkNotNull(webViewFragment);
            // The returned subcomponent is typed as OrderScreenInjector, the interface this
            // factory is bound to, even though it wraps a web view screen.
            return new WebViewFragmentSubcomponentImpl(appComponent, new WebViewPresentationModule(), webViewFragment);
        }

        private WebViewSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Unlike the module-based factories, it creates no presentation module and returns
     * HostMembersInjector, so WebViewFragment2 receives only its AndroidInjector along this path.
     */
    private static final class HostSubcomponentFactory implements SplashInjector.Builder {
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((WebViewFragment2) obj);
        }

        public SplashInjector createComponent(WebViewFragment2 webViewFragment2) {
            Preconditions.checkNotNull(webViewFragment2);
            // The fragment is checked for null and passed on, but HostMembersInjector does not
            // keep it.
            return new HostMembersInjector(appComponent, webViewFragment2);
        }

        private HostSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Creates the injector for AppReportActivity and, unlike most factories here, supplies no
     * presentation module.
     */
    private static final class AppReportSubcomponentFactory implements AppReportInjector.Builder {
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((AppReportActivity) obj);
        }

        public AppReportInjector createComponent(AppReportActivity appReportActivity) {
            Preconditions.checkNotNull(appReportActivity);
            // AppReportActivitySubcomponentImpl gets just the parent component and the activity,
            // so whatever it injects must come from the application graph.
            return new AppReportActivitySubcomponentImpl(appComponent, appReportActivity);
        }

        private AppReportSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Injects MainActivity; despite the class name it sets more fields than any other injector
     * here, covering both MainActivity and the base activity it builds on.
     */
    private static final class EmptySubcomponentImpl implements MainScreenInjector {
        private final DaggerAppComponent.EmptySubcomponentImpl self = this;

        private final DaggerAppComponent.AppComponentImpl appComponent;

        /**
         * Fields are written in layers: the dagger.android injector first, then the fields
         * declared by the base activity through BaseActivityMembersInjector, then those declared
         * by MainActivity through MainActivityMembersInjector.
         */
        private MainActivity injectMembers(MainActivity mainActivity) {
            ActivityMembersInjector.injectAndroidInjector(mainActivity, DaggerAppComponent.AppComponentImpl.androidInjector(appComponent));
            // Each accessor ending in Provider returns a provider whose get() runs at this point,
            // so the activity holds resolved objects, not providers.
            BaseActivityMembersInjector.injectChatProvider(mainActivity, DaggerAppComponent.AppComponentImpl.chatProviderProvider(appComponent).get());
            BaseActivityMembersInjector.injectInitializationProvider(mainActivity, DaggerAppComponent.AppComponentImpl.initializationProviderProvider(appComponent).get());
            BaseActivityMembersInjector.injectMigrationPopupProvider(mainActivity, DaggerAppComponent.AppComponentImpl.migrationPopupProviderProvider(appComponent).get());
            BaseActivityMembersInjector.injectCountryProvider(mainActivity, DaggerAppComponent.AppComponentImpl.countryProviderProvider(appComponent).get());
            BaseActivityMembersInjector.injectActivityStateManager(mainActivity, DaggerAppComponent.AppComponentImpl.activityStateManagerProvider(appComponent).get());
            BaseActivityMembersInjector.injectCaptchaProvider(mainActivity, DaggerAppComponent.AppComponentImpl.captchaProviderProvider(appComponent).get());
            // uiDependencies is an accessor result passed on directly, with no get() call, unlike
            // the provider-based fields around it.
            BaseActivityMembersInjector.injectUiDependencies(mainActivity, DaggerAppComponent.AppComponentImpl.uiDependencies(appComponent));
            BaseActivityMembersInjector.injectAnalytics(mainActivity, DaggerAppComponent.AppComponentImpl.analyticsProvider(appComponent).get());
            BaseActivityMembersInjector.injectJsonStorage(mainActivity, DaggerAppComponent.AppComponentImpl.jsonStorageProvider(appComponent).get());
            // From here on the fields belong to MainActivity itself rather than its base class.
            MainActivityMembersInjector.injectMainUiManager(mainActivity, DaggerAppComponent.AppComponentImpl.mainUiManagerProvider(appComponent).get());
            // uiDependencies is written a second time, into MainActivity's own field, through a
            // separate accessor call; whether both fields hold the same object depends on that
            // accessor.
            MainActivityMembersInjector.injectUiDependencies(mainActivity, DaggerAppComponent.AppComponentImpl.uiDependencies(appComponent));
            MainActivityMembersInjector.injectMainFlowManager(mainActivity, DaggerAppComponent.AppComponentImpl.mainFlowManagerProvider(appComponent).get());
            MainActivityMembersInjector.injectMainEventsManager(mainActivity, DaggerAppComponent.AppComponentImpl.mainEventsManagerProvider(appComponent).get());
            MainActivityMembersInjector.injectFirebaseConfigProvider(mainActivity, DaggerAppComponent.AppComponentImpl.firebaseConfigProvider(appComponent).get());
            MainActivityMembersInjector.injectAppConfigProvider(mainActivity, DaggerAppComponent.AppComponentImpl.appConfigProviderProvider(appComponent).get());
            MainActivityMembersInjector.injectRegionProvider(mainActivity, DaggerAppComponent.AppComponentImpl.regionProviderProvider(appComponent).get());
            MainActivityMembersInjector.injectMainSettingsManager(mainActivity, DaggerAppComponent.AppComponentImpl.mainSettingsManagerProvider(appComponent).get());
            MainActivityMembersInjector.injectAutoUpdateProvider(mainActivity, DaggerAppComponent.AppComponentImpl.autoUpdateProviderProvider(appComponent).get());
            // Reads the countryProvider accessor, a different one from the countryProviderProvider
            // accessor used above for the base-class field.
            MainActivityMembersInjector.injectCountry(mainActivity, DaggerAppComponent.AppComponentImpl.countryProvider(appComponent).get());
            MainActivityMembersInjector.injectAppUpdateManagerHelper(mainActivity, DaggerAppComponent.AppComponentImpl.appUpdateManagerHelperProvider(appComponent).get());
            MainActivityMembersInjector.injectComposeOrderProvider(mainActivity, DaggerAppComponent.AppComponentImpl.composeOrderProviderProvider(appComponent).get());
            MainActivityMembersInjector.injectAuthProvider(mainActivity, DaggerAppComponent.AppComponentImpl.authProviderProvider(appComponent).get());
            MainActivityMembersInjector.injectMainServicesManager(mainActivity, DaggerAppComponent.AppComponentImpl.mainServicesManagerProvider(appComponent).get());
            MainActivityMembersInjector.injectSurveyProvider(mainActivity, DaggerAppComponent.AppComponentImpl.surveyProviderProvider(appComponent).get());
            MainActivityMembersInjector.injectOnboardingProvider(mainActivity, DaggerAppComponent.AppComponentImpl.onboardingProviderProvider(appComponent).get());
            // mainScreenDependencies, like uiDependencies, is taken straight from an accessor with
            // no get() call.
            MainActivityMembersInjector.injectMainScreenDependencies(mainActivity, DaggerAppComponent.AppComponentImpl.mainScreenDependencies(appComponent));
            MainActivityMembersInjector.injectAttributionProvider(mainActivity, DaggerAppComponent.AppComponentImpl.attributionProviderProvider(appComponent).get());
            return mainActivity;
        }

        @Override
        public void inject(Object obj) {
            // Only a MainActivity passes this cast; any other activity throws ClassCastException
            // before a single field is written.
            performInjection((MainActivity) obj);
        }

        public void performInjection(MainActivity mainActivity) {
            injectMembers(mainActivity);
        }

        /**
         * The activity parameter is ignored, so one instance of this class can fill any
         * MainActivity handed to inject.
         */
        private EmptySubcomponentImpl(DaggerAppComponent.AppComponentImpl appComponentImpl, MainActivity mainActivity) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Despite its Builder name it implements WhiteLabelPromotionSubcomponent.Factory, and its
     * create call returns a finished subcomponent for one promotion fragment.
     */
    private static final class WhiteLabelPromotionSubcomponentBuilder implements WhiteLabelPromotionSubcomponent.Factory {
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((WhiteLabelPromotionFragment) obj);
        }

        public WhiteLabelPromotionSubcomponent createComponent(WhiteLabelPromotionFragment whiteLabelPromotionFragment) {
            Preconditions.checkNotNull(whiteLabelPromotionFragment);
            // Arguments go in the same order used across this class: parent component, then
            // module, then screen.
            return new WhiteLabelPromotionFragmentSubcomponentImpl(appComponent, new WhiteLabelPromotionPresentationModule(), whiteLabelPromotionFragment);
        }

        private WhiteLabelPromotionSubcomponentBuilder(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Builds the subcomponent for WhiteLabelSignatureFragment; it is independent of the promotion
     * factory above, and each keeps its own module type.
     */
    private static final class WhiteLabelSignatureSubcomponentFactory implements WhiteLabelSignatureSubcomponent.Factory {
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((WhiteLabelSignatureFragment) obj);
        }

        public WhiteLabelSignatureSubcomponent createComponent(WhiteLabelSignatureFragment whiteLabelSignatureFragment) {
            Preconditions.checkNotNull(whiteLabelSignatureFragment);
            // Each signature screen gets its own WhiteLabelSignaturePresentationModule, created
            // here rather than shared across screens.
            return new WhiteLabelSignatureFragmentSubcomponentImpl(appComponent, new WhiteLabelSignaturePresentationModule(), whiteLabelSignatureFragment);
        }

        private WhiteLabelSignatureSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Creates VolumeDiscountFragmentSubcomponentImpl with a fresh VolumeDiscountPresentationModule
     * for each VolumeDiscountFragment.
     */
    private static final class VolumeDiscountSubcomponentFactory implements VolumeDiscountSubcomponent.Factory {
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((VolumeDiscountFragment) obj);
        }

        public VolumeDiscountSubcomponent createComponent(VolumeDiscountFragment volumeDiscountFragment) {
            // The null check comes before the module is created, so a null fragment never causes a
            // module to be built.
            Preconditions.checkNotNull(volumeDiscountFragment);
            return new VolumeDiscountFragmentSubcomponentImpl(appComponent, new VolumeDiscountPresentationModule(), volumeDiscountFragment);
        }

        private VolumeDiscountSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Serves TrivialBottomPanelFlowFragment from the base UI package with the same cast, check and
     * fresh-module steps.
     */
    private static final class TrivialBottomPanelFlowSubcomponentFactory implements TrivialBottomPanelFlowSubcomponent.Factory {
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((TrivialBottomPanelFlowFragment) obj);
        }

        public TrivialBottomPanelFlowSubcomponent createComponent(TrivialBottomPanelFlowFragment trivialBottomPanelFlowFragment) {
            Preconditions.checkNotNull(trivialBottomPanelFlowFragment);
            return new TrivialBottomPanelFlowFragmentSubcomponentImpl(appComponent, new TrivialBottomPanelFlowPresentationModule(), trivialBottomPanelFlowFragment);
        }

        private TrivialBottomPanelFlowSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Builds the subcomponent for AddressesFragment in the tracking link screens, with its own
     * AddressesPresentationModule.
     */
    private static final class AddressesFragmentSubcomponentFactory implements AddressesSubcomponent.Factory {
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((AddressesFragment) obj);
        }

        public AddressesSubcomponent createComponent(AddressesFragment addressesFragment) {
            Preconditions.checkNotNull(addressesFragment);
            // The fragment goes into the subcomponent together with the module, so screen-level
            // bindings are tied to this one fragment instance.
            return new AddressesFragmentSubcomponentImpl(appComponent, new AddressesPresentationModule(), addressesFragment);
        }

        private AddressesFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * The top-up screens use four separate factories: this one, the email one, the amount one and
     * the balance flow one; nothing in this class links their subcomponents to each other.
     */
    private static final class TopUpWebPaymentSubcomponentFactory implements TopUpWebPaymentSubcomponent.Factory {
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((TopUpWebPaymentFragment) obj);
        }

        public TopUpWebPaymentSubcomponent createComponent(TopUpWebPaymentFragment topUpWebPaymentFragment) {
            Preconditions.checkNotNull(topUpWebPaymentFragment);
            // A new TopUpWebPaymentPresentationModule per fragment, so the payment page's module
            // is not shared with the other top-up screens.
            return new TopUpWebPaymentFragmentSubcomponentImpl(appComponent, new TopUpWebPaymentPresentationModule(), topUpWebPaymentFragment);
        }

        private TopUpWebPaymentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Creates the subcomponent for the top-up email screen from its own
     * TopUpEmailPresentationModule.
     */
    private static final class TopUpEmailSubcomponentFactory implements TopUpEmailSubcomponent.Factory {
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((TopUpEmailFragment) obj);
        }

        public TopUpEmailSubcomponent createComponent(TopUpEmailFragment topUpEmailFragment) {
            Preconditions.checkNotNull(topUpEmailFragment);
            return new TopUpEmailFragmentSubcomponentImpl(appComponent, new TopUpEmailPresentationModule(), topUpEmailFragment);
        }

        private TopUpEmailSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Creates the subcomponent for the top-up amount screen; a fragment of any other top-up type
     * fails the cast in create.
     */
    private static final class TopUpAmountSubcomponentFactory implements TopUpAmountSubcomponent.Factory {
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((TopUpAmountFragment) obj);
        }

        public TopUpAmountSubcomponent createComponent(TopUpAmountFragment topUpAmountFragment) {
            Preconditions.checkNotNull(topUpAmountFragment);
            return new TopUpAmountFragmentSubcomponentImpl(appComponent, new TopUpAmountPresentationModule(), topUpAmountFragment);
        }

        private TopUpAmountSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Builds the subcomponent for TopUpBalanceFlowFragment, the balance flow screen, as a separate
     * subcomponent from the individual top-up pages above.
     */
    private static final class TopUpBalanceFlowSubcomponentFactory implements TopUpBalanceFlowSubcomponent.Factory {
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((TopUpBalanceFlowFragment) obj);
        }

        public TopUpBalanceFlowSubcomponent createComponent(TopUpBalanceFlowFragment topUpBalanceFlowFragment) {
            Preconditions.checkNotNull(topUpBalanceFlowFragment);
            return new TopUpBalanceFlowFragmentSubcomponentImpl(appComponent, new TopUpBalanceFlowPresentationModule(), topUpBalanceFlowFragment);
        }

        private TopUpBalanceFlowSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Factory for SyveViaPageSubcomponent. Every page fragment receives a new
     * SyveViaPagePresentationModule, so pages do not share module state.
     */
    private static final class SyveViaPageSubcomponentBuilder implements SyveViaPageSubcomponent.Factory {
        /**
         * The same parent component is handed to every page subcomponent this factory creates.
         */
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((SyveViaPageFragment) obj);
        }

        public SyveViaPageSubcomponent createComponent(SyveViaPageFragment syveViaPageFragment) {
            Preconditions.checkNotNull(syveViaPageFragment);
            // Parent component first, then module, then fragment: the argument order every
            // module-based subcomponent constructor in this class follows.
            return new SyveViaPageFragmentSubcomponentImpl(appComponent, new SyveViaPagePresentationModule(), syveViaPageFragment);
        }

        private SyveViaPageSubcomponentBuilder(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Factory for SyveViaSubcomponent, with one module per fragment instance.
     */
    private static final class SyveViaSubcomponentFactory implements SyveViaSubcomponent.Factory {
        /**
         * Set once from the private constructor; it is the only state this factory keeps between
         * create calls.
         */
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((SyveViaFragment) obj);
        }

        public SyveViaSubcomponent createComponent(SyveViaFragment syveViaFragment) {
            Preconditions.checkNotNull(syveViaFragment);
            return new SyveViaFragmentSubcomponentImpl(appComponent, new SyveViaPresentationModule(), syveViaFragment);
        }

        private SyveViaSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Serves an activity rather than a fragment: NewYearSplashActivity, with a
     * NewYearSplashPresentationModule from a different package than the activity.
     */
    private static final class NewYearSplashSubcomponentFactory implements NewYearSplashSubcomponent.Factory {
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((NewYearSplashActivity) obj);
        }

        public NewYearSplashSubcomponent createComponent(NewYearSplashActivity newYearSplashActivity) {
            Preconditions.checkNotNull(newYearSplashActivity);
            // Each new-year splash activity instance gets its own subcomponent and module; nothing
            // is reused if the activity is recreated.
            return new NewYearSplashActivitySubcomponentImpl(appComponent, new NewYearSplashPresentationModule(), newYearSplashActivity);
        }

        private NewYearSplashSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Builds SplashActivitySubcomponentImpl for SplashActivity; this factory is separate from the
     * new-year splash one, and each accepts only its own activity type.
     */
    private static final class SplashSubcomponentFactory implements SplashSubcomponent.Factory {
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((SplashActivity) obj);
        }

        public SplashSubcomponent createComponent(SplashActivity splashActivity) {
            Preconditions.checkNotNull(splashActivity);
            // A fresh SplashPresentationModule is made on every call, like the fragment factories
            // above.
            return new SplashActivitySubcomponentImpl(appComponent, new SplashPresentationModule(), splashActivity);
        }

        private SplashSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Creates the subcomponent for RearrangeAddressFragment with its own
     * RearrangeAddressPresentationModule.
     */
    private static final class RearrangeAddressSubcomponentFactory implements RearrangeAddressSubcomponent.Factory {
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((RearrangeAddressFragment) obj);
        }

        public RearrangeAddressSubcomponent createComponent(RearrangeAddressFragment rearrangeAddressFragment) {
            Preconditions.checkNotNull(rearrangeAddressFragment);
            return new RearrangeAddressFragmentSubcomponentImpl(appComponent, new RearrangeAddressPresentationModule(), rearrangeAddressFragment);
        }

        private RearrangeAddressSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * ProfileEditSubcomponent comes from the profile package while its module is imported from the
     * personal data viewmodel package; this factory brings the two together for each
     * ProfileEditFragment.
     */
    private static final class ProfileEditSubcomponentFactory implements ProfileEditSubcomponent.Factory {
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((ProfileEditFragment) obj);
        }

        public ProfileEditSubcomponent createComponent(ProfileEditFragment profileEditFragment) {
            Preconditions.checkNotNull(profileEditFragment);
            // The module is built with no arguments, so any profile data the screen needs has to
            // come through the parent component or the fragment.
            return new ProfileEditFragmentSubcomponentImpl(appComponent, new ProfileEditPresentationModule(), profileEditFragment);
        }

        private ProfileEditSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Builds the subcomponent for PaymentSystemFragment from a new
     * PaymentSystemPresentationModule.
     */
    private static final class PaymentSystemSubcomponentFactory implements PaymentSystemSubcomponent.Factory {
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((PaymentSystemFragment) obj);
        }

        public PaymentSystemSubcomponent createComponent(PaymentSystemFragment paymentSystemFragment) {
            Preconditions.checkNotNull(paymentSystemFragment);
            return new PaymentSystemFragmentSubcomponentImpl(appComponent, new PaymentSystemPresentationModule(), paymentSystemFragment);
        }

        private PaymentSystemSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Handles PaymentMethodsFragment from the shared payment method package; the select screen
     * below has its own factory and module.
     */
    private static final class PaymentMethodsSubcomponentFactory implements PaymentMethodsSubcomponent.Factory {
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((PaymentMethodsFragment) obj);
        }

        public PaymentMethodsSubcomponent createComponent(PaymentMethodsFragment paymentMethodsFragment) {
            Preconditions.checkNotNull(paymentMethodsFragment);
            // Each payment methods fragment receives a subcomponent of its own, built around a
            // module made here.
            return new PaymentMethodsFragmentSubcomponentImpl(appComponent, new PaymentMethodsPresentationModule(), paymentMethodsFragment);
        }

        private PaymentMethodsSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Creates the subcomponent for PaymentMethodSelectFragment, whose module type is separate from
     * the shared payment methods module above.
     */
    private static final class PaymentMethodSelectSubcomponentFactory implements PaymentMethodSelectSubcomponent.Factory {
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((PaymentMethodSelectFragment) obj);
        }

        public PaymentMethodSelectSubcomponent createComponent(PaymentMethodSelectFragment paymentMethodSelectFragment) {
            Preconditions.checkNotNull(paymentMethodSelectFragment);
            // The null check runs before the module is made, so a null fragment never causes a
            // module to be built.
            return new PaymentMethodSelectFragmentSubcomponentImpl(appComponent, new PaymentMethodSelectPresentationModule(), paymentMethodSelectFragment);
        }

        private PaymentMethodSelectSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Serves UnauthorizedOrdersV2Fragment, a distinct class from UnauthorizedOrdersFragment, so
     * each of the two order-list factories rejects the other's fragment at its cast.
     */
    private static final class UnauthorizedOrdersV2SubcomponentFactory implements UnauthorizedOrdersV2Subcomponent.Factory {
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((UnauthorizedOrdersV2Fragment) obj);
        }

        public UnauthorizedOrdersV2Subcomponent createComponent(UnauthorizedOrdersV2Fragment unauthorizedOrdersV2Fragment) {
            Preconditions.checkNotNull(unauthorizedOrdersV2Fragment);
            // A fresh UnauthorizedOrdersV2PresentationModule is made per fragment, separate from
            // the module used by the first unauthorized orders screen.
            return new UnauthorizedOrdersV2FragmentSubcomponentImpl(appComponent, new UnauthorizedOrdersV2PresentationModule(), unauthorizedOrdersV2Fragment);
        }

        private UnauthorizedOrdersV2SubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Creates the subcomponent for the first unauthorized orders screen, with its own presentation
     * module.
     */
    private static final class UnauthorizedOrdersSubcomponentFactory implements UnauthorizedOrdersSubcomponent.Factory {
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((UnauthorizedOrdersFragment) obj);
        }

        public UnauthorizedOrdersSubcomponent createComponent(UnauthorizedOrdersFragment unauthorizedOrdersFragment) {
            Preconditions.checkNotNull(unauthorizedOrdersFragment);
            return new UnauthorizedOrdersFragmentSubcomponentImpl(appComponent, new UnauthorizedOrdersPresentationModule(), unauthorizedOrdersFragment);
        }

        private UnauthorizedOrdersSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Builds the subcomponent for RecipientPointsPageFragment, an order-list page, from a fresh
     * RecipientPointsPagePresentationModule on each call.
     */
    private static final class RecipientPointsPageSubcomponentFactory implements RecipientPointsPageSubcomponent.Factory {
        private final DaggerAppComponent.AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj) {
            return createComponent((RecipientPointsPageFragment) obj);
        }

        public RecipientPointsPageSubcomponent createComponent(RecipientPointsPageFragment recipientPointsPageFragment) {
            Preconditions.checkNotNull(recipientPointsPageFragment);
            // Parent component, module and page fragment are passed in the same order as in every
            // other module-based factory in this class.
            return new RecipientPointsPageFragmentSubcomponentImpl(appComponent, new RecipientPointsPagePresentationModule(), recipientPointsPageFragment);
        }

        private RecipientPointsPageSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

}

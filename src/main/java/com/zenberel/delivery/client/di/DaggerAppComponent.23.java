/*
 * Injects dependencies into Android activities and fragments of the delivery client using Dagger's
 * AndroidInjector types. The factory classes take a seed activity or fragment, reject null, and
 * build a subcomponent for it, adding a new presenter factory or presentation module where that
 * subcomponent's constructor takes one. Each subcomponent's inject(Object) casts the seed to its
 * concrete screen type and fills its fields from static accessor methods on AppComponentImpl.
 * Every nested class reaches those accessors through the single parent component passed to its
 * constructor. Each activity injector defined here sets the same ten base-activity members in the
 * same order, and DetailOrderActivity gets one extra member after them.
 */
package com.zenberel.delivery.client.di;

import activityinjection.ActivityMembersInjector;
import captcha.CaptchaState;
import com.talledor.base.jsonstorage.JsonStorage;
import com.zenberel.delivery.client.model.initialization.InitializationStatus;
import com.zenberel.delivery.client.ui.BaseActivityInjector;
import com.zenberel.delivery.client.ui.app_report.AppReportActivity;
import com.zenberel.delivery.client.ui.onboarding.OnBoardingActivity;
import com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.CompletedAddressPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.ComposeOrderCompletedAddressFragment;
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity;
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity_MembersInjector;
import com.zenberel.delivery.client.ui.orders.detailv2.DetailOrderV2Activity;
import com.zenberel.delivery.client.ui.orders.edit.WebProfileActivity;
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationActivity;
import com.zenberel.delivery.client.ui.profile.ProfileActivity;
import com.zenberel.delivery.client.ui.registration.captcha.CaptchaService;
import com.zenberel.delivery.client.ui.service.ServiceActivity;
import com.zenberel.delivery.client.ui.service.WebViewActivity;
import com.zenberel.delivery.client.ui.statistics.StatisticsActivity;
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment;
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment_MembersInjector;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragmentSubcomponent;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesPresenterFactory;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import dagger.android.support.DaggerFragment_MembersInjector;
import fragments.InjectableFragment;
import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.base.model.session.SessionManager;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;
import ru.mibetec.client.ui.chat.ChatWidget;
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics;
import ru.mibetec.model.appconfig.AppConfigProvider;
import ru.mibetec.model.migration_popup.MigrationPopupRepository;

/**
 * Has no members of its own and holds only private static nested classes, so being abstract it
 * cannot be instantiated directly and acts as a container for the injector and factory types.
 */
public abstract class DaggerAppComponent {

    /** Impl of {@link InjectableFragmentSubcomponent} */
    private static final class InjectableFragmentSubcomponentImpl implements InjectableFragmentSubcomponent {
        private final InjectableFragmentSubcomponentImpl self = this;
        /**
         * Parent component whose static accessors supply every value this injector sets; the
         * constructor keeps nothing else, so injection acts only on the instance later passed to
         * inject.
         */
        private final AppComponentImpl component;

        /**
         * Sets just one member, the fragment's AndroidInjector from
         * AppComponentImpl.deliveryTypeSelectorFragmentProvider. Through it the fragment can
         * inject its own child fragments. Returns the same instance it received.
         */
        private InjectableFragment injectInjectableFragment(InjectableFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, AppComponentImpl.deliveryTypeSelectorFragmentProvider(component));
            return instance;
        }

        @Override
        public void inject(Object seedInstance) {
            // The cast throws ClassCastException if a seed of another type is routed here; a null
            // seed passes the cast unchanged and reaches the members injector as null.
            injectMembers((InjectableFragment) seedInstance);
        }

        /**
         * Typed entry point that inject(Object) delegates to; callers holding an
         * InjectableFragment can use it without the cast.
         */
        public void injectMembers(InjectableFragment fragment) {
            injectInjectableFragment(fragment);
        }

        /**
         * The seed is accepted to match the factory's call but is not stored.
         */
        private InjectableFragmentSubcomponentImpl(AppComponentImpl component, InjectableFragment seedInstance) {
            this.component = component;
        }
    }

    /** Impl of {@link ApiUrlFragmentSubcomponent} */
    private static final class ApiUrlFragmentInjector implements ApiUrlFragmentSubcomponent {
        private final ApiUrlFragmentInjector self = this;
        /**
         * Only state besides the unused self reference; all three injected values are read through
         * it at injection time.
         */
        private final AppComponentImpl component;

        /**
         * Injects three members in a fixed order: the AndroidInjector, then a Country, then a
         * SessionManager. The last two are the get() results of the objects returned by
         * getCountryProvider2 and surveyFragmentProvider, cast to the field types.
         */
        private ApiUrlFragment injectApiUrlFragment(ApiUrlFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, AppComponentImpl.deliveryTypeSelectorFragmentProvider(component));
            // get() runs on every injection, so each fragment receives whatever the provider
            // yields at that moment, not a value captured when this injector was built.
            ApiUrlFragment_MembersInjector.injectCountry(
                    instance, (Country) AppComponentImpl.getCountryProvider2(component).get());
            ApiUrlFragment_MembersInjector.injectSessionManager(
                    instance, (SessionManager) AppComponentImpl.surveyFragmentProvider(component).get());
            return instance;
        }

        @Override
        public void inject(Object seedInstance) {
            // Narrows the untyped seed to ApiUrlFragment; a seed of any other class fails here
            // with ClassCastException before any member is set.
            injectMembers((ApiUrlFragment) seedInstance);
        }

        public void injectMembers(ApiUrlFragment fragment) {
            injectApiUrlFragment(fragment);
        }

        /**
         * Only the parent component is kept; the seed fragment is not retained by this injector.
         */
        private ApiUrlFragmentInjector(AppComponentImpl component, ApiUrlFragment seedInstance) {
            this.component = component;
        }
    }

    /** Factory that creates {@link AddressesFragmentSubcomponent} */
    private static final class AddressesFragmentSubcomponentFactory
            implements AddressesFragmentSubcomponent.Builder {
        /**
         * Parent component handed on to every subcomponent this factory creates, so all of them
         * share one source of dependencies.
         */
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return createSubcomponent((AddressesFragment) seedInstance);
        }

        public AddressesFragmentSubcomponent createSubcomponent(AddressesFragment seedInstance) {
            // A null fragment is rejected with NullPointerException before any subcomponent or
            // presenter factory is built.
            Preconditions.checkNotNull(seedInstance);
            // A new AddressesPresenterFactory is constructed on every call, so each fragment's
            // subcomponent gets its own instance rather than one shared across fragments.
            return new AddressesFragmentSubcomponentImpl(
                    component, new AddressesPresenterFactory(), seedInstance);
        }

        /**
         * Private constructor; the factory holds the parent component and nothing else, so it can
         * create any number of subcomponents.
         */
        private AddressesFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /** Factory that creates {@link OrderScreenInjector} */
    private static final class WebViewFragmentSubcomponentFactory
            implements OrderScreenInjector.Builder {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return createSubcomponent((WebViewFragment) seedInstance);
        }

        /**
         * Returns an OrderScreenInjector backed by WebViewFragmentSubcomponent for the given
         * WebViewFragment seed.
         */
        public OrderScreenInjector createSubcomponent(WebViewFragment seedInstance) {
            // Same null guard as the other factories: a missing fragment throws
            // NullPointerException before the module is created.
            Preconditions.checkNotNull(seedInstance);
            // Each call creates a new WebViewPresentationModule, so no module state carries over
            // from one web view fragment to the next.
            return new WebViewFragmentSubcomponent(component, new WebViewPresentationModule(), seedInstance);
        }

        private WebViewFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /** Factory that creates {@link InjectableFragmentSubcomponent} */
    private static final class InjectableFragmentSubcomponentFactory
            implements InjectableFragmentSubcomponent.Builder {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object seedInstance) {
            // Casts the seed to InjectableFragment before delegating; any other type throws
            // ClassCastException.
            return createSubcomponent((InjectableFragment) seedInstance);
        }

        public InjectableFragmentSubcomponent createSubcomponent(InjectableFragment seedInstance) {
            Preconditions.checkNotNull(seedInstance);
            // Unlike the address and web view factories, no module object is passed; the
            // subcomponent reads only from the parent component.
            return new InjectableFragmentSubcomponentImpl(component, seedInstance);
        }

        private InjectableFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /** Factory that creates {@link ComposeOrderCompletedAddressFragmentSubcomponent} */
    private static final class ComposeOrderCompletedAddressFragmentSubcomponentFactory
            implements ComposeOrderCompletedAddressFragmentSubcomponent.Builder {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object seedInstance) {
            // Narrows the seed to ComposeOrderCompletedAddressFragment so the typed
            // createSubcomponent can be reused by direct callers.
            return createSubcomponent((ComposeOrderCompletedAddressFragment) seedInstance);
        }

        public ComposeOrderCompletedAddressFragmentSubcomponent createSubcomponent(
                ComposeOrderCompletedAddressFragment seedInstance) {
            // Null check runs first, so a null fragment never reaches the subcomponent
            // constructor.
            Preconditions.checkNotNull(seedInstance);
            // A new CompletedAddressPresenterFactory is built per call; two completed-address
            // fragments therefore never share a presenter factory instance.
            return new ComposeOrderCompletedAddressFragmentSubcomponentImpl(
                    component, new CompletedAddressPresenterFactory(), seedInstance);
        }

        private ComposeOrderCompletedAddressFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /** Factory that creates {@link AppReportActivitySubcomponent} */
    private static final class AppReportActivitySubcomponentFactory
            implements AppReportActivitySubcomponent.Builder {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object seedInstance) {
            // Casts the seed to AppReportActivity; a mismatched seed throws ClassCastException.
            return createSubcomponent((AppReportActivity) seedInstance);
        }

        public AppReportActivitySubcomponent createSubcomponent(AppReportActivity seedInstance) {
            Preconditions.checkNotNull(seedInstance);
            // Builds an AppReportActivityInjector with the parent component and the non-null seed;
            // no extra module is involved.
            return new AppReportActivityInjector(component, seedInstance);
        }

        private AppReportActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /** Factory that creates {@link DetailOrderActivitySubcomponent} */
    private static final class DetailOrderActivitySubcomponentFactory
            implements DetailOrderActivitySubcomponent.Builder {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object seedInstance) {
            // Casts the seed to DetailOrderActivity before delegating to the typed method.
            return createSubcomponent((DetailOrderActivity) seedInstance);
        }

        public DetailOrderActivitySubcomponent createSubcomponent(DetailOrderActivity seedInstance) {
            Preconditions.checkNotNull(seedInstance);
            // Returns the DetailOrderActivityInjector defined further down, which adds the
            // app-config member on top of the shared base-activity members.
            return new DetailOrderActivityInjector(component, seedInstance);
        }

        private DetailOrderActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /** Impl of {@link WebProfileActivitySubcomponent} */
    private static final class WebProfileActivityInjector implements WebProfileActivitySubcomponent {
        private final WebProfileActivityInjector self = this;
        /**
         * Parent component whose accessors supply all ten base-activity values; it is the only
         * state kept besides the self reference.
         */
        private final AppComponentImpl component;

        /**
         * Fills the base-activity members in a fixed order: AndroidInjector, chat widget,
         * initialization status, migration popup repository, country provider, captcha state,
         * captcha service, resource provider, analytics and JSON storage. Each non-injector value
         * except the resource provider is the get() result of an AppComponentImpl accessor, cast
         * to the member type.
         */
        private WebProfileActivity injectWebProfileActivity(WebProfileActivity instance) {
            // Set first, before any BaseActivityInjector setter, from the same accessor the
            // fragment injectors use.
            ActivityMembersInjector.injectAndroidInjector(
                    instance, AppComponentImpl.deliveryTypeSelectorFragmentProvider(component));
            BaseActivityInjector.setChatWidget(
                    instance, (ChatWidget) AppComponentImpl.composeOrderInsuranceV2FragmentProvider(component).get());
            BaseActivityInjector.setInitializationStatus(
                    instance, (InitializationStatus) AppComponentImpl.composeOrderTitleFragmentProvider(component).get());
            BaseActivityInjector.setMigrationPopupRepository(
                    instance, (MigrationPopupRepository) AppComponentImpl.factoryProviderXX(component).get());
            BaseActivityInjector.setCountryProvider(
                    instance, (CountryProvider) AppComponentImpl.getCountryProvider(component).get());
            BaseActivityInjector.setCaptchaState(
                    instance, (CaptchaState) AppComponentImpl.composeOrderSubtitleFragmentProvider(component).get());
            BaseActivityInjector.setCaptchaService(
                    instance, (CaptchaService) AppComponentImpl.serviceAvailabilityInfoFragmentProvider(component).get());
            // The resource provider is passed exactly as bankCardProvider2 returns it, with no
            // get() call and no cast, unlike every other base member here.
            BaseActivityInjector.setResourceProvider(instance, AppComponentImpl.bankCardProvider2(component));
            BaseActivityInjector.setMibetecAnalytics(
                    instance, (MibetecAnalytics) AppComponentImpl.factoryProviderHH(component).get());
            BaseActivityInjector.setJsonStorage(
                    instance, (JsonStorage) AppComponentImpl.registrationSurveyFragmentProvider(component).get());
            return instance;
        }

        @Override
        public void inject(Object seedInstance) {
            // A null seed passes this cast; any non-WebProfileActivity seed throws
            // ClassCastException before any member is set.
            injectMembers((WebProfileActivity) seedInstance);
        }

        public void injectMembers(WebProfileActivity activity) {
            injectWebProfileActivity(activity);
        }

        /**
         * The seed is only needed to match the factory call and is not kept.
         */
        private WebProfileActivityInjector(AppComponentImpl component, WebProfileActivity seedInstance) {
            this.component = component;
        }
    }

    /** Impl of {@link OnBoardingActivitySubcomponent} */
    private static final class OnBoardingActivityInjector implements OnBoardingActivitySubcomponent {
        private final OnBoardingActivityInjector self = this;
        /**
         * Shared parent component used for every base-activity accessor below.
         */
        private final AppComponentImpl component;

        /**
         * Runs the same ten-step sequence as WebProfileActivityInjector, so a change to the
         * base-activity members has to be repeated in each activity injector to keep them in step.
         */
        private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
            ActivityMembersInjector.injectAndroidInjector(
                    instance, AppComponentImpl.deliveryTypeSelectorFragmentProvider(component));
            BaseActivityInjector.setChatWidget(
                    instance, (ChatWidget) AppComponentImpl.composeOrderInsuranceV2FragmentProvider(component).get());
            BaseActivityInjector.setInitializationStatus(
                    instance, (InitializationStatus) AppComponentImpl.composeOrderTitleFragmentProvider(component).get());
            BaseActivityInjector.setMigrationPopupRepository(
                    instance, (MigrationPopupRepository) AppComponentImpl.factoryProviderXX(component).get());
            BaseActivityInjector.setCountryProvider(
                    instance, (CountryProvider) AppComponentImpl.getCountryProvider(component).get());
            BaseActivityInjector.setCaptchaState(
                    instance, (CaptchaState) AppComponentImpl.composeOrderSubtitleFragmentProvider(component).get());
            BaseActivityInjector.setCaptchaService(
                    instance, (CaptchaService) AppComponentImpl.serviceAvailabilityInfoFragmentProvider(component).get());
            // Passed directly from bankCardProvider2 without get(), matching the other activity
            // injectors.
            BaseActivityInjector.setResourceProvider(instance, AppComponentImpl.bankCardProvider2(component));
            BaseActivityInjector.setMibetecAnalytics(
                    instance, (MibetecAnalytics) AppComponentImpl.factoryProviderHH(component).get());
            BaseActivityInjector.setJsonStorage(
                    instance, (JsonStorage) AppComponentImpl.registrationSurveyFragmentProvider(component).get());
            return instance;
        }

        @Override
        public void inject(Object seedInstance) {
            // Casts the seed to OnBoardingActivity; a wrong type fails before injection starts.
            injectMembers((OnBoardingActivity) seedInstance);
        }

        public void injectMembers(OnBoardingActivity activity) {
            injectOnBoardingActivity(activity);
        }

        private OnBoardingActivityInjector(AppComponentImpl component, OnBoardingActivity seedInstance) {
            this.component = component;
        }
    }

    /** Impl of {@link WebViewActivitySubcomponent} */
    private static final class WebViewActivityInjector implements WebViewActivitySubcomponent {
        private final WebViewActivityInjector self = this;
        private final AppComponentImpl component;

        /**
         * Same base-activity sequence as the other activity injectors, applied to WebViewActivity,
         * with no screen-specific members added.
         */
        private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
            // The AndroidInjector comes first, as in every activity injector here.
            ActivityMembersInjector.injectAndroidInjector(
                    instance, AppComponentImpl.deliveryTypeSelectorFragmentProvider(component));
            BaseActivityInjector.setChatWidget(
                    instance, (ChatWidget) AppComponentImpl.composeOrderInsuranceV2FragmentProvider(component).get());
            BaseActivityInjector.setInitializationStatus(
                    instance, (InitializationStatus) AppComponentImpl.composeOrderTitleFragmentProvider(component).get());
            BaseActivityInjector.setMigrationPopupRepository(
                    instance, (MigrationPopupRepository) AppComponentImpl.factoryProviderXX(component).get());
            BaseActivityInjector.setCountryProvider(
                    instance, (CountryProvider) AppComponentImpl.getCountryProvider(component).get());
            BaseActivityInjector.setCaptchaState(
                    instance, (CaptchaState) AppComponentImpl.composeOrderSubtitleFragmentProvider(component).get());
            BaseActivityInjector.setCaptchaService(
                    instance, (CaptchaService) AppComponentImpl.serviceAvailabilityInfoFragmentProvider(component).get());
            BaseActivityInjector.setResourceProvider(instance, AppComponentImpl.bankCardProvider2(component));
            BaseActivityInjector.setMibetecAnalytics(
                    instance, (MibetecAnalytics) AppComponentImpl.factoryProviderHH(component).get());
            BaseActivityInjector.setJsonStorage(
                    instance, (JsonStorage) AppComponentImpl.registrationSurveyFragmentProvider(component).get());
            return instance;
        }

        @Override
        public void inject(Object seedInstance) {
            // A non-WebViewActivity seed throws ClassCastException here, before any setter runs.
            injectMembers((WebViewActivity) seedInstance);
        }

        public void injectMembers(WebViewActivity activity) {
            injectWebViewActivity(activity);
        }

        private WebViewActivityInjector(AppComponentImpl component, WebViewActivity seedInstance) {
            this.component = component;
        }
    }

    /** Impl of {@link StatisticsActivitySubcomponent} */
    private static final class StatisticsActivityInjector implements StatisticsActivitySubcomponent {
        private final StatisticsActivityInjector self = this;
        private final AppComponentImpl component;

        /**
         * Injects only the ten shared base-activity members into StatisticsActivity, in the common
         * order.
         */
        private StatisticsActivity injectStatisticsActivity(StatisticsActivity instance) {
            ActivityMembersInjector.injectAndroidInjector(
                    instance, AppComponentImpl.deliveryTypeSelectorFragmentProvider(component));
            BaseActivityInjector.setChatWidget(
                    instance, (ChatWidget) AppComponentImpl.composeOrderInsuranceV2FragmentProvider(component).get());
            BaseActivityInjector.setInitializationStatus(
                    instance, (InitializationStatus) AppComponentImpl.composeOrderTitleFragmentProvider(component).get());
            BaseActivityInjector.setMigrationPopupRepository(
                    instance, (MigrationPopupRepository) AppComponentImpl.factoryProviderXX(component).get());
            BaseActivityInjector.setCountryProvider(
                    instance, (CountryProvider) AppComponentImpl.getCountryProvider(component).get());
            BaseActivityInjector.setCaptchaState(
                    instance, (CaptchaState) AppComponentImpl.composeOrderSubtitleFragmentProvider(component).get());
            BaseActivityInjector.setCaptchaService(
                    instance, (CaptchaService) AppComponentImpl.serviceAvailabilityInfoFragmentProvider(component).get());
            BaseActivityInjector.setResourceProvider(instance, AppComponentImpl.bankCardProvider2(component));
            BaseActivityInjector.setMibetecAnalytics(
                    instance, (MibetecAnalytics) AppComponentImpl.factoryProviderHH(component).get());
            BaseActivityInjector.setJsonStorage(
                    instance, (JsonStorage) AppComponentImpl.registrationSurveyFragmentProvider(component).get());
            return instance;
        }

        @Override
        public void inject(Object seedInstance) {
            // Casts the seed to StatisticsActivity before delegating to the typed method.
            injectMembers((StatisticsActivity) seedInstance);
        }

        public void injectMembers(StatisticsActivity activity) {
            injectStatisticsActivity(activity);
        }

        private StatisticsActivityInjector(AppComponentImpl component, StatisticsActivity seedInstance) {
            this.component = component;
        }
    }

    /** Impl of {@link PhoneNumberValidationActivitySubcomponent} */
    private static final class PhoneNumberValidationActivityInjector
            implements PhoneNumberValidationActivitySubcomponent {
        private final PhoneNumberValidationActivityInjector self = this;
        private final AppComponentImpl component;

        /**
         * Applies the shared base-activity injection to PhoneNumberValidationActivity; no
         * screen-specific member is added here.
         */
        private PhoneNumberValidationActivity injectPhoneNumberValidationActivity(
                PhoneNumberValidationActivity instance) {
            ActivityMembersInjector.injectAndroidInjector(
                    instance, AppComponentImpl.deliveryTypeSelectorFragmentProvider(component));
            BaseActivityInjector.setChatWidget(
                    instance, (ChatWidget) AppComponentImpl.composeOrderInsuranceV2FragmentProvider(component).get());
            BaseActivityInjector.setInitializationStatus(
                    instance, (InitializationStatus) AppComponentImpl.composeOrderTitleFragmentProvider(component).get());
            BaseActivityInjector.setMigrationPopupRepository(
                    instance, (MigrationPopupRepository) AppComponentImpl.factoryProviderXX(component).get());
            BaseActivityInjector.setCountryProvider(
                    instance, (CountryProvider) AppComponentImpl.getCountryProvider(component).get());
            BaseActivityInjector.setCaptchaState(
                    instance, (CaptchaState) AppComponentImpl.composeOrderSubtitleFragmentProvider(component).get());
            // The captcha service comes from serviceAvailabilityInfoFragmentProvider, while the
            // captcha state two lines above comes from composeOrderSubtitleFragmentProvider; both
            // are read fresh on each injection.
            BaseActivityInjector.setCaptchaService(
                    instance, (CaptchaService) AppComponentImpl.serviceAvailabilityInfoFragmentProvider(component).get());
            BaseActivityInjector.setResourceProvider(instance, AppComponentImpl.bankCardProvider2(component));
            BaseActivityInjector.setMibetecAnalytics(
                    instance, (MibetecAnalytics) AppComponentImpl.factoryProviderHH(component).get());
            BaseActivityInjector.setJsonStorage(
                    instance, (JsonStorage) AppComponentImpl.registrationSurveyFragmentProvider(component).get());
            return instance;
        }

        @Override
        public void inject(Object seedInstance) {
            // Narrows the seed to PhoneNumberValidationActivity; other types throw
            // ClassCastException.
            injectMembers((PhoneNumberValidationActivity) seedInstance);
        }

        public void injectMembers(PhoneNumberValidationActivity activity) {
            injectPhoneNumberValidationActivity(activity);
        }

        private PhoneNumberValidationActivityInjector(
                AppComponentImpl component, PhoneNumberValidationActivity seedInstance) {
            this.component = component;
        }
    }

    /** Impl of {@link ProfileActivitySubcomponent} */
    private static final class ProfileActivityInjector implements ProfileActivitySubcomponent {
        private final ProfileActivityInjector self = this;
        private final AppComponentImpl component;

        /**
         * Shared base-activity injection for ProfileActivity, in the same order as the other
         * activity injectors.
         */
        private ProfileActivity injectProfileActivity(ProfileActivity instance) {
            ActivityMembersInjector.injectAndroidInjector(
                    instance, AppComponentImpl.deliveryTypeSelectorFragmentProvider(component));
            BaseActivityInjector.setChatWidget(
                    instance, (ChatWidget) AppComponentImpl.composeOrderInsuranceV2FragmentProvider(component).get());
            BaseActivityInjector.setInitializationStatus(
                    instance, (InitializationStatus) AppComponentImpl.composeOrderTitleFragmentProvider(component).get());
            BaseActivityInjector.setMigrationPopupRepository(
                    instance, (MigrationPopupRepository) AppComponentImpl.factoryProviderXX(component).get());
            BaseActivityInjector.setCountryProvider(
                    instance, (CountryProvider) AppComponentImpl.getCountryProvider(component).get());
            BaseActivityInjector.setCaptchaState(
                    instance, (CaptchaState) AppComponentImpl.composeOrderSubtitleFragmentProvider(component).get());
            BaseActivityInjector.setCaptchaService(
                    instance, (CaptchaService) AppComponentImpl.serviceAvailabilityInfoFragmentProvider(component).get());
            BaseActivityInjector.setResourceProvider(instance, AppComponentImpl.bankCardProvider2(component));
            BaseActivityInjector.setMibetecAnalytics(
                    instance, (MibetecAnalytics) AppComponentImpl.factoryProviderHH(component).get());
            BaseActivityInjector.setJsonStorage(
                    instance, (JsonStorage) AppComponentImpl.registrationSurveyFragmentProvider(component).get());
            return instance;
        }

        @Override
        public void inject(Object seedInstance) {
            // Casts the seed to ProfileActivity before injection.
            injectMembers((ProfileActivity) seedInstance);
        }

        public void injectMembers(ProfileActivity activity) {
            injectProfileActivity(activity);
        }

        private ProfileActivityInjector(AppComponentImpl component, ProfileActivity seedInstance) {
            this.component = component;
        }
    }

    /** Impl of {@link ServiceActivitySubcomponent} */
    private static final class ServiceActivityInjector implements ServiceActivitySubcomponent {
        private final ServiceActivityInjector self = this;
        private final AppComponentImpl component;

        /**
         * Shared base-activity injection for ServiceActivity, with no screen-specific members.
         */
        private ServiceActivity injectServiceActivity(ServiceActivity instance) {
            ActivityMembersInjector.injectAndroidInjector(
                    instance, AppComponentImpl.deliveryTypeSelectorFragmentProvider(component));
            BaseActivityInjector.setChatWidget(
                    instance, (ChatWidget) AppComponentImpl.composeOrderInsuranceV2FragmentProvider(component).get());
            BaseActivityInjector.setInitializationStatus(
                    instance, (InitializationStatus) AppComponentImpl.composeOrderTitleFragmentProvider(component).get());
            BaseActivityInjector.setMigrationPopupRepository(
                    instance, (MigrationPopupRepository) AppComponentImpl.factoryProviderXX(component).get());
            BaseActivityInjector.setCountryProvider(
                    instance, (CountryProvider) AppComponentImpl.getCountryProvider(component).get());
            BaseActivityInjector.setCaptchaState(
                    instance, (CaptchaState) AppComponentImpl.composeOrderSubtitleFragmentProvider(component).get());
            BaseActivityInjector.setCaptchaService(
                    instance, (CaptchaService) AppComponentImpl.serviceAvailabilityInfoFragmentProvider(component).get());
            BaseActivityInjector.setResourceProvider(instance, AppComponentImpl.bankCardProvider2(component));
            BaseActivityInjector.setMibetecAnalytics(
                    instance, (MibetecAnalytics) AppComponentImpl.factoryProviderHH(component).get());
            BaseActivityInjector.setJsonStorage(
                    instance, (JsonStorage) AppComponentImpl.registrationSurveyFragmentProvider(component).get());
            return instance;
        }

        @Override
        public void inject(Object seedInstance) {
            // Narrows the seed to ServiceActivity; a mismatch fails before any member is set.
            injectMembers((ServiceActivity) seedInstance);
        }

        public void injectMembers(ServiceActivity activity) {
            injectServiceActivity(activity);
        }

        private ServiceActivityInjector(AppComponentImpl component, ServiceActivity seedInstance) {
            this.component = component;
        }
    }

    /** Impl of {@link DetailOrderV2ActivitySubcomponent} */
    private static final class DetailOrderV2ActivityInjector implements DetailOrderV2ActivitySubcomponent {
        private final DetailOrderV2ActivityInjector self = this;
        private final AppComponentImpl component;

        /**
         * Sets only the ten base-activity members; unlike DetailOrderActivityInjector it injects
         * no AppConfigProvider, even though the app-config accessor is named after this screen.
         */
        private DetailOrderV2Activity injectDetailOrderV2Activity(DetailOrderV2Activity instance) {
            ActivityMembersInjector.injectAndroidInjector(
                    instance, AppComponentImpl.deliveryTypeSelectorFragmentProvider(component));
            BaseActivityInjector.setChatWidget(
                    instance, (ChatWidget) AppComponentImpl.composeOrderInsuranceV2FragmentProvider(component).get());
            BaseActivityInjector.setInitializationStatus(
                    instance, (InitializationStatus) AppComponentImpl.composeOrderTitleFragmentProvider(component).get());
            BaseActivityInjector.setMigrationPopupRepository(
                    instance, (MigrationPopupRepository) AppComponentImpl.factoryProviderXX(component).get());
            BaseActivityInjector.setCountryProvider(
                    instance, (CountryProvider) AppComponentImpl.getCountryProvider(component).get());
            BaseActivityInjector.setCaptchaState(
                    instance, (CaptchaState) AppComponentImpl.composeOrderSubtitleFragmentProvider(component).get());
            BaseActivityInjector.setCaptchaService(
                    instance, (CaptchaService) AppComponentImpl.serviceAvailabilityInfoFragmentProvider(component).get());
            BaseActivityInjector.setResourceProvider(instance, AppComponentImpl.bankCardProvider2(component));
            BaseActivityInjector.setMibetecAnalytics(
                    instance, (MibetecAnalytics) AppComponentImpl.factoryProviderHH(component).get());
            BaseActivityInjector.setJsonStorage(
                    instance, (JsonStorage) AppComponentImpl.registrationSurveyFragmentProvider(component).get());
            return instance;
        }

        @Override
        public void inject(Object seedInstance) {
            // Casts the seed to DetailOrderV2Activity before delegating.
            injectMembers((DetailOrderV2Activity) seedInstance);
        }

        public void injectMembers(DetailOrderV2Activity activity) {
            injectDetailOrderV2Activity(activity);
        }

        private DetailOrderV2ActivityInjector(AppComponentImpl component, DetailOrderV2Activity seedInstance) {
            this.component = component;
        }
    }

    /** Impl of {@link DetailOrderActivitySubcomponent} */
    private static final class DetailOrderActivityInjector implements DetailOrderActivitySubcomponent {
        private final DetailOrderActivityInjector self = this;
        private final AppComponentImpl component;

        /**
         * Injects the ten shared base-activity members first, then one member specific to
         * DetailOrderActivity, giving eleven setter calls in total.
         */
        private DetailOrderActivity injectDetailOrderActivity(DetailOrderActivity instance) {
            ActivityMembersInjector.injectAndroidInjector(
                    instance, AppComponentImpl.deliveryTypeSelectorFragmentProvider(component));
            BaseActivityInjector.setChatWidget(
                    instance, (ChatWidget) AppComponentImpl.composeOrderInsuranceV2FragmentProvider(component).get());
            BaseActivityInjector.setInitializationStatus(
                    instance, (InitializationStatus) AppComponentImpl.composeOrderTitleFragmentProvider(component).get());
            BaseActivityInjector.setMigrationPopupRepository(
                    instance, (MigrationPopupRepository) AppComponentImpl.factoryProviderXX(component).get());
            BaseActivityInjector.setCountryProvider(
                    instance, (CountryProvider) AppComponentImpl.getCountryProvider(component).get());
            BaseActivityInjector.setCaptchaState(
                    instance, (CaptchaState) AppComponentImpl.composeOrderSubtitleFragmentProvider(component).get());
            BaseActivityInjector.setCaptchaService(
                    instance, (CaptchaService) AppComponentImpl.serviceAvailabilityInfoFragmentProvider(component).get());
            BaseActivityInjector.setResourceProvider(instance, AppComponentImpl.bankCardProvider2(component));
            BaseActivityInjector.setMibetecAnalytics(
                    instance, (MibetecAnalytics) AppComponentImpl.factoryProviderHH(component).get());
            BaseActivityInjector.setJsonStorage(
                    instance, (JsonStorage) AppComponentImpl.registrationSurveyFragmentProvider(component).get());
            // Set last, after every BaseActivityInjector setter: the AppConfigProvider is the
            // get() result of detailOrderV2ActivityProvider, cast to AppConfigProvider.
            DetailOrderActivity_MembersInjector.injectAppConfig(
                    instance, (AppConfigProvider) AppComponentImpl.detailOrderV2ActivityProvider(component).get());
            return instance;
        }

        @Override
        public void inject(Object seedInstance) {
            // Casts the seed to DetailOrderActivity; this injector is what
            // DetailOrderActivitySubcomponentFactory returns.
            injectMembers((DetailOrderActivity) seedInstance);
        }

        public void injectMembers(DetailOrderActivity activity) {
            injectDetailOrderActivity(activity);
        }

        /**
         * Only the parent component is kept; the seed activity is not stored.
         */
        private DetailOrderActivityInjector(AppComponentImpl component, DetailOrderActivity seedInstance) {
            this.component = component;
        }
    }

    /** Impl of {@link FeatureSubcomponent} */
    private static final class FeatureSubcomponentImpl implements FeatureSubcomponent {
        private final FeatureSubcomponentImpl self = this;
        /**
         * Holds only the parent component; this subcomponent declares no injection or accessor
         * methods of its own.
         */
        private final AppComponentImpl component;

        private FeatureSubcomponentImpl(AppComponentImpl component) {
            this.component = component;
        }
    }
}

/*
 * Supplies Android activities and fragments with their dependencies through Dagger subcomponents
 * nested in DaggerAppComponent. Each Factory class rejects a null screen, creates a fresh
 * presentation module where the subcomponent needs one, and builds a subcomponent bound to the
 * shared AppComponentImpl. Each SubcomponentImpl then sets fields on the screen passed to inject
 * through static member-injector helpers. Each dependency comes from a static AppComponentImpl
 * accessor, and most are Providers resolved with get() at the moment of injection. Only the
 * profile flow subcomponent builds providers of its own, and it does so in its constructor before
 * any inject call can run.
 */
package com.zenberel.delivery.client.di;

import app.state.CaptchaManager;
import com.talledor.base.jsonstorage.KeyValueStorage;
import com.zenberel.delivery.client.model.initialization.Initializer;
import com.zenberel.delivery.client.ui.BaseActivityInjector;
import com.zenberel.delivery.client.ui.app_report.AppReportActivity;
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ComposeOrderPaymentAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ComposeOrderPaymentAddressPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ComposeOrderSwitchFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ComposeOrderSwitchPresenterFactory;
import com.zenberel.delivery.client.ui.orders.detail.PhotoActivity;
import com.zenberel.delivery.client.ui.payment.payment_method.PaymentMethodsProfileActivity;
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowFragment;
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowPresentationModule;
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowViewModel_Factory;
import com.zenberel.delivery.client.ui.registration.captcha.CaptchaService;
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity;
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivityMembers;
import com.zenberel.delivery.client.ui.select_region.SelectRegionActivity;
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity;
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment;
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragmentMembers;
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragmentSubcomponent;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesPresenterFactory;
import com.zenberel.delivery.client.ui.utils.KillingActivity;
import com.zenberel.delivery.client.ui.welcome.WelcomeActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import factory.ProfileFlowDependencyFactory;
import injection.ActivityInjectorMembers;
import injection.FragmentInjectorMembers;
import javax.inject.Provider;
import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.model.country.CountryProviderContract;
import ru.mibetec.base.model.session.SessionProviderContract;
import ru.mibetec.base.ui.base.BaseMvvmFragment_MembersInjector;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.ui.chat.ChatMessengerFacade;
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsSystem;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.migration_popup.MigrationPopupProvider;
import screens.InjectedFragment;
import support.SupportFragmentInjectorMembers;
import topup.TopUpBalanceActivityMembers;

/**
 * Holds the nested subcomponent and factory classes. All of them reach the application graph only
 * through the AppComponentImpl reference each one stores.
 */
public abstract class DaggerAppComponent {

	/**
	 * Subcomponent for InjectedFragment. It sets only the fragment's Android injector and no
	 * screen-specific fields.
	 */
	private static final class InjectedFragmentSubcomponentImpl implements InjectedFragmentSubcomponent {
		private final InjectedFragmentSubcomponentImpl injectedFragmentSubcomponentImpl = this;
		private final AppComponentImpl appComponentImpl;

		/**
		 * Uses the support-fragment variant of the injector helper, unlike ProfileFlowFragment,
		 * which uses FragmentInjectorMembers. The injector handed over is the app-wide dispatching
		 * injector, so child fragments of this fragment resolve their own subcomponents through
		 * the same map.
		 */
		private InjectedFragment injectInjectedFragment(InjectedFragment fragment) {
			SupportFragmentInjectorMembers.injectAndroidInjector(fragment,
					AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));
			return fragment;
		}

		@Override
		public void inject(InjectedFragment fragment) {
			injectInjectedFragment(fragment);
		}

		/**
		 * Only the application component is kept. The fragment argument is not stored, so the
		 * instance passed to inject is the one that receives the fields.
		 */
		private InjectedFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, InjectedFragment fragment) {
			this.appComponentImpl = appComponentImpl;
		}
	}

	/**
	 * Subcomponent for ApiUrlFragment. Besides the Android injector, it gives the fragment the
	 * current country and the session provider.
	 */
	private static final class ApiUrlFragmentSubcomponentImpl implements ApiUrlFragmentSubcomponent {
		private final ApiUrlFragmentSubcomponentImpl apiUrlFragmentSubcomponentImpl = this;
		private final AppComponentImpl appComponentImpl;

		/**
		 * The order is injector, then country, then session provider. Each value is read from its
		 * provider when this method runs, so a fragment injected after a country change sees the
		 * new value.
		 */
		private ApiUrlFragment injectApiUrlFragment(ApiUrlFragment fragment) {
			SupportFragmentInjectorMembers.injectAndroidInjector(fragment,
					AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));
			// The fragment receives a Country object rather than a provider. It keeps the object
			// that was current at injection time until it is injected again. The cast is needed
			// because the accessor returns a raw Provider, whose get() yields Object.
			ApiUrlFragmentMembers.injectCountry(fragment,
					(Country) AppComponentImpl.currentCountryProvider(appComponentImpl).get());
			// The session provider is fetched once here and stored on the fragment. Whether
			// separate fragments share one instance depends on how AppComponentImpl scopes this
			// provider.
			ApiUrlFragmentMembers.injectSessionProvider(fragment,
					(SessionProviderContract) AppComponentImpl.sessionProvider(appComponentImpl).get());
			return fragment;
		}

		@Override
		public void inject(ApiUrlFragment fragment) {
			injectApiUrlFragment(fragment);
		}

		private ApiUrlFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ApiUrlFragment fragment) {
			this.appComponentImpl = appComponentImpl;
		}
	}

	/**
	 * Creates AddressesFragment subcomponents. Each create call builds a new
	 * AddressesPresenterFactory, so no two subcomponents share presenter-factory state.
	 */
	private static final class AddressesFragmentSubcomponentFactory implements AddressesFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;

		@Override
		public AddressesFragmentSubcomponent create(AddressesFragment fragment) {
			// Preconditions.checkNotNull throws NullPointerException for a null fragment, so a
			// subcomponent is never built around null.
			Preconditions.checkNotNull(fragment);
			return new AddressesFragmentSubcomponentImpl(appComponentImpl, new AddressesPresenterFactory(), fragment);
		}

		private AddressesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
			this.appComponentImpl = appComponentImpl;
		}
	}

	/**
	 * Creates WebViewFragment subcomponents, each with its own WebViewPresentationModule instance.
	 */
	private static final class WebViewFragmentSubcomponentFactory implements WebViewFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;

		@Override
		public WebViewFragmentSubcomponent create(WebViewFragment fragment) {
			Preconditions.checkNotNull(fragment);
			// A new module is built per call, so two web view fragments opened in turn get
			// separate module objects.
			return new WebViewFragmentSubcomponentImpl(appComponentImpl, new WebViewPresentationModule(), fragment);
		}

		private WebViewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
			this.appComponentImpl = appComponentImpl;
		}
	}

	/**
	 * Creates InjectedFragment subcomponents. No module is needed because that subcomponent pulls
	 * everything from the application component.
	 */
	private static final class InjectedFragmentSubcomponentFactory implements InjectedFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;

		@Override
		public InjectedFragmentSubcomponent create(InjectedFragment fragment) {
			Preconditions.checkNotNull(fragment);
			// After the null check, the fragment goes to the constructor, which keeps only
			// appComponentImpl.
			return new InjectedFragmentSubcomponentImpl(appComponentImpl, fragment);
		}

		private InjectedFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
			this.appComponentImpl = appComponentImpl;
		}
	}

	/**
	 * Creates ComposeOrderSwitchFragment subcomponents. Each call pairs the application component
	 * with a new ComposeOrderSwitchPresenterFactory.
	 */
	private static final class ComposeOrderSwitchFragmentSubcomponentFactory
			implements ComposeOrderSwitchFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;

		@Override
		public ComposeOrderSwitchFragmentSubcomponent create(ComposeOrderSwitchFragment fragment) {
			Preconditions.checkNotNull(fragment);
			// Each subcomponent gets a fresh presenter factory, which keeps presenter setup for
			// one switch block apart from another.
			return new ComposeOrderSwitchFragmentSubcomponentImpl(appComponentImpl,
					new ComposeOrderSwitchPresenterFactory(), fragment);
		}

		private ComposeOrderSwitchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
			this.appComponentImpl = appComponentImpl;
		}
	}

	/**
	 * Creates ComposeOrderPaymentAddressFragment subcomponents, each with a new
	 * ComposeOrderPaymentAddressPresenterFactory.
	 */
	private static final class ComposeOrderPaymentAddressFragmentSubcomponentFactory
			implements ComposeOrderPaymentAddressFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;

		@Override
		public ComposeOrderPaymentAddressFragmentSubcomponent create(ComposeOrderPaymentAddressFragment fragment) {
			Preconditions.checkNotNull(fragment);
			// The fragment has already passed the null check. A fresh module instance is created
			// for every subcomponent.
			return new ComposeOrderPaymentAddressFragmentSubcomponentImpl(appComponentImpl,
					new ComposeOrderPaymentAddressPresenterFactory(), fragment);
		}

		private ComposeOrderPaymentAddressFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
			this.appComponentImpl = appComponentImpl;
		}
	}

	/**
	 * Creates AppReportActivity subcomponents. It needs no module, only the non-null activity and
	 * the application component.
	 */
	private static final class AppReportActivitySubcomponentFactory implements AppReportActivitySubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;

		@Override
		public AppReportActivitySubcomponent create(AppReportActivity activity) {
			Preconditions.checkNotNull(activity);
			// The activity is checked for null before the subcomponent is constructed, so a null
			// activity fails here rather than inside injection.
			return new AppReportActivitySubcomponentImpl(appComponentImpl, activity);
		}

		private AppReportActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
			this.appComponentImpl = appComponentImpl;
		}
	}

	/**
	 * Subcomponent for ProfileFlowFragment. It builds a memoized presenter provider from
	 * application-level repositories, the router and the fragment itself, then hands that provider
	 * to the fragment.
	 */
	private static final class ProfileFlowFragmentSubcomponentImpl implements ProfileFlowFragmentSubcomponent {
		/**
		 * Holds the raw Provider types that initialize fills in. They stay null until the
		 * constructor has called initialize.
		 */
		private Provider fragmentProvider;
		private Provider profileFlowDependencyProvider;
		private Provider presenterProvider;
		private final ProfileFlowFragmentSubcomponentImpl profileFlowFragmentSubcomponentImpl = this;
		private final AppComponentImpl appComponentImpl;

		// Builds the providers backing the profile flow presenter.
		private void initialize(ProfileFlowPresentationModule module, ProfileFlowFragment fragment) {
			// InstanceFactory wraps the constructor's fragment, so the view model factory always
			// receives that same fragment object. InstanceFactory.create rejects null.
			fragmentProvider = InstanceFactory.create(fragment);
			// Combines the profile repository, client repository and current-country providers
			// into one dependency provider. It is not wrapped in DoubleCheck, so no caching is
			// added at this level.
			profileFlowDependencyProvider = ProfileFlowDependencyFactory.create(
					AppComponentImpl.profileRepositoryProvider(appComponentImpl),
					AppComponentImpl.clientRepositoryProvider(appComponentImpl),
					AppComponentImpl.currentCountryProvider(appComponentImpl));
			// DoubleCheck memoizes the view model factory, so every get() on presenterProvider
			// within one subcomponent returns the same ProfileFlowViewModel. Creation is deferred
			// until the first get().
			presenterProvider = DoubleCheck.provider(ProfileFlowViewModel_Factory.create(module, fragmentProvider,
					AppComponentImpl.authProviderContractProvider(appComponentImpl),
					AppComponentImpl.appConfigRepositoryProvider(appComponentImpl),
					AppComponentImpl.profileFlowRouterProvider(appComponentImpl), profileFlowDependencyProvider,
					AppComponentImpl.resourcesProvider(appComponentImpl)));
		}

		/**
		 * Sets the fragment's injector and then its presenter provider. The fragment receives the
		 * provider rather than a view model, so it decides when the view model is first built.
		 */
		private ProfileFlowFragment injectProfileFlowFragment(ProfileFlowFragment fragment) {
			FragmentInjectorMembers.injectAndroidInjector(fragment,
					AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));
			// Reads presenterProvider, which is non-null only because the constructor ran
			// initialize first.
			BaseMvvmFragment_MembersInjector.injectPresenterProvider(fragment, presenterProvider);
			return fragment;
		}

		@Override
		public void inject(ProfileFlowFragment fragment) {
			injectProfileFlowFragment(fragment);
		}

		/**
		 * appComponentImpl must be assigned before initialize runs, because initialize reads it
		 * through every AppComponentImpl accessor. Swapping the two lines would pass null into
		 * those accessors.
		 */
		private ProfileFlowFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
				ProfileFlowPresentationModule module, ProfileFlowFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			initialize(module, fragment);
		}
	}

	/**
	 * Subcomponent for PaymentMethodsProfileActivity. It sets only the injector and the nine
	 * base-activity members.
	 */
	private static final class PaymentMethodsProfileActivitySubcomponentImpl
			implements PaymentMethodsProfileActivitySubcomponent {
		private final PaymentMethodsProfileActivitySubcomponentImpl paymentMethodsProfileActivitySubcomponentImpl = this;
		private final AppComponentImpl appComponentImpl;

		/**
		 * Runs ten steps: the Android injector, then nine BaseActivityInjector fields. The base
		 * members are set in one fixed order. Each provider is resolved with get() during this
		 * call, so the activity holds whatever instances the providers return at that moment.
		 */
		private PaymentMethodsProfileActivity injectPaymentMethodsProfileActivity(PaymentMethodsProfileActivity activity) {
			ActivityInjectorMembers.injectAndroidInjector(activity,
					AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));
			// Every cast turns the Object from a raw Provider's get() into the type the
			// BaseActivityInjector setter expects. A provider bound to a different type would fail
			// here with ClassCastException.
			BaseActivityInjector.injectChatMessengerFacade(activity,
					(ChatMessengerFacade) AppComponentImpl.chatMessengerFacadeProvider(appComponentImpl).get());
			BaseActivityInjector.injectInitializer(activity,
					(Initializer) AppComponentImpl.initializerProvider(appComponentImpl).get());
			BaseActivityInjector.injectMigrationPopupProvider(activity,
					(MigrationPopupProvider) AppComponentImpl.migrationPopupProvider(appComponentImpl).get());
			BaseActivityInjector.injectCountryProvider(activity,
					(CountryProviderContract) AppComponentImpl.countryProviderProvider(appComponentImpl).get());
			BaseActivityInjector.injectCaptchaManager(activity,
					(CaptchaManager) AppComponentImpl.captchaManagerProvider(appComponentImpl).get());
			BaseActivityInjector.injectCaptchaService(activity,
					(CaptchaService) AppComponentImpl.captchaServiceProvider(appComponentImpl).get());
			// Unlike its neighbours, activityDependencies is passed as returned by
			// AppComponentImpl, with no get() call and no cast.
			BaseActivityInjector.injectActivityDependencies(activity,
					AppComponentImpl.activityDependencies(appComponentImpl));
			BaseActivityInjector.injectMibetecAnalyticsSystem(activity,
					(MibetecAnalyticsSystem) AppComponentImpl.mibetecAnalyticsSystemProvider(appComponentImpl).get());
			// The key-value storage is the last base member. Subclass-specific members in other
			// subcomponents follow after this step.
			BaseActivityInjector.injectJsonStorage(activity,
					(KeyValueStorage) AppComponentImpl.jsonStorageProvider(appComponentImpl).get());
			return activity;
		}

		@Override
		public void inject(PaymentMethodsProfileActivity activity) {
			injectPaymentMethodsProfileActivity(activity);
		}

		private PaymentMethodsProfileActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
				PaymentMethodsProfileActivity activity) {
			this.appComponentImpl = appComponentImpl;
		}
	}

	/**
	 * Subcomponent for PhotoActivity. It carries out the same injector-plus-nine-base-members
	 * sequence as the payment methods activity and nothing more.
	 */
	private static final class PhotoActivitySubcomponentImpl implements PhotoActivitySubcomponent {
		private final PhotoActivitySubcomponentImpl photoActivitySubcomponentImpl = this;
		private final AppComponentImpl appComponentImpl;

		/**
		 * No PhotoActivity-specific fields are set. Every value comes from BaseActivityInjector
		 * setters after the Android injector.
		 */
		private PhotoActivity injectPhotoActivity(PhotoActivity activity) {
			ActivityInjectorMembers.injectAndroidInjector(activity,
					AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));
			BaseActivityInjector.injectChatMessengerFacade(activity,
					(ChatMessengerFacade) AppComponentImpl.chatMessengerFacadeProvider(appComponentImpl).get());
			BaseActivityInjector.injectInitializer(activity,
					(Initializer) AppComponentImpl.initializerProvider(appComponentImpl).get());
			BaseActivityInjector.injectMigrationPopupProvider(activity,
					(MigrationPopupProvider) AppComponentImpl.migrationPopupProvider(appComponentImpl).get());
			BaseActivityInjector.injectCountryProvider(activity,
					(CountryProviderContract) AppComponentImpl.countryProviderProvider(appComponentImpl).get());
			BaseActivityInjector.injectCaptchaManager(activity,
					(CaptchaManager) AppComponentImpl.captchaManagerProvider(appComponentImpl).get());
			BaseActivityInjector.injectCaptchaService(activity,
					(CaptchaService) AppComponentImpl.captchaServiceProvider(appComponentImpl).get());
			BaseActivityInjector.injectActivityDependencies(activity,
					AppComponentImpl.activityDependencies(appComponentImpl));
			BaseActivityInjector.injectMibetecAnalyticsSystem(activity,
					(MibetecAnalyticsSystem) AppComponentImpl.mibetecAnalyticsSystemProvider(appComponentImpl).get());
			BaseActivityInjector.injectJsonStorage(activity,
					(KeyValueStorage) AppComponentImpl.jsonStorageProvider(appComponentImpl).get());
			return activity;
		}

		@Override
		public void inject(PhotoActivity activity) {
			injectPhotoActivity(activity);
		}

		private PhotoActivitySubcomponentImpl(AppComponentImpl appComponentImpl, PhotoActivity activity) {
			this.appComponentImpl = appComponentImpl;
		}
	}

	/**
	 * Subcomponent for TestUtilsActivity. It uses the same ten-step base injection with no
	 * activity-specific members.
	 */
	private static final class TestUtilsActivitySubcomponentImpl implements TestUtilsActivitySubcomponent {
		private final TestUtilsActivitySubcomponentImpl testUtilsActivitySubcomponentImpl = this;
		private final AppComponentImpl appComponentImpl;

		/**
		 * Each provider's get() runs once per inject call. Repeated injection fetches values again
		 * rather than reusing those from before.
		 */
		private TestUtilsActivity injectTestUtilsActivity(TestUtilsActivity activity) {
			ActivityInjectorMembers.injectAndroidInjector(activity,
					AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));
			BaseActivityInjector.injectChatMessengerFacade(activity,
					(ChatMessengerFacade) AppComponentImpl.chatMessengerFacadeProvider(appComponentImpl).get());
			BaseActivityInjector.injectInitializer(activity,
					(Initializer) AppComponentImpl.initializerProvider(appComponentImpl).get());
			BaseActivityInjector.injectMigrationPopupProvider(activity,
					(MigrationPopupProvider) AppComponentImpl.migrationPopupProvider(appComponentImpl).get());
			BaseActivityInjector.injectCountryProvider(activity,
					(CountryProviderContract) AppComponentImpl.countryProviderProvider(appComponentImpl).get());
			BaseActivityInjector.injectCaptchaManager(activity,
					(CaptchaManager) AppComponentImpl.captchaManagerProvider(appComponentImpl).get());
			BaseActivityInjector.injectCaptchaService(activity,
					(CaptchaService) AppComponentImpl.captchaServiceProvider(appComponentImpl).get());
			BaseActivityInjector.injectActivityDependencies(activity,
					AppComponentImpl.activityDependencies(appComponentImpl));
			BaseActivityInjector.injectMibetecAnalyticsSystem(activity,
					(MibetecAnalyticsSystem) AppComponentImpl.mibetecAnalyticsSystemProvider(appComponentImpl).get());
			BaseActivityInjector.injectJsonStorage(activity,
					(KeyValueStorage) AppComponentImpl.jsonStorageProvider(appComponentImpl).get());
			return activity;
		}

		@Override
		public void inject(TestUtilsActivity activity) {
			injectTestUtilsActivity(activity);
		}

		private TestUtilsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, TestUtilsActivity activity) {
			this.appComponentImpl = appComponentImpl;
		}
	}

	/**
	 * Subcomponent for WelcomeActivity. Its injection matches the other base-only activities step
	 * for step.
	 */
	private static final class WelcomeActivitySubcomponentImpl implements WelcomeActivitySubcomponent {
		private final WelcomeActivitySubcomponentImpl welcomeActivitySubcomponentImpl = this;
		private final AppComponentImpl appComponentImpl;

		/**
		 * The injector comes first, then the nine base-activity fields in the shared order.
		 * WelcomeActivity receives nothing beyond those.
		 */
		private WelcomeActivity injectWelcomeActivity(WelcomeActivity activity) {
			ActivityInjectorMembers.injectAndroidInjector(activity,
					AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));
			BaseActivityInjector.injectChatMessengerFacade(activity,
					(ChatMessengerFacade) AppComponentImpl.chatMessengerFacadeProvider(appComponentImpl).get());
			BaseActivityInjector.injectInitializer(activity,
					(Initializer) AppComponentImpl.initializerProvider(appComponentImpl).get());
			BaseActivityInjector.injectMigrationPopupProvider(activity,
					(MigrationPopupProvider) AppComponentImpl.migrationPopupProvider(appComponentImpl).get());
			BaseActivityInjector.injectCountryProvider(activity,
					(CountryProviderContract) AppComponentImpl.countryProviderProvider(appComponentImpl).get());
			BaseActivityInjector.injectCaptchaManager(activity,
					(CaptchaManager) AppComponentImpl.captchaManagerProvider(appComponentImpl).get());
			BaseActivityInjector.injectCaptchaService(activity,
					(CaptchaService) AppComponentImpl.captchaServiceProvider(appComponentImpl).get());
			BaseActivityInjector.injectActivityDependencies(activity,
					AppComponentImpl.activityDependencies(appComponentImpl));
			BaseActivityInjector.injectMibetecAnalyticsSystem(activity,
					(MibetecAnalyticsSystem) AppComponentImpl.mibetecAnalyticsSystemProvider(appComponentImpl).get());
			BaseActivityInjector.injectJsonStorage(activity,
					(KeyValueStorage) AppComponentImpl.jsonStorageProvider(appComponentImpl).get());
			return activity;
		}

		@Override
		public void inject(WelcomeActivity activity) {
			injectWelcomeActivity(activity);
		}

		private WelcomeActivitySubcomponentImpl(AppComponentImpl appComponentImpl, WelcomeActivity activity) {
			this.appComponentImpl = appComponentImpl;
		}
	}

	/**
	 * Subcomponent for SelectRegionActivity. It injects the base-activity members and nothing
	 * specific to region selection.
	 */
	private static final class SelectRegionActivitySubcomponentImpl implements SelectRegionActivitySubcomponent {
		private final SelectRegionActivitySubcomponentImpl selectRegionActivitySubcomponentImpl = this;
		private final AppComponentImpl appComponentImpl;

		/**
		 * Mirrors the other base-only activities. The country provider set here is the
		 * CountryProviderContract binding, not the currentCountryProvider used by ApiUrlFragment.
		 */
		private SelectRegionActivity injectSelectRegionActivity(SelectRegionActivity activity) {
			ActivityInjectorMembers.injectAndroidInjector(activity,
					AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));
			BaseActivityInjector.injectChatMessengerFacade(activity,
					(ChatMessengerFacade) AppComponentImpl.chatMessengerFacadeProvider(appComponentImpl).get());
			BaseActivityInjector.injectInitializer(activity,
					(Initializer) AppComponentImpl.initializerProvider(appComponentImpl).get());
			BaseActivityInjector.injectMigrationPopupProvider(activity,
					(MigrationPopupProvider) AppComponentImpl.migrationPopupProvider(appComponentImpl).get());
			BaseActivityInjector.injectCountryProvider(activity,
					(CountryProviderContract) AppComponentImpl.countryProviderProvider(appComponentImpl).get());
			BaseActivityInjector.injectCaptchaManager(activity,
					(CaptchaManager) AppComponentImpl.captchaManagerProvider(appComponentImpl).get());
			BaseActivityInjector.injectCaptchaService(activity,
					(CaptchaService) AppComponentImpl.captchaServiceProvider(appComponentImpl).get());
			BaseActivityInjector.injectActivityDependencies(activity,
					AppComponentImpl.activityDependencies(appComponentImpl));
			BaseActivityInjector.injectMibetecAnalyticsSystem(activity,
					(MibetecAnalyticsSystem) AppComponentImpl.mibetecAnalyticsSystemProvider(appComponentImpl).get());
			BaseActivityInjector.injectJsonStorage(activity,
					(KeyValueStorage) AppComponentImpl.jsonStorageProvider(appComponentImpl).get());
			return activity;
		}

		@Override
		public void inject(SelectRegionActivity activity) {
			injectSelectRegionActivity(activity);
		}

		private SelectRegionActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SelectRegionActivity activity) {
			this.appComponentImpl = appComponentImpl;
		}
	}

	/**
	 * Subcomponent for TopUpBalanceActivity. It injects the base members plus the app config
	 * repository and the auth provider.
	 */
	private static final class TopUpBalanceActivitySubcomponentImpl implements TopUpBalanceActivitySubcomponent {
		private final TopUpBalanceActivitySubcomponentImpl topUpBalanceActivitySubcomponentImpl = this;
		private final AppComponentImpl appComponentImpl;

		/**
		 * The base-activity members are set first, then the two TopUpBalanceActivityMembers
		 * fields, following a base-before-subclass order.
		 */
		private TopUpBalanceActivity injectTopUpBalanceActivity(TopUpBalanceActivity activity) {
			ActivityInjectorMembers.injectAndroidInjector(activity,
					AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));
			BaseActivityInjector.injectChatMessengerFacade(activity,
					(ChatMessengerFacade) AppComponentImpl.chatMessengerFacadeProvider(appComponentImpl).get());
			BaseActivityInjector.injectInitializer(activity,
					(Initializer) AppComponentImpl.initializerProvider(appComponentImpl).get());
			BaseActivityInjector.injectMigrationPopupProvider(activity,
					(MigrationPopupProvider) AppComponentImpl.migrationPopupProvider(appComponentImpl).get());
			BaseActivityInjector.injectCountryProvider(activity,
					(CountryProviderContract) AppComponentImpl.countryProviderProvider(appComponentImpl).get());
			BaseActivityInjector.injectCaptchaManager(activity,
					(CaptchaManager) AppComponentImpl.captchaManagerProvider(appComponentImpl).get());
			BaseActivityInjector.injectCaptchaService(activity,
					(CaptchaService) AppComponentImpl.captchaServiceProvider(appComponentImpl).get());
			BaseActivityInjector.injectActivityDependencies(activity,
					AppComponentImpl.activityDependencies(appComponentImpl));
			BaseActivityInjector.injectMibetecAnalyticsSystem(activity,
					(MibetecAnalyticsSystem) AppComponentImpl.mibetecAnalyticsSystemProvider(appComponentImpl).get());
			BaseActivityInjector.injectJsonStorage(activity,
					(KeyValueStorage) AppComponentImpl.jsonStorageProvider(appComponentImpl).get());
			// The app config repository comes from the same accessor that the profile flow view
			// model factory uses.
			TopUpBalanceActivityMembers.injectAppConfigRepository(activity,
					(AppConfigRepository) AppComponentImpl.appConfigRepositoryProvider(appComponentImpl).get());
			// The auth provider contract is the last field set before the activity is returned.
			TopUpBalanceActivityMembers.injectAuthProviderContract(activity,
					(AuthProviderContract) AppComponentImpl.authProviderContractProvider(appComponentImpl).get());
			return activity;
		}

		@Override
		public void inject(TopUpBalanceActivity activity) {
			injectTopUpBalanceActivity(activity);
		}

		private TopUpBalanceActivitySubcomponentImpl(AppComponentImpl appComponentImpl, TopUpBalanceActivity activity) {
			this.appComponentImpl = appComponentImpl;
		}
	}

	/**
	 * Subcomponent for RegistrationActivity. It injects the base members plus the app config
	 * repository.
	 */
	private static final class RegistrationActivitySubcomponentImpl implements RegistrationActivitySubcomponent {
		private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl = this;
		private final AppComponentImpl appComponentImpl;

		/**
		 * The same ten base steps run first. Then one RegistrationActivityMembers field is set,
		 * with no auth provider, unlike TopUpBalanceActivity.
		 */
		private RegistrationActivity injectRegistrationActivity(RegistrationActivity activity) {
			ActivityInjectorMembers.injectAndroidInjector(activity,
					AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));
			BaseActivityInjector.injectChatMessengerFacade(activity,
					(ChatMessengerFacade) AppComponentImpl.chatMessengerFacadeProvider(appComponentImpl).get());
			BaseActivityInjector.injectInitializer(activity,
					(Initializer) AppComponentImpl.initializerProvider(appComponentImpl).get());
			BaseActivityInjector.injectMigrationPopupProvider(activity,
					(MigrationPopupProvider) AppComponentImpl.migrationPopupProvider(appComponentImpl).get());
			BaseActivityInjector.injectCountryProvider(activity,
					(CountryProviderContract) AppComponentImpl.countryProviderProvider(appComponentImpl).get());
			BaseActivityInjector.injectCaptchaManager(activity,
					(CaptchaManager) AppComponentImpl.captchaManagerProvider(appComponentImpl).get());
			BaseActivityInjector.injectCaptchaService(activity,
					(CaptchaService) AppComponentImpl.captchaServiceProvider(appComponentImpl).get());
			BaseActivityInjector.injectActivityDependencies(activity,
					AppComponentImpl.activityDependencies(appComponentImpl));
			BaseActivityInjector.injectMibetecAnalyticsSystem(activity,
					(MibetecAnalyticsSystem) AppComponentImpl.mibetecAnalyticsSystemProvider(appComponentImpl).get());
			BaseActivityInjector.injectJsonStorage(activity,
					(KeyValueStorage) AppComponentImpl.jsonStorageProvider(appComponentImpl).get());
			// Resolves the app config repository at injection time and casts it from Object, as
			// the other raw provider reads do.
			RegistrationActivityMembers.injectAppConfigRepository(activity,
					(AppConfigRepository) AppComponentImpl.appConfigRepositoryProvider(appComponentImpl).get());
			return activity;
		}

		@Override
		public void inject(RegistrationActivity activity) {
			injectRegistrationActivity(activity);
		}

		private RegistrationActivitySubcomponentImpl(AppComponentImpl appComponentImpl, RegistrationActivity activity) {
			this.appComponentImpl = appComponentImpl;
		}
	}

	/**
	 * Subcomponent for KillingActivity. It sets only the Android injector.
	 */
	private static final class KillingActivitySubcomponentImpl implements KillingActivitySubcomponent {
		private final KillingActivitySubcomponentImpl killingActivitySubcomponentImpl = this;
		private final AppComponentImpl appComponentImpl;

		/**
		 * None of the BaseActivityInjector members are set, so fields such as the initializer or
		 * analytics system are never assigned by this subcomponent.
		 */
		private KillingActivity injectKillingActivity(KillingActivity activity) {
			ActivityInjectorMembers.injectAndroidInjector(activity,
					AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));
			return activity;
		}

		@Override
		public void inject(KillingActivity activity) {
			injectKillingActivity(activity);
		}

		private KillingActivitySubcomponentImpl(AppComponentImpl appComponentImpl, KillingActivity activity) {
			this.appComponentImpl = appComponentImpl;
		}
	}
}

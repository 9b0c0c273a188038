/*
 * Wires the delivery client's screens to their dependencies through one small subcomponent per
 * fragment or activity. A factory null-checks the screen, adds a new module object where the
 * subcomponent takes one, and hands both to a subcomponent implementation together with the shared
 * AppComponentImpl. Where a presenter is needed, the subcomponent's constructor runs initialize,
 * which builds providers over the screen and over app-wide providers that static AppComponentImpl
 * accessors return. Every inject method first sets the dispatching android injector and then the
 * screen-specific members. The constructor must finish before inject runs, because inject reads
 * the providers that initialize stores.
 */
package com.zenberel.delivery.client.di;

import accounts.AccountRepository;
import com.zenberel.delivery.client.model.document.DocumentRepository;
import com.zenberel.delivery.client.ui.about.AboutActivity;
import com.zenberel.delivery.client.ui.about.AboutFragment;
import com.zenberel.delivery.client.ui.about.AboutPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.ComposeOrderCargoDimensionsFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ComposeOrderFormTypeUnavailableFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2.ComposeOrderInsuranceFragmentV2;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity;
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationFragment;
import com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment;
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfileFragment;
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowFragment;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameFragment;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordFragment;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragment;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationFragment;
import strings.StringProvider;
import injection.BaseBottomSheetFragmentMembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import notifications.NotificationRepository;
import orderscreen.OrderFragment;
import orderscreen.OrderFragmentInjector;
import phone.PhoneFormatter;
import javax.inject.Provider;
import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.translations.Translations;
import ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;
import screens.BaseScreenFragment;
import strings.StringProviderFactory;

/**
 * Holds the subcomponent types as private static nested classes. Being static, none of them has an
 * enclosing instance, so each one keeps the root AppComponentImpl in its own field and passes it
 * to the static accessors on every lookup.
 */
public abstract class DaggerAppComponent {

  /**
   * Has no providers of its own. The only member it sets on a BaseScreenFragment is the
   * dispatching android injector, which lets the fragment's children inject themselves through the
   * same root.
   */
  private static final class BaseScreenFragmentSubcomponentImpl implements com.zenberel.delivery.client.di.BaseScreenFragmentSubcomponent {
    private final BaseScreenFragmentSubcomponentImpl self = this;

    /**
     * The shared root. Every app-wide object this subcomponent hands out is fetched through a
     * static AppComponentImpl accessor that takes this reference, so it must be set before any
     * inject call.
     */
    private final AppComponentImpl appComponent;

    /**
     * Returns the same fragment it was given. inject ignores the return value, so this method
     * matters only for its side effect on the fragment.
     */
    private BaseScreenFragment injectBaseScreenFragment(BaseScreenFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.dispatchingAndroidInjector(appComponent));
      return fragment;
    }

    @Override
    public void inject(BaseScreenFragment fragment) {
      injectBaseScreenFragment(fragment);
    }

    private BaseScreenFragmentSubcomponentImpl(AppComponentImpl appComponent, BaseScreenFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Each create call builds a new WebViewPresentationModule, so module state is never shared
   * between two web view fragments, even when they are open at the same time.
   */
  private static final class WebViewFragmentSubcomponentFactory implements com.zenberel.delivery.client.di.WebViewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public com.zenberel.delivery.client.di.WebViewFragmentSubcomponent create(WebViewFragment fragment) {
      // Fails fast with a NullPointerException when the fragment is null, before any subcomponent
      // or module is built. A null screen therefore never reaches the subcomponent's constructor.
      dagger.internal.Preconditions.checkNotNull(fragment);
      return new WebViewFragmentSubcomponentImpl(appComponent, new WebViewPresentationModule(), fragment);
    }

    private WebViewFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds the module-less BaseScreenFragment subcomponent. The fragment is only checked for null
   * and passed along.
   */
  private static final class BaseScreenFragmentSubcomponentFactory implements com.zenberel.delivery.client.di.BaseScreenFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public com.zenberel.delivery.client.di.BaseScreenFragmentSubcomponent create(BaseScreenFragment fragment) {
      // Rejects a null fragment with a NullPointerException, so BaseScreenFragmentSubcomponentImpl
      // is only ever constructed for a real screen.
      dagger.internal.Preconditions.checkNotNull(fragment);
      return new BaseScreenFragmentSubcomponentImpl(appComponent, fragment);
    }

    private BaseScreenFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Pairs each ComposeOrderFormTypeUnavailableFragment with its own presenter factory module,
   * created fresh on every call.
   */
  private static final class ComposeOrderFormTypeUnavailableFragmentSubcomponentFactory implements com.zenberel.delivery.client.di.ComposeOrderFormTypeUnavailableFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public com.zenberel.delivery.client.di.ComposeOrderFormTypeUnavailableFragmentSubcomponent create(
        ComposeOrderFormTypeUnavailableFragment fragment) {
      dagger.internal.Preconditions.checkNotNull(fragment);
      // The module is created inline, so two fragments of this type never share a presenter
      // factory instance.
      return new ComposeOrderFormTypeUnavailableFragmentSubcomponentImpl(appComponent,
          new com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ComposeOrderFormTypeUnavailablePresenterFactory(),
          fragment);
    }

    private ComposeOrderFormTypeUnavailableFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds the cargo dimensions subcomponent with a new CargoDimensionsPresentationModule for each
   * fragment.
   */
  private static final class ComposeOrderCargoDimensionsFragmentSubcomponentFactory implements com.zenberel.delivery.client.di.ComposeOrderCargoDimensionsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public com.zenberel.delivery.client.di.ComposeOrderCargoDimensionsFragmentSubcomponent create(
        ComposeOrderCargoDimensionsFragment fragment) {
      dagger.internal.Preconditions.checkNotNull(fragment);
      return new ComposeOrderCargoDimensionsFragmentSubcomponentImpl(appComponent,
          new com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.CargoDimensionsPresentationModule(), fragment);
    }

    private ComposeOrderCargoDimensionsFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds the insurance V2 subcomponent. A new ComposeOrderInsurancePresenterFactoryV2 module is
   * created per fragment.
   */
  private static final class ComposeOrderInsuranceFragmentV2SubcomponentFactory implements com.zenberel.delivery.client.di.ComposeOrderInsuranceFragmentV2Subcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public com.zenberel.delivery.client.di.ComposeOrderInsuranceFragmentV2Subcomponent create(
        ComposeOrderInsuranceFragmentV2 fragment) {
      dagger.internal.Preconditions.checkNotNull(fragment);
      return new ComposeOrderInsuranceFragmentV2SubcomponentImpl(appComponent,
          new com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2.ComposeOrderInsurancePresenterFactoryV2(), fragment);
    }

    private ComposeOrderInsuranceFragmentV2SubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Activity-level factory with no module argument. Only the non-null activity and the root
   * component reach the subcomponent.
   */
  private static final class AddressSelectionActivitySubcomponentFactory implements com.zenberel.delivery.client.di.AddressSelectionActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public com.zenberel.delivery.client.di.AddressSelectionActivitySubcomponent create(AddressSelectionActivity activity) {
      dagger.internal.Preconditions.checkNotNull(activity);
      return new AddressSelectionActivitySubcomponentImpl(appComponent, activity);
    }

    private AddressSelectionActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds the About fragment subcomponent with a new AboutPresenterFactory each time, after
   * rejecting a null fragment.
   */
  private static final class AboutFragmentSubcomponentFactory implements com.zenberel.delivery.client.di.AboutFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public com.zenberel.delivery.client.di.AboutFragmentSubcomponent create(AboutFragment fragment) {
      dagger.internal.Preconditions.checkNotNull(fragment);
      return new AboutFragmentSubcomponentImpl(appComponent, new AboutPresenterFactory(), fragment);
    }

    private AboutFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Activity-level factory for the About screen. Like the address selection factory, it passes no
   * module.
   */
  private static final class AboutActivitySubcomponentFactory implements com.zenberel.delivery.client.di.AboutActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public com.zenberel.delivery.client.di.AboutActivitySubcomponent create(AboutActivity activity) {
      dagger.internal.Preconditions.checkNotNull(activity);
      return new AboutActivitySubcomponentImpl(appComponent, activity);
    }

    private AboutActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects three things into a PasswordFragment: the android injector, a lazily created presenter
   * held behind a provider, and a StringProvider. The StringProvider is built at injection time
   * from the current translations and country.
   */
  private static final class PasswordFragmentSubcomponentImpl implements com.zenberel.delivery.client.di.PasswordFragmentSubcomponent {
    /**
     * Wraps the fragment given to the constructor, not the one later passed to inject. The
     * presenter is therefore bound to the instance this subcomponent was created for.
     */
    private Provider passwordFragmentProvider;

    /**
     * Holds the string provider factory built from the translations, application and country
     * providers. The same object is also passed to the presenter factory in initialize.
     */
    private Provider provideProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() builds the presenter and later calls return that
     * same instance. For example, two get() calls from one fragment yield one presenter for this
     * subcomponent's lifetime.
     */
    private Provider passwordPresenterProvider;

    private final PasswordFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * Builds the providers in dependency order. The fragment provider and the string provider must
     * exist before the presenter factory is created, because that factory captures both as
     * arguments.
     */
    private void initialize(
        com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordPresenterFactory module,
        PasswordFragment fragment) {
      passwordFragmentProvider = dagger.internal.InstanceFactory.create(fragment);
      // The assignment stores the factory in provideProvider and also yields it as a typed local,
      // so the field and the presenter argument are one object. The cast succeeds only when create
      // returns a StringProviderFactory; otherwise construction fails with a ClassCastException.
      StringProviderFactory stringProviderFactory = (StringProviderFactory) (provideProvider = StringProviderFactory.create(
          AppComponentImpl.translationsProvider(appComponent), AppComponentImpl.applicationProvider(appComponent),
          AppComponentImpl.countryProvider(appComponent)));
      // The arguments follow the presenter factory's create signature: module, fragment, strings,
      // user repository, app config, analytics, registration repository. The providers are raw
      // types, so swapping two of them still compiles and only fails at runtime.
      passwordPresenterProvider = dagger.internal.DoubleCheck.provider(
          com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordPresenterFactory_ProvidePresenterFactory.create(module,
              passwordFragmentProvider, stringProviderFactory, AppComponentImpl.userRepositoryProvider(appComponent),
              AppComponentImpl.appConfigRepositoryProvider(appComponent), AppComponentImpl.analyticsProvider(appComponent),
              AppComponentImpl.registrationRepositoryProvider(appComponent)));
    }

    /**
     * Hands over the presenter provider rather than a presenter, so the presenter is created on
     * first use. The string provider, by contrast, is resolved right now through provide().
     */
    private PasswordFragment injectPasswordFragment(PasswordFragment fragment) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.dispatchingAndroidInjector(appComponent));
      BaseMoxyFragment_MembersInjector.injectViewModelFactory(fragment, passwordPresenterProvider);
      // Calls provide() once per injection, so the StringProvider reflects the translations and
      // country current at this moment.
      com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordFragmentInjector.injectDependency(fragment, provide());
      return fragment;
    }

    /**
     * Reads translations and country through get() on each call and takes the application
     * directly. It builds a value through StringProviderFactory.provide instead of going through
     * provideProvider.
     */
    private StringProvider provide() {
      return StringProviderFactory.provide((Translations) AppComponentImpl.translationsProvider(appComponent).get(),
          AppComponentImpl.application(appComponent), (Country) AppComponentImpl.countryProvider(appComponent).get());
    }

    @Override
    public void inject(PasswordFragment fragment) {
      injectPasswordFragment(fragment);
    }

    /**
     * Assigns appComponent before calling initialize. initialize reads the root through static
     * accessors, and reversing the two lines would pass a null component to them.
     */
    private PasswordFragmentSubcomponentImpl(AppComponentImpl appComponent,
        com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordPresenterFactory module,
        PasswordFragment fragment) {
      this.appComponent = appComponent;
      initialize(module, fragment);
    }
  }

  /**
   * Wires a NameFragment. Here the string provider reaches only the presenter, never the fragment,
   * so inject sets just the injector and the presenter provider.
   */
  private static final class NameFragmentSubcomponentImpl implements com.zenberel.delivery.client.di.NameFragmentSubcomponent {
    private Provider nameFragmentProvider;

    private Provider provideProvider;

    private Provider namePresenterProvider;

    private final NameFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * Creates the fragment provider and the string provider first, because
     * NamePresenterFactory2.create captures both.
     */
    private void initialize(com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameModule module,
        NameFragment fragment) {
      nameFragmentProvider = dagger.internal.InstanceFactory.create(fragment);
      // The assignment also yields the typed factory, so the field and the presenter argument are
      // one object; a non-StringProviderFactory result would fail here with a ClassCastException.
      StringProviderFactory stringProviderFactory = (StringProviderFactory) (provideProvider = StringProviderFactory.create(
          AppComponentImpl.translationsProvider(appComponent), AppComponentImpl.applicationProvider(appComponent),
          AppComponentImpl.countryProvider(appComponent)));
      // Unlike the password step, this presenter also receives the phone formatter, and analytics
      // comes after the registration repository. The order must match
      // NamePresenterFactory2.create, since raw Provider arguments are not type-checked.
      namePresenterProvider = dagger.internal.DoubleCheck.provider(
          com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NamePresenterFactory2.create(module,
              nameFragmentProvider, stringProviderFactory, AppComponentImpl.userRepositoryProvider(appComponent),
              AppComponentImpl.phoneFormatterProvider(appComponent), AppComponentImpl.appConfigRepositoryProvider(appComponent),
              AppComponentImpl.registrationRepositoryProvider(appComponent), AppComponentImpl.analyticsProvider(appComponent)));
    }

    /**
     * Gives the fragment a provider, not a presenter. A NameFragment that never asks for its
     * presenter never triggers creation of the memoized instance.
     */
    private NameFragment injectNameFragment(NameFragment fragment) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.dispatchingAndroidInjector(appComponent));
      BaseMoxyFragment_MembersInjector.injectViewModelFactory(fragment, namePresenterProvider);
      return fragment;
    }

    @Override
    public void inject(NameFragment fragment) {
      injectNameFragment(fragment);
    }

    /**
     * Stores the root before initialize so that every static accessor inside initialize receives a
     * non-null component.
     */
    private NameFragmentSubcomponentImpl(AppComponentImpl appComponent,
        com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameModule module,
        NameFragment fragment) {
      this.appComponent = appComponent;
      initialize(module, fragment);
    }
  }

  /**
   * Wires a PhoneConfirmationFragment. Its presenter uses phone verification and the phone
   * formatter. The fragment also receives a StringProvider built at inject time.
   */
  private static final class PhoneConfirmationFragmentSubcomponentImpl implements com.zenberel.delivery.client.di.PhoneConfirmationFragmentSubcomponent {
    private Provider phoneConfirmationFragmentProvider;

    private Provider provideProvider;

    private Provider phoneConfirmationPresenterProvider;

    private final PhoneConfirmationFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * Same build order as the other registration steps: first the fragment instance provider, then
     * the string provider, then the memoized presenter that depends on both.
     */
    private void initialize(
        com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationPresenterFactory module,
        PhoneConfirmationFragment fragment) {
      phoneConfirmationFragmentProvider = dagger.internal.InstanceFactory.create(fragment);
      // The assignment also yields the typed factory, so the field and the presenter argument are
      // one object.
      StringProviderFactory stringProviderFactory = (StringProviderFactory) (provideProvider = StringProviderFactory.create(
          AppComponentImpl.translationsProvider(appComponent), AppComponentImpl.applicationProvider(appComponent),
          AppComponentImpl.countryProvider(appComponent)));
      // The phone verification provider sits between the user repository and the phone formatter
      // in this argument list. The order must follow the create signature of
      // PhoneConfirmationPresenterFactory_CreatePresenterFactory.
      phoneConfirmationPresenterProvider = dagger.internal.DoubleCheck.provider(
          com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationPresenterFactory_CreatePresenterFactory.create(module,
              phoneConfirmationFragmentProvider, stringProviderFactory, AppComponentImpl.userRepositoryProvider(appComponent),
              AppComponentImpl.phoneVerificationProvider(appComponent), AppComponentImpl.phoneFormatterProvider(appComponent),
              AppComponentImpl.appConfigRepositoryProvider(appComponent)));
    }

    /**
     * Sets the injector and the lazy presenter provider first. The third call gives the fragment
     * the StringProvider from provide().
     */
    private PhoneConfirmationFragment injectPhoneConfirmationFragment(PhoneConfirmationFragment fragment) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.dispatchingAndroidInjector(appComponent));
      BaseMoxyFragment_MembersInjector.injectViewModelFactory(fragment, phoneConfirmationPresenterProvider);
      com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationFragmentInjector.injectPresenter(fragment,
          provide());
      return fragment;
    }

    /**
     * Reads translations and country through get() at every call, so each injection sees their
     * current values.
     */
    private StringProvider provide() {
      return StringProviderFactory.provide((Translations) AppComponentImpl.translationsProvider(appComponent).get(),
          AppComponentImpl.application(appComponent), (Country) AppComponentImpl.countryProvider(appComponent).get());
    }

    @Override
    public void inject(PhoneConfirmationFragment fragment) {
      injectPhoneConfirmationFragment(fragment);
    }

    /**
     * Assigns appComponent before initialize, because initialize reads it.
     */
    private PhoneConfirmationFragmentSubcomponentImpl(AppComponentImpl appComponent,
        com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationPresenterFactory module,
        PhoneConfirmationFragment fragment) {
      this.appComponent = appComponent;
      initialize(module, fragment);
    }
  }

  /**
   * Wires the phone number validation screen. Unlike the registration steps, it sets its members
   * through DaggerFragment_MembersInjector and its own injector class, and it resolves its
   * presenter during injection.
   */
  private static final class PhoneNumberValidationFragmentSubcomponentImpl implements com.zenberel.delivery.client.di.PhoneNumberValidationFragmentSubcomponent {
    private Provider phoneNumberValidationFragmentProvider;

    /**
     * Memoized with DoubleCheck, so the get() in inject creates the presenter once for this
     * subcomponent.
     */
    private Provider phoneNumberValidationPresenterProvider;

    private final PhoneNumberValidationFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * No string provider is built here. The presenter gets the router, the phone and verification
     * services, the validation repository and the user repository.
     */
    private void initialize(com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationPresenterFactory module,
        PhoneNumberValidationFragment fragment) {
      phoneNumberValidationFragmentProvider = dagger.internal.InstanceFactory.create(fragment);
      // The fragment provider is the eighth argument, after the verification service and before
      // the user repository, matching PhoneNumberValidationPresenterFactory2_Factory.create.
      phoneNumberValidationPresenterProvider = dagger.internal.DoubleCheck.provider(
          com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationPresenterFactory2_Factory.create(module,
              AppComponentImpl.routerProvider(appComponent), AppComponentImpl.phoneFormatterProvider(appComponent),
              AppComponentImpl.phoneVerificationProvider(appComponent), AppComponentImpl.appConfigRepositoryProvider(appComponent),
              AppComponentImpl.phoneValidationRepositoryProvider(appComponent), AppComponentImpl.verificationServiceProvider(appComponent),
              phoneNumberValidationFragmentProvider, AppComponentImpl.userRepositoryProvider(appComponent)));
    }

    /**
     * The presenter is obtained with get() during inject, so it is created at injection time
     * rather than on first use by the fragment.
     */
    private PhoneNumberValidationFragment injectPhoneNumberValidationFragment(PhoneNumberValidationFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.dispatchingAndroidInjector(appComponent));
      // The UI notifier comes from a direct accessor, not a provider, so no get() call is needed
      // for it.
      com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationFragmentMembersInjector.injectPresenter(fragment,
          AppComponentImpl.uiNotifier(appComponent));
      com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationFragmentMembersInjector.injectView(fragment,
          (com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationPresenter) phoneNumberValidationPresenterProvider.get());
      return fragment;
    }

    @Override
    public void inject(PhoneNumberValidationFragment fragment) {
      injectPhoneNumberValidationFragment(fragment);
    }

    /**
     * The root must be assigned before initialize, which passes it to the static accessors.
     */
    private PhoneNumberValidationFragmentSubcomponentImpl(AppComponentImpl appComponent,
        com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationPresenterFactory module,
        PhoneNumberValidationFragment fragment) {
      this.appComponent = appComponent;
      initialize(module, fragment);
    }
  }

  /**
   * Wires a PhoneFragment. The same phone formatter provider feeds both the presenter and a
   * separate formatter member on the fragment.
   */
  private static final class PhoneFragmentSubcomponentImpl implements com.zenberel.delivery.client.di.PhoneFragmentSubcomponent {
    private Provider phoneFragmentProvider;

    private Provider provideProvider;

    private Provider phonePresenterProvider;

    private final PhoneFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * Builds the fragment provider and the string provider before the presenter factory that
     * captures them.
     */
    private void initialize(
        com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhonePresenterFactory module,
        PhoneFragment fragment) {
      phoneFragmentProvider = dagger.internal.InstanceFactory.create(fragment);
      // The assignment also yields the typed factory, so the field and the presenter argument are
      // one object.
      StringProviderFactory stringProviderFactory = (StringProviderFactory) (provideProvider = StringProviderFactory.create(
          AppComponentImpl.translationsProvider(appComponent), AppComponentImpl.applicationProvider(appComponent),
          AppComponentImpl.countryProvider(appComponent)));
      // The arguments are module, fragment, strings, user repository, formatter, app config and
      // analytics. Unlike the password and name steps, no registration repository is passed.
      phonePresenterProvider = dagger.internal.DoubleCheck.provider(
          com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhonePresenterFactory_CreatePresenterFactory.create(module,
              phoneFragmentProvider, stringProviderFactory, AppComponentImpl.userRepositoryProvider(appComponent),
              AppComponentImpl.phoneFormatterProvider(appComponent), AppComponentImpl.appConfigRepositoryProvider(appComponent),
              AppComponentImpl.analyticsProvider(appComponent)));
    }

    /**
     * The formatter is fetched with get() during inject, while the presenter stays behind its
     * lazy, memoized provider.
     */
    private PhoneFragment injectPhoneFragment(PhoneFragment fragment) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.dispatchingAndroidInjector(appComponent));
      BaseMoxyFragment_MembersInjector.injectViewModelFactory(fragment, phonePresenterProvider);
      com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragmentInjector.injectDependency(fragment,
          (PhoneFormatter) AppComponentImpl.phoneFormatterProvider(appComponent).get());
      return fragment;
    }

    @Override
    public void inject(PhoneFragment fragment) {
      injectPhoneFragment(fragment);
    }

    /**
     * Assigns the root first, because initialize depends on it.
     */
    private PhoneFragmentSubcomponentImpl(AppComponentImpl appComponent,
        com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhonePresenterFactory module,
        PhoneFragment fragment) {
      this.appComponent = appComponent;
      initialize(module, fragment);
    }
  }

  /**
   * Wires the registration flow container. The presenter provider is its only screen-specific
   * member.
   */
  private static final class RegistrationFlowFragmentSubcomponentImpl implements com.zenberel.delivery.client.di.RegistrationFlowFragmentSubcomponent {
    private Provider registrationFlowFragmentProvider;

    private Provider provideProvider;

    private Provider registrationFlowPresenterProvider;

    private final RegistrationFlowFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * Builds the string provider without a cast and passes it last. The fragment provider goes
     * second, after the module.
     */
    private void initialize(com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowPresenterFactory module,
        RegistrationFlowFragment fragment) {
      registrationFlowFragmentProvider = dagger.internal.InstanceFactory.create(fragment);
      provideProvider = StringProviderFactory.create(AppComponentImpl.translationsProvider(appComponent),
          AppComponentImpl.applicationProvider(appComponent), AppComponentImpl.countryProvider(appComponent));
      // The presenter is scoped to this subcomponent. The argument order must match
      // RegistrationFlowPresenterFactory_CreateFactory.create, with the string provider last.
      registrationFlowPresenterProvider = dagger.internal.DoubleCheck.provider(
          com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowPresenterFactory_CreateFactory.create(module,
              registrationFlowFragmentProvider, AppComponentImpl.registrationFlowProvider(appComponent),
              AppComponentImpl.userRepositoryProvider(appComponent), AppComponentImpl.authenticationProvider(appComponent),
              AppComponentImpl.appConfigRepositoryProvider(appComponent), AppComponentImpl.analyticsProvider(appComponent),
              AppComponentImpl.registrationRepositoryProvider(appComponent), provideProvider));
    }

    /**
     * Sets the injector and the lazy presenter provider only. The presenter is created on the
     * fragment's first get() and reused afterwards.
     */
    private RegistrationFlowFragment injectRegistrationFlowFragment(RegistrationFlowFragment fragment) {
      BaseMoxyFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.dispatchingAndroidInjector(appComponent));
      BaseMoxyFragment_MembersInjector.injectViewModelFactory(fragment, registrationFlowPresenterProvider);
      return fragment;
    }

    @Override
    public void inject(RegistrationFlowFragment fragment) {
      injectRegistrationFlowFragment(fragment);
    }

    /**
     * Stores the root before initialize so the accessors it calls receive it.
     */
    private RegistrationFlowFragmentSubcomponentImpl(AppComponentImpl appComponent,
        com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowPresenterFactory module,
        RegistrationFlowFragment fragment) {
      this.appComponent = appComponent;
      initialize(module, fragment);
    }
  }

  /**
   * Wires the same-day time picker, a bottom sheet. Its presenter is built from same-day slots,
   * the date-time formatter and the router.
   */
  private static final class SameDayTimePickerFragmentSubcomponentImpl implements com.zenberel.delivery.client.di.SameDayTimePickerFragmentSubcomponent {
    private Provider sameDayTimePickerFragmentProvider;

    private Provider sameDayTimePickerPresenterProvider;

    private final SameDayTimePickerFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * Has a single statement that both sets the fragment provider field and builds the memoized
     * presenter provider.
     */
    private void initialize(
        com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerPresenterFactory module,
        SameDayTimePickerFragment fragment) {
      // The fragment provider is assigned inside the argument list. Java evaluates arguments left
      // to right, so the field is set before create runs, and the field and the argument are the
      // same object.
      sameDayTimePickerPresenterProvider = dagger.internal.DoubleCheck.provider(
          com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerPresenter_Factory.create(module,
              sameDayTimePickerFragmentProvider = dagger.internal.InstanceFactory.create(fragment),
              AppComponentImpl.sameDaySlotsProvider(appComponent), AppComponentImpl.dateTimeFormatterProvider(appComponent),
              AppComponentImpl.routerProvider(appComponent)));
    }

    /**
     * Uses the bottom-sheet injector for the android injector, then hands over the presenter
     * provider, so the presenter is created on first use.
     */
    private SameDayTimePickerFragment injectSameDayTimePickerFragment(SameDayTimePickerFragment fragment) {
      BaseBottomSheetFragmentMembersInjector.injectAndroidInjector(fragment, AppComponentImpl.dispatchingAndroidInjector(appComponent));
      com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragmentInjector.injectProvider(fragment,
          sameDayTimePickerPresenterProvider);
      return fragment;
    }

    @Override
    public void inject(SameDayTimePickerFragment fragment) {
      injectSameDayTimePickerFragment(fragment);
    }

    /**
     * Assigns the root before initialize, which reads it.
     */
    private SameDayTimePickerFragmentSubcomponentImpl(AppComponentImpl appComponent,
        com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerPresenterFactory module,
        SameDayTimePickerFragment fragment) {
      this.appComponent = appComponent;
      initialize(module, fragment);
    }
  }

  /**
   * Wires the standard time picker bottom sheet. Its presenter draws on delivery intervals rather
   * than same-day slots.
   */
  private static final class TimePickerFragmentSubcomponentImpl implements com.zenberel.delivery.client.di.TimePickerFragmentSubcomponent {
    private Provider timePickerFragmentProvider;

    /**
     * DoubleCheck-wrapped, so the fragment gets one presenter however often it calls get().
     */
    private Provider presenterProvider;

    private final TimePickerFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * Creates the fragment provider first, because it is the last argument of the presenter
     * factory below.
     */
    private void initialize(
        com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerPresentationModule module,
        TimePickerFragment fragment) {
      timePickerFragmentProvider = dagger.internal.InstanceFactory.create(fragment);
      // The argument order is module, delivery intervals, date-time formatter, router, fragment.
      // This matches TimePickerPresentationModule_PresenterFactory.create.
      presenterProvider = dagger.internal.DoubleCheck.provider(
          com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerPresentationModule_PresenterFactory.create(module,
              AppComponentImpl.deliveryIntervalsProvider(appComponent), AppComponentImpl.dateTimeFormatterProvider(appComponent),
              AppComponentImpl.routerProvider(appComponent), timePickerFragmentProvider));
    }

    /**
     * Hands the fragment a provider, not a presenter. The presenter is built lazily and reused
     * afterwards.
     */
    private TimePickerFragment injectTimePickerFragment(TimePickerFragment fragment) {
      BaseBottomSheetFragmentMembersInjector.injectAndroidInjector(fragment, AppComponentImpl.dispatchingAndroidInjector(appComponent));
      com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragmentInjector.injectPresenterProvider(fragment,
          presenterProvider);
      return fragment;
    }

    @Override
    public void inject(TimePickerFragment fragment) {
      injectTimePickerFragment(fragment);
    }

    /**
     * Stores the root before initialize.
     */
    private TimePickerFragmentSubcomponentImpl(AppComponentImpl appComponent,
        com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerPresentationModule module,
        TimePickerFragment fragment) {
      this.appComponent = appComponent;
      initialize(module, fragment);
    }
  }

  /**
   * Has no providers of its own. Every dependency of an OrderFragment is resolved from the root
   * during inject, so a new lookup happens on each inject call.
   */
  private static final class OrderFragmentSubcomponentImpl implements com.zenberel.delivery.client.di.OrderFragmentSubcomponent {
    private final OrderFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * Sets the android injector and then nine members. Seven are obtained with get() on root
     * providers, while the UI notifier and the order navigator come from direct accessor methods.
     */
    private OrderFragment injectOrderFragment(OrderFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.dispatchingAndroidInjector(appComponent));
      // Each cast narrows the value from a raw provider's get() to the member's type; a provider
      // returning another type fails here with a ClassCastException.
      OrderFragmentInjector.injectAccountRepository(fragment,
          (AccountRepository) AppComponentImpl.accountRepositoryProvider(appComponent).get());
      OrderFragmentInjector.injectNotificationRepository(fragment,
          (NotificationRepository) AppComponentImpl.notificationRepositoryProvider(appComponent).get());
      OrderFragmentInjector.injectComposeOrderRepository(fragment,
          (ru.mibetec.model.brivavan.ComposeOrderRepository) AppComponentImpl.composeOrderRepositoryProvider(appComponent).get());
      OrderFragmentInjector.injectDocumentRepository(fragment,
          (DocumentRepository) AppComponentImpl.documentRepositoryProvider(appComponent).get());
      OrderFragmentInjector.injectUiNotifier(fragment, AppComponentImpl.uiNotifier(appComponent));
      OrderFragmentInjector.injectAppConfigRepository(fragment,
          (ru.mibetec.model.appconfig.AppConfigRepository) AppComponentImpl.appConfigRepositoryProvider(appComponent).get());
      OrderFragmentInjector.injectOrderNavigator(fragment, AppComponentImpl.orderNavigator(appComponent));
      OrderFragmentInjector.injectWhiteLabelConfig(fragment,
          (ru.mibetec.client.model.white_label.WhiteLabelConfig) AppComponentImpl.whiteLabelConfigProvider(appComponent).get());
      OrderFragmentInjector.injectOrderRepository(fragment,
          (ru.mibetec.model.order.OrderRepository) AppComponentImpl.orderRepositoryProvider(appComponent).get());
      return fragment;
    }

    @Override
    public void inject(OrderFragment fragment) {
      injectOrderFragment(fragment);
    }

    private OrderFragmentSubcomponentImpl(AppComponentImpl appComponent, OrderFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Wires the profile screen shown to signed-out users. Its presenter reads app config, session,
   * country and router.
   */
  private static final class UnauthorizedProfileFragmentSubcomponentImpl implements com.zenberel.delivery.client.di.UnauthorizedProfileFragmentSubcomponent {
    private Provider unauthorizedProfilePresenterProvider;

    private final UnauthorizedProfileFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * The presenter factory receives no fragment provider here, only app-wide providers from the
     * root.
     */
    private void initialize(com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfilePresenterFactory module,
        UnauthorizedProfileFragment fragment) {
      // Memoized with DoubleCheck, so the get() during inject yields one presenter per
      // subcomponent.
      unauthorizedProfilePresenterProvider = dagger.internal.DoubleCheck.provider(
          com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfilePresenterFactory2.create(module,
              AppComponentImpl.appConfigRepositoryProvider(appComponent), AppComponentImpl.sessionProvider(appComponent),
              AppComponentImpl.countryProvider(appComponent), AppComponentImpl.routerProvider(appComponent)));
    }

    /**
     * The presenter is created during inject through get() and cast to
     * UnauthorizedProfilePresenterContract before it is set on the fragment.
     */
    private UnauthorizedProfileFragment injectUnauthorizedProfileFragment(UnauthorizedProfileFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.dispatchingAndroidInjector(appComponent));
      com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfileFragmentInjector.injectPresenter(fragment,
          (com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfilePresenterContract) unauthorizedProfilePresenterProvider.get());
      return fragment;
    }

    @Override
    public void inject(UnauthorizedProfileFragment fragment) {
      injectUnauthorizedProfileFragment(fragment);
    }

    /**
     * Assigns the root before initialize, which reads it.
     */
    private UnauthorizedProfileFragmentSubcomponentImpl(AppComponentImpl appComponent,
        com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfilePresenterFactory module,
        UnauthorizedProfileFragment fragment) {
      this.appComponent = appComponent;
      initialize(module, fragment);
    }
  }

  /**
   * Wires the profile screen for signed-in users. Its presenter takes ten app-wide providers
   * besides the module.
   */
  private static final class ProfileFragmentSubcomponentImpl implements com.zenberel.delivery.client.di.ProfileFragmentSubcomponent {
    private Provider profilePresenterProvider;

    private final ProfileFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * Like the signed-out profile, this builds no fragment provider. The presenter depends only on
     * providers from the root.
     */
    private void initialize(com.zenberel.delivery.client.ui.profile.authorized.ProfilePresenterFactory module, ProfileFragment fragment) {
      // The order of the ten providers after the module must match
      // ProfilePresenterFactory2.create. The Provider types are raw, so a swap compiles and fails
      // only at runtime.
      profilePresenterProvider = dagger.internal.DoubleCheck.provider(
          com.zenberel.delivery.client.ui.profile.authorized.ProfilePresenterFactory2.create(module,
              AppComponentImpl.appConfigRepositoryProvider(appComponent), AppComponentImpl.sessionProvider(appComponent),
              AppComponentImpl.phoneFormatterProvider(appComponent), AppComponentImpl.userRepositoryProvider(appComponent),
              AppComponentImpl.countryProvider(appComponent), AppComponentImpl.routerProvider(appComponent),
              AppComponentImpl.applicationProvider(appComponent), AppComponentImpl.profileRepositoryProvider(appComponent),
              AppComponentImpl.whiteLabelConfigProvider(appComponent), AppComponentImpl.profileSettingsProvider(appComponent)));
    }

    /**
     * Resolves the presenter with get() at injection time and casts it to ProfilePresenter; a
     * mismatched type fails with a ClassCastException.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.dispatchingAndroidInjector(appComponent));
      com.zenberel.delivery.client.ui.profile.authorized.ProfileFragmentInjector.injectPresenter(fragment,
          (com.zenberel.delivery.client.ui.profile.authorized.ProfilePresenter) profilePresenterProvider.get());
      return fragment;
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragment(fragment);
    }

    /**
     * Stores the root first, because initialize passes it to every accessor.
     */
    private ProfileFragmentSubcomponentImpl(AppComponentImpl appComponent,
        com.zenberel.delivery.client.ui.profile.authorized.ProfilePresenterFactory module, ProfileFragment fragment) {
      this.appComponent = appComponent;
      initialize(module, fragment);
    }
  }
}

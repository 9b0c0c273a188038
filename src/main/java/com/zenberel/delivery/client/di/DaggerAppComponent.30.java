/*
 * Builds the app's dependency graph and the injectors that draw on it. Builder.build creates every
 * module with its no-argument constructor and passes them, with the application, to
 * AppComponentImpl. That constructor keeps the application and the notifications module, then runs
 * initialize, initialize2, configure and initialize3 over one shared argument list. Binding
 * providers sit in fields of the root that start out null and are read through static accessors
 * taking the component. Each subcomponent factory rejects a null target and returns a new
 * subcomponent tied to the shared root, and fragment factories add a fresh presentation module.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.splash.SplashPresentationModule;
import com.zenberel.delivery.client.ui.about.AboutActivity;
import com.zenberel.delivery.client.ui.about.AboutFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.ComposeOrderVehicleAndFormTypeFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowFragment;
import providers.BindingProvider;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;
import com.zenberel.delivery.client.login_ui.LoginActivity;
import com.zenberel.delivery.client.login_ui.LoginFlowFragment;
import com.zenberel.delivery.client.login_ui.LoginFragment;
import com.zenberel.delivery.client.login_ui.person.LoginPersonFragment;
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowFragment;
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptFragment;
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptFragment;
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptFragment;
import com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptFragment;
import com.zenberel.delivery.client.login_ui.store.LoginStoreFragment;
import com.zenberel.delivery.client.notifications.service.FirebaseNotificationService;
import com.zenberel.delivery.client.notifications.service.HuaweiNotificationService;
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectFragment;
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsFragment;
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemFragment;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountActivity;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowFragment;
import com.zenberel.delivery.client.profile_ui.personal_data.view.ProfileEditFragment;
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressFragment;
import com.zenberel.delivery.client.ui.app_report.AppReportActivity;
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateActivity;
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateFragment;
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsActivity;
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsFragment;
import com.zenberel.delivery.client.ui.main.MainActivity;
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapFragment;
import com.zenberel.delivery.client.ui.maps.MapWrapperFragment;
import com.zenberel.delivery.client.ui.migration.MigrationRequiredActivity;
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity;
import com.zenberel.delivery.client.ui.onboarding.OnBoardingActivity;
import com.zenberel.delivery.client.ui.onboarding_survey.OnboardingSurveyActivity;
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderActivity;
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderRootFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ComposeOrderAddAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ComposeOrderAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.ComposeOrderCargoDimensionsFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ComposeOrderClientPhoneFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.ComposeOrderCompletedAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance.ComposeOrderFixedInsuranceFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ComposeOrderFormTypeFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog.OneDeliveryAddressMessageFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ComposeOrderFormTypeUnavailableFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ComposeOrderInsuranceFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2.ComposeOrderInsuranceFragmentV2;
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ComposeOrderMatterFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ComposeOrderPaymentFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ComposeOrderPaymentAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ComposeOrderPromoCodeFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.ComposeOrderRearrangeAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.ComposeOrderRouteOptimizationFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.OptimizeRouteProgressDialogFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.service_availability_info.ServiceAvailabilityInfoFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.space.ComposeOrderSpaceFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ComposeOrderSubtitleFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ComposeOrderSwitchFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.title.ComposeOrderTitleFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.ComposeOrderVehicleTypeFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ComposeOrderTransportAndWeightFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ComposeOrderWeightFragment;
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ComposeOrderConfirmationFragment;
import com.zenberel.delivery.client.ui.orders.compose.trucks.TrucksErrorFragment;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment;
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity;
import com.zenberel.delivery.client.ui.orders.detail.PhotoActivity;
import com.zenberel.delivery.client.ui.orders.detailv2.DetailOrderV2Activity;
import com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2Fragment;
import com.zenberel.delivery.client.ui.orders.detailv2.details.FullscreenDetailOrderV2FlowFragment;
import com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderErrorV2Fragment;
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowV2Fragment;
import com.zenberel.delivery.client.ui.orders.detailv2.legend.DetailOrderLegendV2Fragment;
import com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2FlowFragment;
import com.zenberel.delivery.client.ui.orders.detailv2.messages.OrderMessagesV2FlowFragment;
import com.zenberel.delivery.client.ui.orders.edit.WebProfileActivity;
import com.zenberel.delivery.client.ui.orders.geo_link_address.GeoLinkAddressFragment;
import com.zenberel.delivery.client.ui.orders.geo_link_address.address.type.AddressTypeFragment;
import com.zenberel.delivery.client.ui.orders.geo_link_address.delivery.type.DeliveryTypeFragment;
import com.zenberel.delivery.client.ui.orders.gst.SelfAddGstinFragment;
import com.zenberel.delivery.client.ui.orders.select_delivery_type.DeliveryTypeSelectorFragment;
import com.zenberel.delivery.client.ui.payment.payment_method.PaymentMethodsProfileActivity;
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileFragment;
import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowFragment;
import com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionFragment;
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment;
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationActivity;
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationFragment;
import com.zenberel.delivery.client.ui.profile.ProfileActivity;
import com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment;
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowFragment;
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfileFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.DetailRecipientPointActivity;
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointErrorFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.DetailRecipientPointLegendFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowFragment;
import com.zenberel.delivery.client.ui.registration.presentation.CaptchaDialogFragment;
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity;
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowFragment;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameFragment;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordFragment;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragment;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationFragment;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyFragment;
import com.zenberel.delivery.client.ui.select_country.SelectCountryFragment;
import com.zenberel.delivery.client.ui.select_region.SelectRegionActivity;
import com.zenberel.delivery.client.ui.select_region.SelectRegionFragment;
import com.zenberel.delivery.client.ui.service.ServiceActivity;
import com.zenberel.delivery.client.ui.service.WebViewActivity;
import com.zenberel.delivery.client.ui.splash.custom.NewYearSplashActivity;
import com.zenberel.delivery.client.ui.statistics.StatisticsActivity;
import com.zenberel.delivery.client.ui.statistics.StatisticsFragment;
import com.zenberel.delivery.client.ui.survey.StandaloneSurveyActivity;
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity;
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment;
import com.zenberel.delivery.client.ui.test_utils.custom_input_layout.CustomInputLayoutTestFragment;
import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragment;
import com.zenberel.delivery.client.ui.test_utils.mintsifry.TestMintsifryFragment;
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideConfigFragment;
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideValueFragment;
import com.zenberel.delivery.client.ui.test_utils.test_notification.TestNotificationFragment;
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment;
import com.zenberel.delivery.client.ui.utils.KillingActivity;
import com.zenberel.delivery.client.ui.utils.PhotoViewFragment;
import com.zenberel.delivery.client.ui.welcome_back.WelcomeBackFragment;
import detached.DetachedScreen;
import embedded.EmbeddedScreen;
import hosted.HostedScreen;
import app.order.detail.OrderDetailFragment;
import delivery.screens.ReportProblemFragment;
import delivery.screens.WebViewFragment2;
import ru.mibetec.base.storage.StorageHolder;
import ru.mibetec.base.model.session.SessionContentProvider;
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment;
import ru.mibetec.base.ui.trivial.TrivialFlowFragment;
import ru.mibetec.client.ui.app_report.AppReportFlowFragment;
import ru.mibetec.client.ui.app_report.fail.AppReportFailFragment;
import ru.mibetec.client.ui.app_report.report.AppReportFragment;
import ru.mibetec.client.ui.app_report.submit.AppReportSubmitFragment;
import ru.mibetec.client.ui.app_report.success.AppReportSuccessFragment;
import ru.mibetec.client.ui.auth.SmsBroadcastReceiver;
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowFragment;
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingWebFragment;
import ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationFragment;
import ru.mibetec.client.ui.cancel_order.OrderCancelFragment;
import ru.mibetec.client.ui.maintenance_mode.MaintenanceFragment;
import ru.mibetec.client.ui.notification_center.NotificationCenterFragment;
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragment;
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPageFragment;
import ru.mibetec.client.ui.nps_survey.NpsSurveyFragment;
import ru.mibetec.client.ui.onboarding.OnBoardingFragment;
import ru.mibetec.client.ui.onboarding_survey.flow.OnboardingSurveyFlowFragment;
import ru.mibetec.client.ui.onboarding_survey.intro.OnboardingIntroFragment;
import ru.mibetec.client.ui.onboarding_survey.outro.OnboardingOutroFragment;
import ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyFragment;
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowFragment;
import ru.mibetec.client.ui.orders_list.menu.OrderMenuFragment;
import ru.mibetec.client.ui.orders_list.orders.OrdersListFragment;
import ru.mibetec.client.ui.orders_list.page.order.OrdersPageFragment;
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageFragment;
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersFragment;
import ru.mibetec.client.ui.orders_list.unauthorizedv2.UnauthorizedOrdersV2Fragment;
import ru.mibetec.client.ui.survey.shared.SurveyFragment;
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyFragment;
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowFragment;
import ru.mibetec.client.ui.top_up.amount.TopUpAmountFragment;
import ru.mibetec.client.ui.top_up.email.TopUpEmailFragment;
import ru.mibetec.client.ui.top_up.payment.TopUpWebPaymentFragment;
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragment;
import ru.mibetec.client.ui.white_label.promotion.WhiteLabelPromotionFragment;
import ru.mibetec.model.order_notification.OrderNotificationFragment;
import ru.mibetec.model.reset_password.ResetPasswordFragment;
import ru.mibetec.ui.migration_popup.MigrationPopupFragment;
import ru.mibetec.ui.rateorder.RateOrderFragment;
import ru.mibetec.ui.tariff_details.details.SyveViaFragment;
import ru.mibetec.ui.tariff_details.page.SyveViaPageFragment;
import ru.mibetec.ui.volume_discount.VolumeDiscountFragment;

// Members of the whole that no screen of the start path uses yet: they come back into
// DaggerAppComponent.java with their screens.
public abstract class DaggerAppComponent {
  /**
   * One subcomponent is created for each host instance passed to its factory. It holds no state of
   * its own beyond the shared root component.
   */
  private static final class InjectionHostSubcomponentImpl implements InjectionHostSubcomponent {
    /**
     * Points at this same object. The field initializer runs before the constructor body, so this
     * is set before appComponentImpl is and is never null while a method of the subcomponent runs.
     */
    private final InjectionHostSubcomponentImpl injectionHostSubcomponentImpl = this;
    /**
     * The root that every call on this subcomponent goes back to. It is final and set once in the
     * constructor, so a subcomponent stays tied to the root that built it, and each inject call
     * reads that root's state at the time of the call rather than a snapshot taken at creation.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Sets the host's android injector from the root component's dispatching injector. The
     * injector is fetched again on every call, so injecting twice assigns whatever the root
     * currently provides.
     */
    private hosts.InjectionHost injectInjectionHost(hosts.InjectionHost instance) {
      // The injector is fetched through a static method of AppComponentImpl that takes the root as
      // its argument, the same call form the root's getProvider accessors use. The helper then
      // receives both the host and that injector, so this class never touches the host's members
      // directly.
      injection.AndroidInjectorMembersInjector.injectAndroidInjector(instance,
          AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));
      return instance;
    }

    @Override
    public void inject(hosts.InjectionHost instance) {
      // Injects in place. The same instance is both modified and passed back by the helper, and
      // the return value is not needed here.
      injectInjectionHost(instance);
    }

    /**
     * Only the root component is stored. The host argument is accepted to match the factory call
     * but is not kept.
     */
    private InjectionHostSubcomponentImpl(AppComponentImpl appComponentImpl,
        hosts.InjectionHost instance) {
      // Because the host is not kept, two subcomponents built over one root for different hosts
      // behave alike. Each inject call reads the dispatching injector from that root and hands it
      // to whatever host inject was given, which need not be the host passed to the factory.
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * The factories below all follow one pattern: reject a null target first, then build a new
   * subcomponent bound to the shared root.
   */
  private static final class DetailRecipientPointFlowFragmentSubcomponentFactory
      implements bindings.DetailRecipientPointFlowFragmentSubcomponent.Factory {
    /**
     * Captured once by the private constructor and final afterwards, so every subcomponent this
     * factory returns shares this one root and its providers, and the factory cannot be pointed at
     * another root later.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Trace: create(fragment) checks the fragment, builds one
     * DetailRecipientPointFlowPresentationModule and passes root, module and fragment in that
     * order. Calling it twice for the same fragment still yields two subcomponents with two
     * separate modules.
     */
    @Override
    public bindings.DetailRecipientPointFlowFragmentSubcomponent create(
        DetailRecipientPointFlowFragment fragment) {
      // Throws NullPointerException for a null fragment before any module or subcomponent is
      // built, so no half-built subcomponent is ever returned.
      dagger.internal.Preconditions.checkNotNull(fragment);
      // A new presentation module is created on every call, so two fragments never share module
      // state, even when they are of the same class.
      return new DetailRecipientPointFlowFragmentSubcomponentImpl(appComponentImpl,
          new com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowPresentationModule(),
          fragment);
    }

    /**
     * Private, so only code inside DaggerAppComponent can create this factory; it takes the root
     * and nothing else, because the module is made inside each create call.
     */
    private DetailRecipientPointFlowFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Serves WebViewFragment only. WebViewFragment2, imported from another package, is a separate
   * class and is not accepted here, since create's parameter type is WebViewFragment.
   */
  private static final class WebViewFragmentSubcomponentFactory
      implements WebViewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public WebViewFragmentSubcomponent create(WebViewFragment fragment) {
      dagger.internal.Preconditions.checkNotNull(fragment);
      // The web view module is also new per call. It is not reused across fragments.
      return new WebViewFragmentSubcomponentImpl(appComponentImpl, new WebViewPresentationModule(),
          fragment);
    }

    private WebViewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Creates subcomponents for hosts.InjectionHost. Unlike the fragment factories it builds no
   * module, and the subcomponent drops the host after construction, so the null check in create is
   * the only place on this path where the factory's host is examined.
   */
  private static final class InjectionHostSubcomponentFactory
      implements InjectionHostSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public InjectionHostSubcomponent create(hosts.InjectionHost instance) {
      // A null host is rejected here, before the subcomponent constructor runs.
      dagger.internal.Preconditions.checkNotNull(instance);
      // Trace: create(host) checks host, then the constructor stores the root and discards host. A
      // later inject(other) reads the root's dispatching injector and hands it to other, so the
      // host given here only has to be non-null.
      return new InjectionHostSubcomponentImpl(appComponentImpl, instance);
    }

    private InjectionHostSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Factory for ComposeOrderVehicleAndFormTypeFragment. Its presentation module is named in full
   * from the transport_and_formtype package, the fragment's own package, because that module class
   * is not imported.
   */
  private static final class ComposeOrderVehicleAndFormTypeFragmentSubcomponentFactory
      implements ComposeOrderVehicleAndFormTypeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public ComposeOrderVehicleAndFormTypeFragmentSubcomponent create(
        ComposeOrderVehicleAndFormTypeFragment fragment) {
      dagger.internal.Preconditions.checkNotNull(fragment);
      // This follows the same rule as the other fragment factories: a fresh presentation module
      // for each fragment instance.
      return new ComposeOrderVehicleAndFormTypeFragmentSubcomponentImpl(appComponentImpl,
          new com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.ComposeOrderVehicleAndFormTypePresentationModule(),
          fragment);
    }

    /**
     * Takes only the root; the factory holds no module, so nothing carries over from one create
     * call to the next.
     */
    private ComposeOrderVehicleAndFormTypeFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Factory for AboutFragment. AboutActivity has its own factory below, so the fragment and the
   * activity each get a subcomponent from a separate create call, both over the same root.
   */
  private static final class AboutFragmentSubcomponentFactory
      implements AboutFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public AboutFragmentSubcomponent create(AboutFragment fragment) {
      dagger.internal.Preconditions.checkNotNull(fragment);
      // The about screen's module is created per fragment. It is not cached at the root.
      return new AboutFragmentSubcomponentImpl(appComponentImpl,
          new com.zenberel.delivery.client.ui.about.AboutPresentationModule(), fragment);
    }

    private AboutFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Handles AboutActivity only. Each factory's create is typed to exactly one class, so passing an
   * AboutFragment here, or the activity to the fragment factory, does not compile.
   */
  private static final class AboutActivitySubcomponentFactory
      implements AboutActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public AboutActivitySubcomponent create(AboutActivity activity) {
      dagger.internal.Preconditions.checkNotNull(activity);
      // Unlike the fragment factories, no presentation module is passed for the activity. Only the
      // root component and the activity are handed on.
      return new AboutActivitySubcomponentImpl(appComponentImpl, activity);
    }

    private AboutActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Serves targets.InjectionTarget, a different type from hosts.InjectionHost. Hosts and targets
   * therefore go through separate factories and separate subcomponents, even though both factories
   * take the same root.
   */
  private static final class InjectionTargetSubcomponentFactory
      implements InjectionTargetSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public InjectionTargetSubcomponent create(targets.InjectionTarget target) {
      dagger.internal.Preconditions.checkNotNull(target);
      // The target is required to be non-null, but no per-target module is created.
      return new InjectionTargetSubcomponentImpl(appComponentImpl, target);
    }

    private InjectionTargetSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Root component holding the binding providers. Each accessed provider field is paired by exact
   * name with a static accessor, for example providerV4 with getProviderV4. Adding a provider that
   * other classes here read means adding both the field and an accessor of the matching name.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * The provider fields are neither final nor initialised where they are declared. Each one
     * holds null until it is assigned, so anything that reads a field before then gets null rather
     * than a provider.
     */
    private BindingProvider providerA;
    /**
     * Names are case sensitive: providerA0 and providera0 are two different fields, as are
     * providerV3 and providerv3. A slip in the case of one letter therefore reads another binding
     * without any compile error.
     */
    private BindingProvider providerA0;
    private BindingProvider providerA1;
    private BindingProvider providerA2;
    private BindingProvider providerA3;
    private BindingProvider providerA4;
    private BindingProvider providerB;
    private BindingProvider providerB0;
    private BindingProvider providerB1;
    private BindingProvider providerB2;
    private BindingProvider providerB3;
    private BindingProvider providerB4;
    private BindingProvider providerC;
    private BindingProvider providerC0;
    private BindingProvider providerC1;
    private BindingProvider providerC2;
    private BindingProvider providerC3;
    private BindingProvider providerC4;
    private BindingProvider providerD;
    private BindingProvider providerD0;
    private BindingProvider providerD1;
    private BindingProvider providerD2;
    private BindingProvider providerD3;
    private BindingProvider providerD4;
    private BindingProvider providerE;
    private BindingProvider providerE0;
    private BindingProvider providerE1;
    private BindingProvider providerE2;
    private BindingProvider providerE3;
    private BindingProvider providerE4;
    private BindingProvider providerF;
    private BindingProvider providerF0;
    private BindingProvider providerF1;
    private BindingProvider providerF2;
    private BindingProvider providerF3;
    private BindingProvider providerF4;
    private BindingProvider providerG;
    private BindingProvider providerG0;
    private BindingProvider providerG1;
    private BindingProvider providerG2;
    private BindingProvider providerG3;
    private BindingProvider providerG4;
    private BindingProvider providerH;
    private BindingProvider providerH0;
    private BindingProvider providerH1;
    private BindingProvider providerH2;
    private BindingProvider providerH3;
    private BindingProvider providerH4;
    private BindingProvider providerI;
    private BindingProvider providerI0;
    private BindingProvider providerI1;
    private BindingProvider providerI2;
    private BindingProvider providerI3;
    private BindingProvider providerI4;
    private BindingProvider providerJ;
    private BindingProvider providerJ0;
    private BindingProvider providerJ1;
    private BindingProvider providerJ2;
    private BindingProvider providerJ3;
    private BindingProvider providerJ4;
    private BindingProvider providerK;
    private BindingProvider providerK0;
    private BindingProvider providerK1;
    private BindingProvider providerK2;
    private BindingProvider providerK3;
    private BindingProvider providerK4;
    private BindingProvider providerL;
    private BindingProvider providerL0;
    private BindingProvider providerL1;
    private BindingProvider providerL2;
    private BindingProvider providerL3;
    private BindingProvider providerL4;
    private BindingProvider providerM;
    private BindingProvider providerM0;
    private BindingProvider providerM1;
    private BindingProvider providerM2;
    private BindingProvider providerM3;
    private BindingProvider providerM4;
    private BindingProvider providerN;
    private BindingProvider providerN0;
    private BindingProvider providerN1;
    private BindingProvider providerN2;
    private BindingProvider providerN3;
    private BindingProvider providerN4;
    private BindingProvider providerO;
    private BindingProvider providerO0;
    private BindingProvider providerO1;
    private BindingProvider providerO2;
    private BindingProvider providerO3;
    private BindingProvider providerO4;
    private BindingProvider providerP;
    private BindingProvider providerP0;
    private BindingProvider providerP1;
    private BindingProvider providerP2;
    private BindingProvider providerP3;
    private BindingProvider providerP4;
    private BindingProvider providerQ;
    private BindingProvider providerQ0;
    private BindingProvider providerQ1;
    private BindingProvider providerQ2;
    private BindingProvider providerQ3;
    private BindingProvider providerQ4;
    private BindingProvider providerR;
    private BindingProvider providerR0;
    private BindingProvider providerR1;
    private BindingProvider providerR2;
    private BindingProvider providerR3;
    private BindingProvider providerR4;
    private BindingProvider providerS;
    private BindingProvider providerS0;
    private BindingProvider providerS1;
    private BindingProvider providerS2;
    private BindingProvider providerS3;
    private BindingProvider providerS4;
    private BindingProvider providerT;
    private BindingProvider providerT0;
    private BindingProvider providerT1;
    private BindingProvider providerT2;
    private BindingProvider providerT3;
    private BindingProvider providerT4;
    private BindingProvider providerU;
    private BindingProvider providerU0;
    private BindingProvider providerU1;
    private BindingProvider providerU2;
    private BindingProvider providerU3;
    private BindingProvider providerU4;
    private BindingProvider providerV;
    private BindingProvider providerV0;
    private BindingProvider providerV1;
    private BindingProvider providerV2;
    private BindingProvider providerV3;
    private BindingProvider providerV4;
    private BindingProvider providerW;
    private BindingProvider providerW0;
    private BindingProvider providerW1;
    private BindingProvider providerW2;
    private BindingProvider providerW3;
    private BindingProvider providerW4;
    private BindingProvider providerX;
    private BindingProvider providerX0;
    private BindingProvider providerX1;
    private BindingProvider providerX2;
    private BindingProvider providerX3;
    private BindingProvider providerX4;
    private BindingProvider providerY;
    private BindingProvider providerY0;
    private BindingProvider providerY1;
    private BindingProvider providerY2;
    private BindingProvider providerY3;
    private BindingProvider providerY4;
    private BindingProvider providerZ;
    private BindingProvider providerZ0;
    private BindingProvider providerZ1;
    private BindingProvider providerZ2;
    private BindingProvider providerZ3;
    private BindingProvider providerZ4;
    /**
     * Suffix ranges differ by group. Lowercase a, b and c run from 0 to 5 with no bare name, and d
     * to n have a bare name and run to 5. Lowercase o to z, like the uppercase letters, have a
     * bare name and run to 4, so providero5, for example, does not exist.
     */
    private BindingProvider providera0;
    private BindingProvider providera1;
    private BindingProvider providera2;
    private BindingProvider providera3;
    private BindingProvider providera4;
    private BindingProvider providera5;
    private BindingProvider providerb0;
    private BindingProvider providerb1;
    private BindingProvider providerb2;
    private BindingProvider providerb3;
    private BindingProvider providerb4;
    private BindingProvider providerb5;
    private BindingProvider providerc0;
    private BindingProvider providerc1;
    private BindingProvider providerc2;
    private BindingProvider providerc3;
    private BindingProvider providerc4;
    private BindingProvider providerc5;
    private BindingProvider providerd;
    private BindingProvider providerd0;
    private BindingProvider providerd1;
    private BindingProvider providerd2;
    private BindingProvider providerd3;
    private BindingProvider providerd4;
    private BindingProvider providerd5;
    private BindingProvider providere;
    private BindingProvider providere0;
    private BindingProvider providere1;
    private BindingProvider providere2;
    private BindingProvider providere3;
    private BindingProvider providere4;
    private BindingProvider providere5;
    private BindingProvider providerf;
    private BindingProvider providerf0;
    private BindingProvider providerf1;
    private BindingProvider providerf2;
    private BindingProvider providerf3;
    private BindingProvider providerf4;
    private BindingProvider providerf5;
    private BindingProvider providerg;
    private BindingProvider providerg0;
    private BindingProvider providerg1;
    private BindingProvider providerg2;
    private BindingProvider providerg3;
    private BindingProvider providerg4;
    private BindingProvider providerg5;
    private BindingProvider providerh;
    private BindingProvider providerh0;
    private BindingProvider providerh1;
    private BindingProvider providerh2;
    private BindingProvider providerh3;
    private BindingProvider providerh4;
    private BindingProvider providerh5;
    private BindingProvider provideri;
    private BindingProvider provideri0;
    private BindingProvider provideri1;
    private BindingProvider provideri2;
    private BindingProvider provideri3;
    private BindingProvider provideri4;
    private BindingProvider provideri5;
    private BindingProvider providerj;
    private BindingProvider providerj0;
    private BindingProvider providerj1;
    private BindingProvider providerj2;
    private BindingProvider providerj3;
    private BindingProvider providerj4;
    private BindingProvider providerj5;
    private BindingProvider providerk;
    private BindingProvider providerk0;
    private BindingProvider providerk1;
    private BindingProvider providerk2;
    private BindingProvider providerk3;
    private BindingProvider providerk4;
    private BindingProvider providerk5;
    private BindingProvider providerl;
    private BindingProvider providerl0;
    private BindingProvider providerl1;
    private BindingProvider providerl2;
    private BindingProvider providerl3;
    private BindingProvider providerl4;
    private BindingProvider providerl5;
    private BindingProvider providerm;
    private BindingProvider providerm0;
    private BindingProvider providerm1;
    private BindingProvider providerm2;
    private BindingProvider providerm3;
    private BindingProvider providerm4;
    private BindingProvider providerm5;
    private BindingProvider providern;
    private BindingProvider providern0;
    private BindingProvider providern1;
    private BindingProvider providern2;
    private BindingProvider providern3;
    private BindingProvider providern4;
    private BindingProvider providern5;
    private BindingProvider providero;
    private BindingProvider providero0;
    private BindingProvider providero1;
    private BindingProvider providero2;
    private BindingProvider providero3;
    private BindingProvider providero4;
    private BindingProvider providerp;
    private BindingProvider providerp0;
    private BindingProvider providerp1;
    private BindingProvider providerp2;
    private BindingProvider providerp3;
    private BindingProvider providerp4;
    private BindingProvider providerq;
    private BindingProvider providerq0;
    private BindingProvider providerq1;
    private BindingProvider providerq2;
    private BindingProvider providerq3;
    private BindingProvider providerq4;
    private BindingProvider providerr;
    private BindingProvider providerr0;
    private BindingProvider providerr1;
    private BindingProvider providerr2;
    private BindingProvider providerr3;
    private BindingProvider providerr4;
    /**
     * Inside AppComponentImpl the simple name providers means this field, which Java prefers over
     * a package of the same name. The declarations here reach BindingProvider through its import
     * and are unaffected, but a qualified name starting with providers written in this class would
     * be read as a field access.
     */
    private BindingProvider providers;
    private BindingProvider providers0;
    private BindingProvider providers1;
    private BindingProvider providers2;
    private BindingProvider providers3;
    private BindingProvider providers4;
    private BindingProvider providert;
    private BindingProvider providert0;
    private BindingProvider providert1;
    private BindingProvider providert2;
    private BindingProvider providert3;
    private BindingProvider providert4;
    private BindingProvider provideru;
    private BindingProvider provideru0;
    private BindingProvider provideru1;
    private BindingProvider provideru2;
    private BindingProvider provideru3;
    private BindingProvider provideru4;
    private BindingProvider providerv;
    private BindingProvider providerv0;
    private BindingProvider providerv1;
    private BindingProvider providerv2;
    private BindingProvider providerv3;
    private BindingProvider providerv4;
    private BindingProvider providerw;
    private BindingProvider providerw0;
    private BindingProvider providerw1;
    private BindingProvider providerw2;
    private BindingProvider providerw3;
    private BindingProvider providerw4;
    private BindingProvider providerx;
    private BindingProvider providerx0;
    private BindingProvider providerx1;
    private BindingProvider providerx2;
    private BindingProvider providerx3;
    private BindingProvider providerx4;
    private BindingProvider providery;
    private BindingProvider providery0;
    private BindingProvider providery1;
    private BindingProvider providery2;
    private BindingProvider providery3;
    private BindingProvider providery4;
    private BindingProvider providerz;
    private BindingProvider providerz0;
    private BindingProvider providerz1;
    private BindingProvider providerz2;
    private BindingProvider providerz3;
    private BindingProvider providerz4;
    /**
     * The static accessors take the component as an argument and return the field's current value.
     * They do not create anything, so a call made before the field is assigned returns null.
     */
    static BindingProvider getProviderV4(AppComponentImpl component) {
      // Static, so it is called as AppComponentImpl.getProviderV4(root), the same form
      // injectInjectionHost uses for dispatchingAndroidInjector. A null component throws
      // NullPointerException on the field read rather than returning null.
      return component.providerV4;
    }

    /**
     * Only lowercase a to n have a suffix 5, so getProviderm5 has no uppercase counterpart; a
     * getProviderM5 would not compile, as providerM5 does not exist.
     */
    static BindingProvider getProviderm5(AppComponentImpl component) {
      return component.providerm5;
    }

    static BindingProvider getProviderU4(AppComponentImpl component) {
      return component.providerU4;
    }

    static BindingProvider getProviderO3(AppComponentImpl component) {
      return component.providerO3;
    }

    static BindingProvider getProviderZ4(AppComponentImpl component) {
      return component.providerZ4;
    }

    static BindingProvider getProviderR3(AppComponentImpl component) {
      return component.providerR3;
    }

    static BindingProvider getProviderY4(AppComponentImpl component) {
      return component.providerY4;
    }

    static BindingProvider getProviderb4(AppComponentImpl component) {
      return component.providerb4;
    }

    static BindingProvider getProviderY2(AppComponentImpl component) {
      return component.providerY2;
    }

    static BindingProvider getProviderF4(AppComponentImpl component) {
      return component.providerF4;
    }

    /**
     * getProviderV3 and getProviderv3, further down, return different fields. The letter after
     * Provider keeps the case of the field name, so pick the accessor by its exact name.
     */
    static BindingProvider getProviderV3(AppComponentImpl component) {
      return component.providerV3;
    }

    static BindingProvider getProviderH4(AppComponentImpl component) {
      return component.providerH4;
    }

    static BindingProvider getProvidero4(AppComponentImpl component) {
      return component.providero4;
    }

    static BindingProvider getProviderJ4(AppComponentImpl component) {
      return component.providerJ4;
    }

    /**
     * The accessors follow no field order and jump between letters and cases, so find one by its
     * exact name. Only some fields have an accessor, and this one reads the lowercase y field with
     * suffix 3.
     */
    static BindingProvider getProvidery3(AppComponentImpl component) {
      return component.providery3;
    }

    static BindingProvider getProviderK4(AppComponentImpl component) {
      return component.providerK4;
    }

    static BindingProvider getProviderv3(AppComponentImpl component) {
      return component.providerv3;
    }

    static BindingProvider getProviderM3(AppComponentImpl component) {
      return component.providerM3;
    }

    static BindingProvider getProviderQ2(AppComponentImpl component) {
      return component.providerQ2;
    }

    static BindingProvider getProviderS3(AppComponentImpl component) {
      return component.providerS3;
    }

    static BindingProvider getProviderP2(AppComponentImpl component) {
      return component.providerP2;
    }

    static BindingProvider getProviders3(AppComponentImpl component) {
      return component.providers3;
    }

    static BindingProvider getProviderR2(AppComponentImpl component) {
      return component.providerR2;
    }

    static BindingProvider getProviderW2(AppComponentImpl component) {
      return component.providerW2;
    }

    /**
     * Lowercase a has no bare field, so its fields run from a0 to a5 and this reads the highest of
     * them; a getProvidera returning providera could not compile.
     */
    static BindingProvider getProvidera5(AppComponentImpl component) {
      return component.providera5;
    }

    static BindingProvider getProviderd4(AppComponentImpl component) {
      return component.providerd4;
    }

    static BindingProvider getProviderX4(AppComponentImpl component) {
      return component.providerX4;
    }

    static BindingProvider getProvidere4(AppComponentImpl component) {
      return component.providere4;
    }

    static BindingProvider getProviderL4(AppComponentImpl component) {
      return component.providerL4;
    }

    static BindingProvider getProvideru4(AppComponentImpl component) {
      return component.provideru4;
    }

    static BindingProvider getProviderx3(AppComponentImpl component) {
      return component.providerx3;
    }

    static BindingProvider getProviderr4(AppComponentImpl component) {
      return component.providerr4;
    }

    static BindingProvider getProviderX2(AppComponentImpl component) {
      return component.providerX2;
    }

    static BindingProvider getProvidere5(AppComponentImpl component) {
      return component.providere5;
    }

    static BindingProvider getProviderw4(AppComponentImpl component) {
      return component.providerw4;
    }

    static BindingProvider getProviderV2(AppComponentImpl component) {
      return component.providerV2;
    }

    static BindingProvider getProviderE4(AppComponentImpl component) {
      return component.providerE4;
    }

    static BindingProvider getProviderO2(AppComponentImpl component) {
      return component.providerO2;
    }

    static BindingProvider getProviderb5(AppComponentImpl component) {
      return component.providerb5;
    }

    static BindingProvider getProviderf3(AppComponentImpl component) {
      return component.providerf3;
    }

    static BindingProvider getProviderc5(AppComponentImpl component) {
      return component.providerc5;
    }

    static BindingProvider getProviderj4(AppComponentImpl component) {
      return component.providerj4;
    }

    /**
     * Like every accessor here, it returns the field as it is at the moment of the call, with no
     * caching or wrapping. A caller that keeps a value read before the field is assigned keeps
     * null even after the assignment.
     */
    static BindingProvider getProviderd5(AppComponentImpl component) {
      return component.providerd5;
    }
  }

  /**
   * Builds roots without any setter: build takes no arguments and creates every module itself, so
   * two calls yield two roots that share no module instance.
   */
  private static final class Builder implements AppComponent.Builder {
    @Override
    public AppComponent build() {
      // The 79 arguments are positional and no two parameters share a type, so swapping two
      // modules is a compile error rather than a silent mix-up. Adding a module means adding it
      // here, to the constructor and to all four setup calls, in the same position each time.
      return new AppComponentImpl(new ru.mibetec.model.address_book.AddressBookModule(),
          new ru.mibetec.model.address_suggestion.AddressSuggestionModule(),
          new ru.mibetec.model.analytics.identifier.IdentifierModule(),
          new ru.mibetec.model.appconfig.AppConfigModule(),
          new ru.mibetec.client.model.app_report.AppReportProviderFactory(),
          new com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateManagerHelperModule(),
          new ru.mibetec.model.attribution.AttributionProviderFactory(),
          new ru.mibetec.client.model.auth.AuthProviderFactory(),
          new AuthUiModule(),
          new com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProviderModule(),
          new balance.BalanceModule(), new ru.mibetec.model.bank_card.BankCardProviderFactory(),
          new app.cache.CacheCleanerFactory(), new appstate.AppStateModule(),
          new com.zenberel.delivery.client.ui.registration.captcha.CaptchaProviderFactory(),
          new ChatModule(), new app.clipboard.ClipboardProvider(), new common.CommonModule(),
          new ru.mibetec.client.ui.brivavan.AndroidAdvertisingInfoProviderFactory(),
          new ru.mibetec.model.brivavan.ComposeOrderModule(),
          new ru.mibetec.model.brivavan.default_data.ComposeOrderDefaultsFactory(),
          new ru.mibetec.model.brivavan_info.ComposeOrderInfoProviderFactory(),
          new ru.mibetec.base.model.country.CountryProviderFactory(),
          new currency.input.CurrencyFormatFactory(), new com.zenberel.delivery.client.db.DatabaseFactory(),
          new ru.mibetec.base.formatter.date.DateFormatterFactory(),
          new com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalModule(),
          new ru.mibetec.base.model.device_id.DeviceIdProviderFactory(),
          new com.zenberel.delivery.client.model.document.DocumentModule(),
          new ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsProviderFactory(),
          new ru.mibetec.client.model.experiments.ExperimentsModule(),
          new ru.mibetec.model.remoteconfig.RemoteConfigFactory(),
          new ru.mibetec.model.geocoder.GeocoderModule(),
          new ru.mibetec.base.model.network.global_error_handler.GlobalErrorHandlerModule(),
          new ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerModule(),
          new help.HelpModule(),
          new ru.mibetec.client.ui.holiday.HolidayProviderFactory(),
          new ru.mibetec.model.insurance_templates.InsuranceTemplatesModule(),
          new ru.mibetec.model.location.LocationModule(), new maps.MapModule(),
          new messaging.MessagingModule(),
          new ru.mibetec.model.migration_popup.MigrationPopupModule(),
          new ru.mibetec.base.model.network.ApiFactoryProvider(),
          new ru.mibetec.client.model.notification_center.NotificationCenterModule(),
          new app.notifications.di.NotificationsModule(), new offers.OffersModule(),
          new ru.mibetec.client.ui.onboarding.OnboardingViewStateModule(),
          new ru.mibetec.model.order.OrderProviderFactory(),
          new ru.mibetec.model.order_notification.OrderNotificationProviderFactory(),
          new ru.mibetec.model.paymentmethod.PaymentMethodProviderFactory(),
          new notification.NotificationPermissionFactory(), new personal.PersonalDataModule(),
          new com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidatorModule(),
          new promo.popup.PromoPopupSourceFactory(),
          new ru.mibetec.model.promo_code.PromoCodeProviderFactory(),
          new ru.mibetec.push_token.PushTokenModule(),
          new ru.mibetec.model.rateorder.RateOrderProviderFactory(), new receipt.ReceiptModule(),
          new ru.mibetec.model.region.RegionsModule(),
          new ru.mibetec.model.reset_password.ResetPasswordProviderFactory(),
          new ru.mibetec.model.analytics.start_tracker.AppStartTrackerFactory(),
          new com.zenberel.delivery.client.di.UiModule(),
          new ru.mibetec.base.model.session.SessionFactory(),
          new com.zenberel.delivery.client.model.initialization.StartupInitializationProviderFactory(),
          new ru.mibetec.model.statistics.StatisticsModule(),
          new ru.mibetec.base.storage.StorageModule(), new app.compose.order.ComposeOrderStoreFactory(),
          new ru.mibetec.model.survey.SurveyModule(), new tariff.TariffModule(),
          new ru.mibetec.model.tariff_details.SyveViaModule(), new tips.TipsModule(),
          new ru.mibetec.base.translations.TranslationsModule(),
          new ru.mibetec.model.vehicle_form_type.VehicleFormTypeModule(),
          new ru.mibetec.model.vehicle_type.VehicleTypeModule(),
          new ru.mibetec.ui.volume_discount.VolumeDiscountModule(),
          new ru.mibetec.model.volume_discount.VolumeDiscountStoreModule(),
          new wallet.WalletModule(),
          new ru.mibetec.client.model.white_label.WhitelabelModule(), application);
    }
  }

  /**
   * Root created by Builder.build. Only the notifications module and the application become
   * fields; every other module reaches the setup steps as an argument.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * The one notifications module instance created in build(), kept as a field so later bindings
     * reuse it instead of creating another.
     */
    private final app.notifications.di.NotificationsModule notificationsModule;

    /**
     * Final, so it keeps the Application object the constructor received for the life of the root.
     */
    private final Application application;

    /**
     * Takes 78 modules and the application, in the order build passes them. Of these, only
     * notificationsModule and application outlive the constructor as fields; the other 77 reach
     * the rest of the class only through the setup methods' parameters.
     */
    private AppComponentImpl(
        ru.mibetec.model.address_book.AddressBookModule addressBookModule,
        ru.mibetec.model.address_suggestion.AddressSuggestionModule addressSuggestionModule,
        ru.mibetec.model.analytics.identifier.IdentifierModule identifierModule,
        ru.mibetec.model.appconfig.AppConfigModule appConfigModule,
        ru.mibetec.client.model.app_report.AppReportProviderFactory appReportProviderFactory,
        com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateManagerHelperModule appUpdateManagerHelperModule,
        ru.mibetec.model.attribution.AttributionProviderFactory attributionProviderFactory,
        ru.mibetec.client.model.auth.AuthProviderFactory authProviderFactory,
        AuthUiModule authUiModule,
        com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProviderModule autoUpdateProviderModule,
        balance.BalanceModule balanceModule,
        ru.mibetec.model.bank_card.BankCardProviderFactory bankCardProviderFactory,
        app.cache.CacheCleanerFactory cacheCleanerFactory,
        appstate.AppStateModule appStateModule,
        com.zenberel.delivery.client.ui.registration.captcha.CaptchaProviderFactory captchaProviderFactory,
        ChatModule chatModule,
        app.clipboard.ClipboardProvider clipboardProvider,
        common.CommonModule commonModule,
        ru.mibetec.client.ui.brivavan.AndroidAdvertisingInfoProviderFactory androidAdvertisingInfoProviderFactory,
        ru.mibetec.model.brivavan.ComposeOrderModule composeOrderModule,
        ru.mibetec.model.brivavan.default_data.ComposeOrderDefaultsFactory composeOrderDefaultsFactory,
        ru.mibetec.model.brivavan_info.ComposeOrderInfoProviderFactory composeOrderInfoProviderFactory,
        ru.mibetec.base.model.country.CountryProviderFactory countryProviderFactory,
        currency.input.CurrencyFormatFactory currencyFormatFactory,
        com.zenberel.delivery.client.db.DatabaseFactory databaseFactory,
        ru.mibetec.base.formatter.date.DateFormatterFactory dateFormatterFactory,
        com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalModule deliveryIntervalModule,
        ru.mibetec.base.model.device_id.DeviceIdProviderFactory deviceIdProviderFactory,
        com.zenberel.delivery.client.model.document.DocumentModule documentModule,
        ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsProviderFactory mibetecAnalyticsProviderFactory,
        ru.mibetec.client.model.experiments.ExperimentsModule experimentsModule,
        ru.mibetec.model.remoteconfig.RemoteConfigFactory remoteConfigFactory,
        ru.mibetec.model.geocoder.GeocoderModule geocoderModule,
        ru.mibetec.base.model.network.global_error_handler.GlobalErrorHandlerModule globalErrorHandlerModule,
        ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerModule globalPushHandlerModule,
        help.HelpModule helpModule,
        ru.mibetec.client.ui.holiday.HolidayProviderFactory holidayProviderFactory,
        ru.mibetec.model.insurance_templates.InsuranceTemplatesModule insuranceTemplatesModule,
        ru.mibetec.model.location.LocationModule locationModule,
        maps.MapModule mapModule,
        messaging.MessagingModule messagingModule,
        ru.mibetec.model.migration_popup.MigrationPopupModule migrationPopupModule,
        ru.mibetec.base.model.network.ApiFactoryProvider apiFactoryProvider,
        ru.mibetec.client.model.notification_center.NotificationCenterModule notificationCenterModule,
        app.notifications.di.NotificationsModule notificationsModule,
        offers.OffersModule offersModule,
        ru.mibetec.client.ui.onboarding.OnboardingViewStateModule onboardingViewStateModule,
        ru.mibetec.model.order.OrderProviderFactory orderProviderFactory,
        ru.mibetec.model.order_notification.OrderNotificationProviderFactory orderNotificationProviderFactory,
        ru.mibetec.model.paymentmethod.PaymentMethodProviderFactory paymentMethodProviderFactory,
        notification.NotificationPermissionFactory notificationPermissionFactory,
        personal.PersonalDataModule personalDataModule,
        com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidatorModule phoneNumberValidatorModule,
        promo.popup.PromoPopupSourceFactory promoPopupSourceFactory,
        ru.mibetec.model.promo_code.PromoCodeProviderFactory promoCodeProviderFactory,
        ru.mibetec.push_token.PushTokenModule pushTokenModule,
        ru.mibetec.model.rateorder.RateOrderProviderFactory rateOrderProviderFactory,
        receipt.ReceiptModule receiptModule,
        ru.mibetec.model.region.RegionsModule regionsModule,
        ru.mibetec.model.reset_password.ResetPasswordProviderFactory resetPasswordProviderFactory,
        ru.mibetec.model.analytics.start_tracker.AppStartTrackerFactory appStartTrackerFactory,
        com.zenberel.delivery.client.di.UiModule uiModule,
        ru.mibetec.base.model.session.SessionFactory sessionFactory,
        com.zenberel.delivery.client.model.initialization.StartupInitializationProviderFactory initializationModule,
        ru.mibetec.model.statistics.StatisticsModule statisticsModule,
        ru.mibetec.base.storage.StorageModule storageModule,
        app.compose.order.ComposeOrderStoreFactory composeOrderStoreFactory,
        ru.mibetec.model.survey.SurveyModule surveyModule,
        tariff.TariffModule tariffModule,
        ru.mibetec.model.tariff_details.SyveViaModule syveViaModule,
        tips.TipsModule tipsModule,
        ru.mibetec.base.translations.TranslationsModule translationsModule,
        ru.mibetec.model.vehicle_form_type.VehicleFormTypeModule vehicleFormTypeModule,
        ru.mibetec.model.vehicle_type.VehicleTypeModule vehicleTypeModule,
        ru.mibetec.ui.volume_discount.VolumeDiscountModule volumeDiscountModule,
        ru.mibetec.model.volume_discount.VolumeDiscountStoreModule volumeDiscountStoreModule,
        wallet.WalletModule walletModule,
        ru.mibetec.client.model.white_label.WhitelabelModule whitelabelModule,
        Application application) {
      // The application is stored before the initialize steps, since they may read
      // this.application.
      this.application = application;
      // Also stored before the setup steps, so a step reading this.notificationsModule sees the
      // same object it receives as a parameter, not null.
      this.notificationsModule = notificationsModule;
      // The setup is split across initialize, initialize2, configure and initialize3, and
      // they run in this order. A later step can use providers assigned by an earlier one,
      // so reordering these calls can leave fields null when they are read.
      initialize(addressBookModule, addressSuggestionModule, identifierModule, appConfigModule,
          appReportProviderFactory, appUpdateManagerHelperModule, attributionProviderFactory,
          authProviderFactory, authUiModule, autoUpdateProviderModule, balanceModule,
          bankCardProviderFactory, cacheCleanerFactory, appStateModule, captchaProviderFactory,
          chatModule, clipboardProvider, commonModule, androidAdvertisingInfoProviderFactory,
          composeOrderModule, composeOrderDefaultsFactory, composeOrderInfoProviderFactory,
          countryProviderFactory, currencyFormatFactory, databaseFactory, dateFormatterFactory,
          deliveryIntervalModule, deviceIdProviderFactory, documentModule,
          mibetecAnalyticsProviderFactory, experimentsModule, remoteConfigFactory, geocoderModule,
          globalErrorHandlerModule, globalPushHandlerModule, helpModule, holidayProviderFactory,
          insuranceTemplatesModule, locationModule, mapModule, messagingModule,
          migrationPopupModule, apiFactoryProvider, notificationCenterModule, notificationsModule,
          offersModule, onboardingViewStateModule, orderProviderFactory,
          orderNotificationProviderFactory, paymentMethodProviderFactory,
          notificationPermissionFactory, personalDataModule, phoneNumberValidatorModule,
          promoPopupSourceFactory, promoCodeProviderFactory, pushTokenModule,
          rateOrderProviderFactory, receiptModule, regionsModule, resetPasswordProviderFactory,
          appStartTrackerFactory, uiModule, sessionFactory, initializationModule, statisticsModule,
          storageModule, composeOrderStoreFactory, surveyModule, tariffModule, syveViaModule,
          tipsModule, translationsModule, vehicleFormTypeModule, vehicleTypeModule,
          volumeDiscountModule, volumeDiscountStoreModule, walletModule, whitelabelModule,
          application);
      // Receives the same argument list as initialize, so every step can reach any module
      // directly. An exception thrown by any step leaves the constructor, so build throws and no
      // root is returned, rather than a root with only some steps done.
      initialize2(addressBookModule, addressSuggestionModule, identifierModule, appConfigModule,
          appReportProviderFactory, appUpdateManagerHelperModule, attributionProviderFactory,
          authProviderFactory, authUiModule, autoUpdateProviderModule, balanceModule,
          bankCardProviderFactory, cacheCleanerFactory, appStateModule, captchaProviderFactory,
          chatModule, clipboardProvider, commonModule, androidAdvertisingInfoProviderFactory,
          composeOrderModule, composeOrderDefaultsFactory, composeOrderInfoProviderFactory,
          countryProviderFactory, currencyFormatFactory, databaseFactory, dateFormatterFactory,
          deliveryIntervalModule, deviceIdProviderFactory, documentModule,
          mibetecAnalyticsProviderFactory, experimentsModule, remoteConfigFactory, geocoderModule,
          globalErrorHandlerModule, globalPushHandlerModule, helpModule, holidayProviderFactory,
          insuranceTemplatesModule, locationModule, mapModule, messagingModule,
          migrationPopupModule, apiFactoryProvider, notificationCenterModule, notificationsModule,
          offersModule, onboardingViewStateModule, orderProviderFactory,
          orderNotificationProviderFactory, paymentMethodProviderFactory,
          notificationPermissionFactory, personalDataModule, phoneNumberValidatorModule,
          promoPopupSourceFactory, promoCodeProviderFactory, pushTokenModule,
          rateOrderProviderFactory, receiptModule, regionsModule, resetPasswordProviderFactory,
          appStartTrackerFactory, uiModule, sessionFactory, initializationModule, statisticsModule,
          storageModule, composeOrderStoreFactory, surveyModule, tariffModule, syveViaModule,
          tipsModule, translationsModule, vehicleFormTypeModule, vehicleTypeModule,
          volumeDiscountModule, volumeDiscountStoreModule, walletModule, whitelabelModule,
          application);
      // configure runs third, so it sees the fields the first two steps assigned, and anything it
      // assigns is in place when initialize3 runs.
      configure(addressBookModule, addressSuggestionModule, identifierModule, appConfigModule,
          appReportProviderFactory, appUpdateManagerHelperModule, attributionProviderFactory,
          authProviderFactory, authUiModule, autoUpdateProviderModule, balanceModule,
          bankCardProviderFactory, cacheCleanerFactory, appStateModule, captchaProviderFactory,
          chatModule, clipboardProvider, commonModule, androidAdvertisingInfoProviderFactory,
          composeOrderModule, composeOrderDefaultsFactory, composeOrderInfoProviderFactory,
          countryProviderFactory, currencyFormatFactory, databaseFactory, dateFormatterFactory,
          deliveryIntervalModule, deviceIdProviderFactory, documentModule,
          mibetecAnalyticsProviderFactory, experimentsModule, remoteConfigFactory, geocoderModule,
          globalErrorHandlerModule, globalPushHandlerModule, helpModule, holidayProviderFactory,
          insuranceTemplatesModule, locationModule, mapModule, messagingModule,
          migrationPopupModule, apiFactoryProvider, notificationCenterModule, notificationsModule,
          offersModule, onboardingViewStateModule, orderProviderFactory,
          orderNotificationProviderFactory, paymentMethodProviderFactory,
          notificationPermissionFactory, personalDataModule, phoneNumberValidatorModule,
          promoPopupSourceFactory, promoCodeProviderFactory, pushTokenModule,
          rateOrderProviderFactory, receiptModule, regionsModule, resetPasswordProviderFactory,
          appStartTrackerFactory, uiModule, sessionFactory, initializationModule, statisticsModule,
          storageModule, composeOrderStoreFactory, surveyModule, tariffModule, syveViaModule,
          tipsModule, translationsModule, vehicleFormTypeModule, vehicleTypeModule,
          volumeDiscountModule, volumeDiscountStoreModule, walletModule, whitelabelModule,
          application);
      // initialize3 is the constructor's last statement, so a root that build returns has
      // completed all four steps in order.
      initialize3(addressBookModule, addressSuggestionModule, identifierModule, appConfigModule,
          appReportProviderFactory, appUpdateManagerHelperModule, attributionProviderFactory,
          authProviderFactory, authUiModule, autoUpdateProviderModule, balanceModule,
          bankCardProviderFactory, cacheCleanerFactory, appStateModule, captchaProviderFactory,
          chatModule, clipboardProvider, commonModule, androidAdvertisingInfoProviderFactory,
          composeOrderModule, composeOrderDefaultsFactory, composeOrderInfoProviderFactory,
          countryProviderFactory, currencyFormatFactory, databaseFactory, dateFormatterFactory,
          deliveryIntervalModule, deviceIdProviderFactory, documentModule,
          mibetecAnalyticsProviderFactory, experimentsModule, remoteConfigFactory, geocoderModule,
          globalErrorHandlerModule, globalPushHandlerModule, helpModule, holidayProviderFactory,
          insuranceTemplatesModule, locationModule, mapModule, messagingModule,
          migrationPopupModule, apiFactoryProvider, notificationCenterModule, notificationsModule,
          offersModule, onboardingViewStateModule, orderProviderFactory,
          orderNotificationProviderFactory, paymentMethodProviderFactory,
          notificationPermissionFactory, personalDataModule, phoneNumberValidatorModule,
          promoPopupSourceFactory, promoCodeProviderFactory, pushTokenModule,
          rateOrderProviderFactory, receiptModule, regionsModule, resetPasswordProviderFactory,
          appStartTrackerFactory, uiModule, sessionFactory, initializationModule, statisticsModule,
          storageModule, composeOrderStoreFactory, surveyModule, tariffModule, syveViaModule,
          tipsModule, translationsModule, vehicleFormTypeModule, vehicleTypeModule,
          volumeDiscountModule, volumeDiscountStoreModule, walletModule, whitelabelModule,
          application);
    }

    /**
     * Declares the same parameters as the constructor, in the same order, because the constructor
     * forwards its own arguments positionally; any mismatch in type or order fails compilation.
     */
    private void initialize(
        ru.mibetec.model.address_book.AddressBookModule addressBookModule,
        ru.mibetec.model.address_suggestion.AddressSuggestionModule addressSuggestionModule,
        ru.mibetec.model.analytics.identifier.IdentifierModule identifierModule,
        ru.mibetec.model.appconfig.AppConfigModule appConfigModule,
        ru.mibetec.client.model.app_report.AppReportProviderFactory appReportProviderFactory,
        com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateManagerHelperModule appUpdateManagerHelperModule,
        ru.mibetec.model.attribution.AttributionProviderFactory attributionProviderFactory,
        ru.mibetec.client.model.auth.AuthProviderFactory authProviderFactory,
        AuthUiModule authUiModule,
        com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProviderModule autoUpdateProviderModule,
        balance.BalanceModule balanceModule,
        ru.mibetec.model.bank_card.BankCardProviderFactory bankCardProviderFactory,
        app.cache.CacheCleanerFactory cacheCleanerFactory,
        appstate.AppStateModule appStateModule,
        com.zenberel.delivery.client.ui.registration.captcha.CaptchaProviderFactory captchaProviderFactory,
        ChatModule chatModule,
        app.clipboard.ClipboardProvider clipboardProvider,
        common.CommonModule commonModule,
        ru.mibetec.client.ui.brivavan.AndroidAdvertisingInfoProviderFactory androidAdvertisingInfoProviderFactory,
        ru.mibetec.model.brivavan.ComposeOrderModule composeOrderModule,
        ru.mibetec.model.brivavan.default_data.ComposeOrderDefaultsFactory composeOrderDefaultsFactory,
        ru.mibetec.model.brivavan_info.ComposeOrderInfoProviderFactory composeOrderInfoProviderFactory,
        ru.mibetec.base.model.country.CountryProviderFactory countryProviderFactory,
        currency.input.CurrencyFormatFactory currencyFormatFactory,
        com.zenberel.delivery.client.db.DatabaseFactory databaseFactory,
        ru.mibetec.base.formatter.date.DateFormatterFactory dateFormatterFactory,
        com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalModule deliveryIntervalModule,
        ru.mibetec.base.model.device_id.DeviceIdProviderFactory deviceIdProviderFactory,
        com.zenberel.delivery.client.model.document.DocumentModule documentModule,
        ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsProviderFactory mibetecAnalyticsProviderFactory,
        ru.mibetec.client.model.experiments.ExperimentsModule experimentsModule,
        ru.mibetec.model.remoteconfig.RemoteConfigFactory remoteConfigFactory,
        ru.mibetec.model.geocoder.GeocoderModule geocoderModule,
        ru.mibetec.base.model.network.global_error_handler.GlobalErrorHandlerModule globalErrorHandlerModule,
        ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerModule globalPushHandlerModule,
        help.HelpModule helpModule,
        ru.mibetec.client.ui.holiday.HolidayProviderFactory holidayProviderFactory,
        ru.mibetec.model.insurance_templates.InsuranceTemplatesModule insuranceTemplatesModule,
        ru.mibetec.model.location.LocationModule locationModule,
        maps.MapModule mapModule,
        messaging.MessagingModule messagingModule,
        ru.mibetec.model.migration_popup.MigrationPopupModule migrationPopupModule,
        ru.mibetec.base.model.network.ApiFactoryProvider apiFactoryProvider,
        ru.mibetec.client.model.notification_center.NotificationCenterModule notificationCenterModule,
        app.notifications.di.NotificationsModule notificationsModule,
        offers.OffersModule offersModule,
        ru.mibetec.client.ui.onboarding.OnboardingViewStateModule onboardingViewStateModule,
        ru.mibetec.model.order.OrderProviderFactory orderProviderFactory,
        ru.mibetec.model.order_notification.OrderNotificationProviderFactory orderNotificationProviderFactory,
        ru.mibetec.model.paymentmethod.PaymentMethodProviderFactory paymentMethodProviderFactory,
        notification.NotificationPermissionFactory notificationPermissionFactory,
        personal.PersonalDataModule personalDataModule,
        com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidatorModule phoneNumberValidatorModule,
        promo.popup.PromoPopupSourceFactory promoPopupSourceFactory,
        ru.mibetec.model.promo_code.PromoCodeProviderFactory promoCodeProviderFactory,
        ru.mibetec.push_token.PushTokenModule pushTokenModule,
        ru.mibetec.model.rateorder.RateOrderProviderFactory rateOrderProviderFactory,
        receipt.ReceiptModule receiptModule,
        ru.mibetec.model.region.RegionsModule regionsModule,
        ru.mibetec.model.reset_password.ResetPasswordProviderFactory resetPasswordProviderFactory,
        ru.mibetec.model.analytics.start_tracker.AppStartTrackerFactory appStartTrackerFactory,
        com.zenberel.delivery.client.di.UiModule uiModule,
        ru.mibetec.base.model.session.SessionFactory sessionFactory,
        com.zenberel.delivery.client.model.initialization.StartupInitializationProviderFactory initializationModule,
        ru.mibetec.model.statistics.StatisticsModule statisticsModule,
        ru.mibetec.base.storage.StorageModule storageModule,
        app.compose.order.ComposeOrderStoreFactory composeOrderStoreFactory,
        ru.mibetec.model.survey.SurveyModule surveyModule,
        tariff.TariffModule tariffModule,
        ru.mibetec.model.tariff_details.SyveViaModule syveViaModule,
        tips.TipsModule tipsModule,
        ru.mibetec.base.translations.TranslationsModule translationsModule,
        ru.mibetec.model.vehicle_form_type.VehicleFormTypeModule vehicleFormTypeModule,
        ru.mibetec.model.vehicle_type.VehicleTypeModule vehicleTypeModule,
        ru.mibetec.ui.volume_discount.VolumeDiscountModule volumeDiscountModule,
        ru.mibetec.model.volume_discount.VolumeDiscountStoreModule volumeDiscountStoreModule,
        wallet.WalletModule walletModule,
        ru.mibetec.client.model.white_label.WhitelabelModule whitelabelModule,
        Application application) {
    }

    // App's phone format and order form fields wait for their bindings (PhoneFormatProvider, ComposeOrderFactory).
    private App injectApp(App app) {
      // Each get() result is cast to the type its setter takes, so a provider yielding another
      // type throws ClassCastException during injection. The phone format provider's value is the
      // one handed to setGaService.
      AppInjector.setGaService(
          app, (phone.PhoneFormatProvider) phoneFormatProvider.get());
      // Runs after the first setter, so if the phone format provider throws, the compose order
      // repository is never set on app.
      AppInjector.setComposeOrder(
          app, (ru.mibetec.model.brivavan.ComposeOrderRepository) composeOrderStoreProvider.get());
      // Returns the same App it was given, with both values now set.
      return app;
    }
  }
}

/*
 * Holds one PresenterProvider per registered class and combines them into a single lookup table
 * keyed by Class. The nested AppComponentImpl keeps 190 provider fields, and
 * createScreenProviderMap copies them into a Guava ImmutableMap, each under the class it serves.
 * The keys include screen classes and also non-screen types such as FirebaseNotificationService,
 * SmsBroadcastReceiver, SessionContentProvider and StorageHolder. The fields are the only shared
 * state, and the map reads them at the moment it is built. They must therefore all be assigned
 * before that call, because Guava's builder rejects null values. The returned map cannot be
 * modified and iterates in the order its entries were put.
 */
package com.zenberel.delivery.client.di;

import com.google.common.collect.ImmutableMap;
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
import com.zenberel.delivery.client.ui.about.AboutActivity;
import com.zenberel.delivery.client.ui.about.AboutFragment;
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
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.ComposeOrderVehicleAndFormTypeFragment;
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
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowFragment;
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
import com.zenberel.delivery.client.ui.restore_session.RestoreSessionFragment;
import com.zenberel.delivery.client.ui.select_country.SelectCountryFragment;
import com.zenberel.delivery.client.ui.select_region.SelectRegionActivity;
import com.zenberel.delivery.client.ui.select_region.SelectRegionFragment;
import com.zenberel.delivery.client.ui.service.ServiceActivity;
import com.zenberel.delivery.client.ui.service.WebViewActivity;
import com.zenberel.delivery.client.ui.splash.SplashActivity;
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
import com.zenberel.delivery.client.ui.welcome.WelcomeActivity;
import com.zenberel.delivery.client.ui.welcome.welcome.WelcomeScreenFragment;
import com.zenberel.delivery.client.ui.welcome_back.WelcomeBackFragment;
import detached.DetachedScreen;
import embedded.EmbeddedScreen;
import hosted.HostedScreen;
import app.order.detail.OrderDetailFragment;
import provider.PresenterProvider;
import delivery.screens.ReportProblemFragment;
import delivery.screens.WebViewFragment2;
import ru.mibetec.base.storage.StorageHolder;

import java.util.Map;
import ru.mibetec.base.model.session.SessionContentProvider;
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment;
import ru.mibetec.base.ui.trivial.TrivialFlowFragment;
import ru.mibetec.base.ui.webView.WebViewFragment;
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

/**
 * Being abstract, it cannot be instantiated itself; its nested AppComponentImpl is static, so
 * creating one needs no DaggerAppComponent instance.
 */
public abstract class DaggerAppComponent {
  /**
   * Implements AppComponent and owns every provider that the lookup table exposes. Because the
   * class is private, code outside DaggerAppComponent can reach it only through the AppComponent
   * type. Because it is final, no subclass can add providers or swap them out. The
   * PresenterProvider fields below are read by createScreenProviderMap when it builds the map.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Registered under SameDayTimePickerFragment.class. TimePickerFragment has its own field and
     * key, so changing one provider leaves the other picker's lookup untouched. The order of these
     * field declarations does not match the map; only the put sequence sets the map's order.
     */
    private PresenterProvider sameDayTimePickerFragmentProvider;

    /**
     * Key ComposeOrderInsuranceFragment.class. The V2 and fixed insurance fragments are distinct
     * classes with their own fields. Since the map matches keys by Class equality, each of them
     * needs its own entry.
     */
    private PresenterProvider composeOrderInsuranceFragmentProvider;

    /**
     * Paired with deleteAccountActivityProvider. The flow fragment and the activity are separate
     * keys, so registering one never covers the other.
     */
    private PresenterProvider deleteAccountFlowFragmentProvider;

    /**
     * Looked up by SyveViaFragment.class. SyveViaPageFragment resolves through
     * syveViaPageFragmentProvider instead.
     */
    private PresenterProvider syveViaFragmentProvider;

    /**
     * One of the registration entries. The phone, name, password, phone confirmation and survey
     * steps each have their own field, so a new step needs both a field and a put call.
     */
    private PresenterProvider registrationFlowFragmentProvider;

    /**
     * Keyed by ComposeOrderInsuranceFragmentV2.class and put immediately after the first insurance
     * entry.
     */
    private PresenterProvider composeOrderInsuranceFragmentV2Provider;

    private PresenterProvider deleteAccountActivityProvider;

    private PresenterProvider syveViaPageFragmentProvider;

    /**
     * Keyed by PhoneFragment.class, which is a different class from PhoneNumberValidationFragment
     * and PhonePromptFragment; all three resolve separately.
     */
    private PresenterProvider phoneFragmentProvider;

    /**
     * The third insurance-related key, put right after the V2 entry. Its put line refers to this
     * field by name, so removing the field without removing that line stops the class from
     * compiling.
     */
    private PresenterProvider composeOrderFixedInsuranceFragmentProvider;

    /**
     * First of the seven detail-order V2 keys: flow, map flow, details, messages, legend,
     * fullscreen flow and error. Each is registered under its own class in one consecutive run of
     * puts.
     */
    private PresenterProvider detailOrderFlowV2FragmentProvider;

    /**
     * Top-up flow entry. Together with the amount, email and web payment fields it makes four
     * consecutive puts near the end of the map. TopUpBalanceActivity is registered separately,
     * among the first entries.
     */
    private PresenterProvider topUpBalanceFlowFragmentProvider;

    /**
     * PhoneNumberValidationFragment is put among the registration step fragments.
     * PhoneNumberValidationActivity has its own entry among the opening activity keys.
     */
    private PresenterProvider phoneNumberValidationFragmentProvider;

    private PresenterProvider composeOrderFormTypeFragmentProvider;

    private PresenterProvider detailOrderMapV2FlowFragmentProvider;

    private PresenterProvider topUpAmountFragmentProvider;

    private PresenterProvider phoneConfirmationFragmentProvider;

    /**
     * Keyed by ComposeOrderConfirmationFragment.class. Its package is orders.compose.confirmation
     * rather than the blocks package that holds most compose-order keys.
     */
    private PresenterProvider composeOrderConfirmationFragmentProvider;

    private PresenterProvider detailOrderV2FragmentProvider;

    private PresenterProvider topUpEmailFragmentProvider;

    private PresenterProvider nameFragmentProvider;

    private PresenterProvider composeOrderCargoDimensionsFragmentProvider;

    private PresenterProvider orderMessagesV2FlowFragmentProvider;

    private PresenterProvider topUpWebPaymentFragmentProvider;

    private PresenterProvider passwordFragmentProvider;

    private PresenterProvider composeOrderPromoCodeFragmentProvider;

    private PresenterProvider detailOrderLegendV2FragmentProvider;

    /**
     * Registered under AddressesFragment.class from the tracking link package. It is a different
     * key from AddressSelectionFragment and AddressTypeFragment.
     */
    private PresenterProvider addressesFragmentProvider;

    /**
     * Registered under MigrationRequiredActivity.class; MigrationPopupFragment has a separate
     * provider and key.
     */
    private PresenterProvider migrationRequiredActivityProvider;

    private PresenterProvider composeOrderClientPhoneFragmentProvider;

    private PresenterProvider fullscreenDetailOrderV2FlowFragmentProvider;

    /**
     * Keyed by TrivialBottomPanelFlowFragment.class and put fourth from last. TrivialFlowFragment
     * is a different key with its own field.
     */
    private PresenterProvider trivialBottomPanelFlowFragmentProvider;

    /**
     * RequiredUpdateActivity and RequiredUpdateFragment are separate keys put far apart. The order
     * of puts has no effect on lookups, only on iteration.
     */
    private PresenterProvider requiredUpdateActivityProvider;

    private PresenterProvider composeOrderSwitchFragmentProvider;

    private PresenterProvider detailOrderErrorV2FragmentProvider;

    private PresenterProvider volumeDiscountFragmentProvider;

    /**
     * Key CaptchaDialogFragment.class from the registration presentation package, put right after
     * RequiredUpdateActivity.
     */
    private PresenterProvider captchaDialogFragmentProvider;

    private PresenterProvider composeOrderFormTypeUnavailableFragmentProvider;

    /**
     * Starts the recipient-point detail group. It is seven consecutive puts: flow, map flow,
     * detail, legend, fullscreen flow, error and DetailRecipientPointActivity.
     */
    private PresenterProvider detailRecipientPointFlowFragmentProvider;

    private PresenterProvider whiteLabelSignatureFragmentProvider;

    /**
     * HostedScreen, EmbeddedScreen and DetachedScreen come from three different packages, and each
     * has its own field and entry. ReportProblemFragment is put between the first and the second.
     */
    private PresenterProvider hostedScreenProvider;

    /**
     * Registered under StorageHolder.class, a type from the base storage package. It still uses
     * the same PresenterProvider field type and the same map as the screen entries.
     */
    private PresenterProvider storageHolderProvider;

    private PresenterProvider detailRecipientPointMapFlowFragmentProvider;

    /**
     * WhiteLabelPromotionFragment is the last key put, right after WhiteLabelSignatureFragment, so
     * it comes last when the map is iterated.
     */
    private PresenterProvider whiteLabelPromotionFragmentProvider;

    /**
     * ReportProblemFragment comes from delivery.screens, the same package as WebViewFragment2.
     */
    private PresenterProvider reportProblemFragmentProvider;

    private PresenterProvider composeOrderSubtitleFragmentProvider;

    private PresenterProvider detailRecipientPointFragmentProvider;

    private PresenterProvider embeddedScreenProvider;

    private PresenterProvider composeOrderTitleFragmentProvider;

    private PresenterProvider detailRecipientPointLegendFragmentProvider;

    private PresenterProvider detachedScreenProvider;

    private PresenterProvider serviceAvailabilityInfoFragmentProvider;

    private PresenterProvider fullscreenDetailRecipientPointFlowFragmentProvider;

    /**
     * OrderInfoMapFragment and MapWrapperFragment are unrelated keys as far as the map is
     * concerned; each returns only its own provider.
     */
    private PresenterProvider orderInfoMapFragmentProvider;

    /**
     * Keyed by OneDeliveryAddressMessageFragment.class, whose package sits under the form type
     * block's dialog folder. It is registered independently of ComposeOrderFormTypeFragment.
     */
    private PresenterProvider oneDeliveryAddressMessageFragmentProvider;

    private PresenterProvider detailRecipientPointErrorFragmentProvider;

    /**
     * PhotoViewFragment and PhotoActivity are separate keys in different packages, each backed by
     * its own field.
     */
    private PresenterProvider photoViewFragmentProvider;

    private PresenterProvider composeOrderCompletedAddressFragmentProvider;

    private PresenterProvider detailRecipientPointActivityProvider;

    /**
     * AboutActivity and AboutFragment are put back to back, and each class has its own entry.
     */
    private PresenterProvider aboutActivityProvider;

    private PresenterProvider mapWrapperFragmentProvider;

    /**
     * First of ten login and password-restore entries put in a row, ending with LoginActivity.
     */
    private PresenterProvider loginFlowFragmentProvider;

    private PresenterProvider aboutFragmentProvider;

    /**
     * SurveyFragment, RegistrationSurveyFragment, StandaloneSurveyFragment and
     * OnboardingSurveyFragment are all separate keys. A lookup with one of them never falls back
     * to SurveyFragment's provider, because Map.get matches the exact Class object.
     */
    private PresenterProvider surveyFragmentProvider;

    private PresenterProvider loginFragmentProvider;

    /**
     * NotificationCenterActivity is registered early. NotificationCenterFragment,
     * NotificationCenterPageFragment and NotificationDetailsFragment follow much later as three
     * separate keys.
     */
    private PresenterProvider notificationCenterActivityProvider;

    private PresenterProvider registrationSurveyFragmentProvider;

    private PresenterProvider loginPersonFragmentProvider;

    private PresenterProvider clientNotificationSettingsActivityProvider;

    private PresenterProvider standaloneSurveyFragmentProvider;

    private PresenterProvider loginStoreFragmentProvider;

    private PresenterProvider appReportActivityProvider;

    private PresenterProvider standaloneSurveyActivityProvider;

    /**
     * RestorePersonPasswordFlowFragment heads the four restore-step puts. EmailPromptFragment
     * comes from a store restore package but is put in the same run.
     */
    private PresenterProvider restorePersonPasswordFlowFragmentProvider;

    private PresenterProvider clientNotificationSettingsFragmentProvider;

    private PresenterProvider onboardingSurveyActivityProvider;

    private PresenterProvider phonePromptFragmentProvider;

    /**
     * Keyed by FirebaseNotificationService.class. HuaweiNotificationService gets the next put, so
     * both notification service classes live in the same table as the screens.
     */
    private PresenterProvider firebaseNotificationServiceProvider;

    private PresenterProvider optimizeRouteProgressDialogFragmentProvider;

    private PresenterProvider smsCodePromptFragmentProvider;

    private PresenterProvider huaweiNotificationServiceProvider;

    /**
     * Payment method screens span three packages. PaymentMethodsProfileFlowFragment,
     * PaymentMethodsProfileFragment, PaymentMethodSelectFragment and PaymentMethodsFragment each
     * have their own field and key.
     */
    private PresenterProvider paymentMethodsProfileFlowFragmentProvider;

    private PresenterProvider newPasswordPromptFragmentProvider;

    /**
     * Registered under SmsBroadcastReceiver.class, imported from the client auth package, next to
     * the two notification service entries.
     */
    private PresenterProvider smsBroadcastReceiverProvider;

    /**
     * WebViewFragment2 and WebViewFragment come from different packages and are separate keys, put
     * back to back. WebViewActivity has a third, separate entry.
     */
    private PresenterProvider webViewFragment2Provider;

    private PresenterProvider emailPromptFragmentProvider;

    private PresenterProvider selectCountryFragmentProvider;

    private PresenterProvider webViewFragmentProvider;

    private PresenterProvider loginActivityProvider;

    private PresenterProvider selectRegionFragmentProvider;

    private PresenterProvider paymentMethodsProfileFragmentProvider;

    private PresenterProvider maintenanceFragmentProvider;

    /**
     * WelcomeScreenFragment and WelcomeActivity are separate keys; WelcomeBackFragment is a third
     * welcome-named entry.
     */
    private PresenterProvider welcomeScreenFragmentProvider;

    /**
     * LocationPermissionFragment and NotificationPermissionFragment are put one after the other
     * and resolve independently.
     */
    private PresenterProvider locationPermissionFragmentProvider;

    private PresenterProvider migrationPopupFragmentProvider;

    private PresenterProvider restoreSessionFragmentProvider;

    private PresenterProvider notificationPermissionFragmentProvider;

    private PresenterProvider notificationCenterFragmentProvider;

    /**
     * Put first, so MainActivity.class is the first key when the map is iterated.
     */
    private PresenterProvider mainActivityProvider;

    private PresenterProvider welcomeBackFragmentProvider;

    /**
     * StatisticsFragment is put far from StatisticsActivity, and a lookup finds either one
     * regardless of position.
     */
    private PresenterProvider statisticsFragmentProvider;

    private PresenterProvider notificationCenterPageFragmentProvider;

    /**
     * DetailOrderActivity and DetailOrderV2Activity are both registered, as the second and third
     * entries. The V2 put spells out the full package name, but it names the same imported class.
     */
    private PresenterProvider detailOrderActivityProvider;

    private PresenterProvider requiredUpdateFragmentProvider;

    /**
     * Key OrderNotificationFragment.class from the model.order_notification package. It is stored
     * the same way as the entries from ui packages.
     */
    private PresenterProvider orderNotificationFragmentProvider;

    private PresenterProvider notificationDetailsFragmentProvider;

    private PresenterProvider detailOrderV2ActivityProvider;

    /**
     * First of seven test utility fragment keys put in a row after RequiredUpdateFragment;
     * TestUtilsActivity is registered separately.
     */
    private PresenterProvider testUtilsListFragmentProvider;

    private PresenterProvider rateOrderFragmentProvider;

    private PresenterProvider npsSurveyFragmentProvider;

    private PresenterProvider serviceActivityProvider;

    private PresenterProvider testNotificationFragmentProvider;

    private PresenterProvider deliveryTypeSelectorFragmentProvider;

    private PresenterProvider onBoardingFragmentProvider;

    private PresenterProvider profileActivityProvider;

    /**
     * OverrideConfigFragment and OverrideValueFragment share a package but are two keys with two
     * providers.
     */
    private PresenterProvider overrideConfigFragmentProvider;

    private PresenterProvider trucksErrorFragmentProvider;

    private PresenterProvider onboardingSurveyFlowFragmentProvider;

    private PresenterProvider phoneNumberValidationActivityProvider;

    private PresenterProvider overrideValueFragmentProvider;

    private PresenterProvider resetPasswordFragmentProvider;

    private PresenterProvider onboardingSurveyFragmentProvider;

    private PresenterProvider statisticsActivityProvider;

    private PresenterProvider apiUrlFragmentProvider;

    private PresenterProvider trivialFlowFragmentProvider;

    private PresenterProvider onboardingIntroFragmentProvider;

    private PresenterProvider webViewActivityProvider;

    private PresenterProvider testMintsifryFragmentProvider;

    /**
     * GeoLinkAddressFragment is followed by AddressTypeFragment and DeliveryTypeFragment from its
     * sub-packages. DeliveryTypeSelectorFragment is a different key in another package.
     */
    private PresenterProvider geoLinkAddressFragmentProvider;

    private PresenterProvider onboardingOutroFragmentProvider;

    private PresenterProvider onBoardingActivityProvider;

    private PresenterProvider customInputLayoutTestFragmentProvider;

    private PresenterProvider addressTypeFragmentProvider;

    private PresenterProvider orderCancelFragmentProvider;

    private PresenterProvider webProfileActivityProvider;

    /**
     * The doubled suffix is the key type SessionContentProvider plus the Provider suffix that
     * every field here carries. Like the rest, it holds a PresenterProvider.
     */
    private PresenterProvider sessionContentProviderProvider;

    private PresenterProvider deliveryTypeFragmentProvider;

    /**
     * With OrdersListFragment, OrdersPageFragment, OrderMenuFragment, RecipientPointsPageFragment
     * and both unauthorized orders fragments, this entry forms seven consecutive puts.
     */
    private PresenterProvider ordersListFlowFragmentProvider;

    private PresenterProvider killingActivityProvider;

    /**
     * ComposeOrderActivity opens the compose-order run. AddressSelectionActivity is put next, then
     * ComposeOrderRootFragment and the block fragments.
     */
    private PresenterProvider composeOrderActivityProvider;

    private PresenterProvider selfAddGstinFragmentProvider;

    private PresenterProvider ordersListFragmentProvider;

    private PresenterProvider registrationActivityProvider;

    private PresenterProvider addressSelectionActivityProvider;

    /**
     * AddressSelectionFragment and AddressSelectionActivity are registered far apart, and each
     * needs its own entry.
     */
    private PresenterProvider addressSelectionFragmentProvider;

    private PresenterProvider ordersPageFragmentProvider;

    private PresenterProvider topUpBalanceActivityProvider;

    private PresenterProvider composeOrderRootFragmentProvider;

    /**
     * The app report flow, report, submit, success and fail fragments are five consecutive puts.
     * AppReportActivity is registered earlier.
     */
    private PresenterProvider appReportFlowFragmentProvider;

    private PresenterProvider orderMenuFragmentProvider;

    private PresenterProvider selectRegionActivityProvider;

    private PresenterProvider composeOrderTransportAndWeightFragmentProvider;

    private PresenterProvider appReportFragmentProvider;

    private PresenterProvider recipientPointsPageFragmentProvider;

    private PresenterProvider welcomeActivityProvider;

    private PresenterProvider testUtilsActivityProvider;

    private PresenterProvider photoActivityProvider;

    private PresenterProvider paymentMethodsProfileActivityProvider;

    /**
     * ProfileFlowFragment, ProfileFragment and UnauthorizedProfileFragment are put together right
     * after the first eighteen entries, which are all activities. ProfileEditFragment is put much
     * later.
     */
    private PresenterProvider profileFlowFragmentProvider;

    private PresenterProvider profileFragmentProvider;

    private PresenterProvider unauthorizedProfileFragmentProvider;

    /**
     * Registered under OrderDetailFragment.class from the app.order.detail package, a different
     * key from DetailOrderV2Fragment.
     */
    private PresenterProvider orderDetailFragmentProvider;

    private PresenterProvider timePickerFragmentProvider;

    /**
     * ComposeOrderVehicleTypeFragment and ComposeOrderVehicleAndFormTypeFragment share the
     * transport package prefix but are distinct keys. The weight and transport-and-weight
     * fragments are likewise distinct keys.
     */
    private PresenterProvider composeOrderVehicleTypeFragmentProvider;

    private PresenterProvider composeOrderVehicleAndFormTypeFragmentProvider;

    private PresenterProvider composeOrderWeightFragmentProvider;

    private PresenterProvider composeOrderPaymentAddressFragmentProvider;

    private PresenterProvider composeOrderAddressFragmentProvider;

    /**
     * ComposeOrderAddAddressFragment, ComposeOrderAddressFragment,
     * ComposeOrderPaymentAddressFragment, ComposeOrderCompletedAddressFragment and
     * ComposeOrderRearrangeAddressFragment are five separate address-named keys.
     */
    private PresenterProvider composeOrderAddAddressFragmentProvider;

    private PresenterProvider composeOrderRouteOptimizationFragmentProvider;

    private PresenterProvider composeOrderSpaceFragmentProvider;

    private PresenterProvider composeOrderMatterFragmentProvider;

    private PresenterProvider appReportSubmitFragmentProvider;

    private PresenterProvider appReportSuccessFragmentProvider;

    private PresenterProvider appReportFailFragmentProvider;

    /**
     * The three bank card binding keys (flow, explanation and web) are put one after another.
     */
    private PresenterProvider bankCardBindingFlowFragmentProvider;

    private PresenterProvider bankCardBindingExplanationFragmentProvider;

    private PresenterProvider bankCardBindingWebFragmentProvider;

    /**
     * ComposeOrderPaymentFragment is put after the bank card entries, away from most other
     * compose-order blocks; this affects only iteration order.
     */
    private PresenterProvider composeOrderPaymentFragmentProvider;

    private PresenterProvider composeOrderRearrangeAddressFragmentProvider;

    private PresenterProvider courierInstructionsFragmentProvider;

    /**
     * UnauthorizedOrdersFragment and UnauthorizedOrdersV2Fragment are both kept as separate keys,
     * so each class resolves to its own provider.
     */
    private PresenterProvider unauthorizedOrdersFragmentProvider;

    private PresenterProvider unauthorizedOrdersV2FragmentProvider;

    private PresenterProvider paymentMethodSelectFragmentProvider;

    private PresenterProvider paymentMethodsFragmentProvider;

    private PresenterProvider paymentSystemFragmentProvider;

    private PresenterProvider profileEditFragmentProvider;

    /**
     * RearrangeAddressFragment is a different key from ComposeOrderRearrangeAddressFragment, even
     * though both names end the same way.
     */
    private PresenterProvider rearrangeAddressFragmentProvider;

    /**
     * SplashActivity and NewYearSplashActivity each have an entry. The class passed to the lookup
     * decides which provider comes back; the map chooses nothing by itself.
     */
    private PresenterProvider splashActivityProvider;

    /**
     * Last field declared. The method below makes 190 put calls, the same count as the provider
     * fields above, and that count matches the builder's size hint.
     */
    private PresenterProvider newYearSplashActivityProvider;

    // Maps each injectable class to its provider.
    private Map createScreenProviderMap() {
      // builderWithExpectedSize(190) only presizes the builder for the 190 put calls below; a
      // wrong number would change no content. Each key must be unique, because build() throws
      // IllegalArgumentException on a repeated class. Each value must be non-null, because put
      // throws NullPointerException. The map keeps the field values as they are when this runs, so
      // later reassignments do not affect a map already built, and each call builds a new map.
      // Because the return type is raw Map, callers cast keys and values themselves.
      return ImmutableMap.builderWithExpectedSize(190)
          .put(MainActivity.class, mainActivityProvider)
          .put(DetailOrderActivity.class, detailOrderActivityProvider)
          .put(com.zenberel.delivery.client.ui.orders.detailv2.DetailOrderV2Activity.class, detailOrderV2ActivityProvider)
          .put(ServiceActivity.class, serviceActivityProvider)
          .put(ProfileActivity.class, profileActivityProvider)
          .put(PhoneNumberValidationActivity.class, phoneNumberValidationActivityProvider)
          .put(StatisticsActivity.class, statisticsActivityProvider)
          .put(WebViewActivity.class, webViewActivityProvider)
          .put(OnBoardingActivity.class, onBoardingActivityProvider)
          .put(WebProfileActivity.class, webProfileActivityProvider)
          .put(KillingActivity.class, killingActivityProvider)
          .put(RegistrationActivity.class, registrationActivityProvider)
          .put(TopUpBalanceActivity.class, topUpBalanceActivityProvider)
          .put(SelectRegionActivity.class, selectRegionActivityProvider)
          .put(WelcomeActivity.class, welcomeActivityProvider)
          .put(TestUtilsActivity.class, testUtilsActivityProvider)
          .put(PhotoActivity.class, photoActivityProvider)
          .put(PaymentMethodsProfileActivity.class, paymentMethodsProfileActivityProvider)
          .put(ProfileFlowFragment.class, profileFlowFragmentProvider)
          .put(ProfileFragment.class, profileFragmentProvider)
          .put(UnauthorizedProfileFragment.class, unauthorizedProfileFragmentProvider)
          .put(OrderDetailFragment.class, orderDetailFragmentProvider)
          .put(TimePickerFragment.class, timePickerFragmentProvider)
          .put(SameDayTimePickerFragment.class, sameDayTimePickerFragmentProvider)
          .put(RegistrationFlowFragment.class, registrationFlowFragmentProvider)
          .put(PhoneFragment.class, phoneFragmentProvider)
          .put(PhoneNumberValidationFragment.class, phoneNumberValidationFragmentProvider)
          .put(PhoneConfirmationFragment.class, phoneConfirmationFragmentProvider)
          .put(NameFragment.class, nameFragmentProvider)
          .put(PasswordFragment.class, passwordFragmentProvider)
          .put(MigrationRequiredActivity.class, migrationRequiredActivityProvider)
          .put(RequiredUpdateActivity.class, requiredUpdateActivityProvider)
          .put(CaptchaDialogFragment.class, captchaDialogFragmentProvider)
          .put(HostedScreen.class, hostedScreenProvider)
          .put(ReportProblemFragment.class, reportProblemFragmentProvider)
          .put(EmbeddedScreen.class, embeddedScreenProvider)
          .put(DetachedScreen.class, detachedScreenProvider)
          .put(OrderInfoMapFragment.class, orderInfoMapFragmentProvider)
          .put(PhotoViewFragment.class, photoViewFragmentProvider)
          .put(AboutActivity.class, aboutActivityProvider)
          .put(AboutFragment.class, aboutFragmentProvider)
          .put(NotificationCenterActivity.class, notificationCenterActivityProvider)
          .put(ClientNotificationSettingsActivity.class, clientNotificationSettingsActivityProvider)
          .put(AppReportActivity.class, appReportActivityProvider)
          .put(ClientNotificationSettingsFragment.class, clientNotificationSettingsFragmentProvider)
          .put(FirebaseNotificationService.class, firebaseNotificationServiceProvider)
          .put(HuaweiNotificationService.class, huaweiNotificationServiceProvider)
          .put(SmsBroadcastReceiver.class, smsBroadcastReceiverProvider)
          .put(SelectCountryFragment.class, selectCountryFragmentProvider)
          .put(SelectRegionFragment.class, selectRegionFragmentProvider)
          .put(WelcomeScreenFragment.class, welcomeScreenFragmentProvider)
          .put(RestoreSessionFragment.class, restoreSessionFragmentProvider)
          .put(WelcomeBackFragment.class, welcomeBackFragmentProvider)
          .put(RequiredUpdateFragment.class, requiredUpdateFragmentProvider)
          .put(TestUtilsListFragment.class, testUtilsListFragmentProvider)
          .put(TestNotificationFragment.class, testNotificationFragmentProvider)
          .put(OverrideConfigFragment.class, overrideConfigFragmentProvider)
          .put(OverrideValueFragment.class, overrideValueFragmentProvider)
          .put(ApiUrlFragment.class, apiUrlFragmentProvider)
          .put(TestMintsifryFragment.class, testMintsifryFragmentProvider)
          .put(CustomInputLayoutTestFragment.class, customInputLayoutTestFragmentProvider)
          .put(SessionContentProvider.class, sessionContentProviderProvider)
          .put(ComposeOrderActivity.class, composeOrderActivityProvider)
          .put(AddressSelectionActivity.class, addressSelectionActivityProvider)
          .put(ComposeOrderRootFragment.class, composeOrderRootFragmentProvider)
          .put(ComposeOrderTransportAndWeightFragment.class, composeOrderTransportAndWeightFragmentProvider)
          .put(ComposeOrderVehicleTypeFragment.class, composeOrderVehicleTypeFragmentProvider)
          .put(ComposeOrderVehicleAndFormTypeFragment.class, composeOrderVehicleAndFormTypeFragmentProvider)
          .put(ComposeOrderWeightFragment.class, composeOrderWeightFragmentProvider)
          .put(ComposeOrderPaymentAddressFragment.class, composeOrderPaymentAddressFragmentProvider)
          .put(ComposeOrderAddressFragment.class, composeOrderAddressFragmentProvider)
          .put(ComposeOrderAddAddressFragment.class, composeOrderAddAddressFragmentProvider)
          .put(ComposeOrderRouteOptimizationFragment.class, composeOrderRouteOptimizationFragmentProvider)
          .put(ComposeOrderSpaceFragment.class, composeOrderSpaceFragmentProvider)
          .put(ComposeOrderMatterFragment.class, composeOrderMatterFragmentProvider)
          .put(ComposeOrderInsuranceFragment.class, composeOrderInsuranceFragmentProvider)
          .put(ComposeOrderInsuranceFragmentV2.class, composeOrderInsuranceFragmentV2Provider)
          .put(ComposeOrderFixedInsuranceFragment.class, composeOrderFixedInsuranceFragmentProvider)
          .put(ComposeOrderFormTypeFragment.class, composeOrderFormTypeFragmentProvider)
          .put(ComposeOrderConfirmationFragment.class, composeOrderConfirmationFragmentProvider)
          .put(ComposeOrderCargoDimensionsFragment.class, composeOrderCargoDimensionsFragmentProvider)
          .put(ComposeOrderPromoCodeFragment.class, composeOrderPromoCodeFragmentProvider)
          .put(ComposeOrderClientPhoneFragment.class, composeOrderClientPhoneFragmentProvider)
          .put(ComposeOrderSwitchFragment.class, composeOrderSwitchFragmentProvider)
          .put(ComposeOrderFormTypeUnavailableFragment.class, composeOrderFormTypeUnavailableFragmentProvider)
          .put(StorageHolder.class, storageHolderProvider)
          .put(ComposeOrderSubtitleFragment.class, composeOrderSubtitleFragmentProvider)
          .put(ComposeOrderTitleFragment.class, composeOrderTitleFragmentProvider)
          .put(ServiceAvailabilityInfoFragment.class, serviceAvailabilityInfoFragmentProvider)
          .put(OneDeliveryAddressMessageFragment.class, oneDeliveryAddressMessageFragmentProvider)
          .put(ComposeOrderCompletedAddressFragment.class, composeOrderCompletedAddressFragmentProvider)
          .put(MapWrapperFragment.class, mapWrapperFragmentProvider)
          .put(SurveyFragment.class, surveyFragmentProvider)
          .put(RegistrationSurveyFragment.class, registrationSurveyFragmentProvider)
          .put(StandaloneSurveyFragment.class, standaloneSurveyFragmentProvider)
          .put(StandaloneSurveyActivity.class, standaloneSurveyActivityProvider)
          .put(OnboardingSurveyActivity.class, onboardingSurveyActivityProvider)
          .put(OptimizeRouteProgressDialogFragment.class, optimizeRouteProgressDialogFragmentProvider)
          .put(PaymentMethodsProfileFlowFragment.class, paymentMethodsProfileFlowFragmentProvider)
          .put(WebViewFragment2.class, webViewFragment2Provider)
          .put(WebViewFragment.class, webViewFragmentProvider)
          .put(PaymentMethodsProfileFragment.class, paymentMethodsProfileFragmentProvider)
          .put(LocationPermissionFragment.class, locationPermissionFragmentProvider)
          .put(NotificationPermissionFragment.class, notificationPermissionFragmentProvider)
          .put(StatisticsFragment.class, statisticsFragmentProvider)
          .put(OrderNotificationFragment.class, orderNotificationFragmentProvider)
          .put(RateOrderFragment.class, rateOrderFragmentProvider)
          .put(DeliveryTypeSelectorFragment.class, deliveryTypeSelectorFragmentProvider)
          .put(TrucksErrorFragment.class, trucksErrorFragmentProvider)
          .put(ResetPasswordFragment.class, resetPasswordFragmentProvider)
          .put(TrivialFlowFragment.class, trivialFlowFragmentProvider)
          .put(GeoLinkAddressFragment.class, geoLinkAddressFragmentProvider)
          .put(AddressTypeFragment.class, addressTypeFragmentProvider)
          .put(DeliveryTypeFragment.class, deliveryTypeFragmentProvider)
          .put(SelfAddGstinFragment.class, selfAddGstinFragmentProvider)
          .put(AddressSelectionFragment.class, addressSelectionFragmentProvider)
          .put(AppReportFlowFragment.class, appReportFlowFragmentProvider)
          .put(AppReportFragment.class, appReportFragmentProvider)
          .put(AppReportSubmitFragment.class, appReportSubmitFragmentProvider)
          .put(AppReportSuccessFragment.class, appReportSuccessFragmentProvider)
          .put(AppReportFailFragment.class, appReportFailFragmentProvider)
          .put(BankCardBindingFlowFragment.class, bankCardBindingFlowFragmentProvider)
          .put(BankCardBindingExplanationFragment.class, bankCardBindingExplanationFragmentProvider)
          .put(BankCardBindingWebFragment.class, bankCardBindingWebFragmentProvider)
          .put(ComposeOrderPaymentFragment.class, composeOrderPaymentFragmentProvider)
          .put(ComposeOrderRearrangeAddressFragment.class, composeOrderRearrangeAddressFragmentProvider)
          .put(CourierInstructionsFragment.class, courierInstructionsFragmentProvider)
          .put(DeleteAccountFlowFragment.class, deleteAccountFlowFragmentProvider)
          .put(DeleteAccountActivity.class, deleteAccountActivityProvider)
          .put(DetailOrderFlowV2Fragment.class, detailOrderFlowV2FragmentProvider)
          .put(DetailOrderMapV2FlowFragment.class, detailOrderMapV2FlowFragmentProvider)
          .put(DetailOrderV2Fragment.class, detailOrderV2FragmentProvider)
          .put(OrderMessagesV2FlowFragment.class, orderMessagesV2FlowFragmentProvider)
          .put(DetailOrderLegendV2Fragment.class, detailOrderLegendV2FragmentProvider)
          .put(FullscreenDetailOrderV2FlowFragment.class, fullscreenDetailOrderV2FlowFragmentProvider)
          .put(DetailOrderErrorV2Fragment.class, detailOrderErrorV2FragmentProvider)
          .put(DetailRecipientPointFlowFragment.class, detailRecipientPointFlowFragmentProvider)
          .put(DetailRecipientPointMapFlowFragment.class, detailRecipientPointMapFlowFragmentProvider)
          .put(DetailRecipientPointFragment.class, detailRecipientPointFragmentProvider)
          .put(DetailRecipientPointLegendFragment.class, detailRecipientPointLegendFragmentProvider)
          .put(FullscreenDetailRecipientPointFlowFragment.class, fullscreenDetailRecipientPointFlowFragmentProvider)
          .put(DetailRecipientPointErrorFragment.class, detailRecipientPointErrorFragmentProvider)
          .put(DetailRecipientPointActivity.class, detailRecipientPointActivityProvider)
          .put(LoginFlowFragment.class, loginFlowFragmentProvider)
          .put(LoginFragment.class, loginFragmentProvider)
          .put(LoginPersonFragment.class, loginPersonFragmentProvider)
          .put(LoginStoreFragment.class, loginStoreFragmentProvider)
          .put(RestorePersonPasswordFlowFragment.class, restorePersonPasswordFlowFragmentProvider)
          .put(PhonePromptFragment.class, phonePromptFragmentProvider)
          .put(SmsCodePromptFragment.class, smsCodePromptFragmentProvider)
          .put(NewPasswordPromptFragment.class, newPasswordPromptFragmentProvider)
          .put(EmailPromptFragment.class, emailPromptFragmentProvider)
          .put(LoginActivity.class, loginActivityProvider)
          .put(MaintenanceFragment.class, maintenanceFragmentProvider)
          .put(MigrationPopupFragment.class, migrationPopupFragmentProvider)
          .put(NotificationCenterFragment.class, notificationCenterFragmentProvider)
          .put(NotificationCenterPageFragment.class, notificationCenterPageFragmentProvider)
          .put(NotificationDetailsFragment.class, notificationDetailsFragmentProvider)
          .put(NpsSurveyFragment.class, npsSurveyFragmentProvider)
          .put(OnBoardingFragment.class, onBoardingFragmentProvider)
          .put(OnboardingSurveyFlowFragment.class, onboardingSurveyFlowFragmentProvider)
          .put(OnboardingSurveyFragment.class, onboardingSurveyFragmentProvider)
          .put(OnboardingIntroFragment.class, onboardingIntroFragmentProvider)
          .put(OnboardingOutroFragment.class, onboardingOutroFragmentProvider)
          .put(OrderCancelFragment.class, orderCancelFragmentProvider)
          .put(OrdersListFlowFragment.class, ordersListFlowFragmentProvider)
          .put(OrdersListFragment.class, ordersListFragmentProvider)
          .put(OrdersPageFragment.class, ordersPageFragmentProvider)
          .put(OrderMenuFragment.class, orderMenuFragmentProvider)
          .put(RecipientPointsPageFragment.class, recipientPointsPageFragmentProvider)
          .put(UnauthorizedOrdersFragment.class, unauthorizedOrdersFragmentProvider)
          .put(UnauthorizedOrdersV2Fragment.class, unauthorizedOrdersV2FragmentProvider)
          .put(PaymentMethodSelectFragment.class, paymentMethodSelectFragmentProvider)
          .put(PaymentMethodsFragment.class, paymentMethodsFragmentProvider)
          .put(PaymentSystemFragment.class, paymentSystemFragmentProvider)
          .put(ProfileEditFragment.class, profileEditFragmentProvider)
          .put(RearrangeAddressFragment.class, rearrangeAddressFragmentProvider)
          .put(SplashActivity.class, splashActivityProvider)
          .put(NewYearSplashActivity.class, newYearSplashActivityProvider)
          .put(SyveViaFragment.class, syveViaFragmentProvider)
          .put(SyveViaPageFragment.class, syveViaPageFragmentProvider)
          .put(TopUpBalanceFlowFragment.class, topUpBalanceFlowFragmentProvider)
          .put(TopUpAmountFragment.class, topUpAmountFragmentProvider)
          .put(TopUpEmailFragment.class, topUpEmailFragmentProvider)
          .put(TopUpWebPaymentFragment.class, topUpWebPaymentFragmentProvider)
          .put(AddressesFragment.class, addressesFragmentProvider)
          .put(TrivialBottomPanelFlowFragment.class, trivialBottomPanelFlowFragmentProvider)
          .put(VolumeDiscountFragment.class, volumeDiscountFragmentProvider)
          .put(WhiteLabelSignatureFragment.class, whiteLabelSignatureFragmentProvider)
          .put(WhiteLabelPromotionFragment.class, whiteLabelPromotionFragmentProvider)
          .build();
    }
  }
}

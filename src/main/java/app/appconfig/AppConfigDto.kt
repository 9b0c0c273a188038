/*
 * Holds the app-config response as Gson fills it from the JSON keys named in each SerializedName.
 * Every property is nullable and starts as null, so a key the server omits stays null instead of
 * failing the parse. toAppConfig in the mappings file turns this object into AppServerConfig,
 * picking a fallback for most missing values but throwing for a few it treats as required. Amounts
 * arrive as strings and are parsed there.
 */
package app.appconfig

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

class AppConfigDto : ApiResponse() {

    /**
     * Kept as text; the mapping wraps it in Money only when present, otherwise the mapped value is
     * null.
     */
    @SerializedName("min_balance_amount_for_creating_buyout")
    val minBalanceAmountForCreatingBuyout: String? = null

    @SerializedName("is_order_point_apartment_number_required")
    val orderPointApartmentNumberRequired: Boolean? = null

    /**
     * A missing value becomes 0 in the mapped config.
     */
    @SerializedName("client_orders_manual_refresh_interval_milliseconds")
    val clientOrdersManualRefreshIntervalMilliseconds: Long? = null

    @SerializedName("is_api_based_direct_geocoding_enabled")
    val apiBasedDirectGeocodingEnabled: Boolean? = null

    /**
     * The mapping reads numberLettersToStartGeoSuggest from this block and uses 4 when the block
     * or the value is absent.
     */
    @SerializedName("geo_service_suggestion_settings")
    val geoServiceSuggestionSettings: GeoServiceSuggestionSettingsDto? = null

    /**
     * A missing value becomes 600 in the mapped config.
     */
    @SerializedName("min_time_between_client_add_device_token_seconds")
    val minTimeBetweenClientAddDeviceTokenSeconds: Long? = null

    @SerializedName("eula_url")
    val eulaUrl: String? = null

    @SerializedName("trucks_terms_and_conditions_url")
    val trucksTermsAndConditionsUrl: String? = null

    @SerializedName("privacy_policy_url")
    val privacyPolicyUrl: String? = null

    /**
     * Parsed with toBigDecimal, so a non-numeric string throws; when absent the country default is
     * used, and that result also backs the contactless limit.
     */
    @SerializedName("max_insurance_amount")
    val maxInsuranceAmount: String? = null

    /**
     * Labels that MoneyOperation.fromLabel can't resolve are dropped; an absent list maps to a
     * single NO_OPERATION entry.
     */
    @SerializedName("allowed_point_money_operation_types")
    val allowedPointMoneyOperationTypes: List<String>? = null

    @SerializedName("payment_methods")
    val paymentMethods: List<PaymentMethodDto>? = null

    @SerializedName("default_payment_method")
    val defaultPaymentMethod: String? = null

    @SerializedName("is_order_creation_allowed")
    val orderCreationAllowed: Boolean? = null

    @SerializedName("is_order_store_to_go_enabled")
    val orderStoreToGoEnabled: Boolean? = null

    /**
     * Required: the mapping force-unwraps it, so a response without it throws
     * NullPointerException.
     */
    @SerializedName("current_region_id")
    val currentRegionId: Int? = null

    @SerializedName("app_min_version")
    val appMinVersion: String? = null

    @SerializedName("required_app_version")
    val requiredAppVersion: String? = null

    @SerializedName("suggested_app_version")
    val suggestedAppVersion: SuggestedAppVersionDto? = null

    @SerializedName("is_buyout_allowed")
    val buyoutAllowed: Boolean? = null

    @SerializedName("top_up_balance_providers")
    val topUpBalanceProviders: List<TopUpBalanceProviderDto>? = null

    @SerializedName("order_payment_providers")
    val orderPaymentProviders: List<OrderPaymentProviderDto>? = null

    /**
     * Required together with its doorToDoorPrices list; both are force-unwrapped during mapping.
     */
    @SerializedName("current_tariff")
    val currentTariff: TariffDto? = null

    @SerializedName("sameday")
    val sameday: SameDayDto? = null

    @SerializedName("is_asap_form_thermal_box_checkbox_enabled")
    val asapFormThermalBoxCheckboxEnabled: Boolean? = null

    @SerializedName("sender_name_for_recipients_max_string_length")
    val senderNameForRecipientsMaxStringLength: Int? = null

    @SerializedName("is_show_flag_send_me_sms")
    val showFlagSendMeSms: Boolean? = null

    @SerializedName("default_value_flag_send_me_sms")
    val defaultValueFlagSendMeSms: Boolean? = null

    @SerializedName("is_show_flag_send_sms_to_recipient")
    val showFlagSendSmsToRecipient: Boolean? = null

    @SerializedName("default_value_flag_send_sms_to_recipient")
    val defaultValueFlagSendSmsToRecipient: Boolean? = null

    @SerializedName("max_point_taking_amount")
    val maxPointTakingAmount: String? = null

    @SerializedName("is_bank_card_required_for_client_buyout")
    val bankCardRequiredForClientBuyout: Boolean? = null

    @SerializedName("nps_survey")
    val npsSurvey: NpsSurveyDto? = null

    @SerializedName("is_api_based_reverse_geocoding_enabled")
    val apiBasedReverseGeocodingEnabled: Boolean? = null
}

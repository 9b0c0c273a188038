/*
 * Turns a flat map of named string settings into typed properties with defaults for one country.
 * The secondary constructor builds that map from a list of AppClientConfigEntry, which is how
 * AppClientConfigNetworkResource.loadData creates it. Every property is a getter that looks up its
 * key on each read and parses the raw string. When the key is absent or the value does not parse,
 * it falls back to a fixed or country-based default. Booleans go through getBooleanOrDefault and
 * many integers through getIntOrDefault, while lists, URIs, durations and enums are parsed inline
 * in their own getters.
 */
package ru.mibetec.model.appconfig.client.local

import android.net.Uri
import org.joda.time.Duration
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.ApiType
import ru.mibetec.base.model.order.OrderFormType

/**
 * Stores only the country and the raw map, and nothing parsed is kept. Two instances with equal
 * country and entries are therefore equal, and each property read repeats its lookup and parse.
 */
data class AppClientConfig(
    val country: Country,
    val entries: Map<String, String>,
) {
    /**
     * Returns default only when the key is absent. A present value counts as true only if it is
     * exactly "true", so "TRUE", "1" or "yes" all read as false, not as the default.
     */
    private fun getBooleanOrDefault(key: String, default: Boolean): Boolean {
        return entries[key]?.let { it == "true" } ?: default
    }

    /**
     * Falls back to default when the key is absent or toIntOrNull rejects the text. For example
     * "6" gives 6, while " 6", "6.0" or "3000000000" (beyond Int range) all give default.
     */
    private fun getIntOrDefault(key: String, default: Int): Int {
        return entries[key]?.toIntOrNull() ?: default
    }

    /**
     * Collects the list into the map with associate, so when a key repeats the later entry wins:
     * entries a=1 then a=2 give a map holding a=2.
     */
    constructor(country: Country, entries: List<AppClientConfigEntry>) : this(
        country,
        entries.associate { it.key to it.value }
    )

    /**
     * Gives GEO when the key is missing, because the default is true. Any present value other than
     * exactly "true" selects MAIN.
     */
    val apiType: ApiType
        get() = when (getBooleanOrDefault("is_geo_service_enabled", true)) {
            true -> ApiType.GEO
            false -> ApiType.MAIN
        }

    /**
     * Enabled when the key is absent, since the default is true; any present value other than
     * exactly "true" disables it.
     */
    val isSelectPhoneFromContractEnabled: Boolean
        get() = getBooleanOrDefault("is_select_phone_from_contract_enabled", true)

    // example: "is_contactless_delivery_enabled" to "true"
    val isContactlessDeliveryEnabled: Boolean
        get() = getBooleanOrDefault("is_contactless_delivery_enabled", false)

    // example: "is_valentine_mode_enabled" to "true"
    val isValentineModeEnabled: Boolean
        get() = getBooleanOrDefault("is_valentine_mode_enabled", false)

    // example: "valentine_mode_start_day" to "5"
    val valentineModeStartDay: Int
        get() = entries["valentine_mode_start_day"]?.toIntOrNull() ?: 5

    // example: "valentine_mode_start_month" to "2"
    val valentineModeStartMonth: Int
        get() = entries["valentine_mode_start_month"]?.toIntOrNull() ?: 2

    // example: "valentine_mode_end_day" to "15"
    val valentineModeEndDay: Int
        get() = entries["valentine_mode_end_day"]?.toIntOrNull() ?: 15

    // example: "valentine_mode_end_month" to "2"
    val valentineModeEndMonth: Int
        get() = entries["valentine_mode_end_month"]?.toIntOrNull() ?: 2

    /**
     * A present key is returned as is, with no URL check. Otherwise the fixed image path is
     * appended to the country's baseServiceUrl, so each country gets its own default.
     */
    val successfulRegistrationPopupImageUrl: String
        get() = entries["successful_registration_popup_image_url"]
            ?: "${country.baseServiceUrl}/data/img/registration-popup-greetings.png"

    /**
     * Same rule as successfulRegistrationPopupImageUrl: the stored value wins when present, else a
     * fixed path under the country's baseServiceUrl.
     */
    val orderCreationDisabledPopupImageUrl: String
        get() = entries["order_creation_disabled_popup_image_url"]
            ?: "${country.baseServiceUrl}/data/img/order-creation-disabled.png"

    // example: "is_nps_survey_enabled" to "true"
    val isNpsSurveyEnabled: Boolean
        get() = getBooleanOrDefault("is_nps_survey_enabled", false)

    // example: "should_show_registration_step_progress" to "true"
    val shouldShowRegistrationStepProgress: Boolean
        get() = getBooleanOrDefault("should_show_registration_step_progress", false)

    // example: "insurance_by_template" to "true"
    val insuranceByTemplate: Boolean
        get() = getBooleanOrDefault("insurance_by_template", true)

    // example: "topup_discount_value" to "100"
    val topupDiscountValue: Int?
        get() = entries["topup_discount_value"]?.toIntOrNull()

    // example: "topup_discount_link" to "/link?2uEU"
    val topupDiscountLink: String
        get() = entries["topup_discount_link"].orEmpty()

    // example: "is_top_up_balance_enabled" to "true"
    val isTopUpBalanceEnabled: Boolean
        get() = getBooleanOrDefault("is_top_up_balance_enabled", false)

    /**
     * Splits on "\n" only, without trimming or dropping empty parts, so "A\nB\n" gives ["A", "B",
     * ""] and "A\r\nB" keeps the "\r". An absent key gives an empty list.
     */
    val topUpBalanceDeepLinks: List<String>
        get() = when (val stringToParse = entries["top_up_balance_deep_links"]) {
            // example: "top_up_balance_deep_links" to "deep link A\ndeep link B"
            null -> emptyList()
            else -> stringToParse.split("\n")
        }

    // example: "shouldHideTrucks" to "true"
    val shouldHideTrucks: Boolean
        get() = getBooleanOrDefault("shouldHideTrucks", false)

    /**
     * Off unless "should_use_place_id_geocoding" is present and exactly "true".
     */
    val shouldUsePlaceIdGeocoding: Boolean
        get() = getBooleanOrDefault("should_use_place_id_geocoding", false)

    // example: "verification_code_length" to "6"
    val verificationCodeLength: Int
        get() = getIntOrDefault("verification_code_length", 4)

    // example: "payment_system_excluded_form_types" to "standardd,sameday"
    val paymentSystemExcludedFormTypes: List<OrderFormType>
        get() = entries["payment_system_excluded_form_types"]
            ?.takeIf { it.isNotBlank() }
            ?.split(",")
            ?.mapNotNull { OrderFormType.fromLabel(it.trim()) }
            ?: emptyList()

    // example: "is_in_app_review_enabled" to "true"
    val isInAppReviewEnabled: Boolean
        get() = getBooleanOrDefault("is_in_app_review_enabled", false)

    // example: "in_app_review_min_rating" to "5"
    val inAppReviewMinRating: Int
        get() = getIntOrDefault("in_app_review_min_rating", 5)

    // example: "in_app_review_display_gap_days" to "60"
    val inAppReviewDisplayGapDays: Int
        get() = getIntOrDefault("in_app_review_display_gap_days", 60)

    /**
     * The raw value, or null when the key is absent. Unlike the image URLs above it has no
     * fallback, so callers must handle null.
     */
    val referralProgramUrl: String?
        get() = entries["referral_program_url"]

    // example: "should_show_whatsapp_contact" to "true"
    val shouldShowWhatsappContact: Boolean
        get() = getBooleanOrDefault("should_show_whatsapp_contact", true)

    /**
     * Falls back to a fixed address when the key is absent. A present value replaces it unchecked.
     */
    val borzoConnectRegisterUrl: String
        get() = entries["borzo_connect_register_url"]
            ?: "https://www.partners.example/#registration"

    /**
     * Same fallback rule as borzoConnectRegisterUrl, with its own fixed address.
     */
    val borzoConnectUrl: String
        get() = entries["borzo_connect_url"]
            ?: "https://www.partners.example/"

    // example: "is_chat_support_enabled" to "true"
    val isChatSupportEnabled: Boolean
        get() = getBooleanOrDefault("is_chat_support_enabled", true)

    // example: "should_show_sender_name_for_recipients" to "true"
    val shouldShowSenderNameForRecipients: Boolean
        get() = getBooleanOrDefault("should_show_sender_name_for_recipients", false)

    // example: "map_engine" to "yandex"
    val mapEngine: MapEngine
        get() = entries["map_engine"]
            ?.let { entryValue -> MapEngine.values().find { it.toString().equals(entryValue, true) } }
            ?: MapEngine.GOOGLE

    // example: "is_donations_enabled" to "true"
    val isDonationsEnabled: Boolean
        get() = getBooleanOrDefault("is_donations_enabled", false)

    // example: "is_new_card_watch_enabled" to "true"
    val isNewCardWatchEnabled: Boolean
        get() = getBooleanOrDefault("is_new_card_watch_enabled", false)

    // example: "card_polling_interval_millis" to "2000"
    // example: "card_polling_initial_delay_millis" to "500"
    val cardPollingConfig: CardPollingConfig
        get() {
            // Reads whole milliseconds as a Long, so "500" gives 500 ms. An absent or non-numeric
            // value such as "0.5s" gives 600 ms instead.
            val delay = entries["card_polling_initial_delay_millis"]?.toLongOrNull()
                ?.let { Duration.millis(it) }
                ?: Duration.millis(600)
            // Falls back to 3 seconds on its own, so a config that sets only the delay key still
            // gets the default interval.
            val interval = entries["card_polling_interval_millis"]?.toLongOrNull()
                ?.let { Duration.millis(it) }
                ?: Duration.standardSeconds(3)
            // A new object is built on each read and carries only these two durations. Whether
            // polling runs at all is read separately from isCardPollingEnabled.
            return CardPollingConfig(
                delay = delay,
                interval = interval
            )
        }

    /**
     * example: "card_polling_enabled" to "true"
     */
    val isCardPollingEnabled: Boolean
        get() = getBooleanOrDefault("card_polling_enabled", false)

    /**
     * example: "promo_popup_display_count" to "5"
     */
    val promoPopupDisplayCount: Int
        get() = getIntOrDefault("promo_popup_display_count", 2)

    /**
     * example: "promo_popup_gap_days" to "30"
     */
    val promoPopupGapDays: Int
        get() = getIntOrDefault("promo_popup_gap_days", 7)

    /**
     * example: "is_maestra_sdk_enabled" to "true"
     */
    val isMaestraSdkEnabled: Boolean
        get() = getBooleanOrDefault("is_maestra_sdk_enabled", false)

    /**
     * How long an accepted push token is not sent again; example: "token_resend_interval_seconds" to "86400"
     */
    val tokenResendIntervalSeconds: Int
        get() = getIntOrDefault("token_resend_interval_seconds", 86400)

    /**
     * example: "is_order_form_enabled" to "true"
     */
    val isOrderFormEnabled: Boolean
        get() = getBooleanOrDefault("is_order_form_enabled", false)

    /**
     * example: "is_final_price_enabled" to "true"
     */
    val isFinalPriceEnabled: Boolean
        get() = getBooleanOrDefault("is_final_price_enabled", false)

    /**
     * example: "is_display_verify_rider_text_enabled" to "false"
     */
    val isDisplayVerifyRiderTextEnabled: Boolean
        get() = getBooleanOrDefault("is_display_verify_rider_text_enabled", country == Country.IN)

    // example: "fake_discount_percentage" to "50"
    val fakeDiscountPercentage: Double
        get() = entries["fake_discount_percentage"]?.toDoubleOrNull() ?: 0.0

    /**
     * example: "is_photo_minification_enabled" to "true"
     */
    val isPhotoMinificationEnabled: Boolean
        get() = getBooleanOrDefault("is_photo_minification_enabled", true)

    /**
     * The raw value, or null when the key is absent; there is no parsing and no fallback.
     */
    val subscriptionPlanUrl: String?
        get() = entries["subscription_plan_url"]

    /**
     * example: "asap_disable_in_regions" to "123,456"
     */
    val asapDisableInRegions: List<Long>
        get() = runCatching {
            // Splits on commas, trims each part and skips parts that are not Long numbers, so
            // "123, abc ,456" gives [123, 456]. Blank or absent values give an empty list, and
            // runCatching also turns any thrown exception into an empty list.
            entries["asap_disable_in_regions"]
                ?.takeIf { it.isNotBlank() }
                ?.split(',')
                ?.mapNotNull { it.trim().toLongOrNull() }
                ?: emptyList()
        }.getOrDefault(emptyList())

    /**
     * example: "standart_disable_in_regions" to "123,456"
     */
    val standardDisableInRegions: List<Long>
        get() = runCatching {
            // Reads the key spelled "standart_disable_in_regions", so a config must use this exact
            // spelling. The value is parsed the same way as in asapDisableInRegions, and "7,x"
            // gives [7].
            entries["standart_disable_in_regions"]
                ?.takeIf { it.isNotBlank() }
                ?.split(',')
                ?.mapNotNull { it.trim().toLongOrNull() }
                ?: emptyList()
        }.getOrDefault(emptyList())

    /**
     * example: "should_show_asap_eta" to "true"
     */
    val shouldShowAsapEta: Boolean
        get() = getBooleanOrDefault("should_show_asap_eta", true)

    /**
     * example: "is_notification_center_enabled" to "true"
     */
    val isNotificationCenterEnabled: Boolean
        get() = getBooleanOrDefault("is_notification_center_enabled", false)

    /**
     * example: "is_notifications_enabled" to "true"
     */
    val isNotificationsEnabled: Boolean
        get() = getBooleanOrDefault("is_notifications_enabled", true)

    /**
     * example: "should_show_compare_tariffs" to "true"
     */
    val shouldShowCompareTariffs: Boolean
        get() = getBooleanOrDefault("should_show_compare_tariffs", true)

    /**
     * example: "should_show_numbers_in_chat_badge_instead_spaces" to "true"
     */
    val shouldShowNumbersInChatBadgeInsteadSpaces: Boolean
        get() = getBooleanOrDefault("should_show_numbers_in_chat_badge_instead_spaces", true)

    /**
     * example: "should_hide_intercom_msg_registration_and_login" to "true"
     */
    val shouldHideIntercomMsgRegistrationAndLogin: Boolean
        get() = getBooleanOrDefault("should_hide_intercom_msg_registration_and_login", true)

    /**
     * example: "should_hide_intercom_msg_create_order" to "true"
     */
    val shouldHideIntercomMsgCreateOrder: Boolean
        get() = getBooleanOrDefault("should_hide_intercom_msg_create_order", true)

    /**
     * example: "should_hide_intercom_msg_order_details" to "true"
     */
    val shouldHideIntercomMsgOrderDetails: Boolean
        get() = getBooleanOrDefault("should_hide_intercom_msg_order_details", true)

    /**
     * example: "is_march_8_mode_enabled" to "true"
     */
    val isMarch8ModeEnabled: Boolean
        get() = getBooleanOrDefault("is_march_8_mode_enabled", false)

    /**
     * example: "login_password_min_length" to "3"
     */
    val loginPasswordMinLength: Int
        get() = getIntOrDefault("login_password_min_length", 1)

    /**
     * example: "is_diwali_mode_enabled" to "true"
     */
    val isDiwaliModeEnabled: Boolean
        get() = getBooleanOrDefault("is_diwali_mode_enabled", country == Country.IN)

    /**
     * example: "diwali_mode_start_day" to "27"
     */
    val diwaliModeStartDay: Int
        get() = entries["diwali_mode_start_day"]?.toIntOrNull() ?: 1

    /**
     * example: "diwali_mode_start_month" to "10"
     */
    val diwaliModeStartMonth: Int
        get() = entries["diwali_mode_start_month"]?.toIntOrNull() ?: 11

    /**
     * example: "diwali_mode_end_day" to "30"
     */
    val diwaliModeEndDay: Int
        get() = entries["diwali_mode_end_day"]?.toIntOrNull() ?: 13

    /**
     * example: "diwali_mode_end_month" to "11"
     */
    val diwaliModeEndMonth: Int
        get() = entries["diwali_mode_end_month"]?.toIntOrNull() ?: 11

    /**
     * example: "is_new_year_mode_enabled" to "true"
     */
    val isNewYearModeEnabled: Boolean
        get() = getBooleanOrDefault("is_new_year_mode_enabled", true)

    /**
     * example: "is_survey_enabled_in_registration" to "true"
     */
    val isSurveyEnabledInRegistration: Boolean
        get() = getBooleanOrDefault("is_survey_enabled_in_registration", true)

    /**
     * example: "is_survey_enabled_in_order_details" to "true"
     */
    val isSurveyEnabledInOrderDetails: Boolean
        get() = getBooleanOrDefault("is_survey_enabled_in_order_details", true)

    /**
     * example: "new_year_mode_start_day" to "27"
     */
    val newYearModeStartDay: Int
        get() = entries["new_year_mode_start_day"]?.toIntOrNull() ?: 20

    /**
     * example: "new_year_mode_start_month" to "10"
     */
    val newYearModeStartMonth: Int
        get() = entries["new_year_mode_start_month"]?.toIntOrNull() ?: 12

    /**
     * example: "new_year_mode_end_day" to "30"
     */
    val newYearModeEndDay: Int
        get() = entries["new_year_mode_end_day"]?.toIntOrNull() ?: 7

    /**
     * example: "new_year_mode_end_month" to "11"
     */
    val newYearModeEndMonth: Int
        get() = entries["new_year_mode_end_month"]?.toIntOrNull() ?: 1

    /**
     * example: "march_8_mode_start_day" to "24"
     */
    val march8ModeStartDay: Int
        get() = entries["march_8_mode_start_day"]?.toIntOrNull() ?: 28

    /**
     * example: "march_8_mode_start_month" to "01"
     */
    val march8ModeStartMonth: Int
        get() = entries["march_8_mode_start_month"]?.toIntOrNull() ?: 2

    /**
     * example: "march_8_mode_end_day" to "29"
     */
    val march8ModeEndDay: Int
        get() = entries["march_8_mode_end_day"]?.toIntOrNull() ?: 9

    /**
     * example: "march_8_mode_end_month" to "02"
     */
    val march8ModeEndMonth: Int
        get() = entries["march_8_mode_end_month"]?.toIntOrNull() ?: 3

    /**
     * example: "is_gstin_enabled" to "true"
     */
    val isGstinEnabled: Boolean
        get() = getBooleanOrDefault("is_gstin_enabled", false)

    /**
     * example: "is_middle_name_enabled_in_profile_edit" to "true"
     */
    val isMiddleNameEnabledInProfileEdit: Boolean
        get() = getBooleanOrDefault("is_middle_name_enabled_in_profile_edit", country != Country.MX)

    /**
     * example: "is_borzo_connect_menu_enabled" to "true"
     */
    val isBorzoConnectMenuEnabled: Boolean
        get() = getBooleanOrDefault("is_borzo_connect_menu_enabled", false)

    /**
     * example: "should_send_address_suggestion_events" to "true"
     */
    val shouldSendAddressSuggestionEvents: Boolean
        get() = getBooleanOrDefault("should_send_address_suggestion_events", false)

    /**
     * example: "auto_rickshaw_in_asap_form_enabled" to "true"
     */
    val isAutoRickshawInAsapFormEnabled: Boolean
        get() = getBooleanOrDefault("auto_rickshaw_in_asap_form_enabled", false)

    /**
     * example: "is_oversized_item_check_enabled_standard" to "true"
     */
    val isOversizedItemCheckEnabledStandard: Boolean
        get() = getBooleanOrDefault("is_oversized_item_check_enabled_standard", false)

    /**
     * example: "is_oversized_item_check_enabled_asap" to "true"
     */
    val isOversizedItemCheckEnabledAsap: Boolean
        get() = getBooleanOrDefault("is_oversized_item_check_enabled_asap", false)

    /**
     * example: "is_oversized_item_check_enabled_sameday" to "true"
     */
    val isOversizedItemCheckEnabledSameday: Boolean
        get() = getBooleanOrDefault("is_oversized_item_check_enabled_sameday", false)

    /**
     * example: "topup_discount_enabled" to "true"
     */
    val isTopupDiscountEnabled: Boolean
        get() = getBooleanOrDefault("topup_discount_enabled", false)

    /**
     * example: "topup_value_for_discount" to "500"
     */
    val topupValueForDiscount: Int?
        get() = entries["topup_value_for_discount"]?.toIntOrNull()

    /**
     * A present, non-blank value goes to Uri.parse. Any exception thrown while parsing is caught
     * and yields null rather than reaching the caller.
     */
    val donationForSyriaUrl: Uri?
        get() {
            // takeIf drops absent keys and whitespace-only values such as "  ", so these give null
            // without calling Uri.parse.
            val urlString = entries["donation_for_syria_url"]
                ?.takeIf { it.isNotBlank() }
            return if (urlString != null) {
                try {
                    Uri.parse(urlString)
                } catch (_: Exception) {
                    null
                }
            } else {
                null
            }
        }

    /**
     * Same rules as donationForSyriaUrl, applied to the donation_for_turkey_url key.
     */
    val donationForTurkeyUrl: Uri?
        get() {
            val urlString = entries["donation_for_turkey_url"]
                ?.takeIf { it.isNotBlank() }
            return if (urlString != null) {
                try {
                    Uri.parse(urlString)
                } catch (_: Exception) {
                    null
                }
            } else {
                null
            }
        }

    /**
     * example: "last_address_for_payment_for_trucks_enabled" to "true"
     */
    val isLastAddressForPaymentForTrucksEnabled: Boolean
        get() = getBooleanOrDefault("last_address_for_payment_for_trucks_enabled", false)

    /**
     * example: "default_payment_upi_for_trucks_enabled" to "true"
     */
    val isDefaultPaymentUpiForTrucksEnabled: Boolean
        get() = getBooleanOrDefault("default_payment_upi_for_trucks_enabled", false)

    /**
     * example: "is_cod_enabled" to "true"
     */
    val isCodEnabled: Boolean
        get() = getBooleanOrDefault("is_cod_enabled", false)

    /**
     * Whether the recipient can call the courier from the app.
     * example: "is_call_enabled" to "true"
     */
    val isCallEnabled: Boolean
        get() = getBooleanOrDefault("is_call_enabled", true)
}

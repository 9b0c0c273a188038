/*
 * Holds the body of an order-compose request as Gson-mapped fields, each written under the
 * snake_case key in its @SerializedName rather than under the Kotlin property name. Every property
 * is private and nullable, so values are set only through the constructor, which
 * ComposeOrderRequestMapper.createComposeOrderRequest fills from settings and order data. A null
 * field means the mapper resolved no value, for example when a settings gate turns the option off.
 */
package app.brivavan

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.utils.SinceVersion

/**
 * Property names and JSON keys differ in places, such as addresses under "points" and
 * paymentMethodAlternative under "client_payment_type"; the key is what goes on the wire.
 * paymentMethodAlternative is the only field with a default, and the mapper leaves it at null.
 */
data class ComposeOrderRequest(
    @SerializedName("order_form_filling_id") private val fillingId: String?,
    @SerializedName("order_id") private val orderId: String?,
    @SerializedName("advertising_info") private val advertisingInfo: ComposeOrderAdvertisingInfoDto?,
    @SerializedName("backpayment_method") private val backPaymentMethod: String?,
    @SerializedName("backpayment_details") private val backPaymentDetails: String?,
    @SerializedName("form_type") private val formType: String?,
    @SerializedName("insurance") private val insurance: String?,
    @SerializedName("insurance_template_code") private val insuranceTemplateCode: String?,
    @SerializedName("cargo_dimensions") private val cargoDimensions: String?,
    @SerializedName("promo_code") private val promoCode: String?,
    @SerializedName("is_timed") private val isTimed: Boolean?,
    @SerializedName("matter") private val matter: String?,
    @SerializedName("payment_method") private val paymentMethod: String?,
    @SerializedName("client_payment_type") private val paymentMethodAlternative: String? = null,
    @SinceVersion
    @SerializedName("bank_card_id") private val bankCardId: Int?,
    @SerializedName("points") private val addresses: List<ComposeAddressDto>?,
    @SerializedName("sms_notification") private val isSmsNotificationEnabled: Boolean?,
    @SerializedName("recipients_sms_notification") private val isRecipientsSmsNotificationsEnabled: Boolean?,
    @SerializedName("is_motobox_required") private val isMotoboxRequired: Boolean?,
    @SerializedName("require_loading") private val isLoadingRequired: Boolean?,
    @SerializedName("is_thermobox_required") private val isThermoboxRequired: Boolean?,
    @SerializedName("is_oversized_item") private val isOversizedItem: Boolean?,
    @SerializedName("total_weight") private val totalWeight: Int?,
    @SerializedName("vehicle_type_id") private val vehicleTypeId: Long?,
    @SerializedName("client_phone") private val clientPhone: String?,
    @SerializedName("utm_source") private val utmSource: String?,
    @SerializedName("utm_campaign") private val utmCampaign: String?,
    @SinceVersion
    @SerializedName("payment_system_provider") private val paymentSystemProvider: String?,
    @SinceVersion
    @SerializedName("are_multi_price_options_requested") private val areMultiPriceOptionsEnabled: Boolean?,
)

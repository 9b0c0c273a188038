/*
 * Carries every field sent to the server when composing a same-day order, as one immutable value
 * that Gson serializes by reflection under the snake_case keys given in each SerializedName. All
 * properties are private vals with no getters. Once built, the object is read only by
 * serialization, equals, hashCode and toString. Equality and hashing walk the same twenty-two
 * fields in declaration order.
 */
package app.brivavan

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.utils.SinceVersion

/**
 * Several wire keys differ from the property names: addresses goes out as "points",
 * paymentMethodAlternative as "client_payment_type" and areMultiPriceOptionsEnabled as
 * "are_multi_price_options_requested". Renaming a property therefore leaves the JSON unchanged,
 * while editing a SerializedName value changes it. paymentMethodAlternative is the only parameter
 * with a default, and required ones follow it, so a caller can omit it only by naming the later
 * arguments. Null values are left out of the JSON unless the Gson instance is set to serialize
 * nulls.
 */
class ComposeSameDayOrderRequest(
    @SerializedName(value = "order_form_filling_id") private val fillingId: String?,
    @SerializedName(value = "form_type") private val formType: String?,
    @SerializedName(value = "order_id") private val orderId: String?,
    @SerializedName(value = "advertising_info") private val advertisingInfo: ComposeOrderAdvertisingInfoDto?,
    @SerializedName(value = "backpayment_method") private val backPaymentMethod: String?,
    @SerializedName(value = "backpayment_details") private val backPaymentDetails: String?,
    @SerializedName(value = "promo_code") private val promoCode: String?,
    @SerializedName(value = "matter") private val matter: String?,
    @SerializedName(value = "payment_method") private val paymentMethod: String?,
    @SerializedName(value = "client_payment_type") private val paymentMethodAlternative: String? = null,
    @SerializedName(value = "bank_card_id") @SinceVersion private val bankCardId: Int?,
    @SerializedName(value = "points") private val addresses: List<ComposeAddressDto>?,
    @SerializedName(value = "sms_notification") private val isSmsNotificationEnabled: Boolean?,
    @SerializedName(value = "recipients_sms_notification") private val isRecipientsSmsNotificationsEnabled: Boolean?,
    @SerializedName(value = "total_weight") private val totalWeight: Int?,
    @SerializedName(value = "vehicle_type_id") private val vehicleTypeId: Long?,
    @SerializedName(value = "client_phone") private val clientPhone: String?,
    @SerializedName(value = "utm_source") private val utmSource: String?,
    @SerializedName(value = "utm_campaign") private val utmCampaign: String?,
    @SerializedName(value = "payment_system_provider") @SinceVersion private val paymentSystemProvider: String?,
    @SerializedName(value = "insurance") private val insurance: String?,
    @SerializedName(value = "are_multi_price_options_requested") @SinceVersion private val areMultiPriceOptionsEnabled: Boolean?
) {

    // The identity check lets a comparison of a request with itself skip all field checks.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ComposeSameDayOrderRequest) {
            return false
        }

        // Returns false at the first differing field; nested values such as advertisingInfo and
        // the addresses list rely on their own equals, with the list comparing elements pairwise
        // in order.
        if (this.fillingId != other.fillingId) {
            return false
        } else if (this.formType != other.formType) {
            return false
        } else if (this.orderId != other.orderId) {
            return false
        } else if (this.advertisingInfo != other.advertisingInfo) {
            return false
        } else if (this.backPaymentMethod != other.backPaymentMethod) {
            return false
        } else if (this.backPaymentDetails != other.backPaymentDetails) {
            return false
        } else if (this.promoCode != other.promoCode) {
            return false
        } else if (this.matter != other.matter) {
            return false
        } else if (this.paymentMethod != other.paymentMethod) {
            return false
        } else if (this.paymentMethodAlternative != other.paymentMethodAlternative) {
            return false
        } else if (this.bankCardId != other.bankCardId) {
            return false
        } else if (this.addresses != other.addresses) {
            return false
        } else if (this.isSmsNotificationEnabled != other.isSmsNotificationEnabled) {
            return false
        } else if (this.isRecipientsSmsNotificationsEnabled != other.isRecipientsSmsNotificationsEnabled) {
            return false
        } else if (this.totalWeight != other.totalWeight) {
            return false
        } else if (this.vehicleTypeId != other.vehicleTypeId) {
            return false
        } else if (this.clientPhone != other.clientPhone) {
            return false
        } else if (this.utmSource != other.utmSource) {
            return false
        } else if (this.utmCampaign != other.utmCampaign) {
            return false
        } else if (this.paymentSystemProvider != other.paymentSystemProvider) {
            return false
        } else if (this.insurance != other.insurance) {
            return false
        } else if (this.areMultiPriceOptionsEnabled != other.areMultiPriceOptionsEnabled) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Starts from the first field's hash and, for each of the other twenty-one, multiplies by
        // 31 before adding that field's hash, or 0 for null, in the same order that equals uses.
        var result = this.fillingId?.hashCode() ?: 0
        result = result * 31 + (this.formType?.hashCode() ?: 0)
        result = result * 31 + (this.orderId?.hashCode() ?: 0)
        result = result * 31 + (this.advertisingInfo?.hashCode() ?: 0)
        result = result * 31 + (this.backPaymentMethod?.hashCode() ?: 0)
        result = result * 31 + (this.backPaymentDetails?.hashCode() ?: 0)
        result = result * 31 + (this.promoCode?.hashCode() ?: 0)
        result = result * 31 + (this.matter?.hashCode() ?: 0)
        result = result * 31 + (this.paymentMethod?.hashCode() ?: 0)
        result = result * 31 + (this.paymentMethodAlternative?.hashCode() ?: 0)
        result = result * 31 + (this.bankCardId?.hashCode() ?: 0)
        result = result * 31 + (this.addresses?.hashCode() ?: 0)
        result = result * 31 + (this.isSmsNotificationEnabled?.hashCode() ?: 0)
        result = result * 31 + (this.isRecipientsSmsNotificationsEnabled?.hashCode() ?: 0)
        result = result * 31 + (this.totalWeight?.hashCode() ?: 0)
        // vehicleTypeId is a Long, whose hash folds its high and low 32 bits together by xor, so
        // 5L contributes 5.
        result = result * 31 + (this.vehicleTypeId?.hashCode() ?: 0)
        result = result * 31 + (this.clientPhone?.hashCode() ?: 0)
        result = result * 31 + (this.utmSource?.hashCode() ?: 0)
        result = result * 31 + (this.utmCampaign?.hashCode() ?: 0)
        result = result * 31 + (this.paymentSystemProvider?.hashCode() ?: 0)
        result = result * 31 + (this.insurance?.hashCode() ?: 0)
        result = result * 31 + (this.areMultiPriceOptionsEnabled?.hashCode() ?: 0)
        // Int arithmetic wraps on overflow without error, so a long chain of fields can produce a
        // negative hash.
        return result
    }

    // Lists all twenty-two fields under their Kotlin names rather than their JSON keys, so a
    // logged request reads differently from the body that was sent.
    override fun toString(): String = "ComposeSameDayOrderRequest(" +
        "fillingId=$fillingId, " +
        "formType=$formType, " +
        "orderId=$orderId, " +
        "advertisingInfo=$advertisingInfo, " +
        "backPaymentMethod=$backPaymentMethod, " +
        "backPaymentDetails=$backPaymentDetails, " +
        "promoCode=$promoCode, " +
        "matter=$matter, " +
        "paymentMethod=$paymentMethod, " +
        "paymentMethodAlternative=$paymentMethodAlternative, " +
        "bankCardId=$bankCardId, " +
        "addresses=$addresses, " +
        "isSmsNotificationEnabled=$isSmsNotificationEnabled, " +
        "isRecipientsSmsNotificationsEnabled=$isRecipientsSmsNotificationsEnabled, " +
        "totalWeight=$totalWeight, " +
        "vehicleTypeId=$vehicleTypeId, " +
        "clientPhone=$clientPhone, " +
        "utmSource=$utmSource, " +
        "utmCampaign=$utmCampaign, " +
        "paymentSystemProvider=$paymentSystemProvider, " +
        "insurance=$insurance, " +
        "areMultiPriceOptionsEnabled=$areMultiPriceOptionsEnabled" +
        ")"
}

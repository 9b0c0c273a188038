/*
 * Holds the fields of one order as Gson reads them from JSON: each property's @SerializedName
 * gives the JSON key, and the class's no-argument constructor sets the declared defaults before
 * Gson fills in the keys that are present. The nested UiComponentsDto holds the optional template
 * objects found under ui_components, while payment lines and stops arrive as lists of
 * PaymentDetailsDto and AddressDto. The hand-written equals, hashCode and toString each walk the
 * same set of properties, so a new property must be added to all three to keep equal orders
 * hashing alike.
 */
package delivery.dto

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.templates.remote.ApiTemplateDto

/**
 * Properties are val, so once Gson has set them the object is only read. A property whose key is
 * absent from the JSON keeps its initializer; for example, regionId stays 0 and paymentDetails
 * stays an empty list.
 */
class OrderDto {

    /**
     * Nullable, so a missing order_id is just another value to equals. Two orders that both lack
     * an id still compare equal when everything else matches, and hashCode adds 0 for null.
     */
    @SerializedName("order_id")
    val orderId: Long? = null

    @SerializedName("order_name")
    val orderName: String? = null

    @SerializedName("form_type")
    val formType: String? = null

    @SerializedName("status")
    val status = ""

    @SerializedName("status_category")
    val statusCategory = ""

    /**
     * Kept as the raw JSON string, like finishedAt and suspendedUntil; this class does no date
     * parsing, so any format checks happen wherever the value is read.
     */
    @SerializedName("created")
    val createdAt = ""

    @SerializedName("finished")
    val finishedAt: String? = null

    @SerializedName("suspended_until_time")
    val suspendedUntil: String? = null

    @SerializedName("rating")
    val rating: Int? = null

    @SerializedName("rating_comment")
    val ratingComment: String? = null

    /**
     * Int with default 0; hashCode adds it directly because an Int's hash is its own value.
     */
    @SerializedName("unread_messages_count")
    val unreadMessagesCount = 0

    /**
     * Primitive Long, so a missing key leaves 0 rather than null, and callers cannot tell an
     * absent region from 0.
     */
    @SerializedName("region_id")
    val regionId: Long = 0

    @SerializedName("insurance")
    val insurance: String? = null

    @SerializedName("insurance_template_code")
    val insuranceTemplateCode: String? = null

    @SerializedName("total_weight")
    val totalWeight = ""

    @SerializedName("total_weight_label")
    val totalWeightLabel: String? = null

    @SerializedName("cargo_dimensions")
    val cargoDimensions: String? = null

    @SerializedName("matter")
    val matter: String? = null

    @SerializedName("vehicle_type_id")
    val vehicleTypeId: Long = 0

    @SerializedName("backpayment_details")
    val backpaymentDetails: String? = null

    @SerializedName("applied_promo_code")
    val appliedPromoCode: String? = null

    @SerializedName("client_payment_type")
    val clientPaymentType: String? = null

    @SerializedName("payment_method")
    val paymentMethod = ""

    /**
     * Non-null, with an empty list when the key is missing. equals compares the lists element by
     * element through PaymentDetailsDto.equals, so the same entries in another order make two
     * orders unequal.
     */
    @SerializedName("payment_details")
    val paymentDetails: List<PaymentDetailsDto> = emptyList()

    /**
     * Amounts here, in payment and in undiscountedPaymentAmount are strings, so any arithmetic
     * needs the caller to parse them first.
     */
    @SerializedName("backpayment_amount")
    val backpaymentAmount: String? = null

    @SerializedName("payment")
    val payment: String? = null

    @SerializedName("undiscounted_payment_amount")
    val undiscountedPaymentAmount: String? = null

    @SerializedName("backpayment_photo_url")
    val backpaymentPhotoUrl: String? = null

    @SerializedName("bank_card_id")
    val bankCardId: Int? = null

    @SerializedName("order_source_application_type")
    val orderSourceApplicationType: String? = null

    @SerializedName("itinerary_document_url")
    val itineraryDocumentUrl: String? = null

    @SerializedName("waybill_document_url")
    val waybillDocumentUrl: String? = null

    /**
     * Nullable, unlike paymentDetails: an absent key gives null, and equals treats null and an
     * empty list as different values.
     */
    @SerializedName("self_employed_receipts")
    val selfEmployedReceipts: List<SelfEmployedReceiptDto>? = null

    @SerializedName("courier_id")
    val courierId: Long? = null

    /**
     * Flag properties default to false when their key is absent. In hashCode each one contributes
     * Boolean.hashCode, which is 1231 for true and 1237 for false.
     */
    @SerializedName("is_thermobox_required")
    val isThermoboxRequired: Boolean = false

    @SerializedName("is_oversized_item")
    val isOversizedItem: Boolean = false

    @SerializedName("is_motobox_required")
    val isMotoboxRequired: Boolean = false

    @SerializedName("is_editable")
    val isEditable: Boolean = false

    @SerializedName("is_rateable")
    val isRateable: Boolean = false

    @SerializedName("is_cancelable")
    val isCancelable: Boolean = false

    @SerializedName("is_non_cash")
    val isNonCash: Boolean = false

    @SerializedName("sms_notification")
    val isSmsNotificationEnabled: Boolean = false

    @SerializedName("recipients_sms_notification")
    val isRecipientsSmsNotificationEnabled: Boolean = false

    @SerializedName("is_price_surge_enabled")
    val isPriceSurgeEnabled: Boolean = false

    /**
     * Primitive Float defaulting to 0f; equals and hashCode compare it by its bits rather than
     * with ==, as explained at those lines.
     */
    @SerializedName("client_surge_correction_part")
    val clientSurgeCorrectionPart: Float = 0f

    @SerializedName("is_final_price")
    val isFinalPrice: Boolean = false

    @SerializedName("require_loading")
    val isLoadingRequired: Boolean = false

    @SerializedName("is_return_in_progress")
    val isReturnInProgress: Boolean = false

    /**
     * Non-null stop list; list equality delegates to AddressDto's own equals for each element, in
     * order.
     */
    @SerializedName("points")
    val points: List<AddressDto> = emptyList()

    @SerializedName("ui_components")
    val uiComponents: UiComponentsDto? = null

    /**
     * A nested class, not inner, so Gson can build it without an OrderDto instance. All four
     * templates are nullable and stay null when their key is missing.
     */
    class UiComponentsDto {
        @SerializedName("eta")
        val etaPlaceholderTemplate: EtaPlaceholderApiTemplateDto? = null

        @SerializedName("courier_assignment_prediction")
        val courierAssignment: CourierAssignmentDto? = null

        @SerializedName("insurance_fee_calculation")
        val insuranceFeeCalculation: ApiTemplateDto? = null

        @SerializedName("status")
        val statusTemplate: ApiTemplateDto? = null

        /**
         * Compares the four templates with ==, which calls each type's equals and lets two nulls
         * match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UiComponentsDto) return false

            if (etaPlaceholderTemplate != other.etaPlaceholderTemplate) return false
            if (courierAssignment != other.courierAssignment) return false
            if (insuranceFeeCalculation != other.insuranceFeeCalculation) return false
            if (statusTemplate != other.statusTemplate) return false

            return true
        }

        override fun hashCode(): Int {
            // Same fold with multiplier 31, where null contributes 0. With only statusTemplate
            // set, and its hash being h, the first three steps leave 0, so the result is 31*0+h =
            // h.
            var result = etaPlaceholderTemplate?.hashCode() ?: 0
            result = 31 * result + (courierAssignment?.hashCode() ?: 0)
            result = 31 * result + (insuranceFeeCalculation?.hashCode() ?: 0)
            result = 31 * result + (statusTemplate?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Labels do not all match the property names; etaPlaceholderTemplate, for example,
            // prints as etaPlaceholderTemplateDto.
            return "UiComponentsDto(" +
                "etaPlaceholderTemplateDto=$etaPlaceholderTemplate, " +
                "courierAssigment=$courierAssignment, " +
                "insuranceFeeCalculation=$insuranceFeeCalculation, " +
                "statusTemplate=$statusTemplate" +
                ")"
        }
    }

    /**
     * The reference check is a shortcut, and the is check rejects null and every other type.
     * Properties are then compared in declaration order, returning false at the first difference,
     * so the cost grows with how many leading properties match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDto) return false

        if (orderId != other.orderId) return false
        if (orderName != other.orderName) return false
        if (formType != other.formType) return false
        if (status != other.status) return false
        if (statusCategory != other.statusCategory) return false
        if (createdAt != other.createdAt) return false
        if (finishedAt != other.finishedAt) return false
        if (suspendedUntil != other.suspendedUntil) return false
        if (rating != other.rating) return false
        if (ratingComment != other.ratingComment) return false
        if (unreadMessagesCount != other.unreadMessagesCount) return false
        if (regionId != other.regionId) return false
        if (insurance != other.insurance) return false
        if (insuranceTemplateCode != other.insuranceTemplateCode) return false
        if (totalWeight != other.totalWeight) return false
        if (totalWeightLabel != other.totalWeightLabel) return false
        if (cargoDimensions != other.cargoDimensions) return false
        if (matter != other.matter) return false
        if (vehicleTypeId != other.vehicleTypeId) return false
        if (backpaymentDetails != other.backpaymentDetails) return false
        if (appliedPromoCode != other.appliedPromoCode) return false
        if (clientPaymentType != other.clientPaymentType) return false
        if (paymentMethod != other.paymentMethod) return false
        if (paymentDetails != other.paymentDetails) return false
        if (backpaymentAmount != other.backpaymentAmount) return false
        if (payment != other.payment) return false
        if (undiscountedPaymentAmount != other.undiscountedPaymentAmount) return false
        if (backpaymentPhotoUrl != other.backpaymentPhotoUrl) return false
        if (bankCardId != other.bankCardId) return false
        if (orderSourceApplicationType != other.orderSourceApplicationType) return false
        if (itineraryDocumentUrl != other.itineraryDocumentUrl) return false
        if (waybillDocumentUrl != other.waybillDocumentUrl) return false
        if (selfEmployedReceipts != other.selfEmployedReceipts) return false
        if (courierId != other.courierId) return false
        if (isThermoboxRequired != other.isThermoboxRequired) return false
        if (isOversizedItem != other.isOversizedItem) return false
        if (isMotoboxRequired != other.isMotoboxRequired) return false
        if (isEditable != other.isEditable) return false
        if (isRateable != other.isRateable) return false
        if (isCancelable != other.isCancelable) return false
        if (isNonCash != other.isNonCash) return false
        if (isSmsNotificationEnabled != other.isSmsNotificationEnabled) return false
        if (isRecipientsSmsNotificationEnabled != other.isRecipientsSmsNotificationEnabled) return false
        if (isPriceSurgeEnabled != other.isPriceSurgeEnabled) return false
        // Float.compare is used instead of != so that NaN equals NaN and 0.0f differs from -0.0f.
        // hashCode's toBits splits values the same way, so equal orders keep equal hashes.
        if (java.lang.Float.compare(clientSurgeCorrectionPart, other.clientSurgeCorrectionPart) != 0) return false
        if (isFinalPrice != other.isFinalPrice) return false
        if (isLoadingRequired != other.isLoadingRequired) return false
        if (isReturnInProgress != other.isReturnInProgress) return false
        if (points != other.points) return false
        if (uiComponents != other.uiComponents) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from orderId's hash (0 when null), then for each later property multiplies by 31
        // and adds that property's hash. For example, orderId 5 with orderName null gives 31*5+0 =
        // 155 after two steps, since Long.hashCode(5) is 5.
        var result = orderId?.hashCode() ?: 0
        result = 31 * result + (orderName?.hashCode() ?: 0)
        result = 31 * result + (formType?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + statusCategory.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (finishedAt?.hashCode() ?: 0)
        result = 31 * result + (suspendedUntil?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (ratingComment?.hashCode() ?: 0)
        result = 31 * result + unreadMessagesCount
        result = 31 * result + regionId.hashCode()
        result = 31 * result + (insurance?.hashCode() ?: 0)
        result = 31 * result + (insuranceTemplateCode?.hashCode() ?: 0)
        result = 31 * result + totalWeight.hashCode()
        result = 31 * result + (totalWeightLabel?.hashCode() ?: 0)
        result = 31 * result + (cargoDimensions?.hashCode() ?: 0)
        result = 31 * result + (matter?.hashCode() ?: 0)
        result = 31 * result + vehicleTypeId.hashCode()
        result = 31 * result + (backpaymentDetails?.hashCode() ?: 0)
        result = 31 * result + (appliedPromoCode?.hashCode() ?: 0)
        result = 31 * result + (clientPaymentType?.hashCode() ?: 0)
        result = 31 * result + paymentMethod.hashCode()
        result = 31 * result + paymentDetails.hashCode()
        result = 31 * result + (backpaymentAmount?.hashCode() ?: 0)
        result = 31 * result + (payment?.hashCode() ?: 0)
        result = 31 * result + (undiscountedPaymentAmount?.hashCode() ?: 0)
        result = 31 * result + (backpaymentPhotoUrl?.hashCode() ?: 0)
        result = 31 * result + (bankCardId?.hashCode() ?: 0)
        result = 31 * result + (orderSourceApplicationType?.hashCode() ?: 0)
        result = 31 * result + (itineraryDocumentUrl?.hashCode() ?: 0)
        result = 31 * result + (waybillDocumentUrl?.hashCode() ?: 0)
        result = 31 * result + (selfEmployedReceipts?.hashCode() ?: 0)
        result = 31 * result + (courierId?.hashCode() ?: 0)
        result = 31 * result + isThermoboxRequired.hashCode()
        result = 31 * result + isOversizedItem.hashCode()
        result = 31 * result + isMotoboxRequired.hashCode()
        result = 31 * result + isEditable.hashCode()
        result = 31 * result + isRateable.hashCode()
        result = 31 * result + isCancelable.hashCode()
        result = 31 * result + isNonCash.hashCode()
        result = 31 * result + isSmsNotificationEnabled.hashCode()
        result = 31 * result + isRecipientsSmsNotificationEnabled.hashCode()
        result = 31 * result + isPriceSurgeEnabled.hashCode()
        // toBits returns the raw IEEE bits with a single canonical NaN, so the default 0f adds 0
        // and every NaN adds the same value.
        result = 31 * result + clientSurgeCorrectionPart.toBits()
        result = 31 * result + isFinalPrice.hashCode()
        result = 31 * result + isLoadingRequired.hashCode()
        result = 31 * result + isReturnInProgress.hashCode()
        result = 31 * result + points.hashCode()
        result = 31 * result + (uiComponents?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Several labels differ from the property names (id for orderId, addresses for points,
        // clientPaymentMethod for clientPaymentType), so search log output by label, not by
        // property name.
        return "OrderDto(" +
            "id=$orderId, " +
            "name=$orderName, " +
            "formType=$formType, " +
            "status=$status, " +
            "statusCategory=$statusCategory, " +
            "createdAt=$createdAt, " +
            "finishedAt=$finishedAt, " +
            "suspendedUntil=$suspendedUntil, " +
            "rating=$rating, " +
            "ratingComment=$ratingComment, " +
            "unreadMessagesCount=$unreadMessagesCount, " +
            "regionId=$regionId, " +
            "insurance=$insurance, " +
            "insuranceTemplateCode=$insuranceTemplateCode, " +
            "totalWeight=$totalWeight, " +
            "totalWeightLabel=$totalWeightLabel, " +
            "cargoDimensions=$cargoDimensions, " +
            "matter=$matter, " +
            "vehicleTypeId=$vehicleTypeId, " +
            "backpaymentDetails=$backpaymentDetails, " +
            "appliedPromocode=$appliedPromoCode, " +
            "clientPaymentMethod=$clientPaymentType, " +
            "paymentMethod=$paymentMethod, " +
            "paymentDetails=$paymentDetails, " +
            "backpaymentAmount=$backpaymentAmount, " +
            "payment=$payment, " +
            "undiscountedPaymentAmount=$undiscountedPaymentAmount, " +
            "backpaymentPhotoUrl=$backpaymentPhotoUrl, " +
            "bankCardId=$bankCardId, " +
            "orderSourceApplicationType=$orderSourceApplicationType, " +
            "itineraryDocumentUrl=$itineraryDocumentUrl, " +
            "waybillDocumentUrl=$waybillDocumentUrl, " +
            "selfEmployedReceiptList=$selfEmployedReceipts, " +
            "courierId=$courierId, " +
            "isThermoboxRequired=$isThermoboxRequired, " +
            "isOverSizedItem=$isOversizedItem, " +
            "isMotoboxRequired=$isMotoboxRequired, " +
            "isEditable=$isEditable, " +
            "isRateable=$isRateable, " +
            "isCancelable=$isCancelable, " +
            "isNonCash=$isNonCash, " +
            "isSmsNotificationEnabled=$isSmsNotificationEnabled, " +
            "isRecipientSmsNotificationEnabled=$isRecipientsSmsNotificationEnabled, " +
            "isSurgePricingEnabled=$isPriceSurgeEnabled, " +
            "clientSurgeCorrectionPart=$clientSurgeCorrectionPart, " +
            "isFinalPrice=$isFinalPrice, " +
            "isLoadingRequired=$isLoadingRequired, " +
            "isReturnInProgress=$isReturnInProgress, " +
            "addresses=$points, " +
            "uiComponents=$uiComponents" +
            ")"
    }
}

/*
 * Holds a delivery order as an immutable value built from a server OrderDto plus an optionally
 * supplied Courier. The primary constructor is private, so the secondary constructor is where DTO
 * fields are mapped, defaulted and parsed. Derived properties such as effectivePaymentMethod,
 * isFinished and the address shortcuts read only the stored fields. The nested Status and Category
 * enums turn string ids into constants during construction and throw on any id they do not know,
 * so an unexpected status string makes building the Order fail.
 */
package ru.mibetec.model.order.local

import java.math.BigDecimal
import org.joda.time.DateTime
import delivery.dto.OrderDto
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.model.templates.local.ApiTemplate
import ru.mibetec.client.model.shared.PaymentMethod

data class Order private constructor(
    val id: OrderId,
    val name: String,
    val formType: OrderFormType,
    val status: Status,
    val statusCategory: Status.Category,
    val createdAt: DateTime,
    val finishedAt: DateTime?,
    val suspendedUntil: DateTime?,
    val rating: Int?,
    val ratingComment: String?,
    val unreadMessagesCount: Int,
    val regionId: Long,
    val insurance: Money,
    val insuranceTemplateCode: String?,
    val totalWeight: Double,
    val totalWeightLabel: String?,
    val cargoDimensions: String?,
    val matter: String?,
    val vehicleTypeId: Long,
    val backpaymentDetails: String?,
    val appliedPromocode: String?,
    val clientPaymentMethod: PaymentMethod?,
    val paymentMethod: PaymentMethod,
    val paymentDetails: List<PaymentDetails>,
    val backpaymentAmount: Money,
    val payment: Money,
    val undiscountedPaymentAmount: Money,
    val backpaymentPhotoUrl: String?,
    val bankCardId: Int?,
    val orderSourceApplicationType: String?,
    val itineraryDocumentUrl: String?,
    val waybillDocumentUrl: String?,
    val selfEmployedReceiptList: List<String>,
    val courierAssigment: CourierAssignment?,
    val courierId: Courier.CourierId?,
    val isThermoboxRequired: Boolean,
    val isMotoboxRequired: Boolean,
    val isOverSizedItem: Boolean,
    val isEditable: Boolean,
    val isRateable: Boolean,
    val isCancelable: Boolean,
    val isNonCash: Boolean,
    val isSmsNotificationEnabled: Boolean,
    val isRecipientSmsNotificationEnabled: Boolean,
    val isSurgePricingEnabled: Boolean,
    val clientSurgeCorrectionPart: Float,
    val isFinalPrice: Boolean,
    val isLoadingRequired: Boolean,
    val isReturnInProgress: Boolean,
    val addresses: List<Address>,
    val courier: Courier?,
    val etaPlaceholderApiTemplate: EtaPlaceholderApiTemplate?,
    val insuranceFeeCalculationApiTemplate: ApiTemplate?,
    val statusTemplate: ApiTemplate?,
    val isNonCashExceptBalance: Boolean,
    val statusApiTemplate: ApiTemplate?,
) {
    // Computed once when the object is built, like lastAddress below; null when the order has no
    // addresses.
    val firstAddress: Address? = addresses.firstOrNull()

    val lastAddress: Address? = addresses.lastOrNull()

    // Unwraps the inline OrderId to a raw Long; the JvmName fixes the Java getter name as
    // getOrderIdValue.
    @get:JvmName("getOrderIdValue")
    val orderIdValue: Long
        get() = id.value

    val effectivePaymentMethod: PaymentMethod
        get() {
            // The client's chosen method wins only when the server reports CASH: paymentMethod
            // CASH with clientPaymentMethod BANK_CARD yields BANK_CARD, paymentMethod BANK_CARD
            // yields BANK_CARD whatever the client chose, and a null client method falls through
            // to paymentMethod.
            if (clientPaymentMethod != null && paymentMethod == PaymentMethod.CASH) {
                return clientPaymentMethod
            }
            return paymentMethod
        }

    // Judged by statusCategory, not status, so an order counts as finished only when the finished
    // category was received.
    val isFinished: Boolean
        get() = statusCategory == Status.Category.FINISHED

    val isUndelivered: Boolean
        get() = statusCategory == Status.Category.UNDELIVERED

    // Pins the Java getter name to hasDoorToDoorAddress; true if at least one address is door to
    // door, false for an empty list.
    @get:JvmName("hasDoorToDoorAddress")
    val hasDoorToDoorAddress: Boolean
        get() = addresses.any { it.isDoorToDoor }

    // Earliest visited address unless the order is completed, otherwise the first address
    val hasCurrentAddress: Boolean
        get() = addresses
            .asSequence()
            .filter { it.isVisited }
            .sortedWith(AddressComparator())
            .firstOrNull()
            ?.takeIf { status != Status.COMPLETED }
            ?: addresses.getOrNull(0) != null

    // Inline wrapper over the numeric id; toString prints only the number, so OrderId(42) renders
    // as 42 rather than OrderId(value=42).
    @JvmInline
    value class OrderId(val value: Long) {
        override fun toString(): String = value.toString()
    }

    // Each constant carries a lowercase string id that fromId matches ignoring case, so ACTIVE and
    // active both map to ACTIVE.
    enum class Status(val id: String) {

        REACTIVATED("reactivated"),
        CANCELED("canceled"),
        NEW("new"),
        AVAILABLE("available"),
        ACTIVE("active"),
        COURIER_IS_ON_HIS_WAY("courier_is_on_his_way"),
        COMPLETED("completed"),
        DELAYED("delayed"),
        PLANNED("planned"),
        /**
         * Shares the id planned with PLANNED, and fromId stops at the first match in declaration
         * order, so planned resolves to PLANNED.
         */
        SUSPENDED_ORDER_PLANNED("planned"), ;

        /**
         * Coarse grouping held next to the status; isFinished and isUndelivered read it.
         */
        enum class Category(val id: String) {
            UNDELIVERED("undelivered"),
            FINISHED("finished"),
            DRAFT("draft"),
            ;

            companion object {

                /**
                 * Scans entries in declaration order for a case-insensitive id match; an unknown
                 * id such as archived throws RuntimeException, which propagates out of the DTO
                 * constructor.
                 */
                fun fromId(id: String): Category {
                    return entries
                        .firstOrNull { it.id.equals(id, ignoreCase = true) }
                        ?: throw RuntimeException("unknown order status category: $id")
                }
            }
        }

        companion object {

            /**
             * Same lookup as Category.fromId: first case-insensitive match in declaration order,
             * RuntimeException when nothing matches.
             */
            fun fromId(id: String): Status {
                return entries
                    .firstOrNull { it.id.equals(id, ignoreCase = true) }
                    ?: throw RuntimeException("unknown order status: $id")
            }
        }
    }

    // Maps the DTO field by field: a missing orderId becomes OrderId(0) and a missing name an
    // empty string, null money amounts become zero Money, and isNonCashExceptBalance is true only
    // when the DTO payment method parses to BANK_CARD or PAYMENT_SYSTEM. Status, category and
    // creation time are parsed eagerly, so bad values fail here rather than on later access.
    constructor(dto: OrderDto, courier: Courier?) : this(
        id = OrderId(dto.orderId ?: 0),
        name = dto.orderName ?: "",
        formType = OrderFormType.fromLabelOrDefault(dto.formType),
        status = Status.fromId(dto.status),
        statusCategory = Status.Category.fromId(dto.statusCategory),
        createdAt = DateTime.parse(dto.createdAt),
        finishedAt = dto.finishedAt?.let { DateTime(it) },
        suspendedUntil = dto.suspendedUntil?.let { DateTime.parse(it) },
        rating = dto.rating,
        ratingComment = dto.ratingComment,
        unreadMessagesCount = dto.unreadMessagesCount,
        regionId = dto.regionId,
        insurance = dto.insurance?.let { Money(it) } ?: Money(BigDecimal.ZERO),
        insuranceTemplateCode = dto.insuranceTemplateCode,
        totalWeight = dto.totalWeight.toDouble(),
        totalWeightLabel = dto.totalWeightLabel,
        cargoDimensions = dto.cargoDimensions,
        matter = dto.matter,
        vehicleTypeId = dto.vehicleTypeId,
        backpaymentDetails = dto.backpaymentDetails,
        appliedPromocode = dto.appliedPromoCode,
        clientPaymentMethod = dto.clientPaymentType?.let { PaymentMethod.fromLabel(it) },
        paymentMethod = PaymentMethod.fromLabel(dto.paymentMethod),
        paymentDetails = dto.paymentDetails.map(::PaymentDetails),
        backpaymentAmount = dto.backpaymentAmount?.let { Money(it) } ?: Money(BigDecimal.ZERO),
        payment = dto.payment?.let { Money(it) } ?: Money(BigDecimal.ZERO),
        undiscountedPaymentAmount = dto.undiscountedPaymentAmount?.let { Money(it) } ?: Money(BigDecimal.ZERO),
        backpaymentPhotoUrl = dto.backpaymentPhotoUrl,
        bankCardId = dto.bankCardId,
        orderSourceApplicationType = dto.orderSourceApplicationType,
        itineraryDocumentUrl = dto.itineraryDocumentUrl,
        waybillDocumentUrl = dto.waybillDocumentUrl,
        selfEmployedReceiptList = dto.selfEmployedReceipts?.mapNotNull {
            // Receipts without a URL are dropped and a missing receipt list becomes empty, so the
            // field is never null.
            it.selfEmployedReceiptUrl
        } ?: emptyList(),
        courierAssigment = dto.uiComponents
            ?.courierAssignment
            ?.let { CourierAssignment(it) },
        courierId = dto.courierId?.toLong()?.let { Courier.CourierId(it) },
        isThermoboxRequired = dto.isThermoboxRequired,
        isMotoboxRequired = dto.isMotoboxRequired,
        isOverSizedItem = dto.isOversizedItem,
        isEditable = dto.isEditable,
        isRateable = dto.isRateable,
        isCancelable = dto.isCancelable,
        isNonCash = dto.isNonCash,
        isSmsNotificationEnabled = dto.isSmsNotificationEnabled,
        isRecipientSmsNotificationEnabled = dto.isRecipientsSmsNotificationEnabled,
        isSurgePricingEnabled = dto.isPriceSurgeEnabled,
        clientSurgeCorrectionPart = dto.clientSurgeCorrectionPart,
        isFinalPrice = dto.isFinalPrice,
        isLoadingRequired = dto.isLoadingRequired,
        isReturnInProgress = dto.isReturnInProgress,
        addresses = dto.points.map(::Address),
        courier = courier,
        etaPlaceholderApiTemplate = dto.uiComponents?.etaPlaceholderTemplate?.let {
            // Built only when uiComponents and its ETA placeholder are both present; otherwise
            // null.
            EtaPlaceholderApiTemplate(it)
        },
        insuranceFeeCalculationApiTemplate = dto.uiComponents?.insuranceFeeCalculation?.let {
            // Null unless the DTO carries an insurance fee calculation template inside
            // uiComponents.
            ApiTemplate(it)
        },
        statusTemplate = dto.uiComponents?.statusTemplate?.let {
            // statusTemplate and statusApiTemplate below are both built from the same
            // uiComponents.statusTemplate, as two separate ApiTemplate instances.
            ApiTemplate(it)
        },
        isNonCashExceptBalance = PaymentMethod.fromLabel(dto.paymentMethod) == PaymentMethod.BANK_CARD ||
            PaymentMethod.fromLabel(dto.paymentMethod) == PaymentMethod.PAYMENT_SYSTEM,
        statusApiTemplate = dto.uiComponents?.statusTemplate?.let {
            // Null whenever uiComponents or its status template is absent, exactly like
            // statusTemplate.
            ApiTemplate(it)
        },
    )
}

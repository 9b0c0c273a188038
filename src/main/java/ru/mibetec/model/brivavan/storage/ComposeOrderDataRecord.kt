/*
 * Turns an in-memory ComposeOrderData into a flat storage record. The secondary constructor copies
 * most fields one to one. It reduces vehicle types to ids for the standard and truck forms and
 * unwraps insurance amounts to BigDecimal. It keeps the selected payment type plus the motobox
 * flag for one vehicle type, and maps every address to a ComposeAddressDataRecord. Addresses are
 * assigned only in that constructor, so a record built through the primary constructor must have
 * them set before they are read.
 */
package ru.mibetec.model.brivavan.storage

import java.math.BigDecimal
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.brivavan.local.ComposeOrderData

/**
 * Every constructor parameter takes part in the generated equals, hashCode and copy.
 * selectedPaymentTypes and optimizedRoute use star projections, so their element types are not
 * checked here.
 */
data class ComposeOrderDataRecord(
    val fillingId: String,
    val orderId: String?,
    val formType: OrderFormType,
    val newVehicleTypeId: Long?,
    val vehicleTypeId: Long,
    val truckVehicleTypeId: Long,
    val isCustomWeightChangedByUser: Boolean,
    val totalWeight: Int?,
    val isMatterChangedByUser: Boolean,
    val matter: String?,
    val isCargoDimensionsChangedByUser: Boolean,
    val cargoDimensions: String?,
    val promoCode: String?,
    val unverifiedPromoCode: String?,
    val isInsuranceChangedByUser: Boolean,
    val insurance: BigDecimal?,
    val insuranceTemplateCode: String?,
    val maxInsurance: BigDecimal?,
    val backPaymentInfo: String?,
    val paymentType: PaymentType?,
    val selectedPaymentTypes: Map<*, *>?,
    val isPaymentTypeChangedByUser: Boolean,
    val bankCardId: Int?,
    val isRouteOptimized: Boolean,
    val optimizedRoute: List<*>,
    val isClientPhoneChangedByUser: Boolean,
    val clientPhone: String?,
    val isSmsNotificationEnabled: Boolean,
    val isRecipientsSmsNotificationsEnabled: Boolean,
    val isDoorToDoorEnabled: Boolean?,
    val isMotoboxRequired: Boolean,
    val isLoadingRequired: Boolean,
    val isThermoboxRequired: Boolean,
    val isOverSizedItem: Boolean,
) {
    /**
     * Declared in the body rather than the primary constructor, so equality, hashCode, toString
     * and componentN ignore it. copy() returns an instance whose addresses are uninitialised, and
     * reading them throws UninitializedPropertyAccessException.
     */
    lateinit var addresses: List<ComposeAddressDataRecord>

    /**
     * Both vehicle type ids are read with plain .id, so getVehicleTypeFor must return a value for
     * STANDARD and TRUCKS. Insurance and maxInsurance stay null when the source amount is null.
     */
    @Suppress("LongMethod")
    constructor(data: ComposeOrderData) : this(
        fillingId = data.fillingId,
        orderId = data.orderId,
        formType = data.formType,
        newVehicleTypeId = data.newVehicleType?.id,
        vehicleTypeId = data.getVehicleTypeFor(OrderFormType.STANDARD).id,
        truckVehicleTypeId = data.getVehicleTypeFor(OrderFormType.TRUCKS).id,
        isCustomWeightChangedByUser = data.isCustomWeightChangedByUser,
        totalWeight = data.totalWeight,
        isMatterChangedByUser = data.isMatterChangedByUser,
        matter = data.matter,
        isCargoDimensionsChangedByUser = data.isCargoDimensionsChangedByUser,
        cargoDimensions = data.cargoDimensions,
        promoCode = data.promoCode,
        unverifiedPromoCode = data.unverifiedPromoCode,
        isInsuranceChangedByUser = data.isInsuranceChangedByUser,
        insurance = data.insurance?.bigDecimal,
        insuranceTemplateCode = data.insuranceTemplateCode,
        maxInsurance = data.maxInsurance?.bigDecimal,
        backPaymentInfo = data.backPaymentDetails,
        paymentType = data.getSelectedPaymentType(),
        selectedPaymentTypes = data.selectedPaymentTypes,
        isPaymentTypeChangedByUser = data.isPaymentTypeChangedByUser,
        bankCardId = data.bankCardId,
        isRouteOptimized = data.isRouteOptimized,
        optimizedRoute = data.optimizedRoute,
        isClientPhoneChangedByUser = data.isClientPhoneChangedByUser,
        clientPhone = data.clientPhone,
        isSmsNotificationEnabled = data.isSmsNotificationEnabled,
        isRecipientsSmsNotificationsEnabled = data.isRecipientsSmsNotificationsEnabled,
        isDoorToDoorEnabled = data.isDoorToDoorEnabled,
        // motobox flag stored for the default vehicle type; missing entry means not required
        isMotoboxRequired = (data.isMotoboxRequired[data.getVehicleTypeFor()] ?: false),
        isLoadingRequired = data.isLoadingRequired,
        isThermoboxRequired = data.isThermoboxRequired,
        isOverSizedItem = data.isOverSizedItem
    ) {

        // Runs after the primary constructor has set every other field. It keeps the source order,
        // and an empty source list gives an empty list.
        addresses = data.addresses.map { ComposeAddressDataRecord(it) }
    }
}

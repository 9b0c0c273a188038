/*
 * Turns local order form state (ComposeOrderData) and settings (ComposeOrderSettings) into two
 * request bodies: a full ComposeOrderRequest and a ComposeSameDayOrderRequest for price estimates.
 * Most optional fields go through a private resolver, an extension on the settings or the order,
 * which returns an order value only when a settings check or the selected payment type allows it,
 * and null otherwise. Both builders map addresses through ComposeAddressMapper and format the
 * client phone with PhoneFormatUtils.
 */
package app.brivavan

import org.joda.time.DateTimeZone
import phone.PhoneFormatUtils
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.brivavan.local.AdvertisingInfo
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.vehicle_type.local.VehicleTag

object ComposeOrderRequestMapper {

    /**
     * Feeds cargoDimensions. With multi-price options on in the settings and a new vehicle type
     * whose total weight is editable, the dimensions go out as they are; otherwise only if the
     * type from getVehicleTypeFor is available, else null. A null newVehicleType fails the first
     * check through == true.
     */
    private fun ComposeOrderSettings.resolveInsurance(
        composeOrder: ComposeOrderData,
    ): String? {
        if (areMultiPriceOptionsEnabled && composeOrder.newVehicleType?.isTotalWeightEditable == true) {
            return composeOrder.cargoDimensions
        }
        return composeOrder.cargoDimensions.takeIf { composeOrder.getVehicleTypeFor().isAvailable }
    }

    /**
     * Feeds the insurance field of both requests: the order's insurance as a plain string when
     * isFinalPriceApplicable holds, null otherwise or when the order has no insurance.
     */
    private fun ComposeOrderSettings.resolveBackPaymentDetails(composeOrder: ComposeOrderData) =
        if (isFinalPriceApplicable(composeOrder)) {
            composeOrder.insurance?.toPlainString()
        } else {
            null
        }

    /**
     * Feeds insuranceTemplateCode; the template code goes out only while the settings enable
     * insurance templates.
     */
    private fun ComposeOrderSettings.resolvePromoCode(
        composeOrder: ComposeOrderData,
    ) = if (shouldUseInsuranceTemplates) composeOrder.insuranceTemplateCode else null

    /**
     * Feeds isLoadingRequired: the order's loading flag is passed when the type from
     * getVehicleTypeFor or the new vehicle type is enabled; a missing new type counts as not
     * enabled.
     */
    private fun ComposeOrderSettings.resolveIsTimed(
        composeOrder: ComposeOrderData,
    ) = if (isVehicleTypeEnabled(composeOrder.getVehicleTypeFor())
        || composeOrder.newVehicleType?.let(::isNewVehicleTypeEnabled) == true
    ) {
        composeOrder.isLoadingRequired
    } else null

    /**
     * Feeds isMotoboxRequired by indexing the order's per-vehicle-type motobox values with the
     * current vehicle type, only when that type is flagged in the settings.
     */
    private fun ComposeOrderSettings.resolveBooleanOption(
        composeOrder: ComposeOrderData,
    ) = if (isVehicleTypeFlagged(composeOrder.getVehicleTypeFor())) {
        composeOrder.isMotoboxRequired[composeOrder.getVehicleTypeFor()]
    } else null

    private fun ComposeOrderData.isOversizedItemSelected() = isOverSizedItem

    /**
     * Feeds isRecipientsSmsNotificationsEnabled; it shares its gate with resolveThermoboxRequired,
     * so with the recipient notification option unavailable both SMS fields are null.
     */
    private fun ComposeOrderSettings.resolveSmsNotification(composeOrder: ComposeOrderData) =
        if (isRecipientNotificationOptionAvailable) {
            composeOrder.isRecipientsSmsNotificationsEnabled
        } else {
            null
        }

    /**
     * Feeds isSmsNotificationEnabled from the order's SMS flag, under the same recipient
     * notification gate.
     */
    private fun ComposeOrderSettings.resolveThermoboxRequired(
        composeOrder: ComposeOrderData,
    ) = if (isRecipientNotificationOptionAvailable) {
        composeOrder.isSmsNotificationEnabled
    } else {
        null
    }

    /**
     * Feeds isThermoboxRequired; the thermobox choice is sent only when the settings enable the
     * thermal box checkbox for the order's form type.
     */
    private fun ComposeOrderSettings.resolveOversizedItem(
        composeOrder: ComposeOrderData,
    ) = if (isAsapFormThermalBoxCheckboxEnabled(composeOrder.formType)) {
        composeOrder.isThermoboxRequired
    } else {
        null
    }

    /**
     * Sends the card id only when the selected payment type requires a bank card; no selected type
     * gives null.
     */
    private fun ComposeOrderData.resolveBankCardId() = if (getSelectedPaymentType()?.isBankCardRequired == true) {
        bankCardId
    } else {
        null
    }

    private fun ComposeOrderData.resolvePaymentLabel(): String? {
        return getSelectedPaymentType()?.label
    }

    /**
     * Sends the settings' payment provider only for PaymentType.PAYMENT_SYSTEM; any other or no
     * payment type, or no configured provider, gives null.
     */
    private fun ComposeOrderSettings.resolvePaymentSystemProvider(composeOrder: ComposeOrderData): String? {
        return orderPaymentProvider?.provider?.takeIf {
            composeOrder.getSelectedPaymentType() == PaymentType.PAYMENT_SYSTEM
        }
    }

    fun createComposeOrderRequest(
        orderSettings: ComposeOrderSettings,
        composeOrder: ComposeOrderData,
        advertisingInfo: AdvertisingInfo,
        phoneFormatUtils: PhoneFormatUtils,
        timeZone: DateTimeZone,
        utmSource: String?,
        utmCampaign: String?,
        areMultiPriceOptionsRequested: Boolean,
    ): ComposeOrderRequest {
        val tags = if (areMultiPriceOptionsRequested) {
            composeOrder.newVehicleType?.getVehicleTags() ?: listOf()
        } else {
            composeOrder.getVehicleTypeFor().tags
        }
        return with(orderSettings) {
            // One address DTO per order address, in the same order, each built with the shared
            // settings, order, time zone and phone formatter.
            val addresses = composeOrder.addresses.map {
                ComposeAddressMapper.createComposeAddressDto(
                    settings = orderSettings,
                    order = composeOrder,
                    address = it,
                    timeZone = timeZone,
                    phoneFormatUtils = phoneFormatUtils,
                )
            }
            // backPaymentMethod is always "none" and isTimed is always false here, whatever the
            // order holds.
            ComposeOrderRequest(
                fillingId = composeOrder.fillingId,
                orderId = composeOrder.orderId,
                advertisingInfo = ComposeOrderAdvertisingInfoDto(
                    googleAdId = advertisingInfo.googleAdId,
                    adjustId = advertisingInfo.adjustAdId,
                    openAdId = advertisingInfo.openAdId,
                ),
                backPaymentMethod = "none",
                backPaymentDetails = composeOrder.backPaymentDetails,
                formType = composeOrder.formType.label,
                insurance = resolveBackPaymentDetails(composeOrder),
                insuranceTemplateCode = resolvePromoCode(composeOrder),
                cargoDimensions = resolveInsurance(composeOrder),
                promoCode = composeOrder.promoCode,
                isTimed = false,
                matter = composeOrder.matter,
                paymentMethod = composeOrder.resolvePaymentLabel(),
                paymentSystemProvider = resolvePaymentSystemProvider(composeOrder),
                bankCardId = composeOrder.resolveBankCardId(),
                addresses = addresses,
                isSmsNotificationEnabled = resolveThermoboxRequired(composeOrder),
                isRecipientsSmsNotificationsEnabled = resolveSmsNotification(composeOrder),
                isMotoboxRequired = resolveBooleanOption(composeOrder),
                isLoadingRequired = resolveIsTimed(composeOrder),
                isThermoboxRequired = resolveOversizedItem(composeOrder),
                isOversizedItem = composeOrder.isOversizedItemSelected(),
                totalWeight = composeOrder.totalWeight,
                vehicleTypeId = if (areMultiPriceOptionsRequested) {
                    // With multi-price options requested the id comes from the new vehicle type
                    // and is null when none is chosen; otherwise it is the id of the type from
                    // getVehicleTypeFor.
                    composeOrder.newVehicleType?.id
                } else {
                    composeOrder.getVehicleTypeFor().id
                },
                clientPhone = phoneFormatUtils.format(composeOrder.clientPhone),
                utmSource = utmSource,
                utmCampaign = utmCampaign,
                areMultiPriceOptionsEnabled = areMultiPriceOptionsRequested
            )
        }
    }

    /**
     * Builds the same-day price estimate body with the shared resolvers; unlike the full request
     * it carries no cargo, motobox, loading, thermobox or oversized item fields.
     */
    fun createPriceEstimateRequest(
        orderSettings: ComposeOrderSettings,
        composeOrder: ComposeOrderData,
        advertisingInfo: AdvertisingInfo,
        phoneFormatUtils: PhoneFormatUtils,
        timeZone: DateTimeZone,
        utmSource: String?,
        utmCampaign: String?,
        areMultiPriceOptionsRequested: Boolean,
    ): ComposeSameDayOrderRequest {
        val addresses = composeOrder.addresses.map {
            ComposeAddressMapper.createComposeAddressDto(
                settings = orderSettings,
                order = composeOrder,
                address = it,
                timeZone = timeZone,
                phoneFormatUtils = phoneFormatUtils,
            )
        }
        // Only the first two points are sent; subList throws IndexOutOfBoundsException when the
        // order has fewer than two addresses.
        val points = addresses.subList(0, 2)
        // Picked by the settings flag, not the areMultiPriceOptionsRequested parameter; when these
        // tags contain TRUCK the total weight is sent as null.
        val vehicleTags = with(orderSettings) {
            if (areMultiPriceOptionsEnabled) {
                composeOrder.newVehicleType?.getVehicleTags() ?: listOf()
            } else {
                composeOrder.getVehicleTypeFor().tags
            }
        }
        return with(orderSettings) {
            ComposeSameDayOrderRequest(
                fillingId = composeOrder.fillingId,
                formType = composeOrder.formType.label,
                orderId = composeOrder.orderId,
                advertisingInfo = ComposeOrderAdvertisingInfoDto(
                    googleAdId = advertisingInfo.googleAdId,
                    adjustId = advertisingInfo.adjustAdId,
                    openAdId = advertisingInfo.openAdId,
                ),
                backPaymentMethod = "none",
                backPaymentDetails = composeOrder.backPaymentDetails,
                promoCode = composeOrder.promoCode,
                matter = composeOrder.matter,
                paymentMethod = composeOrder.resolvePaymentLabel(),
                paymentSystemProvider = resolvePaymentSystemProvider(composeOrder),
                bankCardId = composeOrder.resolveBankCardId(),
                addresses = points,
                isSmsNotificationEnabled = resolveThermoboxRequired(composeOrder),
                isRecipientsSmsNotificationsEnabled = resolveSmsNotification(composeOrder),
                totalWeight = composeOrder.totalWeight.takeIf { vehicleTags.contains(VehicleTag.TRUCK).not() },
                clientPhone = phoneFormatUtils.format(composeOrder.clientPhone),
                utmSource = utmSource,
                utmCampaign = utmCampaign,
                vehicleTypeId = if (areMultiPriceOptionsRequested) {
                    composeOrder.newVehicleType?.id
                } else {
                    // Otherwise the id of the vehicle type selected for the SAME_DAY form, or null
                    // if none is selected.
                    composeOrder.selectedVehicleTypeMap[OrderFormType.SAME_DAY]?.id
                },
                insurance = resolveBackPaymentDetails(composeOrder),
                areMultiPriceOptionsEnabled = areMultiPriceOptionsRequested
            )
        }
    }
}

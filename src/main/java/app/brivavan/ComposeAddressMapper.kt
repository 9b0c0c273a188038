/*
 * Builds the serializable form of one order point from the local point, the order and the
 * settings. Plain fields are copied straight across, and each context-dependent field goes through
 * a private helper. The helpers branch on the order's form type, on the apartment-number setting
 * or on the point's index. In same-day orders, index 0 is treated differently from every later
 * point. The object holds no state, so calls can run in any order.
 */
package app.brivavan

import dateformat.DateTimeJsonFormat
import org.joda.time.DateTimeZone
import phone.PhoneFormatUtils
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.brivavan.local.ComposeAddressData
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderSettings

/**
 * Maps the local model of a point into a DTO used for serialization.
 * Some of the properties depend on the point index, the order type and the settings, so
 * the logic for them is implemented in this class separately.
 */
object ComposeAddressMapper {
    /**
     * The contactPerson and clientOrderId fields come from getEndTimeForOrder and
     * getStartTimeForOrder, which return the point's contact person and client order id
     * respectively.
     */
    fun createComposeAddressDto(
        settings: ComposeOrderSettings,
        order: ComposeOrderData,
        address: ComposeAddressData,
        timeZone: DateTimeZone,
        phoneFormatUtils: PhoneFormatUtils,
    ): ComposeAddressDto = ComposeAddressDto(
        addressId = address.addressId,
        address = address.address,
        latitude = address.location?.latitude,
        longitude = address.location?.longitude,
        contactPhone = phoneFormatUtils.format(address.contactPhone),
        deliveryIntervalStart = formatIntervalStart(order, address, timeZone),
        deliveryIntervalEnd = formatIntervalEnd(order, address, timeZone),
        isOrderPaymentHere = address.isOrderPaymentHere,
        entranceNumber = address.entranceNumber,
        floorNumber = address.floorNumber,
        isApartmentNumberNotRequired = getApartmentNotRequired(address, settings),
        apartmentNumber = getAddressDisplayText(settings, address),
        note = address.note,
        contactPerson = getEndTimeForOrder(order, address, settings),
        clientOrderId = getStartTimeForOrder(order, address, settings),
        isCodCashVoucherRequired = address.isCodCashVoucherRequired,
        isDoorToDoorEnabled =
            if (settings.areMultiPriceOptionsEnabled
                && order.newVehicleType?.let { settings.hasNewVehicleTariff(it) } == true) {
                // This branch applies when multi-price options are on and the order's new vehicle
                // type is set and has a tariff.
                order.isDoorToDoorEnabled
            } else if (settings.hasVehicleTariff(order.getVehicleTypeFor())) {
                // This is the fallback when multi-price options are off, newVehicleType is null or
                // it has no tariff; the type from getVehicleTypeFor is checked instead.
                order.isDoorToDoorEnabled
            } else {
                // Neither vehicle type has a tariff, so the door-to-door flag is sent as null.
                null
            },
        invisibleMileNavigationInstructions = address.invisibleMileNavigationInstructions,
        isContactlessDelivery = address.isContactlessDelivery
    )

    /**
     * With apartment numbers required, this is the inverse of availability, e.g. an unavailable
     * number sends true; otherwise it is null.
     */
    private fun getApartmentNotRequired(address: ComposeAddressData, settings: ComposeOrderSettings): Boolean? =
        if (settings.isOrderPointApartmentNumberRequired) {
            !address.isApartmentNumberAvailable
        } else {
            null
        }

    private fun formatIntervalStart(
        order: ComposeOrderData,
        address: ComposeAddressData,
        timeZone: DateTimeZone
    ): String? =
        when (order.formType) {
            OrderFormType.SAME_DAY -> {
                // The first point (index 0) of a same-day order never gets a start; from index 1
                // on, the same-day start is converted to timeZone and formatted.
                address.sameDayDeliveryInterval?.start
                    ?.toDateTime(timeZone)
                    ?.let { DateTimeJsonFormat.format(it) }
                    ?.takeIf { address.index > 0 }
            }
            OrderFormType.ASAP -> {
                null
            }
            else -> {
                // deliveryInterval itself is non-null; only a missing start yields null.
                address.deliveryInterval.start
                    ?.toDateTime(timeZone)
                    ?.let { DateTimeJsonFormat.format(it) }
            }
        }

    private fun formatIntervalEnd(
        order: ComposeOrderData,
        address: ComposeAddressData,
        timeZone: DateTimeZone
    ): String? =
        when (order.formType) {
            // The same rules as formatIntervalStart apply to the end, e.g. a same-day point at
            // index 1 gets a formatted end and one at index 0 gets null.
            OrderFormType.SAME_DAY ->
                address.sameDayDeliveryInterval?.end
                    ?.toDateTime(timeZone)
                    ?.let { DateTimeJsonFormat.format(it) }
                    ?.takeIf { address.index > 0 }
            OrderFormType.ASAP -> 
                null
            else -> 
                address.deliveryInterval.end
                    ?.toDateTime(timeZone)
                    ?.let { DateTimeJsonFormat.format(it) }
        }

    private fun getStartTimeForOrder(
        order: ComposeOrderData,
        address: ComposeAddressData,
        settings: ComposeOrderSettings
    ): String? {
        // When isSameday holds, the client order id is dropped for index 0 and kept from index 1
        // on.
        return if (order.formType.isSameday) {
            address.clientOrderId.takeIf { address.index > 0 }
        } else {
            address.clientOrderId
        }
    }

    private fun getEndTimeForOrder(
        order: ComposeOrderData,
        address: ComposeAddressData,
        settings: ComposeOrderSettings
    ): String? {
        return if (order.formType.isSameday) {
            address.contactPerson.takeIf { address.index > 0 }
        } else {
            address.contactPerson
        }
    }

    private fun getAddressDisplayText(
        settings: ComposeOrderSettings,
        address: ComposeAddressData
    ): String? {
        // This matches getApartmentNotRequired, so a number is never sent alongside a true
        // not-required flag.
        return if (settings.isOrderPointApartmentNumberRequired) {
            if (address.isApartmentNumberAvailable) {
                address.apartmentNumber
            } else {
                null
            }
        } else {
            address.apartmentNumber
        }
    }
}

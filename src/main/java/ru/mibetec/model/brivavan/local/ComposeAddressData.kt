/*
 * Represents one delivery stop of an order that is being composed, as an immutable snapshot whose
 * only mutable property is the payment-here flag. There are three ways to build it. A blank entry
 * gets a default delivery interval from the clock and the stop's position. An entry built from an
 * existing order address carries over that address's fields. An entry restored from a stored
 * record copies the record field by field. Later changes are made by copying, as the geocoding
 * helper does, and the companion functions supply the default interval to the first two
 * constructors.
 */
package ru.mibetec.model.brivavan.local

import org.joda.time.LocalDateTime
import geocodermodel.GeocodedAddress
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.base.utils.roundToHalfHour
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.brivavan.storage.ComposeAddressDataRecord
import ru.mibetec.model.order.local.Address
import time.Clock

/**
 * Every constructor delegates here, so the generated equality and copy cover all thirty
 * properties. Derived values worth knowing: when building from an order address, the money
 * operation is COD only when a cash voucher is required, and NO_OPERATION otherwise. The address
 * id is kept and the finished flag reflects the visited state only for the EDIT origin. When
 * restoring, an unrecognised money operation label falls back to NO_OPERATION instead of failing.
 */
data class ComposeAddressData(
    val addressId: String?,
    val index: Int,
    val isAddressChangedByUser: Boolean,
    val address: String?,
    val location: GeoLocation?,
    val invisibleMileNavigationInstructions: String?,
    val isContactPhoneChangedByUser: Boolean,
    val contactPhone: String?,
    var isOrderPaymentHere: Boolean,
    val isOrderPaymentHereSelectedByUser: Boolean,
    val entranceNumber: String?,
    val floorNumber: String?,
    val isApartmentNumberChangedByUser: Boolean,
    val isApartmentNumberAvailable: Boolean,
    val apartmentNumber: String?,
    val isDeliveryIntervalChangedByUser: Boolean,
    val deliveryInterval: DeliveryInterval,
    val sameDayDeliveryInterval: SameDayDeliveryInterval?,
    val sameDayNarrowDeliveryInterval: SameDayDeliveryInterval?,
    val sameDayMiddleDeliveryInterval: SameDayDeliveryInterval?,
    val sameDayWideDeliveryInterval: SameDayDeliveryInterval?,
    val note: String?,
    val contactPerson: String?,
    val clientOrderId: String?,
    val moneyOperation: MoneyOperation,
    val isCodCashVoucherRequired: Boolean,
    val isFinished: Boolean,
    val isContactlessDelivery: Boolean,
) {

    // Создание пустой записи
    constructor(
        index: Int,
        isOrderPaymentHere: Boolean,
        settings: ComposeOrderSettings,
        clock: Clock,
    ) : this(
        addressId = null,
        index = index,
        isAddressChangedByUser = false,
        address = null,
        location = null,
        invisibleMileNavigationInstructions = null,
        isContactPhoneChangedByUser = false,
        contactPhone = null,
        isOrderPaymentHere = isOrderPaymentHere,
        isOrderPaymentHereSelectedByUser = false,
        entranceNumber = null,
        floorNumber = null,
        isApartmentNumberChangedByUser = false,
        isApartmentNumberAvailable = true,
        apartmentNumber = null,
        isDeliveryIntervalChangedByUser = false,
        deliveryInterval = DeliveryInterval(getStartTime(index, clock), getEndTime(index, clock)),
        sameDayDeliveryInterval = null,
        sameDayNarrowDeliveryInterval = null,
        sameDayMiddleDeliveryInterval = null,
        sameDayWideDeliveryInterval = null,
        note = null,
        contactPerson = null,
        clientOrderId = null,
        moneyOperation = MoneyOperation.NO_OPERATION,
        isCodCashVoucherRequired = false,
        isFinished = false,
        isContactlessDelivery = false,
    )

    // Создание записи из адреса заказа
    constructor(
        index: Int,
        origin: ComposeOrderOrigin,
        address: Address,
        isOrderPaymentHere: Boolean,
        isOrderPaymentHereSelectedByUser: Boolean,
        clock: Clock
    ) : this(
        addressId = if (origin == ComposeOrderOrigin.EDIT) address.id.id.toString() else null,
        index = index,
        isAddressChangedByUser = false,
        address = address.addressString,
        location = if (address.latitude != null && address.longitude != null) {
            // A location is produced only when both coordinates are present. The non-null
            // assertions rely on the check in the condition above.
            GeoLocation(
                latitude = address.latitude!!,
                longitude = address.longitude!!
            )
        } else {
            // If either coordinate is missing, the location is null. This leaves the stop without
            // a position until a geocoding result is applied.
            null
        },
        invisibleMileNavigationInstructions = address.invisibleMileNavigationInstructions,
        isContactPhoneChangedByUser = false,
        contactPhone = address.phone?.raw,
        isOrderPaymentHere = isOrderPaymentHere,
        isOrderPaymentHereSelectedByUser = isOrderPaymentHereSelectedByUser,
        entranceNumber = address.entranceNumber,
        floorNumber = address.floorNumber,
        isApartmentNumberChangedByUser = false,
        isApartmentNumberAvailable = !address.apartmentNumber.isNullOrBlank(),
        apartmentNumber = address.apartmentNumber,
        isDeliveryIntervalChangedByUser = false,
        deliveryInterval = if (origin == ComposeOrderOrigin.EDIT && address.clientStartDateTime != null && address.clientFinishDateTime != null) {
            // When editing an address that has both client times, the customer's stored window is
            // kept as the delivery interval. If either time is missing, the interval falls back to
            // the default.
            DeliveryInterval(
                start = address.clientStartDateTime?.toLocalDateTime(),
                end = address.clientFinishDateTime?.toLocalDateTime()
            )
        } else {
            // This is the same default interval a blank entry gets, so a new order and an edit
            // with incomplete times start from identical values for the same index.
            DeliveryInterval(getStartTime(index, clock), getEndTime(index, clock))
        },
        sameDayDeliveryInterval = if (origin == ComposeOrderOrigin.EDIT && address.clientStartDateTime != null && address.clientFinishDateTime != null) {
            // The general same-day interval is filled only under the same EDIT-with-both-times
            // condition as the delivery interval. In that case it holds exactly the same start and
            // end.
            SameDayDeliveryInterval(
                address.clientStartDateTime!!.toLocalDateTime(),
                address.clientFinishDateTime!!.toLocalDateTime()
            )
        } else {
            // Outside that case there is no same-day interval, which matches a blank entry.
            null
        },
        sameDayNarrowDeliveryInterval = if (origin == ComposeOrderOrigin.EDIT && address.clientStartDateTime != null && address.clientFinishDateTime != null) {
            // The narrow, middle and wide variants are each given the identical stored window. On
            // edit they all start equal to each other and to the general same-day interval.
            SameDayDeliveryInterval(
                address.clientStartDateTime!!.toLocalDateTime(),
                address.clientFinishDateTime!!.toLocalDateTime()
            )
        } else {
            null
        },
        sameDayMiddleDeliveryInterval = if (origin == ComposeOrderOrigin.EDIT && address.clientStartDateTime != null && address.clientFinishDateTime != null) {
            SameDayDeliveryInterval(
                address.clientStartDateTime!!.toLocalDateTime(),
                address.clientFinishDateTime!!.toLocalDateTime()
            )
        } else {
            null
        },
        sameDayWideDeliveryInterval = if (origin == ComposeOrderOrigin.EDIT && address.clientStartDateTime != null && address.clientFinishDateTime != null) {
            SameDayDeliveryInterval(
                address.clientStartDateTime!!.toLocalDateTime(),
                address.clientFinishDateTime!!.toLocalDateTime()
            )
        } else {
            null
        },
        note = address.note,
        contactPerson = address.contactPerson,
        clientOrderId = address.clientOrderId,
        moneyOperation = if (address.isCodCashVoucherRequired) MoneyOperation.COD else MoneyOperation.NO_OPERATION,
        isCodCashVoucherRequired = address.isCodCashVoucherRequired,
        isFinished = origin == ComposeOrderOrigin.EDIT && address.isVisited,
        isContactlessDelivery = address.isContactlessDelivery,
    )

    // Восстановление из сохранённой записи
    constructor(
        record: ComposeAddressDataRecord,
        settings: ComposeOrderSettings,
    ) : this(
        addressId = record.addressId,
        index = record.index,
        isAddressChangedByUser = record.isAddressChangedByUser,
        address = record.address,
        location = record.location,
        invisibleMileNavigationInstructions = record.invisibleMileNavigationInstructions,
        isContactPhoneChangedByUser = record.isContactPhoneChangedByUser,
        contactPhone = record.contactPhone,
        isOrderPaymentHere = record.isOrderPaymentHere,
        isOrderPaymentHereSelectedByUser = record.isOrderPaymentHereSelectedByUser,
        entranceNumber = record.entranceNumber,
        floorNumber = record.floorNumber,
        isApartmentNumberChangedByUser = record.isApartmentNumberChangedByUser,
        isApartmentNumberAvailable = record.isApartmentNumberAvailable,
        apartmentNumber = record.apartmentNumber,
        isDeliveryIntervalChangedByUser = record.isDeliveryIntervalChangedByUser,
        deliveryInterval = record.deliveryInterval,
        sameDayDeliveryInterval = record.sameDayDeliveryInterval,
        sameDayNarrowDeliveryInterval = record.sameDayNarrowDeliveryInterval,
        sameDayMiddleDeliveryInterval = record.sameDayMiddleDeliveryInterval,
        sameDayWideDeliveryInterval = record.sameDayWideDeliveryInterval,
        note = record.note,
        contactPerson = record.contactPerson,
        clientOrderId = record.clientOrderId,
        moneyOperation = MoneyOperation.fromLabel(record.moneyOperation) ?: MoneyOperation.NO_OPERATION,
        isCodCashVoucherRequired = record.isCodCashVoucherRequired,
        isFinished = record.isFinished,
        isContactlessDelivery = record.isContactlessDelivery,
    )

    /**
     * Only the coordinates are replaced. The address text and the user-changed flags stay as they
     * were, so the new location can be set without marking the address as edited.
     */
    fun withGeocodingResult(result: GeocodedAddress): ComposeAddressData =
        copy(location = GeoLocation(result.latitude, result.longitude))

    /**
     * These helpers are in the companion because the constructors call them while building
     * arguments for the primary constructor. At that point no instance exists yet.
     */
    companion object {
        // Computes the default start of a stop's delivery window from the current clock and the
        // stop's position in the order.
        fun getStartTime(index: Int, clock: Clock): LocalDateTime? {
            // For every stop after the first, the start is the current time plus one hour, aligned
            // by roundToHalfHour. For example, at 14:10 the value before rounding is 15:10.
            return if (index > 0) {
                // Для всех адресов, кроме первого: текущее время плюс час, с округлением
                clock.now().toLocalDateTime().plusHours(1).roundToHalfHour()
            } else {
                // The first stop, and any negative index, has no default start time.
                null
            }
        }

        // Supplies the default end of the delivery window.
        fun getEndTime(index: Int, clock: Clock): LocalDateTime? {
            // Returns null for every index and clock, so default intervals never have a fixed end
            // time.
            return null
        }
    }
}

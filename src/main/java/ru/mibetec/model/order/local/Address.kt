/*
 * Turns a delivery point received as an AddressDto into an immutable model with typed values: the
 * id is wrapped, date strings are parsed to Joda DateTime, the phone is typed by kind and UI
 * templates are wrapped. Creation goes through the DTO constructor, which fills the private
 * primary constructor. The visited flag and the id's number are then derived from stored fields
 * rather than passed in.
 */
package ru.mibetec.model.order.local

import delivery.dto.AddressDto
import org.joda.time.DateTime
import ru.mibetec.base.model.phone.PhoneNumber
import ru.mibetec.base.model.templates.local.ApiTemplate

/**
 * The primary constructor is private, so code outside the class builds an Address from a DTO. The
 * data class's equals, hashCode and toString cover only these parameters.
 */
data class Address private constructor(
    val id: Id,
    val sequence: Int?,
    val addressString: String?,
    val invisibleMileNavigationInstructions: String?,
    val phone: PhoneNumber?,
    val visitedDateTime: DateTime?,
    val clientStartDateTime: DateTime?,
    val clientFinishDateTime: DateTime?,
    val estimatedArrivalFromDatetime: DateTime?,
    val estimatedArrivalTillDatetime: DateTime?,
    val estimatedArrivalDatetime: DateTime?,
    val isEmptyTimeStart: Boolean,
    val isExecutionStarted: Boolean,
    val isOrderPaymentHere: Boolean,
    val isOrderPaymentHereSelectedByUser: Boolean,
    val isDoorToDoor: Boolean,
    val isContactlessDelivery: Boolean,
    val note: String?,
    val contactPerson: String?,
    val clientOrderId: String?,
    val placePhotoUrl: String?,
    val signPhotoUrl: String?,
    val isCodCashVoucherRequired: Boolean,
    val latitude: Double?,
    val longitude: Double?,
    val entranceNumber: String?,
    val floorNumber: String?,
    val apartmentNumber: String?,
    val weight: Int,
    val etaTemplate: ApiTemplate?,
    val courierArrivalTimeTemplate: ApiTemplate?,
    val waitingFee: WaitingFee?,
    val minRequiredTimeStart: DateTime?,
    val minRequiredTime: DateTime?,
    val trackingUrl: String?
) {

    /**
     * Set once at construction, outside the primary constructor, so it takes no part in equality.
     * A copy recomputes it from the copied visitedDateTime.
     */
    val isVisited: Boolean = visitedDateTime != null

    // Gives Java callers the id's number under a plain getter, as Order does for its id.
    @get:JvmName("getAddressIdentifier")
    val addressIdentifier: Long
        get() = id.id

    /**
     * A masked phone wins over a direct one: with both present the result is PhoneNumber.Masked,
     * and with neither it is null. Each date string that is present goes through DateTime.parse,
     * which throws on malformed text, so one bad field fails the whole conversion. The
     * user-selected payment flag always starts false, and a missing contactless flag reads as
     * false. Each template exists only when both uiComponents and its own field are present.
     */
    constructor(dto: AddressDto) : this(
        id = Id(dto.pointId),
        sequence = dto.sequence,
        addressString = dto.addressString,
        invisibleMileNavigationInstructions = dto.invisibleMileNavigationInstructions,
        phone = dto.maskedPhone?.let { PhoneNumber.Masked(it) }
            ?: dto.phone?.let { PhoneNumber.Direct(it) },
        visitedDateTime = dto.visitedDateTime?.let(DateTime::parse),
        clientStartDateTime = dto.clientStartDateTime?.let(DateTime::parse),
        clientFinishDateTime = dto.clientFinishDateTime?.let(DateTime::parse),
        estimatedArrivalFromDatetime = dto.estimatedArrivalFromDatetime?.let(DateTime::parse),
        estimatedArrivalTillDatetime = dto.estimatedArrivalTillAatetime?.let(DateTime::parse),
        estimatedArrivalDatetime = dto.estimatedArrivalDatetime?.let(DateTime::parse),
        isEmptyTimeStart = dto.isEmptyTimeStart,
        isExecutionStarted = dto.isExecutionStarted,
        isOrderPaymentHere = dto.isOrderPaymentHere,
        isOrderPaymentHereSelectedByUser = false,
        isDoorToDoor = dto.isDoorToDoor,
        isContactlessDelivery = dto.isContactlessDelivery ?: false,
        note = dto.note,
        contactPerson = dto.contactPerson,
        clientOrderId = dto.clientOrderId,
        placePhotoUrl = dto.placePhotoUrl,
        signPhotoUrl = dto.signPhotoUrl,
        isCodCashVoucherRequired = dto.isCodCashVoucherRequired,
        latitude = dto.latitude,
        longitude = dto.longitude,
        entranceNumber = dto.entranceNumber,
        floorNumber = dto.floorNumber,
        apartmentNumber = dto.apartmentNumber,
        weight = dto.weight,
        etaTemplate = dto.uiComponents?.etaTemplate?.let(::ApiTemplate),
        courierArrivalTimeTemplate = dto.uiComponents
            ?.courierArrivalTimeTemplate
            ?.let(::ApiTemplate),
        waitingFee = dto.waitingFee?.let(::WaitingFee),
        minRequiredTimeStart = dto.minRequiredTimeStart?.let(DateTime::parse),
        minRequiredTime = dto.minRequiredTime?.let(DateTime::parse),
        trackingUrl = dto.trackingUrl
    )

    /**
     * Wrapping the Long keeps address ids apart from other numbers, while usually compiling to a
     * plain long.
     */
    @JvmInline
    value class Id(val id: Long)
}

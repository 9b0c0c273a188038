/*
 * Maps a CourierDto to an immutable courier model with a typed id and a phone chosen by kind. The
 * private primary constructor leaves the DTO constructor as the way in from outside the class.
 */
package ru.mibetec.model.order.local

import delivery.dto.CourierDto
import ru.mibetec.base.model.phone.PhoneNumber

data class Courier private constructor(
    val id: CourierId,
    val name: String,
    val phone: PhoneNumber?,
    val photoUrl: String?,
    val isDeafMute: Boolean,
    val vehicleNumber: String?,
    val vehicleRegion: String?,
    val latitude: Double?,
    val longitude: Double?
) {

    /**
     * The phone prefers the masked number over the direct one and is null when the DTO has
     * neither. Other fields copy across unchanged, with the coordinates staying null when absent.
     */
    constructor(dto: CourierDto) : this(
        id = CourierId(dto.id),
        name = dto.name,
        phone = dto.maskedPhone?.let { PhoneNumber.Masked(it) }
            ?: dto.phone?.let { PhoneNumber.Direct(it) },
        photoUrl = dto.photoUrl,
        isDeafMute = dto.isDeafMute,
        vehicleNumber = dto.vehicleNumber,
        vehicleRegion = dto.vehicleRegion,
        latitude = dto.latitude,
        longitude = dto.longitude
    )

    // Gives Java callers the id's number under a plain getter, as Order does for its id.
    @get:JvmName("getCourierIdNumber")
    val courierIdNumber: Long
        get() = id.value

    /**
     * Keeps courier ids apart from other Long values in signatures and in equality checks.
     */
    @JvmInline
    value class CourierId(val value: Long) {
        // Printed as the bare number
        override fun toString(): String = value.toString()
    }
}

/*
 * Recent address entry used when composing orders. Only address and isDoorToDoor must be given;
 * every other detail is nullable, and localId defaults to 0.
 */
package ru.mibetec.model.brivavan_info.local

import ru.mibetec.base.utils.GeoLocation

data class RecentAddress(
    val localId: Long = 0,

    val sequence: Int?,

    val address: String,

    val phone: String?,

    val note: String?,

    val location: GeoLocation?,

    val contactPerson: String?,

    val buildingNumber: String?,

    val entranceNumber: String?,

    val floorNumber: String?,

    val apartmentNumber: String?,

    val isDoorToDoor: Boolean,

    val invisibleMileNavigationInstructions: String?
)

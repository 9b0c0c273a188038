/*
 * Builds an immutable ClientAddress from a ClientAddressDto. Title and address are required, the
 * other text fields are copied as they are, and the latitude and longitude pair becomes an
 * optional GeoLocation.
 */
package app.client

import app.clientaddress.ClientAddressDto
import ru.mibetec.base.utils.GeoLocation

data class ClientAddress(
    val title: String,
    val phone: String?,
    val note: String?,
    val address: String,
    val entranceNumber: String?,
    val floorNumber: String?,
    val apartmentNumber: String?,
    val invisibleMileNavigationInstructions: String?,
    val location: GeoLocation?
) {
    /**
     * Throws NullPointerException when the DTO's title or address is null.
     */
    constructor(dto: ClientAddressDto) : this(
        title = dto.title!!,
        phone = dto.phone,
        note = dto.note,
        address = dto.address!!,
        entranceNumber = dto.entranceNumber,
        floorNumber = dto.floorNumber,
        apartmentNumber = dto.apartmentNumber,
        invisibleMileNavigationInstructions = dto.invisibleMileNavigationInstructions,
        location = if (dto.latitude == null || dto.longitude == null) {
            // If either coordinate is missing, for example a latitude with a null longitude, the
            // address gets no location.
            null
        } else {
            GeoLocation(dto.latitude!!.toDouble(), dto.longitude!!.toDouble())
        }
    )
}

/*
 * Copies a server address point field by field into a RecentAddress. The coordinates become a
 * GeoLocation only when the latitude and the longitude are both present.
 */
package remote

import delivery.dto.AddressDto
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.model.brivavan_info.local.RecentAddress

object RecentAddressMapper {
    /** Throws for a point without an address text; the caller drops such a point. */
    fun toRecentAddress(recentAddress: AddressDto): RecentAddress = with(recentAddress) {
        // A point that has only a latitude or only a longitude gets no location at all.
        // buildingNumber is always null here, whatever the point carries.
        RecentAddress(
            sequence = sequence,
            address = addressString!!,
            phone = phone,
            note = note,
            location = if (latitude != null && longitude != null) GeoLocation(latitude, longitude) else null,
            contactPerson = contactPerson,
            buildingNumber = null,
            entranceNumber = entranceNumber,
            floorNumber = floorNumber,
            apartmentNumber = apartmentNumber,
            isDoorToDoor = isDoorToDoor,
            invisibleMileNavigationInstructions = invisibleMileNavigationInstructions,
        )
    }
}

package address.suggestion

import address.AddressSuggestionDto
import ru.mibetec.base.utils.GeoLocation

data class AddressSuggestion(
    /*
     * Full formatted address.
     */
    val formattedAddress: String,

    /*
     * Address string at the street level.
     */
    val streetLevelAddress: String,

    /*
     * Address string at the city level.
     */
    val cityLevelAddress: String,

    /*
     * Whether this suggestion is a final address.
     */
    val isFinalAddress: Boolean,

    /*
     * Location of an address point.
     */
    val addressLocation: GeoLocation?,

    /*
     * Place ID of the suggestion.
     */
    val placeId: String?
) {
    /**
     * A null formatted address throws here, since it is the only required field.
     */
    constructor(dto: AddressSuggestionDto) : this(
        formattedAddress = (dto.formattedAddress)!!,
        streetLevelAddress = (dto.streetLevelAddress) ?: "",
        cityLevelAddress = (dto.cityLevelAddress) ?: "",
        isFinalAddress = (dto.isFinalAddress) ?: false,
        addressLocation = if (dto.latitude != null && dto.longitude != null) GeoLocation(
            latitude = dto.latitude,
            longitude = dto.longitude
        ) else null,
        placeId = dto.placeId
    )
}

/*
 * Holds one client address as Gson parses it from JSON, with each property bound to the snake_case
 * key named in its annotation. All ten properties are nullable and start as null, so a key missing
 * from the payload leaves its property null instead of failing the parse. Equality, hashing and
 * the text form are written out by hand over the same ten properties, so two parsed copies of the
 * same address compare equal.
 */
package app.clientaddress

import com.google.gson.annotations.SerializedName

class ClientAddressDto {

    @SerializedName("title")
    val title: String? = null

    @SerializedName("phone")
    val phone: String? = null

    @SerializedName("note")
    val note: String? = null

    @SerializedName("address")
    val address: String? = null

    @SerializedName("latitude")
    val latitude: Double? = null

    @SerializedName("longitude")
    val longitude: Double? = null

    @SerializedName("entrance_number")
    val entranceNumber: String? = null

    @SerializedName("floor_number")
    val floorNumber: String? = null

    @SerializedName("apartment_number")
    val apartmentNumber: String? = null

    @SerializedName("invisible_mile_navigation_instructions")
    val invisibleMileNavigationInstructions: String? = null

    /**
     * Two instances are equal only when all ten properties match pairwise, with null matching
     * null; the first mismatch returns false at once.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientAddressDto) return false

        if (title != other.title) return false
        if (phone != other.phone) return false
        if (note != other.note) return false
        if (address != other.address) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (entranceNumber != other.entranceNumber) return false
        if (floorNumber != other.floorNumber) return false
        if (apartmentNumber != other.apartmentNumber) return false
        if (invisibleMileNavigationInstructions != other.invisibleMileNavigationInstructions) return false

        return true
    }

    /**
     * Folds the same ten properties in the same order as equals, each null adding 0, so equal
     * objects always hash alike; a new property must go into both methods.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (entranceNumber?.hashCode() ?: 0)
        result = 31 * result + (floorNumber?.hashCode() ?: 0)
        result = 31 * result + (apartmentNumber?.hashCode() ?: 0)
        result = 31 * result + (invisibleMileNavigationInstructions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClientAddressDto(" +
                "title=$title, " +
                "phone=$phone, " +
                "note=$note, " +
                "address=$address, " +
                "latitude=$latitude, " +
                "longitude=$longitude, " +
                "entranceNumber=$entranceNumber, " +
                "floorNumber=$floorNumber, " +
                "apartmentNumber=$apartmentNumber, " +
                "invisibleMileNavigationInstructions=$invisibleMileNavigationInstructions)"
    }

}

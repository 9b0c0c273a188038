package delivery.dto

import com.google.gson.annotations.SerializedName

/**
 * Groups the assignment time and texts with the list of possible couriers; the list is declared
 * non-null, but a response without the key still leaves it null.
 */
data class CourierAssignmentDto(
    @SerializedName("assignment_datetime") val dateTime: String?,
    @SerializedName("possible_couriers") val possibleCouriers: List<PossibleCourier>,
    @SerializedName("assignment_text") val assignmentText: String?,
    @SerializedName("assignment_time_text") val assignmentTimeText: String?,
) {

    data class PossibleCourier(
        @SerializedName("face_photo_url") val photoUrl: String,
    )
}

package delivery.dto

import com.google.gson.annotations.SerializedName

/**
 * Groups the assignment time and texts with the list of possible couriers. Every parameter has a
 * default, so Gson builds it through the no-argument constructor and a response without the
 * possible couriers key leaves the list empty, not null.
 */
data class CourierAssignmentDto(
    @SerializedName("assignment_datetime") val dateTime: String? = null,
    @SerializedName("possible_couriers") val possibleCouriers: List<PossibleCourier> = emptyList(),
    @SerializedName("assignment_text") val assignmentText: String? = null,
    @SerializedName("assignment_time_text") val assignmentTimeText: String? = null,
) {

    data class PossibleCourier(
        @SerializedName("face_photo_url") val photoUrl: String,
    )
}

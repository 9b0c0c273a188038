/*
 * Gson model for rating grounds.
 */
package ratingremote

import com.google.gson.annotations.SerializedName

/** Answer of rating-ground-types: the grounds offered for one star count. */
class RatingGroundTypesResponse {
    /**
     * Null, not empty, when the key is absent; both ground fields may be null.
     */
    @SerializedName("rating_ground_types")
    val ratingGroundTypes: List<RatingGroundTypeDto>? = null

    class RatingGroundTypeDto(
        @SerializedName("code") val code: String?,
        @SerializedName("title") val title: String?,
    )
}

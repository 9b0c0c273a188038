package ratingremote

import com.google.gson.annotations.SerializedName

/** Body of rate-order: the stars, the comment and the codes of the chosen grounds. */
data class SubmitRateOrderRequest(
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("stars_count") val starsCount: Int,
    @SerializedName("comment") val comment: String,
    @SerializedName("rating_ground_types") val ratingGroups: List<String>,
)

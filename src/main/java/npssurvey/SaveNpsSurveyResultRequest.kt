package npssurvey

import com.google.gson.annotations.SerializedName

/** Body of save-nps-survey-result; all null when the survey is closed without an answer. */
data class SaveNpsSurveyResultRequest(
    @SerializedName("order_id") val orderId: Long?,
    @SerializedName("score") val score: Int?,
    @SerializedName("comment") val comment: String?,
)

package answerdto

import com.google.gson.annotations.SerializedName

/** One answer a survey question offers. */
class SurveyAnswerDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("code") val code: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val descriptionHtml: String?,
    @SerializedName("image") val imageBase64: String?,
)

/*
 * Gson maps these classes to and from the survey endpoints by their SerializedName keys, so a
 * Kotlin property can be renamed while its JSON key stays the same. Every field of the incoming
 * survey is nullable.
 */
package surveydto

import answerdto.SurveyAnswerDto
import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/** The segmentation survey the client has yet to answer (GET survey-segmentation). */
class SurveyDto(@SerializedName("questions") val questions: List<SurveyQuestionDto>?) : ApiResponse()

class SurveyQuestionDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("code") val code: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("answers") val possibleAnswers: List<SurveyAnswerDto>?,
    @SerializedName("image") val imageBase64: String?,
)

/** The chosen answers (POST save-survey-result). */
class SurveyResultRequest(@SerializedName("questions") val questions: List<SurveyAnswerItem>)

/**
 * One item per chosen answer, pairing a question id with the chosen variant id.
 */
class SurveyAnswerItem(
    @SerializedName("question_id") val questionId: Int,
    @SerializedName("variant_id") val variantId: Int,
)

/*
 * Gson model of survey answers as key and value strings. The list and both fields are nullable,
 * for entries missing from the JSON.
 */
package app.user

import com.google.gson.annotations.SerializedName

/** The segmentation survey answers a client profile carries (survey_results). */
class SurveyResults(@SerializedName("answers") val answers: List<Answer>?) {
    class Answer(@SerializedName("key") val key: String?, @SerializedName("value") val value: String?)
}

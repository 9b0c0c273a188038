/*
 * Holds the NPS survey block, which the mapping wraps in NpsSurvey only when the server sends it.
 */
package app.appconfig

import com.google.gson.annotations.SerializedName

data class NpsSurveyDto(
    @SerializedName("is_time_to_show_nps_survey")
    val isTimeToShowNpsSurvey: Boolean,
    @SerializedName("previous_nps_survey_score")
    val previousNpsSurveyScore: Int?
)

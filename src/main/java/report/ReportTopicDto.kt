/*
 * Gson model of one report topic, an id and a name.
 */
package report

import com.google.gson.annotations.SerializedName

data class ReportTopicDto(
    @SerializedName("report_topic_id") val id: Long = 0,
    @SerializedName("name") val name: String
)

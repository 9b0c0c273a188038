/*
 * Gson response carrying the report topic list on top of ApiResponse.
 */
package report

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

data class ReportTopicsResponse(
    @SerializedName("report_topics") val topics: List<ReportTopicDto>
) : ApiResponse()

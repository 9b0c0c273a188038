/*
 * Gson request body for submitting a report, either user-written or automatic, with an optional
 * log and screenshot.
 */
package report

import com.google.gson.annotations.SerializedName

data class AppReportRequest(
    @SerializedName("report_topic_id") val topicId: Long,
    @SerializedName("description") val description: String,
    @SerializedName("device_os_version") val deviceOsVersion: String,
    @SerializedName("log") val log: String?,
    @SerializedName("screenshot") val screenshot: String?,
    @SerializedName("is_automatic") val isAutomatic: Boolean
)

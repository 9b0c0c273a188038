/*
 * Implements AppReportModel on top of AppReportApi. Fetched topics are wrapped one by one as
 * ReportTopic objects, and a submitted report is packed into a single AppReportRequest along with
 * the injected SystemInfo summary.
 */
package ru.mibetec.client.model.app_report

import io.reactivex.Completable
import io.reactivex.Single
import report.AppReportRequest
import buildinfo.SystemInfo
import topics.ReportTopic

internal class AppReportProvider(
    private val api: AppReportApi,
    private val systemInfo: SystemInfo
) : AppReportModel {

    override fun getTopics(): Single<List<ReportTopic>> {
        return api.getReportTopics().map { response ->
            return@map response.topics.map { topic -> ReportTopic(topic) }
        }
    }

    override fun submitReport(
        reportTopicId: Long,
        description: String,
        log: String?,
        systemInfo: String?,
        isCashierApp: Boolean
    ): Completable {
        // The systemInfo parameter shadows the field, so this.systemInfo is needed to reach the
        // injected SystemInfo; both its summary and the caller's string go into the request.
        return api.createReport(
            AppReportRequest(
                reportTopicId,
                description,
                this.systemInfo.getSummary().toString(),
                systemInfo,
                log,
                isCashierApp
            )
        )
    }
}

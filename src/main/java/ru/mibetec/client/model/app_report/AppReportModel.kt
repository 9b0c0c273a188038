/*
 * getTopics lists the report topics. submitReport sends one report under a topic id, with nullable
 * log and systemInfo, and completes or errors.
 */
package ru.mibetec.client.model.app_report

import io.reactivex.Completable
import io.reactivex.Single
import topics.ReportTopic

/** The problem report: its topics and the sending of one report. */
interface AppReportModel {
    fun getTopics(): Single<List<ReportTopic>>
    fun submitReport(reportTopicId: Long, description: String, log: String?, systemInfo: String?, isCashierApp: Boolean): Completable
}

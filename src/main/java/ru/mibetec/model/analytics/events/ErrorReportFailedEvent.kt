/*
 * Records a failed error report with its trigger and an attachments flag, the same two parameters
 * the sent event carries.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.AppReportEvents.ReportTrigger

class ErrorReportFailedEvent(
    @AnalyticsParam("trigger")
    val trigger: ReportTrigger,
    @AnalyticsParam("has_attachments")
    val hasAttachments: Boolean,
) : Event(name = "error_report_failed ")

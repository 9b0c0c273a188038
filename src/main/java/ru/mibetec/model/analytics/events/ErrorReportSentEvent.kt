/*
 * Records a sent error report with its trigger and whether it had attachments, matching the failed
 * event's parameters.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.AppReportEvents.ReportTrigger

class ErrorReportSentEvent(
    @AnalyticsParam("trigger")
    val trigger: ReportTrigger,
    @AnalyticsParam("has_attachments")
    val hasAttachments: Boolean,
) : Event(name = "error_report_sent")

/*
 * Records that an error report was opened, carrying only the trigger that led to it.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.AppReportEvents.ReportTrigger

class ErrorReportOpenedEvent(
    @AnalyticsParam("trigger")
    val trigger: ReportTrigger
) : Event(name = "error_report_opened")

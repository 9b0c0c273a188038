/*
 * ReportTrigger has one constant, PROFILE, which is the only trigger value available.
 */
package ru.mibetec.model.analytics.events

/** Values of the problem-report events. */
object AppReportEvents {
    enum class ReportTrigger { PROFILE }
}

/*
 * Implements the app-report flow contract by building a new screen factory on every call, so each
 * navigation step gets a fresh instance and no state is kept between calls.
 */
package app.navigation

import ru.mibetec.client.ui.app_report.AppReportFlowContract
import ru.mibetec.client.ui.app_report.fail.AppReportFailScreenFactory
import ru.mibetec.client.ui.app_report.report.AppReportFragmentFactory
import ru.mibetec.client.ui.app_report.submit.AppReportSubmitFragmentFactory
import ru.mibetec.client.ui.app_report.success.ReportSuccessScreen

class AppReportFlowFactory : AppReportFlowContract {
    override fun getAnalytics(): AppReportFailScreenFactory = AppReportFailScreenFactory()

    override fun getNavigator(): AppReportFragmentFactory = AppReportFragmentFactory()

    override fun getMessenger(): ReportSuccessScreen = ReportSuccessScreen()

    /**
     * Arguments are passed on by name with different names: reportId becomes topicId,
     * ticketTypeKey becomes screenshot and ticketSubtypeKey becomes log, with nulls forwarded
     * unchanged.
     */
    override fun submitReport(
        reportId: Long, description: String, ticketTypeKey: String?, ticketSubtypeKey: String?
    ): AppReportSubmitFragmentFactory = AppReportSubmitFragmentFactory(
        topicId = reportId,
        description = description,
        screenshot = ticketTypeKey,
        log = ticketSubtypeKey
    )
}

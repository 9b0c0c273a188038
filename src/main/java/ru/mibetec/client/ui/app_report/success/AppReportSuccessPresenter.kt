/*
 * Sends two localized strings to the view and passes close requests to the coordinator the factory
 * found for it.
 */
package ru.mibetec.client.ui.app_report.success

import strings.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.ui.app_report.AppReportFlowContract.AppReportCloseListener
import ru.mibetec.client.ui.app_report.AppReportStringIds

class AppReportSuccessPresenter(
    private val coordinator: AppReportCloseListener,
    private val strings: StringProvider
): BaseMoxyPresenter<AppReportSuccessView>() {

    fun close() {
        coordinator.onDismiss()
    }

    /**
     * This runs once, for the presenter's first attached view, so the strings are not looked up
     * again when the view is recreated.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
		viewState.setTitleText(strings.getString(AppReportStringIds.reportHintString))
		viewState.setText(strings.getString(AppReportStringIds.reportRetryString))
    }

}

/*
 * Drives the failure screen and holds no state of its own. Retry is forwarded to the coordinator's
 * onBack and close to onDismiss. On first attach it pushes the title, body and button texts from
 * the string provider.
 */
package ru.mibetec.client.ui.app_report.fail

import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.ui.app_report.AppReportFlowContract
import ru.mibetec.client.ui.app_report.AppReportStringIds
import strings.StringProvider

class AppReportFailPresenter(
        private val coordinator: AppReportFlowContract.AppReportFlowListener,
        private val strings: StringProvider
) : BaseMoxyPresenter<AppReportFailView>() {

    fun retry() {
        coordinator.onBack()
    }

    fun close() {
        coordinator.onDismiss()
    }

    /**
     * onFirstViewAttach runs once per presenter, so the texts are fetched a single time.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitleText(strings.getString(AppReportStringIds.reportHintString))
        viewState.setText(strings.getString(AppReportStringIds.reportDescriptionString))
        viewState.setButtonText(strings.getString(AppReportStringIds.reportCategoryString))
    }
}

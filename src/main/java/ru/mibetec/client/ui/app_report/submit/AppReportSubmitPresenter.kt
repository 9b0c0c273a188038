/*
 * Submits the report once, when the first view attaches, and then moves the flow through the
 * navigation listener. On success it calls onNext; on error it logs the failure and calls
 * onPrevious, so a failed send returns to the earlier step.
 */
package ru.mibetec.client.ui.app_report.submit

import app.logging.logError
import moxy.MvpView
import org.joda.time.Duration
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.client.model.app_report.AppReportModel
import ru.mibetec.client.ui.app_report.AppReportFlowContract.AppReportNavigationListener

class AppReportSubmitPresenter(
    private val coordinator: AppReportNavigationListener,
    private val appReportProvider: AppReportModel,
    private val topicId: Long,
    private val description: String,
    private val screenshotBase64: String?,
    private val logBase64: String?,
) : BaseMoxyPresenter<MvpView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The last argument is always false here; the Completable goes through a transformer with
        // empty show and hide actions and a 2000 ms minimum duration.
        val disposable = appReportProvider.submitReport(topicId, description, screenshotBase64, logBase64, false)
            .compose(
                DelayedProgressCompletableTransformer(
                    showProgressAction = {},
                    hideProgressAction = {},
                    minDuration = Duration(2000L),
                )
            )
            .subscribe(
                {
                    coordinator.onNext()
                },
                { e ->
                    logError(e) { "Failed to submit app report" }
                    coordinator.onPrevious()
                }
            )
        // Tying the subscription to presenter destruction stops a late result from calling the
        // coordinator afterwards.
        disposable.disposeOnDestroy()
    }

}

/*
 * Coordinates the error-report flow over an inner Cicerone router. On first attach it logs an
 * opened event and makes the navigator screen the root. When a report is submitted, the presenter
 * caches its data and opens the submit screen. Children then call back with a result. Success logs
 * a sent event and swaps in the messenger screen. Failure logs a failed event and resets the root
 * to the analytics screen. Back reopens the submit screen from the cached data, so a retry only
 * restores input if submitReport ran earlier. Dismiss ends the whole chain.
 */
package ru.mibetec.client.ui.app_report

import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.AppReportEvents
import ru.mibetec.model.analytics.events.ErrorReportFailedEvent
import ru.mibetec.model.analytics.events.ErrorReportOpenedEvent
import ru.mibetec.model.analytics.events.ErrorReportSentEvent
import com.github.terrakok.cicerone.Router
import moxy.MvpView

class AppReportFlowPresenter(
        innerRouter: Router,
        private val screenFactory: AppReportFlowContract,
) : BaseMoxyFlowPresenter<MvpView>(
        innerRouter = innerRouter
),
        AppReportFlowContract.AppReportSubmitListener,
        AppReportFlowContract.AppReportNavigationListener,
        AppReportFlowContract.AppReportCloseListener,
        AppReportFlowContract.AppReportFlowListener {

    /**
     * These four fields stay null until submitReport fills them. onNext, onPrevious and onBack
     * only read them.
     */
    private var topicId: Long? = null
    private var description: String? = null
    private var screenshotBase64: String? = null
    private var logBase64: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        Analytics.trackEvent(ErrorReportOpenedEvent(trigger = AppReportEvents.ReportTrigger.PROFILE))
        innerRouter.newRootScreen(screenFactory.navigator)
    }

    override fun submitReport(topicId: Long, description: String, screenshotBase64: String?, logBase64: String?) {
        this.topicId = topicId
        this.description = description
        this.screenshotBase64 = screenshotBase64
        this.logBase64 = logBase64
        innerRouter.navigateTo(screenFactory.submitReport(topicId, description, screenshotBase64, logBase64))
    }

    override fun onNext() {
        // hasAttachments looks only at the screenshot. A report with just a log is logged as
        // having no attachments.
        Analytics.trackEvent(ErrorReportSentEvent(trigger = AppReportEvents.ReportTrigger.PROFILE, hasAttachments = screenshotBase64 != null))
        innerRouter.replaceScreen(screenFactory.messenger)
    }

    override fun onPrevious() {
        Analytics.trackEvent(ErrorReportFailedEvent(trigger = AppReportEvents.ReportTrigger.PROFILE, hasAttachments = screenshotBase64 != null))
        innerRouter.newRootScreen(screenFactory.analytics)
    }

    /**
     * With topicId 5 and description "x" cached, the submit screen becomes the new root with those
     * values. If either is null, the navigator screen replaces the current one instead.
     */
    override fun onBack() {
        topicId?.let {
            val topicId = it
            val description = description ?: run {
                innerRouter.replaceScreen(screenFactory.navigator)
                // let is inline, so this return leaves onBack itself and skips the newRootScreen
                // call.
                return
            }
            innerRouter.newRootScreen(screenFactory.submitReport(topicId, description, screenshotBase64, logBase64))
        } ?: innerRouter.replaceScreen(screenFactory.navigator)
    }

    override fun onDismiss() {
        innerRouter.finishChain()
    }
}

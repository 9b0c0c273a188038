package ru.mibetec.client.ui.app_report.report

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import app.logging.AppReportRouter
import app.logging.logError
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.client.model.app_report.AppReportModel
import ru.mibetec.client.ui.app_report.AppReportFlowContract
import ru.mibetec.client.ui.app_report.AppReportStringIds
import strings.StringProvider
import topics.ReportTopic

/**
 * Presenter of [AppReportFragment].
 */
class AppReportPresenter(
    private val coordinator: AppReportFlowContract.AppReportSubmitListener,
    private val strings: StringProvider,
    private val appReportProvider: AppReportModel,
    private val logFileResolver: AppReportRouter,
) : BaseMoxyPresenter<AppReportView>() {

    /**
     * Filled by topicClick and indexed by onTopicSelected, so an index is only valid against the
     * list last shown to the view.
     */
    private val topics = mutableListOf<ReportTopic>()
    private var topicsDisposable: Single<out List<ReportTopic>>? = null
    private var topicId: Long? = null
    private var description: String? = null
    private var screenshot: String? = null
    private var submitting: Boolean = false

    /**
     * Returns all available report topics.
     */
    fun getTopics(): List<ReportTopic> = topics

    /**
     * Returns a base64 of a screenshot attached to the report.
     */
    fun getScreenshot(): String? = screenshot

    /**
     * Loads all available report topics.
     */
    fun topicClick() {
        viewState.hideTopicError()
        // The cached Single is reused on later clicks; it is reset to null on error so the next
        // click builds a fresh request.
        if (topicsDisposable == null) {
            topicsDisposable = appReportProvider.getTopics().cache()
        }
        topicsDisposable
            ?.subscribe({ topics ->
                this.topics.clear()
                this.topics.addAll(topics)
                viewState.showTopicSelection(this.topics.map { it.title })
            }, { error ->
                topicsDisposable = null
                logError { "Failed to get report topics" }
                viewState.showError(strings.getString(AppReportStringIds.reportLegalString))
            })
            ?.let { addDestroyDisposable(it) }
    }

    /**
     *  Called when a new topic is selected.
     */
    fun onTopicSelected(index: Int) {
        // Throws IndexOutOfBoundsException if called before topics load or with an index from an
        // older list.
        val topic = topics[index]
        viewState.setTopicText(topic.title)
        topicId = topic.id
    }

    /**
     *  Called when a comment text is changed to clear [AppReportView.hideCommentError] screen state.
     */
    fun onDescriptionChanged(text: String) {
        viewState.hideCommentError()
        description = text
    }

    /**
     *  Called when a screenshot is removed to reset [AppReportView.setScreenshotTitle], [AppReportView.hideScreenshotPreview] and [AppReportView.showScreenshotButton] screen states.
     */
    fun onScreenshotRemoved() {
        viewState.setScreenshotTitle(strings.getString(AppReportStringIds.reportAttachString))
        viewState.hideScreenshotPreview()
        viewState.showScreenshotButton()
        screenshot = null
    }

    /**
     * Called when the report is closed by the user.
     */
    fun onCloseClick() {
        coordinator.onDismiss()
    }

    /**
     * Called when the screenshot external app window should be shown.
     */
    fun onScreenshotClick() {
        viewState.openScreenshotChooser()
    }

    /**
     * Called when a screenshot is taken to update [AppReportView.setScreenshotPreview] and [AppReportView.setScreenshotTitle] screen states.
     */
    fun onScreenshotTaken(base64Image: String) {
        viewState.setScreenshotTitle(strings.getString(AppReportStringIds.reportErrorString))
        viewState.setScreenshotPreview(base64Image)
        viewState.showScreenshotPreview()
        viewState.hideScreenshotButton()
        screenshot = base64Image
    }

    /**
     * Called when a submission state is changed.
     */
    fun setSubmitting(isSubmitting: Boolean) {
        submitting = isSubmitting
    }

    fun setTopicsDisposable(disposable: Single<out List<ReportTopic>>?) {
        topicsDisposable = disposable
    }

    /**
     * Validates a report fields and notifies a parent router to start a report submission.
     */
    fun submitClick() {
        // Guards against a second submission while log content is still being fetched.
        if (submitting) {
            return
        }
        val topicId = this.topicId
        // A blank or whitespace-only comment is treated the same as no comment.
        val description = this.description?.takeIf { !it.isBlank() }

        // Both checks run independently so the user sees every missing field at once, not just the
        // first.
        if (topicId == null) {
            viewState.showTopicError(strings.getString(AppReportStringIds.reportNoteString))
        }
        if (description == null) {
            viewState.showCommentError(strings.getString(AppReportStringIds.reportCancelString))
        }
        // Submission starts only when a topic is chosen and the comment is non-blank.
        if (topicId != null && description != null) {
            logFileResolver.encodedLogFile()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // The flag is set on subscribe rather than before the call, so it covers
                    // exactly the span of the request.
                    setSubmitting(true)
                }
                .doFinally {
                    // Clears the flag however the request ends, so a failure does not block later
                    // submissions.
                    submitting = false
                }
                .compose(
                    DelayedProgressSingleTransformer({
                        viewState.setSubmitButtonVisible(false)
                        viewState.setSubmitProgressVisible(true)
                    }, {
                        viewState.setSubmitButtonVisible(true)
                        viewState.setSubmitProgressVisible(false)
                    })
                )
                .subscribe({ logContent ->
                    coordinator.submitReport(
                        topicId,
                        description,
                        getScreenshot(),
                        logContent as String,
                    )
                }, {
                    // A failure to read logs is shown to the user; the button state is restored by
                    // the transformer first.
                    logError(it) { "Failed to construct log" }
                    viewState.showError(strings.getString(AppReportStringIds.reportLegalString))
                }).also { addViewDisposable(it) }
        }
    }

    /**
     * Topics are requested once when the first view attaches, and the result is discarded; this
     * only warms the cached Single that topicClick later subscribes to.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitleText(strings.getString(AppReportStringIds.reportHintString))
        viewState.setTopicText(strings.getString(AppReportStringIds.reportTitleString))
        viewState.setCommentHint(strings.getString(AppReportStringIds.reportSubmitString))
        viewState.setScreenshotTitle(strings.getString(AppReportStringIds.reportAttachString))
        viewState.setScreenshotButtonText(strings.getString(AppReportStringIds.reportReasonString))
        viewState.setSubmitButtonText(strings.getString(AppReportStringIds.reportSuccessString))
        // Overwrites any Single set earlier through setTopicsDisposable.
        topicsDisposable = appReportProvider.getTopics().cache()
        topicsDisposable
            ?.subscribe({ topics ->
            }, { error ->
                topicsDisposable = null
                viewState.showError(strings.getString(AppReportStringIds.reportLegalString))
                logError { "Failed to get report topics" }
            })
            ?.let { addDestroyDisposable(it) }
    }
}

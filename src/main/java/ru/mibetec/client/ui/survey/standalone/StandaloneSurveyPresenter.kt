package ru.mibetec.client.ui.survey.standalone

import app.ui.getErrorMessage
import strings.StringProvider
import app.logging.logDefault
import app.logging.logError
import app.res.StringIds
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.ExponentialBackoff
import ru.mibetec.base.utils.disposeOf
import ru.mibetec.client.ui.survey.shared.SurveyStore
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.SegmentationCompleted
import ru.mibetec.model.analytics.events.SegmentationOpenedEvent
import ru.mibetec.model.survey.SurveyProvider
import ru.mibetec.model.survey.local.Survey
import rx.Schedulers

class StandaloneSurveyPresenter(
    private val surveyProvider: SurveyProvider,
    val strings: StringProvider,
) : BaseMoxyPresenter<StandaloneSurveyView>(),
    SurveyStore {

    /**
     * Survives view re-creation with the presenter, so a re-attached view shows the thank-you
     * screen instead of the form and closing does not report a skip.
     */
    private var submitted = false

    private lateinit var survey: Survey

    override fun getSurvey() = survey

    fun onActionButtonClicked() {
        // Progress and blocking are applied on subscribe, so they appear before the request runs;
        // the button is hidden to prevent a second submit while one is in flight.
        surveyProvider.submitSurvey(survey)
            .observeOn(Schedulers.mainThread())
            .doOnSubscribe {
                viewState.blockUserInteraction()
                viewState.hideActionButton()
                viewState.showActionProgress()
            }
            .doFinally { viewState.resumeUserInteraction() }
            .subscribe({
                Analytics.track(SegmentationCompleted(survey.userType?.analyticsValue))
                submitted = true
                viewState.hideSurvey()
                viewState.hideActionProgress()
                viewState.showThankYouScreen(strings.getString(StringIds.thankYouMessage))
            }, { error ->
                val apiErrors = (error as? ApiException)?.apiErrors
                val messages = apiErrors?.map { it.getErrorMessage(strings) }
                viewState.showErrorMessage(messages?.joinToString(", ") ?: error.message.orEmpty())
                viewState.hideActionProgress()
                viewState.showActionButton()
            })
            .addDestroyDisposable()
    }

    fun onCloseButtonClicked() {
        // A survey that was submitted is not also reported as skipped.
        if (!submitted) {
            // Fire-and-forget with retries: the screen closes at once and the subscription is not
            // tied to the presenter's lifetime.
            surveyProvider.markSurveySkipped()
                .retryWhen(ExponentialBackoff())
                .subscribe({
                    logDefault { "Marked survey as skipped" }
                }, { error ->
                    logError { "Cannot mark survey as skipped" }
                })
                .disposeOf()
        }
        viewState.closeScreen()
    }

    override fun onFirstViewAttach() {
        // Without a current survey there is nothing to show, so the screen closes before the base
        // attach and before the opened event is tracked.
        val currentSurvey = surveyProvider.getCurrentSurvey()
        if (currentSurvey == null) {
            logError { "Missing survey in SurveyProvider" }
            viewState.closeScreen()
            return
        }
        survey = currentSurvey
        super.onFirstViewAttach()
        Analytics.track(SegmentationOpenedEvent.instance)

        viewState.setActionButtonTitle(strings.getString(StringIds.actionButtonTitle))
        viewState.setCloseButtonTitle(strings.getString(StringIds.closeButtonTitle))
        // This branch is reached only when the view is attached again after a successful submit.
        if (submitted) {
            viewState.hideSurvey()
            viewState.hideActionButton()
            viewState.hideActionProgress()
            viewState.showThankYouScreen(strings.getString(StringIds.thankYouMessage))
        } else {
            viewState.showSurvey(strings.getString(StringIds.surveyTitle),
                strings.getString(StringIds.surveySubtitle),
                survey)
            viewState.hideThankYouScreen()
            viewState.showActionButton()
            viewState.hideActionProgress()
            // Sets the action button's initial enabled state from the survey's completeness.
            setSurvey(survey)
        }
    }

    // The action button is only available once the survey is complete
    override fun setSurvey(survey: Survey) {
        if (survey.isComplete()) {
            viewState.enableActionButton()
        } else {
            viewState.disableActionButton()
        }
    }
}

/*
 * Drives a step-by-step onboarding survey. It keeps one index into the coordinator's survey and a
 * flag telling whether the question or the chosen answer's description is on screen. The view
 * calls onAnswerSelected, onNextClicked, goToPreviousQuestion and onBackPressed; each changes the
 * stored answer, the index or the flag, then re-renders through showQuestion or showAnswer.
 * Answers are written onto the survey's question objects, and formatTitle reads them back to fill
 * placeholders in later titles. The survey is sent after the last question, or as soon as the user
 * type is PERSON.
 */
package ru.mibetec.client.ui.onboarding_survey.survey

import rx.Schedulers
import codec.Decoder
import codec.OnboardingSurveyStrings
import java.util.regex.Matcher
import java.util.regex.Pattern
import app.ui.getErrorMessage
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.PlaceholderFormatter
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.shared.survey.UserType
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.OnboardingQuestionAnswered
import ru.mibetec.model.analytics.events.OnboardingQuestionShown
import ru.mibetec.model.analytics.events.SegmentationCompleted
import ru.mibetec.model.survey.SurveyProvider
import ru.mibetec.model.survey.local.Survey
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion
import strings.StringProvider

class OnboardingSurveyPresenter(
    private val coordinator: OnboardingSurveyCallbacks,
    private val strings: StringProvider,
    private val authProvider: AuthProviderContract,
    private val surveyProvider: SurveyProvider,
    private val base64Decoder: Decoder,
    private val coloredStringReplacer: PlaceholderFormatter,
    private val titleSubsitutionColor: Int
) : BaseMoxyPresenter<SurveyView>() {

    /**
     * Index into survey.questions of the step on screen; it stays the same while moving between a
     * question and its answer description.
     */
    private var currentQuestionIndex: Int = 0
    /**
     * True while the chosen answer's description replaces the question list; decides what next and
     * previous do.
     */
    private var isEditingAnswer: Boolean = false
    private val survey: Survey = coordinator.getSurvey()

    fun getStrings(): StringProvider = strings

    /**
     * Fills the first {code} placeholder with the title of the answer chosen for the question with
     * that code, in titleSubsitutionColor. For "Why {city}?" with question "city" answered
     * "Moscow", the formatter gets Triple("city", "Moscow", color). If there are no braces, the
     * code is unknown, or there is no answer or answer title, the title is returned unchanged.
     */
    private fun formatTitle(title: String): CharSequence {
        // Parse string for code to substitute
        val pattern = "\\{(.*?)\\}"
        val matcher: Matcher = Pattern.compile(pattern).matcher(title)
        if (!matcher.find()) {
            return title
        }
        val code = matcher.group(1) ?: return title
        val question = survey.questions.find { it.code == code } ?: return title
        val answer = question.selectedAnswer ?: return title
        val selectedText = answer.title ?: return title
        val substitution = listOf(
            Triple(code, selectedText, titleSubsitutionColor)
        )
        return coloredStringReplacer.format(
            title,
            substitution
        )
    }

    /**
     * Shows the description step for the current question with both buttons visible. Every call
     * site sets or checks selectedAnswer first, so it is non-null here.
     */
    private fun showAnswer() {
        isEditingAnswer = true
        val question = survey.questions[currentQuestionIndex]
        viewState.enableActionButton()
        viewState.showPreviousButton()
        viewState.showActionButton()
        viewState.setAnswerDescription(question, question.selectedAnswer ?: question.possibleAnswers[0])
        viewState.selectDescriptionAnswer(question, question.selectedAnswer!!)
        viewState.setDescriptionAnswerTitle(question.selectedAnswer?.title ?: "")
        viewState.setDescriptionAnswerDescription(question.selectedAnswer?.descriptionHtml ?: "")
    }

    /**
     * Renders the question step and clears the editing flag. Only the "for_what" question gets the
     * fixed title, description and a visible button. For other questions these start hidden, and
     * the button is shown only once an answer exists. An index equal to the question count gives
     * no question, so only the previous button and the hidden texts are set.
     */
    private fun showQuestion() {
        isEditingAnswer = false
        val question = if (currentQuestionIndex != survey.questions.size) {
            survey.questions[currentQuestionIndex]
        } else null
        if (currentQuestionIndex > 0) {
            viewState.showPreviousButton()
        } else {
            viewState.hidePreviousButton()
        }
        // Text
        val questionTitle = question?.title?.let { formatTitle(it) }
        if (question?.code == "for_what") {
            viewState.setTitle(strings.getString(OnboardingSurveyStrings.forWhatTitle))
            viewState.setDescription(strings.getString(OnboardingSurveyStrings.forWhatDescription))
            viewState.showActionButton()
        } else {
            viewState.hideTitle()
            viewState.hideDescription()
            viewState.hideActionButton()
        }
        if (question != null) {
            if (question.selectedAnswer != null) {
                viewState.showActionButton()
                viewState.enableActionButton()
            } else {
                viewState.disableActionButton()
            }
        }
        // Question and list
        if (question != null) {
            viewState.setQuestion(
                question,
                questionTitle
            )
            // The image arrives as Base64 and is decoded as UTF-8 SVG text.
            question.imageBase64?.let {
                val decodedString = base64Decoder.decode(it)
                val svgString = String(decodedString, Charsets.UTF_8)
                viewState.setSvgImage(svgString)
            }
            Analytics.track(OnboardingQuestionShown(question.code))
        }
    }

    private fun submitSurvey() {
        // Blocks input and swaps the button for progress while the request runs; results come back
        // on the main thread before the view is touched.
        val disposable = surveyProvider.send(survey)
            .observeOn(Schedulers.mainThread())
            .doOnSubscribe {
                viewState.blockUserInteraction()
                viewState.hideActionButton()
                viewState.showActionProgress()
            }
            .doOnComplete {
                // Restores the UI before the subscriber's completion callback ends onboarding.
                showSubmitSuccess()
            }
            .subscribe({
                finishOnboarding()
            }, {
                // An error that is not an ApiException falls back to its own message.
                val error = it as? ApiException
                // API errors become localized messages joined by ", ", so errors "A" and "B" show
                // as "A, B". An ApiException with null apiErrors also falls back to its message.
                val apiError = error?.apiErrors?.map {
                    it.getErrorMessage(getStrings())
                }?.joinToString(", ") ?: it.message.orEmpty()
                viewState.showErrorMessage(apiError)
                viewState.resumeUserInteraction()
                viewState.hideActionProgress()
                viewState.showActionButton()
            })
        // Disposed together with the presenter.
        addDestroyDisposable(disposable)
    }

    private fun showSubmitSuccess() {
        viewState.resumeUserInteraction()
        viewState.hideActionProgress()
        viewState.showActionButton()
    }

    private fun finishOnboarding() {
        Analytics.track(SegmentationCompleted(survey.userType?.analyticsValue))

        coordinator.onFinishClicked()
    }

    /**
     * Example with three questions, at index 0, with an answer that has a description: the first
     * click shows the description and the index stays 0. The second click, now in the editing
     * state, moves to index 1. The "for_what" question never opens a description step.
     */
    fun onNextClicked() {
        val question = survey.questions[currentQuestionIndex]
        val answer = question.selectedAnswer
        Analytics.track(
            OnboardingQuestionAnswered(
                question.code,
                answer?.code,
                answer?.title
            )
        )
        // If this was the last question or the user is a person - send the survey
        if (currentQuestionIndex == survey.questions.lastIndex ||
            survey.userType == UserType.PERSON
        ) {
            submitSurvey()
            return
        }

        if (isEditingAnswer) {
            currentQuestionIndex++
            showQuestion()
        } else if (!answer?.descriptionHtml.isNullOrBlank() && question.code != "for_what") { // If the user selected the answer with HTML description
            showAnswer()
        } else { // If the user didn't select an answer with HTML description
            currentQuestionIndex++
            showQuestion()
        }
    }

    /**
     * In the description state, tapping the answer that is already selected returns at once, so
     * the coordinator is not called.
     */
    fun onAnswerSelected(question: SurveyQuestion, answer: SurveyAnswer) {
        viewState.enableActionButton()
        if (isEditingAnswer) { // State - showing answer!
            if (question.selectedAnswer == answer) return
            question.selectedAnswer = answer
            viewState.selectDescriptionAnswer(question, answer)
            viewState.setDescriptionAnswerTitle(answer.title)
            viewState.setDescriptionAnswerDescription(answer.descriptionHtml ?: "")
            answer.imageBase64?.let {
                val decodedString = base64Decoder.decode(it)
                val svgString = String(decodedString, Charsets.UTF_8)
                viewState.setSvgImage(svgString)
            }
            showAnswer()
        } else { // Showing the question state
            question.selectedAnswer = answer
            viewState.selectAnswer(question, question.selectedAnswer)
            answer.imageBase64?.let {
                val decodedString = base64Decoder.decode(it)
                val svgString = String(decodedString, Charsets.UTF_8)
                viewState.setSvgImage(svgString)
            }
            // In the question state, any question except "for_what" moves straight to its
            // description step.
            if (question.code != "for_what") {
                showAnswer()
            }
        }
        // Select the result in the survey
        coordinator.showSurvey(survey)
    }

    /**
     * From the description step this returns to the same question. Otherwise it steps back one
     * question and reopens that question's description if its stored answer has one, so going back
     * retraces the forward path.
     */
    fun goToPreviousQuestion() {
        if (isEditingAnswer) {
            showQuestion()
        } else {
            currentQuestionIndex--
            val question = survey.questions[currentQuestionIndex]
            val answer = question.selectedAnswer
            if (!answer?.descriptionHtml.isNullOrBlank()) {
                showAnswer()
            } else {
                showQuestion()
            }
        }
    }

    /**
     * Only calls goToPreviousQuestion above index 0, so the index never goes negative.
     */
    fun onBackPressed() {
        if (currentQuestionIndex == 0) {
            coordinator.onBackPressed()
        } else {
            goToPreviousQuestion()
        }
    }

    /**
     * Sets the next-button label and renders the question at index 0.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setNextButtonText(strings.getString(OnboardingSurveyStrings.nextButtonText))
        showQuestion()
    }
}

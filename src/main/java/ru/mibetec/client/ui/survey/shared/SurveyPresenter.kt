/*
 * Presents a survey taken from a SurveyStore and writes the survey back after every answer change.
 * On first attach it adds the question views once and then works out which of them are visible.
 * Each answer tap toggles the selection, works out visibility again and scrolls to the next
 * question. When a user is signed in with an unverified email, the question with code for_what is
 * never added and its answer is preset.
 */
package ru.mibetec.client.ui.survey.shared

import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.shared.survey.UserType
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion
import strings.StringProvider

class SurveyPresenter(
    private val title: String,
    private val description: String,
    private val coordinator: SurveyStore,
    private val strings: StringProvider,
    private val authProvider: AuthProviderContract
) : BaseMoxyPresenter<SurveyView>() {

    private val survey = coordinator.getSurvey()

    private fun updateQuestions() {
        // This is true only when a user exists and isEmailVerified returns false. With no user the
        // expression is null, which falls to false.
        val isVerificationEmailShown = when (authProvider.getCurrentUser()?.let { authProvider.isEmailVerified() }) {
            false -> true
            else -> false
        }

        // This must filter exactly as onFirstViewAttach does, because the view requires that every
        // question it shows or hides was added.
        val filteredQuestions = survey.questions.filter {
            return@filter !isVerificationEmailShown || it.code != "for_what"
        }

        filteredQuestions.forEach { question ->
            when {
                // With no forWhatQuestion, every question is shown. Otherwise a null or PERSON
                // userType shows only that question, and any other type shows them all.
                survey.forWhatQuestion == null -> viewState.showQuestion(question)
                survey.userType == null || survey.userType == UserType.PERSON -> {
                    when (question) {
                        survey.forWhatQuestion -> viewState.showQuestion(question)
                        else -> viewState.hideQuestion(question)
                    }
                }
                else -> viewState.showQuestion(question)
            }
        }
    }

    fun onAnswerSelected(question: SurveyQuestion, answer: SurveyAnswer) {
        when {
            // Tapping the answer that is already selected clears it.
            question.selectedAnswer == answer -> question.selectedAnswer = null
            else -> question.selectedAnswer = answer
        }
        viewState.selectAnswer(question, question.selectedAnswer)

        updateQuestions()

        val questionIndex = survey.questions.indexOf(question)
        val nextQuestion = when {
            // The last question has no successor, so nothing is scrolled.
            questionIndex + 1 == survey.questions.size -> null
            else -> survey.questions[questionIndex + 1]
        }
        nextQuestion?.let {
            viewState.scrollIntoView(it)
        }
        coordinator.setSurvey(survey)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showTitle(this.title)
        viewState.showDescription(this.description)

        val isVerificationEmailShown = when (authProvider.getCurrentUser()?.let { authProvider.isEmailVerified() }) {
            false -> true
            else -> false
        }

        val filteredQuestions = survey.questions.filter {
            return@filter !isVerificationEmailShown || it.code != "for_what"
        }

        filteredQuestions.forEach { viewState.addQuestion(it) }

        // On the question that was left out, this selects the answer whose code matches
        // UserType.BUSINESS.surveyCode, or nothing if no answer has that code.
        if (isVerificationEmailShown) {
            survey.questions.firstOrNull { it.code == "for_what" }?.let {
                it.selectedAnswer = it.possibleAnswers.firstOrNull { it.code == UserType.BUSINESS.surveyCode }
            }
        }

        updateQuestions()
    }
}

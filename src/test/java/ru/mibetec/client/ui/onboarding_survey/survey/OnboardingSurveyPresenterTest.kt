/*
 * Tests the survey step presenter against a survey fetched from the backend after a password
 * login. Answers are kept in an in-memory list through an overridden SurveyAnswerDao, and a
 * coordinator object hands the presenter that survey and counts finish calls. The view logs title,
 * question, selected answer, Next state and errors in order. The test selects "personal" for the
 * for-what question and presses Next, then checks the logged sequence, the single stored record
 * and one finish.
 */
package ru.mibetec.client.ui.onboarding_survey.survey

import app.survey.storage.SurveyAnswerDao
import codec.Base64Decoder
import com.zenberel.delivery.client.login_ui.AccountStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.base.utils.PlaceholderColorFormatter
import ru.mibetec.model.survey.SurveyProvider
import ru.mibetec.model.survey.local.Survey
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion
import ru.mibetec.model.survey.remote.SurveyApi
import ru.mibetec.model.survey.storage.SurveyAnswerRecord

/** B5: the onboarding survey asks its question with Next off until it is answered; a person's answer is kept and the survey finishes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingSurveyPresenterTest {

    private val standIn = AccountStandIn()
    private val stored = mutableListOf<SurveyAnswerRecord>()
    /**
     * The DAO keeps records in `stored`. getAllAnswers returns a copy, so readers cannot change
     * the list, and deleteAll empties it.
     */
    private val surveys = SurveyProvider(standIn.apis.createApi(SurveyApi::class.java), object : SurveyAnswerDao() {
        override fun getAllAnswers() = stored.toList()
        override fun insertAnswers(answerRecords: List<SurveyAnswerRecord>) { stored += answerRecords }
        override fun deleteAll() = stored.clear()
    }, standIn.auth)
    private val shown = mutableListOf<String>()
    private var finished = 0

    private val view = object : SurveyView {
        override fun setTitle(title: CharSequence) { shown += "title $title" }
        override fun hideTitle() = Unit
        override fun setDescription(description: CharSequence) = Unit
        override fun hideDescription() = Unit
        override fun setNextButtonText(text: String) = Unit
        override fun showPreviousButton() = Unit
        override fun hidePreviousButton() = Unit
        override fun setQuestion(question: SurveyQuestion, questionTitle: CharSequence?) { shown += "question ${question.code}" }
        override fun selectAnswer(question: SurveyQuestion, answer: SurveyAnswer?) { shown += "answer ${answer?.code}" }
        override fun setAnswerDescription(question: SurveyQuestion, answer: SurveyAnswer) = Unit
        override fun setDescriptionAnswerTitle(title: String) = Unit
        override fun setDescriptionAnswerDescription(description: String) = Unit
        override fun selectDescriptionAnswer(question: SurveyQuestion, answer: SurveyAnswer) = Unit
        override fun enableActionButton() { shown += "next on" }
        override fun disableActionButton() { shown += "next off" }
        override fun showActionButton() = Unit
        override fun hideActionButton() = Unit
        override fun showActionProgress() = Unit
        override fun hideActionProgress() = Unit
        override fun blockUserInteraction() = Unit
        override fun resumeUserInteraction() = Unit
        override fun showErrorMessage(errorMessage: String) { shown += "error $errorMessage" }
        override fun setSvgImage(svgImageUrl: String) = Unit
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun answeredQuestionIsKeptAndTheSurveyFinishes() {
        // blockingGet waits for the login, so auth already holds the session when the survey is
        // requested.
        standIn.auth.loginWithPassword("919000000001", "secret1").blockingGet()
        // value!! fails the test if the fetch result carries no survey.
        val survey = surveys.fetchSurvey().blockingGet().value!!
        val coordinator = object : OnboardingSurveyCallbacks {
            override fun onFinishClicked() { finished++ }
            override fun getSurvey(): Survey = survey
            override fun onBackPressed() = Unit
            override fun showSurvey(survey: Survey) = Unit
        }
        val presenter = OnboardingSurveyPresenter(coordinator, standIn.strings, standIn.auth, surveys, Base64Decoder(), PlaceholderColorFormatter(), 0)
        // Attaching alone logs the title, Next turned off and the question, so Next starts
        // disabled before any answer.
        presenter.attachView(view)
        val question = survey.forWhatQuestion!!
        presenter.onAnswerSelected(question, question.possibleAnswers.first { it.code == "personal" })
        presenter.onNextClicked()

        // The expected title is "#" followed by forWhatTitle. Selecting the answer adds "next on"
        // and then the answer, in that order, after the three entries logged on attach.
        assertEquals(listOf("title #${codec.OnboardingSurveyStrings.forWhatTitle}", "next off", "question for_what", "next on", "answer personal"), shown)
        // A record pairs the question id with the chosen answer's id. Exactly one record shows
        // that the answer was stored once.
        assertEquals(listOf(SurveyAnswerRecord(question.id, question.possibleAnswers.first { it.code == "personal" }.id)), stored)
        // onNextClicked also told the coordinator to finish, exactly once.
        assertEquals(1, finished)
    }
}

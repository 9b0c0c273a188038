/*
 * Runs SurveyProvider against the API and auth from AccountStandIn, with an answer DAO that stores
 * nothing, to check the path from fetching the survey to the user type in the profile. The test
 * logs in first, since both the survey and the current user are read for the signed-in account.
 */
package ru.mibetec.model.survey

import app.survey.storage.SurveyAnswerDao
import com.zenberel.delivery.client.login_ui.AccountStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.client.model.shared.survey.UserType
import ru.mibetec.model.survey.remote.SurveyApi
import ru.mibetec.model.survey.storage.SurveyAnswerRecord

/** B5: the segmentation survey is fetched, answered as a person and saved; the profile then carries the person type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SurveyProviderTest {

    private val standIn = AccountStandIn()
    /**
     * The DAO keeps no answers: it returns an empty list and drops inserts and deletes, so only
     * the server decides what fetchSurvey returns.
     */
    private val surveys = SurveyProvider(standIn.apis.createApi(SurveyApi::class.java), object : SurveyAnswerDao() {
        override fun getAllAnswers() = emptyList<SurveyAnswerRecord>()
        override fun insertAnswers(answerRecords: List<SurveyAnswerRecord>) = Unit
        override fun deleteAll() = Unit
    }, standIn.auth)

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun answeredSurveyMarksThePersonInTheProfile() {
        standIn.auth.loginWithPassword("919000000001", "secret1").blockingGet()
        val survey = surveys.fetchSurvey().blockingGet().value!!
        val question = survey.forWhatQuestion!!
        // Picks the answer whose code is personal; first throws if the server's question lacks it.
        question.selectedAnswer = question.possibleAnswers.first { it.code == "personal" }

        assertTrue(survey.isComplete())
        surveys.submitSurvey(survey).blockingAwait()

        // The current user is fetched again after the submit, so the type comes from the server's
        // profile.
        assertEquals(UserType.PERSON, standIn.auth.fetchCurrentUser().blockingGet().value!!.userType)
        // Once the survey is submitted the server offers none, so fetchSurvey's value becomes
        // null.
        assertNull(surveys.fetchSurvey().blockingGet().value)
    }
}

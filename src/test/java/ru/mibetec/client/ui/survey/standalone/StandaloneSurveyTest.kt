/*
 * Runs StandaloneSurveyPresenter against a SurveyProvider built on AccountStandIn's API, with an
 * answer DAO that stores nothing. The view is a proxy that logs method names only. In the first
 * test the user signs in, the test fetches the survey itself, marks an answer, hands the survey
 * back through setSurvey, submits, and polls for the thank-you call. The second test attaches
 * without signing in and expects only closeScreen.
 */
package ru.mibetec.client.ui.survey.standalone

import app.survey.storage.SurveyAnswerDao
import com.zenberel.delivery.client.login_ui.AccountStandIn
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.mibetec.model.survey.SurveyProvider
import ru.mibetec.model.survey.remote.SurveyApi
import ru.mibetec.model.survey.storage.SurveyAnswerRecord

/** E10: the standalone survey opens on the fetched survey, submits once answered and thanks; without a survey it closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StandaloneSurveyTest {
    private val stand = AccountStandIn()
    /**
     * Reports no stored answers and discards inserts and deletes, so nothing saved earlier can
     * change what the presenter shows.
     */
    private val surveys = SurveyProvider(stand.apis.createApi(SurveyApi::class.java), object : SurveyAnswerDao() {
        override fun getAllAnswers() = emptyList<SurveyAnswerRecord>()
        override fun insertAnswers(answerRecords: List<SurveyAnswerRecord>) = Unit
        override fun deleteAll() = Unit
    }, stand.auth)
    private val calls = mutableListOf<String>()
    /**
     * Only names are logged, without arguments; hashCode and equals are answered apart so they
     * stay out of the list.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StandaloneSurveyView::class.java)) { proxy, m, args ->
        when (m.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            else -> { calls += m.name; null }
        }
    } as StandaloneSurveyView

    @After
    fun tearDown() = stand.stop()

    @Test
    fun anAnsweredSurveyIsSubmittedAndThanked() {
        // The test signs in before fetching, and blockingGet waits for the login to finish; the
        // test without sign-in gets no survey.
        stand.auth.loginWithPassword("919000000001", "secret1").blockingGet()
        val survey = surveys.fetchSurvey().blockingGet().value!!
        val presenter = StandaloneSurveyPresenter(surveys, stand.strings)
        presenter.attachView(view)
        // containsAll ignores order and extra calls; right after attach, the action button starts
        // disabled.
        assertTrue(calls.containsAll(listOf("showSurvey", "disableActionButton")))

        val question = survey.forWhatQuestion!!
        // The answer is picked by its code, "personal", on the test's own copy of the survey,
        // which setSurvey then passes back.
        question.selectedAnswer = question.possibleAnswers.first { it.code == "personal" }
        presenter.setSurvey(survey)
        assertEquals("enableActionButton", calls.last())
        presenter.onActionButtonClicked()
        // Polls up to 200 times, idling the main looper and sleeping 20 ms on each pass, which
        // gives about 4 seconds before the assertion below decides.
        repeat(200) { if ("showThankYouScreen" !in calls) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
        assertTrue("showThankYouScreen" in calls)
    }

    @Test
    fun withoutASurveyTheScreenCloses() {
        StandaloneSurveyPresenter(surveys, stand.strings).attachView(view)
        // closeScreen must be the only call, with nothing shown before it.
        assertEquals(listOf("closeScreen"), calls)
    }
}

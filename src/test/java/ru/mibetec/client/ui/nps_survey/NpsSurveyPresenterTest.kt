/*
 * Builds an NPS survey presenter on the signed-in backend's config, strings and Retrofit, and
 * records the view's state calls as short strings. `presenter(previousScore)` attaches the view at
 * once, so the first recorded entry reflects the previous score. Later actions post a
 * save-nps-survey-result request, which is read back from the backend. The order id is fixed at
 * 42.
 */
package ru.mibetec.client.ui.nps_survey

import npssurvey.NpsSurveyProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.model.nps_survey.NpsSurveyApi
import ru.mibetec.model.order.SignedInStandIn

/** The NPS panel sends its score and comment for the order, or nothing scored when closed. */
@RunWith(RobolectricTestRunner::class)
class NpsSurveyPresenterTest {

    private val standIn = SignedInStandIn()
    private val shown = mutableListOf<String>()

    /**
     * Only calls that show state are recorded; the caption, title, hint and button text setters do
     * nothing.
     */
    private val view = object : NpsSurveyView {
        override fun setPreviousScoreCaption(text: CharSequence) { shown += "previous $text" }
        override fun selectRateButton(value: Int) { shown += "rate $value" }
        override fun hidePreviousScoreCaption() { shown += "no previous" }
        override fun setPositiveCaption(text: String) = Unit
        override fun setCommentHint(hint: String) = Unit
        override fun setTitle(text: String) = Unit
        override fun exit() { shown += "exit" }
        override fun setButtonText(text: String) = Unit
        override fun setNegativeCaption(text: String) = Unit
    }

    @After
    fun tearDown() = standIn.stop()

    private fun presenter(previousScore: Int?) = NpsSurveyPresenter(
        standIn.config, NpsSurveyProvider(standIn.retrofit.create(NpsSurveyApi::class.java)), standIn.strings, 42L, previousScore
    ).also { it.attachView(view) }

    @Test
    fun aScoreAndCommentReachTheServer() {
        // Attaching with a previous score of 7 records a "previous …" caption first, which is why
        // the later checks drop that entry and test only its prefix.
        val presenter = presenter(previousScore = 7)

        presenter.setRating(9)
        presenter.confirmClick("Fast")

        // single() also checks that confirmClick sent exactly one request. The score is the 9 from
        // setRating, and the comment is passed as given.
        val sent = standIn.backend.received("save-nps-survey-result").single()
        assertEquals(listOf(42L, 9L, "Fast"), listOf(sent["order_id"].asLong, sent["score"].asLong, sent["comment"].asString))
        assertEquals(listOf("rate 9", "exit"), shown.drop(1))
        assertEquals(true, shown.first().startsWith("previous"))
    }

    @Test
    fun closingSendsNoScore() {
        // With no previous score the caption is hidden. Closing still posts one result, and its
        // score is either absent or JSON null.
        presenter(previousScore = null).closeClick()

        val sent = standIn.backend.received("save-nps-survey-result").single()
        assertEquals(listOf("no previous", "exit"), shown)
        assertEquals(true, sent["score"] == null || sent["score"].isJsonNull)
    }
}

/*
 * Runs the onboarding survey through the app's own screens. It starts the App, waits until the
 * syveVia store has items, opens the dev menu activity, and finds its "Show onboarding survey"
 * row. The survey activity is then started with the intent the row's click requested. Inside the
 * flow fragment, the last child fragment is the current screen. The test presses the intro's start
 * button, then answers the question with "personal" through its presenter. Finally it checks the
 * outro's list, back image and action button, and expects RESULT_OK with the userType extra.
 */
package ru.mibetec.client.ui.onboarding_survey

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.onboarding_survey.OnboardingSurveyActivity
import com.zenberel.delivery.client.ui.profile.flow.appField
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import com.zenberel.delivery.client.ui.profile.flow.waitFor
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.onboarding_survey.flow.OnboardingSurveyFlowFragment
import ru.mibetec.client.ui.onboarding_survey.intro.OnboardingIntroFragment
import ru.mibetec.client.ui.onboarding_survey.outro.OnboardingOutroFragment
import ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyFragment
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.model.tariff_details.SyveViaStore

/** B5: the onboarding survey as the dev menu opens it: intro, the question answered, the outro lists the services, finishing returns the user type. */
@RunWith(RobolectricTestRunner::class)
class OnboardingSurveyScreenTest {
    companion object {
        /** Before the App starts, so its APIs are built on the stand-in. */
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @Test
    fun introSurveyOutroThenFinished() {
        launch()
        // waitFor reports whether the condition came true in time; assertTrue turns a timeout into
        // a failure here.
        assertTrue(waitFor { appField<SyveViaStore>("syveVia").items.isNotEmpty() })
        val menu = Robolectric.buildActivity(TestUtilsActivity::class.java).setup().get()
        idle()
        val list = menu.findViewById<RecyclerView>(R.id.recyclerView)!!
        // A RecyclerView only binds rows inside its laid-out window. Each position is therefore
        // scrolled to, measured and laid out at 1080x1920 before its holder is looked up.
        // firstNotNullOf throws if no row has the text.
        val item = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(position)?.itemView
                ?.takeIf { (it.findViewById<TextView>(R.id.frameText)?.text ?: "") == "Show onboarding survey" }
        }
        item.performClick()
        idle()

        // nextStartedActivity is the intent the click asked to start; building the activity from
        // it replays that launch.
        val survey = Robolectric.buildActivity(OnboardingSurveyActivity::class.java, shadowOf(menu).nextStartedActivity).setup()
        idle()
        val flow = survey.get().supportFragmentManager.fragments.filterIsInstance<OnboardingSurveyFlowFragment>().single()
        // The current screen is re-read after each step, since every step replaces the last
        // fragment in the flow's child manager.
        fun screen() = flow.childFragmentManager.fragments.last()
        (screen() as OnboardingIntroFragment).requireView().findViewById<TextView>(R.id.onboarding_intro_start)!!.performClick()
        idle()
        val questions = screen() as OnboardingSurveyFragment
        // The question comes from the flow presenter's survey, so the answer belongs to the survey
        // on screen.
        val question = flow.presenter.getSurvey().forWhatQuestion!!
        questions.presenter.onAnswerSelected(question, question.possibleAnswers.first { it.code == "personal" })
        // Selecting an answer does not move on; onNextClicked does, and idle runs the resulting
        // fragment transaction.
        questions.presenter.onNextClicked()
        idle()

        val outro = screen() as OnboardingOutroFragment
        assertTrue(outro.binding.listView.adapter!!.itemCount > 0)
        // The outro is laid out at 480x800 so its image gets a size. The message carries the
        // drawable and size to show why a failure happened.
        OrdersTab.layOut(survey.get())
        val back = outro.binding.imageView
        assertTrue("the outro's back image ${back.drawable}, size ${back.width}x${back.height}", back.drawable != null && back.isShown && back.width > 0 && back.height > 0)
        outro.binding.actionButton.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(survey.get()).resultCode)
        assertEquals("personal", shadowOf(survey.get()).resultIntent.getStringExtra("userType"))
    }
}

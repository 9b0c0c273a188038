/*
 * Runs the region screen in Robolectric against the backend held by StandIn, using the launch and
 * idle helpers. The first test opens SelectRegionActivity from a bare Activity, checks the two
 * listed regions and the back button, taps the second row, and reads the set-region request. The
 * other tests start MainActivity signed out and follow it to the region list. There they tap a
 * region and check which activity starts next, after first setting the remote config flags on the
 * backend.
 */
package com.zenberel.delivery.client.ui.select_region

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.onboarding.OnBoardingActivity
import com.zenberel.delivery.client.ui.onboarding_survey.OnboardingSurveyActivity
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn

/**
 * B3: Profile -> Region lists the stand-in's regions; the tapped one is set on the server and the screen closes.
 * A new user's start opens the region list; with the stand-in's remote flags on, the onboarding follows the region.
 */
@RunWith(RobolectricTestRunner::class)
class SelectRegionScreenTest {
    companion object {
        /** Before the App starts, so its APIs are built on the stand-in. */
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @Test
    fun theTappedRegionIsSetAndTheScreenCloses() {
        launch()
        val profile = Robolectric.buildActivity(android.app.Activity::class.java).get()
        SelectRegionActivity.start(profile, false, true)
        // The activity is built from the intent that start actually fired, so it opens with that
        // intent's extras.
        val activity = Robolectric.buildActivity(SelectRegionActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.list)!!
        // Measure and layout make the RecyclerView bind rows, so that itemCount and later
        // findViewHolderForAdapterPosition see them.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        OrdersTab.layOut(activity)
        val back = activity.findViewById<ImageView>(R.id.backButton)!!
        // The failure message prints the drawable and the measured size, so it shows which of the
        // four conditions failed.
        assertTrue("the back button's image ${back.drawable}, size ${back.width}x${back.height}", back.drawable != null && back.isShown && back.width > 0 && back.height > 0)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()

        // region_id is read as a string from the last set-region request; tapping row 1 is
        // expected to send 2.
        assertEquals("2", standIn.backend.received("set-region").last()["region_id"].asString)
        assertTrue(activity.isFinishing)
    }

    /** The screen that follows a region tapped on the region list that a signed-out new user's start opens. */
    private fun afterTheRegionAtTheStart(): String {
        // launch(signedIn = false) returns the intent the start produced, and that intent builds
        // MainActivity, which in turn is expected to start the region list.
        val main = Robolectric.buildActivity(MainActivity::class.java, launch(signedIn = false)).setup().get()
        idle()
        val activity = Robolectric.buildActivity(SelectRegionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.list)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // The class name of the activity started after the tap is what each flag test compares.
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    @Test
    fun withTheRemoteFlagOnTheOnboardingFollowsTheRegion() {
        // The backend is shared by every test in this class, so the survey flag the other test
        // sets is switched off here first.
        standIn.backend.remoteConfig("is_survey_enabled", "false")
        standIn.backend.remoteConfig("is_onboarding_screen_enabled", "true")
        assertEquals(OnBoardingActivity::class.java.name, afterTheRegionAtTheStart())
    }

    @Test
    fun withTheSurveyFlagOnTheSignedOutUserGetsTheOnboardingSurvey() {
        standIn.backend.remoteConfig("is_survey_enabled", "true")
        // Only the survey flag is set here; the survey screen is expected whatever the onboarding
        // flag holds from an earlier test.
        assertEquals(OnboardingSurveyActivity::class.java.name, afterTheRegionAtTheStart())
    }
}

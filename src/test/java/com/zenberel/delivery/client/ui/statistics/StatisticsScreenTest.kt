/*
 * Opens StatisticsActivity on the launched app and checks that the single StatisticsFragment's
 * view model settles on the empty state, because the person has no orders.
 */
package com.zenberel.delivery.client.ui.statistics

import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import com.zenberel.delivery.client.ui.statistics.StatisticsViewState.ContentState
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.orders_list.StandIn

/** B17: Profile -> Statistics loads the person's order statistics from the stand-in (none yet: the empty state). */
@RunWith(RobolectricTestRunner::class)
class StatisticsScreenTest {
    companion object {
        /** Before the App starts, so its APIs are built on the stand-in. */
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @Test
    fun statisticsOfAPersonWithoutOrders() {
        launch()
        val activity = Robolectric.buildActivity(StatisticsActivity::class.java).setup().get()
        // Lets queued main-thread work finish so the state read below is the settled one.
        idle()
        // single() fails the test if the activity hosts no StatisticsFragment or more than one.
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<StatisticsFragment>().single()
        // The cast fails if the flow's current value is not a StatisticsViewState.
        assertTrue((screen.viewModel.statesFlow.value as StatisticsViewState).contentState is ContentState.LoadedAndEmpty)
    }
}

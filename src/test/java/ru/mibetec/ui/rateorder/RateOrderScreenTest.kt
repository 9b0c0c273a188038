/*
 * Runs the rate flow through real screens: a class-wide StandIn holds the Backend, and the
 * OrdersTab rule opens activities and waits on them. The test creates an order, finishes it on the
 * Backend, taps the fifth star on the completed-orders row, follows the started intent into
 * ServiceActivity and waits for a resumed RateOrderFragment before submitting. It then confirms
 * the rating through the orders call and waits for PlayCore's log entry for the review request.
 */
package ru.mibetec.ui.rateorder

import android.view.ViewGroup
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.service.ServiceActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.client.ui.orders_list.page.OrderPageType

/** C7: five stars tapped on a delivered order's row open the rate screen; sending it rates the order on the stand-in, and so good a rating asks Play for the in-app review (the shipped config turns it on). */
@RunWith(RobolectricTestRunner::class)
class RateOrderScreenTest {
    companion object {
        /**
         * The ClassRule shares one StandIn across the class, while the Rule below gives each test
         * its own OrdersTab over that StandIn's backend.
         */
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @get:Rule
    val tab = OrdersTab(standIn.backend)

    @Test
    fun starsOnAFinishedOrderRateItOnTheBackend() {
        val id = tab.createOrder()
        standIn.backend.finishOrder(id)
        val main = tab.openMain()
        // Selects the second tab before the COMPLETED row is looked up; the safe calls make this
        // do nothing if tabLayout is absent.
        main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)?.getTabAt(1)?.select()
        val stars = tab.row(main, OrderPageType.COMPLETED).requireViewById<ViewGroup>(R.id.rateSelectView)
        // Child 4 is the fifth star, so the rating carried to the rate screen is 5.
        stars.getChildAt(4).performClick()
        idle()
        // The tap starts the rate screen through an intent, so the intent is taken from the main
        // activity's shadow and opened as ServiceActivity.
        val intent = shadowOf(main).nextStartedActivity
        val service = tab.open(ServiceActivity::class.java, intent)
        val screen = tab.waitFor(service) { OrdersTab.fragments(service).filterIsInstance<RateOrderFragment>().firstOrNull()?.takeIf { it.isResumed } }
        assertEquals(5, screen.viewModel.statesFlow.value.rating)
        screen.viewModel.onSubmitClicked()
        // Submission is awaited through the Backend's recorded rate-order requests rather than
        // taken as done when onSubmitClicked returns.
        tab.waitFor(service) { standIn.backend.received("rate-order").firstOrNull() }
        // The order is read back from the orders endpoint, so the rating checked is the server's
        // and not the screen state.
        val order = tab.call("orders", """{"order_id":$id}""").getAsJsonArray("orders")[0].asJsonObject
        assertEquals(5, order["rating"].asInt)
        // No Play Store here: Play's review library logs the request and answers that it cannot show the review.
        tab.waitFor(service) { ShadowLog.getLogsForTag("PlayCore").firstOrNull { "requestInAppReview" in it.msg } }
    }
}

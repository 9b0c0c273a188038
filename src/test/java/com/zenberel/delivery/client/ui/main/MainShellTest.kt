/*
 * Runs MainActivity from the intent launch() returns and checks that its bottom navigation swaps
 * the shown flow fragment between the orders list and the profile. It then delivers an order app
 * link to the running activity. That link must start DetailOrderActivity with the order's id as a
 * long extra.
 */
package com.zenberel.delivery.client.ui.main

import android.content.Intent
import android.net.Uri
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowFragment
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowFragment

/** A5: the bottom tabs switch the main screen's flow; an order link opens that order's details. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @Test
    fun tabsSwitchFlowsAndAnOrderLinkOpensTheOrder() {
        // setup() takes the activity through create, start and resume; the controller is kept to
        // deliver a new intent and destroy the activity later.
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch()).setup()
        val main = controller.get()
        idle()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        // A lambda, so each call reads the current fragment list; the last orders or profile flow
        // in it is taken as the one shown after a switch.
        val shown = { main.supportFragmentManager.fragments.last { it is OrdersListFlowFragment || it is ProfileFlowFragment }.javaClass }
        assertEquals(OrdersListFlowFragment::class.java, shown())
        tabs.selectedItemId = R.id.action_profile
        idle()
        assertEquals(ProfileFlowFragment::class.java, shown())
        tabs.selectedItemId = R.id.action_orders
        idle()
        assertEquals(OrdersListFlowFragment::class.java, shown())

        // newIntent reaches the activity that is already running, as a second link would while the
        // app is open.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://host.example/app-links/order/4242")))
        idle()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(DetailOrderActivity::class.java.name, opened.component!!.className)
        // 0 is returned only when the extra is missing, which would fail against 4242.
        assertEquals(4242L, opened.getLongExtra("orderId", 0))
        // Tears the activity down so it does not outlive the test.
        controller.pause().stop().destroy()
    }
}

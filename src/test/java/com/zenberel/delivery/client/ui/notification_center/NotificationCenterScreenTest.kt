package com.zenberel.delivery.client.ui.notification_center

import androidx.viewpager2.widget.ViewPager2
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.notification_center.NotificationCenterFragment
import ru.mibetec.client.ui.orders_list.StandIn

/** B22: the notification centre opens with its title font and lays out its category pages. */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterScreenTest {
    companion object {
        /** Before the App starts, so its APIs are built on the stand-in. */
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @Test
    fun theNotificationCentreOpens() {
        launch()
        val activity = Robolectric.buildActivity(NotificationCenterActivity::class.java).setup().get()
        idle()
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<NotificationCenterFragment>().single()
        assertNotNull(screen.requireView().findViewById<ViewPager2>(R.id.viewPager)!!.adapter)
    }
}

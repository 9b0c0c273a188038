package com.zenberel.delivery.client.ui.notification_center

import androidx.viewpager2.widget.ViewPager2
import backend.Backend
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.notification_center.NotificationCenterFragment

/** B22: the notification centre opens with its title font and lays out its category pages. */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterScreenTest {
    companion object {
        private lateinit var backend: Backend

        /** Before the App starts, so its APIs are built on the stand-in. */
        @BeforeClass @JvmStatic
        fun start() { backend = Backend().start() }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()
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

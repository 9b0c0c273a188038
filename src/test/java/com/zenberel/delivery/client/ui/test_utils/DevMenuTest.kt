package com.zenberel.delivery.client.ui.test_utils

import android.app.NotificationManager
import android.content.Context
import android.view.View
import backend.Backend
import com.zenberel.delivery.client.findByText
import buildinfo.AppConfig
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideConfigFragment
import com.zenberel.delivery.client.ui.test_utils.test_notification.TestNotificationFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** H1-H4: the dev menu opens the config overrides, the API url choice and the test notification. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class DevMenuTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun start() { backend = Backend().start() }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()
    }

    private fun TestUtilsActivity.tap(text: String) {
        var view = window.decorView.findByText(text)!!
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        idle()
    }

    private fun TestUtilsActivity.shown() = supportFragmentManager.fragments.last()

    @Test
    fun theDevMenuReachesItsScreens() {
        launch()
        val menu = Robolectric.buildActivity(TestUtilsActivity::class.java).setup().get()
        idle()
        menu.tap("Override configs")
        assertTrue(menu.shown() is OverrideConfigFragment)
        menu.onBackPressed()
        idle()
        menu.tap("API base url")
        assertTrue(menu.shown() is ApiUrlFragment)
        menu.tap("default")
        assertEquals("", AppConfig.apiUrlOverride)
        menu.tap("Show test notification")
        assertTrue(menu.shown() is TestNotificationFragment)
        menu.tap("SIGNIFICANT")
        val notifications = menu.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(1, shadowOf(notifications).allNotifications.size)
    }
}

package com.zenberel.delivery.client.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import backend.Backend
import com.google.firebase.messaging.RemoteMessage
import com.zenberel.delivery.client.notifications.service.FirebaseNotificationService
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import com.zenberel.delivery.client.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push as Firebase hands it to the app's service under the real App and its component. */
@RunWith(RobolectricTestRunner::class)
class PushReceiptTest {
    private val backend = Backend().start()
    private val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @After
    fun stop() = backend.stop()

    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())
    }

    /** The shown notifications, once the presenter's background work (an order refresh) is done. */
    private fun shown(): List<android.app.Notification> {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shadowOf(manager).allNotifications.isNotEmpty()) return shadowOf(manager).allNotifications
            Thread.sleep(50)
        }
        return shadowOf(manager).allNotifications
    }

    private fun opened(notification: android.app.Notification) = shadowOf(notification.contentIntent).savedIntent

    @Test
    fun plainPushShowsNotificationThatOpensTheApp() {
        receive("title" to "Hello", "body" to "Your courier is near")
        val notification = shown().single()
        assertEquals("Hello", shadowOf(notification).contentTitle)
        assertEquals("Your courier is near", shadowOf(notification).contentText)
        assertEquals(SplashActivity::class.java.name, opened(notification).component?.className)
    }

    @Test
    fun orderPushOpensThatOrderEvenWhenItCannotBeRefreshed() {
        receive("title" to "Order", "body" to "Delivered", "action" to """{"screen_type":"order","screen_params":{"order_id":42}}""")
        val intent = opened(shown().single())
        assertEquals(DetailOrderActivity::class.java.name, intent.component?.className)
        assertEquals(42L, intent.getLongExtra("orderId", 0))
    }

    @Test
    fun pushWithNothingToShowIsDropped() {
        receive("title" to "Empty", "body" to " ")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}

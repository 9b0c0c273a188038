/*
 * Feeds pushes into FirebaseNotificationService and HuaweiNotificationService, built by
 * Robolectric under the real App, then inspects what the shadow NotificationManager received and
 * which intents those notifications open. One Backend per class is started before all tests and
 * stopped after them, and it collects delivery acknowledgements. receive() builds a new service
 * for each message, shown() waits for posted notifications, and opened() reads the intent saved in
 * a notification's content PendingIntent.
 */
package com.zenberel.delivery.client.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import backend.Backend
import com.google.firebase.messaging.RemoteMessage
import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.notifications.display.AppNotificationChannel
import com.zenberel.delivery.client.notifications.service.FirebaseNotificationService
import com.zenberel.delivery.client.notifications.service.HuaweiNotificationService
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import com.zenberel.delivery.client.ui.splash.SplashActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.model.appconfig.AppConfigRepository

/** A push as Firebase or HMS hands it to the app's services under the real App and its component. */
@RunWith(RobolectricTestRunner::class)
class PushReceiptTest {
    companion object {
        /**
         * Shared by every test in the class, so its received requests build up across tests.
         * Assertions therefore filter them by push id.
         */
        private val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())
    }

    /** The shown notifications, once the presenter's background work (an order refresh) is done. */
    private fun shown(): List<android.app.Notification> {
        // Up to 100 rounds of idling the main looper and sleeping 50 ms, about five seconds.
        // Returns as soon as anything is posted, otherwise the final, possibly empty, list, so
        // single() fails.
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
        // The test's name says the order cannot be refreshed, yet the notification must still open
        // DetailOrderActivity with orderId 42 as a Long extra.
        receive("title" to "Order", "body" to "Delivered", "action" to """{"screen_type":"order","screen_params":{"order_id":42}}""")
        val intent = opened(shown().single())
        assertEquals(DetailOrderActivity::class.java.name, intent.component?.className)
        assertEquals(42L, intent.getLongExtra("orderId", 0))
    }

    @Test
    fun pushWithNothingToShowIsDropped() {
        // The body is only a space. After one idle of the main looper, nothing may be posted.
        receive("title" to "Empty", "body" to " ")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    @Test
    fun huaweiPushRoutesLikeTheFirebaseOne() {
        val service = Robolectric.buildService(HuaweiNotificationService::class.java).create().get()
        // Built from a plain map, the way HMS hands the data over.
        service.onMessageReceived(com.huawei.hms.push.RemoteMessage(mapOf(
            "title" to "Order", "body" to "Delivered", "action" to """{"screen_type":"order","screen_params":{"order_id":7}}""", "push_id" to "null"
        )))
        val notification = shown().single()
        // An order push is expected on the SIGNIFICANT channel and opens order 7.
        assertEquals(AppNotificationChannel.SIGNIFICANT.id, notification.channelId)
        assertEquals(7L, opened(notification).getLongExtra("orderId", 0))
        // HMS hands missing values as the text "null": no push id, so nothing to acknowledge.
        assertTrue(backend.received("update-push-delivery-status").none { it["push_id"].asString == "null" })
    }

    @Test
    fun receivedPushIsAcknowledgedToTheBackend() {
        receive("title" to "Hello", "body" to "Your courier is near", "push_id" to "p-7")
        shown()
        // Acknowledgements arrive in the background, so the test polls for up to five seconds. It
        // then expects exactly one "delivered" state for p-7.
        val until = System.currentTimeMillis() + 5000
        fun acks() = backend.received("update-push-delivery-status").filter { it["push_id"].asString == "p-7" }
        while (acks().isEmpty() && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals(listOf("delivered"), acks().map { it["delivery_state"].asString })
    }

    @Test
    fun notificationPushOpensTheNotificationCentreAtItsCategory() {
        (App::class.java.getDeclaredField("appConfig").apply { isAccessible = true }.get(RuntimeEnvironment.getApplication()) as AppConfigRepository)
            .observeConfig().blockingGet()
        // Just before this push, App's private appConfig is read by reflection and observeConfig
        // is blocked on, so the config is loaded when the push arrives.
        receive("title" to "News", "body" to "A new offer", "category" to "promo", "action" to """{"screen_type":"notification","screen_params":{"notification_id":5}}""")
        val intent = opened(shown().single())
        assertEquals(NotificationCenterActivity::class.java.name, intent.component?.className)
        assertEquals(5L, intent.getLongExtra("notificationId", 0))
        // categoryId carries the push's category field, and notificationId carries the id from the
        // action.
        assertEquals("promo", intent.getStringExtra("categoryId"))
    }
}

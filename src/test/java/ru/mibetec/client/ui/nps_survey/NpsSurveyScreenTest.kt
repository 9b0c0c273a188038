/*
 * Runs the survey end to end. A class rule starts a backend with npsSurveyDue before the App, and
 * the OrdersTab rule creates an order. A push for that order is then fed into the messaging
 * service. The test waits for the system notification, opens order details from its content
 * intent, and waits for the survey fragment's view. It taps a rating, types a comment and sends,
 * then polls until the backend has received the result.
 */
package ru.mibetec.client.ui.nps_survey

import android.os.Looper
import android.widget.EditText
import com.google.firebase.messaging.RemoteMessage
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.notifications.service.FirebaseNotificationService
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import com.zenberel.delivery.client.ui.profile.flow.launch
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn

/** An order opened from its push while the server config has the NPS survey due shows the survey; its answer reaches the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NpsSurveyScreenTest {
    /**
     * The backend must run before the App is created so the App's APIs point to it. That is why it
     * is a ClassRule in the companion, shared by the class's tests.
     */
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn { npsSurveyDue() }
    }

    @get:Rule
    val tab = OrdersTab(standIn.backend)

    @Test
    fun theOrderFromAPushShowsTheSurveyAndSendsItsAnswer() {
        val id = tab.createOrder()
        launch()
        // The push's action field is JSON naming the order screen with the id of the order just
        // created.
        Robolectric.buildService(FirebaseNotificationService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app@fcm").setData(mapOf("title" to "Order", "body" to "Delivered",
                "action" to """{"screen_type":"order","screen_params":{"order_id":$id}}""")).build())
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java))
        // The notification is shown once the push presenter's order refresh (off the main thread) is done.
        repeat(100) { if (manager.allNotifications.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        val notification = manager.allNotifications.single()
        // savedIntent is the intent the notification's PendingIntent would start, so details open
        // as a tap on the notification would open them.
        val details = tab.open(DetailOrderActivity::class.java, shadowOf(notification.contentIntent).savedIntent)

        val survey = tab.waitFor(details) { OrdersTab.fragments(details).filterIsInstance<NpsSurveyFragment>().firstOrNull()?.view }
        // Child 9 is checked below to send a score of 9. `tap` first moves the looper clock on one
        // second.
        OrdersTab.tap(survey.requireViewById<ButtonsRowView>(R.id.ratingButtons).getChildAt(9))
        survey.requireViewById<EditText>(R.id.commentInput).setText("Fast")
        OrdersTab.tap(survey.requireViewById(R.id.sendButton))

        // waitFor lays out and idles up to 60 times and fails with "not shown" if no request
        // arrives.
        val sent = tab.waitFor(details) { standIn.backend.received("save-nps-survey-result").firstOrNull() }
        assertEquals(listOf(id, 9L, "Fast"), listOf(sent["order_id"].asLong, sent["score"].asLong, sent["comment"].asString))
    }
}

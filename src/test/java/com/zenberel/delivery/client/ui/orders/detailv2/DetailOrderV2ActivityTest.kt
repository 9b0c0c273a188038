package com.zenberel.delivery.client.ui.orders.detailv2

import android.view.View
import android.widget.TextView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2Fragment
import com.zenberel.delivery.client.ui.orders.detailv2.details.FullscreenDetailOrderV2FlowFragment
import com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2FlowFragment
import com.zenberel.delivery.client.ui.orders.detailv2.messages.OrderMessagesV2FlowFragment
import com.zenberel.delivery.client.ui.profile.flow.launch
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import orderdetail.RemoteDetailOrderIntentFactory
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.client.ui.orders_list.page.order.quiet
import ru.mibetec.model.order_notification.OrderNotificationFragment
import ru.mibetec.model.order_notification.OrderNotificationViewState.OrderNotificationListItem.OrderNotificationItem
import ru.mibetec.model.order_notification.OrderNotificationViewState.OrderNotificationListState.LoadedInitialPage
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

/** C5: with the new tracking screen on (the stand-in's remote flag), an order opens in the v2 details host. */
@RunWith(RobolectricTestRunner::class)
class DetailOrderV2ActivityTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn { remoteConfig("should_show_new_order_tracking_screen", "true") }
    }

    @get:Rule
    val tab = OrdersTab(standIn.backend)

    /**
     * `onMessages` is passed as the factory's third argument. The test that opens on messages
     * expects the notifications screen.
     */
    private fun open(orderId: Long, onMessages: Boolean): DetailOrderV2Activity {
        launch()
        // The lambda receives a method name and answers true for the new tracking screen getter
        // and null for any other.
        val newTracking = quiet<FirebaseConfigProviderContract> { if (it == "getShouldShowNewOrderTrackingScreen") true else null }
        val intent = RemoteDetailOrderIntentFactory(newTracking).create(RuntimeEnvironment.getApplication(), orderId, onMessages, false)
        return tab.open(DetailOrderV2Activity::class.java, intent)
    }

    @Test
    fun anOrderTappedInTheListOpensTheV2Details() {
        val id = tab.createOrder()
        val main = tab.openMain()
        OrdersTab.tap(tab.row(main, OrderPageType.ACTIVE))
        val intent = shadowOf(main).nextStartedActivity
        // The intent is only recorded, never launched; its target class and order id are checked
        // directly.
        assertEquals(DetailOrderV2Activity::class.java.name, intent.component!!.className)
        assertEquals(id, intent.getLongExtra("orderId", 0))
    }

    /**
     * Throws NullPointerException when the view is missing from the activity.
     */
    private fun title(activity: DetailOrderV2Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun anOrderOpenedOnItsMessagesShowsTheStandInsMessageInTheMessagesFlow() {
        val details = open(tab.createOrder(), onMessages = true)
        // Polls the notification fragment's view model until its list state is a loaded first page
        // with at least one message item, then returns those items.
        val items = tab.waitFor(details) {
            val screen = OrdersTab.fragments(details).filterIsInstance<OrderNotificationFragment>().firstOrNull()
            (screen?.viewModel?.statesFlow?.value?.listState as? LoadedInitialPage)?.items?.filterIsInstance<OrderNotificationItem>()?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Your order is placed."), items.map { it.message })
        // The title must be "Order " followed by at least one character.
        assert(title(details, R.id.order_messages_v2_title).matches(Regex("Order .+"))) { title(details, R.id.order_messages_v2_title) }
    }

    @Test
    fun aDeliveredOrderOpensItsDetailsFullscreenAndItsMessagesButtonTheMessagesFlow() {
        val id = tab.createOrder()
        // Finishing the order first makes the host choose the fullscreen details rather than the
        // map.
        standIn.backend.finishOrder(id)
        val details = open(id, onMessages = false)
        tab.waitFor(details) { OrdersTab.fragments(details).filterIsInstance<DetailOrderV2Fragment>().firstOrNull() }
        // `single()` fails unless exactly one fullscreen flow fragment is present.
        val fullscreen = OrdersTab.fragments(details).filterIsInstance<FullscreenDetailOrderV2FlowFragment>().single()
        assert(title(details, R.id.order_details_v2_fullscreen_title).matches(Regex("Order .+"))) { title(details, R.id.order_details_v2_fullscreen_title) }
        // The messages button lives in the fullscreen fragment's own view.
        OrdersTab.tap(fullscreen.requireView().findViewById<View>(R.id.order_details_v2_fullscreen_messages)!!)
        // Passes once the messages flow fragment appears.
        tab.waitFor(details) { OrdersTab.fragments(details).filterIsInstance<OrderMessagesV2FlowFragment>().firstOrNull() }
    }

    @Test
    fun anActiveOrderOpensTheMapWithTheDetailsInItsPanel() {
        val details = open(tab.createOrder(), onMessages = false)
        val shown = tab.waitFor(details) { OrdersTab.fragments(details).filterIsInstance<DetailOrderV2Fragment>().firstOrNull() }
        // An active order's details fragment must be hosted inside the map flow fragment.
        assert(shown.parentFragment is DetailOrderMapV2FlowFragment) { shown.parentFragment.toString() }
    }
}

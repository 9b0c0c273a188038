/*
 * Robolectric UI test that opens an order's details straight on its messages and checks the shown
 * list and the read mark. The class rule gives one backend to every test in the class, and the
 * per-test OrdersTab rule works against it. After an order is created and launch() runs,
 * DetailOrderActivity opens with the intent RemoteDetailOrderIntentFactory builds for that order.
 * The test then waits for loaded message items, and afterwards for the backend to record a
 * read-mark call.
 */
package ru.mibetec.model.order_notification

import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import orderdetail.RemoteDetailOrderIntentFactory
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.client.ui.orders_list.page.order.quiet
import ru.mibetec.model.order_notification.OrderNotificationViewState.OrderNotificationListItem.OrderNotificationItem
import ru.mibetec.model.order_notification.OrderNotificationViewState.OrderNotificationListState.LoadedInitialPage
import com.zenberel.delivery.client.ui.profile.flow.launch

/** C9: an order's details opened on its messages (as a push opens them) list the stand-in's message and mark it read. */
@RunWith(RobolectricTestRunner::class)
class OrderMessagesScreenTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @get:Rule
    val tab = OrdersTab(standIn.backend)

    @Test
    fun theOrdersMessageIsListedAndRead() {
        val id = tab.createOrder()
        launch()
        val intent = RemoteDetailOrderIntentFactory(quiet())
            .create(RuntimeEnvironment.getApplication(), id, true, false)
        val details = tab.open(DetailOrderActivity::class.java, intent)
        val items = tab.waitFor(details) {
            // The block yields null until the fragment exists, its state is LoadedInitialPage and
            // at least one message item is present, so items holds only a non-empty list.
            val screen = OrdersTab.fragments(details).filterIsInstance<OrderNotificationFragment>().firstOrNull()
            (screen?.viewModel?.statesFlow?.value?.listState as? LoadedInitialPage)?.items?.filterIsInstance<OrderNotificationItem>()?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Your order is placed."), items.map { it.message })
        // Only the arrival of a set-last-read-message-id call is checked, not the ids it carried.
        tab.waitFor(details) { standIn.backend.received("set-last-read-message-id").firstOrNull() }
    }
}

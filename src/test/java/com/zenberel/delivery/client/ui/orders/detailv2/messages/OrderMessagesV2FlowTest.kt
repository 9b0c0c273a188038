package com.zenberel.delivery.client.ui.orders.detailv2.messages

import android.widget.TextView
import backend.Backend
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.detailv2.DetailOrderV2Activity
import com.zenberel.delivery.client.ui.profile.flow.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import orderdetail.RemoteDetailOrderIntentFactory
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.page.order.quiet
import ru.mibetec.model.order_notification.OrderNotificationFragment
import ru.mibetec.model.order_notification.OrderNotificationViewState.OrderNotificationListItem.OrderNotificationItem
import ru.mibetec.model.order_notification.OrderNotificationViewState.OrderNotificationListState.LoadedInitialPage
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

/** C5: with the new tracking screen on, an order opened on its messages shows the v2 messages flow with the stand-in's message. */
@RunWith(RobolectricTestRunner::class)
class OrderMessagesV2FlowTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun start() { backend = Backend().start() }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()
    }

    private val tab = OrdersTab(backend)

    @After
    fun close() = tab.close()

    @Test
    fun theOrdersMessagesOpenInTheV2MessagesFlow() {
        val id = tab.createOrder()
        launch()
        val newTracking = quiet<FirebaseConfigProviderContract> { if (it == "getShouldShowNewOrderTrackingScreen") true else null }
        val intent = RemoteDetailOrderIntentFactory(newTracking).create(RuntimeEnvironment.getApplication(), id, true, false)
        val details = tab.open(DetailOrderV2Activity::class.java, intent)
        val items = tab.waitFor(details) {
            val screen = OrdersTab.fragments(details).filterIsInstance<OrderNotificationFragment>().firstOrNull()
            (screen?.viewModel?.statesFlow?.value?.listState as? LoadedInitialPage)?.items?.filterIsInstance<OrderNotificationItem>()?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Your order is placed."), items.map { it.message })
        val flow = OrdersTab.fragments(details).filterIsInstance<OrderMessagesV2FlowFragment>().single()
        val title = flow.view!!.findViewById<TextView>(R.id.order_messages_v2_title)!!.text.toString()
        assert(title.startsWith("Order ") && title.length > 6) { title }
    }
}

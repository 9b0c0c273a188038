package com.zenberel.delivery.client.ui.map

import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import com.zenberel.delivery.client.ui.profile.flow.launch
import orderdetail.RemoteDetailOrderIntentFactory
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.client.ui.orders_list.page.order.quiet

/** C13: the details of an undelivered order show the courier map, which asks the stand-in for the courier's earlier points. */
@RunWith(RobolectricTestRunner::class)
class CourierMapTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @get:Rule
    val tab = OrdersTab(standIn.backend)

    @Test
    fun theMapLoadsTheCouriersEarlierPoints() {
        val id = tab.createOrder()
        launch()
        val intent = RemoteDetailOrderIntentFactory(quiet()).create(RuntimeEnvironment.getApplication(), id, false, false)
        val details = tab.open(DetailOrderActivity::class.java, intent)
        val asked = tab.waitFor(details) { standIn.backend.received("courier-previous-points").firstOrNull() }
        assertEquals(id.toString(), asked["order_id"].asString)
    }
}

package com.zenberel.delivery.client.ui.map

import backend.Backend
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import com.zenberel.delivery.client.ui.profile.flow.launch
import orderdetail.RemoteDetailOrderIntentFactory
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.page.order.quiet

/** C13: the details of an undelivered order show the courier map, which asks the stand-in for the courier's earlier points. */
@RunWith(RobolectricTestRunner::class)
class CourierMapTest {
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
    fun theMapLoadsTheCouriersEarlierPoints() {
        val id = tab.createOrder()
        launch()
        val intent = RemoteDetailOrderIntentFactory(quiet()).create(RuntimeEnvironment.getApplication(), id, false, false)
        val details = tab.open(DetailOrderActivity::class.java, intent)
        val asked = tab.waitFor(details) { backend.received("courier-previous-points").firstOrNull() }
        assertEquals(id.toString(), asked["order_id"].asString)
    }
}

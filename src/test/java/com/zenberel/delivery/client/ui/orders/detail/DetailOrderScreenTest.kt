package com.zenberel.delivery.client.ui.orders.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.page.OrderPageType

/** C4: an order tapped in the list opens its details, which show the order's addresses from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DetailOrderScreenTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun start() { backend = Backend().start() }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()

        fun texts(view: View): List<String> =
            if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else listOfNotNull((view as? TextView)?.text?.toString())
    }

    private val tab = OrdersTab(backend)

    @After
    fun close() = tab.close()

    @Test
    fun theTappedOrderOpensWithItsAddresses() {
        val id = tab.createOrder()
        val main = tab.openMain()
        OrdersTab.tap(tab.row(main, OrderPageType.ACTIVE))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(id, intent.getLongExtra("orderId", 0))
        val details = tab.open(DetailOrderActivity::class.java, intent)
        val shown = tab.waitFor(details) { texts(details.window.decorView).takeIf { "Drop street 2" in it } }
        assert("Pickup street 1" in shown)
    }
}

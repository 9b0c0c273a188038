package ru.mibetec.ui.volume_discount

import android.widget.TextView
import backend.Backend
import com.zenberel.delivery.client.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.page.OrderPageType

/** C14: the active orders page heads its list with the volume-discount card: the stand-in's next step and the deliveries left to it. */
@RunWith(RobolectricTestRunner::class)
class VolumeDiscountCardTest {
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
    fun theCardShowsTheNextDiscountStep() {
        tab.createOrder()
        val main = tab.openMain()
        tab.row(main, OrderPageType.ACTIVE)
        val card = tab.waitFor(main) {
            OrdersTab.fragments(main).filterIsInstance<VolumeDiscountFragment>().firstOrNull()?.view
                ?.takeIf { it.findViewById<TextView>(R.id.volume_discount_pending_discount)?.text?.isNotEmpty() == true }
        }
        assertEquals("-5%", card.requireViewById<TextView>(R.id.volume_discount_pending_discount).text.toString())
        assertEquals("10 deliveries left to the next discount", card.requireViewById<TextView>(R.id.volume_discount_pending_hint).text.toString())
    }
}

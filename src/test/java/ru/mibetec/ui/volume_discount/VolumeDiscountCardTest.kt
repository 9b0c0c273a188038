/*
 * Drives the orders screen under Robolectric. One StandIn class rule serves every test here, and a
 * fresh OrdersTab rule is built on its backend for each test. The test creates an order, opens the
 * main screen and picks the active row before it reads the card.
 */
package ru.mibetec.ui.volume_discount

import android.widget.TextView
import com.zenberel.delivery.client.R
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.client.ui.orders_list.page.OrderPageType

/** C14: the active orders page heads its list with the volume-discount card: the stand-in's next step and the deliveries left to it. */
@RunWith(RobolectricTestRunner::class)
class VolumeDiscountCardTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @get:Rule
    val tab = OrdersTab(standIn.backend)

    @Test
    fun theCardShowsTheNextDiscountStep() {
        tab.createOrder()
        val main = tab.openMain()
        tab.row(main, OrderPageType.ACTIVE)
        // The block gives null until the fragment has a view whose discount text is non-empty, so
        // the values below are read only once the card has been filled.
        val card = tab.waitFor(main) {
            OrdersTab.fragments(main).filterIsInstance<VolumeDiscountFragment>().firstOrNull()?.view
                ?.takeIf { it.findViewById<TextView>(R.id.volume_discount_pending_discount)?.text?.isNotEmpty() == true }
        }
        assertEquals("-5%", card.requireViewById<TextView>(R.id.volume_discount_pending_discount).text.toString())
        assertEquals("10 deliveries left to the next discount", card.requireViewById<TextView>(R.id.volume_discount_pending_hint).text.toString())
    }
}

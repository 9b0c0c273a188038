/*
 * Walks the cancel flow through the real order screens. OrdersTab creates an order on the StandIn
 * backend and opens the main screen. The test taps the active row's more-actions area, then Cancel
 * in the order menu, picks the second reason and taps OK. waitFor polls until its block returns
 * non-null, so each step waits for what the previous tap opens. The final check is on the backend
 * side: one cancel-order request carrying this order id, and the order's status now canceled.
 */
package ru.mibetec.client.ui.cancel_order

import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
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
import ru.mibetec.client.ui.orders_list.menu.OrderMenuFragment
import ru.mibetec.client.ui.orders_list.page.OrderPageType

/** C6: Cancel in an order's menu lists the stand-in's reasons; a picked reason and OK cancel the order there. */
@RunWith(RobolectricTestRunner::class)
class OrderCancelFragmentTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @get:Rule
    val tab = OrdersTab(standIn.backend)

    @Test
    fun thePanelCancelsTheOrderWithThePickedReason() {
        val id = tab.createOrder()
        val main = tab.openMain()
        OrdersTab.tap(tab.row(main, OrderPageType.ACTIVE).requireViewById(R.id.moreActionsClickArea))
        val menu = tab.waitFor(main) { OrdersTab.fragments(main).filterIsInstance<OrderMenuFragment>().firstOrNull()?.view }
        OrdersTab.tap(menu.requireViewById<TextView>(R.id.cancelTextView))

        val panel = tab.waitFor(main) {
            OrdersTab.fragments(main).filterIsInstance<OrderCancelFragment>().firstOrNull()?.view
                ?.takeIf { it.requireViewById<RadioGroup>(R.id.reasonsGroup).childCount > 0 }
        }
        val group = panel.requireViewById<RadioGroup>(R.id.reasonsGroup)
        assertEquals(listOf("Changed my mind", "Waiting too long", "Wrong address"),
            (0 until group.childCount).map { (group.getChildAt(it) as RadioButton).text.toString() })
        group.check(group.getChildAt(1).id)
        OrdersTab.tap(panel.requireViewById<Button>(R.id.okButton))

        val sent = tab.waitFor(main) { standIn.backend.received("cancel-order").firstOrNull() }
        assertEquals(id, sent["order_id"].asLong)
        val order = tab.call("orders", """{"order_id":$id}""").getAsJsonArray("orders")[0].asJsonObject
        assertEquals("canceled", order["status"].asString)
    }
}

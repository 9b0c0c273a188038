/*
 * Checks on a Robolectric main screen that an active order's row opens its quick menu, and that
 * the menu's details entry starts the detail screen for that order. StandIn is a class rule shared
 * by the class. OrdersTab is a per-test rule over StandIn's backend, so each test creates its own
 * order against the same backend before opening the screen.
 */
package ru.mibetec.client.ui.orders_list.menu

import android.widget.TextView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.orders_list.MainThreadViews
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.client.ui.orders_list.page.OrderPageType

/** C3: the "more" area of an order row opens its quick menu in the app; "details" opens the order. */
@RunWith(RobolectricTestRunner::class)
class OrderMenuTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @get:Rule
    val tab = OrdersTab(standIn.backend)

    @get:Rule
    val views = MainThreadViews()

    @Test
    fun theRowsMenuOpensAndItsDetailsActionOpensTheOrder() {
        val id = tab.createOrder()
        val main = tab.openMain()
        val row = tab.row(main, OrderPageType.ACTIVE)
        OrdersTab.tap(row.requireViewById(R.id.moreActionsClickArea))
        // The lambda yields null while no OrderMenuFragment with a view exists yet. The result is
        // then used as the menu's root view, so detailsTextView is looked up inside the menu and
        // not inside the row.
        val menu = tab.waitFor(main) { OrdersTab.fragments(main).filterIsInstance<OrderMenuFragment>().firstOrNull()?.view }
        OrdersTab.tap(menu.requireViewById<TextView>(R.id.detailsTextView))
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(DetailOrderActivity::class.java.name, opened.component!!.className)
        // getLongExtra returns 0 when the extra is missing, so a detail screen started without
        // orderId fails against the created id.
        assertEquals(id, opened.getLongExtra("orderId", 0))
    }
}

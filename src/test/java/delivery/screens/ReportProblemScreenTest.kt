/*
 * Robolectric test that a problem report sent from ServiceActivity reaches the StandIn backend
 * with its order id and message. StandIn is a class rule built once for all tests in the class.
 * OrdersTab is a per-test rule built on StandIn's backend, so every order it creates is held by
 * that same backend.
 */
package delivery.screens

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.service.ServiceActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.client.ui.orders_list.page.OrderPageType

/** C10: the problem report the order details open on the service screen reaches the stand-in with its order. */
@RunWith(RobolectricTestRunner::class)
class ReportProblemScreenTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @get:Rule
    val tab = OrdersTab(standIn.backend)

    @Test
    fun theReportOfAnOrderReachesTheStandIn() {
        val id = tab.createOrder()
        // The orders tab has loaded the order, as it has when its details open the report.
        tab.row(tab.openMain(), OrderPageType.ACTIVE)
        val intent = Intent(RuntimeEnvironment.getApplication(), ServiceActivity::class.java)
            .putExtra("ORDER_ID", id).putExtra("SERVICE_TYPE", ServiceActivity.ServiceType.REPORT_PROBLEM.ordinal)
        val screen = tab.open(ServiceActivity::class.java, intent)
        // Typing and sending wait until the details view shows the created order's address, so the
        // report goes out only after the order has loaded.
        tab.waitFor(screen) { screen.findViewById<TextView>(R.id.orderDetails)?.text?.takeIf { it.toString() == "10 Connaught Place, New Delhi" } }

        // replace over the whole range overwrites any text already in the message field.
        screen.findViewById<EditText>(R.id.problemMessage)!!.text.run { replace(0, length, "The courier is late") }
        OrdersTab.tap(screen.findViewById<View>(R.id.sendButton)!!)
        val sent = tab.waitFor(screen) { standIn.backend.received("report-problem").lastOrNull() }
        // Comparing the two pairs checks the id and the message in one assertion. The id is turned
        // into a string to match what asString gives.
        assertEquals(id.toString() to "The courier is late", sent["order_id"].asString to sent["message"].asString)
    }
}

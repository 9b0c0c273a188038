/*
 * Opens an order's detail screen over StandIn's backend, taps the itinerary row and waits for the
 * downloaded PDF. StandIn is a class rule shared by every test here, and OrdersTab is a per-test
 * rule built on its backend.
 */
package com.zenberel.delivery.client.model.document

import android.os.Environment
import android.view.View
import com.zenberel.delivery.client.findByText
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import com.zenberel.delivery.client.ui.profile.flow.launch
import orderdetail.RemoteDetailOrderIntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.client.ui.orders_list.page.order.quiet
import java.io.File

/** C11: the itinerary row of an order's details downloads the stand-in's PDF of that order, named by the order. */
@RunWith(RobolectricTestRunner::class)
class OrderDocumentTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @get:Rule
    val tab = OrdersTab(standIn.backend)

    @Test
    fun theItineraryRowDownloadsTheOrdersDocument() {
        val id = tab.createOrder()
        launch()
        val app = RuntimeEnvironment.getApplication()
        val details = tab.open(DetailOrderActivity::class.java, RemoteDetailOrderIntentFactory(quiet()).create(app, id, false, false))
        val title = tab.waitFor(details) { details.window.decorView.findByText("Itinerary document") }
        // The tap goes to the label's parent, the row view that holds it.
        OrdersTab.tap(title.parent as View)
        val folder = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "downloaded_pdfs")
        // Polls until a non-empty file appears in downloaded_pdfs, so a file still being created
        // is not read.
        val pdf = tab.waitFor(details) { folder.listFiles()?.firstOrNull { it.length() > 0 } }
        // The file must start with the PDF header and mention this order's id, and its name is
        // built from the id.
        assertTrue(pdf.readText().startsWith("%PDF") && "order $id" in pdf.readText())
        assertEquals("itinerary_$id.pdf", pdf.name)
    }
}

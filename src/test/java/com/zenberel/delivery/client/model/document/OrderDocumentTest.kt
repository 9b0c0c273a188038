package com.zenberel.delivery.client.model.document

import android.os.Environment
import android.view.View
import backend.Backend
import com.zenberel.delivery.client.findByText
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import com.zenberel.delivery.client.ui.profile.flow.launch
import orderdetail.RemoteDetailOrderIntentFactory
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.page.order.quiet
import java.io.File

/** C11: the itinerary row of an order's details downloads the stand-in's PDF of that order. */
@RunWith(RobolectricTestRunner::class)
class OrderDocumentTest {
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
    fun theItineraryRowDownloadsTheOrdersDocument() {
        val id = tab.createOrder()
        launch()
        val app = RuntimeEnvironment.getApplication()
        val details = tab.open(DetailOrderActivity::class.java, RemoteDetailOrderIntentFactory(quiet()).create(app, id, false, false))
        val title = tab.waitFor(details) { details.window.decorView.findByText("Itinerary document") }
        OrdersTab.tap(title.parent as View)
        val folder = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "downloaded_pdfs")
        val pdf = tab.waitFor(details) { folder.listFiles()?.firstOrNull { it.length() > 0 } }
        assertTrue(pdf.readText().startsWith("%PDF") && "order $id" in pdf.readText())
    }
}

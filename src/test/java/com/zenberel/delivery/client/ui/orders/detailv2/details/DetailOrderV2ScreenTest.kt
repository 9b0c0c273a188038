package com.zenberel.delivery.client.ui.orders.detailv2.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.findByText
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.model.order.OrderProvider
import ru.mibetec.model.order.local.Order

/** C5: the v2 details screen, opened through its component entry under a stand-in flow, shows an order of the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DetailOrderV2ScreenTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun start() { backend = Backend().start() }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()
    }

    /** Stands in for the order flow the details screen asks for its order and actions. */
    class Host : FragmentActivity(), OrderDetailsFileView, OrderDetailsCallback {
        lateinit var shownOrder: Order
        val asked = mutableListOf<String>()

        private val container by lazy { FrameLayout(this).apply { id = View.generateViewId() } }

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(container)
        }

        fun show(order: Order) {
            shownOrder = order
            supportFragmentManager.beginTransaction().add(container.id, DetailOrderV2Fragment.create(true)).commitNow()
        }

        override fun getOrder() = shownOrder
        override fun showFilePicker() { asked += "share" }
        override fun hideFilePicker() { asked += "repeat" }
        override fun showFileList() { asked += "edit" }
        override fun showFileError() { asked += "rate" }
        override fun hideFileError() { asked += "more" }
        override fun uploadFile(file: File) { asked += "document" }
        override fun showError(message: String) { asked += message }
        override fun showMessage(message: String) { asked += message }
        override fun showImage(imageUrl: String) { asked += imageUrl }
        override fun onResult(messagesCount: Int) {}
    }

    private val tab = OrdersTab(backend)

    @After
    fun close() = tab.close()

    private fun open(orderId: Long): Host {
        val main = tab.openMain()
        val host = tab.open(Host::class.java, Intent(main, Host::class.java))
        host.show(OrderProvider.getInstance().refreshOrder(Order.OrderId(orderId)).blockingGet())
        return host
    }

    private fun Host.shown(text: String) = tab.waitFor(this) { window.decorView.findByText(text)?.takeIf { it.visibility == View.VISIBLE } }

    @Test
    fun aDeliveredOrderShowsItsStatusAndAddressAndOffersRepeatAndRating() {
        val id = tab.createOrder()
        backend.finishOrder(id)
        val host = open(id)
        host.shown("Drop street 2")
        val status = host.findViewById<TextView>(R.id.order_details_v2_status)!!.text.toString()
        assert(status.startsWith("Delivered ") && status.length > "Delivered ".length) { status }
        OrdersTab.tap(host.shown("Repeat order"))
        OrdersTab.tap(host.shown("Rate the courier"))
        assertEquals(listOf("repeat", "rate"), host.asked)
    }

    @Test
    fun anActiveOrderShowsItsNextAddressAndNoRepeat() {
        val host = open(tab.createOrder())
        host.shown("Pickup street 1")
        assertEquals(View.GONE, host.findViewById<View>(R.id.order_details_v2_repeat)!!.visibility)
        OrdersTab.tap(host.findViewById<View>(R.id.order_details_v2_additional_actions)!!)
        assertEquals(listOf("more"), host.asked)
    }
}

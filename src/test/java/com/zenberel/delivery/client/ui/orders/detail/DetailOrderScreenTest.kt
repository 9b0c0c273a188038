package com.zenberel.delivery.client.ui.orders.detail

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.client.ui.orders_list.page.OrderPageType

/** C4: an order tapped in the list opens its details, which show the order's addresses from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DetailOrderScreenTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()

        /**
         * Depth first over the whole tree, hidden views included. Leaves that are not text views
         * contribute nothing.
         */
        fun texts(view: View): List<String> =
            if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else listOfNotNull((view as? TextView)?.text?.toString())

        /** The texts of the text views the user sees (shown, not only present). */
        fun shownTexts(view: View): List<String> =
            if (view is ViewGroup) (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
            else listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString())
    }

    @get:Rule
    val tab = OrdersTab(standIn.backend)

    @Test
    fun theTappedOrderOpensWithItsAddresses() {
        // The backend answers with JSON, and the new order's id is read as a Long from
        // `order.order_id`.
        val id = tab.call("create-order", """{"matter":"Documents","points":[{"address":"1 Janpath, New Delhi"},{"address":"10 Connaught Place, New Delhi","phone":"+91 9000000001"}]}""")
            .getAsJsonObject("order")["order_id"].asLong
        val main = tab.openMain()
        OrdersTab.tap(tab.row(main, OrderPageType.ACTIVE))
        val intent = shadowOf(main).nextStartedActivity
        // A missing extra reads as 0, which does not equal the created id.
        assertEquals(id, intent.getLongExtra("orderId", 0))
        val details = tab.open(DetailOrderActivity::class.java, intent)
        // The drop-off address appearing shows that the details have loaded. The wait returns all
        // texts present at that moment, which are then checked for the first address too.
        val shown = tab.waitFor(details) { texts(details.window.decorView).takeIf { "10 Connaught Place, New Delhi" in it } }
        assert("1 Janpath, New Delhi" in shown)
        // What the user reads: the new order's status line, labelled rows and no badge of a contactless delivery.
        val seen = shownTexts(details.window.decorView)
        assert("New" in seen && "Created" in seen && "Payment method" in seen) { seen }
        // `"" !in seen` requires that no shown text view is empty.
        assert("Contactless delivery" !in seen && "" !in seen) { seen }
        // The order's documents block opens from its header.
        OrdersTab.layOut(details)
        val header = details.findViewById<View>(com.zenberel.delivery.client.R.id.details_header)!!
        assert(header.isShown && header.height > 0) { "the documents header's height ${header.height}" }
        // The drop-off's phone row has its call button; the courier's call and chat buttons (shown once a courier takes the order) carry images.
        fun all(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()
        // Counts shown call buttons anywhere in the tree. Each match is cast to ImageView, and a
        // match of any other type throws ClassCastException.
        val call = all(details.window.decorView).filter { it.id == com.zenberel.delivery.client.R.id.call_button && it.isShown }.map { it as ImageView }
        // Exactly one call button is expected, because only the second point has a phone.
        assert(call.size == 1 && call[0].drawable != null && call[0].width > 0 && call[0].height > 0) { "the phone row's call button ${call.map { "${it.drawable}, ${it.width}x${it.height}" }}" }
        // The courier's buttons are checked only for their images, which must have positive
        // intrinsic size. Their visibility is not checked, since no courier has taken the order.
        for (courier in listOf(com.zenberel.delivery.client.R.id.callButton, com.zenberel.delivery.client.R.id.chatButton)) {
            val image = details.findViewById<ImageView>(courier)!!.drawable
            assert(image != null && image.intrinsicWidth > 0 && image.intrinsicHeight > 0) { "the courier button's image $image" }
        }
    }
}

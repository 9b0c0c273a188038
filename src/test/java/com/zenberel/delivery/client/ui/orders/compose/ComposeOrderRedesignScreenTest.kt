package com.zenberel.delivery.client.ui.orders.compose

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.zenberel.delivery.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn

/**
 * D1 with the order form redesign on (the remote flag `is_order_form_redesign_enabled` on the stand-in's
 * remote config): the form's footer is the price section on its own, and the form orders from its toolbar.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeOrderRedesignScreenTest {
    companion object {
        /** A stand-in of its own, so the flag reaches no other test's form. */
        @get:ClassRule @JvmStatic
        val standIn = StandIn { remoteConfig("is_order_form_redesign_enabled", "true") }
    }

    private val form = OrderFormDriver()
    private val activity get() = form.activity

    @After
    fun close() = form.close()

    private fun <T : View> byId(id: Int): T = activity.findViewById<T>(id)!!

    private fun View.hasText(part: String): Boolean =
        this is TextView && text.contains(part) || this is ViewGroup && (0 until childCount).any { getChildAt(it).hasText(part) }

    private fun shownWithSize(view: View) = view.isShown && view.width > 0 && view.height > 0

    @Test
    fun theFooterShowsTheVehicleItsBreakdownOnATapAndTheToolbarsOrderActionCreatesTheOrder() {
        form.open()
        form.pickAddress(0, "1 Janpath, New Delhi", 28.6200, 77.2190)
        form.pickAddress(1, "10 Connaught Place, New Delhi", 28.6315, 77.2167)
        form.view<EditText>("matter")!!.text.run { replace(0, length, "Books") }
        assertTrue(form.waitFor { standIn.backend.received("calculate-order").lastOrNull()?.get("matter")?.asString == "Books" })
        val header = byId<TextView>(R.id.createOrderText)
        val arrow = byId<ImageView>(R.id.priceArrow)
        val surge = byId<TextView>(R.id.surgeButton)
        assertTrue(form.waitFor { arrow.isShown && header.text.contains("bike") })
        OrdersTab.layOut(activity.window.decorView, 480, 1600)

        val footer = byId<View>(R.id.priceContainerView)
        val blocks = byId<View>(R.id.blocksContainerScroll)
        assertTrue("the footer stands under the blocks, in the window: blocks end ${blocks.bottom}, footer ${footer.top}..${footer.bottom}",
            shownWithSize(footer) && blocks.bottom <= footer.top && footer.bottom <= 1600)
        assertTrue("the vehicle header '${header.text}' is shown", shownWithSize(header))
        assertTrue("the price arrow is shown with its image", shownWithSize(arrow) && arrow.drawable != null)
        assertTrue("the surge button shows its word: '${surge.text}'", shownWithSize(surge) && surge.text.isNotBlank())

        val breakdown = byId<ViewGroup>(R.id.priceDescriptionOverlay)
        assertTrue("the breakdown is hidden until the footer is tapped", !breakdown.isShown)
        surge.performClick()
        assertTrue(form.waitFor { breakdown.isShown && breakdown.alpha == 1f && breakdown.hasText("Delivery fee") })
        OrdersTab.layOut(activity.window.decorView, 480, 1600)
        assertEquals("the breakdown ends on the footer", footer.top, breakdown.bottom)
        byId<View>(R.id.orderPriceContainer).performClick()
        assertTrue(form.waitFor { !breakdown.isShown })

        // The redesign never shows the default form's order bar; the toolbar's order action is the one shown.
        val order = byId<TextView>(R.id.submitFromToolbar)
        assertTrue("the toolbar's order action shows its word: '${order.text}'", shownWithSize(order) && order.text.isNotBlank())
        val created = standIn.backend.received("create-order").size
        order.performClick()
        val retry = { form.confirmation()?.view?.findViewById<TextView>(R.id.compose_order_confirmation_retry) }
        assertTrue(form.waitFor { retry()?.text?.isNotBlank() == true })
        retry()!!.performClick()
        assertTrue(form.waitFor { standIn.backend.received("create-order").size == created + 1 && activity.isFinishing })
        val points = standIn.backend.received("create-order").last().getAsJsonArray("points").map { it.asJsonObject["address"].asString }
        assertEquals(listOf("1 Janpath, New Delhi", "10 Connaught Place, New Delhi"), points)
    }
}

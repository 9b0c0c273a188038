/*
 * Drives the order form through OrderFormDriver with the redesign flag set on a class-level
 * StandIn backend. It checks the laid-out footer, the price breakdown overlay that taps open and
 * close, and the create-order body the backend records. Each test must call openPriced first. That
 * helper fills two addresses and a matter, waits for the matching calculation, and lays the window
 * out at 480 by 1600 so that bounds comparisons read real positions. The backend's request log is
 * shared by both tests and keeps growing, so counts taken before an action pick out this test's
 * requests.
 */
package com.zenberel.delivery.client.ui.orders.compose

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.google.gson.JsonObject
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.ComposeOrderVehicleAndFormTypeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.VehicleFormTypeItemView
import com.zenberel.delivery.client.ui.profile.flow.appField
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

/**
 * D1 with the order form redesign on (the remote flag `is_order_form_redesign_enabled` on the stand-in's
 * remote config): the form's footer is the price section on its own, and the form orders from its toolbar.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeOrderRedesignScreenTest {
    /**
     * As a class rule, the flagged backend exists before any test opens the form, and both tests
     * of this class share it.
     */
    companion object {
        /** A stand-in of its own, so the flag reaches no other test's form. */
        @get:ClassRule @JvmStatic
        val standIn = StandIn { remoteConfig("is_order_form_redesign_enabled", "true") }
    }

    private val form = OrderFormDriver()
    /**
     * A getter rather than a stored value, because the driver sets its controller only in open;
     * reading it before then fails on the lateinit property.
     */
    private val activity get() = form.activity

    @After
    fun close() = form.close()

    /**
     * The non-null assertion makes a missing id throw, so a test stops at the first view the
     * layout lacks.
     */
    private fun <T : View> byId(id: Int): T = activity.findViewById<T>(id)!!

    /**
     * Searches depth first: a TextView matches on a substring of its text, a group matches when
     * any child does, and other views never match.
     */
    private fun View.hasText(part: String): Boolean =
        this is TextView && text.contains(part) || this is ViewGroup && (0 until childCount).any { getChildAt(it).hasText(part) }

    /**
     * isShown alone passes for a view that was never laid out, so a positive width and height are
     * required too.
     */
    private fun shownWithSize(view: View) = view.isShown && view.width > 0 && view.height > 0

    /** Opens the form with two addresses and a matter, and waits until the stand-in has priced them for the bike (and a moment for its answer). */
    private fun openPriced() {
        // Counted before opening, so the wait below skips calculations left in the shared log by
        // earlier tests.
        val asked = standIn.backend.received("calculate-order").size
        // The form is opened only once the app's firebaseConfig, read through appField, reports
        // isNewOrderPageEnabled.
        form.open { appField<FirebaseConfigProviderContract>("firebaseConfig").isNewOrderPageEnabled }
        form.pickAddress(0, "1 Janpath, New Delhi", 28.6200, 77.2190)
        form.pickAddress(1, "10 Connaught Place, New Delhi", 28.6315, 77.2167)
        form.view<EditText>("matter")!!.text.run { replace(0, length, "Books") }
        // Only a request after the count that carries the typed matter shows that the form priced
        // this test's input.
        assertTrue(form.waitFor { standIn.backend.received("calculate-order").drop(asked).any { it["matter"]?.asString == "Books" } })
        // Seventy-five rounds of idling the main looper with a 20 ms sleep (about 1.5 s) let the
        // answer reach the views before the footer is read.
        repeat(75) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(form.waitFor { byId<View>(R.id.priceArrow).isShown && byId<TextView>(R.id.createOrderText).text.contains("bike") })
        // Fixed 480 by 1600 bounds let the tests compare edges, such as the footer ending within
        // 1600.
        OrdersTab.layOut(activity.window.decorView, 480, 1600)
    }

    /** Orders from the toolbar's order action and confirms; the create-order body the stand-in received. */
    private fun orderFromToolbar(): JsonObject {
        // The count taken before the tap lets the wait require exactly one new request.
        val created = standIn.backend.received("create-order").size
        byId<TextView>(R.id.submitFromToolbar).performClick()
        form.createOnConfirmation()
        // The activity finishing after exactly one new create-order request means last() below is
        // the request this tap caused.
        assertTrue(form.waitFor { standIn.backend.received("create-order").size == created + 1 && activity.isFinishing })
        return standIn.backend.received("create-order").last()
    }

    /** The footer's price: the Delivery fee line of the breakdown that a tap on the footer shows. */
    private fun footerPrice() = byId<ViewGroup>(R.id.priceDescriptionInnerContainer).children
        .firstOrNull { it.findViewById<TextView>(R.id.textViewKey)?.text == "Delivery fee" }?.findViewById<TextView>(R.id.textViewValue)?.text?.toString()

    @Test
    fun theFooterShowsTheVehicleItsBreakdownOnATapAndTheToolbarsOrderActionCreatesTheOrder() {
        openPriced()
        val header = byId<TextView>(R.id.createOrderText)
        val arrow = byId<ImageView>(R.id.priceArrow)
        val surge = byId<TextView>(R.id.surgeButton)

        val footer = byId<View>(R.id.priceContainerView)
        val blocks = byId<View>(R.id.blocksContainerScroll)
        // The 1600 bound holds because openPriced laid the decor view out at that height.
        assertTrue("the footer stands under the blocks, in the window: blocks end ${blocks.bottom}, footer ${footer.top}..${footer.bottom}",
            shownWithSize(footer) && blocks.bottom <= footer.top && footer.bottom <= 1600)
        assertTrue("the vehicle header '${header.text}' is shown", shownWithSize(header))
        assertTrue("the price arrow is shown with its image", shownWithSize(arrow) && arrow.drawable != null)
        assertTrue("the surge button shows its word: '${surge.text}'", shownWithSize(surge) && surge.text.isNotBlank())

        val breakdown = byId<ViewGroup>(R.id.priceDescriptionOverlay)
        assertTrue("the breakdown is hidden until the footer is tapped", !breakdown.isShown)
        // The surge button opens the breakdown; the tap on the price row further down is the one
        // expected to close it.
        surge.performClick()
        // An alpha of exactly 1 means any fade-in has ended before the overlay's bounds are
        // measured.
        assertTrue(form.waitFor { breakdown.isShown && breakdown.alpha == 1f && breakdown.hasText("Delivery fee") })
        OrdersTab.layOut(activity.window.decorView, 480, 1600)
        // A new layout runs first, so the overlay's bottom is compared with the footer's top in
        // laid-out bounds.
        assertEquals("the breakdown ends on the footer", footer.top, breakdown.bottom)
        byId<View>(R.id.orderPriceContainer).performClick()
        assertTrue(form.waitFor { !breakdown.isShown })

        // The redesign never shows the default form's order bar; the toolbar's order action is the one shown.
        val order = byId<TextView>(R.id.submitFromToolbar)
        assertTrue("the toolbar's order action shows its word: '${order.text}'", shownWithSize(order) && order.text.isNotBlank())
        // Maps each point of the create-order body to its address string, keeping the order of the
        // points.
        val points = orderFromToolbar().getAsJsonArray("points").map { it.asJsonObject["address"].asString }
        assertEquals(listOf("1 Janpath, New Delhi", "10 Connaught Place, New Delhi"), points)
    }

    @Test
    fun theVehiclesDeliveryTypesShowTheirPricesAndThePickedOnePricesTheFooterAndTheOrder() {
        openPriced()
        // A lambda rather than a value, so each call looks up the first vehicle-and-form-type
        // block and its row again instead of keeping a stale reference.
        val row = { form.blocks<ComposeOrderVehicleAndFormTypeFragment>().firstOrNull()?.view?.findViewById<ViewGroup>(R.id.form_types_row) }
        // Keys each item by its textOne label; the cast fails on any other child type, and of two
        // items with the same label the last is kept.
        val types = { row()?.children.orEmpty().map { it as VehicleFormTypeItemView }.associateBy { it.findViewById<TextView>(R.id.textOne)!!.text.toString() } }
        fun price(type: String) = types().getValue(type).findViewById<TextView>(R.id.textThree)!!.text.toString()
        // The bike is offered on the catalogue's Standard and Same day forms, each priced as the calculation prices it there.
        assertTrue(form.waitFor { types().keys.containsAll(listOf("Standard", "Same day")) && price("Standard") == footerPrice() })
        // Standard's price must equal the footer's Delivery fee before this point, which shows
        // Standard is the type priced when the form opens.
        val sameDay = price("Same day")
        // Same day must contain a digit and differ from Standard, so the footer check after the
        // tap can tell which type was priced.
        assertTrue("Standard ${price("Standard")}, Same day $sameDay", sameDay.any { it.isDigit() } && sameDay != price("Standard"))

        // The form then applies the promo code the stand-in offers on Same day; the fee line is the price before it.
        types().getValue("Same day").formTypeContainerLl.performClick()
        // Both must hold together: the latest calculation asks for form_type sameday, and the
        // footer's fee now reads Same day's price.
        assertTrue(form.waitFor { standIn.backend.received("calculate-order").last()["form_type"].asString == "sameday" && footerPrice() == sameDay })
        byId<View>(R.id.orderPriceContainer).performClick()
        // The breakdown, opened from the price row this time, must include Same day's price.
        assertTrue(form.waitFor { byId<ViewGroup>(R.id.priceDescriptionOverlay).run { isShown && hasText(sameDay) } })
        // The created order keeps the form type that was picked on the form.
        assertEquals("sameday", orderFromToolbar()["form_type"].asString)
    }
}

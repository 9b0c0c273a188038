/*
 * Drives the order form that MainActivity opens, through OrderFormDriver, against the backend of
 * the StandIn class rule, which records each request by name. Helpers wrap the driver's calls, and
 * openPriced fills two addresses and waits for a price. Checks poll with waitFor and read the
 * recorded requests to see what the form sent. Tests cover pricing and creation, layout order, the
 * price breakdown toggle, empty-address refusal, the delivery time picker, leaving the
 * confirmation, the card CVV prompt and the courier instructions.
 */
package com.zenberel.delivery.client.ui.orders.compose

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ComposeOrderAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerAdapter
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ComposeOrderPaymentFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.ComposeOrderVehicleTypeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.VehicleTypeView
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderScreenTest.Companion.texts
import com.zenberel.delivery.client.ui.payment.Cvv2UpdateDialogFragment
import com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView
import java.time.Duration
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import ru.mibetec.client.ui.orders_list.OrdersTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.order.OrderService.PointsResult

/** D1/D2/D7/D11/D13: the form MainActivity opens, filled and submitted against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ComposeOrderScreenTest {
    companion object {
        /** Before the App starts, so its APIs are built on the stand-in. */
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    private val form = OrderFormDriver()
    /**
     * Read through the driver on each access rather than captured once.
     */
    private val activity get() = form.activity

    @After
    fun close() = form.close()

    private fun open() { form.open() }
    private fun waitFor(check: () -> Boolean) = form.waitFor(check)
    private fun <T : View> view(tag: String): T? = form.view(tag)
    private fun pickAddress(index: Int, address: String, latitude: Double, longitude: Double) = form.pickAddress(index, address, latitude, longitude)

    private fun typeMatterAndSubmit() = form.typeMatterAndSubmit(standIn.backend)
    private fun confirmation() = form.confirmation()

    /** Opens the form with two addresses and waits until the stand-in's price shows; returns the price view. */
    private fun openPriced(): TextView {
        open()
        pickAddress(0, "1 Janpath, New Delhi", 28.6200, 77.2190)
        pickAddress(1, "10 Connaught Place, New Delhi", 28.6315, 77.2167)
        val price = activity.findViewById<TextView>(R.id.orderPriceTextView)!!
        // The price counts as loaded once its text holds any digit.
        assertTrue(waitFor { price.text.any { it.isDigit() } })
        return price
    }

    @Test
    fun twoAddressesArePricedByTheStandInAndTheSubmittedOrderExistsThere() {
        val price = openPriced()
        // The shipped config turns the final-price note on, and the stand-in marks no price final.
        val note = activity.getString(R.string.priceNotFinal).split("{price}")
        assertTrue("the price reads '${price.text}'", price.text.startsWith(note[0]) && price.text.endsWith(note[1]))

        typeMatterAndSubmit()
        form.createOnConfirmation()
        assertTrue(waitFor { activity.isFinishing })

        // Reads App's private orders field by reflection and subscribes a TestObserver to its
        // auto-refresh stream.
        val refresh = (App::class.java.getDeclaredField("orders").apply { isAccessible = true }.get(activity.application)
            as OrderService).setAutoRefresh(true).test()
        assertTrue(waitFor { refresh.valueCount() == 1 })
        // Picks the created order by its two address strings; single fails if none or more than
        // one match.
        val created = (refresh.values().single() as PointsResult.PointsSuccess).data.single { it.addresses.map { a -> a.addressString } == listOf("1 Janpath, New Delhi", "10 Connaught Place, New Delhi") }
        // The shown price must contain the order's payment truncated to a whole number.
        assertTrue(waitFor { price.text.contains(created.payment.toInt().toString()) })
    }

    @Test
    fun theFormsBlocksAreShownBetweenItsToolbarAndItsBottomBar() {
        open()
        // Lays the views out so the sizes and edges compared below are real.
        OrdersTab.layOut(activity)
        val toolbar = activity.findViewById<View>(R.id.topToolbar)!!
        val blocks = activity.findViewById<View>(R.id.blocksContainerScroll)!!
        val bottomBar = activity.findViewById<View>(R.id.bottomToolbar)!!
        val shown = listOf(toolbar, activity.findViewById<View>(R.id.backButton)!!, activity.findViewById<View>(R.id.blocksContainer)!!, activity.findViewById<View>(R.id.submitButton)!!)
        assertTrue("shown once loaded: ${shown.map { it.isShown }}", shown.all { it.isShown && it.width > 0 && it.height > 0 })
        assertTrue("heights: toolbar ${toolbar.height}, blocks ${blocks.height}, bottom bar ${bottomBar.height}", toolbar.height > 0 && blocks.height > 0 && bottomBar.height > 0)
        // Edge checks fix the vertical order: toolbar, blocks, price section, bottom bar.
        assertTrue("the blocks start under the toolbar", toolbar.bottom <= blocks.top)
        assertTrue("the bottom bar is under the blocks", blocks.bottom <= bottomBar.top)
        val price = activity.findViewById<View>(R.id.priceContainerView)!!
        assertTrue("the price section stands between the blocks and the bottom bar", price.isShown && blocks.bottom <= price.top && price.bottom <= bottomBar.top)
        val toolbarOrder = activity.findViewById<TextView>(R.id.submitFromToolbar)!!
        assertTrue("the toolbar's order action shows its word: '${toolbarOrder.text}' ${toolbarOrder.width}x${toolbarOrder.height}",
            toolbarOrder.isShown && toolbarOrder.text.isNotBlank() && toolbarOrder.width > 0 && toolbarOrder.height > 0)
        val payment = form.blocks<ComposeOrderPaymentFragment>().single().requireView().findViewById<View>(R.id.payment_icon)!!
        val vehicles = form.blocks<ComposeOrderVehicleTypeFragment>().single().requireView().findViewById<ViewGroup>(R.id.vehicle_types_row)!!
        assertTrue("the payment icon's height ${payment.height}", payment.height > 0)
        // Exactly two distinct background colours across the vehicle rows: the selected row's and
        // the one the others share. Each background must be a ColorDrawable or the cast fails.
        assertEquals("the selected vehicle's colour and the others'", 2, (0 until vehicles.childCount).map { ((vehicles.getChildAt(it) as VehicleTypeView).vehicleTypeContainerFl.background as ColorDrawable).color }.toSet().size)
        val pictures = (0 until vehicles.childCount).map { vehicles.getChildAt(it).findViewById<ImageView>(R.id.rowIcon)!! }
        // Expects four vehicle rows, each with a drawn picture of non-zero size.
        assertTrue("each vehicle's picture: ${pictures.map { "${it.drawable} ${it.width}x${it.height}" }}", pictures.size == 4 && pictures.all { it.drawable != null && it.width > 0 && it.height > 0 })
    }

    /** The price breakdown starts hidden; a tap on the price shows it over the form, right above the price, and the next hides it. */
    @Test
    fun thePriceBreakdownStartsHiddenAndATapOnThePriceShowsItAndTheNextHidesIt() {
        val price = openPriced()
        val breakdown = activity.findViewById<ViewGroup>(R.id.priceDescriptionOverlay)!!
        val rows = activity.findViewById<ViewGroup>(R.id.priceDescriptionInnerContainer)!!
        assertTrue(waitFor { rows.hasText("Delivery fee") })
        // A fixed 480x1600 window makes the overlay geometry the same on every run.
        OrdersTab.layOut(activity.window.decorView, 480, 1600)
        assertTrue("the breakdown is hidden when the form opens", !breakdown.isShown)
        val priceRow = activity.findViewById<View>(R.id.orderPriceContainer)!!
        assertTrue("the price row is shown with a size", priceRow.isShown && priceRow.width > 0 && priceRow.height > 0 && price.isShown)

        priceRow.performClick()
        // Alpha 1 means the overlay is fully faded in, not merely visible.
        assertTrue(waitFor { breakdown.isShown && breakdown.alpha == 1f })
        OrdersTab.layOut(activity.window.decorView, 480, 1600)
        val section = activity.findViewById<View>(R.id.priceContainerView)!!
        assertTrue("the breakdown's rows stand right above the price: rows ${rows.top}..${rows.bottom} in ${breakdown.top}..${breakdown.bottom}, price at ${section.top}",
            rows.isShown && rows.height > 0 && breakdown.bottom == section.top && rows.bottom == breakdown.height)

        // Each tap toggles: the second hides the breakdown and the third shows it again.
        priceRow.performClick()
        assertTrue(waitFor { !breakdown.isShown })
        priceRow.performClick()
        assertTrue("a third tap shows it again", waitFor { breakdown.isShown })
    }

    @Test
    fun anEmptyDeliveryAddressIsRefusedOnItsBlock() {
        open()
        pickAddress(0, "1 Janpath, New Delhi", 28.6200, 77.2190)
        // Counts earlier create requests so an unchanged count afterwards proves that nothing was
        // sent.
        val created = standIn.backend.received("create-order").size
        typeMatterAndSubmit()

        // Block 1 is the second address, the one left empty.
        val layout = block(1).requireView().findViewById<TextInputLayout>(R.id.coa_address_layout)!!
        assertTrue(waitFor { !layout.error.isNullOrBlank() })
        assertNull(confirmation())
        assertEquals(created, standIn.backend.received("create-order").size)
    }

    /**
     * Address blocks in their order on the form.
     */
    private fun block(index: Int) = form.blocks<ComposeOrderAddressFragment>()[index]

    /** D7: the delivery time of an address opens its picker with the days to choose from. */
    @Test
    fun theDeliveryTimePickerOpensFromTheAddressWithItsDays() {
        open()
        view<View>("address1_dateTime")!!.performClick()
        // Looked up on each call, since the picker is added on click and removed on confirm.
        val picker = { block(1).childFragmentManager.fragments.filterIsInstance<TimePickerFragment>().firstOrNull()?.view }
        assertTrue(waitFor { (picker()?.findViewById<RecyclerView>(R.id.time_picker_dates)?.adapter?.itemCount ?: 0) > 0 })
    }

    /** D7: tomorrow 10:00-12:00 picked on the wheels and confirmed stays on the address, in the calculation and in the created order. */
    @Test
    fun aConfirmedDeliveryTimeStaysInTheFormTheCalculationAndTheOrder() {
        open()
        pickAddress(0, "1 Janpath, New Delhi", 28.6200, 77.2190)
        pickAddress(1, "10 Connaught Place, New Delhi", 28.6315, 77.2167)
        view<View>("address1_dateTime")!!.performClick()
        val picker = { block(1).childFragmentManager.fragments.filterIsInstance<TimePickerFragment>().firstOrNull()?.view }
        val wheel = { id: Int -> picker()!!.findViewById<StickyRecyclerView>(id)!! }
        assertTrue(waitFor { (picker()?.findViewById<RecyclerView>(R.id.time_picker_dates)?.adapter?.itemCount ?: 0) > 0 })
        val zone = ZoneId.of("Asia/Kolkata")
        // Tomorrow is taken in Kolkata, the zone the recorded times are converted to below.
        val tomorrow = java.time.LocalDate.now(zone).plusDays(1)
        // The wheels report the item they centre, as a scroll of the user's ends.
        fun centre(id: Int, match: (ui.timepicker.dates.DateViewModel) -> Boolean) = wheel(id).run {
            // Calls the wheel's centred listener with the matching item's index. The assert makes
            // a missing item fail instead of centring index -1.
            onItemCenteredListener!!.onItemCentered((adapter as TimePickerAdapter).items.indexOfFirst(match).also { assertTrue(it >= 0) })
        }
        centre(R.id.time_picker_dates) { it.date?.toString() == tomorrow.toString() }
        // Times print with milliseconds, hence "10:00:00.000".
        centre(R.id.time_picker_starts) { it.time?.toString() == "10:00:00.000" }
        centre(R.id.time_picker_ends) { it.time?.toString() == "12:00:00.000" }
        // Reads the second point's time field, parses it with its offset and converts it to
        // Kolkata local time. Yields null when the field is missing or not a primitive.
        val at = { request: com.google.gson.JsonObject?, key: String -> request?.getAsJsonArray("points")?.get(1)?.asJsonObject?.get(key)
            ?.takeIf { it.isJsonPrimitive }?.let { OffsetDateTime.parse(it.asString).atZoneSameInstant(zone).toLocalDateTime() } }
        val picked = { request: com.google.gson.JsonObject? ->
            at(request, "client_start_datetime") == LocalDateTime.of(tomorrow, java.time.LocalTime.of(10, 0)) &&
                at(request, "client_finish_datetime") == LocalDateTime.of(tomorrow, java.time.LocalTime.of(12, 0)) }
        // The calculation already carries the picked window before the picker is confirmed.
        assertTrue(waitFor { picked(standIn.backend.received("calculate-order").lastOrNull()) })

        picker()!!.findViewById<View>(R.id.time_picker_confirm)!!.performClick()
        // Each poll runs the main looper 50 ms so the picker's dismissal can finish.
        assertTrue(waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); picker() == null })
        val calculations = standIn.backend.received("calculate-order").size
        typeMatterAndSubmit()
        // Every calculation sent after submit must still carry the window; with none sent, all
        // passes.
        assertTrue(standIn.backend.received("calculate-order").drop(calculations).all(picked))
        val dateLine = view<TextView>("address1_date")!!.text
        assertTrue("the address reads '$dateLine'", dateLine.contains("Tomorrow") && dateLine.contains("10"))
        // The confirmation's second point reads its window (laid out tall enough for the points' rows;
        // the time format puts a narrow no-break space before am and pm).
        form.createOnConfirmation {
            val window = Regex("Tomorrow 10:00\\W+am – 12:00\\W+pm")
            // Lays out again on each poll, since the confirmation's rows fill in later.
            assertTrue(waitFor { OrdersTab.layOut(activity.window.decorView, 480, 4000); texts(confirmation()!!.requireView()).any { window.matches(it) } })
        }
        // The created order's second point carries the same window.
        assertTrue(waitFor { standIn.backend.received("create-order").lastOrNull()?.let(picked) == true })
    }

    /** D13: Back and the toolbar's navigation on the confirmation return to the form, which stays shown. */
    @Test
    fun backAndTheToolbarOnTheConfirmationReturnToTheForm() {
        open()
        pickAddress(0, "1 Janpath, New Delhi", 28.6200, 77.2190)
        pickAddress(1, "10 Connaught Place, New Delhi", 28.6315, 77.2167)
        // The form counts as shown once no confirmation remains and the root fragment is resumed.
        val formShown = { confirmation() == null && form.root().isResumed }
        fun returnsToTheForm(leave: () -> Unit) {
            // The confirmation must be resumed before leaving, or the check after leave() proves
            // nothing.
            assertTrue(waitFor { confirmation()?.isResumed == true })
            leave()
            assertTrue(waitFor { formShown() })
            // The form's view attached again: nothing pushes the confirmation anew.
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            assertTrue(formShown())
        }
        typeMatterAndSubmit()
        returnsToTheForm { activity.onBackPressed() }
        // Resubmitting from the form's button reopens the confirmation for the second way out.
        view<View>("submitButton")!!.performClick()
        returnsToTheForm {
            // The navigation button is found as the toolbar's only ImageButton child; single fails
            // on none or several.
            val toolbar = confirmation()!!.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.compose_order_confirmation_toolbar)!!
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is android.widget.ImageButton }.performClick()
        }
    }

    /** D11: paying by an OpenPay card asks for its CVV; a dismissed dialog leaves the confirmation, an entered one is sent and the order created. */
    @Test
    fun anOpenPayCardAsksForItsCvvBeforeTheOrderIsCreated() {
        // Binds the card to the signed-in number before the form opens, so the payment list offers
        // it.
        standIn.backend.bindOpenPayCard("919000000001")
        open()
        pickAddress(0, "1 Janpath, New Delhi", 28.6200, 77.2190)
        pickAddress(1, "10 Connaught Place, New Delhi", 28.6315, 77.2167)
        form.pickPayment("• 4242")
        assertTrue(waitFor { standIn.backend.received("calculate-order").lastOrNull()?.get("payment_method")?.asString == "bank_card" })

        typeMatterAndSubmit()
        // Read lazily, since the confirmation's view appears only after submit.
        val create = { confirmation()?.view?.findViewById<TextView>(R.id.compose_order_confirmation_retry) }
        val dialog = { form.fragments().filterIsInstance<Cvv2UpdateDialogFragment>().firstOrNull { it.isResumed } }
        assertTrue(waitFor { create()?.text?.isNotBlank() == true })
        create()!!.performClick()
        assertTrue(waitFor { dialog()?.view?.hasText("4242") == true })
        // A cancelled dialog must leave the confirmation resumed and send no order.
        dialog()!!.dialog!!.cancel()
        assertTrue(waitFor { dialog() == null })
        assertTrue(confirmation()!!.isResumed)

        create()!!.performClick()
        assertTrue(waitFor { dialog() != null })
        dialog()!!.requireView().findViewById<EditText>(R.id.inputView)!!.setText("123")
        // Tapping the overlay submits the typed CVV, which goes out in update-bank-card before
        // create-order.
        dialog()!!.requireView().findViewById<View>(R.id.overlayLayout)!!.performClick()
        assertTrue(waitFor { standIn.backend.received("create-order").lastOrNull()?.get("payment_method")?.asString == "bank_card" })
        assertEquals("123", standIn.backend.received("update-bank-card").last()["cvv"].asString)
    }

    /**
     * True if this view, or any descendant, is a TextView whose text contains part.
     */
    private fun View.hasText(part: String): Boolean =
        this is TextView && text.contains(part) || this is ViewGroup && (0 until childCount).any { getChildAt(it).hasText(part) }

    /** D8: a note saved in the courier instructions shows on its address. */
    @Test
    fun aCourierNoteSavedInTheInstructionsShowsOnItsAddress() {
        open()
        block(1).requireView().findViewById<View>(R.id.coa_courier_instructions_header)!!.performClick()
        val sheet = { block(1).childFragmentManager.fragments.filterIsInstance<CourierInstructionsFragment>().firstOrNull()?.view }
        assertTrue(waitFor { sheet()?.findViewById<EditText>(R.id.courier_instructions_note) != null })
        // Replaces the whole note rather than appending to it.
        sheet()!!.findViewById<EditText>(R.id.courier_instructions_note)!!.text.run { replace(0, length, "Ring twice") }
        sheet()!!.findViewById<View>(R.id.courier_instructions_save)!!.performClick()
        val comment = block(1).requireView().findViewById<TextView>(R.id.coa_courier_instructions_comment)!!
        assertTrue(waitFor { comment.text.toString() == "Ring twice" })
    }

    /** D8: the shipped config offers cash on delivery in a delivery point's instructions; checked there, the order is created with it. */
    @Test
    fun cashOnDeliveryCheckedInTheInstructionsGoesIntoTheOrder() {
        openPriced()
        // The delivery point also shows contactless delivery before the instructions are opened.
        assertTrue("the delivery point offers contactless delivery", block(1).requireView().findViewById<View>(R.id.coa_contactless)!!.isShown)
        block(1).requireView().findViewById<View>(R.id.coa_courier_instructions_header)!!.performClick()
        val sheet = { block(1).childFragmentManager.fragments.filterIsInstance<CourierInstructionsFragment>().firstOrNull()?.view }
        val cod = { sheet()?.findViewById<TextView>(R.id.courier_instructions_cod_check) }
        assertTrue(waitFor { cod()?.isShown == true && cod()!!.text.isNotBlank() })
        cod()!!.performClick()
        sheet()!!.findViewById<View>(R.id.courier_instructions_save)!!.performClick()
        typeMatterAndSubmit()
        val create = { confirmation()?.view?.findViewById<TextView>(R.id.compose_order_confirmation_retry) }
        assertTrue(waitFor { create()?.text?.isNotBlank() == true })
        create()!!.performClick()
        // The cash-on-delivery choice saved on the sheet reaches the second point of the created
        // order.
        assertTrue(waitFor { standIn.backend.received("create-order").lastOrNull()?.getAsJsonArray("points")?.get(1)?.asJsonObject?.get("is_cod_cash_voucher_required")?.asBoolean == true })
    }
}

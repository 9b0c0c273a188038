package com.zenberel.delivery.client.ui.orders.compose

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ComposeOrderAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.order.OrderService.PointsResult

/** D1/D2/D13: the form MainActivity opens, filled and submitted against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ComposeOrderScreenTest {
    companion object {
        /** Before the App starts, so its APIs are built on the stand-in. */
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    private val form = OrderFormDriver()
    private val activity get() = form.activity

    @After
    fun close() = form.close()

    private fun open() { form.open() }
    private fun waitFor(check: () -> Boolean) = form.waitFor(check)
    private fun <T : View> view(tag: String): T? = form.view(tag)
    private fun pickAddress(index: Int, address: String, latitude: Double, longitude: Double) = form.pickAddress(index, address, latitude, longitude)

    private fun typeMatterAndSubmit() = form.typeMatterAndSubmit(standIn.backend)
    private fun confirmation() = form.confirmation()

    @Test
    fun twoAddressesArePricedByTheStandInAndTheSubmittedOrderExistsThere() {
        open()
        pickAddress(0, "1 Janpath, New Delhi", 28.6200, 77.2190)
        pickAddress(1, "10 Connaught Place, New Delhi", 28.6315, 77.2167)
        val price = activity.findViewById<TextView>(R.id.orderPriceTextView)!!
        assertTrue(waitFor { price.text.any { it.isDigit() } })

        typeMatterAndSubmit()
        assertTrue(waitFor { confirmation()?.view?.findViewById<TextView>(R.id.compose_order_confirmation_retry)?.text?.isNotBlank() == true })
        confirmation()!!.requireView().findViewById<View>(R.id.compose_order_confirmation_retry)!!.performClick()
        assertTrue(waitFor { activity.isFinishing })

        val refresh = (App::class.java.getDeclaredField("orders").apply { isAccessible = true }.get(activity.application)
            as OrderService).setAutoRefresh(true).test()
        assertTrue(waitFor { refresh.valueCount() == 1 })
        val created = (refresh.values().single() as PointsResult.PointsSuccess).data.single { it.addresses.map { a -> a.addressString } == listOf("1 Janpath, New Delhi", "10 Connaught Place, New Delhi") }
        assertTrue(waitFor { price.text.contains(created.payment.toInt().toString()) })
    }

    @Test
    fun anEmptyDeliveryAddressIsRefusedOnItsBlock() {
        open()
        pickAddress(0, "1 Janpath, New Delhi", 28.6200, 77.2190)
        val created = standIn.backend.received("create-order").size
        typeMatterAndSubmit()

        val layout = block(1).requireView().findViewById<TextInputLayout>(R.id.coa_address_layout)!!
        assertTrue(waitFor { !layout.error.isNullOrBlank() })
        assertNull(confirmation())
        assertEquals(created, standIn.backend.received("create-order").size)
    }

    private fun block(index: Int) = form.blocks<ComposeOrderAddressFragment>()[index]

    /** D7: the delivery time of an address opens its picker with the days to choose from. */
    @Test
    fun theDeliveryTimePickerOpensFromTheAddressWithItsDays() {
        open()
        view<View>("address1_dateTime")!!.performClick()
        val picker = { block(1).childFragmentManager.fragments.filterIsInstance<TimePickerFragment>().firstOrNull()?.view }
        assertTrue(waitFor { (picker()?.findViewById<RecyclerView>(R.id.time_picker_dates)?.adapter?.itemCount ?: 0) > 0 })
    }

    /** D8: a note saved in the courier instructions shows on its address. */
    @Test
    fun aCourierNoteSavedInTheInstructionsShowsOnItsAddress() {
        open()
        block(1).requireView().findViewById<View>(R.id.coa_courier_instructions_header)!!.performClick()
        val sheet = { block(1).childFragmentManager.fragments.filterIsInstance<CourierInstructionsFragment>().firstOrNull()?.view }
        assertTrue(waitFor { sheet()?.findViewById<EditText>(R.id.courier_instructions_note) != null })
        sheet()!!.findViewById<EditText>(R.id.courier_instructions_note)!!.text.run { replace(0, length, "Ring twice") }
        sheet()!!.findViewById<View>(R.id.courier_instructions_save)!!.performClick()
        val comment = block(1).requireView().findViewById<TextView>(R.id.coa_courier_instructions_comment)!!
        assertTrue(waitFor { comment.text.toString() == "Ring twice" })
    }
}

/*
 * Exercises OrderCancelPresenter over SignedInStandIn. The view and listener append labels to one
 * shared list, so the tests can assert the order of calls. The labels are not the callback names:
 * onConfirm logs kept, onDismiss logs failed, and onLoadingChanged logs canceled refund followed
 * by its flag.
 */
package ru.mibetec.client.ui.cancel_order

import currency.input.CurrencyFormatProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.base.formatter.currency.local.IndiaCurrencyFormatUtils
import ru.mibetec.model.order.SignedInStandIn
import ru.mibetec.model.order.local.Order
import java.util.Locale

/** The cancel panel over the backend stand-in: reasons listed, OK only after a pick, the order canceled. */
@RunWith(RobolectricTestRunner::class)
class OrderCancelPresenterTest {

    private val standIn = SignedInStandIn()
    private val events = mutableListOf<String>()
    private val reasons = mutableListOf<String>()

    private val listener = object : OrderCancelListener {
        override fun onConfirm() { events += "kept" }
        override fun onDismiss() { events += "failed" }
        override fun onLoadingChanged(loading: Boolean) { events += "canceled refund=$loading" }
    }

    private val view = object : OrderCancelView {
        override fun clearReasons() = Unit
        override fun setCancelText(text: String) = Unit
        override fun enableOk() { events += "ok enabled" }
        override fun setTitle(title: String) = Unit
        override fun disableOk() = Unit
        override fun hideLoading() = Unit
        override fun setText(text: String) = Unit
        override fun hideText() = Unit
        override fun setOkVisibility(visible: String) = Unit
        // The reasons are appended to the test's list; this@ is needed because the parameter
        // shadows the field of the same name.
        override fun setReasons(reasons: List<String>) { this@OrderCancelPresenterTest.reasons += reasons.map { it.toString() } }
        override fun showOkVisibility() = Unit
        override fun showLoading() = Unit
    }

    private val currency = object : CurrencyFormatProvider {
        override val formatter = IndiaCurrencyFormatUtils(Locale.US)
    }

    @After
    fun tearDown() = standIn.stop()

    private fun presenter(orderId: Long) =
        OrderCancelPresenter(listener, Order.OrderId(orderId), true, standIn.strings, standIn.orders, currency)
            .also { it.attachView(view) }

    @Test
    fun aPickedReasonCancelsTheOrder() {
        val id = standIn.createOrder()
        val presenter = presenter(id)

        // OK before any reason is picked adds no event, since the expected events start with ok
        // enabled, which only the selection produces.
        presenter.onOkClicked()
        presenter.onReasonSelected(1)
        presenter.onOkClicked()

        assertEquals(listOf("Changed my mind", "Waiting too long", "Wrong address"), reasons)
        // ok enabled comes from onReasonSelected, then a single onLoadingChanged(true) comes from
        // the confirmed OK; no other listener call is expected.
        assertEquals(listOf("ok enabled", "canceled refund=true"), events)
        assertEquals(Order.Status.CANCELED, standIn.orders.refreshOrder(Order.OrderId(id)).blockingGet().status)
    }

    @Test
    fun aRefusedCancelAndAKeptOrderReachTheListener() {
        val id = standIn.createOrder()
        val presenter = presenter(id)
        // Finishing the order on the backend first makes the later cancel request fail, and that
        // failure reaches onDismiss.
        standIn.backend.finishOrder(id)

        presenter.onReasonSelected(0)
        presenter.onOkClicked()
        presenter.onCancelClicked()

        // containsAll ignores order and extra entries, so other calls such as loading changes may
        // also be present.
        assertTrue(events.containsAll(listOf("failed", "kept")))
    }
}

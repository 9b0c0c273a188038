/*
 * Builds a PaymentSystemPresenter on the orders and strings of a SignedInStandIn, with a pay URL
 * and success and failure redirect URLs all under its backend, and records what the presenter does
 * in two lists. The anonymous view appends load and close calls to events. The callback given to
 * the presenter appends the simple class name of each result to results. Each test therefore
 * checks the order of view calls next to the order of result names.
 */
package com.zenberel.delivery.client.payment_system_ui

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.model.order.SignedInStandIn

/** C16: the payment page's outcome from its redirect, or from the order's status on the stand-in when the client leaves it. */
@RunWith(RobolectricTestRunner::class)
class PaymentSystemPresenterTest {
    /**
     * Built once per test instance; tearDown stops it after each test so its backend does not
     * outlive the test.
     */
    private val standIn = SignedInStandIn()
    private val results = mutableListOf<String>()
    private val events = mutableListOf<String>()

    private val view = object : PaymentSystemView {
        override fun showLoading(visible: Boolean) = Unit
        override fun setTitle(text: String) = Unit
        override fun loadUrl(url: String) { events += "load $url" }
        override fun close() { events += "close" }
    }

    @After
    fun tearDown() = standIn.stop()

    /**
     * attachView comes last through also, so every presenter starts with the view set; the first
     * test expects the pay URL as the first loaded page.
     */
    private fun presenter(orderId: Long) = PaymentSystemPresenter(
        standIn.orders,
        PaymentSystemView.FlowParameters(orderId, "${standIn.backend.url}/pay/1", "${standIn.backend.url}/ok", "${standIn.backend.url}/fail"),
        { results += it.javaClass.simpleName },
        standIn.strings
    ).also { it.attachView(view) }

    @Test
    fun theSuccessRedirectClosesThePaidPage() {
        val presenter = presenter(standIn.createOrder())
        // A URL that matches neither redirect adds no event and no result, as the assertions below
        // show.
        presenter.handleRedirect("${standIn.backend.url}/other")
        presenter.handleRedirect("${standIn.backend.url}/ok")
        assertEquals(listOf("load ${standIn.backend.url}/pay/1", "close"), events)
        assertEquals(listOf("Succeeded"), results)
    }

    @Test
    fun leavingReadsTheOrderAndAFailedRedirectFails() {
        val presenter = presenter(standIn.createOrder())
        // Leaving before any redirect reports Unresolved, read from the newly created order; a
        // later failure redirect still reports Failed, so both results are listed in that order.
        presenter.handleBack()
        presenter.handleRedirect("${standIn.backend.url}/fail")
        assertEquals(listOf("Unresolved", "Failed"), results)
    }
}

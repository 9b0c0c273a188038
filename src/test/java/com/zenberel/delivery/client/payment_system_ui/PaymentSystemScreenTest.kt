/*
 * Drives the order form through OrderFormDriver to an order paid by the payment system, then plays
 * the payment page's redirect by hand. pay() finds the PaymentSystemFragment and reads the URL its
 * WebView was told to load. It fetches that URL with an OkHttpClient that does not follow
 * redirects, to learn the Location the backend sends, and hands that URL to the WebView's client
 * as a started page. status() asks the backend through the tab rule for an order's status. The
 * test runs pay twice on one form, declined first and then after paymentsSucceed, so the order of
 * steps matters.
 */
package com.zenberel.delivery.client.payment_system_ui

import android.Manifest
import android.webkit.WebView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.OrderFormDriver
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn

/**
 * C16: an order paid through the payment system, picked on the order form, opens its payment page from the
 * confirmation; the stand-in's page declines (the form shows again, the order stays new) unless the test lets it succeed.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentSystemScreenTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @get:Rule
    val tab = OrdersTab(standIn.backend)
    private val form = OrderFormDriver()
    /**
     * Redirects are not followed, so the response's Location header, which marks where the payment
     * page ends, can be read instead of fetched.
     */
    private val http = OkHttpClient.Builder().followRedirects(false).build()

    @After
    fun close() = form.close()

    /** Submits the form and creates the order on the confirmation; its payment page runs to the end the stand-in sends it to. The order's id. */
    private fun pay(): Long {
        form.typeMatterAndSubmit(standIn.backend)
        form.createOnConfirmation()
        // This is a lambda and not a value because the fragment appears and goes away while the
        // test waits, so each call looks it up again.
        val page = { form.fragments().filterIsInstance<PaymentSystemFragment>().firstOrNull() }
        assertTrue(form.waitFor { page()?.view != null })
        val web = page()!!.requireView().findViewById<WebView>(R.id.payment_system_web_view)!!
        val start = shadowOf(web).lastLoadedUrl
        // execute() blocks on the backend and use closes the response; the !! fails the test if
        // the answer carries no Location header.
        val end = http.newCall(Request.Builder().url(start).build()).execute().use { it.header("Location")!! }
        // Robolectric's WebView loads no pages, so the redirect is delivered by calling
        // onPageStarted on the client the fragment installed.
        shadowOf(web).webViewClient.onPageStarted(web, end, null)
        assertTrue(form.waitFor { page() == null })
        // The order id is the last path segment of the pay URL, so a URL ending in /pay/7 gives 7.
        return start.substringAfterLast('/').toLong()
    }

    /**
     * Reads the status of the first entry in the answer's orders array for that order id.
     */
    private fun status(id: Long) = tab.call("orders", """{"order_id":$id}""").getAsJsonArray("orders")[0].asJsonObject["status"].asString

    @Test
    fun thePaymentIsDeclinedUntilTheBillingLetsItSucceed() {
        // Location allowed earlier, so the form under the page asks for it no more when the page closes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        form.open()
        form.pickAddress(0, "1 Janpath, New Delhi", 28.6200, 77.2190)
        form.pickAddress(1, "10 Connaught Place, New Delhi", 28.6315, 77.2167)
        form.pickPayment("Payment system title Card")

        val declined = pay()
        // A declined payment returns to the form: the confirmation is gone and the form's root
        // fragment is resumed again.
        assertTrue(form.waitFor { form.confirmation() == null && form.root().isResumed })
        assertEquals("new", status(declined))

        standIn.backend.paymentsSucceed()
        val paid = pay()
        // After a paid order the form's activity finishes and does not return to the form.
        assertTrue(form.waitFor { form.activity.isFinishing })
        assertEquals("available", status(paid))
    }
}

package com.zenberel.delivery.client.payment_system_ui

import android.Manifest
import android.webkit.WebView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderActivity
import com.zenberel.delivery.client.ui.profile.flow.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin

/**
 * C16: an order whose create-order answers a payment URL opens its payment page on the order form's
 * stack, as the confirmation opens it; the stand-in's page declines unless the test lets it succeed.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentSystemScreenTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @get:Rule
    val tab = OrdersTab(standIn.backend)
    private val http = OkHttpClient.Builder().followRedirects(false).build()

    /** A new order paid through the payment system; its page runs to the end the stand-in sends it to. */
    private fun pay(host: ComposeOrderActivity): Pair<Long, String> {
        val created = tab.call("create-order", """{"matter":"Documents","payment_method":"payment_system","points":[{"address":"1 Janpath, New Delhi"},{"address":"10 Connaught Place, New Delhi"}]}""")
        val data = created.getAsJsonObject("payment_data")
        val id = created.getAsJsonObject("order")["order_id"].asLong
        val parameters = PaymentSystemView.FlowParameters(id, data["payment_url"].asString, data["redirect_success_url"].asString, data["redirect_fail_url"].asString)
        val results = mutableListOf<String>()
        host.showFragment(PaymentSystemFragment.newInstance(parameters) { results += it.javaClass.simpleName })
        val page = { OrdersTab.fragments(host).filterIsInstance<PaymentSystemFragment>().firstOrNull() }
        val web = tab.waitFor(host) { page()?.view?.findViewById<WebView>(R.id.payment_system_web_view) }
        assertEquals(parameters.startUrl, shadowOf(web).lastLoadedUrl)
        val end = http.newCall(Request.Builder().url(parameters.startUrl).build()).execute().use { it.header("Location")!! }
        shadowOf(web).webViewClient.onPageStarted(web, end, null)
        tab.waitFor(host) { (page() == null).takeIf { it } }
        return id to results.single()
    }

    private fun status(id: Long) = tab.call("orders", """{"order_id":$id}""").getAsJsonArray("orders")[0].asJsonObject["status"].asString

    @Test
    fun thePaymentIsDeclinedUntilTheBillingLetsItSucceed() {
        val app = RuntimeEnvironment.getApplication()
        // Location allowed earlier, so the form under the page asks for it no more when the page closes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val intent = ComposeOrderActivity.getIntent(app, ComposeOrderOrigin.NEW, null, null)
        launch()
        val host = tab.open(ComposeOrderActivity::class.java, intent)

        val (declined, failed) = pay(host)
        assertEquals("Failed", failed)
        assertEquals("new", status(declined))

        standIn.backend.paymentsSucceed()
        val (paid, succeeded) = pay(host)
        assertEquals("Succeeded", succeeded)
        assertEquals("available", status(paid))
    }
}

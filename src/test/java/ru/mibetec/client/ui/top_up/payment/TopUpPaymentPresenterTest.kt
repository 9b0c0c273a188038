/*
 * Runs the top-up payment presenter against the local Backend. A signed-in SignedInApis asks the
 * balance module for a top-up, which returns its payment, success and fail URLs. The presenter is
 * built with those URLs and attached to a recording view. The payment URL is then fetched without
 * following redirects, so its Location header names the page the payment ends on, and that URL is
 * passed to onPageFinished. Router callbacks and view calls are recorded as plain labels in
 * outcomes and shown. The backend declines payments unless paymentsSucceed is called before pay
 * runs.
 */
package ru.mibetec.client.ui.top_up.payment

import balance.BalanceModule
import java.math.BigDecimal
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.ui.top_up.TopUpRouter
import ru.mibetec.model.ResourceStrings
import ru.mibetec.model.SignedInApis
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.client.local.AppClientConfig

@RunWith(RobolectricTestRunner::class)
class TopUpPaymentPresenterTest {

    /**
     * Signs in while the test instance is built, so every request through apis.http carries the
     * session header; the Backend started here is stopped after each test.
     */
    private val apis = SignedInApis().signIn()
    private val outcomes = mutableListOf<String>()
    private val shown = mutableListOf<String>()

    /**
     * Each router callback appends a fixed label. The declined test expects a failed payment to
     * end in onStart, which is why onStart is recorded as "failed".
     */
    private val flow = object : TopUpRouter.CallbackListener {
        override fun onStop() { outcomes += "paid" }
        override fun onCancel() { outcomes += "cancel" }
        override fun onStart() { outcomes += "failed" }
        override fun onError(e: String) { outcomes += "open $e" }
    }

    private val view = object : TopUpPaymentView {
        override fun showFailureMessage(message: String) { shown += "failure" }
        override fun setTitle(title: String) {}
        override fun showSuccessMessage(message: String) { shown += "success" }
        override fun loadUrl(url: String) { shown += "load" }
    }

    private val appConfig = object : AppConfigRepository {
        override fun getClientConfigDao() = AppClientConfig(Country.IN, mapOf("top_up_balance_deep_links" to "app-links/orders"))
        override fun observeConfig() = TODO()
        override fun observeClientConfig() = TODO()
        override fun getServerConfigDao() = TODO()
        override fun getServerConfigResource() = TODO()
        override fun getClientConfigResource() = TODO()
    }

    private val strings = ResourceStrings

    @After
    fun stop() = apis.backend.stop()

    /** Shows the payment page in the presenter's view and hands it the URL the page ends at. */
    private fun pay(): TopUpPaymentPresenter {
        val response = BalanceModule().createTopUpBalanceProvider(apis).getTopUpMethods("razorpay", BigDecimal("500")).blockingGet()
        val presenter = TopUpPaymentPresenter(appConfig, flow, strings, response.paymentUrl!!, response.successUrl, response.failUrl)
        presenter.attachView(view)
        // SignedInApis.http never follows redirects, so this response is the redirect itself; the
        // !! fails the test if the backend sends no Location.
        val end = apis.http.newCall(Request.Builder().url(response.paymentUrl!!).build()).execute().use { it.header("Location")!! }
        // attachView must come first so that the load and the result message reach the recording
        // view.
        presenter.onPageFinished(end)
        return presenter
    }

    @Test
    fun declinedPaymentGoesBackToTheAmount() {
        pay()
        // A decline gives exactly one onStart, and the view sees the page load followed by a
        // failure message.
        assertEquals(listOf("failed"), outcomes)
        assertEquals(listOf("load", "failure"), shown)
    }

    @Test
    fun acceptedPaymentClosesTheFlowAndDeepLinksLeaveThePage() {
        apis.backend.paymentsSucceed()
        val presenter = pay()
        val deepLink = apis.backend.url + "/app-links/orders"
        // A URL under the configured deep-link path is taken over by the presenter (returns true
        // and is reported through onError as "open <url>"), while the API base stays in the page
        // (false).
        assertEquals(true, presenter.handleAllowedUrl(deepLink))
        assertEquals(false, presenter.handleAllowedUrl(apis.base))
        assertEquals(listOf("paid", "open $deepLink"), outcomes)
        assertEquals(listOf("load", "success"), shown)
    }
}

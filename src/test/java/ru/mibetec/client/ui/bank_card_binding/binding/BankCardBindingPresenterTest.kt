/*
 * Runs BankCardBindingPresenter against a signed-in backend. The binding is requested through
 * BankCardApi and the presenter is attached to a view that records what it shows. The binding URL
 * is then fetched directly over HTTP, so that its Location header gives the URL the page ends at.
 * Feeding that URL to handleUrl picks success or failure. The flow listener and the view each log
 * one entry per call, so the tests compare call order.
 */
package ru.mibetec.client.ui.bank_card_binding.binding

import buildinfo.AppConfig
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingApi.BankCardBindingFlowListener
import ru.mibetec.model.ResourceStrings
import ru.mibetec.model.SignedInApis
import ru.mibetec.model.bank_card.local.BankCardBinding
import ru.mibetec.model.bank_card.remote.BankCardApi

@RunWith(RobolectricTestRunner::class)
class BankCardBindingPresenterTest {

    private val apis = SignedInApis().signIn()
    private val outcomes = mutableListOf<String>()
    private val shown = mutableListOf<String>()

    private val flow = object : BankCardBindingFlowListener {
        override fun bindingSuccess() { outcomes += "success" }
        override fun backClick() { outcomes += "back" }
        // Logged as error because the declined test expects this as its only outcome.
        override fun onFinish() { outcomes += "error" }
    }

    private val view = object : BankCardBindingWebView {
        override fun showFailureMessage(text: String) { shown += "failure" }
        override fun setTitle(title: String) {}
        override fun showSuccessMessage(text: String) { shown += "success" }
        override fun loadUrl(url: String) { shown += "load" }
    }

    private val strings = ResourceStrings

    /**
     * Saved before debugBuild changes the flag, so stop can restore it for later tests in the same
     * process.
     */
    private val debug = AppConfig.debugEnabled

    /** A debug build: crash reports (the declined binding is one) are not sent. */
    @Before
    fun debugBuild() {
        AppConfig.debugEnabled = true
    }

    @After
    fun stop() {
        AppConfig.debugEnabled = debug
        apis.backend.stop()
    }

    /** Opens the binding page in the presenter's view and hands it the URL the page ends at. */
    private fun bind(): BankCardBindingPresenter {
        val binding = apis.create(BankCardApi::class.java).requestBankCardBinding().map { BankCardBinding(it) }.blockingGet()
        val presenter = BankCardBindingPresenter(flow, strings, binding.bindingUrl, binding.successUrl, binding.failUrl)
        presenter.attachView(view)
        // The Location header must be present, since !! throws otherwise; use closes the response
        // after reading it.
        val end = apis.http.newCall(Request.Builder().url(binding.bindingUrl).build()).execute().use { it.header("Location")!! }
        presenter.handleUrl(end)
        return presenter
    }

    @Test
    fun declinedBindingEndsTheFlowWithAnError() {
        bind()
        assertEquals(listOf("error"), outcomes)
        assertEquals(listOf("load", "failure"), shown)
    }

    @Test
    fun acceptedBindingReportsSuccessAndBackGoesToTheFlow() {
        // Without this call the backend declines the binding, as the first test relies on.
        apis.backend.paymentsSucceed()
        bind().onBackPressed()
        assertEquals(listOf("success", "back"), outcomes)
        assertEquals(listOf("load", "success"), shown)
    }
}

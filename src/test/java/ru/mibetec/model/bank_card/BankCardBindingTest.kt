/*
 * Runs card binding through BankCardApi with a signed-in SignedInApis. A binding is requested, its
 * page is fetched without following redirects, and the Location it answers with is compared with
 * the binding's fail or success URL. The backend declines by default; after paymentsSucceed a
 * binding adds a VISA card, which unbinding then removes.
 */
package ru.mibetec.model.bank_card

import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.model.SignedInApis
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardBinding
import ru.mibetec.model.bank_card.local.BankCardType
import ru.mibetec.model.bank_card.remote.BankCardApi

@RunWith(RobolectricTestRunner::class)
class BankCardBindingTest {

    /**
     * Signed in when the test instance is built, so the card calls carry the session; the backend
     * is stopped after each test.
     */
    private val apis = SignedInApis().signIn()
    private val api = apis.create(BankCardApi::class.java)

    @After
    fun stop() = apis.backend.stop()

    /** Opens the billing page as the binding web view does and returns where it ends. */
    private fun openBindingPage(binding: BankCardBinding): String =
        apis.http.newCall(Request.Builder().url(binding.bindingUrl).build()).execute().use { it.header("Location")!! }

    /**
     * Maps each remote card to the local BankCard model that the assertions read.
     */
    private fun cards() = api.queryBankCards().blockingGet().bankCards.map { BankCard(it) }

    @Test
    fun bindingIsDeclinedByDefault() {
        val binding = api.requestBankCardBinding().map { BankCardBinding(it) }.blockingGet()

        // A declined binding ends on the fail URL and adds no card.
        assertEquals(binding.failUrl, openBindingPage(binding))
        assertTrue(cards().isEmpty())
    }

    @Test
    fun bindingThatSucceedsAddsTheCard() {
        apis.backend.paymentsSucceed()
        val binding = api.requestBankCardBinding().map { BankCardBinding(it) }.blockingGet()

        assertEquals(binding.successUrl, openBindingPage(binding))
        val card = cards().single()
        assertEquals(BankCardType.VISA, card.type)
        assertTrue(card.displayTitle.startsWith("VISA "))
        // Unbinding by the card's id succeeds and empties the list again.
        assertTrue(api.unbindBankCard(zb.UnbindBankCardRequest(card.id)).blockingGet().isSuccessful())
        assertTrue(cards().isEmpty())
    }
}

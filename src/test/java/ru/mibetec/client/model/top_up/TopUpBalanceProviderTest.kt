/*
 * Starts a top-up through the balance provider and opens the returned payment url with the
 * client's HTTP client. It compares that answer's Location header with the response's fail or
 * success url, then reads the balance from client-profile. The backend declines payments until
 * paymentsSucceed is called, so the same 500 top-up first leaves the balance at 0.00 and then
 * gives 500.00.
 */
package ru.mibetec.client.model.top_up

import com.google.gson.JsonParser
import java.math.BigDecimal
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import balance.BalanceModule
import ru.mibetec.model.SignedInApis

@RunWith(RobolectricTestRunner::class)
class TopUpBalanceProviderTest {

    private val apis = SignedInApis().signIn()
    private val provider = BalanceModule().createTopUpBalanceProvider(apis)

    @After
    fun stop() = apis.backend.stop()

    private fun pay(amount: String): Pair<String, payment.TopUpResponse> {
        val response = provider.getTopUpMethods("razorpay", BigDecimal(amount)).blockingGet()
        val end = apis.http.newCall(Request.Builder().url(response.paymentUrl!!).build()).execute().use { it.header("Location")!! }
        return end to response
    }

    private fun balance() = JsonParser.parseString(apis.post("client-profile", "{}")).asJsonObject
        .getAsJsonObject("client")["balance"].asString

    @Test
    fun paymentIsDeclinedUntilTheBillingServiceAccepts() {
        val (declinedEnd, declined) = pay("500")
        assertEquals(declined.failUrl, declinedEnd)
        assertEquals("0.00", balance())

        apis.backend.paymentsSucceed()
        val (paidEnd, paid) = pay("500")
        assertEquals(paid.successUrl, paidEnd)
        assertEquals("500.00", balance())
    }

    @Test(expected = HttpException::class)
    fun amountBelowTheMinimumIsRefused() {
        // The server refuses an amount of 50, so blockingGet throws the HttpException the test
        // expects.
        provider.getTopUpMethods("razorpay", BigDecimal("50")).blockingGet()
    }
}

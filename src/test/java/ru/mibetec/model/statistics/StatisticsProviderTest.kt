/*
 * Checks the statistics provider from StatisticsProviderFactory against SignedInApis: after the
 * signed-in person creates one order, loadStatistics reports it in the total and in a single
 * month, and without signing in the request fails with an HttpException.
 */
package ru.mibetec.model.statistics

import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import ru.mibetec.model.SignedInApis

@RunWith(RobolectricTestRunner::class)
class StatisticsProviderTest {

    private val apis = SignedInApis()

    @After
    fun stop() = apis.backend.stop()

    @Test
    fun statisticsCountThePersonsOrders() {
        apis.signIn()
        apis.post("create-order", """{"vehicle_type_id": 1, "matter": "Documents",
            "points": [{"address": "1 Janpath, New Delhi"}, {"address": "10 Connaught Place, New Delhi"}]}""")
        // The provider is created after signIn and the order, on the same SignedInApis.
        val provider = StatisticsProviderFactory().createStatisticsProvider(apis)

        val statistics = provider.loadStatistics().blockingGet()

        assertEquals(1, statistics.total.ordersCount)
        assertEquals(1, statistics.monthlyStatistics.single().ordersCount)
        // With one order, the month's price and the overall price must be the same amount.
        assertEquals(statistics.total.totalOrdersPrice, statistics.monthlyStatistics.single().totalOrdersPrice)
        // compareTo returning 1 means the total is above zero; comparing BigDecimal this way
        // ignores scale, unlike equals.
        assertEquals(1, statistics.total.totalOrdersPrice.compareTo(BigDecimal.ZERO))
    }

    @Test(expected = HttpException::class)
    fun signedOutStatisticsFail() {
        // signIn is never called on this SignedInApis, so the call is made signed out and
        // blockingGet rethrows the server's HttpException.
        StatisticsProviderFactory().createStatisticsProvider(apis).loadStatistics().blockingGet()
    }
}

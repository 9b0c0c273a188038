/*
 * Drives OrdersListPresenter for the active page with a holiday provider built over
 * EngagementStandIn's config and clock, setting the stand's now before each run. The view is a
 * dynamic proxy that logs the name of every method it receives and returns null. It answers
 * hashCode and equals itself, because a null from hashCode would fail when unboxed to Int.
 */
package ru.mibetec.client.ui.holiday

import app.ui.resources.OrdersScreenContract
import java.lang.reflect.Proxy
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProviderFactory
import ru.mibetec.client.engagement.EngagementStandIn
import ru.mibetec.client.ui.orders_list.orders.OrdersListPresenter
import ru.mibetec.client.ui.orders_list.orders.OrdersListView
import ru.mibetec.client.ui.orders_list.page.OrderPageType

/** E11: inside the client config's new-year window the orders tab switches to its new-year look, outside it not. */
@RunWith(RobolectricTestRunner::class)
class HolidayBannerTest {
    private val stand = EngagementStandIn()

    @After
    fun tearDown() = stand.stop()

    /** The calls the orders tab gets on opening, on the given day. */
    private fun ordersTabOn(day: DateTime): List<String> {
        stand.now = day
        // The country is fixed to IN before the holiday provider is built over it.
        val countries = CountryProviderFactory().createProvider(stand.storage).apply { selectedCountry = Country.IN }
        val holidays = HolidayProviderFactory().createHolidayProvider(countries, stand.config, stand.clock, stand.context)
        val calls = mutableListOf<String>()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrdersListView::class.java)) { proxy, m, args ->
            when (m.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                else -> { calls += m.name; null }
            }
        } as OrdersListView
        OrdersListPresenter(object : OrdersScreenContract.EmptyEvents {}, OrderPageType.ACTIVE, stand.config, stand.strings, holidays).attachView(view)
        return calls
    }

    @Test
    fun theNewYearWindowTurnsTheOrdersTabFestive() {
        // Only calls ending in Mode are compared, so other setup calls do not matter. Exactly one
        // setNewYearMode is expected on the first two days, which fall inside the window, and none
        // on the third, which falls outside it.
        assertEquals(listOf("setNewYearMode"), ordersTabOn(DateTime(2026, 12, 28, 12, 0)).filter { it.endsWith("Mode") })
        assertEquals(listOf("setNewYearMode"), ordersTabOn(DateTime(2027, 1, 5, 12, 0)).filter { it.endsWith("Mode") })
        assertEquals(emptyList<String>(), ordersTabOn(DateTime(2026, 12, 12, 12, 0)).filter { it.endsWith("Mode") })
    }
}

/*
 * Drives OrdersListPresenter directly, with a java.lang.reflect.Proxy view that logs every call,
 * so assertions compare the exact sequence of view calls. The presenter is built with COMPLETED as
 * its linked page and a holiday presenter that reports nothing. Attaching the view selects tab 1,
 * and the log is then cleared so that only the calls made after loading and searching are
 * compared.
 */
package ru.mibetec.client.ui.orders_list.orders

import app.ui.resources.OrdersScreenContract
import holiday.HolidayPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.model.holiday.Holiday
import ru.mibetec.model.order.SignedInStandIn
import ru.mibetec.model.order.TestStrings
import java.lang.reflect.Proxy

/** C1: the orders tabs; a deep link's page opens first, search shows on completed orders once they load, short queries wait. */
@RunWith(RobolectricTestRunner::class)
class OrdersListPresenterTest {
    private val standIn = SignedInStandIn()
    /**
     * Entries are the method name plus a space and the arguments, e.g. "selectTab 1"; a call with
     * no arguments is logged as its bare name.
     */
    private val calls = mutableListOf<String>()

    /** Records each view call with its argument. */
    private val view: OrdersListView = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrdersListView::class.java)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            "toString" -> "view"
            else -> { calls += method.name + (args?.joinToString(prefix = " ") ?: ""); null }
        }
    } as OrdersListView

    /**
     * Reports no current holiday and no time until the next one, so holiday calls add nothing to
     * the comparison.
     */
    private val noHoliday = object : HolidayPresenter {
        override fun applyIcon(holiday: Holiday?) = Unit
        override fun currentHoliday(): Holiday? = null
        override fun timeUntilNext() = null
    }

    /**
     * SignedInStandIn is a field, so each test instance gets its own and stops it here.
     */
    @After
    fun tearDown() = standIn.stop()

    @Test
    fun theLinkedPageOpensAndCompletedOrdersGetSearch() {
        val presenter = OrdersListPresenter(object : OrdersScreenContract.EmptyEvents {}, OrderPageType.COMPLETED, standIn.config, TestStrings, noHoliday)
        presenter.attachView(view)
        assertTrue("selectTab 1" in calls)
        calls.clear()

        // A single placeholder item counts as a loaded list; the expected log shows that
        // showSearch follows it.
        presenter.onOrdersLoaded(listOf(Any()))
        // "ab" has two characters and produces no view call, since the expected log holds only the
        // query "abc" and the clear button that follows it.
        presenter.onSearchQueryChanged("ab")
        presenter.onSearchQueryChanged("abc")

        assertEquals(listOf("showSearch", "setCurrentPageSearchQuery abc", "showClearSearchQuery"), calls)
        // TestStrings renders a string id as "#" followed by the id, as the expected values show;
        // page 0 is the active tab and page 1 the completed tab.
        assertEquals(listOf("#${app.ui.resources.StringResources.activeTabTitle}", "#${app.ui.resources.StringResources.completedTabTitle}"),
            (0..1).map { presenter.getPageTitle(it) })
    }
}

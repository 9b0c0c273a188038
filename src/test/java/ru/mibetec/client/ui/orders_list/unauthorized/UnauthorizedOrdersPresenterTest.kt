package ru.mibetec.client.ui.orders_list.unauthorized

import app.ui.resources.OrdersScreenContract
import holiday.HolidayPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.model.holiday.Holiday
import ru.mibetec.model.order.TestStrings
import java.lang.reflect.Proxy

/** C2: the orders tab signed out; texts and the holiday picture are set, app links sign in, other links leave the app. */
@RunWith(RobolectricTestRunner::class)
class UnauthorizedOrdersPresenterTest {
    private val calls = mutableListOf<String>()

    private inline fun <reified T> recorder(prefix: String): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> prefix
                else -> { calls += prefix + method.name + (args?.joinToString(prefix = " ") ?: ""); null }
            }
        } as T

    private val newYear = object : HolidayPresenter {
        override fun applyIcon(holiday: Holiday?) = Unit
        override fun currentHoliday(): Holiday? = Holiday.NEW_YEAR
        override fun timeUntilNext() = null
    }

    @Test
    fun newYearPictureAndLinksGoWhereTheySay() {
        val presenter = UnauthorizedOrdersPresenter(recorder<OrdersScreenContract.FormEvents>("form."), newYear, TestStrings)
        presenter.attachView(recorder<UnauthorizedOrdersView>(""))
        assertTrue("setNewYearMode" in calls)
        calls.clear()

        presenter.onAuthorizeLinkClicked("/app-links/login")
        presenter.onAuthorizeLinkClicked("https://example.com/help")
        assertEquals(listOf("form.onSubmit", "openExternal https://example.com/help"), calls)
    }
}

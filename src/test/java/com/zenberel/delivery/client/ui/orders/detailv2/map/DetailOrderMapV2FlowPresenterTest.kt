package com.zenberel.delivery.client.ui.orders.detailv2.map

import clock.DefaultClock
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.model.order.SignedInStandIn
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.region.local.Region
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/** C5 map: it opens on the region's camera; before a courier is assigned, the map button switches between the first point and the whole route. */
@RunWith(RobolectricTestRunner::class)
class DetailOrderMapV2FlowPresenterTest {
    private val standIn = SignedInStandIn()
    private val calls = CopyOnWriteArrayList<String>()
    /** Held here as the screen holds itself: Moxy keeps its attached views only weakly. */
    private lateinit var view: DetailOrderMapV2FlowView

    /**
     * Works like the flow test's proxy, but a null answer falls back only to true for primitive
     * boolean returns and to null otherwise, with no Observable default.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                else -> answer(method.name, args) ?: if (method.returnType == java.lang.Boolean.TYPE) true else null
            }
        } as T

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun withoutACourierTheButtonTogglesBetweenTheFirstPointAndTheWholeRoute() {
        val id = standIn.call("create-order", """{"matter":"Documents","points":[""" +
            """{"address":"Pickup street 1","latitude":12.5,"longitude":77.5},{"address":"Drop street 2","latitude":12.6,"longitude":77.6}]}""")
            .getAsJsonObject("order")["order_id"].asLong
        val order = standIn.orders.refreshOrder(Order.OrderId(id)).blockingGet()
        val presenter = DetailOrderMapV2FlowPresenter(
            Cicerone.create().router, fake<DetailOrderMapV2Dependencies> { _, _ -> object : Screen {} },
            fake<DetailOrderMapV2Callbacks> { name, _ -> if (name == "getOrder") order else null }, standIn.orders,
            fake { name, _ -> if (name == "getCurrentRegion") Region(1, "Region", 0, null, 12.9, 77.6, 11, true) else null },
            fake(), standIn.strings, fake(), DefaultClock, fake()
        )
        view = fake<DetailOrderMapV2FlowView> { name, args ->
            if (name in listOf("makeFabRoute", "showFabCourierRoute", "setMapPosition", "centerCamera")) calls += listOf(name, *args.orEmpty()).joinToString(" ")
            null
        }
        presenter.attachView(view)
        val end = System.currentTimeMillis() + 5000
        while ("centerCamera" !in calls && System.currentTimeMillis() < end) Thread.sleep(20)
        // The region camera comes first, with a fourth argument of false, then the route button
        // setup, then a centered camera.
        assertEquals(listOf("setMapPosition 12.9 77.6 11.0 false", "makeFabRoute", "showFabCourierRoute", "centerCamera"), calls)

        calls.clear()
        // The first tap moves to the first point (12.5, 77.5) at zoom 15.0 with true as the fourth
        // argument. The second tap brings back centerCamera for the whole route.
        presenter.onFabClick()
        presenter.onFabClick()
        assertEquals(listOf("setMapPosition 12.5 77.5 15.0 true", "centerCamera"), calls)
    }
}

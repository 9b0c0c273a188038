package com.zenberel.delivery.client.ui.orders.detailv2.flow

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderError
import io.reactivex.Observable
import maintenance.MaintenanceInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.model.order.SignedInStandIn
import ru.mibetec.model.order.local.Order
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/** C5: the tracking flow loads the order from the backend and picks its screen, the error screen and the "more" actions by the order's state. */
@RunWith(RobolectricTestRunner::class)
class DetailOrderFlowV2PresenterTest {
    private val standIn = SignedInStandIn()
    private val screens = CopyOnWriteArrayList<String>()
    /**
     * Holds the first argument of each showAdditionalActionsDialog call, which is a list of
     * actions.
     */
    private val shown = CopyOnWriteArrayList<Any?>()
    /** Held here as the screen holds itself: Moxy keeps its attached views only weakly. */
    private lateinit var view: OrderDetailFlowView

    /**
     * Builds a proxy for interface T. hashCode and equals go by identity, so the proxy can be kept
     * in hash-based collections. Every other call goes to answer, and a null answer falls back to
     * a default by return type: true for a primitive boolean, a never-emitting Observable for
     * Observable, and null for anything else.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                else -> answer(method.name, args) ?: when (method.returnType) {
                    java.lang.Boolean.TYPE -> true
                    Observable::class.java -> Observable.never<Any>()
                    else -> null
                }
            }
        } as T

    /**
     * The router fake returns a fresh Screen for every call, so any screen builder works. A call
     * such as errorScreen(SOMETHING_WENT_WRONG) is recorded as "errorScreen SOMETHING_WENT_WRONG",
     * and a call with no arguments as its name alone. The two false flags and the last two fakes
     * are passed as they stand.
     */
    private fun presenter(orderId: Long) = DetailOrderFlowV2Presenter(
        Cicerone.create().router,
        fake<DetailOrderFlowRouter> { name, args -> screens += listOfNotNull(name, args?.firstOrNull()).joinToString(" "); object : Screen {} },
        standIn.orders, MaintenanceInteractor(standIn.config), fake(), Order.OrderId(orderId),
        false, false, standIn.strings, standIn.config, fake(), fake()
    ).also { view = fake<OrderDetailFlowView> { name, args -> if (name == "showAdditionalActionsDialog") shown += args!![0]; null }; it.attachView(view) }

    /**
     * Polls every 20 ms for up to 5 seconds and returns quietly on timeout, so a condition that
     * never holds shows up as a failing assertion afterwards.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun anActiveOrderOpensTheMapAndADeliveredOneTheDetailsWithRepeat() {
        val id = standIn.createOrder()
        val presenter = presenter(id)
        waitFor { screens.isNotEmpty() }
        presenter.hideFileError()
        waitFor { shown.isNotEmpty() }
        // An order that was just created offers only cancel among its extra actions.
        assertEquals(listOf(listOf(AdditionalAction.CANCEL)), shown)

        // Moves the same order to its finished state on the backend, then asks the presenter to
        // load it again.
        standIn.backend.finishOrder(id)
        presenter.onRefresh()
        waitFor { screens.size > 1 }
        presenter.hideFileError()
        // One router call per load: the first load recorded "closeScreen" and the reload after
        // finishing recorded "backScreen".
        assertEquals(listOf("closeScreen", "backScreen"), screens)
        assertEquals(listOf(AdditionalAction.REPEAT), shown.last())
    }

    @Test
    fun anOrderTheBackendDoesNotKnowShowsTheErrorScreenOnceAcrossRetries() {
        // The backend has no order with this id, so loading fails.
        val presenter = presenter(424242)
        waitFor { screens.isNotEmpty() }
        presenter.onRefresh()
        // A fixed pause gives the retry time to fail too. A single entry shows that the error
        // screen is not opened a second time.
        Thread.sleep(500)
        assertEquals(listOf("errorScreen ${DetailOrderError.SOMETHING_WENT_WRONG}"), screens)
    }
}

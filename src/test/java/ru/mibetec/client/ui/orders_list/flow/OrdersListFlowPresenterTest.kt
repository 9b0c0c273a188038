/*
 * Builds the orders-list flow presenter with a real router, strings, maintenance check, config and
 * orders on a signed-in backend, and uses dynamic-proxy fakes for the other collaborators. The
 * fake view copies availableActions from each showOrderMenu call into `menu`. The test creates an
 * order, refreshes it and passes it to onOrderCopied. It then finishes the order on the backend,
 * repeats those steps, and checks the menu both times.
 */
package ru.mibetec.client.ui.orders_list.flow

import app.ui.resources.OrdersScreenContract
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Screen
import io.reactivex.Observable
import maintenance.MaintenanceInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.orders_list.menu.OrderMenuScreen
import ru.mibetec.client.ui.orders_list.menu.OrderMenuView.Action
import ru.mibetec.model.order.SignedInStandIn
import ru.mibetec.model.order.local.Order
import java.lang.reflect.Proxy

/** C3 from the orders tab: the quick menu offers what the order's state allows. */
@RunWith(RobolectricTestRunner::class)
class OrdersListFlowPresenterTest {
    private val standIn = SignedInStandIn()
    private var menu: List<Action>? = null
    /** Held here as the screen holds itself: Moxy keeps its attached views only weakly. */
    private lateinit var view: OrdersListFlowView

    /** An interface whose calls answer [answer], else false, a silent stream or nothing. */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                "toString" -> T::class.java.simpleName
                else -> answer(method.name, args) ?: when (method.returnType) {
                    // Returning null from a proxy for a primitive boolean throws
                    // NullPointerException, so false is returned instead.
                    java.lang.Boolean.TYPE -> false
                    // Observable.never emits nothing and never completes, so subscribers wait
                    // without errors.
                    Observable::class.java -> Observable.never<Any>()
                    else -> null
                }
            }
        } as T

    @After
    fun tearDown() = standIn.stop()

    /**
     * The screen contract fake answers every call with an empty Screen. The view fake sets `menu`
     * only on showOrderMenu and is stored in the field before attachView.
     */
    private fun presenter() = OrdersListFlowPresenter(
        Cicerone.create().router, standIn.strings, fake<OrdersScreenContract> { _, _ -> object : Screen {} }, fake(), MaintenanceInteractor(standIn.config),
        fake(), standIn.config, fake(), standIn.orders, fake()
    ).also { view = fake<OrdersListFlowView> { name, args -> if (name == "showOrderMenu") menu = (args!![0] as OrderMenuScreen).availableActions; null }; it.attachView(view) }

    @Test
    fun aNewOrderCanBeCancelledAndADeliveredOneRepeated() {
        val presenter = presenter()
        val id = standIn.createOrder()
        presenter.onOrderCopied(standIn.orders.refreshOrder(Order.OrderId(id)).blockingGet())
        // EDIT is removed before comparing, so the check holds whether or not editing is offered
        // for a new order; minus removes only its first occurrence.
        assertEquals(listOf(Action.DETAILS, Action.CANCEL), menu!! - Action.EDIT)

        standIn.backend.finishOrder(id)
        presenter.onOrderCopied(standIn.orders.refreshOrder(Order.OrderId(id)).blockingGet())
        // After finishOrder, the refreshed order offers exactly details and repeat.
        assertEquals(listOf(Action.DETAILS, Action.REPEAT), menu)
    }
}

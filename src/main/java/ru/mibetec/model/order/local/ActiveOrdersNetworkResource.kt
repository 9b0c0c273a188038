/*
 * Keeps an in-memory, paged cache of active orders fetched from the orders API and broadcasts each
 * fetched or updated order on a subject. Each fetched page is mapped through toActiveOrders, and
 * every order on it is emitted to observers of observeOrderUpdates. updateOrder patches the cached
 * list locally: undelivered orders are replaced in place or prepended, and other orders are
 * removed.
 */
package ru.mibetec.model.order.local

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import orderresponses.OrdersResponse
import ru.mibetec.base.model.base.InMemoryNetworkResource
import ru.mibetec.base.model.base.InMemoryPagedNetworkResource
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.model.order.remote.api.OrdersApi
import ru.mibetec.model.order.toActiveOrders
import time.Clock
import org.joda.time.Period
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class ActiveOrdersNetworkResource(
    private val api: OrdersApi,
    updatePeriod: Int,
    clock: Clock
) : InMemoryPagedNetworkResource(clock) {

    private val limit: Int = 20
    private val refreshPeriod = Period.millis(updatePeriod)

    override val pageSize get() = limit

    override val updatePeriod: Period get() = refreshPeriod

    override fun fetchPage(page: Int): Single<List<Order>> {
        return api.getActiveOrders(
            offset = page,
            count = pageSize
        ).map { response: OrdersResponse ->
            val orders = response.toActiveOrders()

            // Update all updated orders
            for (order in orders) {
                ordersSubject.onNext(order)
            }

            orders

        }
    }

    /**
     * Returns the pending request if there is one, refetches when the cache is older than
     * updatePeriod, and otherwise emits the cached snapshot after a random delay of 100 to 1999
     * ms.
     */
    override fun loadFromCache() = when {
        inFlight != null -> inFlight!!
        isStale(updatePeriod) -> update()
        else ->
            Single.just(NetworkResource.Snapshot(state, getCachedValue()))
                .delay(randomDelayMillis(), TimeUnit.MILLISECONDS)
    }

    private fun randomDelayMillis() = Random.nextLong(100L, 2000L)

    /**
     * As a PublishSubject, it gives each subscriber only the orders emitted after it subscribed.
     */
    private val ordersSubject: PublishSubject<Order> = PublishSubject.create()
    fun observeOrderUpdates(): Observable<Order> = ordersSubject

    fun updateOrder(order: Order) {

        val data = getCachedValue() as List<Order>? ?: emptyList()

        if (data.any { it.id == order.id }) {
            val currentState = state

            // A matching order is swapped in while still undelivered and dropped otherwise, and
            // the other orders keep their positions.
            val newData = data.mapNotNull {
                if (it.id == order.id) {
                    if (order.isUndelivered) order else null
                } else {
                    it
                }
            }
            setStateWithData(currentState, newData)
            ordersSubject.onNext(order)
        } else {
            // An order not in the cache is prepended only if undelivered, but observers are
            // notified either way.
            if (order.isUndelivered) setStateWithData(state, listOf(order) + data)
            ordersSubject.onNext(order)
        }
    }

    /**
     * Replaces the state with a fresh one and the cached data with null.
     */
    fun clearOrders() {
        setStateWithData(InMemoryNetworkResource.State(), null)
    }
}

/*
 * Keeps an in-memory, paged cache of finished orders fetched from the orders API, filtered by an
 * optional search query, and broadcasts every fetched or updated order through a subject. Callers
 * change the query with updateQuery and can set pageReset. While it is set, the next fetch
 * requests offset 0 and clears the cache when its response arrives. updateOrder keeps only
 * finished orders in the cache and removes any other.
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

class CompletedOrdersNetworkResource(
    private val api: OrdersApi,
    updatePeriod: Int,
    clock: Clock
) : InMemoryPagedNetworkResource(clock) {

    private val limit: Int = 20
    private val refreshPeriod = Period.millis(updatePeriod)
    var pageReset = false
    private var query: String? = null

    override val pageSize get() = limit

    override val updatePeriod: Period get() = refreshPeriod

    override fun fetchPage(page: Int): Single<List<Order>> {
        return api.getCompletedOrders(
            offset = if (pageReset) 0 else page,
            count = pageSize,
            searchQuery = query
        ).map { response: OrdersResponse ->

            if (pageReset) {
                // Clearing runs inside map, so it happens only when the request succeeds, before
                // this page's orders are returned; after a failed request pageReset stays true for
                // the next fetch.
                clearOrders()
                pageReset = false
            }

            val orders = response.toActiveOrders()

            // Update all updated orders
            for (order in orders) {
                ordersSubject.onNext(order)
            }

            orders

        }
    }

    /**
     * Reuses the pending request if any, refetches once the cache is older than updatePeriod, and
     * otherwise emits the cached snapshot delayed by 100 to 1999 ms.
     */
    override fun loadFromCache() = when {
        inFlight != null -> inFlight!!
        isStale(updatePeriod) -> update()
        else ->
            Single.just(NetworkResource.Snapshot(state, getCachedValue()))
                .delay(randomDelayMillis(), TimeUnit.MILLISECONDS)
    }

    private fun randomDelayMillis() = Random.nextLong(100L, 2000L)

    private val ordersSubject: PublishSubject<Order> = PublishSubject.create()
    fun observeOrderUpdates(): Observable<Order> = ordersSubject

    fun updateOrder(order: Order) {
        val data = getCachedValue() as List<Order>? ?: emptyList()

        if (data.any { it.id == order.id }) {
            val currentState = state

            // A matching order replaces its cached copy in place while finished and is removed
            // once it is not.
            val newData = data.mapNotNull {
                if (it.id == order.id) {
                    if (order.isFinished) order else null
                } else {
                    it
                }
            }
            setStateWithData(currentState, newData)
            ordersSubject.onNext(order)
        } else {
            // An order absent from the cache is prepended only when finished, and observers are
            // notified regardless.
            if (order.isFinished) setStateWithData(state, listOf(order) + data)
            ordersSubject.onNext(order)
        }
    }

    fun clearOrders() {
        setStateWithData(InMemoryNetworkResource.State(), null)
    }

    /**
     * Returns true if query changed
     */
    fun updateQuery(newQuery: String?): Boolean {
        // Plain inequality, so going from null to "" counts as a change; the new query takes
        // effect on the next fetch.
        val changed = (query != newQuery)
        query = newQuery
        return changed
    }
}

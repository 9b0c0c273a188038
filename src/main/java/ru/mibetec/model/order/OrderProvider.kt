/*
 * Wraps the orders HTTP API and two cached, paged resources, one fed as active orders and one as
 * completed orders, behind OrderService. Each resource's snapshot stream is filtered down to
 * settled lists. One-shot calls choose between a network update, a cache load or the next page,
 * and turn failures into PointsResult or ValidationResult values instead of stream errors.
 * Single-order lookups scan both caches. refreshOrder fetches one order and writes it back into
 * both caches, so cancel, status and rate calls keep the lists in step. The constructed object is
 * also published through a static accessor that fails until a provider exists.
 */
package ru.mibetec.model.order

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.DateTime
import org.joda.time.Seconds
import orderrequests.CancelOrderRequest
import orderrequests.ValidateCancelOrderRequest
import ru.mibetec.base.model.money.Money
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.order.OrderService.PointsResult
import ru.mibetec.model.order.OrderService.ValidationResult
import ru.mibetec.model.order.error.OrderCancelFailedException
import ru.mibetec.model.order.local.ActiveOrdersNetworkResource
import ru.mibetec.model.order.local.CancelReason
import ru.mibetec.model.order.local.CompletedOrdersNetworkResource
import ru.mibetec.model.order.local.CourierPoint
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.remote.api.OrdersApi
import time.Clock

class OrderProvider(
    private val api: OrdersApi,
    private val appConfigProvider: AppConfigRepository,
    private val clock: Clock
) : OrderService {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the instance is
     * published before the resource fields below are built.
     */
    init {
        instance = this
    }

    /**
     * The refresh interval is read from the server config once, at construction, and converted to
     * Int for the resource.
     */
    private val activeOrdersResource = ActiveOrdersNetworkResource(
        api,
        appConfigProvider.getServerConfigDao().clientOrdersManualRefreshIntervalMilliseconds.toInt(),
        clock
    )

    // Skip emissions while the resource is loading and emit its orders list
    private val activeListUpdateObservable: Observable<List<Order>> = activeOrdersResource.observeSnapshots()
        .filter { !it.state.isLoading }
        .map { resource ->
            return@map resource.data as List<Order>? ?: emptyList<Order>()
        }

    override fun observeUpdates(): Observable<List<Order>> {
        return activeListUpdateObservable
    }

    /**
     * With forceUpdate the resource refetches from the network; otherwise it serves its cache.
     * Either way, an error is returned as PointsError rather than failing the Single.
     */
    override fun setAutoRefresh(forceUpdate: Boolean): Single<PointsResult> {
        val resourceSignal = if (forceUpdate) {
            activeOrdersResource.update()
        } else {
            activeOrdersResource.loadFromCache()
        }
        return resourceSignal.map<PointsResult> { resource ->
            return@map PointsResult.PointsSuccess(resource.data as List<Order>? ?: emptyList())
        }.onErrorReturn { throwable ->
            PointsResult.PointsError(throwable)
        }
    }

    private val completedOrdersResource = CompletedOrdersNetworkResource(
        api,
        appConfigProvider.getServerConfigDao().clientOrdersManualRefreshIntervalMilliseconds.toInt(),
        clock
    )

    /**
     * Same pipeline as the active stream, for the completed resource: loading snapshots are
     * dropped and a null data list becomes an empty list.
     */
    private val completedListUpdateObservable: Observable<List<Order>> = completedOrdersResource.observeSnapshots()
        .filter { !it.state.isLoading }
        .map { resource ->
            return@map resource.data as List<Order>? ?: emptyList<Order>()
        }

    override fun observeActiveOrders(): Observable<List<Order>> {
        return completedListUpdateObservable
    }

    /**
     * Single-order changes from both resources come out on one stream, which observeOrder filters
     * by id.
     */
    private val ordersUpdates: Observable<Order> = activeOrdersResource.observeOrderUpdates()
        .mergeWith(completedOrdersResource.observeOrderUpdates())

    fun getOrdersUpdatesSubscription(): Observable<Order> {
        return ordersUpdates
    }

    //region Orders
    override fun getCourierCurrentOrder(): Single<PointsResult> {
        // Each call asks the active resource for its next page. The emitted list is whatever data
        // the resource holds after loading.
        return activeOrdersResource.loadNextPage()
            .map<PointsResult> { resource ->
                return@map PointsResult.PointsSuccess(resource.data as List<Order>? ?: emptyList())
            }.onErrorReturn { throwable ->
                PointsResult.PointsError(throwable)
            }
    }

    override fun getOrdersWithFilter(query: String?, forceUpdate: Boolean): Single<PointsResult> {
        // updateQuery is on the left of ||, so it always runs and stores the query even when
        // forceUpdate is true. A true result or a forced update triggers a fresh load.
        val ordersResource = if (completedOrdersResource.updateQuery(query) ||
            forceUpdate
        ) {
            completedOrdersResource.update()
        } else {
            completedOrdersResource.loadFromCache()
        }
        return ordersResource.map<PointsResult> { resource ->
            return@map PointsResult.PointsSuccess(resource.data as List<Order>? ?: emptyList())
        }.onErrorReturn { throwable ->
            PointsResult.PointsError(throwable)
        }
    }

    override fun getOrder(orderId: Order.OrderId): Maybe<Order> {
        // Cache-only lookup with no network call. Active orders are searched before completed
        // ones, so if an id is in both, the active copy wins. The result is an empty Maybe when
        // neither cache holds the id.
        val orders = mutableListOf<Order>()
        orders.addAll(activeOrdersResource.getCachedValue() as List<Order>? ?: emptyList())
        orders.addAll(completedOrdersResource.getCachedValue() as List<Order>? ?: emptyList())
        return orders
            .firstOrNull { it.id == orderId }
            ?.let { Maybe.just(it) } ?: Maybe.empty()
    }

    override fun getOrderCancelReasons(orderId: Long): Single<List<CancelReason>> {
        return api.getOrderCancelReasons(orderId)
            .map { response ->
                return@map response.reasons.map {
                    // Only id and title are copied from each API reason into the local model.
                    CancelReason(it.id, it.title)
                }
            }
    }

    override fun observeOrderChanges(orderId: Long): Observable<Order> {
        return observeOrder(Order.OrderId(orderId))
    }

    override fun observeOrder(orderId: Order.OrderId): Observable<Order> {
        return getOrdersUpdatesSubscription().filter { it.id == orderId }
    }

    override fun observeOrder(orderId: Long): Observable<Order> = observeOrder(Order.OrderId(orderId))

    override fun getOrderStatus(orderId: Long): Single<Order> {
        return refreshOrder(Order.OrderId(orderId))
    }

    override fun deleteOrder(orderId: Long): Single<Order> = refreshOrder(Order.OrderId(orderId))

    override fun cancelOrder(orderId: Order.OrderId, reason: String): Single<Order> {
        // A response that arrives but is not successful becomes OrderCancelFailedException. A
        // successful one is followed by refreshOrder, so the caller gets the server's updated
        // order and both caches are refreshed.
        return api.cancelOrder(CancelOrderRequest(orderId.value, reason))
            .flatMap { response ->
                if (response.isSuccess) {
                    refreshOrder(orderId)
                } else {
                    Single.error<Order>(OrderCancelFailedException())
                }
            }
    }

    override fun refreshOrder(orderId: Order.OrderId): Single<Order> {
        return api.getOrder(orderId.value).map {
            // first() throws if the response converts to an empty list. RxJava's map turns that
            // throw into an error on the returned Single.
            val order = it.toActiveOrders().first()

            // Update state in caches
            activeOrdersResource.updateOrder(order)
            // The order is written into both resources, whichever list it currently belongs to.
            completedOrdersResource.updateOrder(order)

            return@map order
        }
    }

    override fun rateOrder(orderId: Order.OrderId): Single<Order> {
        val orders = mutableListOf<Order>()
        orders.addAll(activeOrdersResource.getCachedValue() as List<Order>? ?: emptyList())
        orders.addAll(completedOrdersResource.getCachedValue() as List<Order>? ?: emptyList())
        // Returns the cached order when one is found in either cache, with no network call. It
        // only falls back to refreshOrder on a cache miss.
        return orders.firstOrNull { it.id == orderId }?.run {
            Single.just(this)
        } ?: refreshOrder(orderId)
    }

    override fun searchOrders(query: String?): Single<PointsResult> {
        // A changed query restarts the completed list from scratch; an unchanged query appends the
        // next page.
        val ordersResource = if (completedOrdersResource.updateQuery(query)) {
            completedOrdersResource.update()
        } else {
            completedOrdersResource.loadNextPage()
        }
        return ordersResource.map<PointsResult> { resource ->
            return@map PointsResult.PointsSuccess(resource.data as List<Order>? ?: emptyList())
        }.onErrorReturn { throwable ->
            PointsResult.PointsError(throwable)
        }
    }

    override fun getActiveOrdersCount(): Int? {
        // Returns whole seconds from now until the resource's next scheduled update, using the
        // system clock rather than the injected clock. For example, an update due 30 s ahead gives
        // 30, and a time already passed gives a negative number. It is null when no update is
        // scheduled.
        return activeOrdersResource.nextUpdateTime?.run {
            Seconds.secondsBetween(DateTime.now(), this).seconds
        }
    }

    override fun getCompletedOrdersCount(): Int? {
        return completedOrdersResource.nextUpdateTime?.run {
            Seconds.secondsBetween(DateTime.now(), this).seconds
        }
    }
    //endregion

    override fun getCourierPreviousPoints(orderId: Long): Single<List<CourierPoint>> {
        return startOrder(Order.OrderId(orderId))
    }

    override fun startOrder(orderId: Long): Single<List<CourierPoint>> = startOrder(Order.OrderId(orderId))

    override fun validateCancelOrder(orderId: Long, reason: String?): Single<ValidationResult> {
        // A null warnings list stays null. Each warning's amount is wrapped in Money only when
        // present. Any failure, including transport errors, becomes ValidationResult.Error.
        return api.validateOrderCancel(ValidateCancelOrderRequest(orderId, reason))
            .map<ValidationResult> { ordersResponse ->
                val warnings = ordersResponse.warnings?.map { warning ->
                    ValidationResult.Success.Warning(
                        warning.code,
                        warning.message,
                        warning.amount?.let { Money(it) }
                    )
                }
                return@map ValidationResult.Success(ordersResponse.isCancelAllowed, warnings)
            }
            .onErrorReturn { e -> ValidationResult.Error(e) }
    }

    override fun findOrder(orderId: Long): Maybe<Order> {
        return getOrder(Order.OrderId(orderId))
    }

    override fun startOrder(orderId: Order.OrderId): Single<List<CourierPoint>> {
        return api.getCourierPreviousPoints(orderId.value)
            .map { response ->
                return@map response.points.map {
                    // Each point from the response is wrapped one to one, keeping the server's
                    // order.
                    CourierPoint(it)
                }
            }
    }

    override fun reset() {
        // Both caches are emptied, so later getOrder and rateOrder lookups miss until data is
        // loaded again.
        activeOrdersResource.clearOrders()
        completedOrdersResource.clearOrders()
    }

    companion object {
        /**
         * Holds the most recently constructed provider. It is never cleared.
         */
        private var instance: OrderService? = null

        @JvmStatic
        fun getInstance(): OrderService {
            // error() throws IllegalStateException when no provider has been constructed yet.
            return instance
                ?: error("Inject ${javaClass.simpleName} at Application.onCreate()")
        }
    }
}

/*
 * Declares the contract for reading, observing and acting on orders, with results delivered as
 * RxJava types. One-shot lookups return Maybe or Single, and continuous views return Observable.
 * Actions such as cancel, delete, start and rate return the resulting order or courier points.
 * Cancellation validation and the point and order-list queries carry a failure as a sealed-class
 * variant holding the Throwable, beside the success variant.
 */
package ru.mibetec.model.order

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.mibetec.base.model.money.Money
import ru.mibetec.model.order.local.CancelReason
import ru.mibetec.model.order.local.CourierPoint
import ru.mibetec.model.order.local.Order

interface OrderService {

    fun findOrder(orderId: Long): Maybe<Order>

    fun getOrder(orderId: Order.OrderId): Maybe<Order>
    fun refreshOrder(orderId: Order.OrderId): Single<Order>

    fun getOrderStatus(orderId: Long): Single<Order>

    fun getActiveOrdersCount(): Int?

    fun getCompletedOrdersCount(): Int?

    fun observeActiveOrders(): Observable<List<Order>>

    fun observeOrder(orderId: Long): Observable<Order>
    fun observeOrder(orderId: Order.OrderId): Observable<Order>

    fun observeOrderChanges(orderId: Long): Observable<Order>

    fun observeUpdates(): Observable<List<Order>>

    /**
     * Outcome of validateCancelOrder: Success holds the acceptance flag and optional warnings, and
     * Error holds the Throwable.
     */
    sealed class ValidationResult {
        class Success(
            val accepted: Boolean?,
            val warnings: List<Warning>?
        ) : ValidationResult() {

            data class Warning(
                val code: String,
                val content: String?,
                val penaltyAmount: Money?
            )

            /**
             * First non-null penalty among the warnings, in list order; null when warnings is null
             * or no warning has a penalty.
             */
            val penaltyAmount = warnings?.mapNotNull { it.penaltyAmount }?.firstOrNull()

            /**
             * Non-blank warning contents joined with single spaces, so contents "Late", " " and
             * "Fee" give "Late Fee"; null when warnings is null or every content is null or blank.
             */
            val warningText =
                warnings?.mapNotNull { it.content?.takeIf { content -> content.isNotBlank() } }
                    ?.takeIf { it.isNotEmpty() }
                    ?.joinToString(separator = " ")
        }

        class Error(val throwable: Throwable) : ValidationResult()
    }

    fun getOrderCancelReasons(orderId: Long): Single<List<CancelReason>>
    fun cancelOrder(orderId: Order.OrderId, reason: String): Single<Order>
    fun deleteOrder(orderId: Long): Single<Order>
    fun validateCancelOrder(orderId: Long, reason: String? = null): Single<ValidationResult>
    fun startOrder(orderId: Long): Single<List<CourierPoint>>
    fun startOrder(orderId: Order.OrderId): Single<List<CourierPoint>>
    fun rateOrder(orderId: Order.OrderId): Single<Order>

    /**
     * Result of the point and order-list queries, holding either the orders or the Throwable as a
     * value.
     */
    sealed class PointsResult {
        class PointsSuccess(val data: List<Order>) : PointsResult()
        class PointsError(val throwable: Throwable) : PointsResult()
    }

    fun getCourierPreviousPoints(orderId: Long) : Single<List<CourierPoint>>
    fun getCourierCurrentOrder(): Single<PointsResult>
    fun searchOrders(query: String?): Single<PointsResult>
    fun getOrdersWithFilter(filter: String?, isHistoricalFilter: Boolean):Single<PointsResult>
    fun setAutoRefresh(enabled: Boolean): Single<PointsResult>

    fun reset()
}

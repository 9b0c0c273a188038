package ru.mibetec.model.order

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.mibetec.base.model.money.Money
import ru.mibetec.model.order.local.Order

interface OrderService {

    fun findOrder(orderId: Long): Maybe<Order>

    fun getOrder(orderId: Order.Id): Maybe<Order>
    fun getOrderById(orderId: Long): Single<Order>

    fun getOrderStatus(orderId: Long): Single<String>

    /**
     * Null counts mean no value is known yet.
     */
    fun getActiveOrdersCount(): Int?

    fun getCompletedOrdersCount(): Int?

    fun observeActiveOrders(): Observable<List<Order>>

    fun observeOrder(orderId: Long): Observable<Order>

    fun observeOrderChanges(orderId: Long): Observable<Order>

    fun observeUpdates(): Observable<Order>

    /**
     * Outcome of a cancel check: Success carries the server's verdict and warnings, Error wraps
     * the failure instead of erroring the Single.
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
             * Uses the first warning that carries a penalty; null when there are no warnings or
             * none has a penalty.
             */
            val penaltyAmount = warnings?.mapNotNull { it.penaltyAmount }?.firstOrNull()

            /**
             * Non-blank contents joined with single spaces, e.g. "Late" and "Fee applies" give
             * "Late Fee applies"; null when nothing remains, never an empty string.
             */
            val warningText =
                warnings?.mapNotNull { it.content?.takeIf { content -> content.isNotBlank() } }
                    ?.takeIf { it.isNotEmpty() }
                    ?.joinToString(separator = " ")
        }

        class Error(val throwable: Throwable) : ValidationResult()
    }

    fun cancelOrder(orderId: Long, reason: String?): Single<Unit>
    fun deleteOrder(orderId: Long): Single<Unit>
    /**
     * Reason defaults to null so callers can check cancellation before one is chosen.
     */
    fun validateCancelOrder(orderId: Order.Id, reason: String? = null): Single<ValidationResult>
    fun startOrder(orderId: Long): Single<Unit>
    fun rateOrder(orderId: Long): Single<Unit>

    /**
     * Wraps previous-point results so a failure reaches subscribers as a value rather than an
     * error signal.
     */
    sealed class PointsResult {
        class PointsSuccess(val data: List<Int>) : PointsResult()
        class PointsError(val throwable: Throwable) : PointsResult()
    }

    fun getCourierPreviousPoints(orderId: Long) : Single<PointsResult>
    fun getCourierCurrentOrder(): Single<Order?>
    fun searchOrders(query: String): Single<List<Order>>
    fun getOrdersWithFilter(filter: String, isHistoricalFilter: Boolean):Single<List<Order>?>
    fun setAutoRefresh(enabled: Boolean): Single<Unit>

    fun reset()
}

/*
 * Declares the recipient-point contract. One-off fetches return a Single, and live views return
 * Observables of point updates. Paged list loads return a RecipientPointResult that holds either
 * the loaded list or the error that stopped it.
 */
package ru.mibetec.model.order

import io.reactivex.Observable
import io.reactivex.Single
import ru.mibetec.model.order.local.RecipientPoint
import ru.mibetec.model.order.local.RecipientPoint.PointId

/**
 * Provider of recipient points.
 */
interface RecipientPointSource {
    fun fetchRecipientPoint(id: PointId): Single<RecipientPoint>

    fun getAndFetchAndSubscribeRecipientPoint(id: PointId): Observable<RecipientPoint>

    /**
     * @return сколько прошло секунд с последнего обновления. Null, если время обновления неизвестно
     */
    fun getSecondsSinceUpdate(): Int?

    fun getMoreRecipientPoints(): Single<RecipientPointResult>

    fun getRecipientPointsFromBegining(refresh: Boolean): Single<RecipientPointResult>

    fun subscribeRecipientPoint(id: PointId): Observable<RecipientPoint>

    fun reset()

    /**
     * Errors are delivered as a value, so a list load's Single can succeed either way.
     */
    sealed class RecipientPointResult {
        class SuccessResult(val data: List<RecipientPoint>) : RecipientPointResult()

        class ErrorResult(val throwable: Throwable) : RecipientPointResult()
    }
}

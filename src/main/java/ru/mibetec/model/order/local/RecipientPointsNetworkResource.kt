/*
 * Serves recipient points as an in-memory paged resource, loading six per page from
 * RecipientPointsApi and refreshing after a period set by the caller. Each point that is fetched
 * or upserted is also pushed to a PublishSubject exposed by getChanges. A PublishSubject does not
 * replay, so subscribers see only points emitted after they subscribe. upsertPoint and clear
 * change the cached list locally without calling the API.
 */
package ru.mibetec.model.order.local

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.joda.time.Period
import ru.mibetec.base.model.base.InMemoryNetworkResource
import ru.mibetec.base.model.base.InMemoryPagedNetworkResource
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.model.order.toLocalRecipientPoints
import ru.mibetec.model.order.remote.api.RecipientPointsApi
import time.Clock
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class RecipientPointsNetworkResource(
    private val api: RecipientPointsApi,
    periodMillis: Int,
    clock: Clock
) : InMemoryPagedNetworkResource(
    clock = clock,
) {
    override val pageSize = 6
    private val period = Period.millis(periodMillis)
    private val subject = PublishSubject.create<RecipientPoint>()
    private val changes: Observable<RecipientPoint> = subject

    override fun fetchPage(page: Int): Single<List<RecipientPoint>> {
        // The lambda's page parameter shadows the Int argument. Every converted point is emitted
        // to the subject before the list is returned.
        return api.getRecipientPoints(page, pageSize).map { page ->
            page.toLocalRecipientPoints().also { points ->
                points.forEach {
                    subject.onNext(it)
                }
            }
        }
    }

    override val updatePeriod: Period
        get() = period

    fun getChanges(): Observable<RecipientPoint> {
        return changes
    }

    fun upsertPoint(recipientPoint: RecipientPoint) {
        // With no cached data, the point is inserted into an empty list.
        val points = getCachedValue() as List<RecipientPoint>? ?: listOf()

        val pointIndex = points.indexOfFirst { it.id == recipientPoint.id }
        if (pointIndex == -1) {
            // New points go first. For example, a cache of [A, B] plus a new C becomes [C, A, B],
            // while an existing id is replaced in place.
            setStateWithData(state, listOf(recipientPoint) + points)
        } else {
            val updatedPoints = points.map {
                if (it.id == recipientPoint.id)
                    recipientPoint
                else
                    it
            }
            setStateWithData(state, updatedPoints)
        }
        // Emitted after the cache is written, so subscribers reading the cache see the new point.
        subject.onNext(recipientPoint)
    }

    fun clear() {
        setStateWithData(InMemoryNetworkResource.State(), null)
    }

    // Reuses the running request, refreshes stale data, or emits the cached snapshot after a random delay
    override fun loadFromCache(): Single<NetworkResource.Snapshot> {
        inFlight?.let { return it }

        if (isStale(updatePeriod)) {
            return update()
        }

        return Single.just(
            NetworkResource.Snapshot(
                state = state,
                data = getCachedValue()
            )
        )
            .delay(randomDelay(), TimeUnit.MILLISECONDS)
    }

    /**
     * The upper bound is exclusive, so the delay is 100 to 1999 ms.
     */
    private fun randomDelay() = Random.nextLong(100L, 2000L)
}

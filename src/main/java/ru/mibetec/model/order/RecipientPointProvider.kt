/*
 * Serves recipient points by wrapping a paged network resource. List calls load pages through that
 * resource. Single-point calls go straight to the API and write the result back into the resource.
 * Subscriptions filter the resource's stream of changes by id. Refreshes and page loads record a
 * timestamp that getSecondsSinceUpdate reads. List results are wrapped in a sealed result type, so
 * errors arrive as values rather than as failed Singles.
 */
package ru.mibetec.model.order

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.order.RecipientPointSource.RecipientPointResult
import ru.mibetec.model.order.local.RecipientPoint
import ru.mibetec.model.order.local.RecipientPoint.PointId
import ru.mibetec.model.order.local.RecipientPointsNetworkResource
import ru.mibetec.model.order.remote.api.RecipientPointsApi
import time.Clock
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class RecipientPointProvider(
    private val api: RecipientPointsApi,
    private val appConfigProvider: AppConfigRepository,
    private val clock: Clock
) : RecipientPointSource {
    private var lastFetchTime: Long? = null

    /**
     * The refresh interval from server config, in milliseconds, is narrowed to Int, and the
     * resource is created once, when the provider is constructed.
     */
    private val networkResource = RecipientPointsNetworkResource(
        api = api,
        periodMillis = appConfigProvider.getServerConfigDao().clientOrdersManualRefreshIntervalMilliseconds.toInt(),
        clock = clock
    )

    /**
     * Emits each snapshot's list once it is no longer loading, with a null list turned into an
     * empty one.
     */
    private val recipientPointsUpdateObservable: Observable<List<RecipientPoint>> =
        networkResource.observeSnapshots()
            .filter { !it.state.isLoading }
            .map { it.data as List<RecipientPoint>? ?: listOf() }

    private val allRecipientPoints: Observable<RecipientPoint> = networkResource.getChanges()
    private val cacheTtl: Long = appConfigProvider.getServerConfigDao().clientOrdersManualRefreshIntervalMilliseconds
    private val scheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    override fun fetchRecipientPoint(id: PointId): Single<RecipientPoint> {
        // Only the first point of the response is used; on an empty page first() throws, and map
        // turns that into an error of the Single.
        return api.getRecipientPoint(id.value).map { response ->
            response.toLocalRecipientPoints().first()
                .also { point -> networkResource.upsertPoint(point) }
        }
    }

    override fun getAndFetchAndSubscribeRecipientPoint(id: PointId): Observable<RecipientPoint> {
        val cachedRecipientPoint = (networkResource.getCachedValue() as List<RecipientPoint>?)?.firstOrNull {
            it.id == id
        }

        // With a cached point, the stream emits it and then the fetched one, and if the fetch
        // fails it emits the cached point again instead of the error. Without a cached point, a
        // fetch error ends the stream before live updates start.
        return (cachedRecipientPoint?.let {
            Observable.just(it).concatWith(fetchRecipientPoint(id)).onErrorReturnItem(it)
        }
            ?: fetchRecipientPoint(id).toObservable()
                ).concatWith(getAllRecipientPoints().filter { it.id == id })
    }

    override fun getSecondsSinceUpdate(): Int? {
        // lastFetchTime is set after a successful refresh or page load, so this returns null until then.
        val lastFetchTime = lastFetchTime ?: return null
        val now = DateTime.now().millis
        val millis = now - lastFetchTime
        // The conversion truncates: 90,500 ms since the last fetch gives 90 seconds.
        return TimeUnit.MILLISECONDS.toSeconds(millis).toInt()
    }

    override fun getMoreRecipientPoints(): Single<RecipientPointResult> {
        return networkResource.loadNextPage()
            .doOnSuccess { lastFetchTime = DateTime.now().millis }
            .map<RecipientPointResult> { RecipientPointResult.SuccessResult(it.data as List<RecipientPoint>? ?: listOf()) }
            .onErrorReturn { RecipientPointResult.ErrorResult(it) }
    }

    /**
     * Only a refresh updates lastFetchTime; reading from the cache leaves the reported age
     * unchanged.
     */
    override fun getRecipientPointsFromBegining(refresh: Boolean): Single<RecipientPointResult> {
        val call = if (refresh) {
            networkResource.update()
        } else {
            networkResource.loadFromCache()
        }

        return call
            .doOnSuccess { if (refresh) lastFetchTime = DateTime.now().millis }
            .map<RecipientPointResult> { RecipientPointResult.SuccessResult(it.data as List<RecipientPoint>? ?: listOf()) }
            .onErrorReturn { RecipientPointResult.ErrorResult(it) }
    }

    override fun subscribeRecipientPoint(id: PointId): Observable<RecipientPoint> {
        return getAllRecipientPoints()
            .filter { it.id == id }
    }

    override fun reset() {
        networkResource.clear()
    }

    fun getAllRecipientPoints(): Observable<RecipientPoint> {
        return allRecipientPoints
    }

    companion object
}

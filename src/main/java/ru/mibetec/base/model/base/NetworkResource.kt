package ru.mibetec.base.model.base

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.DateTime

/** A data obtained from network and cached locally. */
interface NetworkResource {
    enum class Source { NETWORK_ONLY, PREFER_NETWORK, PREFER_CACHE, CACHE_ONLY }

    /** Last update result for a data. */
    interface ResourceState {
        val isLoading: Boolean
        val canLoadMore: Boolean
        val dataVersion: Int
        val error: Throwable?
        val isLoadingNextPage: Boolean
        val updatedAt: DateTime?
    }

    /** Current data with its state. */
    data class Snapshot(val state: ResourceState, val data: Any?)

    /** Updates data from the server and returns the result. */
    fun update(): Single<Snapshot>

    /** Loads data following the [source] policy, falling back to the cached value where the policy allows. */
    fun load(source: Source): Single<Any> {
        /**
         * NETWORK_ONLY and CACHE_ONLY never fall back; the two PREFER policies fall back to
         * getCachedValue() on any error and re-emit the original error when the cache is null.
         */
        return when (source) {
            // A snapshot with null data fails here with a NullPointerException instead of emitting
            // null.
            Source.NETWORK_ONLY -> update().map { it.data!! }
            Source.PREFER_NETWORK -> update()
                .map { it.data!! }
                .onErrorResumeNext { error ->
                    getCachedValue()?.let { Single.just(it) } ?: Single.error(error)
                }
            // PREFER_CACHE never calls update(), so a failed or empty cache load is retried only
            // against getCachedValue().
            Source.PREFER_CACHE -> loadFromCache()
                .map { it.data!! }
                .onErrorResumeNext { error ->
                    getCachedValue()?.let { Single.just(it) } ?: Single.error(error)
                }
            // The lookup runs on each subscription, so an empty cache surfaces as an error signal
            // rather than a throw at call time.
            Source.CACHE_ONLY -> Single.fromCallable {
                getCachedValue() ?: throw Exception("Cache is empty")
            }
        }
    }

    fun loadFromCache(): Single<Snapshot>

    fun getCachedValue(): Any?

    fun observeSnapshots(): Observable<Snapshot>

    /** Runs [loadFromCache] ignoring its result and errors, then [observeSnapshots]. */
    fun persistLoaded(): Completable {
        // Errors from loadFromCache are swallowed so observeSnapshots always runs; errors from
        // observeSnapshots still propagate.
        return loadFromCache().ignoreElement().onErrorComplete().andThen(observeSnapshots().ignoreElements())
    }
}

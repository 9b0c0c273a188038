/*
 * Keeps the result of a remote fetch in memory and publishes each change as a snapshot of state
 * plus data through a BehaviorSubject, so new observers get the latest one at once. update runs
 * one fetch at a time, and callers share the SingleSubject held in inFlight. loadFromCache joins
 * that flight, starts a fetch when the data is stale, or returns the current snapshot. Subclasses
 * supply fetchRemote and updatePeriod and may override createState and onDataLoaded. Fetch results
 * are applied on the main scheduler.
 */
package ru.mibetec.base.model.base

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.Seconds
import ru.mibetec.base.utils.disposeOf
import rx.Schedulers
import time.Clock

/**
 * An in-memory implementation of [NetworkResource].
 */
public abstract class InMemoryNetworkResource(private val clock: Clock) : NetworkResource {

    /**
     * Immutable; each change is a copy pushed through setState or setStateWithData.
     */
    data class State(
        val lastSuccessfulUpdate: DateTime? = null,
        val lastError: Throwable? = null,
        val isUpdating: Boolean = false,
        override val dataVersion: Int = 0,
        override val isLoadingNextPage: Boolean = false,
        val lastLoadMoreError: Throwable? = null,
        override val canLoadMore: Boolean = false
    ) : NetworkResource.ResourceState {
        override val isLoading: Boolean
            get() = isUpdating

        override val updatedAt: DateTime?
            get() = lastSuccessfulUpdate

        override val error: Throwable?
            get() = lastLoadMoreError
    }

    protected var state: State = State()
        private set

    /**
     * Last loaded payload; setState reuses it, so state-only changes keep the previous data in the
     * snapshot.
     */
    private var data: Any? = null
    protected var inFlight: SingleSubject<NetworkResource.Snapshot>? = null

    private val stateSubject: BehaviorSubject<NetworkResource.Snapshot> = BehaviorSubject.create()
    protected val errors: PublishSubject<Throwable> = PublishSubject.create()

    init {
        // Emits the initial empty State, so stateSubject.value is non-null from construction on,
        // which the assertion in loadFromCache relies on.
        setState(state)
    }

    @Synchronized
    override fun loadFromCache(): Single<NetworkResource.Snapshot> {
        val inFlightValue = inFlight
        return when {
            inFlightValue != null -> {
                inFlightValue
            }
            // This also covers never-loaded data, since isStale is true while updatedAt is null.
            isStale(updatePeriod) -> {
                update()
            }
            else -> {
                Single.just(stateSubject.value!!)
            }
        }
    }

    override fun getCachedValue(): Any? {
        return stateSubject.value?.data
    }

    override fun observeSnapshots(): Observable<NetworkResource.Snapshot> {
        return stateSubject
    }

    protected open fun onDataLoaded(data: Any?) = Unit
    protected abstract fun fetchRemote(): Single<out Any>
    protected abstract val updatePeriod: Period
    /**
     * dataVersion counts successful loads. The first success gives 1
     * and the next gives 2.
     */
    protected open fun createState(data: Any?): State {
        // A fresh State drops lastError and the load-more fields back to their defaults.
        return State(
            lastSuccessfulUpdate = clock.now(),
            isUpdating = false,
            dataVersion = state.dataVersion + 1
        )
    }

    /**
     * Push new state to [stateSubject].
     *
     * @return [NetworkResource.Snapshot] state and data that was pushed onto state subject.
     */
    protected fun setState(newState: State): NetworkResource.Snapshot {
        state = newState

        val newSnapshot = NetworkResource.Snapshot(newState, data)
        stateSubject.onNext(newSnapshot)
        return newSnapshot
    }

    /**
     * Push new state and loaded data to store on [stateSubject].
     *
     * @return [NetworkResource.Snapshot] state and data that was pushed onto state subject.
     */
    protected fun setStateWithData(newState: State, newData: Any?): NetworkResource.Snapshot {
        state = newState
        data = newData

        val newSnapshot = NetworkResource.Snapshot(newState, newData)
        stateSubject.onNext(newSnapshot)
        return newSnapshot
    }

    @Synchronized
    override fun update(): Single<NetworkResource.Snapshot> {
        // Concurrent callers join the running fetch instead of starting another.
        if (inFlight != null) return inFlight!!
        val flight = SingleSubject.create<NetworkResource.Snapshot>()
        inFlight = flight

        // Published before the fetch, so observers see the loading flag at once.
        setState(state.copy(isUpdating = true))

        fetchRemote()
            .subscribeOn(Schedulers.ioScheduler())
            .doOnSuccess { onDataLoaded(it) }
            .observeOn(Schedulers.mainScheduler())
            .subscribe(
                { data ->
                    val snapshot = setStateWithData(createState(data), data)
                    // Completing the subject delivers the snapshot to every caller that joined
                    // this flight, and clearing inFlight lets the next update start a new fetch.
                    inFlight!!.onSuccess(snapshot)
                    inFlight = null
                },
                {
                    // On failure the previous data and lastSuccessfulUpdate stay. The error is
                    // recorded and also published on errors for observers that do not hold the
                    // Single.
                    setState(state.copy(lastError = it, isUpdating = false))
                    errors.onNext(it)
                    inFlight!!.onError(it)
                    inFlight = null
                }
            )
            .disposeOf()

        // The fetch result reaches callers later, after observeOn moves it to the main scheduler.
        return inFlight!!
    }

    /**
     * Get a copy of this resource's current state and data.
     */
    fun snapshot() = NetworkResource.Snapshot(state, getCachedValue())

    /** When the data goes stale: the last successful update plus the update period; null before any. */
    val nextUpdateTime: DateTime?
        get() = state.updatedAt?.plus(updatePeriod)

    open fun isStale(updatePeriod: Period): Boolean {
        val lastUpdate = state.updatedAt
        // Example: with a 300-second period, an update 301 seconds ago is stale and one exactly
        // 300 seconds ago is not, because the comparison is strict.
        return lastUpdate == null || Seconds.secondsBetween(
            lastUpdate,
            clock.now()
        ).seconds > updatePeriod.toStandardSeconds().seconds
    }
}

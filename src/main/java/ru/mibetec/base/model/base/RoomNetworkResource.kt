package ru.mibetec.base.model.base

import app.model.room.NetworkResourceDao
import app.model.room.ServiceRegistry
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject
import app.logging.logError
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.Seconds
import org.json.JSONException
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.base.utils.OptionalValue
import ru.mibetec.base.utils.disposeOf
import rx.Schedulers
import time.Clock

/**
 * Base implementation of [NetworkResource] using Room for data storage.
 *
 * Uses [NetworkResourceDao] for metadata storage and delegates data persistence to subclasses.
 *
 * @param clock Clock for timestamp generation
 * @param database ServiceRegistry for accessing NetworkResourceDao
 */
abstract class RoomNetworkResource<R, D>(
    private val clock: Clock,
    private val database: ServiceRegistry,
) : NetworkResource {
    /**
     * Represents the current state of a network resource.
     *
     * Contains identification, timing, loading state, error state, and pagination state.
     *
     * @param ownerClassName Fully qualified class name that owns this resource
     * @param ownerId Unique identifier for resource isolation
     * @param lastSuccessfulUpdate Timestamp of the last successful data fetch
     * @param lastError The last error that occurred during data loading
     * @param isUpdating Whether data is currently being refreshed from the remote source
     * @param dataVersion Incrementing counter for data changes
     * @param isLoadingNextPage Whether next page is currently being loaded
     * @param lastLoadMoreError The last error that occurred during pagination
     * @param canLoadMore Whether more pages are available to load
     */
    data class State(
        val ownerClassName: String,
        val ownerId: String,
        val lastSuccessfulUpdate: DateTime? = null,
        val lastError: Throwable? = null,
        val isUpdating: Boolean = false,
        override val dataVersion: Int = 0,
        override val isLoadingNextPage: Boolean = false,
        val lastLoadMoreError: Throwable? = null,
        override val canLoadMore: Boolean = false,
    ) : NetworkResource.ResourceState {
        /**
         * lastError becomes null and isUpdating becomes false. The pagination fields keep their
         * defaults.
         */
        constructor(
            ownerClassName: String,
            ownerId: String,
            lastSuccessfulUpdate: DateTime?,
        ) : this(ownerClassName, ownerId, lastSuccessfulUpdate, null, false)

        override val isLoading: Boolean get() = isUpdating
        override val updatedAt: DateTime? get() = lastSuccessfulUpdate
        override val error: Throwable? get() = lastError
    }

    private val stateDao = database.getService(NetworkResourceDao::class.java)
    private lateinit var initialStateLoading: Completable
    private lateinit var currentState: State
    private var data: Any? = null
    private val stateSubject = BehaviorSubject.create<NetworkResource.Snapshot>()
    private val errors = PublishSubject.create<Throwable>()

    private var activeUpdate: SingleSubject<NetworkResource.Snapshot>? = null

    /**
     * Fetches data from the remote source.
     *
     * @return Single containing the fetched data (entities list, model object, etc.)
     */
    protected abstract fun fetchRemote(): Single<out R>

    /**
     * Returns the unique identifier for this resource instance.
     *
     * @return String identifier used for resource isolation (e.g., user ID)
     */
    protected abstract fun getOwnerId(): String

    /**
     * Returns the desired update period for this network resource.
     *
     * Used by [isUpdateDue] to determine when data should be refreshed.
     *
     * @return Period duration (e.g., Period.days(1)) specifying minimum time between data fetches
     */
    protected abstract fun getUpdatePeriod(): Period

    /**
     * Loads stored data from the data source.
     *
     * Called when computing snapshots to include the most current data.
     * Should handle cases where data doesn't exist yet (e.g., return null, empty list,
     * or default value).
     *
     * @return Data stored in repository (Room entities, model objects, etc.)
     */
    @Throws(JSONException::class)
    protected abstract fun loadData(): D?

    /**
     * Saves fetched data to the repository.
     *
     * @param response The data fetched from remote (if applicable)
     */
    protected abstract fun saveToDatabase(response: R)

    private fun attemptToSaveData(response: R) {
        try {
            // Every failure while saving, including parse errors, is rethrown as an UNKNOWN_ERROR
            // ApiException, so update() reports it through its error path.
            database.addListener {
                saveToDatabase(response)
            }
        } catch (t: Throwable) {
            logError(t) { "Cannot parse server response" }
            CrashReporter.logException(Exception("Cannot parse server response", t))
            throw ApiException(setOf(ApiErrorType.UNKNOWN_ERROR), null, javaClass.simpleName)
        }
    }

    override fun loadFromCache(): Single<NetworkResource.Snapshot> {
        // The lock makes concurrent callers share one in-flight update through activeUpdate. This
        // path does not set activeUpdate itself; only update() does.
        synchronized(this) {
            activeUpdate?.let {
                return it
            }

            // The due check waits for the stored state, because isUpdateDue reads currentState,
            // which is lateinit until that load has emitted.
            val updateDueCheck = loadInitialState()
                .andThen(Single.fromCallable { isUpdateDue(getUpdatePeriod()) })

            val updateOrSnapshot = updateDueCheck
                .flatMap { updateDue ->
                    if (updateDue) {
                        update()
                    } else {
                        // The initial load has already emitted a snapshot by this point, so the
                        // subject holds a value here.
                        Single.just(stateSubject.value!!)
                    }
                }
                .cache()

            // Subscribing here starts the work even if the caller never subscribes. cache() then
            // replays the single result to every later subscriber.
            updateOrSnapshot.subscribe({}, {}).disposeOf()
            return updateOrSnapshot
        }
    }

    override fun getCachedValue(): Any? {
        // This is null until the initial load has emitted a snapshot.
        return stateSubject.value?.data
    }

    /**
     * Emits a new state with the current cached data.
     */
    private fun emitNewState(state: State): NetworkResource.Snapshot {
        currentState = state
        return NetworkResource.Snapshot(
            state = currentState,
            data = data,
        ).also {
            stateSubject.onNext(it)
        }
    }

    /**
     * Emits a new state with updated data.
     */
    private fun emitStateWithData(state: State, newData: Any?): NetworkResource.Snapshot {
        currentState = state
        data = newData
        return NetworkResource.Snapshot(
            state = currentState,
            data = data,
        ).also {
            stateSubject.onNext(it)
        }
    }

    /**
     * stateSubject is a BehaviorSubject. Once the initial load completes, subscribers get the
     * latest snapshot and then every later one.
     */
    override fun observeSnapshots(): Observable<NetworkResource.Snapshot> =
        loadInitialState()
            .andThen(stateSubject)

    /**
     * Loads the stored state and data once; later calls reuse the cached result.
     */
    @Synchronized
    private fun loadInitialState(): Completable {
        // Only the first call builds the load. cache() replays its completion, or its error, to
        // all later callers, so a failed load is never retried.
        if (::initialStateLoading.isInitialized) {
            return initialStateLoading
        }
        initialStateLoading = Single.fromCallable {
            // Looks up by owner class and owner id. If nothing is stored yet, it starts from a
            // fresh State.
            val initialState = stateDao.find(javaClass.simpleName, getOwnerId())
                ?: State(javaClass.simpleName, getOwnerId())
            NetworkResource.Snapshot(initialState, loadData())
        }
            .subscribeOn(Schedulers.io())
            .doOnSuccess { snapshot ->
                emitStateWithData(snapshot.state as State, snapshot.data)
            }
            .doOnError {
                CrashReporter.logException(it)
            }
            .ignoreElement()
            .cache()
        return initialStateLoading
    }

    private fun loadAndPersistState(): Completable {
        return loadInitialState()
            .andThen(
                Completable.fromAction {
                    persistCurrentState()
                },
            )
    }

    private fun persistCurrentState() {
        stateDao.insert(currentState)
    }

    /**
     * Updates data by fetching from remote server and saving locally.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun update(): Single<NetworkResource.Snapshot> {
        // A second call during a fetch gets the same subject, so only one remote request is made.
        activeUpdate?.let {
            return it
        }

        val subject = SingleSubject.create<NetworkResource.Snapshot>()
        activeUpdate = subject

        // subscribeOn puts the initial load and the fetchRemote subscription on the network
        // scheduler. Saving and state updates then move to io.
        loadInitialState()
            .subscribeOn(Schedulers.network())
            .andThen(
                Completable.fromAction {
                    // Observers see isUpdating = true before the request starts.
                    emitNewState(currentState.copy(isUpdating = true))
                },
            )
            .andThen(
                fetchRemote(),
            )
            .observeOn(Schedulers.io())
            .doOnSuccess { response ->
                attemptToSaveData(response)

                // dataVersion goes up once per successful fetch. For example, 3 becomes 4.
                currentState = currentState.copy(
                    lastSuccessfulUpdate = clock.now(),
                    dataVersion = currentState.dataVersion + 1,
                )
            }
            .flatMapCompletable {
                // The initial load has already completed here, so this step only writes
                // currentState to the dao.
                loadAndPersistState()
            }
            .andThen(Single.fromCallable { OptionalValue(loadData()) })
            .subscribe(
                { dataOptional ->
                    val snapshot = emitStateWithData(
                        currentState.copy(
                            lastError = null,
                            isUpdating = false,
                        ),
                        dataOptional.value,
                    )
                    // activeUpdate is cleared before the subject completes, so a caller woken by
                    // the snapshot that asks again starts a new fetch.
                    activeUpdate = null
                    subject.onSuccess(snapshot)
                },
                { error ->
                    logError { error.toString() }
                    // If the initial load failed, currentState was never assigned. A default State
                    // is created so the error state can still be emitted.
                    if (!::currentState.isInitialized) {
                        currentState = State(javaClass.simpleName, getOwnerId())
                    }
                    emitNewState(
                        currentState.copy(
                            lastError = error,
                            isUpdating = false,
                        ),
                    )
                    // Errors go to the errors stream as well as to the caller's Single.
                    errors.onNext(error)
                    activeUpdate = null
                    subject.onError(error)
                },
            )
            .disposeOf()

        // The chain is already subscribed, so the fetch runs whether or not this Single is
        // subscribed.
        return subject
    }

    /**
     * Saves the response and records the time of the successful update.
     */
    private fun saveResponseAndMarkUpdated(response: R) {
        attemptToSaveData(response)

        // Unlike update(), this path leaves dataVersion unchanged.
        currentState = currentState.copy(
            lastSuccessfulUpdate = clock.now(),
        )
    }

    /**
     * Updates data from provided response without making network requests.
     *
     * @param response Data to save and use
     * @return Single containing the updated snapshot
     */
    @Synchronized
    fun updateWithResponse(response: R): Single<NetworkResource.Snapshot> {
        return loadInitialState()
            .subscribeOn(Schedulers.io())
            .andThen(
                Completable.fromAction {
                    saveResponseAndMarkUpdated(response)
                },
            )
            .andThen(loadAndPersistState())
            .andThen(Single.fromCallable { OptionalValue(loadData()) })
            .map { dataOptional ->
                emitStateWithData(currentState, dataOptional.value)
            }
    }

    /**
     * Determines if data should be refreshed based on update period.
     */
    open fun isUpdateDue(updatePeriod: Period): Boolean {
        // A resource that has never been fetched successfully is always due.
        val lastUpdate = currentState.lastSuccessfulUpdate ?: return true
        // The check is strict. With Period.days(1), which is 86400 seconds, an update is due only
        // after 86401 seconds or more. Joda's toStandardSeconds throws for periods that contain
        // months or years.
        return Seconds.secondsBetween(lastUpdate, clock.now()).seconds > updatePeriod.toStandardSeconds().seconds
    }

    /**
     * Notifies observers that data has changed without reloading from server.
     * Call this after local data modifications (e.g., deleting entities).
     */
    @Synchronized
    open fun notifyDataChanged() {
        // dataVersion is bumped so observers receive a distinct snapshot even if the loaded data
        // compares equal.
        loadInitialState()
            .subscribeOn(Schedulers.io())
            .andThen(Single.fromCallable { OptionalValue(loadData()) })
            .map { dataOptional ->
                val currentDataVersion = currentState.dataVersion
                emitStateWithData(
                    currentState.copy(dataVersion = currentDataVersion + 1),
                    dataOptional.value,
                )
            }
            .subscribe({}, { logError(it) { "Cannot reload data" } })
    }
}

/*
 * Extends the in-memory resource with offset-based paging. A full update fetches from offset 0 and
 * replaces the list. loadNextPage fetches from the current list size and appends the result.
 * canLoadMore is true when the last page held at least pageSize items. update cancels a pending
 * next-page load, and a next-page load started during an update waits for that update to finish.
 */
package ru.mibetec.base.model.base

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.SingleSubject
import rx.Schedulers
import time.Clock

/**
 * An in-memory implementation of [ObservableResource].
 * Uses [InMemoryNetworkResource] as a base.
 */
abstract class InMemoryPagedNetworkResource(clock: Clock) : InMemoryNetworkResource(clock) {

    private var pageSubscription: Disposable? = null
    private var nextPageSubject: SingleSubject<NetworkResource.Snapshot>? = null

    /**
     * Loading was cancelled when update was called.
     */
    class LoadingCancelledException : Exception()

    /**
     * Example: with pageSize 20, a first page of 20 items leaves canLoadMore true, and a page of
     * 12 sets it false.
     */
    protected open fun toState(data: List<Any>) =
        super.createState(data)
            .copy(
                lastLoadMoreError = null,
                canLoadMore = data.size >= pageSize
            )

    @Suppress("UNCHECKED_CAST")
    public override fun createState(data: Any?): InMemoryNetworkResource.State {
        /**
         * The base class passes the result of fetchRemote here, which in this class is the list
         * from fetchPage, so the cast matches those loads.
         */
        return toState(data as List<Any>)
    }

    override fun fetchRemote(): Single<out Any> {
        return fetchPage(0)
    }

    override fun update(): Single<NetworkResource.Snapshot> {
        // A page appended to a list that is about to be replaced would be out of place, so the
        // pending page fails with LoadingCancelledException and its subscription is disposed.
        if (nextPageSubject != null) cancelLoading()
        return super.update()
    }

    fun loadNextPage(): Single<NetworkResource.Snapshot> {
        // Repeated calls while a page is loading return the same subject.
        return nextPageSubject ?: run {
            nextPageSubject = SingleSubject.create()

            // Waits for any running update, whose error also fails this chain. It then marks
            // loading on the main thread and defers reading the cached size until the update's
            // data is stored.
            pageSubscription = (inFlight?.ignoreElement() ?: Completable.complete())
                .observeOn(Schedulers.mainScheduler())
                .doOnComplete { setLoadingNextPage() }
                .observeOn(Schedulers.computationScheduler())
                .andThen(
                    Single.defer { loadNextPageData() }
                )
                .observeOn(Schedulers.ioScheduler())
                .doOnSuccess { onDataLoaded(it) }
                .observeOn(Schedulers.mainScheduler())
                .subscribe(
                    { data ->
                        val newState = state.copy(
                            isLoadingNextPage = false,
                            lastLoadMoreError = null,
                            canLoadMore = data.size >= pageSize
                        )
                        // The new page is appended to the cached list, or used alone when nothing
                        // is cached yet.
                        @Suppress("UNCHECKED_CAST")
                        nextPageSubject!!.onSuccess(
                            setStateWithData(
                                newState = newState,
                                newData = (getCachedValue() as Collection<Any>?).orEmpty() + data
                            )
                        )
                        nextPageSubject = null
                    },
                    {
                        // Failure keeps the loaded list and records the error in
                        // lastLoadMoreError, leaving lastError untouched.
                        setState(state.copy(isLoadingNextPage = false, lastLoadMoreError = it))
                        errors.onNext(it)
                        nextPageSubject!!.onError(it)
                        nextPageSubject = null
                    }
                )
            nextPageSubject!!
        }
    }

    private fun cancelLoading() {
        nextPageSubject?.onError(LoadingCancelledException())
        nextPageSubject = null
        pageSubscription?.dispose()
    }

    private fun setLoadingNextPage() {
        setState(state.copy(isLoadingNextPage = true))
    }

    private fun loadNextPageData(): Single<out List<Any>> {
        // The offset is the count already cached, so 40 loaded items give fetchPage(40), and
        // nothing cached starts at 0.
        @Suppress("UNCHECKED_CAST")
        val page = getCachedValue() as List<Any>?
        return fetchPage(page?.size ?: 0)
    }

    /**
     * Defines size of a page to use for pagination.
     */
    abstract val pageSize: Int

    /**
     * Returns remote data source that is used to load pages.
     *
     * @param [offset] number of the already loaded elements
     *
     * @return [List] of newly loaded elements
     */
    abstract fun fetchPage(offset: Int): Single<out List<Any>>
}

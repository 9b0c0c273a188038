/*
 * Signals through loadMoreSubject when a list should fetch another page: once on construction, and
 * again when a downward scroll brings the visible range near the end. The loading flag blocks
 * further signals until the caller resets it with setLoading(false).
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.BehaviorSubject

class ScrollPaginator(
    recyclerView: RecyclerView,
    private val layoutManager: LinearLayoutManager
) {

    private var loading = false
    private var lastVisibleItem = 0
    private var firstVisibleItem = 0
    private var totalItemCount = 0
    val loadMoreSubject = BehaviorSubject.create<Unit>()

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    totalItemCount = this@ScrollPaginator.layoutManager.itemCount
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                    if (!loading) {
                        if (isNearEndOfList()) {
                            setLoading(true)
                            emitLoadMore()
                        }
                    }
                }
            }
        })
        setLoading(true)
        emitLoadMore()
    }

    private fun isNearEndOfList(): Boolean {
        // Compares the sum of the first and last visible positions with 80% of the item count; for
        // example, 20 items give a threshold of 16, reached when positions 5 and 11 are visible.
        return lastVisibleItem + firstVisibleItem >= totalItemCount * 0.8
    }

    private fun emitLoadMore() {
        loadMoreSubject.onNext(Unit)
    }

    @Synchronized
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }
}

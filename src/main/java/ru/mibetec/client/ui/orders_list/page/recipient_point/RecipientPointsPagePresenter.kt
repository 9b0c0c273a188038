/*
 * Drives a paged list of recipient points. loadRecipientPoints fetches a Single from
 * RecipientPointSource on the io scheduler and picks a progress indicator. On success it maps each
 * RecipientPoint through buildListItem and pushes the rows to the view. Private flags record
 * whether a load is running, whether data or an empty result has arrived, whether paging ended and
 * whether refresh is paused; onResume, loadNextPageIfAvailable and the progress choice read them.
 * The raw points are kept so openRecipientPoint can pass the selected one to the coordinator.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point

import app.logging.logError
import app.ui.resources.OrdersScreenContract
import app.ui.resources.StringResources
import currency.input.CurrencyFormatProvider
import io.reactivex.disposables.Disposable
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatterContract
import phone.PhoneFormatProvider
import ru.mibetec.base.mvp.BaseMvpPresenter
import strings.StringProvider
import rx.Schedulers
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import orderpage.OrderPageListener
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.client.ui.orders_list.page.list.recipient_point.RecipientPointItem
import maintenance.MaintenanceInteractor
import ru.mibetec.model.order.RecipientPointSource
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.RecipientPoint
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import org.joda.time.Duration

class RecipientPointsPagePresenter(
    private val coordinator: OrdersScreenContract.OrderEvents,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val recipientPointsProvider: RecipientPointSource,
    val strings: StringProvider,
    val listener: OrderPageListener,
    private val dateFormatter: DateFormatterContract,
    private val phoneFormatProvider: PhoneFormatProvider,
    private val maintenanceProvider: MaintenanceInteractor,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val regionsProvider: RegionRepository,
) : BaseMvpPresenter<RecipientPointView>() {

    /**
     * Set by any empty result and cleared by a non-empty one; while true, loadNextPageIfAvailable
     * does nothing.
     */
    private var endReached: Boolean = false
    /**
     * True after an empty first load or refresh; onResume then reports the page hidden, and the
     * progress choice no longer forces the full progress bar.
     */
    private var isEmptyResult: Boolean = false
    /**
     * True from subscription until the Single finishes or is disposed, so onResume starts no
     * second refresh meanwhile.
     */
    private var isLoading: Boolean = false
    /**
     * Set by the first non-empty result and never reset here; until then every load starts from
     * the beginning.
     */
    private var isLoaded: Boolean = false
    private var subscription: Disposable? = null
    /**
     * Set by pause and cleared by resume or by the result of any refresh; it blocks the automatic
     * refresh in onResume.
     */
    private var isPaused: Boolean = false

    private var scrollOffset = 0

    /**
     * Raw points behind the shown items, in the same order; openRecipientPoint looks up the
     * selection here.
     */
    private val recipientPoints: MutableList<RecipientPoint> = mutableListOf()

    override fun onFirstViewAttach() {
        // Falls back to the key itself when no non-blank text is available
        viewState.setEmptyCaptionText(strings.findTranslation("orders_page_empty_inbox")?.takeUnless { it.isBlank() } ?: "orders_page_empty_inbox")
    }

    /**
     * Builds one row: the title from ORDER_TITLE with the order name, the status text, and the
     * address, which must be non-null or the !! throws.
     */
    private fun buildListItem(recipientPoint: RecipientPoint): RecipientPointItem {
        // Dates use the time zone of the point's own region, or of the current region when
        // getRegion returns null.
        val timeZone = (regionsProvider.getRegion(recipientPoint.regionId) ?: regionsProvider.getCurrentRegion()).timeZone


        val orderStatusForDisplay by lazy {
            when (recipientPoint.orderStatus) {
                Order.Status.AVAILABLE -> {
                    strings.getString(StringResources.STATUS_AVAILABLE)
                }
                Order.Status.ACTIVE -> {
                    strings.getString(StringResources.STATUS_ACTIVE)
                }
                Order.Status.REACTIVATED -> {
                    strings.getString(StringResources.STATUS_REACTIVATED)
                }
                Order.Status.CANCELED -> {
                    strings.getString(StringResources.STATUS_CANCELED)
                }
                Order.Status.COMPLETED -> {
                    // Fills the date placeholder with the visit date in DATE_MEDIUM; without a
                    // visit date it gets an empty string, and trim removes whitespace left at
                    // either end.
                    val completion = strings.getFormattedNamed(StringResources.STATUS_COMPLETED, mapOf(
                            "date" to (recipientPoint.visitedDateTime?.let {
                                dateFormatter.formatLocalDate(DateFormatter.Format.DATE_MEDIUM, it.toLocalDate(), timeZone)
                            } ?: "")
                    )).trim()
                    completion
                }
                Order.Status.NEW -> {
                    strings.getString(StringResources.STATUS_NEW)
                }
                Order.Status.DELAYED -> {
                    strings.getString(StringResources.STATUS_DELAYED)
                }
                Order.Status.COURIER_IS_ON_HIS_WAY -> {
                    strings.getString(StringResources.STATUS_COURIER_IS_ON_HIS_WAY)
                }
                Order.Status.SUSPENDED_ORDER_PLANNED -> {
                    strings.getString(StringResources.STATUS_SUSPENDED_ORDER_PLANNED)
                }
                Order.Status.PLANNED -> {
                    strings.getString(StringResources.STATUS_PLANNED)
                }
            }
        }

        return RecipientPointItem(
            recipientPointId = recipientPoint.id,
            number = strings.getFormattedNamed(StringResources.ORDER_TITLE, mapOf("number" to recipientPoint.orderName)),
            status = recipientPoint.orderStatus,
            statusText = orderStatusForDisplay,
            address = recipientPoint.addressString!!
        )
    }

    fun pause() {
        isPaused = true
    }

    fun resume() {
        isPaused = false
    }

    /**
     * A refresh, or any call before data has arrived, reloads from the beginning with force passed
     * on; otherwise the next portion is requested.
     */
    fun loadRecipientPoints(refresh: Boolean = false, force: Boolean = false, showProgressBar: Boolean = false) {
        subscription = (if (refresh || !isLoaded) {
            recipientPointsProvider.getRecipientPointsFromBegining(force)
        } else {
            recipientPointsProvider.getMoreRecipientPoints()
        })
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                isLoading = true
            }
            .doFinally {
                isLoading = false
            }
            .compose(DelayedProgressSingleTransformer({
                // Full bar when asked for, or while nothing has loaded and no empty result was
                // seen. Otherwise the refresh spinner when (refresh && isLoaded) || the list is
                // empty, else the bottom loading indicator.
                if (showProgressBar || (!isLoaded && !isEmptyResult)) {
                    viewState.showProgressBar()
                } else if (refresh && isLoaded || recipientPoints.isEmpty()) {
                    viewState.showRefreshing()
                } else {
                    viewState.showLoadingMore()
                }
            }, {
                viewState.apply {
                    hideRefreshing()
                    hideLoadingMore()
                    loadingFinished()
                    showLoadingTop()
                    hideProgressBar()
                }
            }, Duration.ZERO))
            .subscribe({ result ->
                if (refresh) {
                    // A finished refresh lifts a pause, so onResume can refresh again.
                    isPaused = false
                }

                when (result) {
                    is RecipientPointSource.RecipientPointResult.SuccessResult -> {
                        if (result.data.isEmpty()) {
                            // An empty next page keeps the shown items; only an empty first load
                            // or refresh clears the list and reports the page hidden.
                            if (!isLoaded || refresh) {
                                isEmptyResult = true
                                viewState.hideEmpty()
                                viewState.showScrolling()
                                listener.onPageHidden(OrderPageType.RECIPIENT_POINTS)
                                recipientPoints.clear()
                                viewState.setItems(emptyList<RecipientPointItem>())
                            }
                            endReached = true
                        } else {
                            // Checked before the list is replaced, so hideVolumeDiscount runs only
                            // when going from no items to some.
                            if (recipientPoints.isEmpty()) {
                                viewState.hideVolumeDiscount()
                            }

                            isLoaded = true
                            endReached = false
                            isEmptyResult = false
                            viewState.showEmpty()
                            viewState.hideScrolling()
                            listener.onPageShown(OrderPageType.RECIPIENT_POINTS)
                            // Pairs keep each row with its point, so both lists come from one pass
                            // and stay index-aligned; the held list and the view items are
                            // replaced by this result as a whole.
                            val newList = result.data.map { order -> Pair(buildListItem(order), order) }
                            recipientPoints.clear()
                            recipientPoints.addAll(newList.map { p -> p.second })
                            viewState.setItems(newList.map { p -> p.first })
                        }
                    }
                    is RecipientPointSource.RecipientPointResult.ErrorResult -> logError(result.throwable) {"Failed to get orders"}
                }
            }, { error ->
                logError(error) { "Failed to get notifications" }
                // Only a failed Single reaches here; an ErrorResult inside a success is just
                // logged, with no message.
                viewState.showErrorMessage(strings.getString(StringResources.LOAD_ERROR))
                viewState.hideRefreshing()
                viewState.hideLoadingMore()
            })
    }

    fun loadNextPageIfAvailable() {
        if (!endReached)
            loadRecipientPoints()
    }

    fun updateScrollButtons(contentHeight: Int, scrollY: Int) {
        // Two thresholds leave a band with no change. With contentHeight 1000 and offset 100,
        // scrollY 2000 (2100 > 2000) shows the button and scrollY 800 (900 < 1000) hides it. Any
        // sum from 1000 to 2000 leaves it as it is.
        if (2 * contentHeight < scrollY + scrollOffset) {
            viewState.appearScrollUpButtonIfNeeded()
        } else if (contentHeight > scrollY + scrollOffset) {
            viewState.disappearScrollUpButtonIfNeeded()
        }
    }

    /**
     * First re-reports page visibility from the last result, then refreshes with the full progress
     * bar unless a load is running or the presenter is paused.
     */
    fun onResume() {
        if (isEmptyResult) {
            listener.onPageHidden(OrderPageType.RECIPIENT_POINTS)
        } else {
            listener.onPageShown(OrderPageType.RECIPIENT_POINTS)
        }

        if (!isLoading && !isPaused) {
            loadRecipientPoints(refresh = true, showProgressBar = true)
        }
    }

    fun onActionClicked() {
        viewState.scrollUp()
        listener.expandAppBar()
    }

    /**
     * Looks the id up among the held points; first throws NoSuchElementException if it is absent.
     */
    fun openRecipientPoint(id: RecipientPoint.PointId) {
        coordinator.onFilterChanged(recipientPoints.first { p -> p.id == id })
    }

    fun refreshRecipientPoints() {
        loadRecipientPoints(refresh = true)
    }

    fun setScrollOffset(offset: Int) {
        this.scrollOffset = offset
    }
}

/*
 * Loads one category's notifications page by page, keeps them in items, maps them into
 * NotificationItem rows for the view and handles row clicks by position. Every load goes through
 * loadMore, which updates the shared flags page, endReached, empty, loading and isLoaded.
 * onPageShown starts the first load, loadNextPage continues it, and refresh restarts from page 1.
 * Row positions index directly into items, because the view always receives the whole list mapped
 * one-to-one.
 */
package ru.mibetec.client.ui.notification_center.page

import clipboard.ClipboardProvider
import currency.input.CurrencyFormatProvider
import strings.StringProvider
import app.logging.logError
import moxy.InjectViewState
import org.joda.time.Duration
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.client.model.notification_center.NotificationCenterInteractor
import ru.mibetec.client.model.notification_center.local.Notification
import ru.mibetec.client.model.notification_center.local.NotificationCategory
import ru.mibetec.client.ui.notification_center.NotificationCenterStringIds
import ru.mibetec.client.ui.notification_center.formatCode
import ru.mibetec.client.ui.notification_center.formatDate
import ru.mibetec.client.ui.notification_center.formatDiscount
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.NotificationCenterEvents
import ru.mibetec.model.analytics.events.NotificationMessageOpened
import ru.mibetec.model.analytics.events.NotificationPromocodeApplied
import rx.Schedulers

/**
 * Presenter для списка конкретной вкладки центра уведомлений.
 */
@InjectViewState
class NotificationCenterPagePresenter(
    private val notificationCenterProvider: NotificationCenterInteractor,
    val strings: StringProvider,
    val category: NotificationCategory,
    private val unreadExists: Boolean,
    private val clipboardProvider: ClipboardProvider,
    val dateFormatter: DateFormatterContract,
    val onEmptyMessageDisplayedListener: (NotificationCategory) -> Unit,
    val onEmptyMessageHiddenListener: (NotificationCategory) -> Unit,
    val currencyFormatProvider: CurrencyFormatProvider,
) : BaseMvpPresenter<NotificationCenterPageView>() {

    /**
     * loadNextPage compares the total item count against this size, so fewer than 20 loaded items
     * means no next page is requested.
     */
    private val pageSize: Int = 20
    /**
     * Holds the last page number (starting at 1) that returned data. An empty result does not
     * advance it, so endReached is what stops further requests.
     */
    var page: Int = 0
    var endReached = false
    var empty: Boolean = false
    var loading = false
    var isLoaded: Boolean = false

    val items: MutableList<Notification> = mutableListOf()

    /**
     * position must be a valid index into items, which matches the adapter order.
     */
    fun onItemClicked(position: Int) {
        val notification = items[position]
        viewState.openNotificationDetails(notification.id)
        Analytics.track(
            NotificationMessageOpened(
                trigger = NotificationCenterEvents.Trigger.USER,
                isUnread = unreadExists,
                messageId = notification.id
            )
        )
    }

    private fun loadMore(
        page: Int,
        refresh: Boolean = false
    ) {
        notificationCenterProvider
            .loadNotifications(category, page, pageSize, refresh)
            .subscribeOn(Schedulers.scheduler())
            .doOnSubscribe {
                loading = true
            }
            .doFinally {
                loading = false
            }
            .compose(
                DelayedProgressSingleTransformer(
                    {
                        // The pull-to-refresh indicator is used only once data has been loaded.
                        // The first load and next-page loads use the bottom loading indicator
                        // instead.
                        if (refresh && isLoaded) {
                            viewState.showRefreshing()
                        } else {
                            viewState.showLoadingMore()
                        }
                    },
                    {
                        viewState.hideRefreshing()
                        viewState.hideLoadingMore()
                        viewState.onLoadingFinished()
                    },
                    Duration.ZERO
                )
            )
            .subscribe(
                { loadedItems ->
                    isLoaded = true
                    // An empty result on page 1 means the category has no notifications, so the
                    // list is cleared and the parent is told the empty message is showing. On a
                    // later page the loaded items stay and only endReached is set, which stops
                    // loadNextPage.
                    if (loadedItems.isEmpty()) {
                        if (page == 1) {
                            empty = true
                            viewState.showEmpty()
                            viewState.disableScrolling()
                            onEmptyMessageDisplayedListener(category)
                            items.clear()
                            viewState.setItems(emptyList<NotificationItem>())
                        }
                        endReached = true
                    } else {
                        // Every non-empty result clears endReached and the empty state and reports
                        // the hidden empty message to the parent, even for next-page loads.
                        this.page = page
                        endReached = false
                        empty = false
                        viewState.hideEmpty()
                        viewState.enableScrolling()
                        onEmptyMessageHiddenListener(category)
                        // A refresh replaces the list, and otherwise the new page is appended. The
                        // whole accumulated list is then remapped; for example, after pages 1 and
                        // 2 with 20 items each, setItems receives 40 rows.
                        if (refresh) {
                            items.clear()
                        }
                        items += loadedItems
                        val mappedItems = items.map { item ->
                            NotificationItem(
                                imageUrl = item.imageUrl,
                                discount = item.formatDiscount(
                                    strings,
                                    currencyFormatProvider
                                ),
                                title = item.title,
                                promocode = item.formatCode(
                                    strings
                                ),
                                promocodeEnd = item.formatDate(
                                    strings,
                                    dateFormatter
                                ),
                                promocodeButtonText = strings.getString(
                                    NotificationCenterStringIds.errorText
                                ),
                                category = item.categoryId
                            )
                        }
                        viewState.setItems(mappedItems)
                    }
                },
                {
                    logError(it) { "Failed to get notifications" }
                    // On failure, page and items are left unchanged, so the same page can be
                    // requested again.
                    viewState.showErrorMessage(strings.getString(NotificationCenterStringIds.loadingText))
                    viewState.hideRefreshing()
                    viewState.hideLoadingMore()
                }
            )
    }

    fun loadNextPage() {
        // Example: after page 1 returns 20 items, page 2 is requested. If page 1 returned 12,
        // nothing more is loaded.
        if (items.size < pageSize || endReached) {
            return
        }
        loadMore(page + 1)
    }

    fun onEmptyMessageAction() {
    }

    /**
     * Called when the tab becomes visible. It re-reports the current empty state to the parent,
     * and it starts the first load only if no load has succeeded and none is running.
     */
    fun onPageShown() {
        if (empty) {
            onEmptyMessageDisplayedListener(category)
        } else {
            onEmptyMessageHiddenListener(category)
        }
        if (!isLoaded && !loading) {
            loadMore(1, true)
        }
    }

    fun onCopyPromocodeClicked(position: Int) {
        // A row without a promocode ignores the click.
        val code = items[position].promocode?.value ?: return

        clipboardProvider.copy(code)
        viewState.showMessage(strings.getString(NotificationCenterStringIds.closeText))
    }

    fun onUsePromocodeClicked(position: Int) {
        val item = items[position]
        // Rows without a promocode neither navigate nor send analytics.
        val promocode = item.promocode ?: return

        viewState.openOrderFormWithPromocode(
            promocode.orderFormType,
            promocode.value
        )
        Analytics.track(
            NotificationPromocodeApplied(
                promocode = promocode.value,
                messageId = item.id
            )
        )
    }

    /**
     * Restarts from page 1 with refresh set. A non-empty result replaces items, and an empty one
     * shows the empty state.
     */
    fun refresh() {
        loadMore(1, true)
    }

    /**
     * The caption comes from a translation keyed by the category id. A missing or blank
     * translation falls back to a generic string.
     */
    override fun onFirstViewAttach() {
        val emptyStateMessage = strings.findTranslation(
            "notification_category_empty_" + category.id
        )
        viewState.setEmptyCaptionText(
            emptyStateMessage?.takeIf { it.isNotBlank() }
                ?: strings.getString(NotificationCenterStringIds.notificationsTitle)
        )
    }
}

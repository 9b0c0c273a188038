/*
 * Runs the notification list for one order: it loads the first page through the provider, turns
 * every snapshot the provider emits into list rows with read and unread headers, and marks the
 * newest notification as read. onFirstAttach starts the load, while onAttach subscribes to
 * snapshots until detach, so the rows come from the subscription rather than from the load result.
 * Private flags carry state between the snapshot handler and the user actions: retry sets
 * isLoading and clears isMarkingRead, and removeNotification acts only when the last snapshot left
 * hasPendingDismiss set. A failed load leads to an error state and a snackbar effect.
 */
package ru.mibetec.model.order_notification

import com.talledor.base.coroutines.deferSafe
import com.talledor.base.coroutines.withDelayedProgressAsync
import com.talledor.base.mvvm.ViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import strings.StringProvider
import com.github.terrakok.cicerone.Router
import resources.StringRes
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order_notification.OrderNotificationViewState.EmptyDataMessage
import ru.mibetec.model.order_notification.OrderNotificationViewState.OrderNotificationListItem
import ru.mibetec.model.order_notification.OrderNotificationViewState.OrderNotificationListState
import ru.mibetec.model.order_notification.local.OrderNotification

class OrderNotificationViewModel(
    private val orderId: Long,
    private val router: Router,
    private val strings: StringProvider,
    private val notificationProvider: OrderNotificationProvider,
    private val orderProvider: OrderService,
    private val dateTimeFormatter: DateFormatterContract
) : ViewModel<OrderNotificationViewState, OrderNotificationViewModel.Effect>() {

    /**
     * One-off UI events sent with publishEffect; the only one is the snackbar sent when the
     * first-page load fails.
     */
    sealed interface Effect {
        data class ShowSnackbar(val message: String, val style: SnackbarPlus.Style) : Effect
    }

    /**
     * True from retry until loadInitialPage finishes; only while it holds does a loading snapshot
     * turn on isRefreshingListState.
     */
    private var isLoading = false
    /**
     * Last non-null snapshot list; its first element is the only candidate for marking read.
     */
    private var notifications = emptyList<OrderNotification>()
    /**
     * Copy of the latest snapshot's canLoadMore, set on every branch of the handler;
     * removeNotification loads more only when it is true.
     */
    private var hasPendingDismiss = false
    /**
     * Set before the mark-read calls and cleared only on their failure or by retry, so after a
     * success later snapshots skip marking until retry.
     */
    private var isMarkingRead = false

    /**
     * The title shows at most the last six characters of the order id; for example, 1234567 gives
     * 234567.
     */
    override fun createInitialState() = OrderNotificationViewState(
        title = strings.getFormattedString(StringRes.title, takeLastChars(orderId.toString(), 6)),
        listState = OrderNotificationListState.EmptyState,
        isRefreshingListState = false
    )

    override fun onAttach() {
        super.onAttach()

        // The subscription ends on detach and restarts on each attach; snapshots redraw the list
        // independently of loadInitialPage.
        launchOnDetach {
            // Snapshot data is cast to a nullable list; null means no data yet, and then only
            // hasPendingDismiss is updated, in the else branch.
            notificationProvider.observeNotifications(orderId)
                .asFlow()
                .collect { snapshot ->
                    val snapshotData = snapshot.data as List<OrderNotification>?
                    if (snapshotData != null) {
                        // data received

                        publishState(
                            state.copy(
                                listState = OrderNotificationListState.LoadedInitialPage(
                                    items = if (snapshotData.isNotEmpty()) {
                                        // A non-empty page becomes rows; canLoadMore decides
                                        // whether a progress footer is added, and any snapshot
                                        // error adds a failure row.
                                        buildItems(
                                            notifications = snapshotData,
                                            isLoadingMore = snapshot.state.canLoadMore,
                                            isError = snapshot.state.error != null,
                                            error = snapshot.state.error
                                        )
                                    } else {
                                        // An empty page shows no rows, only the empty message
                                        // built below.
                                        emptyList()
                                    },
                                    isLoadingNextPage = snapshot.state.isLoadingNextPage,
                                    emptyDataMessage = if (snapshotData.isNotEmpty()) {
                                        null
                                    } else {
                                        EmptyDataMessage(
                                            title = null,
                                            message = strings.getString(StringRes.emptyMessage)
                                        )
                                    }
                                ),
                                isRefreshingListState = snapshot.state.isLoading && isLoading,
                            )
                        )

                        // Stored after publishing, so the marking logic below works on the same
                        // list that was rendered.
                        notifications = snapshotData

                        if (notifications.isEmpty()) {
                            // queue dismiss
                            hasPendingDismiss = snapshot.state.canLoadMore
                            return@collect
                        }

                        // Index 0 is the only item ever marked; the provider receives its orderId
                        // and id as the last read message.
                        val nextMessage = notifications[0]

                        // Skips a second request when the item is already read or a marking call
                        // is in flight or has already succeeded.
                        if (nextMessage.isRead || isMarkingRead) {
                            // queue dismiss
                            hasPendingDismiss = snapshot.state.canLoadMore
                            return@collect
                        }

                        isMarkingRead = true

                        // Marks the item as read, then refreshes the order; the refresh runs only
                        // if the marking call did not throw.
                        try {
                            // Mark message as read
                            notificationProvider.setLastMessageReadId(nextMessage.orderId, nextMessage.id).await()
                            orderProvider.refreshOrder(Order.OrderId(orderId)).await()
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown so that detaching stops the collector
                            // instead of being swallowed by the generic catch below.
                            throw e
                        } catch (e: Exception) {
                            // Failure of either call clears the flag, so the next snapshot with an
                            // unread first item tries again.
                            isMarkingRead = false
                        }

                        // queue dismiss
                        hasPendingDismiss = snapshot.state.canLoadMore
                    } else {
                        // queue dismiss
                        hasPendingDismiss = snapshot.state.canLoadMore
                    }
                }
        }
    }

    /**
     * The initial load runs once, not on every attach.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()

        loadInitialPage()
    }

    /**
     * Returns the last count characters, or the whole string when it is not longer; for example,
     * "42" with count 6 stays "42".
     */
    private fun takeLastChars(str: String, count: Int): String {
        return if (str.length > count) {
            str.substring(str.length - count)
        } else str
    }

    fun close() {
        router.exit()
    }

    /**
     * Requests the next page only when the latest snapshot reported canLoadMore; otherwise it does
     * nothing.
     */
    fun removeNotification() {
        if (hasPendingDismiss) {
            notificationProvider.loadMoreNotifications(orderId)
        }
    }

    /**
     * Sets isLoading before reloading so that snapshots emitted during the load show refreshing,
     * and clears isMarkingRead so the first unread item can be marked again.
     */
    fun retry() {
        isLoading = true
        isMarkingRead = false
        publishState(state.copy(isRefreshingListState = true))
        loadInitialPage()
    }

    /**
     * Builds rows in list order, adding a header before the first item when it is unread and
     * before the first read item that follows an unread one. For example, [unread A, unread B,
     * read C] gives the unread header, A, B, the gray read header, C, while [read A, read B] gives
     * no headers.
     */
    private fun buildItems(
        notifications: List<OrderNotification>,
        isLoadingMore: Boolean,
        isError: Boolean,
        error: Throwable?
    ): List<OrderNotificationListItem> {
        val visibleItems = ArrayList<OrderNotificationListItem>()

        notifications.forEach { notification ->
            val notifDate = notification.date.toLocalDateTime()
            val notifDateText = dateTimeFormatter.formatLocalDateTimeNoZone(DateFormatter.Format.DATE_TIME_SMART, notifDate)
            // The position comes from indexOf, which returns the index of the first element equal
            // to this one.
            val notifiIndex = notifications.indexOf(notification)

            if (notifiIndex == 0 && notification.isRead.not()) {
                // Insert unread header
                visibleItems.add(
                    OrderNotificationListItem.OrderNotificationHeaderItem(
                        text = strings.getString(StringRes.unreadHeader),
                        showGrayView = false
                    )
                )
            } else if (notifiIndex > 0 && notifications[notifiIndex - 1].isRead.not() && notification.isRead) {
                // Insert read header
                visibleItems.add(
                    OrderNotificationListItem.OrderNotificationHeaderItem(
                        text = strings.getString(StringRes.readHeader),
                        showGrayView = true
                    )
                )
            }

            visibleItems.add(
                OrderNotificationListItem.OrderNotificationItem(
                    id = notification.id,
                    sender = notification.sender,
                    message = notification.message,
                    date = notifDateText,
                    isRead = notification.isRead
                )
            )
        }

        // Chooses the footer: a page-state row while more can load or an error exists, with error
        // text only when the error is non-null. Otherwise it adds an end-of-scroll row when more
        // than 10 rows, headers included, were built.
        if (isLoadingMore || isError) {
            visibleItems.add(
                OrderNotificationListItem.PageStateItem(
                    text = error?.let { strings.getString(StringRes.loadingError) },
                    isProgressVisible = isLoadingMore
                )
            )
        } else if (visibleItems.size > 10) {
            visibleItems.add(
                OrderNotificationListItem.EndOfScrollItem(
                    message = strings.getString(StringRes.showAll)
                )
            )
        }

        return visibleItems
    }

    /**
     * Runs until destroy; the load's own result drives only the error state and snackbar, since
     * rows come from the snapshot subscription.
     */
    private fun loadInitialPage() {
        launchOnDestroy {
            // After a failed load, resets to the loading placeholder straight away instead of
            // waiting for the delayed progress.
            if (state.listState is OrderNotificationListState.InitialPageError) {
                publishState(createInitialState().copy(listState = OrderNotificationListState.LoadingState))
            }

            // The loading placeholder appears only if the load is slow enough for showProgress to
            // run, and never replaces already loaded content.
            val loginResult = withDelayedProgressAsync(
                showProgress = {
                    if (state.listState !is OrderNotificationListState.LoadedInitialPage) {
                        publishState(createInitialState().copy(listState = OrderNotificationListState.LoadingState))
                    }
                }
            ) {
                notificationProvider.loadNotifications(orderId).deferSafe(this).await()
            }.await()

            // Cleared whether the load succeeded or failed, which ends the refresh display for
            // later snapshots.
            isLoading = false

            loginResult.error?.let { error ->
                val loadingErrorMessage = strings.getString(StringRes.loadingError)

                // Loaded rows stay on screen; only a screen without them switches to the error
                // state.
                if (state.listState !is OrderNotificationListState.LoadedInitialPage) {
                    publishState(createInitialState().copy(listState = OrderNotificationListState.InitialPageError(message = loadingErrorMessage)))
                }

                // The snackbar is sent on every failure, even when loaded content is kept.
                publishEffect(Effect.ShowSnackbar(loadingErrorMessage, SnackbarPlus.Style.ERROR))
            }
        }
    }
}

/*
 * Renders a paged list of order notifications with pull-to-refresh, an empty-data screen, loading
 * and error placeholders, and further page loading. The public OrderNotificationView wraps
 * everything in a SwipeRefresh driven by the view state. It shows either EmptyDataView or
 * OrderNotificationList. The list turns each list state into placeholder items or, for a loaded
 * page, hands each list item to its own row composable. Pull-to-refresh calls onRefreshRequested,
 * while scrolling near the end or tapping a page-state row calls onLoadMoreRequested.
 */
package ru.mibetec.model.order_notification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import app.design.Design
import ru.mibetec.model.order_notification.OrderNotificationViewState.EmptyDataMessage
import ru.mibetec.model.order_notification.OrderNotificationViewState.OrderNotificationListItem
import ru.mibetec.model.order_notification.OrderNotificationViewState.OrderNotificationListState

/**
 * Entry point: all content comes from the given state, and both callbacks are passed down
 * unchanged.
 */
@Composable
fun OrderNotificationView(
    state: OrderNotificationViewState,
    onRefreshRequested: () -> Unit,
    onLoadMoreRequested: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxHeight()
    ) {
        // A new SwipeRefreshState is built from isRefreshingListState on each recomposition, so
        // the refresh spinner follows the view state; the pull gesture only invokes
        // onRefreshRequested.
        SwipeRefresh(
            state = SwipeRefreshState(state.isRefreshingListState),
            onRefresh = onRefreshRequested,
            modifier = Modifier.fillMaxHeight()
        ) {
            // Only a LoadedInitialPage can carry an emptyDataMessage; every other list state
            // yields null here, so empty, loading and error placeholders are drawn inside the list
            // instead.
            val emptyData = (state.listState as? OrderNotificationListState.LoadedInitialPage)?.emptyDataMessage
            if (emptyData != null) {
                EmptyDataView(
                    emptyDataMessage = emptyData,
                    modifier = Modifier.fillMaxHeight()
                )
            } else {
                OrderNotificationList(
                    state = state.listState,
                    onLoadMoreRequested = onLoadMoreRequested
                )
            }
        }
    }
}

/**
 * Builds the lazy list for one list state and asks for the next page when the user scrolls near
 * its end.
 */
@Composable
private fun OrderNotificationList(
    state: OrderNotificationListState,
    onLoadMoreRequested: () -> Unit
) {
    // The remembered LazyListState keeps the scroll position across recompositions and is also
    // read below to detect closeness to the bottom.
    val listState: LazyListState = rememberLazyListState()
    LazyColumn(state = listState) {
        when (state) {
            OrderNotificationListState.EmptyState -> {
                // EmptyState emits one keyed item with no content, so the list exists but shows
                // nothing.
                item(key = "emptyPlaceholder") { }
            }
            OrderNotificationListState.LoadingState -> {
                item(key = "loadingPlaceholder") {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                }
            }
            is OrderNotificationListState.InitialPageError -> {
                item(key = "errorPlaceholder") {
                    OrderNotificationsLoadingError(
                        state = state,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp)
                    )
                }
            }
            is OrderNotificationListState.LoadedInitialPage -> {
                // Each entry uses its own key as the lazy item key; LazyColumn rejects duplicate
                // keys, so keys must be unique within items.
                state.items.forEach { listItem ->
                    item(key = listItem.key) {
                        when (listItem) {
                            is OrderNotificationListItem.OrderNotificationHeaderItem -> {
                                OrderNotificationHeaderView(headerItem = listItem)
                            }
                            is OrderNotificationListItem.OrderNotificationItem -> {
                                // indexOf searches items linearly for the first equal entry, and
                                // that index is used to find the neighbour above.
                                val currentItemIdx = state.items.indexOf(listItem)
                                val previousItem = when {
                                    currentItemIdx > 0 -> state.items[currentItemIdx - 1]
                                    else -> null
                                }
                                // Example: for items [Header, A, B], A sits at index 1 under a
                                // header and hides its divider, while B follows A and shows one;
                                // an item at index 0 also hides it.
                                val isFirstItemInParty = currentItemIdx == 0 ||
                                        previousItem is OrderNotificationListItem.OrderNotificationHeaderItem
                                OrderNotificationView(
                                    item = listItem,
                                    hideDivider = isFirstItemInParty
                                )
                            }
                            is OrderNotificationListItem.PageStateItem -> {
                                PageStateView(
                                    item = listItem,
                                    onLoadMoreRequested = onLoadMoreRequested
                                )
                            }
                            is OrderNotificationListItem.EndOfScrollItem -> {
                                EndOfScrollView(item = listItem)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    // Recomputed only when state changes; states other than a loaded page give 0, which keeps the
    // bottom check below false.
    val size = remember(state) {
        if (state is OrderNotificationListState.LoadedInitialPage) state.items.size else 0
    }
    // Holds isLoadingNextPage for a loaded page and false otherwise; it is read only as a
    // LaunchedEffect key.
    val hasMore = remember(state) {
        if (state is OrderNotificationListState.LoadedInitialPage) state.isLoadingNextPage else false
    }
    // Becomes true once one of the last five items is visible
    val isScrolledToTheBottom by remember(size) {
        // derivedStateOf reads layoutInfo, so it re-evaluates while scrolling but notifies readers
        // only when the boolean flips. Example: with size 20, any visible item with index 15 to 19
        // makes it true.
        derivedStateOf {
            (size != 0) && listState.layoutInfo
                .visibleItemsInfo.any { item ->
                    item.index >= size - 5
                }
        }
    }

    // The effect restarts whenever either key changes, so while the bottom stays visible, each
    // flip of isLoadingNextPage calls onLoadMoreRequested again. The caller has to cope with
    // repeated requests.
    LaunchedEffect(isScrolledToTheBottom, hasMore) {
        if (isScrolledToTheBottom) {
            onLoadMoreRequested()
        }
    }
}

/**
 * Draws one notification with the sender and date on one line and the message below. hideDivider
 * defaults to true, and the list passes false only for items that are not first in their group.
 */
@Composable
private fun OrderNotificationView(
    item: OrderNotificationListItem.OrderNotificationItem,
    modifier: Modifier = Modifier,
    hideDivider: Boolean = true
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // The 1dp divider plus 16dp gap separates consecutive notifications within the same group.
        if (hideDivider.not()) {
            TabRowDefaults.Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = Design.colors.separator
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        Row(modifier = Modifier.fillMaxWidth()) {
            // Weight 1f lets the sender take the remaining width, so the date keeps its natural
            // width at the row's end.
            Text(
                text = item.sender,
                modifier = Modifier.weight(1f),
                style = Design.typography.subheadingStyles.tertiaryStyle,
                color = Design.colors.text
            )
            Text(
                text = item.date,
                modifier = Modifier,
                style = Design.typography.subheadingStyles.tertiaryStyle,
                color = Design.colors.text
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = item.message,
            modifier = Modifier,
            style = Design.typography.captionStyles.tertiaryStyle
        )
    }
}

/**
 * Group header: when showGrayView is set, a 20dp separator-coloured band is drawn before the
 * optional title.
 */
@Composable
private fun OrderNotificationHeaderView(
    headerItem: OrderNotificationListItem.OrderNotificationHeaderItem,
    modifier: Modifier = Modifier
) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = modifier.fillMaxWidth()
    ) {
        if (headerItem.showGrayView) {
            TabRowDefaults.Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 20.dp,
                color = Design.colors.separator
            )
        }

        // Blank text draws no title, so such a header only adds the optional band and marks the
        // next notification as first in its group.
        if (headerItem.text.isNotBlank()) {
            Text(
                text = headerItem.text,
                style = Design.typography.subheadingStyles.primaryStyle,
                color = Design.colors.primary,
                modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Centres the error message inside the box given by the caller, which the list sizes to full width
 * and 300dp height.
 */
@Composable
private fun OrderNotificationsLoadingError(
    state: OrderNotificationListState.InitialPageError,
    modifier: Modifier = Modifier
) {
    Box(
        modifier
    ) {
        Text(
            text = state.message,
            modifier = Modifier.padding(16.dp).align(Alignment.Center),
            style = Design.typography.captionStyles.primaryStyle,
            color = Design.colors.textSecondary,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shown in place of the list; spacedBy with CenterVertically stacks the title and message 8dp
 * apart in the vertical centre of the area.
 */
@Composable
private fun EmptyDataView(
    emptyDataMessage: EmptyDataMessage,
    modifier: Modifier
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.padding(horizontal = 16.dp)
    ) {
        // Title and message are each drawn only when non-blank; the elvis fallback only satisfies
        // the nullable type after that check.
        if (emptyDataMessage.title.isNullOrBlank().not()) {
            Text(
                text = emptyDataMessage.title ?: "",
                style = Design.typography.titleStyles.primaryStyle,
                textAlign = TextAlign.Center
            )
        }
        if (emptyDataMessage.message.isNullOrBlank().not()) {
            Text(
                text = emptyDataMessage.message ?: "",
                style = Design.typography.bodyStyles.secondaryStyle,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * A footer row inside the list; tapping anywhere on it calls onLoadMoreRequested, giving a manual
 * way to load more alongside the scroll trigger.
 */
@Composable
private fun PageStateView(
    item: OrderNotificationListItem.PageStateItem,
    onLoadMoreRequested: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The 56dp minimum height keeps the row tappable even when it shows neither text nor a
    // progress indicator.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .clickable { onLoadMoreRequested() }
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Shows the text when there is one, otherwise a progress indicator while loading.
        if (item.text.isNullOrBlank().not()) {
            Text(
                text = item.text ?: "",
                modifier = Modifier.align(Alignment.Center),
                style = Design.typography.subheadingStyles.secondaryStyle,
                color = Design.colors.text,
                textAlign = TextAlign.Center
            )
        }
        else if (item.isProgressVisible) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

/**
 * Final marker of the list, at least 200dp tall, showing the item's message centred.
 */
@Composable
private fun EndOfScrollView(
    item: OrderNotificationListItem.EndOfScrollItem,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 200.dp)
            .padding(16.dp)
    ) {
        Text(
            text = item.message,
            modifier = Modifier
                .align(Alignment.Center),
            style = Design.typography.bodyStyles.secondaryStyle,
            textAlign = TextAlign.Center
        )
    }
}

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

@Composable
fun OrderNotificationView(
    state: OrderNotificationState,
    onRefreshRequested: () -> Unit,
    onLoadMoreRequested: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxHeight()
    ) {
        SwipeRefresh(
            state = SwipeRefreshState(state.isRefreshing),
            onRefresh = onRefreshRequested,
            modifier = Modifier.fillMaxHeight()
        ) {
            // The emptyData message replaces the whole list only for Content. Other states always
            // go through the list, so refresh stays available inside SwipeRefresh.
            val emptyData = (state.content as? OrderNotificationState.ViewState.Content)?.emptyData
            if (emptyData != null) {
                EmptyDataView(
                    emptyDataMessage = emptyData,
                    modifier = Modifier.fillMaxHeight()
                )
            } else {
                OrderNotificationList(
                    state = state.content,
                    onLoadMoreRequested = onLoadMoreRequested
                )
            }
        }
    }
}

@Composable
private fun OrderNotificationList(
    state: OrderNotificationState.ViewState,
    onLoadMoreRequested: () -> Unit
) {
    val listState: LazyListState = rememberLazyListState()
    LazyColumn(state = listState) {
        when (state) {
            OrderNotificationState.ViewState.Empty -> {
                // The Empty state still emits one item, giving SwipeRefresh a child to attach to
                // while showing nothing.
                item(key = "emptyPlaceholder") { }
            }
            OrderNotificationState.ViewState.Loading -> {
                item(key = "loadingPlaceholder") {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                }
            }
            is OrderNotificationState.ViewState.Error -> {
                // The fixed 300dp height gives the error text room to centre and leaves space to
                // pull-to-refresh.
                item(key = "errorPlaceholder") {
                    OrderNotificationsLoadingError(
                        state = state,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp)
                    )
                }
            }
            is OrderNotificationState.ViewState.Content -> {
                // Each item uses its own key, so the keys must be unique across the list.
                state.items.forEach { listItem ->
                    item(key = listItem.key) {
                        when (listItem) {
                            is OrderNotificationState.ListItem.Header -> {
                                OrderNotificationHeaderView(headerItem = listItem)
                            }
                            is OrderNotificationState.ListItem.Notification -> {
                                // Two-step lookup: indexOf finds the first equal element, so this
                                // position relies on items not repeating. Duplicate keys would
                                // also break LazyColumn, which requires unique keys.
                                val currentItemIdx = state.items.indexOf(listItem)
                                val previousItem = when {
                                    currentItemIdx > 0 -> state.items[currentItemIdx - 1]
                                    else -> null
                                }
                                // The divider is hidden for the first item overall and for the
                                // first item after a header, so each group begins without a line.
                                val isFirstItemInParty = currentItemIdx == 0 ||
                                        previousItem is OrderNotificationState.ListItem.Header
                                OrderNotificationView(
                                    item = listItem,
                                    hideDivider = isFirstItemInParty
                                )
                            }
                            is OrderNotificationState.ListItem.PageState -> {
                                PageStateView(
                                    item = listItem,
                                    onLoadMoreRequested = onLoadMoreRequested
                                )
                            }
                            is OrderNotificationState.ListItem.EndOfScroll -> {
                                EndOfScrollView(item = listItem)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    // Non-content states count as zero items, which keeps the bottom check false while loading,
    // empty or in error.
    val size = remember(state) {
        if (state is OrderNotificationState.ViewState.Content) state.items.size else 0
    }
    val hasMore = remember(state) {
        if (state is OrderNotificationState.ViewState.Content) state.hasMore else false
    }
    // Becomes true once one of the last five items is visible
    val isScrolledToTheBottom by remember(size) {
        derivedStateOf {
            (size != 0) && listState.layoutInfo
                .visibleItemsInfo.any { item ->
                    item.index >= size - 5
                }
        }
    }

    // Keyed on hasMore as well as the flag, so a new page that leaves the bottom items still
    // visible fires another load request. When isScrolledToTheBottom turns false the effect
    // restarts but does nothing.
    LaunchedEffect(isScrolledToTheBottom, hasMore) {
        if (isScrolledToTheBottom) {
            onLoadMoreRequested()
        }
    }
}

@Composable
private fun OrderNotificationView(
    item: OrderNotificationState.ListItem.Notification,
    modifier: Modifier = Modifier,
    hideDivider: Boolean = true
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // A 1dp divider with 16dp space below goes above every notification except the first in
        // its group.
        if (hideDivider.not()) {
            TabRowDefaults.Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = Color.e()
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        Row(modifier = Modifier.fillMaxWidth()) {
            // The title takes the remaining width so the date stays right-aligned at its natural
            // width.
            Text(
                text = item.title,
                modifier = Modifier.weight(1f),
                style = Design.typography.subtitle.bold,
                color = Design.palette.colorOnSurface
            )
            Text(
                text = item.date,
                modifier = Modifier,
                style = Design.typography.subtitle.bold,
                color = Design.palette.colorOnSurface
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = item.message,
            modifier = Modifier,
            style = Design.typography.caption.bold
        )
    }
}

@Composable
private fun OrderNotificationHeaderView(
    headerItem: OrderNotificationState.ListItem.Header,
    modifier: Modifier = Modifier
) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = modifier.fillMaxWidth()
    ) {
        // The 20dp divider acts as a thick separator band between groups.
        if (headerItem.showDivider) {
            TabRowDefaults.Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 20.dp,
                color = Design.palette.separator
            )
        }

        // Blank titles are skipped, so a header can be only a separator.
        if (headerItem.title.isNotBlank()) {
            Text(
                text = headerItem.title,
                style = Design.typography.subtitle.regular,
                color = Design.palette.active,
                modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
private fun OrderNotificationsLoadingError(
    state: OrderNotificationState.ViewState.Error,
    modifier: Modifier = Modifier
) {
    Box(
        modifier
    ) {
        Text(
            text = state.message,
            modifier = Modifier.padding(16.dp).align(Alignment.Center),
            style = Design.typography.caption.regular,
            color = Design.palette.colorOnSurfaceVariant,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun EmptyDataView(
    emptyDataMessage: OrderNotificationState.EmptyData,
    modifier: Modifier
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.padding(horizontal = 16.dp)
    ) {
        // Null and blank values are both skipped. The elvis fallback only satisfies the nullable
        // type.
        if (emptyDataMessage.title.isNullOrBlank().not()) {
            Text(
                text = emptyDataMessage.title ?: "",
                style = Design.typography.h5.regular,
                textAlign = TextAlign.Center
            )
        }
        if (emptyDataMessage.message.isNullOrBlank().not()) {
            Text(
                text = emptyDataMessage.message ?: "",
                style = Design.typography.body1.medium,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
private fun PageStateView(
    item: OrderNotificationState.ListItem.PageState,
    onLoadMoreRequested: () -> Unit,
    modifier: Modifier = Modifier
) {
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
                style = Design.typography.subtitle.medium,
                color = Design.palette.colorOnSurface,
                textAlign = TextAlign.Center
            )
        }
        else if (item.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

@Composable
private fun EndOfScrollView(
    item: OrderNotificationState.ListItem.EndOfScroll,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 200.dp)
            .padding(16.dp)
    ) {
        Text(
            text = item.text,
            modifier = Modifier
                .align(Alignment.Center),
            style = Design.typography.body1.medium,
            textAlign = TextAlign.Center
        )
    }
}

/*
 * Renders a statistics screen in Compose from a StatisticsViewState: a top bar, then one body
 * picked by the content state (blank, error with retry, spinner, empty message, or loaded pages).
 * The loaded body puts a chip row above a horizontal pager. Both show the same page list, and both
 * find their position from the first page flagged selected. Chip taps and pager swipes both go out
 * through onPeriodSelected. Selection changes only when a new state arrives, and that new state
 * then moves the chips and scrolls the pager.
 */
package com.zenberel.delivery.client.ui.statistics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.talledor.base.ui.compose.components.ChoiceChipRow
import com.talledor.base.ui.compose.components.ChoiceTextChip
import com.talledor.base.ui.compose.components.Button
import com.talledor.base.ui.compose.components.TopAppBar
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import app.design.Design

@Composable
fun StatisticsView(state: StatisticsViewState, onRetryClicked: () -> Unit, onPeriodSelected: (StatisticsViewState.StatisticsPage.Period) -> Unit, onBackPressed: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        Design.TopAppBar(
            title = state.title,
            onBackClicked = onBackPressed
        )
        // Each branch gets fillMaxSize, so it takes the height left below the top bar.
        when (val contentState = state.contentState) {
            StatisticsViewState.ContentState.Initial -> {
                // Initial draws an empty box, so the area stays blank but keeps its size.
                Box(modifier = Modifier.fillMaxSize())
            }
            is StatisticsViewState.ContentState.Error -> {
                ErrorView(
                    state = contentState,
                    onRetryClicked = onRetryClicked,
                    modifier = Modifier.fillMaxSize())
            }
            is StatisticsViewState.ContentState.Loaded -> {
                LoadedStatistics(state = contentState, onPeriodSelected = onPeriodSelected, modifier = Modifier.fillMaxSize())
            }
            is StatisticsViewState.ContentState.Loading -> {
                LoadingView(state = contentState, modifier = Modifier.fillMaxSize())
            }
            is StatisticsViewState.ContentState.LoadedAndEmpty -> {
                LoadedAndEmpty(state = contentState, modifier = Modifier.fillMaxSize())
            }
        }
    }
}

@Composable
private fun ErrorView(state: StatisticsViewState.ContentState.Error, onRetryClicked: () -> Unit, modifier: Modifier = Modifier) {
    // The message is centred vertically with the retry button centred horizontally under it; the
    // button only forwards the tap, and any reload is left to the caller.
    Column(modifier = modifier, verticalArrangement = Arrangement.Center) {
        Text(text = state.errorMessage, style = Design.typography.bodyStyles.primaryStyle, textAlign = TextAlign.Center, modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp))
        Design.Button(
            text = state.retryButtonTitle,
            onClick = onRetryClicked,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 8.dp))
    }
}

@Composable
private fun LoadingView(state: StatisticsViewState.ContentState.Loading, modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        // When showIndicator is false, the empty box still fills the area, so the screen shows
        // nothing rather than collapsing.
        if (state.showIndicator)
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}

@Composable
private fun LoadedAndEmpty(state: StatisticsViewState.ContentState.LoadedAndEmpty, modifier: Modifier = Modifier) {
    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier) {
        Text(text = state.title, color = Design.colors.textPrimary, style = Design.typography.smallStyles.primaryStyle, textAlign = TextAlign.Center, modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp))
        Text(text = state.description, color = Design.colors.textSecondary, style = Design.typography.smallStyles.primaryStyle, textAlign = TextAlign.Center, modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .padding(horizontal = 16.dp))
    }
}

@Composable
private fun LoadedStatistics(state: StatisticsViewState.ContentState.Loaded, onPeriodSelected: (StatisticsViewState.StatisticsPage.Period) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        PageSelectionLayout(pages = state.pages, onTabClicked = onPeriodSelected, modifier = Modifier.fillMaxWidth())
        StatisticsPagePager(state = state, onPeriodSelected = onPeriodSelected, modifier = Modifier.fillMaxSize())
    }
}

@Composable
private fun StatisticsPagePager(state: StatisticsViewState.ContentState.Loaded, onPeriodSelected: (StatisticsViewState.StatisticsPage.Period) -> Unit, modifier: Modifier = Modifier) {
    // Keyed on state, so the index is recomputed only when a new state arrives; for example, pages
    // day, week and month with week selected give tabIndex 1.
    val tabIndex = remember(state) { state.pages.indexOfFirst { it.selected } }
    // initialPage is only read when the pager state is first created; later selection changes
    // reach the pager through the effect below.
    val pagerState = rememberPagerState(initialPage = tabIndex)
    // The effect restarts whenever tabIndex changes and cancels the previous collector, so the
    // comparison inside always uses the newest selection.
    LaunchedEffect(tabIndex) {
        // Move the pager to the selected tab, then report swipes to another page
        if (tabIndex != pagerState.currentPage) {
            // Skipping the animation during a drag keeps a programmatic scroll from fighting the
            // user's swipe.
            if (!pagerState.isScrollInProgress) {
                pagerState.animateScrollToPage(tabIndex)
            }
        }

        // snapshotFlow emits the current page at once and again on each change; a page equal to
        // tabIndex is ignored so the selected page is not echoed back. Example: tabIndex 1, user
        // swipes to page 2, so pages[2].period is reported; the new state gives tabIndex 2, the
        // effect restarts, and currentPage is already 2, so nothing scrolls.
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                if (tabIndex != page) {
                    onPeriodSelected(state.pages[page].period)
                }
            }
    }
    // The page count and each page's content come from the same list that the effect indexes, so
    // swipe positions map straight to periods.
    HorizontalPager(count = state.pages.size, modifier = modifier, state = pagerState) { page ->
        StatisticsPage(page = state.pages[page], modifier = Modifier.fillMaxSize())
    }
}

@Composable
private fun PageSelectionLayout(pages: List<StatisticsViewState.StatisticsPage>, onTabClicked: (StatisticsViewState.StatisticsPage.Period) -> Unit, modifier: Modifier = Modifier) {
    // The row gets the selected index, and each chip also gets its own selected flag; both come
    // from the same flags.
    val index = pages.indexOfFirst { it.selected }
    Design.ChoiceChipRow(
        selectedChipIndex = index,
        modifier = modifier.padding(vertical = 4.dp)) {
        for (page in pages) {
            Design.ChoiceTextChip(
                selected = page.selected,
                onClick = { onTabClicked(page.period) },
                text = page.pageTitle)
        }
    }
}

@Composable
private fun StatisticsPage(page: StatisticsViewState.StatisticsPage, modifier: Modifier = Modifier) {
    // Scroll is applied before padding, so the vertical padding scrolls with the rows instead of
    // staying fixed.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(vertical = 16.dp)) {
        // Each page shows the same four title and value rows, always in this order.
        StatisticsPageLine(page.averageOrderPriceTitle, page.averageOrderPrice, Modifier.fillMaxWidth())
        StatisticsPageLine(page.ordersCountTitle, page.ordersCount, Modifier.fillMaxWidth())
        StatisticsPageLine(page.averageAddressPriceTitle, page.averageAddressPrice, Modifier.fillMaxWidth())
        StatisticsPageLine(page.totalOrdersPriceTitle, page.totalOrdersPrice, Modifier.fillMaxWidth())
    }
}

@Composable
private fun StatisticsPageLine(title: String, value: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier.padding(horizontal = 16.dp, vertical = 16.dp)) {
        // Weight 1f gives the title all width the value does not need, pushing the value to the
        // row's end edge.
        Text(text = title, color = Design.colors.textPrimary, style = Design.typography.smallStyles.primaryStyle, modifier = Modifier.weight(1f))
        Text(text = value, color = Design.colors.textSecondary, style = Design.typography.smallStyles.primaryStyle)
    }
}

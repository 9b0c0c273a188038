/*
 * Loads delivery statistics and turns them into screen pages: one all-time page first, then one
 * page per month, newest first, each with localized titles and currency-formatted amounts. Loading
 * runs on every attach and on reload. It publishes Loading, Loaded, LoadedAndEmpty or Error
 * content states. Once pages are Loaded, a later reload never replaces them with Loading or Error;
 * only a fresh successful result replaces them. The selected period lives in a field rather than
 * in the state, so pages rebuilt by a reload keep the user's selection.
 */
package com.zenberel.delivery.client.ui.statistics

import app.res.StringIds
import com.talledor.base.coroutines.deferSafe
import com.talledor.base.coroutines.withDelayedProgressAsync
import com.talledor.base.mvvm.ViewModel
import currency.input.CurrencyFormatProvider
import org.joda.time.LocalDate
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.model.country.CountryProviderContract
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.model.statistics.StatisticsProvider
import strings.StringProvider

class StatisticsViewModel(
    private val statisticsProvider: StatisticsProvider,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val dateFormatter: DateFormatterContract,
    private val countryProvider: CountryProviderContract,
    private val strings: StringProvider
) : ViewModel<StatisticsViewState, StatisticsViewModel.Marker2>() {
    /**
     * The screen starts in Initial content state with only the title filled in; the first load
     * begins in onAttach.
     */
    override fun createInitialState(): StatisticsViewState = StatisticsViewState(
        strings.getString(StringIds.statistics_title),
        StatisticsViewState.ContentState.Initial
    )

    /**
     * This is the only record of the selection that survives a reload, because loadContent
     * rebuilds every page's selected flag from it. It defaults to the all-time page.
     */
    private var selectedPeriod: StatisticsViewState.StatisticsPage.Period = StatisticsViewState.StatisticsPage.Period.AllTime

    fun selectPeriod(period: StatisticsViewState.StatisticsPage.Period) {
        selectedPeriod = period
        // This requires Loaded content, because the cast fails for any other state. Each page's
        // flag is recomputed by comparing its period with the new one, so the previous selection
        // is cleared in the same pass.
        state.contentState.let { it as StatisticsViewState.ContentState.Loaded }.let { oldContent ->
            publishState(state.copy(contentState = oldContent.copy(pages = oldContent.pages.map { it.copy(selected = it.period == selectedPeriod) })))
        }
    }

    private fun loadContent() {
        launchOnDetach {
            // On the first load nothing is shown yet, so this publishes Loading without an
            // indicator. On a reload the loaded pages stay on screen.
            if (state.contentState !is StatisticsViewState.ContentState.Loaded) {
                publishState(
                    state.copy(contentState = StatisticsViewState.ContentState.Loading(showIndicator = false))
                )
            }
            // The showProgress callback switches to Loading with a visible indicator, again only
            // while nothing is loaded; the block performs the actual request.
            val statistics = withDelayedProgressAsync(
                showProgress = {
                    if (state.contentState !is StatisticsViewState.ContentState.Loaded) {
                        publishState(
                            state.copy(contentState = StatisticsViewState.ContentState.Loading(showIndicator = true))
                        )
                    }
                },
                block = { statisticsProvider.loadStatistics().deferSafe(this).await() }
            ).await()
            // A null data means the request failed, and the else branch then reads
            // statistics.error.
            val data = statistics.data
            if (data != null) {
                // A total of zero orders shows the empty screen instead of a set of pages full of
                // zeros.
                if (data.total.ordersCount == 0) {
                    publishState(
                        state.copy(
                            contentState = StatisticsViewState.ContentState.LoadedAndEmpty(
                                title = strings.getString(StringIds.statistics_empty_title),
                                description = strings.getString(StringIds.statistics_empty_description)
                            )
                        )
                    )
                } else {
                    val pages = mutableListOf<StatisticsViewState.StatisticsPage>()
                    // The all-time page is always added first, so it comes before every month
                    // page.
                    val allTimePeriod = StatisticsViewState.StatisticsPage.Period.AllTime
                    pages.add(
                        StatisticsViewState.StatisticsPage(
                            period = allTimePeriod,
                            selected = selectedPeriod == allTimePeriod,
                            pageTitle = strings.getString(StringIds.statistics_all_time),
                            ordersCountTitle = strings.getString(StringIds.statistics_orders_count),
                            ordersCount = "${data.total.ordersCount}",
                            totalOrdersPriceTitle = strings.getString(StringIds.statistics_total_orders_price),
                            totalOrdersPrice = currencyFormatProvider.formatter.format(data.total.totalOrdersPrice),
                            averageOrderPriceTitle = strings.getString(StringIds.statistics_average_order_price),
                            averageOrderPrice = currencyFormatProvider.formatter.format(data.total.averageOrderPrice),
                            averageAddressPriceTitle = strings.getString(StringIds.statistics_average_address_price),
                            averageAddressPrice = currencyFormatProvider.formatter.format(data.total.averageAddressPrice)
                        )
                    )
                    // Newest months first
                    data.monthlyStatistics.sortedWith(
                        Comparator { lhs, rhs ->
                            if (lhs.year == rhs.year) {
                                // Within one year, the later month sorts first. For months 3 and 5
                                // of the same year, rhs.month - lhs.month = 5 - 3 = 2, which is
                                // positive, so month 5 is placed before month 3.
                                rhs.month - lhs.month
                            } else {
                                // Across different years, the larger year sorts first, whatever
                                // the months are.
                                rhs.year - lhs.year
                            }
                        }
                    )
                    .forEach { statisticMonth ->
                        val monthDate = LocalDate(statisticMonth.year, statisticMonth.month, 1)
                        // A page is marked selected when selectedPeriod == this Month period, so a
                        // month chosen before a reload is compared against each rebuilt month
                        // page.
                        val period = StatisticsViewState.StatisticsPage.Period.Month(statisticMonth.year, statisticMonth.month)
                        pages.add(
                            StatisticsViewState.StatisticsPage(
                                period = period,
                                selected = selectedPeriod == period,
                                pageTitle = dateFormatter.formatLocalDateNoZone(
                                    format = DateFormatter.Format.MONTH_AND_YEAR_NOMINATIVE,
                                    date = monthDate
                                ).capitalize(countryProvider.currentCountry.systemLocale),
                                ordersCountTitle = strings.getString(StringIds.statistics_orders_count),
                                ordersCount = "${statisticMonth.ordersCount}",
                                totalOrdersPriceTitle = strings.getString(StringIds.statistics_total_orders_price),
                                totalOrdersPrice = currencyFormatProvider.formatter.format(statisticMonth.totalOrdersPrice),
                                averageOrderPriceTitle = strings.getString(StringIds.statistics_average_order_price),
                                averageOrderPrice = currencyFormatProvider.formatter.format(statisticMonth.averageOrderPrice),
                                averageAddressPriceTitle = strings.getString(StringIds.statistics_average_address_price),
                                averageAddressPrice = currencyFormatProvider.formatter.format(statisticMonth.averageAddressPrice)
                            )
                        )
                    }
                    // toList publishes a read-only copy of the list that was built up here.
                    publishState(
                        state.copy(contentState = StatisticsViewState.ContentState.Loaded(pages.toList()))
                    )
                }
            } else {
                // The message comes from the first API error type when the failure is an
                // ApiException that has one. Otherwise it falls back to the generic loading error
                // text.
                val error = (statistics.error as? ApiException)?.apiErrors?.firstOrNull()?.errorType?.let { strings.getErrorMessage(it.raw()) }
                    ?: strings.getString(StringIds.statistics_loading_error)
                // A failed reload over already loaded pages publishes nothing, so the old pages
                // stay on screen.
                if (state.contentState !is StatisticsViewState.ContentState.Loaded) {
                    publishState(
                        state.copy(
                            contentState = StatisticsViewState.ContentState.Error(
                                errorMessage = error,
                                retryButtonTitle = strings.getString(StringIds.retry)
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * This reruns the same load, so the Loaded-page rules above apply to it as well.
     */
    fun reload() {
        loadContent()
    }

    override fun onAttach() {
        super.onAttach()
        // Each attach starts a new load, which refreshes the content every time the view is
        // attached.
        loadContent()
    }

    interface Factory

    /** The screen has no effects. */
    sealed interface Marker2
}

/*
 * Describes what the statistics screen shows: a title plus one content state, which is initial,
 * loading, an error with retry text, an empty result or a list of pages. Each page holds
 * ready-to-display strings for one period, either all time or a single month, and a flag marking
 * it as selected.
 */
package com.zenberel.delivery.client.ui.statistics

data class StatisticsViewState(
    val title: String,
    val contentState: ContentState
) {

    sealed interface ContentState {
        data class Loading(val showIndicator: Boolean): ContentState
        data class Error(
            val errorMessage: String,
            val retryButtonTitle: String
        ): ContentState

        object Initial: ContentState

        data class Loaded(val pages: List<StatisticsPage>): ContentState

        data class LoadedAndEmpty(
            val title: String,
            val description: String,
        ): ContentState
    }

    data class StatisticsPage(
        val period: Period,
        val selected: Boolean,
        val pageTitle: String,
        val ordersCountTitle: String,
        val ordersCount: String,
        val totalOrdersPriceTitle: String,
        val totalOrdersPrice: String,
        val averageOrderPriceTitle: String,
        val averageOrderPrice: String,
        val averageAddressPriceTitle: String,
        val averageAddressPrice: String
    ) {

        sealed interface Period {
            object AllTime: Period
            /**
             * Year and month are plain integers, and nothing here checks their range.
             */
            data class Month(val year: Int, val month: Int): Period
        }

    }

}

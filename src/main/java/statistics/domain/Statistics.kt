/*
 * Plain value holders. As data classes they compare by every constructor property, and BigDecimal
 * equality includes scale, so 10.0 against 10.00 makes two otherwise equal objects unequal.
 * Monthly entries carry year and month as plain integers.
 */
package statistics.domain

import java.math.BigDecimal

/**
 * The user's order statistics: all-time totals and one entry per month.
 */
data class Statistics(
    val monthlyStatistics: List<MonthlyStatistics>,
    val total: TotalStatistics
) {
    data class MonthlyStatistics(
        val year: Int,
        val month: Int,
        val ordersCount: Int,
        val totalOrdersPrice: BigDecimal,
        val averageOrderPrice: BigDecimal,
        val averageAddressPrice: BigDecimal
    )

    data class TotalStatistics(
        val ordersCount: Int,
        val totalOrdersPrice: BigDecimal,
        val averageOrderPrice: BigDecimal,
        val averageAddressPrice: BigDecimal
    )
}

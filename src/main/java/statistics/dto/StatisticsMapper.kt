/*
 * Converts the nullable statistics DTO into the domain Statistics. Each money string is parsed
 * with BigDecimal, and missing values become zero or an empty list.
 */
package statistics.dto

import statistics.domain.Statistics
import java.math.BigDecimal

/**
 * A null year or month throws through !!, and a non-numeric price string makes BigDecimal throw
 * NumberFormatException. For example, sum "12.50" becomes 12.50 and a missing avg becomes 0. A
 * null totals block still yields a TotalStatistics with all zeros.
 */
fun StatisticsDto.toStatistics() = Statistics(
    monthlyStatistics = monthlyStatistics?.map { monthlyStatisticsDto ->
        Statistics.MonthlyStatistics(
            year = monthlyStatisticsDto.year!!,
            month = monthlyStatisticsDto.month!!,
            ordersCount = monthlyStatisticsDto.ordersCount ?: 0,
            totalOrdersPrice = monthlyStatisticsDto.totalOrdersPrice
                ?.let { BigDecimal(it) }
                ?: BigDecimal.ZERO,
            averageOrderPrice = monthlyStatisticsDto.averageOrderPrice
                ?.let { BigDecimal(it) }
                ?: BigDecimal.ZERO,
            averageAddressPrice = monthlyStatisticsDto.averageAddressPrice
                ?.let { BigDecimal(it) }
                ?: BigDecimal.ZERO
        )
    } ?: emptyList(),
    total = Statistics.TotalStatistics(
        ordersCount = total?.ordersCount ?: 0,
        totalOrdersPrice = total?.totalOrdersPrice
            ?.let { BigDecimal(it) }
            ?: BigDecimal.ZERO,
        averageOrderPrice = total?.averageOrderPrice
            ?.let { BigDecimal(it) }
            ?: BigDecimal.ZERO,
        averageAddressPrice = total?.averageAddressPrice
            ?.let { BigDecimal(it) }
            ?: BigDecimal.ZERO
    )
)

/*
 * Holds order statistics that Gson reads from JSON using the SerializedName keys: a list of
 * monthly entries under order_stats and one totals entry. Every field is nullable, so an absent
 * key stays null.
 */
package statistics.dto

import com.google.gson.annotations.SerializedName

data class StatisticsDto(
    @SerializedName("order_stats") val monthlyStatistics: List<MonthlyStatisticsDto>?,
    @SerializedName("totals") val total: TotalStatisticsDto?
) {
    /**
     * Money amounts stay as strings here; toStatistics parses them into BigDecimal.
     */
    data class MonthlyStatisticsDto(
        @SerializedName("year") val year: Int?,
        @SerializedName("month") val month: Int?,
        @SerializedName("count") val ordersCount: Int?,
        @SerializedName("sum") val totalOrdersPrice: String?,
        @SerializedName("avg") val averageOrderPrice: String?,
        @SerializedName("avg_address") val averageAddressPrice: String?
    )

    data class TotalStatisticsDto(
        @SerializedName("count") val ordersCount: Int?,
        @SerializedName("sum") val totalOrdersPrice: String?,
        @SerializedName("avg") val averageOrderPrice: String?,
        @SerializedName("avg_address") val averageAddressPrice: String?
    )
}

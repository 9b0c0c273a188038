/*
 * Holds order matters and recent addresses as a single value.
 */
package ru.mibetec.model.brivavan_info.local

data class ComposeOrderInfo(
    val matters: List<OrderMatter>,
    val recentAddresses: List<RecentAddress>
)

/*
 * Holds the display data for one vehicle subtype option, including an optional icon, dimensions
 * and a selection flag.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight

import androidx.annotation.DrawableRes

data class ComposeOrderVehicleSubtypeViewModel(
    val vehicleId: Long,
    val name: String,
    @DrawableRes
    val icon: Int?,
    val dimensions: String?,
    val isSelected: Boolean
)

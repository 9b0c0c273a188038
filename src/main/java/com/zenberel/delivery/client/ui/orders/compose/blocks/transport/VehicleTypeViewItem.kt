/*
 * Display data for one selectable vehicle type; icon is null when no tag matches.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport

data class VehicleTypeViewItem(
    val vehicleTypeId: Long,
    val name: String,
    val description: String?,
    val isSelected: Boolean,
    val icon: Int?,
    val dimensions: String?,
)

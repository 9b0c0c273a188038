/*
 * Builds the display state for the order composer's route optimization block from the order data.
 * The title is fixed, the subtitle follows isRouteOptimized, and the toggle is withheld only for
 * an optimized route that changes nothing.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel
import strings.StringProvider
import app.res.StringIds
import ru.mibetec.model.brivavan.local.ComposeOrderData

data class ComposeOrderRouteOptimizationViewModel(
    val title: String,
    val subtitle: String,
    val isOptimized: Boolean,
    val isRouteOptimizationToggleAvailable: Boolean,
    val isBottomPaddingVisible: Boolean,
) : ComposeOrderBlockViewModel {
    constructor(data: ComposeOrderData, strings: StringProvider, isBottomPaddingVisible: Boolean) : this(
        title = strings.getString(StringIds.route_optimization_title),
        subtitle = if (data.isRouteOptimized) strings.getString(StringIds.route_optimization_subtitle_optimized) else strings.getString(StringIds.route_optimization_subtitle_not_optimized),
        isOptimized = data.isRouteOptimized,
        // Not available when the optimized route keeps every point in its original order
        isRouteOptimizationToggleAvailable = !(data.isRouteOptimized && data.optimizedRoute.withIndex().all { (index, item) -> item == index }),
        isBottomPaddingVisible = isBottomPaddingVisible
    )
}

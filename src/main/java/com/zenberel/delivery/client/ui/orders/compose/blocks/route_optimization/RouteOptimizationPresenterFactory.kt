/*
 * Creates the route optimization presenter from the order form, string provider and the fragment's
 * block.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import strings.StringProvider
import ru.mibetec.model.brivavan.local.ComposeOrderForm

class RouteOptimizationPresenterFactory : ComposeOrderFormLocator() {
    fun createPresenter(
        form: ComposeOrderForm,
        strings: StringProvider,
        fragment: ComposeOrderRouteOptimizationFragment,
    ): ComposeOrderRouteOptimizationPresenter {
        // The cast throws if the fragment's block is not a RouteOptimization block.
        return ComposeOrderRouteOptimizationPresenter(form, fragment.block as ComposeOrderBlock.RouteOptimization, strings)
    }
}

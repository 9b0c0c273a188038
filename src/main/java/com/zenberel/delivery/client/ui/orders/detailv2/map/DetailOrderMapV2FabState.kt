/*
 * Enumerates three fixed states, so a `when` over them can be exhaustive.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map

enum class DetailOrderMapV2FabState {
    COURIER,
    ROUTE,
    FIRST_POINT
}

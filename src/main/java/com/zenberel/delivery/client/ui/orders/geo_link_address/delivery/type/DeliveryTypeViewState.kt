/*
 * Screen state holding just the list of order form parameters.
 */
package com.zenberel.delivery.client.ui.orders.geo_link_address.delivery.type

import order.form.OrderFormParams

data class DeliveryTypeViewState(
    val items: List<OrderFormParams>,
)

/*
 * Combines the selector's heading texts with a nullable state for each delivery option card.
 */
package com.zenberel.delivery.client.ui.orders.select_delivery_type

data class DeliveryTypeSelectorViewState(
    val title: String,
    val subTitle: String,
    val sameDayViewState: SameDayViewState?,
    val asapViewState: DefaultViewState?,
    val trucksViewState: DefaultViewState?
)

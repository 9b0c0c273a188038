package com.zenberel.delivery.client.ui.orders.select_delivery_type

import androidx.annotation.DrawableRes

/**
 * A tariff type that could have a discount section.
 */
data class SameDayViewState(
    val title: String,
    val info: String,
    @DrawableRes val iconResource: Int,
    val discountTag: String,
    val moreInfo: String
)

/*
 * Carries the title, info text and drawable icon for one delivery option.
 */
package com.zenberel.delivery.client.ui.orders.select_delivery_type

import androidx.annotation.DrawableRes

data class DefaultViewState(
        val title: String,
        val info: String,
        @DrawableRes val iconResource: Int
)

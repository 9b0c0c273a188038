/*
 * Holds the texts, an optional drawable resource and an optional list of services for an
 * unauthorized orders screen; emptyImage and services default to null.
 */
package ru.mibetec.client.ui.orders_list.unauthorizedv2

import androidx.annotation.DrawableRes
import order.form.OrderFormParams

data class UnauthorizedOrdersV2ViewState(
    val servicesTitle: String,
    val emptyTitle: String,
    val emptyDescription: String,
    @DrawableRes val emptyImage: Int? = null,
    val createOrderButtonText: String,
    val authorizeHtml: String,
    val services: List<OrderFormParams>? = null,
)

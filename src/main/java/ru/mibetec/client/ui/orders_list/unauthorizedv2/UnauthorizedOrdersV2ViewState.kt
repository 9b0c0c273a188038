package ru.mibetec.client.ui.orders_list.unauthorizedv2

import androidx.annotation.DrawableRes

/**
 * Icon and service list default to null, so callers can build the state without them.
 */
data class UnauthorizedOrdersV2ViewState(
    val title: String,
    val titleNoDeliveryTypes: String,
    val infoNoDeliveryTypes: String,
    @DrawableRes val iconNoDeliveryTypes: Int? = null,
    val ctaText: String,
    val authorizeText: String,
    val availableServices: List<UnauthorizedOrdersV2HomeServices>? = null,
)

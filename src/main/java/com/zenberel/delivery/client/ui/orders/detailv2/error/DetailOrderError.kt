package com.zenberel.delivery.client.ui.orders.detailv2.error

/** Why the order details could not be loaded; the error screen travels with its ordinal. */
enum class DetailOrderError { NO_INTERNET, SOMETHING_WENT_WRONG }

package com.zenberel.delivery.client.ui.orders.detailv2.flow

/** The actions offered under "more" on the order details. */
enum class AdditionalAction { REPEAT, CANCEL }

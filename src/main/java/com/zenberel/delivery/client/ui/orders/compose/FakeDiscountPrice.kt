package com.zenberel.delivery.client.ui.orders.compose

import kotlin.math.roundToInt

/**
 * The price that a discount of [discountPercent] percent would bring down to [priceCents]: the
 * struck-through "old" price shown beside the real one.
 */
fun calculateFakeDiscountPrice(priceCents: Int, discountPercent: Double): Int =
    (priceCents / (1 - discountPercent / 100)).roundToInt()

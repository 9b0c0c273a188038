/*
 * Raises a price by a percentage, rounding to the nearest integer.
 */
package com.zenberel.delivery.client.ui.orders.compose

import kotlin.math.roundToInt

/** The struck-through "before discount" price the form shows next to a price when a fake discount is configured. */
object DiscountCalculator {
    /**
     * 1000 at 20 gives 1200.
     */
    fun applyFakeDiscount(price: Int, percentage: Double): Int = (price * (1 + percentage / 100)).roundToInt()
}

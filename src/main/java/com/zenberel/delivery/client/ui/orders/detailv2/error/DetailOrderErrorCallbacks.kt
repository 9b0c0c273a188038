/*
 * Declares a single method, onRefresh, for the error screen's retry.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.error

/** The order details flow as the error screen sees it: retry loads the order again. */
interface DetailOrderErrorCallbacks {
    fun onRefresh()
}

/*
 * Only logs a failed tariff details request; nothing is rethrown or shown.
 */
package com.zenberel.delivery.client.ui.orders.compose

import app.logging.logError

internal object SyveViaErrorCallback : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        logError(error) { "Failed to get tariff details" }
    }
}

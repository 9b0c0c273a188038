/*
 * Supplies a constant text reporting that the compose form failed to open.
 */
package com.zenberel.delivery.client.ui.orders.compose

internal object FormLoadingErrorMessage : () -> String {
    override fun invoke(): String {
        return "Failed to open compose form"
    }
}

/*
 * Gives the error screen one no-argument callback into its host.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error

/** The recipient point flow as the error screen sees it: retry loads the point again. */
interface DetailRecipientPointErrorHandler {
    fun onRefresh()
}

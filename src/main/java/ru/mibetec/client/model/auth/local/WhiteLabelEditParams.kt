/*
 * Nullable sender name for recipients and an order-settings confirmation flag.
 */
package ru.mibetec.client.model.auth.local

data class WhiteLabelEditParams(
    val senderNameForRecipients: String?,
    val areOrderSettingsConfirmed: Boolean
)

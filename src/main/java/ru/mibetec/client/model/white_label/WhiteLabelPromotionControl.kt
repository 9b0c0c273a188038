/*
 * Both calls are synchronous, with no Rx types, unlike changeWhitelabel in WhiteLabelConfig.
 */
package ru.mibetec.client.model.white_label

/** When the SMS sender name promotion may be shown again. */
interface WhiteLabelPromotionControl {
    fun shouldShowPromotion(): Boolean

    fun markShown()
}

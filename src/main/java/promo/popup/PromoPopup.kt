/*
 * One popup offer: its type, its target URL, and whether this display is the last one allowed.
 */
package promo.popup

import com.zenberel.delivery.client.model.promo.PromoPopupType

data class PromoPopup(
    val type: PromoPopupType,
    val isFinalDisplay: Boolean,
    val url: String?
)

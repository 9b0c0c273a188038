/*
 * Contract for fetching the next promo popup and recording its display and visits.
 */
package promo.popup

/** Offers the next promo popup to show and records what the user did with it. */
interface PromoPopupSource {
    fun nextPopup(): PromoPopup?
    fun markSectionVisited(popup: PromoPopup)
    fun recordDisplay(popup: PromoPopup)
}

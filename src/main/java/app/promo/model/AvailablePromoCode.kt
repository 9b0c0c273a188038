package app.promo.model

/**
 * A promo code the server offers for a form type, vehicle type and region.
 */
data class AvailablePromoCode(val promoCode: String?)

/*
 * Turns a promo code DTO into the app model, passing its nullable code through.
 */
package app.promo.dto

import app.promo.model.AvailablePromoCode

fun PromoCodeDto.toPromoCode(): AvailablePromoCode =
    AvailablePromoCode(promoCode = promoCode)

/*
 * Gson model of a promo code; fields stay null when absent from JSON.
 */
package app.promo.dto

import com.google.gson.annotations.SerializedName

data class PromoCodeDto(
    @SerializedName("promo_code_value")
    val promoCode: String?,
    @SerializedName("discount_absolute_amount")
    val discountAbsoluteAmount: Double?
)

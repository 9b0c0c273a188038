/*
 * API response carrying an optional promo code, read by Gson from "promo_code".
 */
package app.promo.dto

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

class PromoCodeResponseDto(
    @SerializedName("promo_code")
    val promoCode: PromoCodeDto? = null
) : ApiResponse()

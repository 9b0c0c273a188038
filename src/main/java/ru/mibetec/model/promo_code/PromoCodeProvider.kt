/*
 * Fetches the promo code offered for a form type, a vehicle type and an optional region, then
 * converts the response DTO to the domain model.
 */
package ru.mibetec.model.promo_code

import app.promo.dto.toPromoCode
import app.promo.model.AvailablePromoCode
import io.reactivex.Single
import ru.mibetec.model.promo_code.remote.PromoCodeApi

class PromoCodeProvider(
    private val api: PromoCodeApi,
) : PromoCodeProviderContract {
    override fun fetchAvailablePromo(formType: String, vehicleTypeId: Long, regionId: Long?): Single<AvailablePromoCode?> {
        // A response without a promo code yields a Single that emits null rather than an error.
        return api.fetchPromoCodes(formType, vehicleTypeId, regionId)
            .map { it.promoCode?.toPromoCode() }
    }
}

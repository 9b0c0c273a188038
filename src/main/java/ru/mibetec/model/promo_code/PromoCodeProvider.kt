package ru.mibetec.model.promo_code

import app.promo.dto.PromoCodeMapper
import promocode.AvailablePromoCode
import io.reactivex.Single
import ru.mibetec.model.promo_code.remote.PromoCodeApi

class PromoCodeProvider(
    private val api: PromoCodeApi,
) : PromoCodeApi2 {
    override fun fetchAvailablePromo(formType: String, vehicleTypeId: Long, regionId: Long?): Single<AvailablePromoCode?> {
        return api.fetchPromoCodes(formType, vehicleTypeId, regionId)
            .C { it.promoCode?.let { code -> PromoCodeMapper.toPromoCode(code) } }
    }
}

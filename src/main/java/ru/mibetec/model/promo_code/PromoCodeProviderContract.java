/*
 * Fetches the promo code available for a given form type, vehicle type and region.
 */
package ru.mibetec.model.promo_code;

import app.promo.model.AvailablePromoCode;
import io.reactivex.Single;

public interface PromoCodeProviderContract {
    /**
     * regionId is a boxed Long, so it may be null; vehicleTypeId is a primitive.
     */
    Single<AvailablePromoCode> fetchAvailablePromo(String formType, long vehicleTypeId, Long regionId);
}

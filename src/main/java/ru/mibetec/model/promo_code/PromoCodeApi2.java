package ru.mibetec.model.promo_code;

import io.reactivex.Single;

public interface PromoCodeApi2 {
    /**
     * CityId is a boxed Long, so it may be null; promoCodeId is a primitive.
     */
    Single checkPromoCode(String orderType,long promoCodeId,Long CityId);
}

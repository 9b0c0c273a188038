package ru.mibetec.model.promo_code;

import io.reactivex.x_2;

public interface PromoCodeApi2 {
    /**
     * CityId is a boxed Long, so it may be null; promoCodeId is a primitive.
     */
    x_2 checkPromoCode(String orderType,long promoCodeId,Long CityId);
}

package ru.mibetec.model.promo_code

import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.promo_code.remote.PromoCodeApi

class PromoCodeProviderFactory() {
    /**
     * Returns the interface type, so callers depend only on PromoCodeProviderContract.
     */
    fun create(apiBuilder: ApiFactory): PromoCodeProviderContract {
        return PromoCodeProvider(
            apiBuilder.createApi(PromoCodeApi::class.java),
        )
    }
}

/*
 * Creates the API through the supplied ApiFactory and returns it wrapped in a RateOrderProvider,
 * exposed only through its contract.
 */
package ru.mibetec.model.rateorder

import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.rateorder.remote.RateOrderApi

class RateOrderProviderFactory() {
    fun create(apiBuilder: ApiFactory): RateOrderProviderContract {
        return RateOrderProvider(apiBuilder.createApi(RateOrderApi::class.java))
    }
}

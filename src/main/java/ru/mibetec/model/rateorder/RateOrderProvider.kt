/*
 * Wraps the rating endpoints. It loads the reason options for a given rating and passes a finished
 * rating straight to the API.
 */
package ru.mibetec.model.rateorder

import ratingremote.RatingGroundTypeMapper
import ratingremote.SubmitRateOrderRequest
import rateoptions.RateOption
import io.reactivex.Completable
import io.reactivex.Single
import ru.mibetec.model.rateorder.remote.RateOrderApi

class RateOrderProvider(
    private val api: RateOrderApi,
) : RateOrderProviderContract {
    override fun loadRatingGrounds(rating: Int): Single<List<RateOption>> {
        // A missing ratingGroundTypes list becomes an empty list, so callers get no options
        // instead of a null or an error.
        return api.fetchRatingGroundTypes(rating)
            .map { it.ratingGroundTypes.orEmpty().map { groundType -> RatingGroundTypeMapper.toRateOption(groundType) } }
    }

    override fun submitOrderRating(
        submitRateOrderRequest: SubmitRateOrderRequest,
    ): Completable = api.submitOrderRating(submitRateOrderRequest)
}

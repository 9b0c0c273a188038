/*
 * Loads the rating options for a given rating value and submits a completed order rating.
 */
package ru.mibetec.model.rateorder;

import io.reactivex.Single;

import java.util.List;

import rateoptions.RateOption;
import ratingremote.SubmitRateOrderRequest;

public interface RateOrderProviderContract {
    Single<List<RateOption>> loadRatingGrounds(int rating);

    /**
     * Submission returns a different reactive type from the rating query.
     */
    io.reactivex.Completable submitOrderRating(SubmitRateOrderRequest submitRateOrderRequest);
}

package ru.mibetec.model.rateorder;

import io.reactivex.Single;

import rating.SubmitRateOrderRequest;

public interface RateOrderApi2 {
    Single getOrderRating(int orderId);

    /**
     * Submission returns a different reactive type from the rating query.
     */
    io.reactivex.Completable submitOrderRating(SubmitRateOrderRequest submitRateOrderRequest);
}

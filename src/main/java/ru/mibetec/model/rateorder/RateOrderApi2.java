package ru.mibetec.model.rateorder;

import io.reactivex.x_2;

import rating.SubmitRateOrderRequest;

public interface RateOrderApi2 {
    x_2 getOrderRating(int orderId);

    /**
     * Submission returns a different reactive type from the rating query.
     */
    io.reactivex.a_2 submitOrderRating(SubmitRateOrderRequest submitRateOrderRequest);
}

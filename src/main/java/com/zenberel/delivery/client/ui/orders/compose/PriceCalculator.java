/*
 * Reverses a percentage discount to get the price before it.
 */
package com.zenberel.delivery.client.ui.orders.compose;

public abstract class PriceCalculator {
    public static final double priceBeforeDiscount(int priceFromTariff, double discountRate) {
        // 900 at rate 10 gives 900 / 0.9 = 1000.0; rate 100 yields Infinity.
        return priceFromTariff / (1 - (discountRate / 100));
    }
}

/*
 * Single-method callback that delivers an int message count to its receiver.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details;

public interface OrderDetailsCallback {
    void onResult(int messagesCount);
}

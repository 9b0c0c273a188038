package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

/**
 * Opens an order's detail screen by its int identifier.
 */
public interface DetailRecipientPointRouter {
    void openOrderDetail(int i);
}

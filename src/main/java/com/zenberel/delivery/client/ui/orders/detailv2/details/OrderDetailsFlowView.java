/*
 * Moxy view that receives an order name and a messages count to display.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details;

import moxy.MvpView;

public interface OrderDetailsFlowView extends MvpView {
    void setOrderName(String orderName);
    void setMessagesCount(int messagesCount);
}

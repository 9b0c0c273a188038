/*
 * Moxy view for the order error screen; it receives the message text and the retry button label.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.error;

import moxy.MvpView;

public interface OrderErrorView extends MvpView {
    void setErrorMessage(String errorMessage);
    void setRetryButtonText(String retryButtonText);
}

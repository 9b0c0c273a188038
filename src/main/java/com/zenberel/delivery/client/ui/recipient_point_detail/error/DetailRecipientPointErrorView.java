/*
 * Declares the two calls that set the error screen's message text and retry button label.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error;

import moxy.MvpView;

public interface DetailRecipientPointErrorView extends MvpView {
   void setErrorMessage(String message);

   void setRetryButtonText(String text);
}

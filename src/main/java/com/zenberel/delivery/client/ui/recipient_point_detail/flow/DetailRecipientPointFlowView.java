/*
 * Declares the calls a flow view accepts: opening an image, toggling loading, showing messages and
 * requesting notification permission.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow;

import moxy.MvpView;

public interface DetailRecipientPointFlowView extends MvpView {
   void openImage(String url);

   void showLoading();

   void showSuccessMessage(String message);

   void hideLoading();

   void showErrorMessage(String message);

   void showNotificationPermissionDialog();
}

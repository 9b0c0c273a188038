/*
 * Moxy view contract for the profile flow host: a captioned progress indicator and success or
 * error snack bars.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.root;

import moxy.MvpView;

public interface PaymentMethodsProfileFlowView extends MvpView {

    void showProgressWithCaption(String caption);

    void hideProgress();

    void showSuccessSnackBar(String message);

    void showErrorSnackBar(String message);
}

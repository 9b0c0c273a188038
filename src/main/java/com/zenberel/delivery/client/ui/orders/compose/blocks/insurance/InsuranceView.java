/*
 * Declares the insurance block's display operations (padding, error, amount, visibility,
 * conditions, hint); ComposeOrderInsuranceViewState implements it to record and forward each call.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance;

import moxy.MvpView;

public interface InsuranceView extends MvpView {

    void showBottomPadding();

    void hideBottomPadding();

    void setInsuranceError(String errorMessage);

    void setInsuranceAmount(String amount);

    void setBlockVisible(boolean isVisible);

    void setConditionsText(String conditions);

    void setInsuranceHint(String hint);

}

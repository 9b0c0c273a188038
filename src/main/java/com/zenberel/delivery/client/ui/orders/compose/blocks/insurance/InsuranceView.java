package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance;

import moxy.MvpView;

/**
 * Every method here goes through the view state and is replayed to views that attach later, so new
 * methods need a matching command.
 */
public interface InsuranceView extends MvpView {

    void showBottomPadding();

    void hideBottomPadding();

    void showError(String errorMessage);

    void showAmount(String amount);

    void setVisible(boolean isVisible);

    void setConditionsText(String conditions);

    void setHint(String hint);

}

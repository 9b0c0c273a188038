/*
 * Declares the single update the fixed insurance block accepts: showing two strings together.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance;

import moxy.MvpView;

public interface FixedInsuranceView extends MvpView {

    void displayText(String text, String secondText);

}

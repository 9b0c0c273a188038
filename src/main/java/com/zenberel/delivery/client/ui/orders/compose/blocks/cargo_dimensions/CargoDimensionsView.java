/*
 * Declares the three updates the cargo dimensions block accepts: an input hint, an error message
 * and the entered text.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions;

import moxy.MvpView;

public interface CargoDimensionsView extends MvpView {

    void setCargoDimensionsHint(String hint);

    void showCargoDimensionsError(CharSequence error);

    void showCargoDimensions(CharSequence text);

}

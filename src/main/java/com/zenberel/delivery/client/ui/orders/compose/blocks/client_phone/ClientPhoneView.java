/*
 * Declares the updates the client phone block accepts: an error message, the displayed phone text
 * and an input hint.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone;

import moxy.MvpView;

public interface ClientPhoneView extends MvpView {

    void showClientPhoneError(CharSequence error);

    void showClientPhone(CharSequence text);

    void setPhoneHint(String hint);

}

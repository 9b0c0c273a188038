/*
 * Lists the calls a presenter makes on the message dialog: set title, text and button text, and
 * exit.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog;

import moxy.MvpView;

public interface OneDeliveryAddressMessageView extends MvpView {
    void setTitle(String title);

    void setText(String text);

    void exit();

    void setButtonText(String buttonText);
}

/*
 * Moxy view with one command, setting the order name text.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.MvpView;

public interface DetailRecipientPointNameView extends MvpView {
    void setOrderName(String str);
}

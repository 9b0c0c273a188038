/*
 * Declares the single update the completed address block accepts: showing an address string.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address;

import moxy.MvpView;

public interface CompletedAddressView extends MvpView {

    void setAddress(String address);

}

/*
 * Commands a required-update presenter can send to its screen.
 */
package com.zenberel.delivery.client.ui.auto_update;

import moxy.MvpView;

public interface RequiredUpdateView extends MvpView {

    void openDevMenu();

    void openMarket();

    void openChat();

    void showDevMenuButton();

}

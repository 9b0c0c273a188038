/*
 * Lists the calls a presenter can make on the addresses screen: set the title, text and items,
 * collapse, or exit.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui;

import java.util.List;

import moxy.MvpView;

public interface AddressesView extends MvpView {

    void setTitle(String title);

    void setText(String text);

    void exit();

    void setItems(List<AddressItemView> items);

    void collapse();
}

/*
 * Single command for the service availability block: display the given text.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.service_availability_info;

import moxy.MvpView;

public interface ServiceAvailabilityInfoView extends MvpView {
    void setText(String text);
}

/*
 * Lists the row kinds of the order detail screen, each bound to a layout resource id returned by
 * getLayout.
 */
package com.zenberel.delivery.client.ui.orders.detail.viewholders;

import app.res.LayoutIds;

public enum ViewType {
    ORDER_DESCRIPTION(LayoutIds.orderDescription),
    DOCS(LayoutIds.docs),
    EMPTY(LayoutIds.empty),
    MAP(LayoutIds.map),
    ORDER_STATUS(LayoutIds.orderStatus),
    ADDRESS(LayoutIds.address),
    TRACKING_URL(LayoutIds.trackingUrl);

    private final int layout;

    ViewType(int layout) {
        this.layout = layout;
    }

    public int getLayout() {
        return layout;
    }
}

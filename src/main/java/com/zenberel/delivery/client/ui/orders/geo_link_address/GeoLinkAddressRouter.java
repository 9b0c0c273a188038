/*
 * Navigation actions for the geo-link flow: opening an order form and setting an address field by
 * its int key.
 */
package com.zenberel.delivery.client.ui.orders.geo_link_address;

import ru.mibetec.base.model.order.OrderFormType;

public interface GeoLinkAddressRouter {

    void openOrderForm(OrderFormType type, Long orderId);

    void setAddressFieldValue(int addressFieldValueKey, String value);
}

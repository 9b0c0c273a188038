/*
 * Declares what the map flow needs from its host: the recipient point, plus closing and
 * refreshing.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import ru.mibetec.model.order.local.RecipientPoint;

import flow.FlowCallbacks;

public interface MapFlowDependencies extends FlowCallbacks {
    RecipientPoint getRecipientPoint();
    void close();
    void refresh();
}

/*
 * Shows an order's status through an OrderStatusIndicator view, which is set up once in the
 * constructor with the verify-rider text option and the template formatter. Each bind passes the
 * whole order to the indicator.
 */
package com.zenberel.delivery.client.ui.orders.detail.viewholders;

import app.res.ResourceIds2;

import android.content.Context;
import android.view.View;

import com.zenberel.delivery.client.ui.orders.detail.OrderStatusIndicator;

import app.template.ApiTemplateFormatter;

public class OrderStatusViewHolder extends BaseOrderViewHolder {

    private final OrderStatusIndicator statusIndicator;

    public OrderStatusViewHolder(final Context context, ViewType viewType, View view, boolean displayVerifyRiderDetailText, ApiTemplateFormatter templateFormatter) {
        super(context, viewType, view);

        statusIndicator = (OrderStatusIndicator) view.findViewById(ResourceIds2.status_indicator);
        statusIndicator.setDisplayVerifyRiderDetailTextEnabled(displayVerifyRiderDetailText);
        statusIndicator.setApiTemplateFormatter(templateFormatter);
    }

    @Override
    public void bindData() {
        statusIndicator.setOrder(order);
    }
}

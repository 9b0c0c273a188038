/*
 * A row with no data to bind; bindData does nothing, so its look comes only from its layout.
 */
package com.zenberel.delivery.client.ui.orders.detail.viewholders;

import android.content.Context;
import android.view.View;

public class PlaceholderViewHolder extends BaseOrderViewHolder {

    public PlaceholderViewHolder(final Context context, ViewType viewType, View view) {
        super(context, viewType, view);
    }

    @Override
    public void bindData() {
    }
}

/*
 * A list row that shows a tracking button only while the bound order has an address with a
 * tracking URL, and hides itself otherwise. A tap on the button is passed to an optional
 * OnActionClickListener. The order and itemView come from BaseOrderViewHolder.
 */
package com.zenberel.delivery.client.ui.orders.detail.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import java.util.List;

import app.res.ResourceIds2;

import ru.mibetec.model.order.local.Address;

public class ActionButtonViewHolder extends BaseOrderViewHolder {

    private final Button button;
    private OnActionClickListener listener;

    public ActionButtonViewHolder(Context context, ViewType type, View itemView) {
        super(context, type, itemView);

        button = (Button) itemView.findViewById(ResourceIds2.track_button);

        // Clicks go through onButtonClicked, so a listener set later still receives them.
        button.setOnClickListener(this::onButtonClicked);
    }

    private void onButtonClicked(View view) {
        // Clicks before setListener is called are ignored.
        if (listener != null) {
            listener.onActionClicked();
        }
    }

    @Override
    public void bindData() {
        Boolean showError = false;
        List<Address> addresses = order.getAddresses();
        // Stops at the first address with a non-null tracking URL. An empty address list leaves
        // showError false and hides the row.
        for (Address address : addresses) {
            if (address.getTrackingUrl() != null) {
                showError = true;
                break;
            }
        }
        if (showError) {
            itemView.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the row's space from the layout instead of leaving a blank gap.
            itemView.setVisibility(View.GONE);
        }
    }

    public void setListener(OnActionClickListener listener) {
        this.listener = listener;
    }

    public interface OnActionClickListener {
        void onActionClicked();
    }
}

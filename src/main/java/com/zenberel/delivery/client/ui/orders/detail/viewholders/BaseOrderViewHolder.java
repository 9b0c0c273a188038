/*
 * Base for the rows of an order's detail list: it keeps the context, view type and current order.
 * setOrder stores the order and then calls the subclass's bindData. onShow, onHide and onRecycle
 * are lifecycle hooks that do nothing unless overridden.
 */
package com.zenberel.delivery.client.ui.orders.detail.viewholders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.mibetec.model.order.local.Order;

public abstract class BaseOrderViewHolder extends RecyclerView.ViewHolder {

    protected ViewType viewType;
    protected Context context;
    protected Order order;

    public BaseOrderViewHolder(final Context context, ViewType viewType, final View rootView) {
        super(rootView);

        this.context = context;
        this.viewType = viewType;
    }

    /**
     * The order is assigned before bindData runs, so subclasses can read the order field inside
     * bindData.
     */
    public void setOrder(Order order) {
        this.order = order;
        bindData();
    }

    abstract public void bindData();

    public void onShow() {
    }

    public void onHide() {
    }

    public void onRecycle() {

    }
}

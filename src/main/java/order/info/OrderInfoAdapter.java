/*
 * A delegate adapter whose only delegate is the one returned by orderInfoDelegate.
 */
package order.info;

import com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.orderinfo.OrderInfoDelegateKt;

import adapter.BaseDelegateAdapter;

public final class OrderInfoAdapter extends BaseDelegateAdapter {
    public OrderInfoAdapter() {
        super(OrderInfoDelegateKt.orderInfoDelegate());
    }
}

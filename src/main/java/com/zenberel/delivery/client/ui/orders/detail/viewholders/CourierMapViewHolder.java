/*
 * Shows a live courier map for an order and opens a full-screen order map when its button is
 * tapped. setOrder binds the map through the base class and then subscribes to change events for
 * that order id from orderProvider, passing each update to the map on the main thread. At most one
 * subscription is held at a time; onHide and onRecycle dispose it, and onShow and onHide forward
 * resume and pause to the map. setOrderProvider has to be called before setOrder, because the
 * subscription reads orderProvider.
 */
package com.zenberel.delivery.client.ui.orders.detail.viewholders;

import android.content.Context;
import android.view.View;

import rx.Schedulers;

import com.zenberel.delivery.client.ui.BaseActivity;
import com.zenberel.delivery.client.ui.map.CourierLocationMapView;
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapFragment;

import app.res.ResourceIds2;

import app.logging.LogKt;

import io.reactivex.disposables.Disposable;

import ru.mibetec.base.utils.CrashReporter;
import ru.mibetec.model.analytics.Analytics;
import ru.mibetec.model.analytics.events.ActiveMapTapped;
import ru.mibetec.model.analytics.events.OrderFormEvents;
import ru.mibetec.model.order.local.Order;
import ru.mibetec.model.order.OrderService;

public class CourierMapViewHolder extends BaseOrderViewHolder
{
    /**
     * Live stream of order changes; it is replaced on each setOrder and disposed when the row is
     * hidden or recycled.
     */
    Disposable subscription = null;
    OrderService orderProvider;
    private final CourierLocationMapView mapView;

    public CourierMapViewHolder(final Context context, ViewType viewType, final View rootView)
    {
        super(context, viewType, rootView);

        mapView = (CourierLocationMapView) rootView.findViewById(ResourceIds2.courier_map);
        // If finding the open-map button or setting its listener throws, the exception is reported
        // to CrashReporter and construction goes on, so the map still gets its own listener.
        try {
            rootView
                .findViewById(ResourceIds2.open_map_button)
                .setOnClickListener(
                    this::openOrderInfo
                );
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
        mapView.setOnClickListener(
            CourierMapViewHolder::onMapTap
        );
    }

    private void openOrderInfo(final View ignored)
    {
        // The fragment needs the last address's identifier, so nothing happens when the order has
        // no last address or when no activity is current.
        if (order.getLastAddress() != null) {
            if (BaseActivity.getCurrentActivity() != null) {
                try {
                    BaseActivity.getCurrentActivity().replaceFragment(
                        OrderInfoMapFragment.Companion.newInstance(
                            order.getOrderIdValue(),
                            order.getLastAddress().getAddressIdentifier(),
                            order.getOrderSourceApplicationType()
                        ),
                        true,
                        false
                    );
                } catch (Exception e) {
                    CrashReporter.logException(e);
                }

                // Sits outside the try, so the tap is tracked even when replacing the fragment
                // threw.
                trackOpened();
            }
        }
    }

    private static void onMapTap(View view) {
    }

    private static String failureMessage() {
        return "Failed to handle order update";
    }

    private static void logError(Throwable err) {
        LogKt.logError(err, null, CourierMapViewHolder::failureMessage);
    }

    private void trackOpened() {
        // The event carries the order id as a decimal string, the order's source application type
        // and its form type mapped to the analytics form type.
        Analytics.track(new ActiveMapTapped(
            Long.toString(order.getOrderIdValue()),
            order.getOrderSourceApplicationType(),
            OrderFormEvents.FormType.Companion.fromOrderFormType(order.getFormType())
        ));
    }



    @Override
    public void bindData()
    {
        mapView.setOrder(order);
    }

    @Override
    public void setOrder(Order item)
    {
        super.setOrder(item);

        // Disposing first keeps a reused holder from also getting updates for the order it showed
        // before.
        if (subscription != null) {
            subscription.dispose();
        }

        // Throws NullPointerException if setOrderProvider has not been called yet.
        subscription = (orderProvider.observeOrderChanges(item.getOrderIdValue()))
            .observeOn(Schedulers.mainThread())
            .subscribe(
                mapView::setOrder,
                CourierMapViewHolder::logError
            );
    }

    @Override
    public void onShow()
    {
        mapView.onResume();
    }

    @Override
    public void onHide()
    {
        if (subscription != null) {
            subscription.dispose();
        }
        mapView.onPause();
    }

    @Override
    public void onRecycle() {
        if (subscription != null) {
            subscription.dispose();
        }
    }

    /**
     * Hands the same provider to the map view.
     */
    public void setOrderProvider(OrderService orderProvider)
    {
        this.orderProvider = orderProvider;
        mapView.setOrderProvider(orderProvider);
    }
}

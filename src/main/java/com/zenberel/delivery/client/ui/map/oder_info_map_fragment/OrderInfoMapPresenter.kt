/*
 * Presenter for the order map that keeps the last known order and courier route points and
 * rebuilds the marker list into the view whenever either changes. On the first view attach it
 * loads the order once, subscribes to later order changes, and starts a 30-second timer that
 * requests courier points on each tick. All three results are handled on the main thread, end in
 * refreshView, and are registered through addDisposable. It also centres the map on the current
 * region and sends analytics for FAB taps.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapFragment.FabState
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import app.logging.logError
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.TrackingMapTapped
import ru.mibetec.model.analytics.events.TrackingRouteTapped
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.order.local.CourierPoint
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.region.RegionRepository
import rx.Schedulers

class OrderInfoMapPresenter(
    private val orderId: Long,
    private var orderSource: String?,
    private val regionsProvider: RegionRepository,
    private val orderProvider: OrderService,
) : BaseMvpPresenter<OrderInfoMapView>() {

    companion object {
        private val REFRESH_INTERVAL_MS = TimeUnit.SECONDS.toMillis(30)

        const val MAX_MARKERS = 8
    }

    private val markerItemsBuilder = MarkerItemsBuilder()

    /**
     * refreshView reads order and courierPoints together; either one may still be null, and the
     * builder accepts that.
     */
    private var order: Order? = null
    private var courierPoints: List<CourierPoint>? = null

    fun centerMap() {
        with(regionsProvider.getCurrentRegion()) {
            val latitude = this.mapCenterLat
            val longitude = this.mapCenterLng
            val zoom = this.initialZoom

            // All three region values must be present before the map is moved; otherwise the map
            // is left as it is and a refresh of the regions resource is requested.
            if (latitude != null && longitude != null && zoom != null) {
                viewState.setDefaultMapPosition(latitude, longitude, zoom.toFloat())
            } else {
                regionsProvider.getRegionsResource().update()
            }
        }
    }

    fun onFabClicked(fabState: FabState) {
        when (fabState) {
            // Only COURIER and ROUTE taps are tracked; other states send nothing.
            FabState.COURIER -> Analytics.track(TrackingMapTapped(orderId.toString(), orderSource))
            FabState.ROUTE -> Analytics.track(TrackingRouteTapped(orderId.toString(), orderSource))
            else -> {
                //do nothing
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Получаем объект заказа
        addDisposable(orderProvider.getOrder(Order.OrderId(orderId))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.mainThread())
            .subscribe(
                {
                    // The stored order is what the builder reads; later order updates replace
                    // this copy.
                    order = it

                    // Runs on the main thread, like the other two refresh paths here.
                    refreshView()
                },
                { logError { "Failed to get order" } }
            )
        )
        // Подписываемся на все изменения объекта заказа
        addDisposable(orderProvider.observeOrder(Order.OrderId(orderId))
            .observeOn(Schedulers.mainThread())
            .subscribe(
                {
                    order = it

                    refreshView()
                },
                { logError { "Failed to handle order update" } }
            )
        )

        // Получаем координаты курьера для выполнения заказа
        addDisposable(Observable.interval(REFRESH_INTERVAL_MS, TimeUnit.MILLISECONDS).subscribe {
            addDisposable(orderProvider.startOrder(Order.OrderId(orderId))
                .observeOn(Schedulers.mainThread())
                .subscribe(
                    {
                        // Each response replaces the previous point list rather than adding to it.
                        courierPoints = it

                        refreshView()
                    },
                    { logError { "Failed to get previous courier points" } }
                )
            )
        })
    }

    /**
     * The full marker list is rebuilt from scratch on every call, so the view always receives a
     * complete replacement list rather than changes.
     */
    private fun refreshView() {
        viewState.onViewItemListUpdate(
            markerItemsBuilder.buildMarkerItems(
                order,
                courierPoints
            )
        )
    }
}
